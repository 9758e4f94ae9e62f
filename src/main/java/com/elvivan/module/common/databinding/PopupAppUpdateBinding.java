/*
 * Binds the popup_app_update layout, exposing its top image, scroll view, progress bar, text views
 * and close image as final fields. inflate builds the layout and passes the root to bind. bind
 * resolves eight ids in order and throws a NullPointerException naming the first id not found;
 * otherwise it builds the binding through the private constructor. Callers then work with the
 * fields directly, since nothing here sets text, progress or listeners.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.NumberProgressBar;
import me.charity.core.frame.XNestedScrollView;

public final class PopupAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * bind assigns the found view to this type through the generic return of findChildViewById, so a
   * view of a different class under this id throws ClassCastException there.
   */
  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startUpdate;

  @NonNull
  public final AppCompatTextView updateContent;

  @NonNull
  public final NumberProgressBar updateProgress;

  @NonNull
  public final AppCompatTextView updateTip;

  @NonNull
  public final AppCompatTextView updateVersionName;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /**
   * Takes each view already checked for null in bind, in the order bind resolves them.
   */
  private PopupAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatTextView startUpdate, @NonNull AppCompatTextView updateContent,
      @NonNull NumberProgressBar updateProgress, @NonNull AppCompatTextView updateTip,
      @NonNull AppCompatTextView updateVersionName, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.scrollView = scrollView;
    this.startUpdate = startUpdate;
    this.updateContent = updateContent;
    this.updateProgress = updateProgress;
    this.updateTip = updateTip;
    this.updateVersionName = updateVersionName;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and never attaches here. Attaching is done by
    // addView below, so the returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, with id left at the id that failed.
    // For instance, a missing update_progress leaves id at R.id.update_progress and skips the
    // remaining three lookups.
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_update;
      AppCompatTextView startUpdate = ViewBindings.findChildViewById(rootView, id);
      if (startUpdate == null) {
        break missingId;
      }

      id = R.id.update_content;
      AppCompatTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_progress;
      NumberProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_tip;
      AppCompatTextView updateTip = ViewBindings.findChildViewById(rootView, id);
      if (updateTip == null) {
        break missingId;
      }

      id = R.id.update_version_name;
      AppCompatTextView updateVersionName = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionName == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      return new PopupAppUpdateBinding((ConstraintLayout) rootView, ivTop, scrollView, startUpdate,
          updateContent, updateProgress, updateTip, updateVersionName, xpopupClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
