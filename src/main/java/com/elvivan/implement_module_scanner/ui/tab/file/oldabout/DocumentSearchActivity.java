/*
 * Title search over records stored in Realm. A search runs two queries for titles containing the
 * trimmed input: folders first, then documents, each sorted newest first. It copies the hits into
 * searchResults and hands that list to a DocumentAdapter. searchResults is shared by three parts:
 * the query transaction fills it, the success callback shows it, and the item click listener reads
 * it by position. A tap routes the record to a screen chosen by its folderType or folder flag.
 * onCreate must run initViews, which builds the adapter, before the first search, because the
 * success callback uses documentAdapter.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import app.documents.inject.HiltDocumentSearchActivityBase;

import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ui.ArouterHost;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentSearchBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentAdapter;
import com.elvivan.module.bean.arealm.RealmFoldBean;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import com.elvivan.module.common.realm.RealmManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * 搜索
 */
@Route(path = "/scanner/fragment/DocumentSearchActivity")

@AndroidEntryPoint
public class DocumentSearchActivity extends HiltDocumentSearchActivityBase<ActivityDocumentSearchBinding> {
    /**
     * Detached copies of the latest matches, with folders ahead of documents. The list is cleared
     * and refilled on each search, and click positions index into it, so it has to match what the
     * adapter last received.
     */
    public List<RealmFoldBean> searchResults = new ArrayList<>();
    public DocumentAdapter documentAdapter;

    /**
     * The list is emptied at once, before the transaction runs. Results are then appended inside
     * the transaction and displayed in the success callback.
     */
    public final void search() {
        searchResults.clear();
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Folders first, then documents, each newest first
                RealmResults<RealmFoldBean> foldResults =
                        realm.where(RealmFoldBean.class)
                                .contains("title", getMBinding().searchInput.getText().toString().trim())
                                .equalTo("isFolder", Boolean.TRUE)
                                .sort("updateTime", Sort.DESCENDING)
                                .findAll();
                // Same title filter as the folder query, restricted to non-folder records. Both
                // queries re-read the input text, so both use the same trimmed string.
                RealmResults<RealmFoldBean> fileResults =
                        realm.where(RealmFoldBean.class)
                                .contains("title", getMBinding().searchInput.getText().toString().trim())
                                .equalTo("isFolder", Boolean.FALSE)
                                .sort("updateTime", Sort.DESCENDING)
                                .findAll();
                // copyFromRealm turns managed results into standalone objects, so the list stays
                // usable outside the transaction. Adding folders first puts them at the top of the
                // list.
                searchResults.addAll(realm.copyFromRealm(foldResults));
                searchResults.addAll(realm.copyFromRealm(fileResults));
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // The queries run even for blank input. This discards whatever they returned, so
                // an empty or whitespace-only box shows no results.
                if(TextUtils.isEmpty(getMBinding().searchInput.getText().toString().trim())){
                    searchResults.clear();
                }
                documentAdapter.setList(searchResults);
                // The list view is hidden when there are zero matches and shown otherwise.
                getMBinding().resultsList.setVisibility(searchResults.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public final void initAdapter() {
        documentAdapter = new DocumentAdapter(this);
        getMBinding().resultsList.setAdapter(documentAdapter);

        documentAdapter.setCheckVisible(false);

        documentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                KeyboardUtils.hideSoftInput(DocumentSearchActivity.this);

                // The position is looked up in searchResults, not in the adapter. This relies on
                // the adapter having been given this same list by the last success callback.
                RealmFoldBean realmFoldBean = searchResults.get(position);
                // The folderType checks come before the isFolder check. For example, a record with
                // type 4 opens the camera measure result even if it is not a folder, rather than
                // the document detail.
                if (realmFoldBean.getFolderType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("foldId", realmFoldBean.getId());
                    ArouterHost.navigate(DocumentSearchActivity.this, "/scanner/activity/CountResultActivity", bundle);
                    return;
                }
                if (realmFoldBean.getFolderType() == 3) {
                    Bundle bundle = new Bundle();
                    // All three values come from the first image only, so this branch needs the
                    // record to have at least one image.
                    bundle.putString("origin_image", realmFoldBean.getImages().get(0).getOriginalImage());
                    bundle.putString("result_image", realmFoldBean.getImages().get(0).getImage());
                    bundle.putString("result", realmFoldBean.getImages().get(0).getContentStr());
                    ArouterHost.navigate(DocumentSearchActivity.this, "/measure/AreaPhotoResultActivity", bundle);
                    return;
                }
                if (realmFoldBean.getFolderType() == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmFoldBean.getId());
                    ArouterHost.navigate(DocumentSearchActivity.this, "/scanner/OperationToExcelResultActivity", bundle);
                    return;
                }
                if (realmFoldBean.getFolderType() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", realmFoldBean.getImages().get(0).getOriginalImage());
                    // The first image's content string is parsed as the height. Text that is not a
                    // number makes Double.parseDouble throw NumberFormatException.
                    bundle.putDouble("height", Double.parseDouble(realmFoldBean.getImages().get(0).getContentStr()));
                    bundle.putString("foldId", realmFoldBean.getId());
                    ArouterHost.navigate(DocumentSearchActivity.this, "/measure/CameraMeasureResultActivity", bundle);
                    return;
                }

                // Non-folder records whose type matched none of the checks above open the document
                // detail screen.
                if (!realmFoldBean.isFolder()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmFoldBean.getId());
                    ArouterHost.navigate(DocumentSearchActivity.this, "/scanner/document/DocumentDetailActivity", bundle);
                    return;
                }

                // Anything left is a folder. It opens the inner list, with a location label built
                // from a fixed prefix plus the folder title.
                Bundle bundle = new Bundle();
                bundle.putString("currentId", realmFoldBean.getId());
                bundle.putString("title", "当前位置：所有文档/" + realmFoldBean.getTitle());

                ArouterHost.navigate(DocumentSearchActivity.this, "/scanner/fragment/DocumentInnerActivity", bundle);
            }
        });
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the opposite of the base class answer. The screen lays out its own titleBar,
        // which ImmersionBar positions in initViews.
        return !super.isCreateBaseTitleBar();
    }

    public final void initViews() {
        LogUtils.i(System.currentTimeMillis());
        // Transparent status bar with dark icons and a black navigation bar. titleBar lets
        // ImmersionBar keep the custom title bar clear of the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().titleBar)
                .init();

        // Taps on these two views are routed through the base class to onClick below.
        addOnClickListener(getMBinding().backButton, getMBinding().searchButton);

        // The adapter is created here, before any search, so the success callback never finds
        // documentAdapter unset.
        initAdapter();

        KeyboardUtils.showSoftInput(getMBinding().searchInput);
        getMBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit triggers a full search with no delay, so typing a word runs both
                // queries once per keystroke.
                search();

            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);

        int viewId = v.getId();
        // The back id closes the screen, and the search id reruns the query on the current text.
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_search) {
            search();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter are set up first. The initial search then finds them ready and,
        // with an empty box, shows an empty, hidden list.
        initViews();
        search();
    }
}
