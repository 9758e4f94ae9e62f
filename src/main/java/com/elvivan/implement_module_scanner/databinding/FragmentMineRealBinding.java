/*
 * Collects typed references to the views of the fragment_mine_real layout, whose root is an
 * XNestedScrollView, into one object. inflate inflates the layout, optionally adds it to a parent,
 * and then delegates to bind. bind is the single place where the twenty-three child ids are looked
 * up and checked. The resolved views flow into the constructor and are kept in final public fields
 * that callers read directly. getRoot exposes the scroll view root for attaching to the screen. A
 * missing child stops construction with a NullPointerException that carries the resource name of
 * the first id that failed.
 */
package com.elvivan.implement_module_scanner.databinding;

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

import com.elvivan.implement_module_scanner.R;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.SettingBar;
import me.charity.core.frame.XNestedScrollView;

public final class FragmentMineRealBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the passed root to XNestedScrollView, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  public final XNestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final TextView allEquity;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * One of five SettingBar fields, along with contactService, logoff, quitLogin and
   * subscribeManager. bind checks each by its own id, so all five must exist in the layout.
   */
  @NonNull
  public final SettingBar barSetting;

  @NonNull
  public final AppCompatImageView bigShotWall;

  @NonNull
  public final SettingBar contactService;

  /**
   * Only the RecyclerView reference is provided here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView equityRecycler;

  @NonNull
  public final SettingBar logoff;

  @NonNull
  public final LinearLayoutCompat mineMenu;

  @NonNull
  public final TextView openSuperMember;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final SettingBar quitLogin;

  @NonNull
  public final ConstraintLayout qyLayout;

  @NonNull
  public final SettingBar subscribeManager;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final AppCompatImageView vipImage;

  @NonNull
  public final TextView vipTitle;

  /**
   * Typed as plain View, so any subtype-specific behaviour needs a cast at the call site.
   */
  @NonNull
  public final View vipView;

  /**
   * Assigns arguments to fields in the order given, without null checks. Several parameters share
   * a type, such as the TextViews and SettingBars, so swapped arguments would still compile but
   * would wire the wrong views.
   */
  public FragmentMineRealBinding(@NonNull XNestedScrollView rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull TextView allEquity,
      @NonNull AppCompatImageView appCompatImageView, @NonNull SettingBar barSetting,
      @NonNull AppCompatImageView bigShotWall, @NonNull SettingBar contactService,
      @NonNull RecyclerView equityRecycler, @NonNull SettingBar logoff,
      @NonNull LinearLayoutCompat mineMenu, @NonNull TextView openSuperMember,
      @NonNull TextView openVip, @NonNull SettingBar quitLogin,
      @NonNull ConstraintLayout qyLayout, @NonNull SettingBar subscribeManager,
      @NonNull TextView textView2, @NonNull TextView tvLogin, @NonNull AppCompatTextView tvVip,
      @NonNull RoundImageView userAvatar, @NonNull AppCompatTextView userName,
      @NonNull TextView vipDesc, @NonNull AppCompatImageView vipimage,
      @NonNull TextView vipTitle, @NonNull View vipView) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.allEquity = allEquity;
    this.appCompatImageView = appCompatImageView;
    this.barSetting = barSetting;
    this.bigShotWall = bigShotWall;
    this.contactService = contactService;
    this.equityRecycler = equityRecycler;
    this.logoff = logoff;
    this.mineMenu = mineMenu;
    this.openSuperMember = openSuperMember;
    this.openVip = openVip;
    this.quitLogin = quitLogin;
    this.qyLayout = qyLayout;
    this.subscribeManager = subscribeManager;
    this.textView2 = textView2;
    this.tvLogin = tvLogin;
    this.tvVip = tvVip;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipDesc = vipDesc;
    // The parameter is spelled vipimage, matching the layout id, while the field is vipImage. The
    // value passes through unchanged.
    this.vipImage = vipimage;
    this.vipTitle = vipTitle;
    this.vipView = vipView;
  }

  /**
   * Returns the stored root each time; no new view is created.
   */
  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. The caller is then responsible for placing getRoot
   * in a container.
   */
  @NonNull
  public static FragmentMineRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentMineRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params for
    // that parent. The explicit addView below then attaches it only when asked, which avoids
    // adding the view twice.
    View root = inflater.inflate(R.layout.fragment_mine_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call produces a new binding. The root must be the XNestedScrollView root of this layout
   * with every required id present beneath it.
   */
  @NonNull
  public static FragmentMineRealBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups run in this fixed order, and each failure jumps out with id set to that lookup's id.
    // When several views are missing, only the earliest in the sequence is reported: if both
    // tv_login and vip_title are absent, the message names tv_login.
    missingId: {
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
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

      id = R.id.bar_setting;
      SettingBar barSetting = ViewBindings.findChildViewById(rootView, id);
      if (barSetting == null) {
        break missingId;
      }

      id = R.id.big_shot_wall;
      AppCompatImageView bigShotWall = ViewBindings.findChildViewById(rootView, id);
      if (bigShotWall == null) {
        break missingId;
      }

      id = R.id.contact_service;
      SettingBar contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.equity_recycler;
      RecyclerView equityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (equityRecycler == null) {
        break missingId;
      }

      id = R.id.logoff;
      SettingBar logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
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

      id = R.id.quit_login;
      SettingBar quitLogin = ViewBindings.findChildViewById(rootView, id);
      if (quitLogin == null) {
        break missingId;
      }

      id = R.id.qy_layout;
      ConstraintLayout qyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_manager;
      SettingBar subscribeManager = ViewBindings.findChildViewById(rootView, id);
      if (subscribeManager == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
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

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vip_view;
      View vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. Each local view goes into the
      // constructor parameter of the same name, including vipImage into vipimage.
      return new FragmentMineRealBinding((XNestedScrollView) rootView, adContainerView, allEquity,
          appCompatImageView, barSetting, bigShotWall, contactService, equityRecycler, logoff,
          mineMenu, openSuperMember, openVip, quitLogin, qyLayout, subscribeManager, textView2,
          tvLogin, tvVip, userAvatar, userName, vipDesc, vipImage, vipTitle, vipView);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in the form
    // package:id/vip_view, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
