/*
 * Searches all RealmFoldBean records, at any depth, whose title contains the typed text, and lists
 * matching folders before matching files, newest update first in each group. Each text change, a
 * tap on the search button and onCreate call searchFolds. It refills the shared results list
 * inside RealmManager.execute and hands it to the adapter in the success callback, emptying it
 * when the query is blank. Tapping a result hides the keyboard and opens a screen chosen by the
 * record's folderType; for other types it opens the detail screen for a file or the folder screen
 * for a folder.
 */
package com.elvivan.module.common.pack_document.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityDocumentSearchBinding;
import com.elvivan.module.common.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.realm.RealmManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/document/DocumentSearchActivity")
@AndroidEntryPoint
public class DocumentSearchActivity extends DocumentSearchBaseActivity<ActivityDocumentSearchBinding> {
    /**
     * Shared by the query and the adapter; click positions index into it, and searchFolds clears
     * it before each query.
     */
    private List<RealmFoldBean> results = new ArrayList<>();
    private DocumentAdapter adapter;

    private void initView() {
        LogUtils.d(System.currentTimeMillis());
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.black).titleBar(mBinding.consTop).init();
        bindClickListeners(mBinding.ivBack, mBinding.tvSearch);
        initAdapter();

        KeyboardUtils.showSoftInput(mBinding.etSearch);

        // Only afterTextChanged acts, so every edit, including a deletion, runs a new search.
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchFolds();
            }
        });
    }

    private void initAdapter() {
        adapter = new DocumentAdapter(this);
        mBinding.rvContent.setAdapter(adapter);
        adapter.setAnimationEnable(false);

        adapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            KeyboardUtils.hideSoftInput(DocumentSearchActivity.this);
            RealmFoldBean realmObject = results.get(position);
            // Types 2 to 4 route to result screens; types 3 and 4 read only the first image of the
            // record.
            if (realmObject.getFolderType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("foldId", realmObject.getId());
                startActivity("/autocount/AutoCountActivity",bundle);
            }else if(realmObject.getFolderType() == 3){
                Bundle bundle = new Bundle();
                bundle.putString("origin_image", realmObject.getImages().get(0).getOriginalImage());
                bundle. putString("result_image", realmObject.getImages().get(0).getImage());
                bundle. putString("result", realmObject.getImages().get(0).getContentStr());
                startActivity("/measure/AreaPhotoResultActivity", bundle);
            }else if(realmObject.getFolderType() == 4){
                Bundle bundle = new Bundle();
                bundle. putString("imagePath", realmObject.getImages().get(0).getOriginalImage());
                // Double.parseDouble throws NumberFormatException when the first image's
                // contentStr is not numeric.
                bundle. putDouble("height", Double.parseDouble(realmObject.getImages().get(0).getContentStr()));
                bundle. putString("foldId", realmObject.getId());
                startActivity("/measure/CameraMeasureResultActivity",bundle);
            } else {
                if(!realmObject.isFolder()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmObject.getId());
                    startActivity("/common/document/DocumentDetailActivity", bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmObject.getId());
                    // The fixed root label plus "/" gives DocumentInnerActivity's path split a
                    // slash. Example: title "Work" leaves the label grey and "/Work" dark.
                    bundle.putString("title", "当前位置：所有文档/" + realmObject.getTitle());
                    startActivity("/common/document/DocumentInnerActivity", bundle);}
            }
        });
    }

    private void searchFolds() {
        // Cleared first so results from an earlier search are not mixed into this one.
        results.clear();
        RealmManager.execute((realm) -> {
            RealmResults<RealmFoldBean> folders = realm.where(RealmFoldBean.class)
                    .contains("title", mBinding.etSearch.getText().toString().trim())
                    .equalTo("isFolder", true)
                    .sort("updateTime", Sort.DESCENDING)
                    .findAll();

            RealmResults<RealmFoldBean> files = realm.where(RealmFoldBean.class)
                    .contains("title", mBinding.etSearch.getText().toString().trim())
                    .equalTo("isFolder", false)
                    .sort("updateTime", Sort.DESCENDING)
                    .findAll();

            // Folders go in before files, so matching folders always lead the list.
            results.addAll(realm.copyFromRealm(folders));
            results.addAll(realm.copyFromRealm(files));
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // A blank query shows an empty list whatever the queries returned.
                if(TextUtils.isEmpty(mBinding.etSearch.getText().toString().trim())){
                    results.clear();
                }
                adapter.setList(results);
                // No matches hides the list view instead of showing an empty one.
                mBinding.rvContent.setVisibility(results.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });

    }

    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            searchFolds();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs once at start; with the field still empty, this leaves the list empty.
        searchFolds();
    }
}
