/*
 * Binds the count teach popup, which has five views: a close image, a RecyclerView and three
 * texts. The inflate overloads build the tree and hand its root to bind. bind checks the five ids
 * in order and constructs the binding only after all succeed. A missing view produces a
 * NullPointerException naming its resource.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_count_teach that its callers use.
 */
public final class XpopupCountTeachBinding implements ViewBinding {
  /**
   * Held privately; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvVip;

  /**
   * Argument order matches the lookup order in bind, and all five views are non-null when this
   * runs.
   */
  private XpopupCountTeachBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvDes = tvDes;
    this.tvOk = tvOk;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCountTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCountTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; attachment, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.xpopup_count_teach, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null, so callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCountTeachBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Five sequential lookups follow, each ending in a break on null; with tv_ok absent, three
      // views are found first and tv_vip is never searched.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for a non-ConstraintLayout root.
      return new XpopupCountTeachBinding((ConstraintLayout) rootView, ivClose, rvContent, tvDes, tvOk, tvVip);
    }
    // id still holds the failed lookup, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
