/*
 * Finds the four views of the login screen under a root view and keeps them, two of them as nested
 * bindings for the normal and one-key login layouts. inflate builds the layout and then calls
 * bind. bind checks each id in turn and throws with the name of the first missing id, so a built
 * instance always has every field set.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_login.R;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds typed references to the views of R.layout.cs_activity_login that its callers use.
 */
public final class CsActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView skipSplash;

  @NonNull
  public final CsLoginNormalLayoutBinding normalLogin;

  /**
   * Binding of the included one-key layout, built by that layout's own bind.
   */
  @NonNull
  public final CsLoginOnekeyLayoutBinding loginFlagPending;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private CsActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView skipSplash, @NonNull CsLoginNormalLayoutBinding normalLogin, @NonNull CsLoginOnekeyLayoutBinding loginFlagPending, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
    this.normalLogin = normalLogin;
    this.loginFlagPending = loginFlagPending;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind sees the layout's own root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cs_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.skip_splash;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
      // normal login layout binds its own skip_splash too, so this lookup takes the first match in
      // child order.
      AppCompatImageView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.normal_login;
      View normalLoginView = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginView == null) {
        break missingId;
      }
      // Throws its own NullPointerException if the included layout lacks one of its views.
      CsLoginNormalLayoutBinding normalLogin = CsLoginNormalLayoutBinding.bind(normalLoginView);

      id = R.id.login_flag_pending;
      View loginFlagPendingView = ViewBindings.findChildViewById(rootView, id);
      if (loginFlagPendingView == null) {
        break missingId;
      }
      CsLoginOnekeyLayoutBinding loginFlagPending = CsLoginOnekeyLayoutBinding.bind(loginFlagPendingView);

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new CsActivityLoginBinding((FrameLayout) rootView, skipSplash, normalLogin, loginFlagPending, loadingAnimation);
    }
    // getResourceName gives the full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
