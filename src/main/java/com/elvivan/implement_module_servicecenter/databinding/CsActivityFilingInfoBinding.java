/*
 * Binding for the filing-info screen: the root ConstraintLayout, a SmartRefreshLayout and the
 * RecyclerView filingInfoRv. Callers either inflate, which attaches to the given parent only on
 * request and then binds, or bind a view they already have. bind checks both children in order and
 * throws naming the first one that is absent.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_servicecenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CsActivityFilingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView filingInfoRv;

  private CsActivityFilingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView filingInfoRv) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.filingInfoRv = filingInfoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityFilingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityFilingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without the view being
    // added twice when addView runs below.
    View root = inflater.inflate(R.layout.cs_activity_filing_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach with a null parent; the one-argument
      // inflate never hits this because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityFilingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // smart_refresh_layout is checked first, so if both ids are missing the error names it.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.filing_info_rv;
      RecyclerView filingInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (filingInfoRv == null) {
        break missingId;
      }

      return new CsActivityFilingInfoBinding((ConstraintLayout) rootView, smartRefreshLayout, filingInfoRv);
    }
    // Reached only by a break; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
