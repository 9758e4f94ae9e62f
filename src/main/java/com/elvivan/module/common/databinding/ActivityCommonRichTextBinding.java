/*
 * Builds a typed holder for a layout's root and its rich_text_view child. Both inflate overloads
 * end in bind, which looks the child up by id. It then either returns a binding with every field
 * non-null or throws a NullPointerException naming the missing resource.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.activity_common_rich_text that its callers use.
 */
public final class ActivityCommonRichTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView richTextView;

  private ActivityCommonRichTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView richTextView) {
    this.rootView = rootView;
    this.richTextView = richTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without attaching; addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_common_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRichTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.rich_text_view;
      // findChildViewById searches the root's descendants by id and returns null, rather than
      // throwing, when none matches.
      AppCompatTextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      // Casts without a check, so a root of another type throws a ClassCastException.
      return new ActivityCommonRichTextBinding((ConstraintLayout) rootView, richTextView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
