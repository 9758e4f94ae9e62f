package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.elvivan.implement_module_scanner.databinding.ActivityFoldMergeRangeBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentAdapter;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * Merge of the documents the select screens (DocumentSelectActivity, DocumentSelectNewActivity) pass in: "selectIds" (comma-separated document ids, shown in
 * that order), "parentId" (the folder the merged document goes into) and "position" (the merge mode of
 * FoldMergeXPopup: 1 deletes the source documents after merging, anything else keeps them). The merge button
 * writes one new document holding copies of every page and answers RESULT_OK.
 */
public class FoldMergeRangeActivity extends BaseBindingActivity<ActivityFoldMergeRangeBinding> {

    public final ArrayList<RealmFoldBean> selectedFolds = new ArrayList<>();
    public String selectIds = "";
    public String parentId;
    public int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("合并排序");
        if (getIntent().getStringExtra("selectIds") != null) {
            selectIds = getIntent().getStringExtra("selectIds");
        }
        parentId = getIntent().getStringExtra("parentId");
        position = getIntent().getIntExtra("position", 0);

        Realm realm = RealmManager.getInstance().getRealm();
        for (String id : selectIds.split(",")) {
            RealmFoldBean fold = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
            if (fold != null) {
                selectedFolds.add(realm.copyFromRealm(fold));
            }
        }
        DocumentAdapter adapter = new DocumentAdapter(this);
        getMBinding().rvContent.setAdapter(adapter);
        adapter.setList(selectedFolds);
        getMBinding().tvMerge.setOnClickListener(v -> merge());
    }

    public final void merge() {
        RealmManager.execute(this::performMerge, () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void performMerge(Realm realm) {
        long time = System.currentTimeMillis();
        RealmFoldBean merged = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
        merged.setTitle("合并文档 " + TimeUtils.millis2String(time));
        merged.setFolder(false);
        merged.setFolderId(parentId);
        merged.setCreateTime(time);
        merged.setUpdateTime(time);
        RealmList<RealmFileBean> pages = new RealmList<>();
        for (RealmFoldBean fold : selectedFolds) {
            List<RealmFileBean> images = fold.getImages();
            if (images == null) {
                continue;
            }
            // The folds were copied out of the store in onCreate, so their pages are detached copies: each is
            // stored again under a new id, leaving the source pages as they are.
            for (RealmFileBean image : images) {
                image.setId(UUID.randomUUID().toString());
                image.setUpdateTime(++time);
                pages.add(realm.copyToRealmOrUpdate(image));
            }
            if (merged.getCoverImage() == null) {
                merged.setCoverImage(fold.getCoverImage());
            }
        }
        merged.setImages(pages);
        if (position == 1) {
            for (RealmFoldBean fold : selectedFolds) {
                RealmFoldBean source = realm.where(RealmFoldBean.class).equalTo("id", fold.getId()).findFirst();
                if (source != null) {
                    source.getImages().deleteAllFromRealm();
                    source.deleteFromRealm();
                }
            }
        }
    }
}
