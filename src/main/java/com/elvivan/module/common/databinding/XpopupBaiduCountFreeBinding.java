/*
 * Wraps the count-free popup layout, exposing its close image, message text and start-VIP text as
 * final fields. Each inflate path ends in bind, which collects the three children by id. The
 * binding is constructed only once all three are present; otherwise bind throws instead of
 * returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_baidu_count_free that its callers use.
 */
public final class XpopupBaiduCountFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView startVip;

  /**
   * Private so that instances come only from bind, whose checks guarantee non-null arguments.
   */
  private XpopupBaiduCountFreeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView startVip) {
    this.rootView = rootView;
    this.close = close;
    this.messageContent = messageContent;
    this.startVip = startVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBaiduCountFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBaiduCountFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.xpopup_baidu_count_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBaiduCountFreeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.start_vip;
      AppCompatTextView startVip = ViewBindings.findChildViewById(rootView, id);
      if (startVip == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's top element is a ConstraintLayout; any other root
      // view type raises ClassCastException.
      return new XpopupBaiduCountFreeBinding((ConstraintLayout) rootView, close, messageContent, startVip);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing message_content
    // is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
