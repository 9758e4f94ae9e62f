/*
 * Ties the views of the activity_ar layout to typed fields: inflate builds the view tree from that
 * layout and hands its root to bind, which finds the thirteen required child views by id and
 * stores them with the root in one immutable binding. A caller can also call bind directly on a
 * root that is already inflated. If a required view is absent, bind stops at the first one in its
 * fixed lookup order and throws, so a returned binding has every field set.
 */
package com.elvivan.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.ar.R;

/**
 * Binding for activity_ar: the AR fragment container, the step tips and the bottom buttons.
 */
public final class ActivityArBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to ConstraintLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPoint;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView huaweiCentertxt;

  @NonNull
  public final TextView lottieDesc;

  @NonNull
  public final ImageView lottieLayer;

  @NonNull
  public final ImageView removeAll;

  @NonNull
  public final ImageView rollback;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final LinearLayout tishiLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityArBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPoint, @NonNull TextView descText, @NonNull ImageView finish, @NonNull FrameLayout framelayout, @NonNull ImageView help, @NonNull TextView huaweiCentertxt, @NonNull TextView lottieDesc, @NonNull ImageView lottieLayer, @NonNull ImageView removeAll, @NonNull ImageView rollback, @NonNull ImageView takePhoto, @NonNull LinearLayout tishiLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addPoint = addPoint;
    this.descText = descText;
    this.finish = finish;
    this.framelayout = framelayout;
    this.help = help;
    this.huaweiCentertxt = huaweiCentertxt;
    this.lottieDesc = lottieDesc;
    this.lottieLayer = lottieLayer;
    this.removeAll = removeAll;
    this.rollback = rollback;
    this.takePhoto = takePhoto;
    this.tishiLayout = tishiLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent is passed only so the root's layout params are
    // made for it, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_ar, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, not the root itself, and id is set before the
      // lookup so the failure path can report the one that was not found.
      id = R.id.add_point;
      ImageView addPoint = ViewBindings.findChildViewById(rootView, id);
      if (addPoint == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.huawei_centertxt;
      TextView huaweiCentertxt = ViewBindings.findChildViewById(rootView, id);
      if (huaweiCentertxt == null) {
        break missingId;
      }

      id = R.id.lottie_desc;
      TextView lottieDesc = ViewBindings.findChildViewById(rootView, id);
      if (lottieDesc == null) {
        break missingId;
      }

      id = R.id.lottie_layer;
      ImageView lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.removeAll;
      ImageView removeAll = ViewBindings.findChildViewById(rootView, id);
      if (removeAll == null) {
        break missingId;
      }

      id = R.id.rollback;
      ImageView rollback = ViewBindings.findChildViewById(rootView, id);
      if (rollback == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tishi_layout;
      LinearLayout tishiLayout = ViewBindings.findChildViewById(rootView, id);
      if (tishiLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityArBinding((ConstraintLayout) rootView, addPoint, descText, finish, framelayout, help, huaweiCentertxt, lottieDesc, lottieLayer, removeAll, rollback, takePhoto, tishiLayout, titleText);
    }
    // Only reached through a break: the numeric id becomes its resource name, so a layout without
    // add_point yields a message naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
