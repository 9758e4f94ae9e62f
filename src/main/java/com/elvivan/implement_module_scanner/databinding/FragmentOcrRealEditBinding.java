/*
 * Binds the fragment_ocr_real_edit layout: a FrameLayout root holding a ScrollView, exposed as
 * skipSplash, and the module's RichEditor widget. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks skip_splash first and then rich_editor, building the binding
 * only when both are present.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.RichEditor;

/**
 * Binding for fragment_ocr_real_edit.
 */
public final class FragmentOcrRealEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ScrollView found under R.id.skip_splash. Here the name refers to a separate scroll container,
   * not to an alias as in the OCR crop binding.
   */
  @NonNull
  public final ScrollView skipSplash;

  @NonNull
  public final RichEditor richEditor;

  private FragmentOcrRealEditBinding(@NonNull FrameLayout rootView, @NonNull ScrollView skipSplash, @NonNull RichEditor richEditor) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
    this.richEditor = richEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrRealEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrRealEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ocr_real_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrRealEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break reports the id that failed.
    int id;
    missingId: {
      id = R.id.skip_splash;
      ScrollView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentOcrRealEditBinding((FrameLayout) rootView, skipSplash, richEditor);
    }
    // A missing rich_editor produces a message ending in the package:id/rich_editor resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
