/*
 * Binding for the guide-page screen, under a ConstraintLayout root: a ViewPager2, an indicator
 * RecyclerView, a mask view, four text buttons (skip, next step, start learn, start use) and a
 * title image. inflate builds the view tree from cs_activity_guide_page and passes it to bind.
 * bind resolves all eight children in a fixed order and either returns a binding holding every one
 * of them or throws. As a result, no field of a returned binding is null.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_servicecenter.R;

public final class CsActivityGuidePageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final RecyclerView guideIndicator;

  /**
   * Typed as a plain View, so any view class at guide_mask satisfies the lookup.
   */
  @NonNull
  public final View guideMask;

  @NonNull
  public final AppCompatTextView skipGuidePage;

  @NonNull
  public final AppCompatTextView nextStep;

  @NonNull
  public final AppCompatTextView startLearn;

  @NonNull
  public final AppCompatTextView startUse;

  @NonNull
  public final AppCompatImageView guideTitleImage;

  /**
   * Private: instances come only from bind, after all nine views were found.
   */
  private CsActivityGuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull RecyclerView guideIndicator, @NonNull View guideMask, @NonNull AppCompatTextView skipGuidePage, @NonNull AppCompatTextView nextStep, @NonNull AppCompatTextView startLearn, @NonNull AppCompatTextView startUse, @NonNull AppCompatImageView guideTitleImage) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.guideIndicator = guideIndicator;
    this.guideMask = guideMask;
    this.skipGuidePage = skipGuidePage;
    this.nextStep = nextStep;
    this.startLearn = startLearn;
    this.startUse = startUse;
    this.guideTitleImage = guideTitleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and does not attach, so the caller places getRoot() itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_activity_guide_page, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityGuidePageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. When a break leaves the labelled block, id still holds the view
    // that failed: if next_step is absent, the message names next_step even though the first four
    // lookups succeeded.
    int id;
    missingId:
    {
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.guide_indicator;
      RecyclerView guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.guide_mask;
      View guideMask = ViewBindings.findChildViewById(rootView, id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.skip_guide_page;
      AppCompatTextView skipGuidePage = ViewBindings.findChildViewById(rootView, id);
      if (skipGuidePage == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.start_learn;
      AppCompatTextView startLearn = ViewBindings.findChildViewById(rootView, id);
      if (startLearn == null) {
        break missingId;
      }

      id = R.id.start_use;
      AppCompatTextView startUse = ViewBindings.findChildViewById(rootView, id);
      if (startUse == null) {
        break missingId;
      }

      id = R.id.guide_title_image;
      AppCompatImageView guideTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root throws
      // ClassCastException instead of the missing-id error.
      return new CsActivityGuidePageBinding((ConstraintLayout) rootView, viewPager2, guideIndicator, guideMask, skipGuidePage, nextStep, startLearn, startUse, guideTitleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
