/*
 * Holds typed references to scanner_activity_webview_count: a ConstraintLayout root with a
 * BridgeWebView and a ProgressBar. Both inflate overloads delegate to bind. bind looks up web_view
 * and then progress_bar inside a labelled block. It either returns a new instance or throws
 * NullPointerException naming the first id that has no view.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binding for scanner_activity_webview_count.
 */
public final class ActivityWebviewCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * JsBridge web view class; web_view must resolve to exactly this type, not a plain WebView.
   */
  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebviewCountBinding(@NonNull ConstraintLayout rootView, @NonNull BridgeWebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root itself. Attaching happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityWebviewCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_activity_webview_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still set to that
    // lookup. If web_view is missing, progress_bar is never searched.
    missingId: {
      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a different
      // root class raises ClassCastException here.
      return new ActivityWebviewCountBinding((ConstraintLayout) rootView, webView, progressBar);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
