package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for xpopup_everfile_share.
 */
public final class XpopupEverfileShareBinding implements ViewBinding {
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

  @NonNull
  public final View btnSave;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnShare;

  @NonNull
  public final View btnCopy;

  @NonNull
  public final View btnMove;

  @NonNull
  public final View btnDewatermark;

  @NonNull
  public final AppCompatImageView btnClose;

  private XpopupEverfileShareBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvWatermarkDes, @NonNull TextView tvWatermarkVipDes, @NonNull TextView tvSelectedCount, @NonNull View btnSave, @NonNull View btnDelete, @NonNull View btnShare, @NonNull View btnCopy, @NonNull View btnMove, @NonNull View btnDewatermark, @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvWatermarkDes = tvWatermarkDes;
    this.tvWatermarkVipDes = tvWatermarkVipDes;
    this.tvSelectedCount = tvSelectedCount;
    this.btnSave = btnSave;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.btnCopy = btnCopy;
    this.btnMove = btnMove;
    this.btnDewatermark = btnDewatermark;
    this.btnClose = btnClose;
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

      id = R.id.btn_delete;
      View btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      View btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_move;
      View btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_dewatermark;
      View btnDewatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnDewatermark == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new XpopupEverfileShareBinding((ConstraintLayout) rootView, recyclerView, tvWatermarkDes, tvWatermarkVipDes, tvSelectedCount, btnSave, btnDelete, btnShare, btnCopy, btnMove, btnDewatermark, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
