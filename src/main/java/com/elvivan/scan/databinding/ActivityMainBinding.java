/*
 * Wraps the main screen layout: a ViewPager2 and five tabs, each made of a Lottie animation view
 * and a text view, for document, home, mine, scan and tools. Both inflate overloads end in bind,
 * which looks the eleven ids up in a fixed order: all Lottie views first, then the text tabs, then
 * the pager. It throws a NullPointerException naming the first id it cannot find.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.activity_main that its callers use.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Lottie fields and the five tab fields pair by suffix; each is bound from the id of
   * the same name, lottie_document to lottieDocument and so on.
   */
  @NonNull
  public final LottieAnimationView lottieDocument;

  @NonNull
  public final LottieAnimationView lottieHome;

  @NonNull
  public final LottieAnimationView lottieMine;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final LottieAnimationView lottieTools;

  @NonNull
  public final TextView tabDocument;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final TextView tabScan;

  @NonNull
  public final TextView tabTools;

  /**
   * Bound from R.id.view_pager2, the same id that ActivityGuideBinding binds its ViewPager2 to.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build one, and every field is non-null by construction.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieDocument, @NonNull LottieAnimationView lottieHome, @NonNull LottieAnimationView lottieMine, @NonNull LottieAnimationView lottieScan, @NonNull LottieAnimationView lottieTools, @NonNull TextView tabDocument, @NonNull TextView tabHome, @NonNull TextView tabMine, @NonNull TextView tabScan, @NonNull TextView tabTools, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lottieDocument = lottieDocument;
    this.lottieHome = lottieHome;
    this.lottieMine = lottieMine;
    this.lottieScan = lottieScan;
    this.lottieTools = lottieTools;
    this.tabDocument = tabDocument;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabScan = tabScan;
    this.tabTools = tabTools;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from this call and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; attaching is the explicit addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Because id is assigned before each lookup, a break leaves it on the failing view. A layout
    // lacking only tab_scan passes the five Lottie views and three tabs, then reports
    // R.id.tab_scan.
    missingId: {
      id = R.id.lottie_document;
      LottieAnimationView lottieDocument = ViewBindings.findChildViewById(rootView, id);
      if (lottieDocument == null) {
        break missingId;
      }

      id = R.id.lottie_home;
      LottieAnimationView lottieHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieHome == null) {
        break missingId;
      }

      id = R.id.lottie_mine;
      LottieAnimationView lottieMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieMine == null) {
        break missingId;
      }

      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.lottie_tools;
      LottieAnimationView lottieTools = ViewBindings.findChildViewById(rootView, id);
      if (lottieTools == null) {
        break missingId;
      }

      id = R.id.tab_document;
      TextView tabDocument = ViewBindings.findChildViewById(rootView, id);
      if (tabDocument == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      TextView tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_scan;
      TextView tabScan = ViewBindings.findChildViewById(rootView, id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.tab_tools;
      TextView tabTools = ViewBindings.findChildViewById(rootView, id);
      if (tabTools == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached with all eleven views present; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, lottieDocument, lottieHome, lottieMine, lottieScan, lottieTools, tabDocument, tabHome, tabMine, tabScan, tabTools, viewPager);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
