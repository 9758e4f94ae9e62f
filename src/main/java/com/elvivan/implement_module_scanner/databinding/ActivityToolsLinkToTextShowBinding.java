/*
 * Binds scanner_activity_tools_link_to_text_show: a LinearLayout root with five required children.
 * bind delegates to the constructor, which casts the root and resolves each field through find in
 * declaration order. The first id without a view stops construction with a NullPointerException
 * that names it.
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

/** Binding for scanner_activity_tools_link_to_text_show (the scanner module's copy of the tool screen). */
public final class ActivityToolsLinkToTextShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvCopy;

  private ActivityToolsLinkToTextShowBinding(@NonNull View root) {
    // The root must be a LinearLayout, and this cast happens before any child lookup.
    rootView = (LinearLayout) root;
    statusView = find(root, R.id.status_view);
    ivBack = find(root, R.id.iv_back);
    titleText = find(root, R.id.title_text);
    contentText = find(root, R.id.content_text);
    tvCopy = find(root, R.id.tv_copy);
  }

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
  public static ActivityToolsLinkToTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scanner_activity_tools_link_to_text_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding bind(@NonNull View rootView) {
    return new ActivityToolsLinkToTextShowBinding(rootView);
  }
}
