/*
 * Holds typed references to every view of the main_activity_camera layout that has a required id,
 * so callers can reach them without repeated findViewById calls. Callers get an instance through
 * inflate, which inflates the layout and hands the root to bind, or by calling bind on a root that
 * was already inflated. bind looks up twenty-four child ids in a fixed order, stops at the first
 * one it cannot find and throws, and builds the object only when all are present. Every field is
 * final and set once in the private constructor, so a binding never changes which views it points
 * at.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.GridLineView;
import com.elvivan.module.common.widget.WheelView;

import me.charity.core.frame.tablayout.widget.MsgView;

public final class MainActivityCameraBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy: bind receives it as a View and casts it, and getRoot hands it
   * back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consOcrPage;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final GridLineView gridLineView;

  /**
   * Filled from the id gridView2, not from an id named gridView, so renaming either side means
   * updating the lookup in bind to match.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final Group groupMutiple;

  @NonNull
  public final Group groupSingle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivMutipleBack;

  @NonNull
  public final ImageView ivMutipleCapture;

  @NonNull
  public final ImageView ivMutipleNext;

  @NonNull
  public final ImageView ivOcrImage;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final MsgView msgMutiple;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvCountModel;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final MsgView tvOcrMutiple;

  @NonNull
  public final MsgView tvOcrSingle;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private so that instances come only from bind, after each view has been found; the arguments
   * arrive in the same order as the lookups in bind.
   */
  private MainActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consCount,
      @NonNull ConstraintLayout consOcrPage, @NonNull ConstraintLayout consTop,
      @NonNull GridLineView gridLineView, @NonNull RecyclerView gridView,
      @NonNull Group groupMutiple, @NonNull Group groupSingle, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlash, @NonNull ImageView ivGrid, @NonNull ImageView ivMutipleBack,
      @NonNull ImageView ivMutipleCapture, @NonNull ImageView ivMutipleNext,
      @NonNull ImageView ivOcrImage, @NonNull ImageView ivStart, @NonNull MsgView msgMutiple,
      @NonNull PreviewView previewView, @NonNull TextView tvCountModel,
      @NonNull TextView tvDocument, @NonNull TextView tvImage, @NonNull MsgView tvOcrMutiple,
      @NonNull MsgView tvOcrSingle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consCount = consCount;
    this.consOcrPage = consOcrPage;
    this.consTop = consTop;
    this.gridLineView = gridLineView;
    this.gridView = gridView;
    this.groupMutiple = groupMutiple;
    this.groupSingle = groupSingle;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivGrid = ivGrid;
    this.ivMutipleBack = ivMutipleBack;
    this.ivMutipleCapture = ivMutipleCapture;
    this.ivMutipleNext = ivMutipleNext;
    this.ivOcrImage = ivOcrImage;
    this.ivStart = ivStart;
    this.msgMutiple = msgMutiple;
    this.previewView = previewView;
    this.tvCountModel = tvCountModel;
    this.tvDocument = tvDocument;
    this.tvImage = tvImage;
    this.tvOcrMutiple = tvOcrMutiple;
    this.tvOcrSingle = tvOcrSingle;
    this.wheelView = wheelView;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, typed narrower than View so callers can use
   * it as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater
   * ignores the root's layout_ attributes, so the caller supplies layout params when adding the
   * view somewhere.
   */
  @NonNull
  public static MainActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the call returns
    // the new layout root rather than the parent; a non-null parent still supplies LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.main_activity_camera, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly. The view
    // is added before bind runs, so it is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids, including one inflated elsewhere;
   * ViewBindings.findChildViewById searches the root's descendants and skips the root itself.
   */
  @NonNull
  public static MainActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // The labelled block gives one exit for every failed lookup: each break jumps straight to the
    // throw below and skips the constructor call.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported per call. If cons_bottom exists but cons_count does not, id holds R.id.cons_count
      // at the break and the message names that resource.
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_count;
      ConstraintLayout consCount = ViewBindings.findChildViewById(rootView, id);
      if (consCount == null) {
        break missingId;
      }

      id = R.id.cons_ocr_page;
      ConstraintLayout consOcrPage = ViewBindings.findChildViewById(rootView, id);
      if (consOcrPage == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.gridLineView;
      GridLineView gridLineView = ViewBindings.findChildViewById(rootView, id);
      if (gridLineView == null) {
        break missingId;
      }

      id = R.id.gridView2;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.group_mutiple;
      Group groupMutiple = ViewBindings.findChildViewById(rootView, id);
      if (groupMutiple == null) {
        break missingId;
      }

      id = R.id.group_single;
      Group groupSingle = ViewBindings.findChildViewById(rootView, id);
      if (groupSingle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_mutiple_back;
      ImageView ivMutipleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMutipleBack == null) {
        break missingId;
      }

      id = R.id.iv_mutiple_capture;
      ImageView ivMutipleCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivMutipleCapture == null) {
        break missingId;
      }

      id = R.id.iv_mutiple_next;
      ImageView ivMutipleNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMutipleNext == null) {
        break missingId;
      }

      id = R.id.iv_ocr_image;
      ImageView ivOcrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrImage == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.msg_mutiple;
      MsgView msgMutiple = ViewBindings.findChildViewById(rootView, id);
      if (msgMutiple == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_count_model;
      TextView tvCountModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountModel == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_ocr_mutiple;
      MsgView tvOcrMutiple = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrMutiple == null) {
        break missingId;
      }

      id = R.id.tv_ocr_single;
      MsgView tvOcrSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrSingle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast expects the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new MainActivityCameraBinding((ConstraintLayout) rootView, consBottom, consCount,
          consOcrPage, consTop, gridLineView, gridView, groupMutiple, groupSingle, ivClose, ivFlash,
          ivGrid, ivMutipleBack, ivMutipleCapture, ivMutipleNext, ivOcrImage, ivStart, msgMutiple,
          previewView, tvCountModel, tvDocument, tvImage, tvOcrMutiple, tvOcrSingle, wheelView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
