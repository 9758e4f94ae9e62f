/*
 * Shows a multi-select list of the documents in one folder and runs batch actions on the selected
 * ones: share, copy or move, merge, delete, save images, rename and export. loadFolders fills the
 * shared folders list from Realm, preselects the item whose id matches currentId and hands that
 * same list to the adapter, and each tap toggles the bean's own selected flag. Most actions first
 * call hasMinSelected, which checks the count and also rewrites selectedIds, the comma-joined id
 * string that later popup listeners read through getSelectedIdsString. Share and save paths go
 * through collectSelectedImages, which copies the image files to the temp document directory on
 * the io scheduler and hands the new paths to a callback.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import io.reactivex.rxjava3.core.Observable;

import BelbeNor.TempFileUtils;

import kotlin.jvm.functions.Function2;

import me.charity.core.aop.SingleClick;

import app.documents.inject.HiltDocumentSelectActivityBase;

import app.realm.CenterServicesUtils;
import app.realm.ToastHelper;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

import app.ui.ArouterHost;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentSelectBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentAdapter;
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.ChangeToWordXpopup;
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup;
import com.elvivan.module.common.widget.dialog.FoldCopyMoveXPopup;
import com.elvivan.module.common.widget.dialog.FoldMergeXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationMoreXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.common.bean.ChangeToWordImageBean;
import com.luck.picture.lib.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.common.util.AppStorageDirs;
import app.image.ImageSaver;

import com.elvivan.lib_pdf.util.PdfTask;
import app.imaging.ImageToWordConverter;
import com.elvivan.lib_pdf.util.PdfLongImageTask;

import callback.PdfCallback;
import callback.LongImageCallback;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;
import io.realm.Sort;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.elvivan.module.common.realm.RealmManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lxj.xpopup.XPopup;

/**
 * 多选框
 */
@Route(path = "/scanner/fragment/DocumentSelectActivity")
@AndroidEntryPoint
public class DocumentSelectActivity extends HiltDocumentSelectActivityBase<ActivityDocumentSelectBinding> {
    // 数据源
    public List<RealmFoldBean> folders = new ArrayList<>();
    // 文件夹id
    @Autowired(name = "foldId")
    public String foldId;
    //选中的id
    @Autowired(name = "currentId")
    public String currentId;
    // 适配器
    public DocumentAdapter adapter;
    //操作类型
    public FoldOperationMoreXPopup morePopup;
    //文件夹合并
    public FoldMergeXPopup mergePopup;
    //文件夹移动和复制
    public FoldCopyMoveXPopup copyMovePopup;
    //图片转Word
    public ChangeToWordXpopup changeToWordPopup;
    // 分享
    public CommonListBottomXPopup sharePopup;
    //重命名
    public RenameFolderXPopup renamePopup;
    /**
     * This is the adapter position to scroll to once the list is built. It is filled from the
     * "position" extra and defaults to 0.
     */
    @Autowired(name = "position")
    public int mPosition = 0;

    // 是否全选
    public boolean allSelected = false;
    // 选中的文件夹id
    public String selectedIds;

    /**
     * These icons are indexed in the same order as the common_xpopup_share_category string array.
     * showSharePopup reads one icon per menu entry, so this array needs at least as many entries
     * as that string array.
     */
    public int[] menuIcons =new int[]{
            com.elvivan.module.res.R.mipmap.ic_common_document_pdf,
            com.elvivan.module.res.R.mipmap.ic_common_document_word,
            com.elvivan.module.res.R.mipmap.ic_common_document_long_picture,
            com.elvivan.module.res.R.mipmap.ic_common_document_picture
    };

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the inverse of the base class default. The layout's own titleBar is then handed
        // to ImmersionBar in onCreate.
        return !super.isCreateBaseTitleBar();
    }

    /**
     * Dispatches the bottom-bar buttons by view id. Share, move/copy and delete need at least one
     * selected item, and merge needs at least two.
     */
    @SingleClick()
    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.tv_share) {
            // Besides checking the count, hasMinSelected refreshes selectedIds here, and the
            // popups opened afterwards read that value.
            if (hasMinSelected(1)) {
                // 分享
                showSharePopup(getSelectedIdList().size());
            } else {
                ToastHelper.showToast("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_move_copy) {
            if (hasMinSelected(1)) {
                showCopyMovePopup();
            } else {
                ToastHelper.showToast("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_combine) {
            // 合并
            if (hasMinSelected(2)) {
                // The hasMinSelected(2) check just above also stored the selected ids that the
                // merge screen is given.
                showMergePopup();
            } else {
                ToastHelper.showToast("请至少选择两项！");
            }
        } else if (v.getId() == R.id.tv_delete) {
            // 删除
            if (hasMinSelected(1)) {
                // Nothing is removed until the user confirms in the dialog.
                showDeleteConfirm();
            } else {
                ToastHelper.showToast("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_more) {
            // 更多
            showMorePopup();
        } else if (v.getId() == R.id.tv_cancel) {
            // 取消
            finish();
        } else if (v.getId() == R.id.tv_select_all) {
            // 全选
            toggleSelectAll();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a transparent status bar with dark icons and a black navigation bar, with the
        // binding's titleBar view offset below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().titleBar)
                .init();

        // 配置点击事件监听器
        addOnClickListener(getMBinding().tvShare,
                getMBinding().tvMoveCopy,
                getMBinding().tvCombine,
                getMBinding().tvDelete,
                getMBinding().tvMore,
                getMBinding().tvCancel,
                getMBinding().tvSelectAll);

        // 禁用加载更多，只需要刷新
        getMBinding().refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the list from Realm. Load-more is disabled above, so onLoadMore
        // is left empty.
        getMBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFolders();
                // finishRefresh is called directly after loadFolders is started, rather than from
                // onFoldersLoaded.
                getMBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        initRecyclerView();
        // The order matters here: the adapter must already exist before loadFolders, because
        // onFoldersLoaded passes the list to it.
        loadFolders();
        com.blankj.utilcode.util.LogUtils.e("当前index已过来","0000",mPosition);
        mBinding.recyclerView.scrollToPosition(mPosition);
    }

    /**
     * Selection is toggled through item-child clicks. The adapter position indexes folders
     * directly, which holds because onFoldersLoaded gives the adapter that same list.
     */
    public final void initRecyclerView() {
        adapter = new DocumentAdapter(this);
        getMBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                RealmFoldBean folder = folders.get(position);
                // Selection is stored on the bean itself, so updateTitle, hasMinSelected and the
                // delete and export loops all read it back from folders.
                folder.setSelected(!folder.isSelected());
                adapter.notifyItemChanged(position);
                updateTitle();
            }
        });
    }

    /**
     * folders is cleared first so that a reload replaces the items rather than appending to them.
     * queryFolders fills the list inside RealmManager.execute, and onFoldersLoaded runs as the
     * completion callback.
     */
    public final void loadFolders() {
        folders.clear();
        RealmManager.execute(realm -> {
            queryFolders(realm);
        }, () -> {
            onFoldersLoaded();
        });
    }

    private void queryFolders(Realm realm) {
        // 查询文件夹
        RealmQuery<RealmFoldBean> query = realm.where(RealmFoldBean.class).equalTo("folderId", foldId);
        // Keeps only rows in this folder whose isCountFolder and isFolder are both false, sorted
        // newest updateTime first.
        RealmResults<RealmFoldBean> result = query.equalTo("isCountFolder", false).equalTo("isFolder", false).sort("updateTime", Sort.DESCENDING).findAll();
        // copyFromRealm detaches the beans, so they can still be read and have their selected flag
        // changed after the execute block ends.
        folders.addAll(realm.copyFromRealm(result));
    }

    private void onFoldersLoaded() {
        // Preselects the item the screen was opened for. updateTitle clears currentId right after
        // this, so later reloads do not select it again.
        for (RealmFoldBean folder : folders) {
            if (folder.getId().equals(currentId)) {
                folder.setSelected(true);
            }
        }
        adapter.setList(folders);
        updateTitle();
        // When the folder has nothing left, for example after every item was deleted, the screen
        // shows a toast and closes.
        if (adapter.getItemCount() == 0) {
            ToastHelper.showToast("文件已清空~");
            finish();
        }
    }

    /**
     * 更新标题
     */
    public final void updateTitle() {
        int selectedCount = 0;
        // currentId is reset on every title refresh, which limits the preselection in
        // onFoldersLoaded to the first load.
        currentId = "";
        for (RealmFoldBean folder : folders) {
            if (folder.isSelected()) {
                selectedCount++;
            }
        }
        // For example, three selected beans give the title 已选择3项.
        getMBinding().tvTitle.setText(String.format("已选择%d项", selectedCount));
    }

    /**
     * 全选/取消全选
     */
    public final void toggleSelectAll() {
        // allSelected only tracks this button's own state. Single taps do not change it, so after
        // manual selection the next press still flips from its last value.
        allSelected = !allSelected;
        getMBinding().tvSelectAll .setText(allSelected ? "取消全选" : "全选");

        for (RealmFoldBean folder : folders) {
            // Beans flagged as folders are skipped. queryFolders loads only beans whose isFolder
            // is false, so in practice every listed item is set.
            if (!folder.isFolder()) {
                folder.setSelected(allSelected);
            }
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    /**
     * 显示删除确认
     */
    public final void showDeleteConfirm() {
        SmartMsgXPopup popup = new SmartMsgXPopup(this);
        popup.setAllContent("提示", "您确定要删除吗？", "取消", "确定");
        // The confirm callback goes through onDeleteConfirmed to performDelete.
        popup.setOnMessageClickListener(() -> {
            onDeleteConfirmed();
        });

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(popup)
                .show();
    }

    private void onDeleteConfirmed() {
        performDelete();
    }

    /**
     * 执行删除
     */
    public final void performDelete() {
        // Deletes inside RealmManager.execute, then reloads on completion so the list and title
        // show what is left. If nothing remains, onFoldersLoaded closes the screen.
        RealmManager.execute(realm -> {
            deleteFilesInRealm(realm);
        }, () -> {
            reloadFolders();
        });
    }

    /**
     * 显示更多操作
     */
    public final void showMorePopup() {
        // The popup and its listener are built once and reused on later opens.
        if (morePopup == null) {
            morePopup = new FoldOperationMoreXPopup(this);
            morePopup.setListener(new FoldOperationMoreXPopup.OnMoreOperationListener() {
                @Override
                public void onOperationSelected(int operationType) {

                    // The count is checked again when an option is picked, which also refreshes
                    // selectedIds for the detail and rename branches below.
                    if (!hasMinSelected(1)) {
                        ToastHelper.showToast("请至少选择一项！");
                        return;
                    }

                    // Type 0 saves the selected images, type 1 opens the detail screen with the
                    // comma-joined selected ids, and any other type opens rename for those ids.
                    if(operationType == 0){
                        withCollectedImages(list -> {
                            saveImagesToLocal(list);
                        });
                    }else if(operationType == 1){
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", getSelectedIdsString());
                        ArouterHost.navigate(DocumentSelectActivity.this, "/scanner/document/DocumentDetailActivity", bundle);
                    }else{
                        showRenamePopup(getSelectedIdsString());
                    }


                }

                // Saves each path from collectSelectedImages, including any empty entries left by
                // failed copies. The toast shows once after the loop.
                private void saveImagesToLocal(List<String> list) {
                    for (String path : list) {
                        ImageSaver.saveImage(DocumentSelectActivity.this, path);
                    }
                    ToastHelper.showToast("保存至本地成功");
                }
            });
        }
        // Switches the popup to its multi-item layout when two or more items are selected. This
        // runs on every open because the popup instance is reused.
        morePopup.setMultiUI(hasMinSelected(2));

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(morePopup)
                .show();
    }

    /**
     * 显示重命名
     */
    public final void showRenamePopup(String foldIds) {
        // The popup is built once, and its submit listener reloads the list from Realm after a
        // rename.
        if (renamePopup == null) {
            renamePopup = new RenameFolderXPopup(this);
            renamePopup.setOnMessageClickListener(new RenameFolderXPopup.OnNameListener() {
                @Override
                public void onSubmit(String folderName) {
                    loadFolders();
                }
            });
        }
        // foldIds holds several comma-separated ids when more than one item is selected.
        renamePopup.setFoldId(foldIds);

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(renamePopup)
                .show();
    }

    /**
     * 显示合并
     */
    public final void showMergePopup() {
        if (mergePopup == null) {
            mergePopup = new FoldMergeXPopup(this);
            mergePopup.setListener(new FoldMergeXPopup.MergeListener() {
                @Override
                public void onSelect(int itemType) {
                    // Passes three values to the merge range screen: the comma-joined ids, the
                    // option picked in the merge popup as "position", and this folder's id as
                    // "parentId".
                    Intent intent = new Intent(DocumentSelectActivity.this, FoldMergeRangeActivity.class);

                    intent.putExtra("selectIds", getSelectedIdsString());
                    intent.putExtra("position", itemType);
                    intent.putExtra("parentId", foldId);

                    mStartActivityLauncher.launch(intent, result -> {
                        handleMergeResult(result);
                    });
                }

                // This screen closes only when the merge screen returns RESULT_OK. Any other
                // result leaves this screen open.
                private void handleMergeResult(ActivityResult result) {
                    //检查resultCode是否匹配
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            });
        }

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(mergePopup)
                .show();
    }

    /**
     * 显示分享
     */
    public final void showSharePopup(int shareNum) {
        ArrayList<CommonItemBean> items = new ArrayList<>();
        // When more than one item is selected, the menu is limited to the first two formats. A
        // single item shows every entry of the share category array. For example, shareNum 3 gives
        // count 2.
        int count = shareNum > 1 ? 2 : getResources().getStringArray(com.elvivan.common.R.array.common_xpopup_share_category).length;

        String[] menuNames = getResources().getStringArray(com.elvivan.common.R.array.common_xpopup_share_category);
        for (int i = 0; i < count; i++) {
            int resId = menuIcons[i];
            // Entries at index 0 and 1 get flag 1, and all later entries get 0.
            int item = i == 0 || i == 1 ? 1 : 0;
            items.add(new CommonItemBean(resId, item, menuNames[i]));
        }

        // Unlike the other popups, this one is rebuilt on each open, because its items depend on
        // shareNum.
        sharePopup = new CommonListBottomXPopup(this, items);
        sharePopup.setListener(new CommonListBottomXPopup.ItemClickListener() {
            @Override
            public void onItemClick(int shareType) {
                // Each share type first copies the selected images to the temp directory and then
                // works on the copied paths.
                withCollectedImages(list -> {
                    handleShareAction(shareType, list);
                });
            }

            // Type 0 builds a PDF with PdfTask, type 1 a Word file, type 2 a long image with
            // PdfLongImageTask, and type 3 shares the images as they are.
            private void handleShareAction(int shareType, List<String> list){
                if (shareType == 0) { // PDF分享
                    sharePdfAsFile(list);
                }else if (shareType == 1) { // word分享
                    shareWordImages(list);
                }else if (shareType == 2) { // 长图分享
                    sharePdfImages(list);
                } else if (shareType == 3) { // 图片分享
                    DocumentOpener.shareImages(DocumentSelectActivity.this, list);
                }
            }
        });
        sharePopup.setTitle("选择要分享的格式");

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(sharePopup)
                .show();
    }


    private void shareWordImages(List<String> imagePaths) {
        exportWordFromImages(imagePaths);
    }

    /**
     * Share type 2 arrives here and produces a long image through exportPdfFile.
     */
    private void sharePdfImages(List<String> imagePaths) {
        exportPdfFile(imagePaths);
    }

    private void sharePdfAsFile(List<String> imagePaths) {
        exportPdfWithTask(imagePaths);
    }

    private void reloadFolders() {
        loadFolders();
    }


    /**
     * 删除选中的文件（内部方法）
     */
    private void deleteFilesInRealm(Realm realm) {
        // 文件
        for (int i = 0; i < folders.size(); i++) {
            // Only beans that are selected and not flagged as folders are deleted.
            if (folders.get(i).isSelected() && !folders.get(i).isFolder()) {
                RealmResults<RealmFoldBean> images = realm.where(RealmFoldBean.class).equalTo("id", folders.get(i).getId()).findAll();
                // The rows are copied out before deleting, so TempFileUtils.deleteFolds receives
                // beans that stay readable after deleteAllFromRealm removes the managed rows.
                List<RealmFoldBean> list = realm.copyFromRealm(images);
                TempFileUtils.deleteFolds(list);
                images.deleteAllFromRealm();
            }
        }
    }

    /**
     * 显示复制/移动选项
     */
    public final void showCopyMovePopup() {
        if (copyMovePopup == null) {
            copyMovePopup = new FoldCopyMoveXPopup(DocumentSelectActivity.this);
            copyMovePopup.setListener(new FoldCopyMoveXPopup.CopyMoveListener() {
                @Override
                public void onSelect(int itemType) {
                    //移动或复制
                    String id = "";
                    for (RealmFoldBean folder : folders) {
                        if (folder.isSelected()) {
                            // Each id is prefixed with a comma, so two selected ids a and b give
                            // ",a,b" with a leading comma. This string is passed to
                            // CopyMoveActivity as originId.
                            id += ","+folder.getId();
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRoot",true);
                    // isCopy is true only for item type 1, and currentId here carries this
                    // screen's folder id rather than a selected item.
                    bundle.putBoolean("isCopy",itemType == 1);
                    bundle.putString("originId",id);
                    bundle.putString("currentId",foldId);
                    ArouterHost.navigate(DocumentSelectActivity.this, "/scanner/fragment/CopyMoveActivity", bundle);

                }

            });
        }

        new XPopup.Builder(DocumentSelectActivity.this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(copyMovePopup)
                .show();
    }

    public interface ImageListCallback {
        void onImagesCollected(List<String> imagePaths);
    }

    private void withCollectedImages(DocumentSelectActivity.ImageListCallback callback) {
        collectSelectedImages(callback);
    }

    public final void collectSelectedImages(DocumentSelectActivity.ImageListCallback callback) {
        // Realm is read on the calling thread. Only the file copying below moves to the io
        // scheduler.
        Realm realm = RealmManager.getInstance().getRealm();
        List<String> imageList = new ArrayList<>();

        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).isSelected() && !folders.get(i).isFolder()) {
                RealmFoldBean file = realm.where(RealmFoldBean.class)
                        .equalTo("id", folders.get(i).getId())
                        .findFirst();
                // Folder type 2 contributes only its cover image. Any other type contributes the
                // original image of each RealmFileBean in its images list.
                if (file.getFolderType() == 2) {
                    imageList.add(file.getCoverImage());
                } else {
                    List<RealmFileBean> files = realm.copyFromRealm(file.getImages());
                    for (RealmFileBean image : files) {
                        imageList.add(image.getOriginalImage());
                    }
                }
            }
        }

        // 将图片复制到扫描目录，失败的返回空路径
        Observable.fromIterable(imageList)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Throwable {
                        String name = FileUtils.getFileName(s);
                        // The copy keeps the source file name and is placed directly under the
                        // temp document directory.
                        String targetPath = AppStorageDirs.getDocumentTempDir() + name;
                        // Returns the path under the scan directory only when
                        // FileUtils.copy succeeds. Otherwise it returns an empty
                        // string, which stays in the result list rather than being dropped.
                        boolean result = !FileUtils.copy(FileUtils.getFileByPath(s), FileUtils.getFileByPath(targetPath));
                        // For example, a source /x/a.jpg maps to the temp directory path plus
                        // a.jpg when the copy succeeds, so the output list has one entry per
                        // collected image.
                        return result ? "" : targetPath;
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> newPathList) throws Throwable {
                        // This runs on the main thread with the paths in source order, since map
                        // and toList keep that order.
                        callback.onImagesCollected(newPathList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On any error, the callback still runs with an empty list after a toast
                        // of the exception text.
                        ToastHelper.showToast(throwable.toString());
                        callback.onImagesCollected(new ArrayList<>());
                    }
                });
    }

    public final void exportPdfFile(List<String> imageList) {
        // The output name is a fixed prefix plus the current date from DateUtils, and the file is
        // written to the temp document directory.
        PdfLongImageTask task = new PdfLongImageTask(DocumentSelectActivity.this,
                "PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
                AppStorageDirs.getDocumentTempDir(),
                new LongImageCallback() {
                    @Override
                    public void onStart() {
                        showLoadingView("制作中");
                    }

                    @Override
                    public void onComplete(boolean isSuccess, String imagePath) {
                        hideLoadingView();
                        if (isSuccess) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(imagePath);
                            // The single long image is shared as a list of one.
                            DocumentOpener.shareImages(DocumentSelectActivity.this, list);
                        } else {
                            ToastHelper.showToast("制作异常，请重试");
                        }
                    }
                });

        task.execute(imageList.toArray(new String[0]));
    }

    public final void exportPdfWithTask(List<String> imageList) {
        // PDF sharing requires login. Without it, gotoVip is called with a callback that does
        // nothing.
        if(CenterServicesUtils.isLoggedIn())
        {
            PdfTask task = new PdfTask(DocumentSelectActivity.this,
                    (ArrayList<String>)imageList,
                    AppStorageDirs.getDocumentTempDir(),
                    "PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
                    new PdfCallback() {
                        @Override
                        public void onStart() {
                            showLoadingView("制作中");
                        }

                        @Override
                        public void onComplete(boolean isSuccess, String params) {
                            hideLoadingView();
                            if (isSuccess) {
                                // params is passed to shareFile as the file argument, with the
                                // type "pdf".
                                DocumentOpener.shareFile(DocumentSelectActivity.this, params, "pdf");
                            } else {
                                ToastHelper.showToast("制作异常，请重试");
                            }
                        }
                    });

            task.execute();
        }
        else
        {
            CenterServicesUtils.gotoVip(null, new Function2<Boolean, String, Unit>() {
                @Override
                public Unit invoke(Boolean isCanClick, String message) {

                    return null;
                }
            } );
        }

    }


    /**
     * 导出为word文档
     *
     * @param imagePathList 图片地址
     */
    public final void exportWordFromImages(List<String> imagePathList) {
        if(CenterServicesUtils.isLoggedIn())
        {
            // Up to 10 images convert directly. With 11 or more, a picker popup opens first, and
            // every image in it starts unselected.
            if (imagePathList.size() <= 10) {
                exportWordImages(imagePathList);
            } else {
                ArrayList<ChangeToWordImageBean> list = new ArrayList<>();
                for (int i = 0; i < imagePathList.size(); i++) {
                    String pathType = imagePathList.get(i);
                    list.add(new ChangeToWordImageBean(pathType, false));
                }

                // 图片大于10张时，直接弹框选择
                if (changeToWordPopup == null) {
                    changeToWordPopup = new ChangeToWordXpopup(DocumentSelectActivity.this);
                }

                // The popup is reused, but its listener is set again on each open. The images
                // confirmed there go to exportWordImages.
                changeToWordPopup.setMListener(imgList ->
                        onWordImagesConfirmed(imgList));
                changeToWordPopup.setData(list);
                //全局弹框
                new XPopup.Builder(this)
                        .navigationBarColor(Color.parseColor("#000000"))
                        .asCustom(changeToWordPopup)
                        .show();
            }
        }
        else
        {
            CenterServicesUtils.gotoVip(null, new Function2<Boolean, String, Unit>() {
                @Override
                public Unit invoke(Boolean isCanClick, String message) {

                    return null;
                }
            } );
        }
    }

    public final void exportWordImages(List<String> imgList) {


        ImageToWordConverter converter = new ImageToWordConverter(DocumentSelectActivity.this, imgList, "");
        // The loading view shows on start and is hidden on both success and error. Success shares
        // the resulting Word file.
        converter.setListener(new ImageToWordConverter.ConvertListener() {
            @Override
            public void onStart() {
                showLoadingView("制作中");
            }

            @Override
            public void onSuccess(String filePath) {
                hideLoadingView();
                DocumentOpener.shareWord(DocumentSelectActivity.this, filePath);
            }

            @Override
            public void onError(String message) {
                hideLoadingView();
                ToastHelper.showToast(message);
            }
        });
        converter.start();
    }


    private void onWordImagesConfirmed(List<String> imgList) {
        exportWordImages(imgList);
    }

    // 获取选中的文件夹ID（逗号分隔）
    private String getSelectedIdsString() {
        // Returns whatever hasMinSelected last stored, so callers depend on that method having run
        // just before. The value stays null until some call has found a selection.
        return selectedIds;
    }

    /**
     * Unlike hasMinSelected, this builds a fresh list on each call and leaves selectedIds
     * unchanged.
     */
    public final ArrayList<String> getSelectedIdList() {
        ArrayList<String> idList = new ArrayList<>();
        for (RealmFoldBean folder : folders) {
            if (folder.isSelected()) {
                idList.add(folder.getId());
            }
        }
        return idList;
    }

    // 选中项数量是否不少于 selectedNum，同时记录选中的id
    public final boolean hasMinSelected(int selectedNum) {
        boolean selectedIs = false;//是否达标
        StringBuilder sb = new StringBuilder();
        for (RealmFoldBean folder : folders) {
            if (folder.isSelected()) {
                sb.append(folder.getId()).append(",");
            }
        }

        // With nothing selected, the result is false and selectedIds keeps its previous value.
        if (TextUtils.isEmpty(sb.toString())) {
            selectedIs = false;
        } else {
            if (sb.toString().endsWith(",")) {
                // Drops the trailing comma, so "a,b," becomes "a,b".
                selectedIds = sb.substring(0, sb.length() - 1);
            } else {
                selectedIds = sb.toString();
            }

            // The ids are counted by splitting, so "a,b" gives 2 and hasMinSelected(2) returns
            // true.
            int size = selectedIds.split(",").length;
            if (size >= selectedNum) {
                selectedIs = true;
            }
        }


        return selectedIs;
    }




}
