/*
 * Gives typed access to the seven child views of activity_piceditor_new under its ConstraintLayout
 * root: a title bar, four TextViews and a ViewPager2. inflate creates the layout and passes it to
 * bind, which checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_piceditor_new.
 */
public final class ActivityPiceditorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView btnLastButton;

  @NonNull
  public final TextView btnNextButton;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null before it calls
   * the constructor.
   */
  private ActivityPiceditorNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar, @NonNull TextView pageIndicator, @NonNull TextView btnLastButton, @NonNull TextView btnNextButton, @NonNull TextView btnFinish, @NonNull TextView btnStart, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.pageIndicator = pageIndicator;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.btnFinish = btnFinish;
    this.btnStart = btnStart;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiceditorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiceditorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own ConstraintLayout and not
    // parent; if attachment is asked for, addView does it next.
    View root = inflater.inflate(R.layout.activity_piceditor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiceditorNewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order below. The first null breaks out with id still set to that
    // view's id, which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.btn_last_button;
      TextView btnLastButton = ViewBindings.findChildViewById(rootView, id);
      if (btnLastButton == null) {
        break missingId;
      }

      id = R.id.btn_next_button;
      TextView btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // The lookup result is cast to ViewPager2, so a view_pager2 id on some other class fails
      // with ClassCastException.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityPiceditorNewBinding((ConstraintLayout) rootView, titleBar, pageIndicator, btnLastButton, btnNextButton, btnFinish, btnStart, viewPager2);
    }
    // Builds the message from the full resource name of the missing id, for example the
    // view_pager2 entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
