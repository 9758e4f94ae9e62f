/*
 * Binds the activity_scan_countresult layout: a ConstraintLayout root holding nineteen required
 * child views, among them the CountView widget from this module, a SeekBar and two
 * ConstraintLayout Groups. inflate builds the layout and passes its root to bind, which resolves
 * each id in turn and casts each result to its field's type. The constructor runs only after every
 * lookup succeeds; otherwise bind reports the first absent id through a NullPointerException.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.elvivan.implement_module_scanner.widget.CountView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_scan_countresult.
 */
public final class ActivityScanCountresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying status_bar_view binds without a type mismatch.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivFeedback;

  /**
   * A ConstraintLayout nested under the root; the lookup searches the whole subtree below the
   * root, not only its direct children.
   */
  @NonNull
  public final ConstraintLayout consMiddle;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as the module's CountView, so the layout's count_view must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final CountView countView;

  @NonNull
  public final TextView tvModelType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCurrentPre;

  @NonNull
  public final TextView tvScoreLevel;

  @NonNull
  public final SeekBar seekBar;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
   * it still has an id and is required like any other child.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvRepeatCamera;

  @NonNull
  public final TextView tvManualChange;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final Group groupBottom;

  /**
   * Takes the root and all nineteen children in lookup order; only bind calls it.
   */
  private ActivityScanCountresultBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBarView, @NonNull ImageView finish, @NonNull TextView tvTitle, @NonNull ImageView ivFeedback, @NonNull ConstraintLayout consMiddle, @NonNull ImageView ivImage, @NonNull CountView countView, @NonNull TextView tvModelType, @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull TextView tvCurrentPre, @NonNull TextView tvScoreLevel, @NonNull SeekBar seekBar, @NonNull Group groupResult, @NonNull TextView tvChangeMode, @NonNull TextView tvRepeatCamera, @NonNull TextView tvManualChange, @NonNull TextView tvSave, @NonNull Group groupBottom) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.finish = finish;
    this.tvTitle = tvTitle;
    this.ivFeedback = ivFeedback;
    this.consMiddle = consMiddle;
    this.ivImage = ivImage;
    this.countView = countView;
    this.tvModelType = tvModelType;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvCurrentPre = tvCurrentPre;
    this.tvScoreLevel = tvScoreLevel;
    this.seekBar = seekBar;
    this.groupResult = groupResult;
    this.tvChangeMode = tvChangeMode;
    this.tvRepeatCamera = tvRepeatCamera;
    this.tvManualChange = tvManualChange;
    this.tvSave = tvSave;
    this.groupBottom = groupBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCountresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the returned binding's root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCountresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root. When parent is given it
    // only provides layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_scan_countresult, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCountresultBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it is reached only through a break from a
    // failed lookup.
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.cons_middle;
      ConstraintLayout consMiddle = ViewBindings.findChildViewById(rootView, id);
      if (consMiddle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.count_view;
      // The lookup result is cast to CountView here; a count_view of another class throws
      // ClassCastException instead of reaching the null check.
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_model_type;
      TextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_current_pre;
      TextView tvCurrentPre = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPre == null) {
        break missingId;
      }

      id = R.id.tv_score_level;
      TextView tvScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLevel == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.tv_change_mode;
      TextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_repeat_camera;
      TextView tvRepeatCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCamera == null) {
        break missingId;
      }

      id = R.id.tv_manual_change;
      TextView tvManualChange = ViewBindings.findChildViewById(rootView, id);
      if (tvManualChange == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast expects a
      // ConstraintLayout.
      return new ActivityScanCountresultBinding((ConstraintLayout) rootView, statusBarView, finish, tvTitle, ivFeedback, consMiddle, ivImage, countView, tvModelType, tvCount, tvTime, tvCurrentPre, tvScoreLevel, seekBar, groupResult, tvChangeMode, tvRepeatCamera, tvManualChange, tvSave, groupBottom);
    }
    // id still holds the failing lookup, e.g. R.id.tv_save when every view before it exists, so
    // the message names that entry. getResourceName throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
