/*
 * Binds the scanner module's document tab, exposing its title bar, search label, action icons,
 * import and export labels, item count, refresh container, list and empty-state label. The inflate
 * overloads inflate scanner_fragment_document unattached, optionally add it to a parent, and pass
 * the root to bind. bind resolves all fourteen children in a fixed order and constructs the
 * binding only when every one is found. Because each field is final and non-null, code holding a
 * binding can use any view without null checks. Adding a view means adding it to the field list,
 * the constructor, a lookup step and the constructor call, in matching positions.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the scanner module's document tab (layout scanner_fragment_document: the app's own
 * fragment_document belongs to the other document tab).
 */
public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the element under R.id.title_bar can be any view class; callers
   * needing a specific type must cast it themselves.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivCreateFold;

  @NonNull
  public final ImageView ivCreateFile;

  @NonNull
  public final TextView importImageBtn;

  @NonNull
  public final TextView importFileBtn;

  @NonNull
  public final TextView layerOutFile;

  /**
   * TextView under R.id.tv_count; bind checks it like every other field before construction.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Empty-state TextView under R.id.empty_view; it is required, so a layout without it makes bind
   * throw.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * Parameter order must match the positional arguments in bind's constructor call; several
   * parameters share the same type, so swapped arguments would still compile.
   */
  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull View titleBar, @NonNull TextView topSearch, @NonNull ImageView ivVip, @NonNull ImageView ivSelect, @NonNull ImageView ivOrder, @NonNull ImageView ivCreateFold, @NonNull ImageView ivCreateFile, @NonNull TextView importImageBtn, @NonNull TextView importFileBtn, @NonNull TextView layerOutFile, @NonNull TextView tvCount, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.topSearch = topSearch;
    this.ivVip = ivVip;
    this.ivSelect = ivSelect;
    this.ivOrder = ivOrder;
    this.ivCreateFold = ivCreateFold;
    this.ivCreateFile = ivCreateFile;
    this.importImageBtn = importImageBtn;
    this.importFileBtn = importFileBtn;
    this.layerOutFile = layerOutFile;
    this.tvCount = tvCount;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates scanner_fragment_document, not fragment_document, so this binding reads the
    // module's own layout.
    View root = inflater.inflate(R.layout.scanner_fragment_document, parent, false);
    // Only this addView attaches the view; attachToParent true with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Updated before each of the fourteen lookups, so after a break it holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      // The lookup order runs title_bar, top_search, the five icons, the three import and export
      // labels, tv_count, refresh_layout, recycler_view and empty_view. Only the first missing id
      // in that order is reported, even if several are absent.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_search;
      TextView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_create_fold;
      ImageView ivCreateFold = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFold == null) {
        break missingId;
      }

      id = R.id.iv_create_file;
      ImageView ivCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFile == null) {
        break missingId;
      }

      id = R.id.import_image_btn;
      TextView importImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (importImageBtn == null) {
        break missingId;
      }

      id = R.id.import_file_btn;
      TextView importFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (importFileBtn == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name layer_outFile exactly as declared, and the field
      // is named layerOutFile.
      id = R.id.layer_outFile;
      TextView layerOutFile = ViewBindings.findChildViewById(rootView, id);
      if (layerOutFile == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root element to be
      // a ConstraintLayout.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, titleBar, topSearch, ivVip, ivSelect, ivOrder, ivCreateFold, ivCreateFile, importImageBtn, importFileBtn, layerOutFile, tvCount, refreshLayout, recyclerView, emptyView);
    }
    // Reached only through a break. If, say, iv_order is missing, the first five lookups pass and
    // the message ends in the package:id/iv_order resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
