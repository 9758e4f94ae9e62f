/*
 * Binds the scanner_activity_document_search layout to five required views: a text input, a result
 * list, a title bar and two plain views used as buttons. inflate creates the tree without
 * attaching it, adds it to a parent only on request, and calls bind. bind finds each ID in a fixed
 * order and builds the binding only if all five exist.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_document_search.
 */
public final class ActivityDocumentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so it accepts user-entered text.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final View titleBar;

  /**
   * backButton and searchButton are typed only as View and are found under iv_back and tv_search,
   * whose names differ from these field names.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View searchButton;

  /**
   * Private; bind passes it five views already confirmed non-null.
   */
  private ActivityDocumentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput, @NonNull RecyclerView resultsList, @NonNull View titleBar, @NonNull View backButton, @NonNull View searchButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityDocumentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. parent still supplies the root's
    // LayoutParams when present.
    View root = inflater.inflate(R.layout.scanner_activity_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing ID, and ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ActivityDocumentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips construction, with id holding the ID that failed.
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ID here is iv_back even though the field is backButton. The layout must define iv_back
      // for binding to succeed.
      id = R.id.iv_back;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Likewise searchButton is looked up under tv_search.
      id = R.id.tv_search;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Constructs the binding only after every lookup has returned a view.
      return new ActivityDocumentSearchBinding((ConstraintLayout) rootView, searchInput, resultsList, titleBar, backButton, searchButton);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
