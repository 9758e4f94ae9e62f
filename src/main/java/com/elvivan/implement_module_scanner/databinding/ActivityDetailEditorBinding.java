/*
 * Inflates the detail-editor layout, or wraps an existing root, and exposes its scroll view, photo
 * view and rich editor as final typed fields. bind looks up the three IDs in order and builds the
 * binding only when all of them exist, otherwise it throws naming the first missing one. The
 * layout root here is a LinearLayout.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.RichEditor;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Binding for activity_detail_editor.
 */
public final class ActivityDetailEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PhotoView photoView;

  /**
   * The module's own RichEditor widget, found under R.id.rich_editor.
   */
  @NonNull
  public final RichEditor richEditor;

  private ActivityDetailEditorBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull PhotoView photoView, @NonNull RichEditor richEditor) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.photoView = photoView;
    this.richEditor = richEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind to cast.
    View root = inflater.inflate(R.layout.activity_detail_editor, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDetailEditorBinding((LinearLayout) rootView, scrollView, photoView, richEditor);
    }
    // For example, if scroll_view exists but photo_view does not, the message ends with the
    // package name followed by ":id/photo_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
