/*
 * Maps the fragment_camera_count layout onto eight typed fields plus its ConstraintLayout root.
 * inflate creates the view tree and hands it to bind. bind searches for each id beneath the root
 * in declaration order and stops at the first absent one, throwing with its resource name.
 * Otherwise it passes every found view to the private constructor. The fields are final, so a
 * binding keeps referring to the views of the tree it was bound to.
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

/** Binding of layout/fragment_camera_count.xml. */
public final class FragmentCameraCountBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView guochangCenterImage;
  @NonNull
  public final android.widget.TextView scanCountText;
  /**
   * A nested ConstraintLayout found under the root, not the root itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout countHintView;
  /**
   * If this class does not match the view actually at guide_view, the mismatch surfaces as
   * ClassCastException inside bind.
   */
  @NonNull
  public final com.elvivan.implement_module_scanner.widget.CameraGuideView guideView;
  @NonNull
  public final android.view.View viewCoverBlack;
  /**
   * countText and countText2 are looked up from separate ids, count_text first and then
   * count_text2.
   */
  @NonNull
  public final android.widget.TextView countText;
  @NonNull
  public final android.widget.TextView countText2;
  /**
   * Only the reference is held; no adapter or layout manager is attached here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shiliRecycler;

  private FragmentCameraCountBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView guochangCenterImage, @NonNull android.widget.TextView scanCountText, @NonNull androidx.constraintlayout.widget.ConstraintLayout countHintView, @NonNull com.elvivan.implement_module_scanner.widget.CameraGuideView guideView, @NonNull android.view.View viewCoverBlack, @NonNull android.widget.TextView countText, @NonNull android.widget.TextView countText2, @NonNull androidx.recyclerview.widget.RecyclerView shiliRecycler) {
    this.rootView = rootView;
    this.guochangCenterImage = guochangCenterImage;
    this.scanCountText = scanCountText;
    this.countHintView = countHintView;
    this.guideView = guideView;
    this.viewCoverBlack = viewCoverBlack;
    this.countText = countText;
    this.countText2 = countText2;
    this.shiliRecycler = shiliRecycler;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false. Layout params can then come from parent while the
    // returned view is the new root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_camera_count, parent, false);
    // Happens only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCountBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.guochang_center_image;
      androidx.appcompat.widget.AppCompatImageView guochangCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterImage == null) {
        break missingId;
      }
      id = R.id.scan_count_text;
      android.widget.TextView scanCountText = ViewBindings.findChildViewById(rootView, id);
      if (scanCountText == null) {
        break missingId;
      }
      id = R.id.count_hint_view;
      androidx.constraintlayout.widget.ConstraintLayout countHintView = ViewBindings.findChildViewById(rootView, id);
      if (countHintView == null) {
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
      id = R.id.count_text;
      android.widget.TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // Example: if count_text is found but count_text2 is not, id is R.id.count_text2.
      // shili_recycler is never searched, and the exception names count_text2.
      id = R.id.count_text2;
      android.widget.TextView countText2 = ViewBindings.findChildViewById(rootView, id);
      if (countText2 == null) {
        break missingId;
      }
      id = R.id.shili_recycler;
      androidx.recyclerview.widget.RecyclerView shiliRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shiliRecycler == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new FragmentCameraCountBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, guochangCenterImage, scanCountText, countHintView, guideView, viewCoverBlack, countText, countText2, shiliRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
