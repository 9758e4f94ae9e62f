/*
 * Gives typed access to the fourteen required child views of activity_orc_pic_edit, whose root is
 * a LinearLayout. Both inflate methods inflate the layout and call bind, and bind may also be
 * called directly on a root inflated elsewhere. bind resolves each id in a fixed order and aborts
 * on the first absent one by throwing a NullPointerException that names it. Otherwise it passes
 * all fourteen views to the private constructor, after which the references never change.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/activity_orc_pic_edit.xml. */
public final class ActivityOrcPicEditBinding implements ViewBinding {
  /**
   * Uses fully qualified type names instead of imports. They are the same platform and AndroidX
   * classes the other bindings here use.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * The LinearLayout containers titleBar, indicatorLayout, bottomLayout and footer are required
   * like every other field. The views inside them are still found separately from the root.
   */
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.TextView btnFinish;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;
  @NonNull
  public final android.widget.LinearLayout indicatorLayout;
  @NonNull
  public final android.widget.TextView btnLastButton;
  @NonNull
  public final android.widget.TextView pageIndex;
  @NonNull
  public final android.widget.TextView btnNextButton;
  @NonNull
  public final android.widget.LinearLayout bottomLayout;
  @NonNull
  public final android.widget.TextView btnAuto;
  @NonNull
  public final android.widget.TextView btnTurnLeft;
  @NonNull
  public final android.widget.TextView btnTurnRight;
  @NonNull
  public final android.widget.TextView btnWriteOn;
  @NonNull
  public final android.widget.LinearLayout footer;
  @NonNull
  public final android.widget.TextView btnStart;

  /**
   * The argument order matches bind's call exactly. Many arguments share the TextView type, so
   * swapping two of them would still compile yet wire the wrong views to the fields.
   */
  private ActivityOrcPicEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout titleBar, @NonNull android.widget.TextView btnFinish, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager2, @NonNull android.widget.LinearLayout indicatorLayout, @NonNull android.widget.TextView btnLastButton, @NonNull android.widget.TextView pageIndex, @NonNull android.widget.TextView btnNextButton, @NonNull android.widget.LinearLayout bottomLayout, @NonNull android.widget.TextView btnAuto, @NonNull android.widget.TextView btnTurnLeft, @NonNull android.widget.TextView btnTurnRight, @NonNull android.widget.TextView btnWriteOn, @NonNull android.widget.LinearLayout footer, @NonNull android.widget.TextView btnStart) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnFinish = btnFinish;
    this.viewPager2 = viewPager2;
    this.indicatorLayout = indicatorLayout;
    this.btnLastButton = btnLastButton;
    this.pageIndex = pageIndex;
    this.btnNextButton = btnNextButton;
    this.bottomLayout = bottomLayout;
    this.btnAuto = btnAuto;
    this.btnTurnLeft = btnTurnLeft;
    this.btnTurnRight = btnTurnRight;
    this.btnWriteOn = btnWriteOn;
    this.footer = footer;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrcPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root is returned unattached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrcPicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be turned into layout params for that
    // parent. False keeps the inflater from attaching; the code does that itself below when asked.
    View root = inflater.inflate(R.layout.activity_orc_pic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrcPicEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break, so it names the lookup
    // that failed. For example, with title_bar and btn_finish present but view_pager2 missing, the
    // message names view_pager2.
    missingId: {
      id = R.id.title_bar;
      android.widget.LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.btn_finish;
      android.widget.TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }
      id = R.id.view_pager2;
      androidx.viewpager2.widget.ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }
      id = R.id.indicator_layout;
      android.widget.LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }
      id = R.id.btn_last_button;
      android.widget.TextView btnLastButton = ViewBindings.findChildViewById(rootView, id);
      if (btnLastButton == null) {
        break missingId;
      }
      id = R.id.page_index;
      android.widget.TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }
      id = R.id.btn_next_button;
      android.widget.TextView btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.btn_auto;
      android.widget.TextView btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }
      id = R.id.btn_turn_left;
      android.widget.TextView btnTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnLeft == null) {
        break missingId;
      }
      id = R.id.btn_turn_right;
      android.widget.TextView btnTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnRight == null) {
        break missingId;
      }
      id = R.id.btn_write_on;
      android.widget.TextView btnWriteOn = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteOn == null) {
        break missingId;
      }
      id = R.id.footer;
      android.widget.LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.btn_start;
      android.widget.TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }
      // Reached only after all fourteen checks pass. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityOrcPicEditBinding((android.widget.LinearLayout) rootView, titleBar, btnFinish, viewPager2, indicatorLayout, btnLastButton, pageIndex, btnNextButton, bottomLayout, btnAuto, btnTurnLeft, btnTurnRight, btnWriteOn, footer, btnStart);
    }
    // The local missingId and the block label share a name without clashing, because Java keeps
    // labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
