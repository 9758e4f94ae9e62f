/*
 * Hilt entry point installed in the activity component and tied to CSRingLoginActivity.
 */
package app.login.aspect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.lib_login.activity.CSRingLoginActivity;

@OriginatingElement(topLevelClass = CSRingLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSRingLoginActivityInjector {
    /**
     * Fills the injected members of the given activity.
     */
    void injectCSRingLoginActivity(CSRingLoginActivity csRingLoginActivity);
}
