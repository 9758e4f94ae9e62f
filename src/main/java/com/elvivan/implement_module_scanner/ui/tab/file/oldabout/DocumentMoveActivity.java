/*
 * Lets the user pick top-level documents and move them into the folder given by currentId. It
 * reads three Realm tables for records whose folderId is empty: fold records that are neither
 * count folders nor folders, imported files and recognised word files. These are merged into the
 * shared documents list, newest update first, and that list backs the adapter. Taps toggle
 * selection. moveSelected turns the selection into two parallel comma strings, then writes
 * currentId into each chosen record's folderId inside a Realm transaction. If a load finds
 * nothing, a toast is shown and the screen closes.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import me.charity.core.aop.SingleClick;

import app.documents.inject.DocumentMoveHiltBase;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import inject.InjectedArg;

import app.realm.ToastHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentMoveBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentNewAdapter;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.elvivan.module.common.realm.RealmManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;
import io.realm.Sort;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 文档移动Activity
 */
@Route(path = "/scanner/fragment/DocumentMoveActivity")
@AndroidEntryPoint
public class DocumentMoveActivity extends DocumentMoveHiltBase<ActivityDocumentMoveBinding> {

    /**
     * Target folder id, filled from the route parameter "currentId"; every moved record gets this
     * value as its new folderId.
     */
    @Autowired(name = "currentId")
    @InjectedArg
    public String currentId;

    public DocumentNewAdapter adapter;
    /**
     * Adapter positions are used directly as indexes into this list, so the list and the adapter
     * must stay in step; loadData clears it and refills it.
     */
    public List<DocumentNewBean> documents = new ArrayList<>();

    /**
     * Flipped only by the select-all button; single taps and reloads leave it unchanged, so the
     * button text can disagree with the actual selection.
     */
    public boolean allSelected = false; // 全选状态
    /**
     * Built by collectSelectedIds with a leading comma, e.g. ",a,b", paired by position with
     * selectedItemTypes such as ",2,3".
     */
    public String selectedIds="";//选中的id们
    public String selectedItemTypes="";//选中的类型集合

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().statusBarView)
                .init();

        addOnClickListener(getMBinding().tvCancel, getMBinding().tvSelectAll, getMBinding().btnMove);

        // Load-more is off because one query returns the whole list, so only pull-to-refresh
        // reloads.
        getMBinding().refreshLayout.setEnableLoadMore(false);
        getMBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // Called as soon as loadData returns, without waiting for the completion callback
                // that fills the adapter.
                getMBinding().refreshLayout.finishRefresh();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        initRecyclerView();
        // Must come after initRecyclerView, because the completion callback calls adapter.setList.
        loadData();
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the opposite of the base class answer; this layout supplies its own status bar
        // view and its own cancel and select-all buttons.
        return !super.isCreateBaseTitleBar();
    }

    public final void initRecyclerView() {
        adapter = new DocumentNewAdapter(this);
        getMBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().recyclerView.setAdapter(adapter);

        // 设置适配器子控件点击事件：切换选中状态
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes documents directly, which holds because onLoadFinished hands
                // this same list to the adapter.
                DocumentNewBean item = documents.get(position);
                item.setSelected(!item.isSelected());
                DocumentMoveActivity.this.adapter.notifyItemChanged(position);
                // 更新选中数量
                updateMoveButton();
            }
        });
    }


    /**
     * Runs with the realm passed in by RealmManager.execute; it appends to documents rather than
     * replacing it, so callers must clear the list first.
     */
    private void loadDocuments(Realm realm) {
        // 查询folderId为空的文件夹记录
        RealmResults<RealmFoldBean> folderResults = realm.where(RealmFoldBean.class)
                .equalTo("folderId","")
                .equalTo("isCountFolder",false)
                .equalTo("isFolder",false)
                .sort("updateTime", Sort.DESCENDING) // 按更新时间降序排序
                .findAll();
        // 查询folderId为空的导入文件
        RealmResults<RealmMyImportBean> importBeans = realm.where(RealmMyImportBean.class)
                .equalTo("folderId","")
                .findAll();

        // 查询folderId为空的识别文件
        RealmResults<RealmWordBean> wordBeans = realm.where(RealmWordBean.class)
                .equalTo("folderId","")
                .findAll();

        // 转换为DocumentNewBean并添加到列表中
        List<DocumentNewBean> tmpFolderList = new ArrayList<>();
        // copyFromRealm returns unmanaged copies, so the field values read here do not depend on
        // the realm staying open.
        for (RealmFoldBean bean : realm.copyFromRealm(folderResults)) {
            DocumentNewBean item = new DocumentNewBean();
            item.setId(bean.getId());
            item.setFolderType(bean.getFolderType());
            item.setImages(bean.getImages());
            item.setTitle(bean.getTitle());
            item.setCoverImage(bean.getCoverImage());
            // Fold and word items keep their stored selected flag and may start out selected;
            // import items are not given one.
            item.setSelected(bean.isSelected());
            item.setCreateTime(bean.getCreateTime());
            item.setUpdateTime(bean.getUpdateTime());
            item.setFolder(bean.isFolder());
            item.setItemType(bean.getItemType());
            tmpFolderList.add(item);
        }

        List<DocumentNewBean> tmpImportList = new ArrayList<>();
        for (RealmMyImportBean bean : realm.copyFromRealm(importBeans)) {
            DocumentNewBean item = new DocumentNewBean();
            item.setId(bean.getId());
            item.setTitle(bean.getTitle());
            item.setCreateTime(bean.getCreateTime());
            item.setUpdateTime(bean.getUpdateTime());
            item.setFileType(bean.getFileType());
            item.setPath(bean.getPath());
            item.setProgress(bean.getProgress());
            // Item type 3 marks import records and 4 marks word records; moveSelected maps these
            // codes back to their tables. Fold records keep their stored type and are moved only
            // when it is 2.
            item.setItemType(3);
            tmpImportList.add(item);
        }
        List<DocumentNewBean> tmpWordList = new ArrayList<>();
        for (RealmWordBean bean : realm.copyFromRealm(wordBeans)) {
            DocumentNewBean item = new DocumentNewBean();
            item.setId(bean.getId());
            item.setTitle(bean.getTitle());
            item.setSelected(bean.isSelected());
            item.setCreateTime(bean.getCreateTime());
            item.setUpdateTime(bean.getUpdateTime());
            item.setFileType(bean.getFileType());
            item.setPath(bean.getWordPath());
            item.setItemType(4);
            tmpWordList.add(item);
        }

        // 比较器：按更新时间降序排序
        Comparator<DocumentNewBean> comparator = (o1, o2) -> {
            // 降序比较：若 o2 比 o1 更新，则 o2 排在前面
            return Long.compare(o2.getUpdateTime(), o1.getUpdateTime());
        };
        // Collections.sort is stable, so items with equal update times keep the order fold,
        // import, word. For example import 5, fold 9, word 5 sorts to fold 9, import 5, word 5.
        List<DocumentNewBean> tmpList = new ArrayList<>();
        tmpList.addAll(tmpFolderList);
        tmpList.addAll(tmpImportList);
        tmpList.addAll(tmpWordList);
        try {
            // If sorting throws, the exception is printed and the list is still added in whatever
            // order it is in.
            Collections.sort(tmpList, comparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        documents.addAll(tmpList);
    }

    public final void loadData() {
        // Clearing first makes a refresh replace the items instead of adding them a second time.
        documents.clear();
        RealmManager.execute(
                (Realm realm) -> {
                    DocumentMoveActivity.this.loadDocuments(realm);
                },
                () -> {
                    DocumentMoveActivity.this.onLoadFinished();
                }
        );
    }

    private void onLoadFinished() {
        // The empty check also runs after pull-to-refresh, so a refresh that finds nothing closes
        // the screen.
        adapter.setList(documents);
        updateMoveButton();
        if(adapter.getItemCount()==0){
            ToastHelper.showToast("应用内暂无可移动文档~");
            finish();
        }
    }



    public final void updateMoveButton() {
        // Counts the flags in documents, which toggleSelectAll and item taps both change.
        int selectedCount = 0;
        for (DocumentNewBean doc : documents) {
            if (doc.isSelected()) {
                selectedCount++;
            }
        }

        // 根据选中数量更新按钮文字
        if (selectedCount == 0) {
            getMBinding().btnMove.setText("移入");
        } else {
            // For example, three selected items give "移入(3)".
            getMBinding().btnMove.setText(String.format("移入(%d)", selectedCount));
        }
    }

    @SingleClick
    @Override
    public void onClick(@NonNull View v) {
        if(v.getId()==R.id.tv_cancel){
            finish();
        }else if(v.getId()==R.id.tv_select_all){
            toggleSelectAll();
        }else if(v.getId()==R.id.btn_move){
            moveSelected();
        }
    }

    public final void collectSelectedIds(){
        selectedIds="";
        selectedItemTypes="";
        for (DocumentNewBean doc : documents) {
            if (doc.isSelected()) {
                // Selecting a (type 2) and b (type 3) gives ",a,b" and ",2,3"; after splitting,
                // index 0 is empty in both arrays and indexes 1 and 2 pair each id with its type.
                selectedIds = selectedIds+","+doc.getId();
                selectedItemTypes = selectedItemTypes+","+doc.getItemType();
            }
        }
    }

    public final void moveSelected(){
        collectSelectedIds();
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The leading comma yields an empty first element, which the check below skips.
                // With nothing selected, "".split(",") gives [""], so nothing is moved, yet the
                // success toast and finish still run.
                String[] typeIds = selectedItemTypes.split(",");
                String[] ids = selectedIds.split(",");
                for (int i = 0; i < ids.length; i++) {
                    if(ids[i]==null||"".equals(ids[i])){
                        continue;
                    }else if("2".equals(typeIds[i])){
                        moveFolderRecord(ids[i],realm);
                    }else if("3".equals(typeIds[i])){
                        moveImportRecord(ids[i],realm);
                    }else if("4".equals(typeIds[i])){
                        moveWordRecord(ids[i],realm);
                    }
                }
                // Posted to the main thread because this code runs inside the Realm transaction
                // callback.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast("移动成功");
                        finish();
                    }
                });
            }
        });
    }
    /**
     * Finds the record by id and sets its folderId to currentId, so it no longer matches the
     * empty-folderId query in loadDocuments; moveImportRecord and moveWordRecord do the same for
     * their tables.
     */
    public final void moveFolderRecord(String id,Realm realm) {
        if (!TextUtils.isEmpty(id)) {
            RealmFoldBean itemEntity = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
            itemEntity.setFolderId(currentId);
        }
    }
    public final void moveImportRecord(String id,Realm realm) {
        if (!TextUtils.isEmpty(id)) {
            RealmMyImportBean itemEntity = realm.where(RealmMyImportBean.class).equalTo("id", id).findFirst();
            itemEntity.setFolderId(currentId);
        }
    }

    public final void moveWordRecord(String id,Realm realm) {
        if (!TextUtils.isEmpty(id)) {
            RealmWordBean itemEntity = realm.where(RealmWordBean.class).equalTo("id", id).findFirst();
            itemEntity.setFolderId(currentId);
        }
    }

    // 全选/取消全选
    public final void toggleSelectAll() {
        // Flips the state first, then applies it to every item that is not a folder; items marked
        // as folders keep their current selection.
        allSelected = !allSelected;

        // 更新全选按钮文字
        getMBinding().tvSelectAll.setText(allSelected ? "取消全选" : "全选");

        // 更新所有非文件夹项的选中状态
        for (DocumentNewBean doc : documents) {
            if(!doc.isFolder()) {
                doc.setSelected(allSelected);
            }
        }

        // 通知适配器更新
        adapter.notifyDataSetChanged();

        // 更新移动按钮状态
        updateMoveButton();
    }

}
