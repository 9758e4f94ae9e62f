/*
 * Binds activity_scan_countresult_falsemake: nine required children under a ConstraintLayout root.
 * Both inflate overloads end in bind, which checks ids in field order and builds the binding only
 * if every view is present. Otherwise it throws a NullPointerException carrying the missing
 * resource name.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/** Binding for activity_scan_countresult_falsemake. */
public final class ActivityScanCountresultFalsemakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout consUp;

  /**
   * Bound here as AppCompatImageView, while ActivityScanCountresultBinding binds the same id name
   * as CountView; each layout's count_view must match the type its own binding casts to.
   */
  @NonNull
  public final AppCompatImageView countView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView adEnabled;

  /**
   * A ConstraintLayout helper that applies its visibility to the views it references; it is
   * required here like the other children.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivSatisfactionLeft;

  @NonNull
  public final ImageView ivSatisfactionRight;

  @NonNull
  public final ImageView finish;

  /**
   * Only bind calls this, after confirming that all nine views exist.
   */
  private ActivityScanCountresultFalsemakeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar, @NonNull ConstraintLayout consUp, @NonNull AppCompatImageView countView, @NonNull TextView tvName, @NonNull TextView adEnabled, @NonNull Group groupResult, @NonNull ImageView ivSatisfactionLeft, @NonNull ImageView ivSatisfactionRight, @NonNull ImageView finish) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.consUp = consUp;
    this.countView = countView;
    this.tvName = tvName;
    this.adEnabled = adEnabled;
    this.groupResult = groupResult;
    this.ivSatisfactionLeft = ivSatisfactionLeft;
    this.ivSatisfactionRight = ivSatisfactionRight;
    this.finish = finish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCountresultFalsemakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCountresultFalsemakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind must
    // cast to ConstraintLayout; parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.activity_scan_countresult_falsemake, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCountresultFalsemakeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and break to the throw below with id naming that view; views
    // after it are never searched.
    missingId: {
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.cons_up;
      ConstraintLayout consUp = ViewBindings.findChildViewById(rootView, id);
      if (consUp == null) {
        break missingId;
      }

      id = R.id.count_view;
      AppCompatImageView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ad_enabled;
      TextView adEnabled = ViewBindings.findChildViewById(rootView, id);
      if (adEnabled == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_satisfaction_left;
      ImageView ivSatisfactionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSatisfactionLeft == null) {
        break missingId;
      }

      id = R.id.iv_satisfaction_right;
      ImageView ivSatisfactionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSatisfactionRight == null) {
        break missingId;
      }

      // finish is the last lookup, so its absence is reported only when the eight views before it
      // were all found.
      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root class throws
      // ClassCastException.
      return new ActivityScanCountresultFalsemakeBinding((ConstraintLayout) rootView, titleBar, consUp, countView, tvName, adEnabled, groupResult, ivSatisfactionLeft, ivSatisfactionRight, finish);
    }
    // The message carries the full resource name of the missing id, built by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
