/*
 * Binds the activity_effect_entrance layout, exposing two AppCompatImageViews, a ConstraintLayout
 * and a ViewPager2 as final fields. The members are declared in an unusual order, but the flow
 * matches the other bindings: inflate creates the view tree, bind resolves the four children in a
 * fixed order, and the private constructor stores them. A missing child ends in a
 * NullPointerException that names it.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

public final class ActivityEffectEntranceBinding implements ViewBinding {
  /**
   * Returns the ConstraintLayout the constructor received from bind.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEffectEntranceBinding bind(@NonNull View view) {
    // missingId is assigned only in the failing branches; Java's definite-assignment rules still
    // accept the read after the block, because the block can only be left by a break that follows
    // an assignment, and the other path returns.
    int missingId;
    lookup: {
      AppCompatImageView tabEffectAvatar = ViewBindings.findChildViewById(view, R.id.tab_effect_avatar);
      if (tabEffectAvatar == null) {
        missingId = R.id.tab_effect_avatar;
        break lookup;
      }
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(view, R.id.title_layout);
      if (titleLayout == null) {
        missingId = R.id.title_layout;
        break lookup;
      }
      AppCompatImageView titleLayoutImage = ViewBindings.findChildViewById(view, R.id.title_layout_image);
      if (titleLayoutImage == null) {
        missingId = R.id.title_layout_image;
        break lookup;
      }
      // The id view_pager2 is stored in the field viewPager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager2);
      if (viewPager == null) {
        missingId = R.id.view_pager2;
        break lookup;
      }
      // The root must be a ConstraintLayout for this cast; any other outer element throws
      // ClassCastException.
      return new ActivityEffectEntranceBinding((ConstraintLayout) view, tabEffectAvatar, titleLayout,
          titleLayoutImage, viewPager);
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  private final ConstraintLayout root;

  private ActivityEffectEntranceBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView tabEffectAvatar, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatImageView titleLayoutImage, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabEffectAvatar = tabEffectAvatar;
    this.titleLayout = titleLayout;
    this.titleLayoutImage = titleLayoutImage;
    this.viewPager = viewPager;
  }

  @NonNull
  public final AppCompatImageView tabEffectAvatar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleLayoutImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static ActivityEffectEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_effect_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
