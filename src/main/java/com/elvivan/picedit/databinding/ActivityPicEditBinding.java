/*
 * Binds the views of the activity_pic_edit layout to typed final fields. Both inflate methods
 * inflate the layout and then call bind, which can also be used on a root inflated elsewhere. bind
 * looks up eleven child views in a fixed order, stops at the first id it cannot find and reports
 * that id by resource name; the instance is built only when all are present. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.elvivan.picedit.databinding;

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

import com.elvivan.picedit.R;

public final class ActivityPicEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auto;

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
  public final TextView takePhoto;

  @NonNull
  public final ConstraintLayout topSelectView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only path to an instance runs through bind's successful lookups.
   */
  private ActivityPicEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auto,
      @NonNull ConstraintLayout bottomView, @NonNull TextView imageNum, @NonNull ImageView leftBtn,
      @NonNull TextView nextStep, @NonNull ImageView rightBtn, @NonNull TextView takePhoto,
      @NonNull ConstraintLayout topSelectView, @NonNull TextView turnLeft,
      @NonNull TextView turnRight, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.auto = auto;
    this.bottomView = bottomView;
    this.imageNum = imageNum;
    this.leftBtn = leftBtn;
    this.nextStep = nextStep;
    this.rightBtn = rightBtn;
    this.takePhoto = takePhoto;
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
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, no layout params from one, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot fixed at false; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_pic_edit, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails on addView, so the two
      // arguments must agree.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    // Any break leaves the block before the return and lands on the error path; falling out of the
    // block is impossible because it ends in a return.
    missingId: {
      id = R.id.auto;
      // Returns null when no descendant of rootView has this id; the null check below turns that
      // into a jump to the error path.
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

      // The id is takephoto while the field is takePhoto; this line alone pairs them, so a rename
      // on either side must keep the two in step.
      id = R.id.takephoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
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

      // The cast is the last check: a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ActivityPicEditBinding((ConstraintLayout) rootView, auto, bottomView, imageNum,
          leftBtn, nextStep, rightBtn, takePhoto, topSelectView, turnLeft, turnRight, viewPager);
    }
    // id holds whichever lookup failed first; for example, a layout lacking both turn_left and
    // turn_right reports only turn_left, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
