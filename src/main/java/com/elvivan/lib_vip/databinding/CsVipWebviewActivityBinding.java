/*
 * Holds the BridgeWebView and the page_finish image of the cs_vip_webview_activity layout. inflate
 * ends in bind, which finds both by id, web view first, and throws a NullPointerException naming
 * whichever is missing.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class CsVipWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final AppCompatImageView pageFinish;

  /**
   * Private; instances come only from bind, after both lookups succeeded.
   */
  private CsVipWebviewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull BridgeWebView bridgeWebView, @NonNull AppCompatImageView pageFinish) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
    this.pageFinish = pageFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsVipWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsVipWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_vip_webview_activity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsVipWebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.bridge_web_view;
      // The web view type comes from the jsbridge library; a view with this id of another class
      // makes the assignment throw ClassCastException.
      BridgeWebView bridgeWebView = ViewBindings.findChildViewById(rootView, id);
      if (bridgeWebView == null) {
        break missingId;
      }

      // Reached only when the web view was found, so a missing page_finish is what the message
      // reports.
      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      return new CsVipWebviewActivityBinding((ConstraintLayout) rootView, bridgeWebView, pageFinish);
    }
    // The message carries the resource name of the failing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
