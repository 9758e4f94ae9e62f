/*
 * Holds typed references into the pop_import_excel layout under a ConstraintLayout root. The
 * children are a file-name TextView and three plain Views for closing, a pdf-only image and
 * importing. inflate delegates to bind, which checks the four ids in field order and throws on the
 * first absent one.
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
 * Binding for pop_import_excel.
 */
public final class PopImportExcelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child typed as TextView, so its text can be set without a cast.
   */
  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final View closeView;

  /**
   * The ids file_name_text, close_view, image_pdf_only and import_view also appear in the word and
   * pdf import bindings. Each binding resolves them only inside its own inflated tree.
   */
  @NonNull
  public final View imagePdfOnly;

  @NonNull
  public final View importView;

  private PopImportExcelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileNameText, @NonNull View closeView, @NonNull View imagePdfOnly, @NonNull View importView) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.closeView = closeView;
    this.imagePdfOnly = imagePdfOnly;
    this.importView = importView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout parameters. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_import_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImportExcelBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.import_view;
      View importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
        break missingId;
      }

      return new PopImportExcelBinding((ConstraintLayout) rootView, fileNameText, closeView, imagePdfOnly, importView);
    }
    // For example, if close_view is missing, id is R.id.close_view and the message ends with
    // id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
