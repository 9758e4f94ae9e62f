/*
 * Holds typed references into R.layout.fragment_home_scanner_theme2. This layout's root
 * ConstraintLayout contains an ad container and eight AppCompatImageViews. The two inflate
 * overloads produce the tree and delegate to bind. bind checks the nine children in a fixed order
 * and stops at the first one that is absent. A binding returned from either path therefore has no
 * null fields, and getRoot gives the tree to attach or return as content.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/**
 * Every field is final and assigned once, so swapping in a different layout means creating a new
 * binding through inflate or bind.
 */
public final class FragmentHomeScannerTheme2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adContainerView is typed as LinearLayoutCompat, and the view with that id must be that class
   * or a subclass. The binding puts nothing into it.
   */
  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final AppCompatImageView imgArea;

  @NonNull
  public final AppCompatImageView imgCountHeight;

  @NonNull
  public final AppCompatImageView imgCountNum;

  @NonNull
  public final AppCompatImageView imgDistance;

  @NonNull
  public final AppCompatImageView imgIdentify;

  @NonNull
  public final AppCompatImageView imgScan;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final AppCompatImageView imgVip;

  /**
   * Arguments are stored as given; the constructor does not verify they belong to rootView, which
   * bind ensures by finding each one there.
   */
  public FragmentHomeScannerTheme2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull AppCompatImageView imgArea,
      @NonNull AppCompatImageView imgCountHeight, @NonNull AppCompatImageView imgCountNum,
      @NonNull AppCompatImageView imgDistance, @NonNull AppCompatImageView imgIdentify,
      @NonNull AppCompatImageView imgScan, @NonNull AppCompatImageView imgTitle,
      @NonNull AppCompatImageView imgVip) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.imgArea = imgArea;
    this.imgCountHeight = imgCountHeight;
    this.imgCountNum = imgCountNum;
    this.imgDistance = imgDistance;
    this.imgIdentify = imgIdentify;
    this.imgScan = imgScan;
    this.imgTitle = imgTitle;
    this.imgVip = imgVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScannerTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent and no attach, the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScannerTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false inside the inflater so that attaching is done below, only when
    // asked for. When attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_home_scanner_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScannerTheme2Binding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    // Lookups run in field order; the first null ends the block early and control passes to the
    // exception below.
    missingId: {
      id = R.id.ad_container_view;
      // findChildViewById looks among rootView's children for the id and returns null when the
      // layout lacks it.
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.img_area;
      // Example: if img_area is missing, ad_container_view was already found, id now holds
      // R.id.img_area, and the break reports img_area.
      AppCompatImageView imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_count_height;
      AppCompatImageView imgCountHeight = ViewBindings.findChildViewById(rootView, id);
      if (imgCountHeight == null) {
        break missingId;
      }

      id = R.id.img_count_num;
      AppCompatImageView imgCountNum = ViewBindings.findChildViewById(rootView, id);
      if (imgCountNum == null) {
        break missingId;
      }

      id = R.id.img_distance;
      AppCompatImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgDistance == null) {
        break missingId;
      }

      id = R.id.img_identify;
      AppCompatImageView imgIdentify = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentify == null) {
        break missingId;
      }

      id = R.id.img_scan;
      AppCompatImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.img_vip;
      AppCompatImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      // This cast assumes the inflated root is a ConstraintLayout; another root class fails here
      // with ClassCastException even though all nine children were found.
      return new FragmentHomeScannerTheme2Binding((ConstraintLayout) rootView, adContainerView,
          imgArea, imgCountHeight, imgCountNum, imgDistance, imgIdentify, imgScan, imgTitle,
          imgVip);
    }
    // getResourceName turns the int id into a readable package:id/name string, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
