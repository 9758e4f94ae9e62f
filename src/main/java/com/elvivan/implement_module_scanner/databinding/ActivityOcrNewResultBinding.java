/*
 * Gives typed access to the nine required child views of the activity_ocr_new_result layout, whose
 * root is a LinearLayout. Each inflate method inflates the layout and passes the root to bind.
 * bind finds every id below that root and stops at the first missing one with a
 * NullPointerException that names it. Otherwise it fills the immutable holder through the private
 * constructor.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_ocr_new_result.
 */
public final class ActivityOcrNewResultBinding implements ViewBinding {
  /**
   * The root type is LinearLayout, so getRoot returns that type and bind casts the root to it
   * after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * copyContainer and editBar are container types. The TextView fields below are found directly
   * from the root, not through editBar.
   */
  @NonNull
  public final FrameLayout copyContainer;

  @NonNull
  public final LinearLayout editBar;

  @NonNull
  public final TextView btnPagh;

  @NonNull
  public final TextView btnCopyAll;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final TextView btnProofread;

  @NonNull
  public final TextView btnCopyMode;

  private ActivityOcrNewResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount, @NonNull ViewPager2 viewPager2, @NonNull FrameLayout copyContainer, @NonNull LinearLayout editBar, @NonNull TextView btnPagh, @NonNull TextView btnCopyAll, @NonNull TextView btnExport, @NonNull TextView btnProofread, @NonNull TextView btnCopyMode) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.viewPager2 = viewPager2;
    this.copyContainer = copyContainer;
    this.editBar = editBar;
    this.btnPagh = btnPagh;
    this.btnCopyAll = btnCopyAll;
    this.btnExport = btnExport;
    this.btnProofread = btnProofread;
    this.btnCopyMode = btnCopyMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrNewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches. When attachToParent is true the code
    // adds the root itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ocr_new_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrNewResultBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records which lookup is running. For example, if copy_container is
    // absent, the break leaves id at R.id.copy_container and the later message names it.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.copy_container;
      FrameLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.edit_bar;
      LinearLayout editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.btn_pagh;
      TextView btnPagh = ViewBindings.findChildViewById(rootView, id);
      if (btnPagh == null) {
        break missingId;
      }

      id = R.id.btn_copy_all;
      TextView btnCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.btn_export;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_proofread;
      TextView btnProofread = ViewBindings.findChildViewById(rootView, id);
      if (btnProofread == null) {
        break missingId;
      }

      id = R.id.btn_copy_mode;
      TextView btnCopyMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyMode == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityOcrNewResultBinding((LinearLayout) rootView, tvCount, viewPager2, copyContainer, editBar, btnPagh, btnCopyAll, btnExport, btnProofread, btnCopyMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
