/*
 * Gives typed access to the fourteen required child views of the activity_main_scanner layout,
 * each checked for null. Both inflate methods inflate the layout and pass the root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind looks up every id and builds
 * the holder through the private constructor. After that the fields never change, so one holder
 * stays tied to the single view tree it was built from.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_main_scanner.
 */
public final class ActivityMainScannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout as its
   * last step, so a root of another class fails with ClassCastException only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind checks each one for null
   * before the constructor runs, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final View tabHome;

  @NonNull
  public final View tabFile;

  @NonNull
  public final View tabTool;

  @NonNull
  public final View tabMine;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View btnCamera;

  @NonNull
  public final View couponLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View couponCloseView;

  @NonNull
  public final View couponBuyView;

  @NonNull
  public final View couponAdView;

  private ActivityMainScannerBinding(@NonNull ConstraintLayout rootView, @NonNull View tabHome, @NonNull View tabFile, @NonNull View tabTool, @NonNull View tabMine, @NonNull ViewPager2 viewPager2, @NonNull View btnCamera, @NonNull View couponLayout, @NonNull TextView priceText, @NonNull TextView hourText, @NonNull TextView minuteText, @NonNull TextView secondText, @NonNull View couponCloseView, @NonNull View couponBuyView, @NonNull View couponAdView) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.tabFile = tabFile;
    this.tabTool = tabTool;
    this.tabMine = tabMine;
    this.viewPager2 = viewPager2;
    this.btnCamera = btnCamera;
    this.couponLayout = couponLayout;
    this.priceText = priceText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.couponCloseView = couponCloseView;
    this.couponBuyView = couponBuyView;
    this.couponAdView = couponAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and without layout params
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes resolve against it.
    // False is always passed here, so attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main_scanner, parent, false);
    if (attachToParent) {
      // This runs before bind, so a missing child still throws after the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code. The block
    // only ends normally by returning once all fourteen views are found, and id is the only value
    // the error code can read after a break.
    missingId: {
      id = R.id.tab_home;
      View tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_file;
      View tabFile = ViewBindings.findChildViewById(rootView, id);
      if (tabFile == null) {
        break missingId;
      }

      id = R.id.tab_tool;
      View tabTool = ViewBindings.findChildViewById(rootView, id);
      if (tabTool == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      View tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      View btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      View couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.coupon_close_view;
      View couponCloseView = ViewBindings.findChildViewById(rootView, id);
      if (couponCloseView == null) {
        break missingId;
      }

      id = R.id.coupon_buy_view;
      View couponBuyView = ViewBindings.findChildViewById(rootView, id);
      if (couponBuyView == null) {
        break missingId;
      }

      id = R.id.coupon_ad_view;
      View couponAdView = ViewBindings.findChildViewById(rootView, id);
      if (couponAdView == null) {
        break missingId;
      }

      return new ActivityMainScannerBinding((ConstraintLayout) rootView, tabHome, tabFile, tabTool, tabMine, viewPager2, btnCamera, couponLayout, priceText, hourText, minuteText, secondText, couponCloseView, couponBuyView, couponAdView);
    }
    // Example: with tab_home and tab_file present but tab_tool absent, id is still R.id.tab_tool
    // here, so the name has the package:id/tab_tool form. When several ids are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
