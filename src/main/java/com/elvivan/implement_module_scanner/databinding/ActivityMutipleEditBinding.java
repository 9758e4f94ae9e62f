/*
 * Gives typed access to the twelve required child views of the scanresult_activity_mutiple_edit
 * layout, each checked for null; the layout file name differs from the class name. Inflation
 * through either inflate method ends in bind. bind looks up the ids in a fixed order, stops at the
 * first missing one, and otherwise passes every view to the private constructor. The instance
 * holds only final references into that single view tree.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Binding for scanresult_activity_mutiple_edit.
 */
public final class ActivityMutipleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two ConstraintLayout containers, bottomBar and topSelectview, are only checked for
   * presence. The views inside them are looked up separately by their own ids from the root, not
   * through these containers.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * DashTextView is a class in this module's widget package. The found view is cast to it when
   * bind assigns it.
   */
  @NonNull
  public final DashTextView titleView;

  @NonNull
  public final TextView complite;

  @NonNull
  public final ConstraintLayout topSelectview;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * PhotoView comes from the picture library imported above. As with every typed field, a view of
   * another class under photo_view fails with ClassCastException in bind rather than returning
   * null.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView functionList;

  private ActivityMutipleEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBar, @NonNull ImageView ivBack, @NonNull DashTextView titleView, @NonNull TextView complite, @NonNull ConstraintLayout topSelectview, @NonNull ImageView leftBtn, @NonNull TextView pageIndicator, @NonNull ImageView rightBtn, @NonNull ViewPager2 viewPager, @NonNull PhotoView photoView, @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView functionList) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivBack = ivBack;
    this.titleView = titleView;
    this.complite = complite;
    this.topSelectview = topSelectview;
    this.leftBtn = leftBtn;
    this.pageIndicator = pageIndicator;
    this.rightBtn = rightBtn;
    this.viewPager = viewPager;
    this.photoView = photoView;
    this.bottomLayout = bottomLayout;
    this.functionList = functionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutipleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutipleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params. Attaching happens below in addView,
    // before bind can fail.
    View root = inflater.inflate(R.layout.scanresult_activity_mutiple_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutipleEditBinding bind(@NonNull View rootView) {
    // Ids are checked in field order, from bottom_bar to function_list. If, say, iv_back and
    // view_pager are both absent, the error names iv_back because it is looked up first.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_view;
      DashTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.complite;
      TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      id = R.id.top_selectview;
      ConstraintLayout topSelectview = ViewBindings.findChildViewById(rootView, id);
      if (topSelectview == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root must itself be a ConstraintLayout,
      // or the cast here throws.
      return new ActivityMutipleEditBinding((ConstraintLayout) rootView, bottomBar, ivBack, titleView, complite, topSelectview, leftBtn, pageIndicator, rightBtn, viewPager, photoView, bottomLayout, functionList);
    }
    // Runs only after a break, turning the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
