/*
 * Binds the views of the activity_mutiple_edit layout to typed final fields, so callers reach each
 * child without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up fourteen child views by id in a fixed order and builds an instance only when every one is
 * found. Otherwise it throws with the resource name of the first id that was missing. The root
 * must be a ConstraintLayout, because bind casts it.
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

import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.elvivan.picedit.R;

public final class ActivityMutipleEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, and
   * every public field below sits beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView changePhoto;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final ImageView rightBtn;

  /**
   * DashTextView comes from the scanner module's widget package, so this layout depends on that
   * module being on the classpath.
   */
  @NonNull
  public final DashTextView title;

  @NonNull
  public final ConstraintLayout topSelectView;

  /**
   * Typed as plain View, so bind accepts any widget that carries the top_view id.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityMutipleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull TextView changePhoto, @NonNull TextView crop,
      @NonNull TextView filter, @NonNull TextView imageNum, @NonNull ImageView ivBack,
      @NonNull ImageView leftBtn, @NonNull TextView nextStep, @NonNull ImageView rightBtn,
      @NonNull DashTextView title, @NonNull ConstraintLayout topSelectView, @NonNull View topView,
      @NonNull TextView turnLeft, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.changePhoto = changePhoto;
    this.crop = crop;
    this.filter = filter;
    this.imageNum = imageNum;
    this.ivBack = ivBack;
    this.leftBtn = leftBtn;
    this.nextStep = nextStep;
    this.rightBtn = rightBtn;
    this.title = title;
    this.topSelectView = topSelectView;
    this.topView = topView;
    this.turnLeft = turnLeft;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutipleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutipleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and gives parent only so the inflater can build matching
    // layout params; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_mutiple_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a lookup fails the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMutipleEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    // The labelled block lets any failed lookup break past the return to the error path below;
    // only when all fourteen lookups succeed does control reach the constructor call.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view there has the id.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.change_photo;
      TextView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.title;
      // The result is assigned to a DashTextView, so a view with this id but of another class
      // fails here with ClassCastException instead of taking the null path.
      DashTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_selectview;
      ConstraintLayout topSelectView = ViewBindings.findChildViewById(rootView, id);
      if (topSelectView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.turn_left;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups have passed.
      return new ActivityMutipleEditBinding((ConstraintLayout) rootView, bottomView, changePhoto,
          crop, filter, imageNum, ivBack, leftBtn, nextStep, rightBtn, title, topSelectView, topView,
          turnLeft, viewPager);
    }
    // Example: if bottom_view and change_photo are found but crop is not, id still holds
    // R.id.crop, and getResourceName turns it into the package:id/crop form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null binding, so callers never receive
    // a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
