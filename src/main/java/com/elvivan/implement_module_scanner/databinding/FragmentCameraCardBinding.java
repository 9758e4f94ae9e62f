/*
 * Holds the eleven child views of fragment_camera_card, typed with fully qualified class names,
 * together with the ConstraintLayout root, so callers use the views without repeated id lookups.
 * inflate turns the layout resource into a view tree and always passes it to bind. bind checks the
 * eleven ids in declaration order and constructs the binding only when each one is found. The
 * first absent id ends the search and is reported in a NullPointerException. The root must be a
 * ConstraintLayout, since bind casts it.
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

/** Binding of layout/fragment_camera_card.xml. */
public final class FragmentCameraCardBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView guochangCenterImage;
  @NonNull
  public final android.widget.TextView scanIdentifyText;
  /**
   * hintView and constraintCover are nested ConstraintLayouts found beneath the root, separate
   * from rootView itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hintView;
  /**
   * Typed as the module's own CameraGuideView. If the view with the guide_view id has a different
   * class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final com.elvivan.implement_module_scanner.widget.CameraGuideView guideView;
  /**
   * viewCoverBlack and recyclerViewBg are plain View fields, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final android.view.View viewCoverBlack;
  @NonNull
  public final android.view.View recyclerViewBg;
  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView licenseRecyclerView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintCover;
  @NonNull
  public final android.widget.ImageView licenseFocusImage;
  @NonNull
  public final android.widget.TextView licenseFocusText;
  @NonNull
  public final android.widget.TextView licenseFocusModeRetake;

  private FragmentCameraCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView guochangCenterImage, @NonNull android.widget.TextView scanIdentifyText, @NonNull androidx.constraintlayout.widget.ConstraintLayout hintView, @NonNull com.elvivan.implement_module_scanner.widget.CameraGuideView guideView, @NonNull android.view.View viewCoverBlack, @NonNull android.view.View recyclerViewBg, @NonNull androidx.recyclerview.widget.RecyclerView licenseRecyclerView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintCover, @NonNull android.widget.ImageView licenseFocusImage, @NonNull android.widget.TextView licenseFocusText, @NonNull android.widget.TextView licenseFocusModeRetake) {
    this.rootView = rootView;
    this.guochangCenterImage = guochangCenterImage;
    this.scanIdentifyText = scanIdentifyText;
    this.hintView = hintView;
    this.guideView = guideView;
    this.viewCoverBlack = viewCoverBlack;
    this.recyclerViewBg = recyclerViewBg;
    this.licenseRecyclerView = licenseRecyclerView;
    this.constraintCover = constraintCover;
    this.licenseFocusImage = licenseFocusImage;
    this.licenseFocusText = licenseFocusText;
    this.licenseFocusModeRetake = licenseFocusModeRetake;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, while parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_camera_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCardBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the exception after the block names the one that failed.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      id = R.id.guochang_center_image;
      androidx.appcompat.widget.AppCompatImageView guochangCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterImage == null) {
        break missingId;
      }
      id = R.id.scan_identify_text;
      android.widget.TextView scanIdentifyText = ViewBindings.findChildViewById(rootView, id);
      if (scanIdentifyText == null) {
        break missingId;
      }
      id = R.id.hint_view;
      androidx.constraintlayout.widget.ConstraintLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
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
      // Example: with the first six ids found and license_recycler_view missing, id is left as
      // R.id.license_recycler_view. The last four ids are not searched, and the message names
      // license_recycler_view.
      id = R.id.license_recycler_view;
      androidx.recyclerview.widget.RecyclerView licenseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (licenseRecyclerView == null) {
        break missingId;
      }
      id = R.id.constraint_cover;
      androidx.constraintlayout.widget.ConstraintLayout constraintCover = ViewBindings.findChildViewById(rootView, id);
      if (constraintCover == null) {
        break missingId;
      }
      id = R.id.license_focus_image;
      android.widget.ImageView licenseFocusImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusImage == null) {
        break missingId;
      }
      id = R.id.license_focus_text;
      android.widget.TextView licenseFocusText = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusText == null) {
        break missingId;
      }
      id = R.id.license_focus_mode_retake;
      android.widget.TextView licenseFocusModeRetake = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeRetake == null) {
        break missingId;
      }
      // The cast succeeds only if rootView is a ConstraintLayout. Otherwise it throws
      // ClassCastException, not the missing-view error.
      return new FragmentCameraCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, guochangCenterImage, scanIdentifyText, hintView, guideView, viewCoverBlack, recyclerViewBg, licenseRecyclerView, constraintCover, licenseFocusImage, licenseFocusText, licenseFocusModeRetake);
    }
    // Resolves the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
