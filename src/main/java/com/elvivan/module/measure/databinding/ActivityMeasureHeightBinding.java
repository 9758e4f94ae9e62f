/*
 * Holds direct references to the height-measuring screen's camera preview, buttons, hint texts and
 * the included bottom panel. The static inflate methods build the view tree from the layout and
 * hand its root to bind. bind finds each child by id once and passes them all to the private
 * constructor, so callers never look views up again. The bottom panel is wrapped by its own
 * binding, so this binding fails if either layout lacks a required view.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityMeasureHeightBottomBinding;

/**
 * Binding for activity_measure_height: camera preview, mode tabs, step hints and the bottom panel.
 */
public final class ActivityMeasureHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  /**
   * Nested binding for the included bottom layout; that layout's views are reached through it, not
   * from this root.
   */
  @NonNull
  public final ActivityMeasureHeightBottomBinding layoutBottom;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintTop;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLand;

  @NonNull
  public final View viewTop;

  private ActivityMeasureHeightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivTip, @NonNull ActivityMeasureHeightBottomBinding layoutBottom, @NonNull PreviewView previewView, @NonNull TextView tvHint, @NonNull TextView tvHintTop, @NonNull TextView tvType, @NonNull TextView tvTypeLand, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.layoutBottom = layoutBottom;
    this.previewView = previewView;
    this.tvHint = tvHint;
    this.tvHintTop = tvHintTop;
    this.tvType = tvType;
    this.tvTypeLand = tvTypeLand;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout params from parent; the root
   * is attached by addView only when asked, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHeightBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // The labelled block holds the normal path. Each break leaves id set to the view that was not
    // found, and the code after the block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom_ == null) {
        break missingId;
      }
      // The included layout is bound from its own root, so a view missing inside it throws from
      // the nested bind with that layout's id, not from here.
      ActivityMeasureHeightBottomBinding layoutBottom = ActivityMeasureHeightBottomBinding.bind(layoutBottom_);

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Field names and ids differ here: tvHint is found as tv_middle_bottom and tvHintTop as
      // tv_middle_top, so renaming a layout id means changing the lookup, not the field.
      id = R.id.tv_middle_bottom;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_middle_top;
      TextView tvHintTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTop == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_land;
      TextView tvTypeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLand == null) {
        break missingId;
      }

      id = R.id.top_view;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException.
      return new ActivityMeasureHeightBinding((ConstraintLayout) rootView, ivBack, ivTip, layoutBottom, previewView, tvHint, tvHintTop, tvType, tvTypeLand, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
