/*
 * Lets the user pick several items inside one folder and act on them as a batch. It reads fold,
 * import and word records whose folderId equals foldId from Realm, merges them into one list
 * ordered newest-updated first, and shows that list with toggleable selection. The documents list
 * is shared state: item clicks and select-all flip flags on its beans, updateSelectionUi recounts
 * them to set the count label and enable or gray the bottom buttons, and hasEnoughSelected
 * rebuilds the comma-joined selectedIds that the more and merge actions read. Share and save first
 * copy the selected scans' images into a temp directory off the main thread, then pass those paths
 * to PDF, Word, long-image or image-share output. Delete and rename write to Realm and then reload
 * the list.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.core.Observable;

import BelbeNor.TempFileUtils;

import app.documents.inject.DocumentSelectNewHiltBase;

import app.realm.CenterServicesUtils;
import app.realm.ToastHelper;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.ui.ArouterHost;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentSelectNewBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentNewAdapter;
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.ChangeToWordXpopup;
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup;
import com.elvivan.module.common.widget.dialog.FoldCopyMoveXPopup;
import com.elvivan.module.common.widget.dialog.FoldMergeXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationMoreXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.module.common.bean.ChangeToWordImageBean;
import com.luck.picture.lib.utils.DateUtils;


import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import com.elvivan.module.common.util.DocumentOpener;
import app.image.ImageSaver;
import com.elvivan.module.common.util.AppStorageDirs;

import app.imaging.ImageMergeTask;
import app.imaging.ImageToWordConverter;
import com.elvivan.lib_pdf.util.PdfTask;
import callback.PdfCallback;

import merge.OnImageMergeListener;

import com.elvivan.module.common.realm.RealmManager;

import AspectSupport.ClickThrottle;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;
import io.realm.Sort;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentSelectNewActivity")
public class DocumentSelectNewActivity extends DocumentSelectNewHiltBase<ActivityDocumentSelectNewBinding> {


    /**
     * Backing list for the adapter and the only holder of selection flags; click positions index
     * straight into it, so its order must match what the adapter shows.
     */
    public List<DocumentNewBean> documents = new ArrayList<>();
    /**
     * Select-all state: item clicks recompute it from the list, and toggleSelectAll flips it.
     */
    public boolean allSelected = false;
    public DocumentNewAdapter adapter;

    /**
     * Id of an item to preselect when the list loads; updateSelectionUi resets it to an empty
     * string, so only the first load after opening preselects it.
     */
    @Autowired(name = "currentId")
    public String currentId;

    @Autowired(name = "foldId")
    public String foldId;

    /**
     * Comma-joined ids of the selected items, written only by hasEnoughSelected; the more, merge
     * and rename paths read it, so a hasEnoughSelected call must come before them.
     */
    public String selectedIds;

    //打开item位置
    @Autowired(name = "position")
    public int mPosition;

    /**
     * Returns the opposite of the base class answer; this screen uses its own layoutTop bar
     * instead, which ImmersionBar pads below the transparent status bar.
     */
    @Override
    public boolean isCreateBaseTitleBar() {
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().layoutTop)
                .init();

        //注册点击事件
        addOnClickListener(getMBinding().tvShare, getMBinding().tvMoveCopy, getMBinding().tvCombine,
                getMBinding().tvDelete, getMBinding().tvMore, getMBinding().tvCancel,
                getMBinding().tvSelectAll);

        //关闭上拉加载
        //设置是否启用上拉加载
        getMBinding().refreshLayout.setEnableLoadMore(false);

        //设置刷新监听
        getMBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                //开始刷新具体业务逻辑
                reloadDocuments();
                // Stops the refresh spinner as soon as reloadDocuments returns, without waiting
                // for onDocumentsLoaded.
                getMBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshlayout) {

            }
        });

        // The adapter must exist before the load callback reaches adapter.setList in
        // onDocumentsLoaded.
        initAdapter();

        reloadDocuments();


        LogUtils.e("当前index已过来", "0000", mPosition);
        // Scrolls to the row the caller opened from, using the position route extra.
        mBinding.recyclerView.scrollToPosition(mPosition);
    }

    public final void initAdapter() {
        adapter = new DocumentNewAdapter(this);
        getMBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter,
                                       @androidx.annotation.NonNull View view, int position) {

                // The position indexes documents directly; the tapped bean's flag is flipped and
                // only that row is rebound.
                DocumentNewBean bean = documents.get(position);
                boolean currentSelected = bean.isSelected();
                bean.setSelected(!currentSelected);

                DocumentSelectNewActivity.this.adapter.notifyItemChanged(position);

                updateSelectionUi();


                // All-selected counts only non-folder items, since select-all never touches
                // folders. Example: three non-folders, all three selected, gives true and the
                // label switches to cancel-all; a list holding only folders has totalNonFolder 0
                // and stays false.
                int totalNonFolder = 0;
                int selectedNonFolder = 0;
                for (DocumentNewBean item : documents) {
                    if (!item.isFolder()) {
                        totalNonFolder++;
                        if (item.isSelected()) {
                            selectedNonFolder++;
                        }
                    }
                }
                allSelected = (totalNonFolder > 0 && selectedNonFolder == totalNonFolder);

                getMBinding().tvSelectAll.setText(allSelected ? "取消全选" : "全选");
            }
        });

    }

    /**
     * Recomputes the count label and button states from the flags in documents. Share, combine and
     * more are enabled only when the selection is non-empty and every selected item has type 2
     * (imports are 3, words are 4). Move/copy and delete need only a non-empty selection. Example:
     * types [2, 2] enable all five buttons; [2, 4] enable only move/copy and delete.
     */
    public final void updateSelectionUi() {
        currentId = "";

        int selectedCount =0;
        List<Integer> types = new ArrayList<>();
        for (DocumentNewBean item : documents) {
            if (item.isSelected()) {
                selectedCount++;
                types.add(item.getItemType());
            }
        }

        getMBinding().tvSelectedCount.setText(String.format("已选择%d项", selectedCount));
        boolean hasSelection=selectedCount > 0;
        // 仅当所选项全部为类型 2 时才启用分享、合并和更多
        boolean onlyImage = hasSelection;
        for (Integer type : types) {
            if(type!=null&&type==2){
                continue;
            }
            onlyImage=false;
            break;
        }

        if (hasSelection) {
            if (onlyImage) {
                setShareButtonState(getMBinding().tvShare, com.elvivan.module.res.R.mipmap.ic_common_share, true);
            } else {
                setShareButtonState(getMBinding().tvShare, com.elvivan.module.res.R.mipmap.ic_common_share_gray, false);
            }
            setShareButtonState(getMBinding().tvMoveCopy, com.elvivan.module.res.R.mipmap.ic_common_document_copy, true);
            if (onlyImage) {
                setShareButtonState(getMBinding().tvCombine, com.elvivan.module.res.R.mipmap.ic_common_document_combine, true);
            } else {
                setShareButtonState(getMBinding().tvCombine, com.elvivan.module.res.R.mipmap.ic_common_document_combine_gray, false);
            }
            setShareButtonState(getMBinding().tvDelete, com.elvivan.module.res.R.mipmap.ic_common_document_rubbish_bin, true);
            if (onlyImage) {
                setShareButtonState(getMBinding().tvMore, com.elvivan.module.res.R.mipmap.ic_common_more_dot, true);
            } else {
                setShareButtonState(getMBinding().tvMore, com.elvivan.module.res.R.mipmap.ic_common_more_dot_gray, false);
            }
        } else {
            setShareButtonState(getMBinding().tvShare, com.elvivan.module.res.R.mipmap.ic_common_share_gray, false);
            setShareButtonState(getMBinding().tvMoveCopy, com.elvivan.module.res.R.mipmap.ic_common_document_copy_gray, false);
            setShareButtonState(getMBinding().tvCombine, com.elvivan.module.res.R.mipmap.ic_common_document_combine_gray, false);
            setShareButtonState(getMBinding().tvDelete, com.elvivan.module.res.R.mipmap.ic_common_document_rubbish_bin_gray, false);
            setShareButtonState(getMBinding().tvMore, com.elvivan.module.res.R.mipmap.ic_common_more_dot_gray, false);
        }
    }

    /**
     * Swaps the icon and sets both enabled and clickable; a disabled view does not deliver taps,
     * so a grayed button never reaches onClick.
     */
    public final void setShareButtonState(TextView button, int iconResId, boolean enabled) {
        setTopDrawable(button, iconResId);
        button.setEnabled(enabled);
        button.setClickable(enabled);
    }

    /**
     * Puts the icon above the text and clears the other three compound drawables, because 0 means
     * none.
     */
    public final void setTopDrawable(TextView textView, int drawableResId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
    }

    /**
     * Clears documents before the query so loadDocuments appends to an empty list, then
     * RealmManager.execute runs loadDocuments with a Realm followed by onDocumentsLoaded.
     */
    public final void reloadDocuments() {
        documents.clear();
        RealmManager.execute(

                this::loadDocuments,
                () -> {
                    onDocumentsLoaded();
                }
        );
    }

    // 加载数据
    private void loadDocuments(Realm realm) {
        // Fold rows must belong to foldId and have both isCountFolder and isFolder false. Their
        // updateTime sort is redone anyway once all three sources are merged.
        RealmQuery<RealmFoldBean> foldQuery = realm.where(RealmFoldBean.class)
                .equalTo("folderId", foldId);
        Boolean no = Boolean.FALSE;
        RealmResults<RealmFoldBean> foldRecords = foldQuery.equalTo("isCountFolder", no)
                .equalTo("isFolder", no)
                .sort("updateTime", Sort.DESCENDING)
                .findAll();
        RealmResults<RealmMyImportBean> importRecords = realm.where(RealmMyImportBean.class)
                .equalTo("folderId", foldId).findAll();
        RealmResults<RealmWordBean> wordRecords = realm.where(RealmWordBean.class)
                .equalTo("folderId", foldId).findAll();

        List<DocumentNewBean> folds = new ArrayList<>();
        // copyFromRealm yields unmanaged copies, so the beans built here do not depend on the
        // Realm instance staying open.
        for (RealmFoldBean record : realm.copyFromRealm(foldRecords)) {
            DocumentNewBean item = new DocumentNewBean();
            item.setId(record.getId());
            item.setFolderType(record.getFolderType());
            item.setImages(record.getImages());
            item.setTitle(record.getTitle());
            item.setCoverImage(record.getCoverImage());
            item.setSelected(record.isSelected());
            item.setCreateTime(record.getCreateTime());
            item.setUpdateTime(record.getUpdateTime());
            item.setFolder(record.isFolder());
            item.setItemType(record.getItemType());
            folds.add(item);
        }

        // Import records take no stored selection flag and are tagged item type 3, which is the
        // type deleteSelectedRecords checks to find their table.
        List<DocumentNewBean> imports = new ArrayList<>();
        for (RealmMyImportBean record : realm.copyFromRealm(importRecords)) {
            DocumentNewBean item = new DocumentNewBean();
            item.setId(record.getId());
            item.setTitle(record.getTitle());
            item.setCreateTime(record.getCreateTime());
            item.setUpdateTime(record.getUpdateTime());
            item.setFileType(record.getFileType());
            item.setPath(record.getPath());
            item.setProgress(record.getProgress());
            item.setItemType(3);
            imports.add(item);
        }

        // Word records keep their stored selection flag, take their path from the word file path,
        // and are tagged type 4.
        List<DocumentNewBean> words = new ArrayList<>();
        for (RealmWordBean record : realm.copyFromRealm(wordRecords)) {
            DocumentNewBean item = new DocumentNewBean();
            item.setId(record.getId());
            item.setTitle(record.getTitle());
            item.setSelected(record.isSelected());
            item.setCreateTime(record.getCreateTime());
            item.setUpdateTime(record.getUpdateTime());
            item.setFileType(record.getFileType());
            item.setPath(record.getWordPath());
            item.setItemType(4);
            words.add(item);
        }

        List<DocumentNewBean> all = new ArrayList<>();
        all.addAll(folds);
        all.addAll(imports);
        all.addAll(words);
        // If sorting throws, the error is logged and the list keeps its concatenation order:
        // folds, then imports, then words.
        try {
            sortDocuments(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
        documents.addAll(all);
    }

    // 数据加载完成后的处理
    private void onDocumentsLoaded() {
        // Marks the item whose id matches currentId, then hands the list to the adapter and
        // refreshes the buttons. An empty result shows a files-cleared toast and closes the
        // screen, which is what happens after the last items are deleted.
        for (DocumentNewBean item : documents) {
            if (item.getId().equals(currentId)) {
                item.setSelected(true);
            }
        }
        adapter.setList(documents);
        updateSelectionUi();
        if (adapter.getItemCount() == 0) {
            ToastHelper.showToast("文件已清空~");
            finish();
        }
    }

    /**
     * 对所有数据按照更新时间倒序排序
     */
    private void sortDocuments(List<DocumentNewBean> records) {
        // Negating Long.compare gives newest first; it returns only -1, 0 or 1, so negation cannot
        // overflow. Example: update times 5, 9, 7 sort to 9, 7, 5.
        Collections.sort(records, (a, b) ->
                -Long.compare(a.getUpdateTime(), b.getUpdateTime()));
    }

    /**
     * Share, move/copy and delete need at least one selected item and combine needs two. Each
     * check also refreshes selectedIds. More opens its popup without a check because its listener
     * checks on each pick.
     */
    @Override
    @ClickThrottle
    public void onClick(@androidx.annotation.NonNull View v) {
        if (v.getId() == R.id.tv_share) {
            if (hasEnoughSelected(1)) {
                showShareDialog(getSelectedIds().size());
            } else {
                ToastHelper.showToast("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_move_copy) {
            if (hasEnoughSelected(1)) {
                showCopyMovePopup();
            } else {
                ToastHelper.showToast("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_combine) {
            if (hasEnoughSelected(2)) {
                showMergePopup();
            } else {
                ToastHelper.showToast("请至少选择两项！");
            }
        } else if (v.getId() == R.id.tv_delete) {
            if (hasEnoughSelected(1)) {
                showDeleteConfirm();
            } else {
                ToastHelper.showToast("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_more) {
            showMorePopup();
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_select_all) {
            toggleSelectAll();
        }
    }

    /**
     * Ids of selected items in list order; only its size is used, to choose how many share formats
     * to offer.
     */
    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (DocumentNewBean item : documents) {
            if (item.isSelected()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Icon order matches the share-category string array and the positions onShare handles: PDF,
     * Word, long picture, picture.
     */
    public int[] shareIcons = {
            com.elvivan.module.res.R.mipmap.ic_common_document_pdf,
            com.elvivan.module.res.R.mipmap.ic_common_document_word,
            com.elvivan.module.res.R.mipmap.ic_common_document_long_picture,
            com.elvivan.module.res.R.mipmap.ic_common_document_picture
    };

    public CommonListBottomXPopup sharePopup;
    public FoldMergeXPopup mergePopup;
    public FoldCopyMoveXPopup copyMovePopup;
    public ChangeToWordXpopup changeToWordPopup;
    public FoldOperationMoreXPopup morePopup;

    public RenameFolderXPopup renamePopup;

    /**
     * With more than one item selected only the first two formats (PDF and Word) are listed; a
     * single selection gets every entry of the string array. Example: three selected gives
     * visibleCount 2. Entries 0 and 1 are built with flag 1 and the rest with 0.
     */
    public final void showShareDialog(int selectedCount) {
        ArrayList<CommonItemBean> items = new ArrayList<>();
        String[] formatNames = getResources().getStringArray(com.elvivan.common.R.array.common_xpopup_share_category);
        int visibleCount = selectedCount > 1 ? 2 : formatNames.length;

        for (int i = 0; i < visibleCount; i++) {
            boolean isAiChat = i == 0 || i == 1;
            items.add(new CommonItemBean(shareIcons[i], isAiChat ? 1 : 0, formatNames[i]));
        }

        sharePopup = new CommonListBottomXPopup(this, items);
        sharePopup.setListener(new CommonListBottomXPopup.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each format pick first copies the selected images into the temp directory, then
                // runs onShare with the copied paths on the main thread.
                loadSelectedImagePaths((result) -> {
                    onShare(position, result);
                });
            }

            // Several selected items produce an output name from a fixed prefix plus the formatted
            // current time; a single item uses its own title.
            private void onShare(int position, List paths) {
                List<String> titles = new ArrayList<>();
                int count = 0;
                for (DocumentNewBean item : documents) {
                    if (item.isSelected()) {
                        count++;
                        titles.add(item.getTitle());
                    }
                }

                String title = count > 1 ? "Paperline-" + DateUtils.getYearDataFormat(System.currentTimeMillis()) : titles.get(0);

                if (position == 0) {
                    createPdfFile(paths, title);
                } else if (position == 1) {
                    convertToWord(paths, title);
                } else if (position == 2) {
                    createLongPicture(paths, title);
                } else if (position == 3) {
                    // Position 3 shares the copied image files as they are, without building a
                    // document.
                    DocumentOpener.shareImages(DocumentSelectNewActivity.this, paths);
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

    /**
     * The popup and its listener are created once. The listener reads selection at pick time,
     * re-checks that at least one item is selected, and relies on that check to refresh
     * selectedIds. Pick 0 saves images, pick 1 opens the detail screen with selectedIds as
     * currentId, and any other pick renames.
     */
    public final void showMorePopup() {
        if (morePopup == null) {
            morePopup = new FoldOperationMoreXPopup(this);
            morePopup.setListener(position -> {
                if (!hasEnoughSelected(1)) {
                    ToastHelper.showToast("请至少选择一项！");
                    return;
                }
                if (position == 0) {
                    saveImagesToLocal();
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", selectedIds);
                    ArouterHost.navigate(this, "/scanner/document/DocumentDetailActivity", bundle);
                } else {
                    showRenamePopup(selectedIds);
                }
            });
        }

        // Shows the multi-item layout when two or more items are selected; the call also refreshes
        // selectedIds before the popup appears.
        morePopup.setMultiUI(hasEnoughSelected(2));

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(morePopup)
                .show();
    }

    /**
     * The loading view stays up until SaveImagesTask hides it. If the copy step fails, the task
     * receives an empty list and still hides the view through onSuccess.
     */
    public final void saveImagesToLocal() {
        showLoadingView("请稍后", false);
        loadSelectedImagePaths((result) -> saveImagesInBackground(result));
    }

    /**
     * The popup is built once and reloads the list after each rename; the target id is set again
     * on every show.
     */
    public final void showRenamePopup(String foldCurrentId) {
        if (renamePopup == null) {
            renamePopup = new RenameFolderXPopup(this);
            renamePopup.setOnMessageClickListener(result -> {
                reloadDocuments();
            });
        }
        renamePopup.setFoldId(foldCurrentId);
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(renamePopup)
                .show();
    }

    /**
     * Receives the temp-directory copies of the selected images, delivered on the main thread.
     */
    public interface PathsCallback {
        void onResult(List<String> paths);
    }

    /**
     * Collects source paths on the calling thread for selected non-folder items: a fold with
     * folderType 2 contributes its cover image, any other fold contributes the original of each of
     * its images. Example: a type-2 fold plus a fold with three images gives four paths. Each path
     * is then copied into the document temp directory on the io scheduler, and toList keeps source
     * order. On any error the callback still runs, with an empty list, after a toast.
     */
    @SuppressLint("CheckResult")
    public final void loadSelectedImagePaths(PathsCallback callback) {

        Realm realm = RealmManager.getInstance().getRealm();
        List paths = new ArrayList<>();
        for (int i = 0; i < documents.size(); i++) {
            if (!documents.get(i).isSelected() || documents.get(i).isFolder()) {
                continue;
            }
            RealmFoldBean bean = realm.where(RealmFoldBean.class)
                    .equalTo("id", documents.get(i).getId()).findFirst();
            if (bean.getFolderType() == 2) {
                paths.add(bean.getCoverImage());
            } else {
                List<RealmFileBean> list = realm.copyFromRealm(bean.getImages());
                for (RealmFileBean fileBean : list) {
                    paths.add(fileBean.getOriginalImage());
                }
            }
        }

        // map runs on the io scheduler, and observeOn after toList moves both callbacks to the main thread.
        Observable.<String>fromIterable(paths)
                .subscribeOn(Schedulers.io())
        .map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Throwable {

                // The target keeps the source file name, so the copy lands at the temp directory
                // plus that name.
                String name = FileUtils.getFileName(s);
                String targetPath = AppStorageDirs.getDocumentTempDir() + name;
                File sourceFile = FileUtils.getFileByPath(s);
                File targetFile = FileUtils.getFileByPath(targetPath);
                // Maps to the temp-directory file of the same name only when FileUtils.copy
                // succeeds. Otherwise the entry becomes an empty string.
                if (!FileUtils.copy(sourceFile, targetFile)) {
                    return "";
                }
                return targetPath;
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> stringList) throws Throwable {

                callback.onResult(stringList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastHelper.showToast(throwable.toString());
                callback.onResult(new ArrayList<>());
            }
        });
    }

    /**
     * Requires login; otherwise the member flow opens with a callback that returns null. Up to 10
     * images convert directly. More than that opens a picker with every image unticked, and only
     * the images the user picks are converted. Example: 12 paths open the picker. The listener is
     * set again on each call so it uses this call's title.
     */
    public final void convertToWord(List<String> paths, String job) {
        if (CenterServicesUtils.isLoggedIn()) {
            if (paths.size() <= 10) {
                startWordConversion(paths, job);
            } else {
                ArrayList<ChangeToWordImageBean> list = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    String url = paths.get(i);
                    list.add(new ChangeToWordImageBean(url, false));
                }

                if (changeToWordPopup == null) {
                    changeToWordPopup = new ChangeToWordXpopup(this);
                }
                changeToWordPopup.setMListener(result -> {
                    startWordConversion(result, job);
                });
                changeToWordPopup.setData(list);
                new XPopup.Builder(this)
                        .navigationBarColor(Color.parseColor("#000000"))
                        .asCustom(changeToWordPopup)
                        .show();
            }

        } else {
            CenterServicesUtils.gotoVip(null, (result, s) -> {
                return null;
            });
        }
    }

    /**
     * The converter's callbacks drive the loading view; on success the produced Word file is
     * shared, and on error its message is shown as a toast.
     */
    public final void startWordConversion(List<String> urls, String title) {
        ImageToWordConverter converter = new ImageToWordConverter(this, urls, title);
        converter.setListener(new ImageToWordConverter.ConvertListener() {

            @Override
            public void onStart() {
                showLoadingView("制作中");
            }

            @Override
            public void onSuccess(String path) {
                hideLoadingView();
                DocumentOpener.shareWord(DocumentSelectNewActivity.this, path);
            }

            @Override
            public void onError(String message) {
                hideLoadingView();
                ToastHelper.showToast(message);
            }
        });
        converter.start();
    }

    /**
     * Merges the images into one tall image in the temp directory and shares that single output
     * file; unlike PDF and Word, this path has no login check.
     */
    public final void createLongPicture(List<String> paths, String job) {
        ImageMergeTask task = new ImageMergeTask(DocumentSelectNewActivity.this, job
                , AppStorageDirs.getDocumentTempDir(), new OnImageMergeListener() {
            @Override
            public void onStart() {
                showLoadingView("制作中");
            }

            @Override
            public void onFinish(boolean isSuccess, String outputTempFilePath) {
                hideLoadingView();
                if (isSuccess) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(outputTempFilePath);
                    DocumentOpener.shareImages(DocumentSelectNewActivity.this, list);
                } else {
                    ToastHelper.showToast("制作异常，请重试");
                }
            }
        });

        // The images are passed to the task as its varargs array.
        task.execute(paths.toArray(new String[0]));
    }

    /**
     * Requires login like Word conversion. The list is cast to ArrayList for PdfTask, which writes
     * into the temp directory under the given name; on success the resulting file is shared as a
     * PDF.
     */
    public final void createPdfFile(List<String> paths, String job) {
        if (CenterServicesUtils.isLoggedIn()) {

            PdfTask task = new PdfTask(this, (ArrayList<String>) paths, AppStorageDirs.getDocumentTempDir(), job, new PdfCallback() {
                @Override
                public void onStart() {
                    showLoadingView("制作中");
                }

                @Override
                public void onComplete(boolean isSuccess, String outputTempFilePath) {
                    hideLoadingView();
                    if (isSuccess) {
                        DocumentOpener.shareFile(DocumentSelectNewActivity.this, outputTempFilePath, "pdf");
                    } else {
                        ToastHelper.showToast("制作异常，请重试");
                    }
                }
            });

            task.execute();
        } else {
            CenterServicesUtils.gotoVip(null, (aBoolean, s) -> {
                return null;
            });
        }
    }


    /**
     * The popup is built once. A pick starts the merge-range screen with selectedIds (refreshed by
     * the two-item check in onClick), the chosen position and this folder as parent, through
     * mStartActivityLauncher.
     */
    public final void showMergePopup() {
        if (mergePopup == null) {
            mergePopup = new FoldMergeXPopup(this);
            mergePopup.setListener(new FoldMergeXPopup.MergeListener() {
                @Override
                public void onSelect(int position) {

                    Intent intent = new Intent(DocumentSelectNewActivity.this, FoldMergeRangeActivity.class);
                    intent.putExtra("selectIds", selectedIds);
                    intent.putExtra("position", position);
                    intent.putExtra("parentId", foldId);
                    DocumentSelectNewActivity.this.mStartActivityLauncher.launch(intent, this::onMergeResult);
                }

                private void onMergeResult(ActivityResult result) {
                    // A finished merge (RESULT_OK) closes this screen.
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
     * The listener reads selection when the action is chosen, so one popup instance serves later
     * selections. Ids and item types are each joined with a leading comma: ids a and b with types
     * 2 and 4 give ",a,b" and ",2,4". Action 1 marks a copy and any other value a move, and this
     * folder is passed as currentId.
     */
    public final void showCopyMovePopup() {
        if (copyMovePopup == null) {
            copyMovePopup = new FoldCopyMoveXPopup(this);
            copyMovePopup.setListener((action) -> {
                StringBuilder ids = new StringBuilder();
                StringBuilder itemTypes = new StringBuilder();
                for (DocumentNewBean item : documents) {
                    if (item.isSelected()) {
                        ids.append(",").append(item.getId());
                        itemTypes.append(",").append(item.getItemType());
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("isRoot", true);
                bundle.putBoolean("isCopy", action == 1);
                bundle.putString("originId", ids.toString());
                bundle.putString("itemTypes", itemTypes.toString());
                bundle.putString("currentId", foldId);
                ArouterHost.navigate(this, "/scanner/fragment/CopyMoveNewActivity", bundle);
            });
        }
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(copyMovePopup)
                .show();
    }

    /**
     * A new confirm dialog is built each time; confirming leads to onDeleteConfirmed and then
     * performDelete.
     */
    public final void showDeleteConfirm() {
        SmartMsgXPopup popup = new SmartMsgXPopup(this);
        popup.setAllContent("提示", "您确定要删除吗？", "取消", "确定");
        popup.setOnMessageClickListener(this::onDeleteConfirmed);

        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .asCustom(popup)
                .show();
    }

    /**
     * Runs the deletion with a Realm, then onDeleteSuccess, which reloads the list and closes the
     * screen if nothing is left.
     */
    public final void performDelete() {
        RealmManager.execute(

                this::deleteSelectedRecords,
                this::onDeleteSuccess
        );
    }

    /**
     * Chooses the table by item type: 2 for fold records, 3 for imports, 4 for words; selected
     * items of any other type are skipped.
     */
    private void deleteSelectedRecords(Realm realm) {
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i).isSelected()) {
                if(documents.get(i).getItemType()==2){
                    RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class)
                            .equalTo("id", documents.get(i).getId()).findAll();
                    //删除关联的文件
                    TempFileUtils.deleteFolds(realm.copyFromRealm(results));
                    // Linked files are removed using detached copies taken before the rows go,
                    // because managed objects are no longer valid once deleted.
                    results.deleteAllFromRealm();
                }else if(documents.get(i).getItemType()==3){
                    realm.where(RealmMyImportBean.class)
                            .equalTo("id", documents.get(i).getId()).findAll()
                            .deleteAllFromRealm();
                }else if(documents.get(i).getItemType()==4){
                    realm.where(RealmWordBean.class)
                            .equalTo("id", documents.get(i).getId()).findAll()
                            .deleteAllFromRealm();
                }

            }
        }
    }

    private void onDeleteConfirmed() {
        performDelete();
    }

    private void onDeleteSuccess() {
        ToastHelper.showToast("删除成功");
        reloadDocuments();
    }

    /**
     * Builds "a,b," from the selected ids, trims it to "a,b", stores that in selectedIds and
     * compares the piece count with required: two selected against required 2 gives true. With
     * nothing selected it returns false before assignment, so selectedIds keeps its previous
     * value.
     */
    public final boolean hasEnoughSelected(int required) {
        StringBuilder ids = new StringBuilder();
        for (DocumentNewBean item : documents) {
            if (item.isSelected()) {
                ids.append(item.getId()).append(",");
            }
        }
        if (TextUtils.isEmpty(ids.toString())) {
            return false;
        } else if (ids.toString().endsWith(",")) {
            selectedIds = ids.substring(0, ids.length() - 1);
        } else {
            selectedIds = ids.toString();
        }
        return selectedIds.split(",").length >= required;
    }

    /**
     * Flips the state first, then applies it only to non-folder items, so folders keep their own
     * flags; every row is rebound and the buttons are recomputed.
     */
    public final void toggleSelectAll() {
        allSelected = !allSelected;
        getMBinding().tvSelectAll.setText(allSelected ? "取消全选" : "全选");
        for (DocumentNewBean item : documents) {
            if (!item.isFolder()) {
                item.setSelected(allSelected);
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    /**
     * Background job for ThreadUtils: doInBackground runs off the main thread, and the success,
     * fail and cancel callbacks run on the main thread, each hiding the loading view. Any
     * exception from saving one image ends the loop and reaches onFail.
     */
    private class SaveImagesTask extends ThreadUtils.SimpleTask<Boolean> {
        private final DocumentSelectNewActivity activity;
        private final List imageList;

        public SaveImagesTask(DocumentSelectNewActivity activity, List imageList) {
            this.activity = activity;
            this.imageList = imageList;
        }

        @Override
        public Boolean doInBackground() throws Throwable {
            for (Object o : imageList) {
                LogUtils.d("sss==" + o);
                ImageSaver.saveImage(activity, (String) o);
            }
            return true;
        }

        @Override
        public void onSuccess(Boolean result) {
            activity.hideLoadingView();
            ToastHelper.showToast("保存至本地成功");
        }

        @Override
        public void onFail(Throwable t) {
            activity.hideLoadingView();
            ToastHelper.showToast("保存失败：" + t.getMessage());
        }

        @Override
        public void onCancel() {
            activity.hideLoadingView();
        }
    }

    /**
     * Runs the save task on ThreadUtils' io pool.
     */
    private void saveImagesInBackground(List imageList) {
        SaveImagesTask saveImagesTask = new SaveImagesTask(DocumentSelectNewActivity.this, imageList);
        ThreadUtils.executeByIo(saveImagesTask);
    }
}
