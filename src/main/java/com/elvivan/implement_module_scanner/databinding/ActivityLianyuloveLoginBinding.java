/*
 * Binds activity_lianyulove_login, whose FrameLayout root holds an AppCompatImageView, a
 * LottieAnimationView and two sub-layouts, each wrapped in its own binding class. bind looks up
 * close_button, normal_login, phone_info and loading_view in that order. For each sub-layout it
 * first finds the child view by id and then passes that view to the nested class's bind. The first
 * missing id ends the lookups with a NullPointerException naming it, so a returned binding carries
 * all four fields.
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
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds typed references to the views of R.layout.activity_lianyulove_login that its callers use.
 */
public final class ActivityLianyuloveLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Built from the view found under normal_login, not from this root; the nested binding's own
   * fields come from inside that subtree.
   */
  @NonNull
  public final LianyuloveLoginNormalBinding normalLogin;

  @NonNull
  public final LianyuloveLoginPhoneInfoBinding phoneInfo;

  /**
   * The assignment in bind casts to LottieAnimationView, so loading_view must be that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  private ActivityLianyuloveLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull LianyuloveLoginNormalBinding normalLogin, @NonNull LianyuloveLoginPhoneInfoBinding phoneInfo, @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.normalLogin = normalLogin;
    this.phoneInfo = phoneInfo;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLianyuloveLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLianyuloveLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the returned view is this layout's root, which bind
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_lianyulove_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLianyuloveLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.normal_login;
      View normalLoginView = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginView == null) {
        break missingId;
      }
      // Runs the nested class's bind on the subtree found above. Any exception it throws passes
      // out of this method unchanged, before phone_info is searched.
      LianyuloveLoginNormalBinding normalLogin = LianyuloveLoginNormalBinding.bind(normalLoginView);

      id = R.id.phone_info;
      View phoneInfoView = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoView == null) {
        break missingId;
      }
      // Same pattern as normal_login: the outer lookup proves the view exists, and the nested bind
      // resolves what lies inside it.
      LianyuloveLoginPhoneInfoBinding phoneInfo = LianyuloveLoginPhoneInfoBinding.bind(phoneInfoView);

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ActivityLianyuloveLoginBinding((FrameLayout) rootView, closeButton, normalLogin, phoneInfo, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
