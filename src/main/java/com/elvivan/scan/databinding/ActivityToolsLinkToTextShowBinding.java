/*
 * Binds the layout of a screen that shows text content: a ConstraintLayout root, a header, an
 * editable content field, a back button and a copy button. inflate builds the tree and calls bind,
 * which checks the four required IDs in order. bind returns the binding only if all four are
 * present; otherwise it throws a NullPointerException with the first missing name.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ActivityToolsLinkToTextShowBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout itself. It is exposed only through getRoot, unlike
   * the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvCopy;

  private ActivityToolsLinkToTextShowBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consTop, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvCopy) {
    this.root = root;
    this.consTop = consTop;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. When
    // attachToParent is set, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_tools_link_to_text_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // Checks stop at the first null. If et_content is absent, id still holds R.id.et_content,
    // iv_back and tv_copy are skipped, and that name appears in the exception.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityToolsLinkToTextShowBinding((ConstraintLayout) rootView, consTop, etContent,
          ivBack, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
