/*
 * View binding for the activity_pic_edit_count layout. It holds a ViewPager2, two ImageViews, six
 * TextViews and two inner ConstraintLayouts under a ConstraintLayout root. inflate() builds the
 * tree and passes its root to bind(). bind() looks up the 11 required views in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.autocount.R;

public final class ActivityPicEditCountBinding implements ViewBinding {
  /**
   * bind() casts the root it receives to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auto;

  /**
   * Here bottom_view is a ConstraintLayout, while the auto-count binding types the same id as a
   * plain View; each binding takes the type from its own layout.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView takephoto;

  /**
   * The field is named topSelectView, but it is looked up by the id top_selectview.
   */
  @NonNull
  public final ConstraintLayout topSelectView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind() once every view is found.
   */
  private ActivityPicEditCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auto,
      @NonNull ConstraintLayout bottomView, @NonNull TextView imageNum, @NonNull ImageView leftBtn,
      @NonNull TextView nextStep, @NonNull ImageView rightBtn, @NonNull TextView takephoto,
      @NonNull ConstraintLayout topSelectView, @NonNull TextView turnLeft,
      @NonNull TextView turnRight, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.auto = auto;
    this.bottomView = bottomView;
    this.imageNum = imageNum;
    this.leftBtn = leftBtn;
    this.nextStep = nextStep;
    this.rightBtn = rightBtn;
    this.takephoto = takephoto;
    this.topSelectView = topSelectView;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicEditCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout params; when
    // attachToParent is true, the root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pic_edit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditCountBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // A null lookup breaks out with id still set to that view's id, skipping the constructor. For
    // example, if auto and bottom_view are found but image_num is absent, id is R.id.image_num
    // when the exception is built.
    missingId: {
      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.takephoto;
      TextView takephoto = ViewBindings.findChildViewById(rootView, id);
      if (takephoto == null) {
        break missingId;
      }

      id = R.id.top_selectview;
      ConstraintLayout topSelectView = ViewBindings.findChildViewById(rootView, id);
      if (topSelectView == null) {
        break missingId;
      }

      id = R.id.turn_left;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.turn_right;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPicEditCountBinding((ConstraintLayout) rootView, auto, bottomView,
          imageNum, leftBtn, nextStep, rightBtn, takephoto, topSelectView, turnLeft, turnRight,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
