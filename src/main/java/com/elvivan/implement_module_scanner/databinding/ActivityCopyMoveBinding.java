/*
 * Inflates the copy/move screen layout, or wraps an existing root, and exposes its list, title and
 * text views as final typed fields. bind resolves the IDs in order and builds the binding only
 * after all of them are present, otherwise it throws with the name of the first missing ID. Six of
 * the later fields are looked up with IDs already used earlier. Each of them therefore refers to
 * the same view object as an earlier field, not to a separate view.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_copy_move.
 */
public final class ActivityCopyMoveBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLocation;

  /**
   * Plain View, so any view class under R.id.title_bar is accepted.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvNewFold;

  @NonNull
  public final TextView tvMoveCopy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same view object as ivBack, since bind looks it up with R.id.iv_back. It is typed only as
   * View.
   */
  @NonNull
  public final View guideShown;

  /**
   * Same view object as tvNewFold, found through R.id.tv_new_fold.
   */
  @NonNull
  public final View backPressEnabled;

  /**
   * Same TextView as tvMoveCopy, found through R.id.tv_move_copy.
   */
  @NonNull
  public final TextView lastBackPressTime;

  /**
   * Same TextView as tvTitle, found through R.id.tv_title.
   */
  @NonNull
  public final TextView clickWxPayJoinPoint;

  /**
   * Same TextView as tvLocation, found through R.id.tv_location.
   */
  @NonNull
  public final TextView canExit;

  /**
   * Same RecyclerView as recyclerView, found through R.id.recycler_view. It is a view, not a
   * RecyclerView adapter.
   */
  @NonNull
  public final RecyclerView adapter;

  /**
   * The only field after tvTitle that has an ID of its own, R.id.is_retain_shown.
   */
  @NonNull
  public final View isRetainShown;

  /**
   * Called only from bind. Arguments are positional, so aliased views arrive here as the same
   * object twice.
   */
  private ActivityCopyMoveBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvLocation, @NonNull View titleBar, @NonNull AppCompatImageView ivBack, @NonNull TextView tvNewFold, @NonNull TextView tvMoveCopy, @NonNull TextView tvTitle, @NonNull View guideShown, @NonNull View backPressEnabled, @NonNull TextView lastBackPressTime, @NonNull TextView clickWxPayJoinPoint, @NonNull TextView canExit, @NonNull RecyclerView adapter, @NonNull View isRetainShown) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLocation = tvLocation;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvNewFold = tvNewFold;
    this.tvMoveCopy = tvMoveCopy;
    this.tvTitle = tvTitle;
    this.guideShown = guideShown;
    this.backPressEnabled = backPressEnabled;
    this.lastBackPressTime = lastBackPressTime;
    this.clickWxPayJoinPoint = clickWxPayJoinPoint;
    this.canExit = canExit;
    this.adapter = adapter;
    this.isRetainShown = isRetainShown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.scanner_activity_copy_move, not a layout named after this class.
    // attachToRoot is false so that the layout's own root comes back for bind to cast.
    View root = inflater.inflate(R.layout.scanner_activity_copy_move, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyMoveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_new_fold;
      TextView tvNewFold = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFold == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      TextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_back; // the copy/move-new screen's names of the same views
      View guideShown = ViewBindings.findChildViewById(rootView, id);
      if (guideShown == null) {
        break missingId;
      }

      id = R.id.tv_new_fold;
      View backPressEnabled = ViewBindings.findChildViewById(rootView, id);
      if (backPressEnabled == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      TextView lastBackPressTime = ViewBindings.findChildViewById(rootView, id);
      if (lastBackPressTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView clickWxPayJoinPoint = ViewBindings.findChildViewById(rootView, id);
      if (clickWxPayJoinPoint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView canExit = ViewBindings.findChildViewById(rootView, id);
      if (canExit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      // If this is the only missing view, the error names is_retain_shown, because every ID looked
      // up before it has already been found once.
      id = R.id.is_retain_shown;
      View isRetainShown = ViewBindings.findChildViewById(rootView, id);
      if (isRetainShown == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCopyMoveBinding((ConstraintLayout) rootView, recyclerView, tvLocation, titleBar, ivBack, tvNewFold, tvMoveCopy, tvTitle, guideShown, backPressEnabled, lastBackPressTime, clickWxPayJoinPoint, canExit, adapter, isRetainShown);
    }
    // For example, if is_retain_shown is absent and all earlier IDs are found, the message ends
    // with the package name followed by ":id/is_retain_shown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
