/*
 * Gives typed access to the seven required child views of the document change layout, built in one
 * pass by bind. The inflate overloads create the view tree and then delegate to bind. Since the
 * constructor is private, every instance passes through the same lookups and null checks. Lookups
 * run in a fixed order, and the first absent ID ends binding with a NullPointerException that
 * names it.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_document_change.
 */
public final class ActivityDocumentChangeBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final AppCompatImageView imgChangeType;

  @NonNull
  public final TextView txtRedPoint;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final TextView txtWx;

  @NonNull
  public final TextView txtOtherApp;

  /**
   * Receives views that bind has already null-checked. No other code can construct this class.
   */
  private ActivityDocumentChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull AppCompatImageView imgChangeType, @NonNull TextView txtRedPoint, @NonNull AppCompatImageView imgBack, @NonNull TextView txtFinish, @NonNull TextView txtWx, @NonNull TextView txtOtherApp) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.imgChangeType = imgChangeType;
    this.txtRedPoint = txtRedPoint;
    this.imgBack = imgBack;
    this.txtFinish = txtFinish;
    this.txtWx = txtWx;
    this.txtOtherApp = txtOtherApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActivityDocumentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null or the addView call throws.
   */
  @NonNull
  public static ActivityDocumentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root LayoutParams suited to parent
    // without adding it yet. It also makes inflate return the new root instead of parent.
    View root = inflater.inflate(R.layout.activity_document_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentChangeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // with id left at the failing ID.
    missingId: {
      id = R.id.view_pager2;
      // findChildViewById returns null when rootView is not a ViewGroup, because only its children
      // are searched. In that case this first lookup fails and view_pager2 is the ID reported.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.img_change_type;
      AppCompatImageView imgChangeType = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeType == null) {
        break missingId;
      }

      id = R.id.txt_red_point;
      TextView txtRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRedPoint == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_finish;
      TextView txtFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txt_wx;
      TextView txtWx = ViewBindings.findChildViewById(rootView, id);
      if (txtWx == null) {
        break missingId;
      }

      id = R.id.txt_other_app;
      TextView txtOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherApp == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. The cast fails with ClassCastException for
      // any root that is not a ConstraintLayout.
      return new ActivityDocumentChangeBinding((ConstraintLayout) rootView, viewPager2, imgChangeType, txtRedPoint, imgBack, txtFinish, txtWx, txtOtherApp);
    }
    // Converts the failing ID to its full resource name for the message. For example, a tree
    // lacking txt_wx produces a message ending in id/txt_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
