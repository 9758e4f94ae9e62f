/*
 * Searches stored documents as the user types. Each text change, the search button and the first
 * onCreate call all run search(). search() queries Realm through DocumentFolderActivity.rowsOf and
 * swaps the results into the adapter when the query finishes. A row's child click hides the
 * keyboard and hands the row to DocumentFolderActivity.onRowClick, as a tab row would be handled.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentSearchBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentNewAdapter;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.common.realm.RealmManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.documents.inject.DocumentSearchNewHiltBase;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Search of the document tab (new version): folders, scans, imported and converted files whose
 * title contains the typed text; a row opens as it does in the tab.
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentSearchNewActivity")
public class DocumentSearchNewActivity extends DocumentSearchNewHiltBase<ActivityDocumentSearchBinding> {

    /**
     * This is the adapter's backing list, and click positions index into it, so it changes only in
     * search's completion callback.
     */
    public final List<DocumentNewBean> searchResults = new ArrayList<>();
    public DocumentNewAdapter adapter;

    @Override
    public boolean isCreateBaseTitleBar() {
        // Inverts the base class's choice, because this layout brings its own title bar, which
        // ImmersionBar pads below the status bar.
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                .navigationBarColor(R.color.black).titleBar(getMBinding().titleBar).init();
        addOnClickListener(getMBinding().backButton, getMBinding().searchButton);
        adapter = new DocumentNewAdapter(this);
        // Search results cannot be multi-selected, so the check boxes are hidden.
        adapter.setCheckVisible(false);
        getMBinding().resultsList.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().resultsList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            KeyboardUtils.hideSoftInput(this);
            DocumentFolderActivity.onRowClick(this, searchResults.get(position), false, position, "");
        });
        getMBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh query, with no delay or cancelling of earlier ones.
                search();
            }
        });
        KeyboardUtils.showSoftInput(getMBinding().searchInput);
        // The box starts empty, so this first call clears the list and hides the results view.
        search();
    }

    /** Lists what matches the typed text; an empty text lists nothing. */
    public final void search() {
        // Trimming makes text of only spaces count as empty, so it lists nothing.
        String query = getMBinding().searchInput.getText().toString().trim();
        List<DocumentNewBean> found = new ArrayList<>();
        RealmManager.execute(realm -> {
            if (!query.isEmpty()) found.addAll(DocumentFolderActivity.rowsOf(realm, null, query));
        }, () -> {
            searchResults.clear();
            searchResults.addAll(found);
            adapter.setList(searchResults);
            // The results view is hidden rather than shown empty when nothing matches.
            getMBinding().resultsList.setVisibility(searchResults.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // The back button finishes the screen, and the search button runs the same search as
        // typing does.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            search();
        }
    }
}
