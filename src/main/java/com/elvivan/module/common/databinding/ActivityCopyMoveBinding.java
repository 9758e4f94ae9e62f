/*
 * Builds a typed holder for the activity_copy_move layout's root and eight of its child views.
 * bind looks the children up one by one in a fixed order and stops at the first that is absent. A
 * binding is therefore only constructed when all eight were found; otherwise bind throws a
 * NullPointerException naming that id. Both inflate overloads inflate without attaching and then
 * go through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.activity_copy_move that its callers use.
 */
public final class ActivityCopyMoveBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot; the children are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMoveCopy;

  @NonNull
  public final AppCompatTextView tvNewFold;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only way to get an instance, which is how the non-null fields are
   * guaranteed.
   */
  private ActivityCopyMoveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consTop, @NonNull ConstraintLayout titleBar, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvMoveCopy, @NonNull AppCompatTextView tvNewFold, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvLocation = tvLocation;
    this.tvMoveCopy = tvMoveCopy;
    this.tvNewFold = tvNewFold;
    this.tvTitle = tvTitle;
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
    // attachToRoot is false so root is the inflated view itself; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_copy_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyMoveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The lookup order decides which id is reported. If both title_bar and tv_title are absent,
    // the message names title_bar, because the break happens at the first miss.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed.
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      AppCompatTextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_new_fold;
      AppCompatTextView tvNewFold = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root is cast to
      // ConstraintLayout without a check.
      return new ActivityCopyMoveBinding((ConstraintLayout) rootView, consTop, titleBar, ivBack, recyclerView, tvLocation, tvMoveCopy, tvNewFold, tvTitle);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
