/*
 * Binds the fragment_ocr_copy_text layout: a ViewPager2, a page-number label and eight action
 * labels, all under a LinearLayout root. The inflate overloads build the tree and pass it to bind.
 * bind checks the nine children in a fixed order and returns a fully populated binding or throws
 * for the first missing id. The field list, constructor parameters and lookups must stay in step
 * when views are added or removed.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for fragment_ocr_copy_text.
 */
public final class FragmentOcrCopyTextBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the change and document bindings, so
   * getRoot() returns a LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ViewPager2 under R.id.view_pager2; it is looked up first, so its absence is reported ahead of
   * any missing label.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView btnLastButton;

  @NonNull
  public final TextView btnNextButton;

  @NonNull
  public final TextView btnParghCopy;

  @NonNull
  public final TextView btnExportWord;

  @NonNull
  public final TextView btnCopySelect;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView btnSave;

  /**
   * Eight of the parameters are TextView, so a reordered argument list in bind would still compile
   * and would wire the wrong view to a field.
   */
  private FragmentOcrCopyTextBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull TextView tvPageNumber, @NonNull TextView btnLastButton, @NonNull TextView btnNextButton, @NonNull TextView btnParghCopy, @NonNull TextView btnExportWord, @NonNull TextView btnCopySelect, @NonNull TextView btnSelectAll, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.tvPageNumber = tvPageNumber;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.btnParghCopy = btnParghCopy;
    this.btnExportWord = btnExportWord;
    this.btnCopySelect = btnCopySelect;
    this.btnSelectAll = btnSelectAll;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching through addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ocr_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrCopyTextBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves the missing view's id here.
    int id;
    missingId: {
      // Checks run view_pager2, tv_page_number, btn_last_button, btn_next_button, btn_pargh_copy,
      // btn_export_word, btn_copy_select, btn_select_all, btn_save. The first absent one ends the
      // search.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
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

      id = R.id.btn_pargh_copy;
      TextView btnParghCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnParghCopy == null) {
        break missingId;
      }

      id = R.id.btn_export_word;
      TextView btnExportWord = ViewBindings.findChildViewById(rootView, id);
      if (btnExportWord == null) {
        break missingId;
      }

      id = R.id.btn_copy_select;
      TextView btnCopySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySelect == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all nine children were found.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragmentOcrCopyTextBinding((LinearLayout) rootView, viewPager2, tvPageNumber, btnLastButton, btnNextButton, btnParghCopy, btnExportWord, btnCopySelect, btnSelectAll, btnSave);
    }
    // For a missing btn_save, all eight earlier lookups pass and the message ends in the
    // package:id/btn_save resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
