/*
 * Binds activity_reloading_making, whose root is a LinearLayout, and exposes four of its children:
 * two ImageViews and two TextViews. The inflate overloads create the tree and hand its root to
 * bind. bind resolves page_finish, thumb_image, progress_num and error_message in that order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * Binding for activity_reloading_making, the making screen (video face swap and AI picture). Every field is looked up once in bind and is never null.
 */
public final class ActivityReloadingMakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final android.widget.ImageView pageFinish;

  @NonNull
  public final android.widget.ImageView thumbImage;

  @NonNull
  public final android.widget.TextView progressNum;

  @NonNull
  public final android.widget.TextView errorMessage;

  /**
   * Private, so instances come only from bind once all four views were found.
   */
  private ActivityReloadingMakingBinding(@NonNull LinearLayout root, @NonNull android.widget.ImageView pageFinish, @NonNull android.widget.ImageView thumbImage, @NonNull android.widget.TextView progressNum, @NonNull android.widget.TextView errorMessage) {
    this.root = root;
    this.pageFinish = pageFinish;
    this.thumbImage = thumbImage;
    this.progressNum = progressNum;
    this.errorMessage = errorMessage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReloadingMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingMakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when parent is given.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_reloading_making, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingMakingBinding bind(@NonNull View view) {
    // Set only just before each break, and a break is the only path that reaches the code after
    // the block, so it is always assigned when read below.
    int missingId;
    lookup: {
      android.widget.ImageView pageFinish = ViewBindings.findChildViewById(view, R.id.page_finish);
      if (pageFinish == null) {
        missingId = R.id.page_finish;
        break lookup;
      }
      android.widget.ImageView thumbImage = ViewBindings.findChildViewById(view, R.id.thumb_image);
      if (thumbImage == null) {
        missingId = R.id.thumb_image;
        break lookup;
      }
      android.widget.TextView progressNum = ViewBindings.findChildViewById(view, R.id.progress_num);
      if (progressNum == null) {
        missingId = R.id.progress_num;
        break lookup;
      }
      android.widget.TextView errorMessage = ViewBindings.findChildViewById(view, R.id.error_message);
      if (errorMessage == null) {
        missingId = R.id.error_message;
        break lookup;
      }
      // All four views were found. The passed view must itself be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityReloadingMakingBinding((LinearLayout) view, pageFinish, thumbImage, progressNum, errorMessage);
    }
    // getResourceName maps the missing numeric id to its resource name for the exception text.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
