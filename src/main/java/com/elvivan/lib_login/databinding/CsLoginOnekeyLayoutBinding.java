/*
 * Gives typed access to the eight required child views of the one-key login layout, whose root
 * must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and builds the immutable holder only when every
 * lookup succeeds. The first id that finds nothing ends in an exception naming it. Because the
 * constructor is private, callers can only obtain an instance through inflate or bind.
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
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds typed references to the views of R.layout.cs_login_onekey_layout that its callers use.
 */
public final class CsLoginOnekeyLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its type narrowed from the interface's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView skipSplash;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatTextView passwordText;

  @NonNull
  public final AppCompatTextView thirdPartyLogin;

  @NonNull
  public final AppCompatTextView otherLoginContainer;

  /**
   * Typed only as View, so bind accepts any widget under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View guideShown;

  @NonNull
  public final AppCompatTextView otherLoginText;

  private CsLoginOnekeyLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView skipSplash, @NonNull AppCompatTextView appName, @NonNull AppCompatTextView accountText, @NonNull AppCompatTextView passwordText, @NonNull AppCompatTextView thirdPartyLogin, @NonNull AppCompatTextView otherLoginContainer, @NonNull View guideShown, @NonNull AppCompatTextView otherLoginText) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
    this.appName = appName;
    this.accountText = accountText;
    this.passwordText = passwordText;
    this.thirdPartyLogin = thirdPartyLogin;
    this.otherLoginContainer = otherLoginContainer;
    this.guideShown = guideShown;
    this.otherLoginText = otherLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsLoginOnekeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsLoginOnekeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets parent supply
    // LayoutParams while this method controls attachment; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cs_login_onekey_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsLoginOnekeyLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.skip_splash;
      AppCompatImageView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.account_text;
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.password_text;
      AppCompatTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.third_party_login;
      AppCompatTextView thirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLogin == null) {
        break missingId;
      }

      id = R.id.other_login_container;
      AppCompatTextView otherLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginContainer == null) {
        break missingId;
      }

      id = R.id.guide_shown;
      View guideShown = ViewBindings.findChildViewById(rootView, id);
      if (guideShown == null) {
        break missingId;
      }

      id = R.id.other_login_text;
      AppCompatTextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout at the top of this layout; any other
      // root throws ClassCastException even after every id was found.
      return new CsLoginOnekeyLayoutBinding((LinearLayout) rootView, skipSplash, appName, accountText, passwordText, thirdPartyLogin, otherLoginContainer, guideShown, otherLoginText);
    }
    // id still holds the lookup that failed, for example R.id.guide_shown when the first six views
    // exist; getResourceName turns it into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
