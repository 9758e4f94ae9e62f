/*
 * View binding for the common message popup. inflate builds the tree and passes its root to bind,
 * which finds the cancel, message, submit and title text views by id, in that order. The first
 * lookup that returns null stops bind with a NullPointerException naming that id, so every field
 * of a created binding is non-null. The root must be a ConstraintLayout.
 */
package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common_new.R;

/**
 * Holds typed references to the views of R.layout.cs_xpopup_common_message that its callers use.
 */
public final class CsXpopupCommonMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView submitView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Private; bind is the only caller, and only after all four lookups succeed.
   */
  private CsXpopupCommonMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView cancelView, @NonNull AppCompatTextView messageView, @NonNull AppCompatTextView submitView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.messageView = messageView;
    this.submitView = submitView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static CsXpopupCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards attaches the root only when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cs_xpopup_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupCommonMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // A layout that has cancel_view but no message_view leaves id at R.id.message_view when the
      // block is left, so the error names message_view.
      id = R.id.cancel_view;
      AppCompatTextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.message_view;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.submit_view;
      AppCompatTextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CsXpopupCommonMessageBinding((ConstraintLayout) rootView, cancelView, messageView, submitView, titleView);
    }
    // The name comes from the root's resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
