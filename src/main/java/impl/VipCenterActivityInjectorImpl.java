/*
 * Final class adding nothing to VipCenterActivityInjectorBase; all behavior is inherited.
 */
package impl;

public final class VipCenterActivityInjectorImpl
    extends VipCenterActivityInjectorBase {
}
