/*
 * Lets the user reorder several folds and merge them into one. onCreate splits selectIds, loads
 * detached copies of each fold into selectedFolds, and shows them in a list with a touch helper
 * bound to that same list. Tapping merge opens a naming popup, whose callback runs performMerge
 * inside a RealmManager transaction. performMerge re-inserts every image under a new id with
 * rising update times, attaches the images to the target fold, sets its cover and, when position
 * is 1, deletes the source folds. After success the activity returns RESULT_OK and finishes.
 */
package com.elvivan.module.common.pack_document.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityFoldMergeRangeBinding;
import com.elvivan.module.common.pack_document.adapter.FoldMergeRangeAdapter;
import com.elvivan.module.common.pack_document.adapter.MyItemTouchHelper;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.widget.dialog.CreateFileFolderXPopup;
import com.elvivan.module.common.widget.dialog.CreateFileFolderDefaults;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.charity.core.frame.decoration.SpacesItemDecoration;


/**
 * 合并排序行为
 */
@Route(path = "/common/document/FoldMergeRangeActivity")
@AndroidEntryPoint
public class FoldMergeRangeActivity extends FoldMergeRangeBaseActivity<ActivityFoldMergeRangeBinding> {

    /**
     * Comma-separated fold ids; the empty default splits into one empty id, which matches no fold
     * and leaves the list empty.
     */
    @Autowired(name = "selectIds")
    String selectIds = "";

    @Autowired(name = "parentId")
    String parentId;

    /**
     * Only the value 1 makes performMerge delete the source folds after their images are copied.
     */
    @Autowired(name = "position")
    int position;

    private FoldMergeRangeAdapter adapter;
    private CreateFileFolderXPopup popup;
    /**
     * Folds being merged, in display order; performMerge reverses its own copy.
     */
    private ArrayList<RealmFoldBean> selectedFolds = new ArrayList<>();

    /**
     * The popup is built once and reused; isDestroyOnDismiss(false) keeps it for later taps, and
     * back presses or outside touches do not dismiss it.
     */
    private void showCreatePopup() {
        if (popup == null) {
            popup = new CreateFileFolderXPopup(this);
            popup.setOnMessageClickListener(new CreateFileFolderXPopup.FileCreateListener() {
                @Override
                public void onFileCreated(String name) {
                    LogUtils.d(name);
                    createMergedFolder(name);
                }

                @Override
                public void onCancel() {
                    // 接口的默认实现
                    CreateFileFolderDefaults.onCreateFileFolderEmpty(this);
                }
            });
        }

        // Set on every show, so the popup always sees the current parentId.
        popup.setFoldId(parentId);
        com.lxj.xpopup.XPopup.Builder dialog = new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(false);
        dialog.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(popup).show();
    }

    /**
     * Finishing happens in the success callback, so the caller receives RESULT_OK only after the
     * transaction reports success.
     */
    private void createMergedFolder(String foldName) {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                performMerge(foldName, realm);
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Needs at least one selected fold and a stored fold whose id equals foldName. Trace for folds
     * shown as [A, B] at time T: the copy becomes [B, A], B's two images get updateTime T+20 and
     * T+40, A's single image gets T+60, and the cover comes from A, the last fold in the copy.
     */
    private void performMerge(String foldName, Realm realm) {
        // 1. 执行合并操作（在写事务中）
        ArrayList<RealmFileBean> realmFileBeans = new ArrayList<>();
        // The reverse is done on a local copy, so the field keeps the order shown on screen.
        ArrayList<RealmFoldBean> selectedFolds = new ArrayList<>(this.selectedFolds);
        Collections.reverse(selectedFolds);

        // 每张图片的更新时间依次递增 20 毫秒，保持合并后的顺序
        long count = System.currentTimeMillis();
        for (RealmFoldBean fold : selectedFolds) {
            List<RealmFileBean> images = fold.getImages();

            for (RealmFileBean image : images) {

                // The images are detached copies from loadFold, so a fresh id makes insertOrUpdate
                // write a new row instead of overwriting the source image.
                image.setId(UUID.randomUUID().toString());
                count += 20;
                image.setUpdateTime(count);

                realm.insertOrUpdate(image);

                realmFileBeans.add(image);
            }
        }

        // The target is found by an id equal to the name from the popup, and the loop below needs
        // it to exist.
        RealmFoldBean fold = realm.where(RealmFoldBean.class).equalTo("id", foldName).findFirst();
        for (RealmFileBean image : realmFileBeans) {
            RealmFileBean managedImage = realm.where(RealmFileBean.class)
                    .equalTo("id", image.getId())
                    .findFirst();
            // Each inserted image is re-read and a detached copy is appended to the target fold's
            // image list.
            fold.getImages().add(realm.copyFromRealm(managedImage));
        }

        // 获取最后一个文件夹
        String lastFoldId = selectedFolds.get(selectedFolds.size() - 1).getId();
        // Read from Realm, so the cover is chosen from that fold's stored images, not from the
        // copies under new ids.
        RealmFoldBean lastFold = realm.where(RealmFoldBean.class)
                .equalTo("id", lastFoldId)
                .findFirst();

        // Needs this fold to hold at least one image; the one with the newest updateTime supplies
        // the cover.
        fold.setCoverImage(lastFold.getImages().sort("updateTime", Sort.DESCENDING).get(0).getImage());


        for (RealmFoldBean selectedFold : selectedFolds) {
            // position 为 1 时删除被合并的原文件夹
            if (position == 1) {
                RealmFoldBean realmFold = realm.where(RealmFoldBean.class)
                        .equalTo("id", selectedFold.getId())
                        .findFirst();

                // The images are deleted first, because deleting only the fold would leave its
                // images in Realm.
                realmFold.getImages().deleteAllFromRealm();
                realmFold.deleteFromRealm();
            }
        }
    }

    private void setupRecyclerView() {

        SpacesItemDecoration decoration = new SpacesItemDecoration(this, 1);
        decoration.f(com.elvivan.module.common.R.color.c_fafafa, me.charity.core.R.dimen.dp_6);
        mBinding.rvContent.addItemDecoration(decoration);

        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        adapter = new FoldMergeRangeAdapter(this);
        mBinding.rvContent.setAdapter(adapter);
        // MyItemTouchHelper gets the same list the adapter shows, so any reordering it does there
        // is the order performMerge later copies.
        adapter.setList(selectedFolds);

        MyItemTouchHelper callback = new MyItemTouchHelper(selectedFolds, adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mBinding.rvContent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The left title acts as cancel: it finishes without setting a result.
        getBaseTitleBar().setLeftTitle("取消");
        getBaseTitleBar().setLeftIcon(null);
        getBaseTitleBar().setTitle("合并排序");
        getBaseTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                OnTitleBarListener.super.onTitleClick(titleBar);
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                OnTitleBarListener.super.onRightClick(titleBar);
            }
        });

        mBinding.tvMerge.setOnClickListener(v -> {
            showCreatePopup();
        });

        // For example, "a,b" loads fold a and then fold b in that order, and a repeated id loads
        // the same fold twice.
        String[] split = selectIds.split(",");
        this.selectedFolds.clear();
        for (String string : split) {
            loadFold(string);
        }

        setupRecyclerView();
    }

    /**
     * copyFromRealm detaches the results, so the id and time changes in performMerge leave stored
     * rows alone until written back; an unknown id adds nothing.
     */
    private void loadFold(String foldId) {
        Realm realm = RealmManager.getInstance().getRealm();
        List<RealmFoldBean> folds = realm.copyFromRealm(realm.where(RealmFoldBean.class)
                .equalTo("id", foldId)
                .findAll());

        this.selectedFolds.addAll(folds);
    }
}
