/*
 * Binds item_fragment_home_tools, a ConstraintLayout holding an icon image and a name label, and
 * exposes the root both through getRoot and as the public itemLayout field. inflate passes the new
 * root to bind, which finds the two children by id and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ItemFragmentHomeToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView nameText;

  private ItemFragmentHomeToolsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView toolIcon,
      @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.itemLayout = itemLayout;
    this.toolIcon = toolIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, when asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHomeToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // The ids image and tv_name are also used by the inner material tools item; each lookup
      // resolves only within the tree under rootView.
      id = R.id.image;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemFragmentHomeToolsBinding((ConstraintLayout) rootView, itemLayout, toolIcon,
          nameText);
    }
    // The resource name, for example one ending in id/tv_name, tells which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
