/*
 * Wraps the skeleton home layout so its root ConstraintLayout and twelve placeholder views can be
 * reached as typed fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every placeholder by id and builds the binding only when all twelve are found. If
 * any one is missing, it throws a NullPointerException naming that resource, so a half-filled
 * binding is never returned.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

/**
 * The type Cs skeleton fragment home binding.
 */
public final class CsSkeletonFragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so adding it to a container shows every placeholder with it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View skeletonView1;

  @NonNull
  public final View skeletonView10;

  @NonNull
  public final View skeletonView11;

  @NonNull
  public final View skeletonView12;

  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  @NonNull
  public final View skeletonView4;

  @NonNull
  public final View skeletonView5;

  @NonNull
  public final View skeletonView6;

  @NonNull
  public final View skeletonView7;

  @NonNull
  public final View skeletonView8;

  @NonNull
  public final View skeletonView9;

  /**
   * Parameters follow the field names in text order (1, 10, 11, 12, then 2 through 9), not numeric
   * order. A caller constructing this directly must pass the views in that same sequence.
   */
  public CsSkeletonFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonView1, @NonNull View skeletonView10, @NonNull View skeletonView11,
      @NonNull View skeletonView12, @NonNull View skeletonView2, @NonNull View skeletonView3,
      @NonNull View skeletonView4, @NonNull View skeletonView5, @NonNull View skeletonView6,
      @NonNull View skeletonView7, @NonNull View skeletonView8, @NonNull View skeletonView9) {
    this.rootView = rootView;
    this.skeletonView1 = skeletonView1;
    this.skeletonView10 = skeletonView10;
    this.skeletonView11 = skeletonView11;
    this.skeletonView12 = skeletonView12;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
    this.skeletonView5 = skeletonView5;
    this.skeletonView6 = skeletonView6;
    this.skeletonView7 = skeletonView7;
    this.skeletonView8 = skeletonView8;
    this.skeletonView9 = skeletonView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cs skeleton fragment home binding.
   *
   * @param inflater the inflater
   * @return the cs skeleton fragment home binding
   */
  @NonNull
  public static CsSkeletonFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs skeleton fragment home binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs skeleton fragment home binding
   */
  @NonNull
  public static CsSkeletonFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters, and the returned view is the layout root rather than the parent, which
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.cs_skeleton_fragment_home, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs skeleton fragment home binding.
   *
   * @param rootView the root view
   * @return the cs skeleton fragment home binding
   */
  @NonNull
  public static CsSkeletonFragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that, after a break, the message below names exactly the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. A full pass instead
    // returns from inside it.
    missingId:
    {
      // Lookups run in constructor order and stop at the first gap. For example, if skeleton_view1
      // exists but skeleton_view10 does not, id ends as R.id.skeleton_view10 and the later views
      // are never searched.
      id = R.id.skeleton_view1;
      View skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = R.id.skeleton_view10;
      View skeletonView10 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView10 == null) {
        break missingId;
      }

      id = R.id.skeleton_view11;
      View skeletonView11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView11 == null) {
        break missingId;
      }

      id = R.id.skeleton_view12;
      View skeletonView12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView12 == null) {
        break missingId;
      }

      id = R.id.skeleton_view2;
      View skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.skeleton_view3;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      id = R.id.skeleton_view4;
      View skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      id = R.id.skeleton_view5;
      View skeletonView5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView5 == null) {
        break missingId;
      }

      id = R.id.skeleton_view6;
      View skeletonView6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView6 == null) {
        break missingId;
      }

      id = R.id.skeleton_view7;
      View skeletonView7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView7 == null) {
        break missingId;
      }

      id = R.id.skeleton_view8;
      View skeletonView8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView8 == null) {
        break missingId;
      }

      id = R.id.skeleton_view9;
      View skeletonView9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView9 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CsSkeletonFragmentHomeBinding((ConstraintLayout) rootView, skeletonView1,
          skeletonView10, skeletonView11, skeletonView12, skeletonView2, skeletonView3,
          skeletonView4, skeletonView5, skeletonView6, skeletonView7, skeletonView8,
          skeletonView9);
    }
    // Reached only after a break. It turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
