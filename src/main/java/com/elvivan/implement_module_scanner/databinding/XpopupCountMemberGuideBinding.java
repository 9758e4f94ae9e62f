/*
 * Exposes the views of the xpopup_count_member_guide layout: under a LinearLayout root sit a title
 * TextView, two ImageViews named ivFalse and ivTrue, and a confirm TextView. A binding comes from
 * inflate, which defers to bind, or from bind called directly on an existing root. bind resolves
 * the four ids in the order tv_title, iv_false, iv_true, tv_confirm, stopping at the first one it
 * cannot find and throwing with that id's resource name.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/xpopup_count_member_guide.xml. */
public final class XpopupCountMemberGuideBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * ivFalse and ivTrue are separate views looked up by their own ids; nothing in this class links
   * them.
   */
  @NonNull
  public final android.widget.ImageView ivFalse;
  @NonNull
  public final android.widget.ImageView ivTrue;
  @NonNull
  public final android.widget.TextView tvConfirm;

  private XpopupCountMemberGuideBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ImageView ivFalse, @NonNull android.widget.ImageView ivTrue, @NonNull android.widget.TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivFalse = ivFalse;
    this.ivTrue = ivTrue;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCountMemberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCountMemberGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached, so attaching stays under the
    // caller's flag.
    View root = inflater.inflate(R.layout.xpopup_count_member_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCountMemberGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_false;
      android.widget.ImageView ivFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivFalse == null) {
        break missingId;
      }
      id = R.id.iv_true;
      android.widget.ImageView ivTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivTrue == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      return new XpopupCountMemberGuideBinding((android.widget.LinearLayout) rootView, tvTitle, ivFalse, ivTrue, tvConfirm);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
