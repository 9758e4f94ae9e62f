/*
 * Exposes seven views of the fragment_camera_homework layout through final fields beside the root.
 * Among them are a ConstraintLayout Group, a RecyclerView and a nested ConstraintLayout. Each
 * instance comes from bind, called directly or through inflate. bind resolves the ids beneath the
 * root in declaration order and either builds the binding or throws an error naming the first
 * missing id.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/fragment_camera_homework.xml. */
public final class FragmentCameraHomeworkBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group signleOrMultipeGourp;
  @NonNull
  public final com.elvivan.implement_module_scanner.widget.CameraGuideView guideView;
  /**
   * Plain View field, as is recyclerViewBg, so only View methods are usable without a cast.
   */
  @NonNull
  public final android.view.View viewCoverBlack;
  @NonNull
  public final android.view.View recyclerViewBg;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView licenseRecyclerView;
  @NonNull
  public final android.widget.TextView licenseFocusModeTitle;
  /**
   * A ConstraintLayout beneath the root, distinct from rootView.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homeworkLayout;

  private FragmentCameraHomeworkBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.Group signleOrMultipeGourp, @NonNull com.elvivan.implement_module_scanner.widget.CameraGuideView guideView, @NonNull android.view.View viewCoverBlack, @NonNull android.view.View recyclerViewBg, @NonNull androidx.recyclerview.widget.RecyclerView licenseRecyclerView, @NonNull android.widget.TextView licenseFocusModeTitle, @NonNull androidx.constraintlayout.widget.ConstraintLayout homeworkLayout) {
    this.rootView = rootView;
    this.signleOrMultipeGourp = signleOrMultipeGourp;
    this.guideView = guideView;
    this.viewCoverBlack = viewCoverBlack;
    this.recyclerViewBg = recyclerViewBg;
    this.licenseRecyclerView = licenseRecyclerView;
    this.licenseFocusModeTitle = licenseFocusModeTitle;
    this.homeworkLayout = homeworkLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false makes inflate return the
    // new root for bind.
    View root = inflater.inflate(R.layout.fragment_camera_homework, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraHomeworkBinding bind(@NonNull View rootView) {
    // Holds the last id searched; after a break it identifies the missing view.
    int id;
    // Leaving the block by break bypasses the return and reaches the throw.
    missingId: {
      id = R.id.signle_or_multipe_gourp;
      androidx.constraintlayout.widget.Group signleOrMultipeGourp = ViewBindings.findChildViewById(rootView, id);
      if (signleOrMultipeGourp == null) {
        break missingId;
      }
      id = R.id.guide_view;
      com.elvivan.implement_module_scanner.widget.CameraGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }
      id = R.id.view_cover_black;
      android.view.View viewCoverBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverBlack == null) {
        break missingId;
      }
      id = R.id.recycler_view_bg;
      android.view.View recyclerViewBg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBg == null) {
        break missingId;
      }
      id = R.id.license_recycler_view;
      androidx.recyclerview.widget.RecyclerView licenseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (licenseRecyclerView == null) {
        break missingId;
      }
      // Example: if the first five views exist but license_focus_mode_title does not, id is
      // R.id.license_focus_mode_title. homework_layout is never checked, and
      // license_focus_mode_title appears in the message.
      id = R.id.license_focus_mode_title;
      android.widget.TextView licenseFocusModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeTitle == null) {
        break missingId;
      }
      id = R.id.homework_layout;
      androidx.constraintlayout.widget.ConstraintLayout homeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLayout == null) {
        break missingId;
      }
      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCameraHomeworkBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, signleOrMultipeGourp, guideView, viewCoverBlack, recyclerViewBg, licenseRecyclerView, licenseFocusModeTitle, homeworkLayout);
    }
    // Maps the int id to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
