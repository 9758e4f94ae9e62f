/*
 * Wraps the inflated fragment_mine layout, whose root is an XNestedScrollView, and exposes its
 * twenty-four child views as final public fields so callers reach them without their own lookups.
 * Both inflate overloads build the view tree and hand its root to bind, which looks up every child
 * by id in a fixed order and reaches the private constructor only when all of them are found. The
 * first absent id stops bind and raises a NullPointerException carrying that id's resource name.
 * The fields never change after construction, so one binding stays tied to one inflated tree.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.SettingBar;
import me.charity.core.frame.XNestedScrollView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object bind received, cast to the scroll view type.
   */
  @NonNull
  private final XNestedScrollView rootScrollView;

  /**
   * Every public field is non-null once an instance exists, because bind calls the constructor
   * only after each lookup returned a view. Field names do not always match layout ids (this one
   * comes from ad_container_view, loginText from tv_login, vipImage from vipimage), so trace a
   * view back to the layout by the id in bind.
   */
  @NonNull
  public final LinearLayoutCompat adContainer;

  @NonNull
  public final TextView allEquity;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final SettingBar faceCollectBar;

  @NonNull
  public final SettingBar phoneCallBar;

  @NonNull
  public final SettingBar phonePaperBar;

  @NonNull
  public final AppCompatImageView bigShotWall;

  @NonNull
  public final SettingBar contactServiceBar;

  @NonNull
  public final RecyclerView equityRecycler;

  @NonNull
  public final SettingBar logoffBar;

  @NonNull
  public final LinearLayoutCompat mineMenu;

  @NonNull
  public final TextView openSuperMember;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final SettingBar privacyAgreementBar;

  @NonNull
  public final SettingBar quitLoginBar;

  @NonNull
  public final ConstraintLayout qyLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final AppCompatTextView vipText;

  @NonNull
  public final SettingBar userAgreementBar;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final AppCompatImageView vipImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores them.
   */
  private FragmentMineBinding(@NonNull XNestedScrollView rootScrollView,
      @NonNull LinearLayoutCompat adContainer, @NonNull TextView allEquity,
      @NonNull AppCompatImageView appCompatImageView, @NonNull SettingBar faceCollectBar,
      @NonNull SettingBar phoneCallBar, @NonNull SettingBar phonePaperBar,
      @NonNull AppCompatImageView bigShotWall, @NonNull SettingBar contactServiceBar,
      @NonNull RecyclerView equityRecycler, @NonNull SettingBar logoffBar,
      @NonNull LinearLayoutCompat mineMenu, @NonNull TextView openSuperMember,
      @NonNull TextView openVip, @NonNull SettingBar privacyAgreementBar,
      @NonNull SettingBar quitLoginBar, @NonNull ConstraintLayout qyLayout,
      @NonNull TextView textView2, @NonNull TextView loginText, @NonNull AppCompatTextView vipText,
      @NonNull SettingBar userAgreementBar, @NonNull RoundImageView userAvatar,
      @NonNull AppCompatTextView userName, @NonNull TextView vipDesc,
      @NonNull AppCompatImageView vipImage) {
    this.rootScrollView = rootScrollView;
    this.adContainer = adContainer;
    this.allEquity = allEquity;
    this.appCompatImageView = appCompatImageView;
    this.faceCollectBar = faceCollectBar;
    this.phoneCallBar = phoneCallBar;
    this.phonePaperBar = phonePaperBar;
    this.bigShotWall = bigShotWall;
    this.contactServiceBar = contactServiceBar;
    this.equityRecycler = equityRecycler;
    this.logoffBar = logoffBar;
    this.mineMenu = mineMenu;
    this.openSuperMember = openSuperMember;
    this.openVip = openVip;
    this.privacyAgreementBar = privacyAgreementBar;
    this.quitLoginBar = quitLoginBar;
    this.qyLayout = qyLayout;
    this.textView2 = textView2;
    this.loginText = loginText;
    this.vipText = vipText;
    this.userAgreementBar = userAgreementBar;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipDesc = vipDesc;
    this.vipImage = vipImage;
  }

  /**
   * Returns the scroll view at the top of the inflated tree, the view to attach to a container.
   */
  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * With no parent the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView is called
   * directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root rather than the parent; a given
    // parent still supplies layout params, and attaching is done by hand below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks an expected id, bind throws here even though the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Lookups run top to bottom, so when several views are missing, the one earliest in this
   * sequence is the one reported.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing value,
    // skipping the constructor; a complete run returns from inside the block and never reaches the
    // error path below.
    missingId: {
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.all_equity;
      TextView allEquity = ViewBindings.findChildViewById(rootView, id);
      if (allEquity == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.bar_face_collect;
      SettingBar faceCollectBar = ViewBindings.findChildViewById(rootView, id);
      if (faceCollectBar == null) {
        break missingId;
      }

      id = R.id.bar_phone_call;
      SettingBar phoneCallBar = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallBar == null) {
        break missingId;
      }

      id = R.id.bar_phone_paper;
      SettingBar phonePaperBar = ViewBindings.findChildViewById(rootView, id);
      if (phonePaperBar == null) {
        break missingId;
      }

      id = R.id.big_shot_wall;
      AppCompatImageView bigShotWall = ViewBindings.findChildViewById(rootView, id);
      if (bigShotWall == null) {
        break missingId;
      }

      id = R.id.contact_service;
      SettingBar contactServiceBar = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceBar == null) {
        break missingId;
      }

      id = R.id.equity_recycler;
      RecyclerView equityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (equityRecycler == null) {
        break missingId;
      }

      id = R.id.logoff;
      SettingBar logoffBar = ViewBindings.findChildViewById(rootView, id);
      if (logoffBar == null) {
        break missingId;
      }

      id = R.id.mine_menu;
      LinearLayoutCompat mineMenu = ViewBindings.findChildViewById(rootView, id);
      if (mineMenu == null) {
        break missingId;
      }

      id = R.id.open_super_member;
      TextView openSuperMember = ViewBindings.findChildViewById(rootView, id);
      if (openSuperMember == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      SettingBar privacyAgreementBar = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementBar == null) {
        break missingId;
      }

      id = R.id.quit_login;
      SettingBar quitLoginBar = ViewBindings.findChildViewById(rootView, id);
      if (quitLoginBar == null) {
        break missingId;
      }

      id = R.id.qy_layout;
      ConstraintLayout qyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      SettingBar userAgreementBar = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vipimage;
      AppCompatImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a layout whose root is not an
      // XNestedScrollView fails here with a ClassCastException rather than a missing-id error.
      return new FragmentMineBinding((XNestedScrollView) rootView, adContainer, allEquity,
          appCompatImageView, faceCollectBar, phoneCallBar, phonePaperBar, bigShotWall,
          contactServiceBar, equityRecycler, logoffBar, mineMenu, openSuperMember, openVip,
          privacyAgreementBar, quitLoginBar, qyLayout, textView2, loginText, vipText,
          userAgreementBar, userAvatar, userName, vipDesc, vipImage);
    }
    // getResourceName turns the numeric id into its full package:type/name form; for example, a
    // missing tv_login is reported with a name ending in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this unchecked exception, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
