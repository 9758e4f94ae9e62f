/*
 * Holds typed references to the views of the scanner_activity_tools_md5 layout, whose root must be
 * a LinearLayout. Both inflate overloads build the view tree and pass it to bind, which only calls
 * the private constructor. The constructor resolves each child id through find, in field order.
 * find throws NullPointerException with the resource name as soon as one id has no view, so an
 * instance exists only when every listed view was found.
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

/** Binding for scanner_activity_tools_md5 (the scanner module's copy of the tool screen). */
public final class ActivityToolsMd5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoContainer;

  @NonNull
  public final LinearLayout videoInfoLayout;

  @NonNull
  public final TextView md5Text;

  @NonNull
  public final TextView filePathText;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSave;

  /**
   * Lookups run in field order, so when several views are missing only the first absent one is
   * reported, status_view before iv_back and so on. The cast of root throws ClassCastException
   * first if the layout root is not a LinearLayout.
   */
  private ActivityToolsMd5Binding(@NonNull View root) {
    rootView = (LinearLayout) root;
    statusView = find(root, R.id.status_view);
    ivBack = find(root, R.id.iv_back);
    videoContainer = find(root, R.id.video_container);
    videoInfoLayout = find(root, R.id.video_info_layout);
    md5Text = find(root, R.id.md5_text);
    filePathText = find(root, R.id.file_path_text);
    tvAdd = find(root, R.id.tv_add);
    tvReplace = find(root, R.id.tv_replace);
    tvSave = find(root, R.id.tv_save);
  }

  /**
   * T is inferred from the field being assigned. A view whose real class does not match that field
   * therefore fails with ClassCastException at the assignment in the constructor, not inside this
   * method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/entry name, so the message
      // identifies the XML id rather than a raw integer.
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
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, so
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so it returns the layout root
    // rather than the parent, and bind gets the right view. The parent is still supplied so the
    // root's layout params can be generated from it.
    View root = inflater.inflate(R.layout.scanner_activity_tools_md5, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsMd5Binding bind(@NonNull View rootView) {
    return new ActivityToolsMd5Binding(rootView);
  }
}
