/*
 * Binds the seven required child views of the fragment_guide_2 layout to final fields under a
 * ConstraintLayout root. Callers inflate through either inflate overload, which hands the root to
 * bind, or call bind on a root they already have. bind resolves the ids in field order and returns
 * an instance only after all seven are found. The first missing id stops the lookups and is
 * reported in the exception message.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

/**
 * Shares its field set and view ids with the other guide bindings and differs only in the layout
 * it inflates.
 */
public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private FragmentGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivTop, @NonNull TextView tvContent,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIndicator = ivIndicator;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does that, so bind always
    // gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_guide_2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to succeed.
      return new FragmentGuide2Binding((ConstraintLayout) rootView, ivBg, ivIndicator, ivTop,
          tvContent, tvNext, tvTitle, view);
    }
    // Only the first failing lookup is reported; for example, if tv_content and view were both
    // absent, the message would name tv_content, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
