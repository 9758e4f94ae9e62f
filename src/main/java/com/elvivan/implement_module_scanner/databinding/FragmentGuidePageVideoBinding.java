/*
 * Wraps the view tree inflated from R.layout.fragment_guide_page_video and holds references to its
 * root ConstraintLayout and six child views: a VideoView, an image, and four text views. Both
 * inflate overloads build the tree and pass it to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first child it could not find. After that, callers
 * reach the views through the public fields and getRoot.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.lib_common_new.widget.video.VideoView;

/**
 * All fields are final and are set once in the constructor, so a binding stays tied to the one
 * tree it was built from.
 */
public final class FragmentGuidePageVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView experlenceImmediately;

  @NonNull
  public final AppCompatImageView guideTitleImage;

  @NonNull
  public final AppCompatTextView nextStep;

  @NonNull
  public final AppCompatTextView skipGuide;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * This constructor only stores references and checks nothing; bind is the path that first
   * confirms every view exists.
   */
  public FragmentGuidePageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView experlenceImmediately,
      @NonNull AppCompatImageView guideTitleImage, @NonNull AppCompatTextView nextStep,
      @NonNull AppCompatTextView skipGuide, @NonNull TextView tvNone,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.experlenceImmediately = experlenceImmediately;
    this.guideTitleImage = guideTitleImage;
    this.nextStep = nextStep;
    this.skipGuide = skipGuide;
    this.tvNone = tvNone;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML have no container to build
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach is false, so the parent can supply layout params
    // while the caller still decides whether to add the view; attachToParent true requires a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_guide_page_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePageVideoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    // Each successful lookup falls through to the next. A null breaks out of this labeled block,
    // which skips the return and reaches the throw.
    missingId: {
      id = R.id.experlence_immediately;
      // findChildViewById searches the children of rootView for the id; null means the inflated
      // layout has no such view.
      AppCompatTextView experlenceImmediately = ViewBindings.findChildViewById(rootView, id);
      if (experlenceImmediately == null) {
        break missingId;
      }

      id = R.id.guide_title_image;
      AppCompatImageView guideTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImage == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.skip_guide;
      AppCompatTextView skipGuide = ViewBindings.findChildViewById(rootView, id);
      if (skipGuide == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new FragmentGuidePageVideoBinding((ConstraintLayout) rootView, experlenceImmediately,
          guideTitleImage, nextStep, skipGuide, tvNone, videoPlayer);
    }
    // Example: if next_step is absent, the first two lookups succeed and id is R.id.next_step, so
    // getResourceName gives a name of the form package:id/next_step for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
