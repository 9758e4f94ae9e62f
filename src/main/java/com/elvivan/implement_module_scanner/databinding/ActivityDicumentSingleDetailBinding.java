/*
 * Holds typed references to the eleven required child views of the single-document detail layout,
 * so callers reach them through fields instead of ID lookups. Both inflate overloads build the
 * view tree and then call bind, and bind can also be called directly on an existing tree built
 * from this layout. bind looks up each ID in a fixed order and calls the private constructor only
 * once all eleven views are found. The first ID that is absent ends binding with a
 * NullPointerException that names it. The references are final and never change after
 * construction.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_dicument_single_detail.
 */
public final class ActivityDicumentSingleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind requires this view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView imgSharePlaceholder;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvAlbum;

  /**
   * This is an EditText, unlike the TextView fields around it, so it carries user-editable text.
   */
  @NonNull
  public final EditText tvEdit;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvText;

  /**
   * Typed only as View, so a caller that needs a specific widget class must cast it.
   */
  @NonNull
  public final View txtNewShare;

  private ActivityDicumentSingleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull AppCompatImageView imgSharePlaceholder, @NonNull ViewPager2 viewPager2, @NonNull TextView titleLayout, @NonNull TextView tvCancel, @NonNull TextView tvAlbum, @NonNull EditText tvEdit, @NonNull TextView tvPdf, @NonNull TextView tvWord, @NonNull TextView tvText, @NonNull View txtNewShare) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.imgSharePlaceholder = imgSharePlaceholder;
    this.viewPager2 = viewPager2;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
    this.tvAlbum = tvAlbum;
    this.tvEdit = tvEdit;
    this.tvPdf = tvPdf;
    this.tvWord = tvWord;
    this.tvText = tvText;
    this.txtNewShare = txtNewShare;
  }

  /**
   * Returns the same view object that bind received, cast to ConstraintLayout. It is not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no LayoutParams from a container.
   */
  @NonNull
  public static ActivityDicumentSingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityDicumentSingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new layout root rather than
    // parent. Passing parent still lets the root's layout attributes resolve into LayoutParams for
    // that container.
    View root = inflater.inflate(R.layout.activity_dicument_single_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which is the
    // view bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one made by the inflate methods.
   */
  @NonNull
  public static ActivityDicumentSingleDetailBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out while id still holds the ID that was
    // just searched. The code after the block uses it to report which view is missing.
    missingId: {
      // id is assigned before each lookup. For example, if tv_title resolves but
      // img_share_placeholder does not, id equals R.id.img_share_placeholder when the block is
      // left.
      id = R.id.tv_title;
      // findChildViewById searches only the children of rootView and their subtrees, so an ID set
      // on rootView itself is never matched.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.img_share_placeholder;
      AppCompatImageView imgSharePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      EditText tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txt_new_share;
      View txtNewShare = ViewBindings.findChildViewById(rootView, id);
      if (txtNewShare == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityDicumentSingleDetailBinding((ConstraintLayout) rootView, tvTitle, imgSharePlaceholder, viewPager2, titleLayout, tvCancel, tvAlbum, tvEdit, tvPdf, tvWord, tvText, txtNewShare);
    }
    // getResourceName turns the int ID into its package:id/name form, so the message shows the
    // layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
