/*
 * Wraps the pop_import_pdf layout in typed fields: a file-name TextView and seven plain Views
 * under a ConstraintLayout root. It carries the same four ids as the excel and word import popups,
 * plus image_view, other_view, scan_view and word_view. inflate hands the tree to bind, which
 * resolves the eight ids in order and throws for the first missing one, so a returned binding
 * holds no null view.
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
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for pop_import_pdf.
 */
public final class PopImportPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final View closeView;

  @NonNull
  public final View imagePdfOnly;

  /**
   * Typed as View, like the other six non-text children, so widget methods need a cast.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final View importView;

  @NonNull
  public final View otherView;

  @NonNull
  public final View scanView;

  @NonNull
  public final View wordView;

  private PopImportPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileNameText, @NonNull View closeView, @NonNull View imagePdfOnly, @NonNull View imageView, @NonNull View importView, @NonNull View otherView, @NonNull View scanView, @NonNull View wordView) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.closeView = closeView;
    this.imagePdfOnly = imagePdfOnly;
    this.imageView = imageView;
    this.importView = importView;
    this.otherView = otherView;
    this.scanView = scanView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_import_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImportPdfBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. With both scan_view and word_view missing, the break
    // happens at scan_view and only it is named.
    missingId: {
      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.image_pdf_only;
      View imagePdfOnly = ViewBindings.findChildViewById(rootView, id);
      if (imagePdfOnly == null) {
        break missingId;
      }

      id = R.id.image_view;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.import_view;
      View importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
        break missingId;
      }

      id = R.id.other_view;
      View otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      View scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.word_view;
      View wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a root of another type throws ClassCastException after all
      // eight lookups pass.
      return new PopImportPdfBinding((ConstraintLayout) rootView, fileNameText, closeView, imagePdfOnly, imageView, importView, otherView, scanView, wordView);
    }
    // Turns the failing integer id into its resource name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
