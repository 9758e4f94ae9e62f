/*
 * Shows the contents of one folder, identified by currentId, as a list of unmanaged Realm copies
 * with subfolders listed before files. currentId and currentTitle come from the "currentId" and
 * "title" navigation extras. onResume and the create, rename and sort dialog callbacks call
 * loadFolds, which queries Realm through RealmManager and swaps the new list into the adapter on
 * the UI thread. Row taps open the detail screen, a nested copy of this screen with a longer title
 * path, the select screen, or an operation dialog. Deleting runs a recursive Realm delete, then
 * reloads the list on the UI thread.
 */
package com.elvivan.module.common.pack_document.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityDocumentInnerBinding;
import com.elvivan.module.common.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.widget.dialog.CreateFolderXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup;
import com.elvivan.module.common.widget.dialog.FoldRangeXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.lxj.xpopup.XPopup;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;


@Route(path = "/common/document/DocumentInnerActivity")
@AndroidEntryPoint
public class DocumentInnerActivity extends DocumentInnerBaseActivity<ActivityDocumentInnerBinding> {

    /**
     * Id of the folder on screen; rows are the records whose folderId equals it.
     */
    @Autowired(name = "currentId")
    String currentId;
    /**
     * Full path label; updateTitlePath splits it at the last "/", and nested screens get it
     * extended by one segment.
     */
    @Autowired(name = "title")
    String currentTitle;

    /**
     * Rows in display order; adapter click positions index straight into this list, so it must be
     * the same list the adapter holds.
     */
    private List<RealmFoldBean> folds = new ArrayList<>();

    private DocumentAdapter adapter;

    private CreateFolderXPopup createFolderPopup;
    private RenameFolderXPopup renameFolderPopup;
    private FoldOperationXPopup foldOperationPopup;
    private FoldRangeXPopup foldRangePopup;
    /**
     * Default order is newest update first; showSortDialog changes both fields, and loadFolds
     * reads them on each query.
     */
    private String sortField = "updateTime";
    private Sort sortOrder = Sort.DESCENDING;

    private void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.black).titleBar(mBinding.titleBar).init();
        bindClickListeners(mBinding.ivBack, mBinding.ivCreateFile, mBinding.ivCreateFold, mBinding.ivOrder, mBinding.ivSelect);

        initAdapter();
        updateTitlePath();
    }

    private void initAdapter() {
        adapter = new DocumentAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);

        // Dispatches on the id of the tapped child view: the fold control opens the operation
        // dialog, the check control opens the select screen, and any other view opens the row.
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, position) -> {
            if (view.getId() == R.id.view_check_fold) {
                showFoldOperationDialog(position);
            } else if (view.getId() == R.id.view_check) {
                RealmFoldBean realmObject = folds.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("currentId", realmObject.getId());
                bundle.putString("foldId", currentId);
                startActivity("/common/document/ActivityDocumentSelect",bundle);
            } else {
                RealmFoldBean realmObject = folds.get(position);
                // folderType 1 opens the detail screen; any other type is opened as a nested
                // folder screen.
                if (realmObject.getFolderType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmObject.getId());
                    startActivity("/common/document/DocumentDetailActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", realmObject.getId());
                    // Example: currentTitle "Docs/Work" and a row titled "Q3" give "Docs/Work/Q3",
                    // which the next screen greys up to "/Q3".
                    bundle.putString("title", currentTitle + "/" + realmObject.getTitle());
                    startActivity("/common/document/DocumentInnerActivity", bundle);
                }
            }
        });
    }

    /**
     * Depth-first delete: each child whose folderId is id is removed before its parent.
     * deleteFromRealm needs the passed realm to be in a write transaction.
     */
    private static void deleteFold(String id, Realm realm) {
        // Example: A holds B, which holds C; deleteFold(A) recurses to B, then to C, and deletes
        // C, B and A in that order.
        for (RealmFoldBean child : realm.where(RealmFoldBean.class).equalTo("folderId", id).findAll()) {
            deleteFold(child.getId(), realm);
        }
        RealmFoldBean folder = realm.where(RealmFoldBean.class)
                .equalTo("id", id)
                .findFirst();
        folder.deleteFromRealm();
    }

    private void reloadFolds() {
        loadFolds();
    }

    /**
     * Used as the success callback after a delete, so the reload is moved onto the UI thread.
     */
    private void postReloadFolds() {
        ThreadUtils.runOnUiThread(this::reloadFolds);
    }

    // Folders first, then files, both in the chosen sort order
    private void loadFolds() {
        // Filled afresh on every call and swapped in on the UI thread, so rows never pile up.
        List<RealmFoldBean> loaded = new ArrayList<>();

        RealmManager.execute((realm) -> {
            // copyFromRealm gives an unmanaged object, so the UI-thread runnable can read its
            // title after the query's realm is done.
            RealmFoldBean realmFoldBean = realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst());
            RealmResults<RealmFoldBean> folders = realm.where(RealmFoldBean.class)
                    .equalTo("folderId", currentId)
                    .equalTo("isFolder", true)
                    .sort(sortField, sortOrder)
                    .findAll();

            RealmResults<RealmFoldBean> files = realm.where(RealmFoldBean.class)
                    .equalTo("folderId", currentId)
                    .equalTo("isFolder", false)
                    .sort(sortField, sortOrder)
                    .findAll();

            // Folders are added before files, so subfolders always lead the list, each group in
            // the sort order chosen.
            loaded.addAll(realm.copyFromRealm(folders));
            loaded.addAll(realm.copyFromRealm(files));
            // The adapter and views are only touched here, on the UI thread, with the finished
            // list.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    folds = loaded;
                    adapter.setList(folds);
                    // An empty folder hides the list view instead of showing an empty one.
                    mBinding.recyclerView.setVisibility(folds.size() == 0 ? View.GONE : View.VISIBLE);
                    mBinding.tvTitle.setText(realmFoldBean.getTitle());
                }
            });
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Hands the adapter whatever folds holds when RealmManager reports success.
                adapter.setList(folds);
            }
        });
    }

    // Parent path in grey, current folder name in dark text
    private void updateTitlePath() {
        // Example: "Docs/Work" gives index 4, start "Docs" in grey and end "/Work" in dark text,
        // so the slash stays with the last segment.
        int index = currentTitle.lastIndexOf("/");
        String start = currentTitle.substring(0, index);
        String end = currentTitle.substring(index, currentTitle.length());
        SpanUtils.with(mBinding.tvLocation)
                .append(start)
                .setForegroundColor(ColorUtils.getColor(R.color.c_999999))
                .append(end)
                .setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                .create();
    }

    @Override
    protected boolean hasTitleBar() {
        // Inverts the base class's answer for this screen.
        return !super.hasTitleBar();
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_create_file) {
            Bundle bundle = new Bundle();
            bundle.putString("currentId", currentId);
            // The camera route gets this folder's id as "currentId".
            startActivity("/common/camera", bundle);
        } else if (v.getId() == R.id.iv_create_fold) {
            showCreateFolderDialog();
        } else if (v.getId() == R.id.iv_order) {
            showSortDialog();
        } else if (v.getId() == R.id.iv_select) {
            Bundle bundle = new Bundle();
            bundle.putString("foldId", currentId);
            startActivity("/common/document/ActivityDocumentSelect", bundle);
        }
    }

    private void showCreateFolderDialog(){
        // The popup is built once and reused; its listener and folder id are set again on every
        // opening so they refer to this folder.
        if (createFolderPopup == null) {
            createFolderPopup = new CreateFolderXPopup(this);
        }
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.FolderCreateListener() {
                @Override
                public void onFolderCreated() {
                    loadFolds();
                }
            });
            createFolderPopup.setFoldId(currentId);
        XPopup.Builder builder = new XPopup.Builder(this)
                .isDestroyOnDismiss(true);
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(createFolderPopup)
                .show();
    }

    private void showFoldOperationDialog(int position) {
        if (foldOperationPopup == null) {
            foldOperationPopup = new FoldOperationXPopup(this);
        }
            foldOperationPopup.setListener(new FoldOperationXPopup.OnOperationListener() {
                @Override
                public void onOperationSelected(int operationType, String id) {
                    // 0 opens copy/move with the row id as both origin and current id, 1 renames,
                    // and any other value deletes the row and its whole subtree.
                    if(operationType==0){
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRoot", true);
                        bundle.putString("originId",id);
                        bundle.putString("currentId",id);
                        startActivity("/common/document/CopyMoveActivity",bundle);
                    }else if(operationType==1){
                        showRenameDialog(id);
                    }else{
                        deleteFoldAndRefresh(id);
                    }
                }
            });
        // position comes from the adapter click and indexes folds, which matches the adapter's
        // list.
        foldOperationPopup.setContentData(folds.get(position));
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(foldOperationPopup)
                .show();
    }

    private void showSortDialog() {
        if (foldRangePopup == null) {
            foldRangePopup = new FoldRangeXPopup(this);
        }
            foldRangePopup.setListener(new FoldRangeXPopup.OnRangeSelectListener() {
                @Override
                public void onRangeSelected(int rangeType) {
                    // 0 and 1 sort by creation time ascending and descending, 2 and 3 by update
                    // time ascending and descending, and any other value by title ascending; the
                    // list is then re-queried.
                    if (rangeType == 0) {
                        sortField = "createTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (rangeType == 1) {
                        sortField = "createTime";
                        sortOrder = Sort.DESCENDING;
                    } else if (rangeType == 2) {
                        sortField = "updateTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (rangeType == 3) {
                        sortField = "updateTime";
                        sortOrder = Sort.DESCENDING;
                    } else {
                        sortField = "title";
                        sortOrder = Sort.ASCENDING;
                    }
                    loadFolds();
                }
            });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(foldRangePopup)
                .show();
    }

    private void showRenameDialog(String id) {
        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(this);
        }
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.OnRenameListener() {
                @Override
                public void onRename(String string) {
                    loadFolds();
                }
            });
        // The id comes from the operation dialog, so the rename targets the row chosen there, not
        // the folder on screen.
        renameFolderPopup.setFoldId(id);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(renameFolderPopup)
                .show();
    }

    /**
     * Inserts a non-folder record under currentId, keyed by a random UUID, with a time-stamped
     * title, a cover path and an image list, inside one transaction on the default realm.
     */
    private void selectImage() {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmFoldBean realmFoldBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
                realmFoldBean.setTitle("文件夹---" + TimeUtils.date2String(new Date()));
                realmFoldBean.setFolder(false);
                realmFoldBean.setFolderId(currentId);
                realmFoldBean.setCoverImage("/storage/emulated/0/DCIM/Screenshots/Screenshot_2022-08-30-15-08-40-67.jpg");

                RealmFileBean fileBean = new RealmFileBean();
                fileBean.setId(UUID.randomUUID().toString());
                fileBean.setTitle("图片---" + TimeUtils.date2String(new Date()));
                fileBean.setOriginalImage("/storage/emulated/0/DCIM/Screenshots/Screenshot_2022-08-30-15-08-40-67.jpg");

                realmFoldBean.setImages(new RealmList<>());
                realmFoldBean.getImages().add(fileBean);
                realmFoldBean.getImages().add(fileBean);

                loadFolds();
            }
        });
        } finally {
            // Closing in finally releases the default instance even when the transaction throws.
            defaultRealm.close();
        }
    }

    private void deleteFoldAndRefresh(String id) {
        DocumentInnerActivity activity = this;
        // The delete runs through RealmManager; postReloadFolds refreshes the list only after it
        // reports success.
        RealmManager.execute(realm -> deleteFold(id, realm), activity::postReloadFolds);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the folder each time the screen comes to the front, so changes made in screens
        // opened from here show on return.
        loadFolds();
    }
}
