/*
 * Declares the single method Hilt's activity component implements for CouponPopActivity; the
 * activity's Hilt base casts its component to this interface and calls the method with itself,
 * which fills the activity's injected members.
 */
package com.elvivan.implement_module_scanner.ui.function.document.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Injector of CouponPopActivity, installed in the activity component. */
@OriginatingElement(topLevelClass = CouponPopActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponPopActivity_GeneratedInjector {
  void injectCouponPopActivity(CouponPopActivity couponPopActivity);
}
