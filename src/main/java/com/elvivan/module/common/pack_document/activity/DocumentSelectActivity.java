/*
 * Multi-select screen over the document entries of one folder, loaded newest-first from Realm into
 * the detached list `folds`, with the entry named by `currentId` preselected on the first load.
 * Taps flip a selection flag on the `folds` copies. The bottom buttons read those flags to share,
 * copy or move, merge, delete, save to the album, open detail or rename. `hasSelectionAtLeast`
 * both checks the count and rewrites `selectedIds`, which the merge, detail and rename paths read
 * afterwards, so it must run before them. Every export first copies the selected originals into
 * the temp dir through `prepareSelectedImages`, on the IO thread. The builders receive the
 * resulting paths back on the main thread.
 */
package com.elvivan.module.common.pack_document.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.lib_pdf.util.PdfLongImageTask;
import com.elvivan.lib_pdf.util.PdfTask;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityDocumentSelectBinding;
import com.elvivan.module.common.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.pack_document.presenter.DocumentPresenter;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.AlbumUtils;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.common.util.ImageToTextConverter;
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup;
import com.elvivan.module.common.widget.dialog.FoldCopyMoveXPopup;
import com.elvivan.module.common.widget.dialog.FoldMergeXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationMoreXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import callback.LongImageCallback;
import callback.PdfCallback;
import contract.DocumentSelectContract;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import me.charity.core.aop.AdGate;


@Route(path = "/common/document/ActivityDocumentSelect")
@AndroidEntryPoint
public class DocumentSelectActivity extends DocumentSelectBaseActivity<ActivityDocumentSelectBinding,
        DocumentSelectContract.View, DocumentPresenter> implements DocumentSelectContract.View {

    /**
     * Parent folder whose entries are listed. It is also passed on as the current or parent id to
     * the copy-move and merge screens.
     */
    @Autowired(name = "foldId")
    String foldId;
    /**
     * Id of the entry to preselect. `updateSelectedCount` sets it to an empty string after the
     * first load, so later reloads do not reselect it.
     */
    @Autowired(name = "currentId")
    String currentId;
    /**
     * Comma-joined ids of the selected entries, for example "a,b". Only `hasSelectionAtLeast`
     * writes it, and only when at least one entry is selected.
     */
    private String selectedIds;

    private DocumentAdapter adapter;
    /**
     * Detached Realm copies, so selection flags set here never reach the database. Click positions
     * index this list directly, so adapter rows must follow its order.
     */
    private List<RealmFoldBean> folds = new ArrayList<>();
    private CommonListBottomXPopup sharePopup;
    private FoldOperationMoreXPopup operationMorePopup;
    private FoldCopyMoveXPopup copyMovePopup;
    private FoldMergeXPopup mergePopup;

    private RenameFolderXPopup renameFolderPopup;

    /**
     * State of the select-all toggle only. Tapping single rows does not change it.
     */
    private boolean allSelected;

    @Override
    protected boolean hasTitleBar() {
        // Inverts the base class's answer for this screen.
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(mBinding.consTop)
                .init();

        // All listed views route to `onClick`, which dispatches on view id.
        bindClickListeners(mBinding.tvShare, mBinding.tvMoveCopy, mBinding.tvCombine, mBinding.tvDelete,
                mBinding.tvMore, mBinding.tvCancel, mBinding.tvSelectAll);
        // Only pull-to-refresh is used. It reloads from Realm and calls `finishRefresh` as soon as
        // `reloadFolders` returns.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout fVar) {
                reloadFolders();
                mBinding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout fVar) {
            }
        });
        // The adapter must exist before the first reload, because the reload's success callback
        // calls `adapter.setList`.
        initRecyclerView();
        reloadFolders();
    }

    @Override
    public void updateView() {

    }

    /**
     * 删除已选择文档的本地记录
     */
    private void deleteSelected() {
        // Runs one transaction per selected non-folder entry, each deleting the rows with that id.
        // The reload afterwards is needed because `folds` still holds the deleted copies.
        Realm db = RealmManager.getInstance().getRealm();
        for (int i = 0; i < folds.size(); i++) {
            if (folds.get(i).isSelected() && !folds.get(i).isFolder()) {
                final RealmResults<RealmFoldBean> results = db.where(RealmFoldBean.class).equalTo("id", folds.get(i).getId())
                        .findAll();
                db.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realms) {
                        results.deleteAllFromRealm();
                    }
                });
            }
        }
        reloadFolders();
    }

    /**
     * Returns ids in list order. The share button uses only the size of this list, to decide which
     * formats to offer.
     */
    private ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (RealmFoldBean fold : folds) {
            if (fold.isSelected()) {
                ids.add(fold.getId());
            }
        }
        return ids;
    }

    /**
     * Receives the temp-dir copies produced by `prepareSelectedImages`.
     */
    public interface PathsCallback {
        void onPathsReady(List<String> sourcePaths);
    }

    // 将选中文档的原图复制到临时目录，复制失败的路径为空字符串
    private void prepareSelectedImages(PathsCallback callback) {
        // Collects original image paths entry by entry in list order, then image by image within
        // each entry. `copyFromRealm` detaches each image list before its paths are read.
        Realm db = RealmManager.getInstance().getRealm();
        List<String> sourcePaths = new ArrayList<>();
        for (int i = 0; i < folds.size(); i++) {
            if (folds.get(i).isSelected() && !folds.get(i).isFolder()) {
                RealmFoldBean fold = db.where(RealmFoldBean.class)
                        .equalTo("id", folds.get(i).getId())
                        .findFirst();
                List<RealmFileBean> fileList = db.copyFromRealm(fold.getImages());
                for (RealmFileBean bean : fileList) {
                    sourcePaths.add(bean.getOriginalImage());
                }
            }
        }

        // `map` runs sequentially, so `toList` keeps the source order. A failed copy yields ""
        // rather than dropping the item, so three sources whose second copy fails give [temp/a,
        // "", temp/c]. A thrown error instead shows a toast and hands back an empty list.
        Observable.fromIterable(sourcePaths)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Throwable {
                        String targetFileName = FileUtils.getFileName(path);
                        String targetPath = AppStorageDirs.getDocumentTempDir() + targetFileName;
                        boolean copySuccess = FileUtils.copy(FileUtils.getFileByPath(path), FileUtils.getFileByPath(targetPath));
                        return copySuccess ? targetPath : "";
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> newPaths) throws Throwable {
                        callback.onPathsReady(newPaths);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastUtils.showShort(throwable.toString());
                        callback.onPathsReady(new ArrayList<>());
                    }
                });
    }

    /**
     * Indexed in parallel with the share-category string array. Positions 0 to 3 match the PDF,
     * Word, long-image and image branches in `showShareDialog`.
     */
    private int[] categoryIcons = new int[]{R.mipmap.ic_common_document_pdf, R.mipmap.ic_common_document_word, R.mipmap.ic_common_document_long_picture, R.mipmap.ic_common_document_picture};

    @AdGate
    @Override
    public void onClick(@NonNull View v) {
        // Share, move-copy and delete need one selected entry and merge needs two. Each check also
        // refreshes `selectedIds` for the menu that follows.
        if (v.getId() == R.id.tv_share) {
            if (hasSelectionAtLeast(1)) {
                showShareDialog(getSelectedIds().size());
            } else {
                ToastUtils.showShort("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_move_copy) {
            if (hasSelectionAtLeast(1)) {
                showCopyMoveMenu();
            } else {
                ToastUtils.showShort("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_combine) {
            if (hasSelectionAtLeast(2)) {
                showMergeMenu();
            } else {
                ToastUtils.showShort("请至少选择两项！");
            }
        } else if (v.getId() == R.id.tv_delete) {
            if (hasSelectionAtLeast(1)) {
                confirmDelete();
            } else {
                ToastUtils.showShort("请至少选择一项！");
            }
        } else if (v.getId() == R.id.tv_more) {
            // Opens without a check, because its listener re-checks the selection when an option
            // is picked.
            showMoreMenu();
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_select_all) {
            toggleSelectAll();
        }
    }

    // 生成Word文件
    private void createWordFile(List<String> images) {
        // The loading dialog opens in `onStart` and is dismissed on both success and failure. On
        // success the produced Word file is shared.
        final ImageToTextConverter converter = new ImageToTextConverter(this, images);
        converter.setCallback(new ImageToTextConverter.ResultCallback() {
            @Override
            public void onSuccess(String filePath) {
                dismissLoading();
                DocumentOpener.shareWord(DocumentSelectActivity.this, filePath);
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }
        });
        converter.start();
    }

    // 生成长图文件
    private void createLongImage(List<String> images) {
        // Writes a timestamp-named long image into the temp dir, passing the image paths as the
        // task's varargs. On success it shares that single path.
        new PdfLongImageTask(this,
                "longImage_" + System.currentTimeMillis(),
                AppStorageDirs.getDocumentTempDir(),
                new LongImageCallback() {
                    @Override
                    public void onComplete(boolean success, String path) {
                        dismissLoading();
                        if (success) {
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(path);
                            DocumentOpener.shareImages(DocumentSelectActivity.this, paths);
                        } else {
                            ToastUtils.showShort("制作异常，请重试");
                        }
                    }

                    @Override
                    public void onStart() {
                        showLoading("制作中");
                    }
                }).execute(images.toArray(new String[0]));
    }

    // 生成PDF文件
    private void createPdf(List<String> seletedImages) {
        // The cast holds for lists from `prepareSelectedImages`, because RxJava's `toList`
        // collects into an ArrayList and the error path creates one.
        new PdfTask(this, (ArrayList<String>) seletedImages, AppStorageDirs.getDocumentTempDir(),
                "pdf_" + System.currentTimeMillis(),
                new PdfCallback() {
                    @Override
                    public void onStart() {
                        showLoading("制作中");
                    }

                    @Override
                    public void onComplete(boolean success, String path) {
                        dismissLoading();
                        if (success) {
                            DocumentOpener.shareFile(DocumentSelectActivity.this, path, "pdf");
                        } else {
                            ToastUtils.showShort("制作异常，请重试");
                        }
                    }
                })
                .execute();
    }

    private void reloadFolders() {
        // Clearing first keeps repeated reloads from duplicating rows. The query keeps non-folder,
        // non-count entries of `foldId`, sorted by `updateTime` descending, and copies them out so
        // flags can change without a write transaction.
        folds.clear();
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class)
                        .equalTo("folderId", foldId)
                        .equalTo("isCountFolder", false)
                        .equalTo("isFolder", false)
                        .sort("updateTime", Sort.DESCENDING)
                        .findAll();
                folds.addAll(realm.copyFromRealm(results));
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Preselects the entry whose id equals `currentId`. The following
                // `updateSelectedCount` then clears `currentId`.
                for (RealmFoldBean bean : folds) {
                    if (bean.getId().equals(currentId)) {
                        bean.setSelected(true);
                    }
                }
                adapter.setList(folds);
                updateSelectedCount();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new DocumentAdapter(this);
        mBinding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFile.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the tapped entry only and redraws just that row before recounting.
                RealmFoldBean folder = folds.get(position);
                folder.setSelected(!folder.isSelected());
                DocumentSelectActivity.this.adapter.notifyItemChanged(position);
                updateSelectedCount();
            }
        });
    }

    private void updateSelectedCount() {
        // Clearing here makes the preselection in `reloadFolders` a one-time effect, since every
        // count update passes through.
        currentId = "";
        int selectedCount = 0;
        for (RealmFoldBean fold : folds) {
            if (fold.isSelected()) {
                selectedCount++;
            }
        }
        // With three entries selected the title reads "已选择3项".
        mBinding.tvTitle.setText(String.format("已选择%d项", selectedCount));
    }

    private boolean hasSelectionAtLeast(int num) {
        // With "a" and "b" selected the builder holds "a,b,", which is trimmed to "a,b" and splits
        // into 2 ids, so a request for 2 passes. With nothing selected it returns false and leaves
        // the previous `selectedIds` in place.
        StringBuilder ids = new StringBuilder();
        for (RealmFoldBean fold : folds) {
            if (fold.isSelected()) {
                ids.append(fold.getId()).append(",");
            }
        }
        if (TextUtils.isEmpty(ids.toString())) return false;
        if (ids.toString().endsWith(",")) {
            selectedIds = ids.substring(0, ids.length() - 1);
        } else {
            selectedIds = ids.toString();
        }
        return selectedIds.split(",").length >= num;
    }

    private void confirmDelete() {
        // Deletion happens only on the confirm button; cancelling leaves the selection as it is.
        MessageXPopup popup = new MessageXPopup(this);
        popup.setMessage("提示", "您确定要删除吗？", "取消", "确定");
        popup.setOnMessageClickListener(new MessageXPopup.OnMessageClickListener() {
            @Override
            public void onSubmit() {
                deleteSelected();
            }
        });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    private void showCopyMoveMenu() {
        // The pop-up is built once and kept across shows, since it is not destroyed on dismiss.
        // Its listener reads `folds` when an option is picked, so it always sees the current
        // selection.
        if (copyMovePopup == null) {
            copyMovePopup = new FoldCopyMoveXPopup(this);
            copyMovePopup.setListener(new FoldCopyMoveXPopup.CopyMoveListener() {
                @Override
                public void onSelect(int position) {
                    // Builds ids with a leading comma, such as ",a,b". Position 1 means copy and
                    // any other position means move.
                    String ids = "";
                    for (RealmFoldBean fold : folds) {
                        if (fold.isSelected()) {
                            ids += "," + fold.getId();
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRoot", true);
                    bundle.putBoolean("isCopy", position == 1);
                    bundle.putString("originId", ids);
                    bundle.putString("currentId", foldId);
                    startActivity("/common/document/CopyMoveActivity", bundle);
                }
            });
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(copyMovePopup)
                .show();
    }

    private void showMergeMenu() {
        if (mergePopup == null) {
            mergePopup = new FoldMergeXPopup(this);
            mergePopup.setListener(new FoldMergeXPopup.MergeListener() {
                @Override
                public void onSelect(int position) {
                    // Passes the `selectedIds` refreshed by the two-item check in `onClick`. This
                    // screen finishes only when the merge screen returns RESULT_OK.
                    Intent intent = new Intent(DocumentSelectActivity.this, FoldMergeRangeActivity.class);
                    intent.putExtra("selectIds", selectedIds);
                    intent.putExtra("position", position);
                    intent.putExtra("parentId", foldId);
                    mStartActivityLauncher.launch(intent, result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            finish();
                        }
                    });
                }
            });
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(mergePopup)
                .show();
    }

    private void showMoreMenu() {
        if (operationMorePopup == null) {
            operationMorePopup = new FoldOperationMoreXPopup(this);
            operationMorePopup.setListener(new FoldOperationMoreXPopup.OnMoreOperationListener() {
                @Override
                public void onOperationSelected(int position) {
                    // Re-checking here also refreshes `selectedIds`. Position 0 saves the copied
                    // images to the album, 1 opens detail for the selected ids, and any other
                    // position renames them.
                    if (!hasSelectionAtLeast(1)) {
                        ToastUtils.showShort("请至少选择一项！");
                        return;
                    }
                    if (position == 0) {
                        prepareSelectedImages(DocumentSelectActivity.this::saveToLocal);
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", selectedIds);
                        startActivity("/common/document/DocumentDetailActivity", bundle);
                    } else {
                        showRenameDialog(selectedIds);
                    }
                }
            });
        }
        // This call also rewrites `selectedIds`. Multi-mode is on when two or more entries are
        // selected.
        operationMorePopup.setMultiUI(hasSelectionAtLeast(2));
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(operationMorePopup)
                .show();
    }

    private void showRenameDialog(String selectedIds) {
        // The rename pop-up is reused, so its target id must be set on every show. A completed
        // rename reloads the list to show the new name.
        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(this);
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.OnRenameListener() {
                @Override
                public void onRename(String name) {
                    reloadFolders();
                }
            });
        }

        renameFolderPopup.setFoldId(selectedIds);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(renameFolderPopup)
                .show();
    }

    private void showShareDialog(int seletedNum) {
        ArrayList<CommonItemBean> list = new ArrayList<>();
        String[] categories = getResources().getStringArray(R.array.common_xpopup_share_category);
        // With more than one entry selected only the first two formats, PDF and Word, are offered.
        // For example, 3 selected gives endIndex 2, while 1 selected offers every category.
        // `categoryIcons` must have at least as many entries as the string array.
        int endIndex = seletedNum > 1 ? 2 : categories.length;
        for (int i = 0; i < endIndex; i++) {
            list.add(new CommonItemBean(categoryIcons[i], categories[i]));
        }

        sharePopup = new CommonListBottomXPopup(this, list);
        sharePopup.setListener(new CommonListBottomXPopup.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Images are copied to the temp dir before the format is chosen. Word output also
                // requires membership; non-members are sent to the VIP page instead.
                prepareSelectedImages((selectedImages) -> {
                    if (position == 0) {
                        createPdf(selectedImages);
                    } else if (position == 1) {
                        if (!AppPrefs.isMember()) {
                            startActivity("/common/mine/VipCenterActivity");
                        } else {
                            createWordFile(selectedImages);
                        }
                    } else if (position == 2) {
                        createLongImage(selectedImages);
                    } else if (position == 3) {
                        DocumentOpener.shareImages(DocumentSelectActivity.this, selectedImages);
                    }
                });
            }
        });
        sharePopup.setTitle("选择要分享的格式");
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(sharePopup)
                .show();
    }

    private void toggleSelectAll() {
        // Applies the new state to every non-folder entry, overriding any selections made row by
        // row.
        allSelected = !allSelected;
        mBinding.tvSelectAll.setText(allSelected ? "取消全选" : "全选");
        for (RealmFoldBean fold : folds) {
            if (!fold.isFolder()) {
                fold.setSelected(allSelected);
            }
        }
        // A full refresh is used because any row may have changed.
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    private void saveToLocal(List<String> paths) {
        // Every path is passed on, including "" entries from failed copies. The success toast is
        // shown after the loop whatever each save returned.
        for (String path : paths) {
            AlbumUtils.saveToAlbum(this, path);
        }
        ToastUtils.showShort("保存至本地成功");
    }
}
