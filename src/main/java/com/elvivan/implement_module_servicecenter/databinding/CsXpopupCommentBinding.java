/*
 * Gives typed access to the comment popup layout: a ConstraintLayout root holding an app icon, a
 * close control, comment and feedback text views and a title. The inflate overloads build the view
 * tree and pass its root to bind. bind resolves the five children by id in a fixed order and
 * constructs the binding only if every one is found; otherwise it throws, naming the first missing
 * id.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

/**
 * The type Cs xpopup comment binding.
 */
public final class CsXpopupCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at app_icon must really be an ImageFilterView, or the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageFilterView appIcon;

  @NonNull
  public final AppCompatImageView closeWindow;

  @NonNull
  public final AppCompatTextView gotoComment;

  @NonNull
  public final AppCompatTextView gotoFeedback;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments match the field order one to one, and all five children are required.
   */
  public CsXpopupCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView appIcon, @NonNull AppCompatImageView closeWindow,
      @NonNull AppCompatTextView gotoComment, @NonNull AppCompatTextView gotoFeedback,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.closeWindow = closeWindow;
    this.gotoComment = gotoComment;
    this.gotoFeedback = gotoFeedback;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cs xpopup comment binding.
   *
   * @param inflater the inflater
   * @return the cs xpopup comment binding
   */
  @NonNull
  public static CsXpopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs xpopup comment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs xpopup comment binding
   */
  @NonNull
  public static CsXpopupCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a parent, if given, only supplies layout parameters. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cs_xpopup_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs xpopup comment binding.
   *
   * @param rootView the root view
   * @return the cs xpopup comment binding
   */
  @NonNull
  public static CsXpopupCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw below, so only a full pass reaches the
    // constructor.
    missingId:
    {
      // Order decides which id is reported. If app_icon is present but close_window is absent, id
      // holds R.id.close_window at the break, and goto_comment onward are not searched.
      id = R.id.app_icon;
      ImageFilterView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.close_window;
      AppCompatImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.goto_comment;
      AppCompatTextView gotoComment = ViewBindings.findChildViewById(rootView, id);
      if (gotoComment == null) {
        break missingId;
      }

      id = R.id.goto_feedback;
      AppCompatTextView gotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (gotoFeedback == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CsXpopupCommentBinding((ConstraintLayout) rootView, appIcon, closeWindow,
          gotoComment, gotoFeedback, title);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
