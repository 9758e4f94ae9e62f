/*
 * Binds item_file_app, keeping its ConstraintLayout root and seven required descendants of mixed
 * types: AppCompatImageViews, a ProgressBar, TextViews and a plain View. inflate builds the tree
 * and delegates to bind. bind resolves each view by id in declaration order and constructs the
 * holder only after all seven are found, so callers can use every field without null checks.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for item_file_app.
 */
public final class ItemFileAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  /**
   * The seek_bar lookup is assigned to a ProgressBar, so a view of an unrelated type under that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView canExit;

  @NonNull
  public final TextView lastBackPressTime;

  @NonNull
  public final AppCompatImageView imgRightNow;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideShown;

  @NonNull
  public final AppCompatImageView skipSplash;

  private ItemFileAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgCheck, @NonNull ProgressBar seekBar, @NonNull TextView canExit, @NonNull TextView lastBackPressTime, @NonNull AppCompatImageView imgRightNow, @NonNull View guideShown, @NonNull AppCompatImageView skipSplash) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.seekBar = seekBar;
    this.canExit = canExit;
    this.lastBackPressTime = lastBackPressTime;
    this.imgRightNow = imgRightNow;
    this.guideShown = guideShown;
    this.skipSplash = skipSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_file_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileAppBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in order, and a break at any of them skips the rest. For example, a
    // missing guide_shown leaves skip_splash unchecked and reports guide_shown.
    missingId: {
      id = R.id.img_check;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.can_exit;
      TextView canExit = ViewBindings.findChildViewById(rootView, id);
      if (canExit == null) {
        break missingId;
      }

      id = R.id.last_back_press_time;
      TextView lastBackPressTime = ViewBindings.findChildViewById(rootView, id);
      if (lastBackPressTime == null) {
        break missingId;
      }

      id = R.id.img_right_now;
      AppCompatImageView imgRightNow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightNow == null) {
        break missingId;
      }

      id = R.id.guide_shown;
      View guideShown = ViewBindings.findChildViewById(rootView, id);
      if (guideShown == null) {
        break missingId;
      }

      id = R.id.skip_splash;
      AppCompatImageView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      return new ItemFileAppBinding((ConstraintLayout) rootView, imgCheck, seekBar, canExit, lastBackPressTime, imgRightNow, guideShown, skipSplash);
    }
    // getResourceName maps the int id back to its package:type/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
