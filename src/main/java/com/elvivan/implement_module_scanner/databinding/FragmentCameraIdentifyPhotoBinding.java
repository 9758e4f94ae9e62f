/*
 * Binds fragment_camera_identify_photo. bind looks up btn_detail, recycler_view_ident and
 * view_pager2_ident beneath the ConstraintLayout root, in that order. It returns a binding holding
 * all three, or throws an error naming the first one not found. inflate creates the tree from the
 * layout and defers to bind.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/** Binding for fragment_camera_identify_photo. */
public final class FragmentCameraIdentifyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final RecyclerView recyclerViewIdent;

  /**
   * A ViewPager2; this class only stores the reference and sets no adapter.
   */
  @NonNull
  public final ViewPager2 viewPager2Ident;

  private FragmentCameraIdentifyPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDetail, @NonNull RecyclerView recyclerViewIdent, @NonNull ViewPager2 viewPager2Ident) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.recyclerViewIdent = recyclerViewIdent;
    this.viewPager2Ident = viewPager2Ident;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraIdentifyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraIdentifyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching to parent, which
    // must then be non-null, happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_camera_identify_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraIdentifyPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // If btn_detail exists but recycler_view_ident does not, id stays R.id.recycler_view_ident
      // and view_pager2_ident is never searched.
      id = R.id.recycler_view_ident;
      RecyclerView recyclerViewIdent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIdent == null) {
        break missingId;
      }

      id = R.id.view_pager2_ident;
      ViewPager2 viewPager2Ident = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Ident == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new FragmentCameraIdentifyPhotoBinding((ConstraintLayout) rootView, btnDetail, recyclerViewIdent, viewPager2Ident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
