/*
 * Holds the nine child views of the cs_vip_activity_splash_vip_page layout, including a VideoView
 * from the common library, as typed non-null fields. inflate goes through bind, which resolves
 * every id in order and throws a NullPointerException naming the first one absent, so a returned
 * binding always has all nine views.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_common_new.widget.video.VideoView;
import com.elvivan.lib_vip.R;

public final class CsVipActivitySplashVipPageBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView vipImage;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView newUserLabel;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView payButton;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Takes the root plus each child in the order bind resolves them; only bind calls it.
   */
  private CsVipActivitySplashVipPageBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView, @NonNull AppCompatImageView vipImage, @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView newUserLabel, @NonNull AppCompatTextView userName, @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView payButton, @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.vipImage = vipImage;
    this.contentText = contentText;
    this.newUserLabel = newUserLabel;
    this.userName = userName;
    this.pageFinish = pageFinish;
    this.payButton = payButton;
    this.userAvatar = userAvatar;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsVipActivitySplashVipPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not kept, so the container that later
    // takes the root supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsVipActivitySplashVipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_vip_activity_splash_vip_page, parent, false);
    // Adding after inflation rather than inside the inflater keeps the inflated view as the value
    // passed to bind; with attach passed to the inflater, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsVipActivitySplashVipPageBinding bind(@NonNull View rootView) {
    // One labelled block replaces nine separate throws: every failed lookup breaks to the single
    // throw below, carrying its id.
    int id;
    missingId:
    {
      // The video view is looked up first, so a layout without video_view reports that id even if
      // other views are missing too.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vip_image;
      AppCompatImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.new_user_label;
      AppCompatTextView newUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (newUserLabel == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.pay_button;
      AppCompatTextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Example: if only price_text is absent, all eight earlier lookups succeed, then this one
      // breaks and the message names price_text.
      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout, even
      // when every child was found.
      return new CsVipActivitySplashVipPageBinding((ConstraintLayout) rootView, videoView, vipImage, contentText, newUserLabel, userName, pageFinish, payButton, userAvatar, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
