/*
 * Gathers the views of the xpopup_everfile_share layout into one binding: a RecyclerView, three
 * TextViews, six View-typed buttons, an AppCompatImageView close button and two nested
 * ConstraintLayouts, all under a ConstraintLayout root. inflate loads the layout and delegates to
 * bind, and bind can also wrap a root inflated elsewhere. bind runs thirteen lookups in a fixed
 * order and builds the binding only after each returns a view, so any instance has every field
 * set. A missing id stops the search, and the exception names it.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for xpopup_everfile_share.
 */
public final class XpopupEverfileShareBinding implements ViewBinding {
  /**
   * The root is also a ConstraintLayout, separate from the two nested ones found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWatermarkDes;

  @NonNull
  public final TextView tvWatermarkVipDes;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * The six button fields are declared as View, so their ids may belong to any widget class and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View btnSave;

  @NonNull
  public final View btnShareImage;

  @NonNull
  public final View btnShareFile;

  @NonNull
  public final View btnSharePdf;

  @NonNull
  public final View btnShareWord;

  @NonNull
  public final View btnDewatermark;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * constraintDelmask and constraintVipshow are themselves views found by id below the root, so
   * they must be ConstraintLayouts in the layout for the assignment cast to pass.
   */
  @NonNull
  public final ConstraintLayout constraintDelmask;

  @NonNull
  public final ConstraintLayout constraintVipshow;

  private XpopupEverfileShareBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvWatermarkDes, @NonNull TextView tvWatermarkVipDes, @NonNull TextView tvSelectedCount, @NonNull View btnSave, @NonNull View btnShareImage, @NonNull View btnShareFile, @NonNull View btnSharePdf, @NonNull View btnShareWord, @NonNull View btnDewatermark, @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout constraintDelmask, @NonNull ConstraintLayout constraintVipshow) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvWatermarkDes = tvWatermarkDes;
    this.tvWatermarkVipDes = tvWatermarkVipDes;
    this.tvSelectedCount = tvSelectedCount;
    this.btnSave = btnSave;
    this.btnShareImage = btnShareImage;
    this.btnShareFile = btnShareFile;
    this.btnSharePdf = btnSharePdf;
    this.btnShareWord = btnShareWord;
    this.btnDewatermark = btnDewatermark;
    this.btnClose = btnClose;
    this.constraintDelmask = constraintDelmask;
    this.constraintVipshow = constraintVipshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupEverfileShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupEverfileShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attachment, if requested, is the
    // addView call after it.
    View root = inflater.inflate(R.layout.xpopup_everfile_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupEverfileShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById returns a generic type that is cast to the declared class on assignment,
      // so an id pointing at a view of the wrong class throws ClassCastException here instead of
      // reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_watermark_des;
      TextView tvWatermarkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkDes == null) {
        break missingId;
      }

      id = R.id.tv_watermark_vip_des;
      TextView tvWatermarkVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkVipDes == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.btn_save;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_image;
      View btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.btn_share_file;
      View btnShareFile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFile == null) {
        break missingId;
      }

      id = R.id.btn_share_pdf;
      View btnSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePdf == null) {
        break missingId;
      }

      id = R.id.btn_share_word;
      View btnShareWord = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWord == null) {
        break missingId;
      }

      id = R.id.btn_dewatermark;
      View btnDewatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnDewatermark == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // btn_close must be an AppCompatImageView or a subclass, unlike the other buttons, which
      // only need to be Views.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraint_delmask;
      ConstraintLayout constraintDelmask = ViewBindings.findChildViewById(rootView, id);
      if (constraintDelmask == null) {
        break missingId;
      }

      id = R.id.constraint_vipshow;
      ConstraintLayout constraintVipshow = ViewBindings.findChildViewById(rootView, id);
      if (constraintVipshow == null) {
        break missingId;
      }

      // Thirteen child views plus the cast root; the argument order follows the constructor, where
      // many neighbouring parameters share the type View.
      return new XpopupEverfileShareBinding((ConstraintLayout) rootView, recyclerView, tvWatermarkDes, tvWatermarkVipDes, tvSelectedCount, btnSave, btnShareImage, btnShareFile, btnSharePdf, btnShareWord, btnDewatermark, btnClose, constraintDelmask, constraintVipshow);
    }
    // For example, if the layout lacked btn_share_pdf, every earlier lookup would succeed, id
    // would hold R.id.btn_share_pdf, and the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
