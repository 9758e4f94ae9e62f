/*
 * Holds the nine child views of the cs_item_member_package_two layout as typed, non-null fields.
 * Both inflate methods inflate that layout and pass the root to bind, and bind may also be called
 * on a root obtained elsewhere. bind looks each child up by id in a fixed order and builds the
 * binding only when all nine are found. Otherwise it throws a NullPointerException naming the
 * first id that was missing.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.widget.PackageCheckAnimView;

public final class CsItemMemberPackageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final View lastBackPressTime;

  @NonNull
  public final AppCompatTextView flMainLayout;

  @NonNull
  public final AppCompatTextView llvTop;

  @NonNull
  public final AppCompatTextView discountInfo;

  @NonNull
  public final AppCompatTextView packageDiscountPrice;

  @NonNull
  public final AppCompatTextView countDownText;

  @NonNull
  public final View descLayout;

  @NonNull
  public final PackageCheckAnimView loginFlagPending;

  /**
   * Private, so bind is the only path to an instance, which is what lets every field be declared
   * non-null.
   */
  private CsItemMemberPackageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout packageLayout, @NonNull View lastBackPressTime, @NonNull AppCompatTextView flMainLayout, @NonNull AppCompatTextView llvTop, @NonNull AppCompatTextView discountInfo, @NonNull AppCompatTextView packageDiscountPrice, @NonNull AppCompatTextView countDownText, @NonNull View descLayout, @NonNull PackageCheckAnimView loginFlagPending) {
    this.rootView = rootView;
    this.packageLayout = packageLayout;
    this.lastBackPressTime = lastBackPressTime;
    this.flMainLayout = flMainLayout;
    this.llvTop = llvTop;
    this.discountInfo = discountInfo;
    this.packageDiscountPrice = packageDiscountPrice;
    this.countDownText = countDownText;
    this.descLayout = descLayout;
    this.loginFlagPending = loginFlagPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsItemMemberPackageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no ViewGroup to build layout params from, so the root
    // element's own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsItemMemberPackageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand afterwards,
    // while passing the parent still lets the root keep its XML layout params.
    View root = inflater.inflate(R.layout.cs_item_member_package_two, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsItemMemberPackageTwoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found.
    int id;
    missingId:
    {
      id = R.id.package_layout;
      // findChildViewById searches only the root's children and their descendants, and returns
      // null for a root that is not a ViewGroup; a found view of another type fails with
      // ClassCastException at this assignment.
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      // Example: with package_layout present and last_back_press_time absent, the block breaks
      // here, id equals R.id.last_back_press_time, and the later views are never looked up.
      id = R.id.last_back_press_time;
      View lastBackPressTime = ViewBindings.findChildViewById(rootView, id);
      if (lastBackPressTime == null) {
        break missingId;
      }

      id = R.id.fl_main_layout;
      AppCompatTextView flMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMainLayout == null) {
        break missingId;
      }

      id = R.id.llv_top;
      AppCompatTextView llvTop = ViewBindings.findChildViewById(rootView, id);
      if (llvTop == null) {
        break missingId;
      }

      id = R.id.discount_info;
      AppCompatTextView discountInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.package_discount_price;
      AppCompatTextView packageDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountPrice == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      AppCompatTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      View descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.login_flag_pending;
      PackageCheckAnimView loginFlagPending = ViewBindings.findChildViewById(rootView, id);
      if (loginFlagPending == null) {
        break missingId;
      }

      return new CsItemMemberPackageTwoBinding((ConstraintLayout) rootView, packageLayout, lastBackPressTime, flMainLayout, llvTop, discountInfo, packageDiscountPrice, countDownText, descLayout, loginFlagPending);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
