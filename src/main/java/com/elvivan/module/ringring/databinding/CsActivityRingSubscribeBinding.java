/*
 * Inflates R.layout.cs_activity_ring_subscribe and finds its back button, top progress bar, web
 * view, loading spinner, retry row and confirm text by id in the constructor.
 * CSRingSubscribeActivity hands these fields to its base class through the back, retry, confirm,
 * loading, web view and progress getters. The one-argument inflate uses a null parent and does not
 * attach. The root has to be a LinearLayout for the cast in inflate to succeed.
 */
package com.elvivan.module.ringring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import me.charity.core.R;

/** Views of R.layout.cs_activity_ring_subscribe (the ring-back tone subscribe page). */
public final class CsActivityRingSubscribeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView back;
  /**
   * The page-load progress bar, kept apart from the loading spinner below.
   */
  @NonNull public final ProgressBar progress;
  @NonNull public final BridgeWebView webView;
  @NonNull public final ProgressBar loading;
  @NonNull public final LinearLayout retry;
  @NonNull public final TextView confirm;

  private CsActivityRingSubscribeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Lookups search the whole tree under rootView, so the ids need not be direct children.
    back = rootView.findViewById(R.id.ring_sub_back);
    progress = rootView.findViewById(R.id.ring_sub_progress);
    webView = rootView.findViewById(R.id.ring_sub_web);
    loading = rootView.findViewById(R.id.ring_sub_loading);
    retry = rootView.findViewById(R.id.ring_sub_retry);
    confirm = rootView.findViewById(R.id.ring_sub_confirm);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityRingSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityRingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns the parent rather than the inflated layout,
    // so the views are then looked up from the parent.
    View root = inflater.inflate(R.layout.cs_activity_ring_subscribe, parent, attachToParent);
    return new CsActivityRingSubscribeBinding((LinearLayout) root);
  }
}
