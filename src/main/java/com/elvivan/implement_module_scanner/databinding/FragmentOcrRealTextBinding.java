/*
 * Keeps typed references to the root FrameLayout of the fragment_ocr_real_text layout and to three
 * children: a FrameLayout, a CustomSelectTextView.Scroll and a CustomSelectTextView. inflate
 * always finishes by passing the inflated root to bind. bind resolves the children by id in the
 * order skip_splash, guide_shown, recycler_view. It returns a new instance only if all three exist
 * and otherwise throws a NullPointerException that names the first one missing.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.CustomSelectTextView;

/**
 * Binding for fragment_ocr_real_text.
 */
public final class FragmentOcrRealTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout skipSplash;

  @NonNull
  public final CustomSelectTextView.Scroll guideShown;

  @NonNull
  public final CustomSelectTextView recyclerView;

  private FragmentOcrRealTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout skipSplash, @NonNull CustomSelectTextView.Scroll guideShown, @NonNull CustomSelectTextView recyclerView) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
    this.guideShown = guideShown;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrRealTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrRealTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching so that inflate returns it rather than parent; attaching
    // is then done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ocr_real_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrRealTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_splash;
      FrameLayout skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.guide_shown;
      // The lookup is typed by the variable it is assigned to, so if the view with this id is of
      // another class, the assignment throws ClassCastException instead of breaking out.
      CustomSelectTextView.Scroll guideShown = ViewBindings.findChildViewById(rootView, id);
      if (guideShown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomSelectTextView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOcrRealTextBinding((FrameLayout) rootView, skipSplash, guideShown, recyclerView);
    }
    // Reached only through a break; getResourceName converts the remembered numeric id into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
