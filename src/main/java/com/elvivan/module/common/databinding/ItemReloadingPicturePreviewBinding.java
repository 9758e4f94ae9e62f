/*
 * Inflates or wraps the reloading picture preview item layout and exposes a FrameLayout root plus
 * seven child views: an image, a title row with its text and an image view, a RecyclerView and two
 * controls. Both inflate overloads end in bind, which checks the seven ids in field order and
 * throws naming the first one absent. Several fields are bound to ids whose names differ from the
 * field names, so a search by field name will not find the layout ids.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.item_reloading_picture_preview that its callers use.
 */
public final class ItemReloadingPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemImageView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final AppCompatImageView videoCollection;

  /**
   * Bound to R.id.user_avatar_recycler_view rather than an id named after the field.
   */
  @NonNull
  public final RecyclerView userFaceRecyclerView;

  /**
   * Bound to R.id.iv_add.
   */
  @NonNull
  public final AppCompatImageView addButton;

  /**
   * Bound to R.id.start_change_face and typed as a TextView.
   */
  @NonNull
  public final TextView changeFaceButton;

  /**
   * Private, so bind is the only caller and passes every view only after its lookup returned
   * non-null.
   */
  private ItemReloadingPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemImageView,
      @NonNull LinearLayout titleLayout,
      @NonNull TextView videoTitle,
      @NonNull AppCompatImageView videoCollection,
      @NonNull RecyclerView userFaceRecyclerView,
      @NonNull AppCompatImageView addButton,
      @NonNull TextView changeFaceButton) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.titleLayout = titleLayout;
    this.videoTitle = videoTitle;
    this.videoCollection = videoCollection;
    this.userFaceRecyclerView = userFaceRecyclerView;
    this.addButton = addButton;
    this.changeFaceButton = changeFaceButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadingPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadingPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params; the optional attach
    // follows, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_reloading_picture_preview, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadingPicturePreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Order here is item_image_view, title_layout, video_title, video_collection,
    // user_avatar_recycler_view, iv_add, start_change_face; with both title_layout and iv_add
    // absent, the exception names title_layout.
    missingId: {
      id = R.id.item_image_view;
      AppCompatImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_collection;
      AppCompatImageView videoCollection = ViewBindings.findChildViewById(rootView, id);
      if (videoCollection == null) {
        break missingId;
      }

      id = R.id.user_avatar_recycler_view;
      RecyclerView userFaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userFaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.start_change_face;
      TextView changeFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeFaceButton == null) {
        break missingId;
      }


      // Reached only after all seven lookups succeed; the root must be a FrameLayout for the cast.
      return new ItemReloadingPicturePreviewBinding((FrameLayout) rootView, itemImageView, titleLayout, videoTitle, videoCollection, userFaceRecyclerView, addButton, changeFaceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
