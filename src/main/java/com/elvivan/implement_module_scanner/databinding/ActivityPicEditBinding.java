/*
 * Gives typed, non-null access to the fourteen child views of the scanner_activity_pic_edit
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and hand the
 * root to bind. bind looks up every child by id in a fixed order and constructs the binding only
 * when all of them are found. If any child is absent, bind throws a NullPointerException naming
 * that resource, so a caller either gets a binding with every field set or no binding at all.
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

/** Binding of layout/scanner_activity_pic_edit.xml. */
public final class ActivityPicEditBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.TextView btnFinish;
  @NonNull
  public final android.widget.TextView takephoto;
  @NonNull
  public final android.widget.FrameLayout editContainer;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;
  @NonNull
  public final android.widget.LinearLayout pageSwitchLayout;
  @NonNull
  public final android.widget.TextView btnLastButton;
  @NonNull
  public final android.widget.TextView tvPageIndex;
  @NonNull
  public final android.widget.TextView btnNextButton;
  @NonNull
  public final android.widget.LinearLayout bottomLayout;
  @NonNull
  public final android.widget.TextView auto;
  @NonNull
  public final android.widget.TextView turnLeft;
  @NonNull
  public final android.widget.TextView turnRight;
  @NonNull
  public final android.widget.TextView nextStep;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor only stores the references in the final fields.
   */
  private ActivityPicEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout titleBar, @NonNull android.widget.TextView btnFinish, @NonNull android.widget.TextView takephoto, @NonNull android.widget.FrameLayout editContainer, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull android.widget.LinearLayout pageSwitchLayout, @NonNull android.widget.TextView btnLastButton, @NonNull android.widget.TextView tvPageIndex, @NonNull android.widget.TextView btnNextButton, @NonNull android.widget.LinearLayout bottomLayout, @NonNull android.widget.TextView auto, @NonNull android.widget.TextView turnLeft, @NonNull android.widget.TextView turnRight, @NonNull android.widget.TextView nextStep) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnFinish = btnFinish;
    this.takephoto = takephoto;
    this.editContainer = editContainer;
    this.viewPager = viewPager;
    this.pageSwitchLayout = pageSwitchLayout;
    this.btnLastButton = btnLastButton;
    this.tvPageIndex = tvPageIndex;
    this.btnNextButton = btnNextButton;
    this.bottomLayout = bottomLayout;
    this.auto = auto;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs. A non-null parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.scanner_activity_pic_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed check breaks to the throw after the block, and only the first missing id is
    // reported. For example, if title_bar exists but btn_finish does not, id equals
    // R.id.btn_finish at the break and the later views are never searched.
    missingId: {
      id = R.id.title_bar;
      // The result is cast to the declared type, so a view with this id but a different class
      // fails with ClassCastException instead of returning null.
      android.widget.LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.btn_finish;
      android.widget.TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }
      id = R.id.takephoto;
      android.widget.TextView takephoto = ViewBindings.findChildViewById(rootView, id);
      if (takephoto == null) {
        break missingId;
      }
      id = R.id.edit_container;
      android.widget.FrameLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }
      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.page_switch_layout;
      android.widget.LinearLayout pageSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageSwitchLayout == null) {
        break missingId;
      }
      id = R.id.btn_last_button;
      android.widget.TextView btnLastButton = ViewBindings.findChildViewById(rootView, id);
      if (btnLastButton == null) {
        break missingId;
      }
      id = R.id.tv_page_index;
      android.widget.TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }
      id = R.id.btn_next_button;
      android.widget.TextView btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.auto;
      android.widget.TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }
      id = R.id.turn_left;
      android.widget.TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }
      id = R.id.turn_right;
      android.widget.TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }
      id = R.id.next_step;
      android.widget.TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityPicEditBinding((android.widget.LinearLayout) rootView, titleBar, btnFinish, takephoto, editContainer, viewPager, pageSwitchLayout, btnLastButton, tvPageIndex, btnNextButton, bottomLayout, auto, turnLeft, turnRight, nextStep);
    }
    // getResourceName yields the package:type/entry name of id for the message, and it throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
