/*
 * Binds scanner_activity_tools_link_to_text, a LinearLayout root with seven required children.
 * Here bind simply calls the constructor, which casts the root and then fetches each field through
 * the find helper. find throws a NullPointerException naming the first id that has no view, so
 * construction either sets every field or fails.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding for scanner_activity_tools_link_to_text (the scanner module's copy of the tool screen). */
public final class ActivityToolsLinkToTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View skipSplash;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText linkInput;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvAudio;

  private ActivityToolsLinkToTextBinding(@NonNull View root) {
    // The root cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if all children exist.
    rootView = (LinearLayout) root;
    // Fields are filled in this order. If close is missing, skipSplash has already been found, but
    // the throw aborts construction and no binding is returned.
    skipSplash = find(root, R.id.skip_splash);
    close = find(root, R.id.close);
    linkInput = find(root, R.id.link_input);
    tvNext = find(root, R.id.tv_next);
    tvImage = find(root, R.id.tv_image);
    tvVideo = find(root, R.id.tv_video);
    tvAudio = find(root, R.id.tv_audio);
  }

  /**
   * T is inferred from the field being assigned, so a view of the wrong class throws
   * ClassCastException at that assignment rather than inside find.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_activity_tools_link_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding bind(@NonNull View rootView) {
    return new ActivityToolsLinkToTextBinding(rootView);
  }
}
