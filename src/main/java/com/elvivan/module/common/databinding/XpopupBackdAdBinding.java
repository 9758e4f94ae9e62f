/*
 * Binds the three views of the backd ad popup layout: a container, a close image and an exit text.
 * The inflate overloads create the tree from the layout resource and pass the root to bind. bind
 * resolves the children in declaration order and fails on the first one it cannot find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_backd_ad that its callers use.
 */
public final class XpopupBackdAdBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, the ViewBinding entry point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView exitApp;

  private XpopupBackdAdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat adContainerView, @NonNull AppCompatImageView close, @NonNull AppCompatTextView exitApp) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.close = close;
    this.exitApp = exitApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBackdAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBackdAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed at false keeps the root detached while still letting a
    // non-null parent shape its layout parameters.
    View root = inflater.inflate(R.layout.xpopup_backd_ad, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBackdAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ad_container_view;
      // findChildViewById searches the root's descendants, so the ad container must sit below the
      // root rather than be the root itself.
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exit_app;
      AppCompatTextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      return new XpopupBackdAdBinding((ConstraintLayout) rootView, adContainerView, close, exitApp);
    }
    // This point is reached only by a break, and id still holds the lookup that failed, so a
    // layout without exit_app reports that id after close and the container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
