/*
 * Inflates R.layout.cs_activity_ring and looks up its title, header, progress, page, web and
 * footer views by id once, in the constructor, so callers read plain fields afterwards. The
 * one-argument inflate passes a null parent and does not attach. The inflated root must be a
 * LinearLayout, or the cast in inflate throws ClassCastException.
 */
package com.elvivan.module.ringring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import me.charity.core.R;

/** Views of R.layout.cs_activity_ring (the ring-back tone business page). */
public final class CsActivityRingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View titleView;
  @NonNull public final View headerView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final View ringpageView;
  @NonNull public final BridgeWebView webView;
  @NonNull public final View footerView;

  private CsActivityRingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the tree under rootView, so these ids may sit at any depth in the
    // layout.
    titleView = rootView.findViewById(R.id.ring_title);
    headerView = rootView.findViewById(R.id.ring_header);
    progressBar = rootView.findViewById(R.id.ring_progress);
    ringpageView = rootView.findViewById(R.id.ring_page);
    webView = rootView.findViewById(R.id.ring_web);
    footerView = rootView.findViewById(R.id.ring_footer);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the layout's own root, which the constructor
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
    // layout, so the binding then wraps the parent and finds its views from there.
    View root = inflater.inflate(R.layout.cs_activity_ring, parent, attachToParent);
    return new CsActivityRingBinding((LinearLayout) root);
  }
}
