/*
 * Screen that lists the contents of one folder, identified by currentId, from the Realm database,
 * and lets the user open, sort, create, rename, move and delete entries. loadFolders is the single
 * refresh path: every dialog callback and onResume calls it, and it replaces folds and the adapter
 * data on the UI thread. The folds list is what adapter positions index into, so click handlers
 * read folds.get(position). Opening a subfolder starts another instance of this same route with a
 * longer slash-separated title, which showTitlePath splits for display.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.lxj.xpopup.XPopup;

import BelbeNor.FolderDeleter;

import app.documents.inject.HiltDocumentInnerActivityBase;

import app.realm.ToastHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentInnerBinding;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.CreateFolderXPopup;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentAdapter;
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup;
import com.elvivan.module.common.widget.dialog.FoldRangeXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;

import dagger.hilt.android.AndroidEntryPoint;


import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.JvmField;

import app.ui.ArouterHost;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ColorUtils;

import com.elvivan.module.common.realm.RealmManager;

@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentInnerActivity")
public class DocumentInnerActivity extends HiltDocumentInnerActivityBase<ActivityDocumentInnerBinding> {

    @JvmField
    @Autowired(name = "currentId")
    public String currentId;
    @JvmField
    @Autowired(name = "title")
    public String currentTitle;
    /**
     * Holds the rows currently shown, folders first and then documents, in the same order as the
     * adapter; loadFolders replaces it with a new list on each refresh.
     */
    public List<RealmFoldBean> folds = new ArrayList<>();
    /**
     * The initial order, newest update first, is the same order as sort option 3 in
     * showSortDialog.
     */
    public String orderBy = "updateTime";
    public Sort sortOrder = Sort.DESCENDING;
    public DocumentAdapter documentAdapter;
    public CreateFolderXPopup createFolderPopup;
    public FoldOperationXPopup foldOperationPopup;
    public FoldRangeXPopup sortPopup;


    /**
     * Inserts a non-folder entry under the current folder, with a random UUID primary key and a
     * timestamped title, inside a transaction on the default Realm. The Realm instance is closed
     * in finally, so it is released even when the transaction throws.
     */
    public final void selectImage() {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean bean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
                bean.setTitle("文件夹---" + TimeUtils.date2String(new Date()));
                bean.setFolder(false);
                bean.setFolderId(currentId);
                bean.setCoverImage("/storage/emulated/0/DCIM/Screenshots/Screenshot_2022-08-30-15-08-40-67.jpg");

                RealmFileBean file = new RealmFileBean();
                file.setId(UUID.randomUUID().toString());
                file.setTitle("图片---" + TimeUtils.date2String(new Date()));
                file.setOriginalImage("/storage/emulated/0/DCIM/Screenshots/Screenshot_2022-08-30-15-08-40-67.jpg");

                bean.setImages(new RealmList<>());
                bean.getImages().add(file);
                bean.getImages().add(file);
                loadFolders();
            }
        });
        } finally {
            defaultRealm.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on other screens, such as copy, move or
        // detail edits, visible on return; initView has already created the adapter by this point.
        loadFolders();
    }

    public final void initView() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().titleBar)
                .init();


        // The ids of these five views are the ones that onClick branches on.
        addOnClickListener(getMBinding().ivBack, getMBinding().ivCreateFile, getMBinding().ivCreateFold, getMBinding().ivOrder, getMBinding().ivSelect);
        initAdapter();

        // Requires currentTitle to be set already, because showTitlePath dereferences it.
        showTitlePath();
    }

    // Parent path in grey, last path segment in dark text
    public final void showTitlePath() {
        // currentTitle must contain a slash. Without one, lastIndexOf returns -1 and substring(0,
        // -1) throws. For "Docs/Work", title1 is "Docs" and title2 is "/Work", so the slash is
        // drawn in the darker colour.
        int lastIndexPath = currentTitle.lastIndexOf("/");
        String title1 = currentTitle.substring(0, lastIndexPath);
        String title2 = currentTitle.substring(lastIndexPath, currentTitle.length());

        SpanUtils.with(getMBinding().titlePath)
                .append(title1).setForegroundColor(ColorUtils.getColor(R.color.c_999999))
                .append(title2).setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                .create();
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the opposite of the base class's answer for whether to build its own title bar.
        return !super.isCreateBaseTitleBar();
    }

    /**
     * Within one RealmManager transaction, loads the current folder record for its title, then its
     * subfolders and then its documents, each sorted by orderBy and sortOrder. All three are
     * detached with copyFromRealm so they can be used after the transaction ends. Only the
     * finished list is handed to the UI thread.
     */
    public final void loadFolders() {
        List<RealmFoldBean> loaded = new ArrayList<>();
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean findOne = realm.copyFromRealm(
                        realm.where(RealmFoldBean.class)
                                .equalTo("id", currentId)
                                .findFirst()
                );
                RealmResults<RealmFoldBean> folders = realm.where(RealmFoldBean.class)
                        .equalTo("folderId", currentId)
                        .equalTo("isFolder", true)
                        .sort(orderBy, sortOrder)
                        .findAll();

                RealmResults<RealmFoldBean> files = realm.where(RealmFoldBean.class)
                        .equalTo("folderId", currentId)
                        .equalTo("isFolder", false)
                        .sort(orderBy, sortOrder)
                        .findAll();

                loaded.addAll(realm.copyFromRealm(folders));
                loaded.addAll(realm.copyFromRealm(files));

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The recycler view is hidden when the folder is empty, so that state
                        // shows no list at all.
                        folds = loaded;
                        documentAdapter.setList(folds);
                        getMBinding().recyclerView.setVisibility(folds.size() == 0 ? View.GONE : View.VISIBLE);
                        mBinding.titleText.setText(findOne.getTitle());
                    }
                });
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Sets the adapter data again once the transaction reports success.
                documentAdapter.setList(folds);
            }
        });
    }

    public final void showSortDialog() {
        // The popup and its listener are built once and reused on later calls.
        if (null == sortPopup) {
            sortPopup = new FoldRangeXPopup(this);
            sortPopup.setListener(new FoldRangeXPopup.OnRangeSelectListener() {
                @Override
                public void onRangeSelected(int position) {
                    // Positions 0 to 3 select creation or update time, ascending or descending.
                    // Any other position falls back to title ascending, so position 4 sorts A to
                    // Z.
                    if (position == 0) {
                        orderBy = "createTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (position == 1) {
                        orderBy = "createTime";
                        sortOrder = Sort.DESCENDING;
                    } else if (position == 2) {
                        orderBy = "updateTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (position == 3) {
                        orderBy = "updateTime";
                        sortOrder = Sort.DESCENDING;
                    } else {
                        orderBy = "title";
                        sortOrder = Sort.ASCENDING;
                    }
                    // Re-queries the database rather than re-sorting folds in memory.
                    loadFolders();
                }
            });
        }
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true).asCustom(sortPopup).show();
    }

    public RenameFolderXPopup renameFolderPopup;

    public final void showRenameDialog(String fold) {
        // The listener is attached only once, but the target id is set on every call below, so the
        // reused popup always renames the entry the user just chose.
        if (null == renameFolderPopup) {
            renameFolderPopup = new RenameFolderXPopup(this);
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.OnNameListener() {
                @Override
                public void onSubmit(String name) {
                    loadFolders();
                }
            });
        }
        renameFolderPopup.setFoldId(fold);
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true).asCustom(renameFolderPopup).show();
    }

    public final void deleteFold(String fold) {
        RealmManager.execute(
                realm -> deleteFoldInRealm(fold, realm),
                () -> onDeleteFailed()
        );
    }

    /**
     * Static, and uses only its arguments, so it can run inside the transaction without touching
     * activity state.
     */
    public static void deleteFoldInRealm(String fold, Realm realm) {
        FolderDeleter.deleteFolder(realm, fold, true);
    }

    // Runs after the delete transaction has completed
    private void onDeleteFailed() {
        // Posts to the UI thread because the toast and the adapter refresh must not run on the
        // thread that completed the transaction.
        ThreadUtils.runOnUiThread(() -> onDeleteSuccess());
    }

    private void onDeleteSuccess() {
        ToastHelper.showToast("删除成功");
        loadFolders();
    }

    public final void initAdapter() {
        documentAdapter = new DocumentAdapter(this);
        getMBinding().recyclerView.setAdapter(documentAdapter);
        documentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A click on the fold control opens the operations menu, and a click on the check
                // control opens the multi-select screen. Any other child click opens the entry
                // itself.
                if (view.getId() == R.id.view_check_fold) {
                    showFoldOperation(position);
                } else if (view.getId() == R.id.view_check) {
                    // The tapped entry is passed as "currentId" and this folder as "foldId", so
                    // the selection screen knows both the item and where it lives.
                    RealmFoldBean bean = folds.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", bean.getId());
                    bundle.putString("foldId", currentId);
                    ArouterHost.navigate(DocumentInnerActivity.this, "/scanner/fragment/DocumentSelectActivity", bundle);
                } else {
                    RealmFoldBean bean = folds.get(position);
                    if (!bean.isFolder()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", bean.getId());
                        ArouterHost.navigate(DocumentInnerActivity.this, "/scanner/document/DocumentDetailActivity", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("currentId", bean.getId());
                        // The child screen's title is this path plus "/" plus the folder name. For
                        // example, "Docs" plus "Work" becomes "Docs/Work", which keeps
                        // showTitlePath's slash requirement true for nested screens.
                        bundle.putString("title", currentTitle + "/" + bean.getTitle());
                        ArouterHost.navigate(DocumentInnerActivity.this, "/scanner/fragment/DocumentInnerActivity", bundle);
                    }
                }
            }
        });
    }

    public final void showFoldOperation(int position) {
        if (null == foldOperationPopup) {
            foldOperationPopup = new FoldOperationXPopup(this);
            foldOperationPopup.setListener(new FoldOperationXPopup.OnOperationListener() {
                @Override
                public void onOperationSelected(int operation, String fold) {
                    // Operation 0 opens the copy/move screen with both originId and currentId set
                    // to the chosen entry. Operation 1 renames it, and any other value deletes it.
                    if (operation == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRoot", true);
                        bundle.putString("originId", fold);

                        bundle.putString("currentId", fold);
                        ArouterHost.navigate(DocumentInnerActivity.this, "/scanner/fragment/CopyMoveActivity", bundle);
                    } else if (operation == 1) {
                        showRenameDialog(fold);
                    } else {
                        deleteFold(fold);
                    }
                }
            });
        }
        // The popup is filled from folds at the clicked position, so folds must still match the
        // adapter rows at click time.
        foldOperationPopup.setContentData(folds.get(position));
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true).asCustom(foldOperationPopup).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads currentTitle and builds the adapter, so it runs after super.onCreate and
        // before any refresh from onResume.
        initView();
    }

    public final void showCreateFolderDialog() {
        // The folder id is set only when the popup is first created. That is enough because
        // currentId stays fixed for the lifetime of this activity instance.
        if (null == createFolderPopup) {
            createFolderPopup = new CreateFolderXPopup(this);
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.ButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    loadFolders();
                }
            });
            createFolderPopup.setFoldId(currentId);
        }
        // The later dismissOnBackPressed(false) overrides the earlier true, so together with
        // dismissOnTouchOutside(false) the dialog closes only through its own controls.
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(createFolderPopup).show();
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_create_file) {
            // Starts the camera in document-scan mode.
            CameraExActivity.LAUNCHER.INSTANCE.launch(this, CameraExActivity.TYPE_SCAN_DOCUMENT);
        } else if (v.getId() == R.id.iv_create_fold) {
            showCreateFolderDialog();
        } else if (v.getId() == R.id.iv_order) {
            showSortDialog();
        } else if (v.getId() == R.id.iv_select) {
            Bundle bundle = new Bundle();
            // Unlike the per-item check click, only this folder's id is passed here, with no item
            // id.
            bundle.putString("foldId", currentId);
            ArouterHost.navigate(DocumentInnerActivity.this, "/scanner/fragment/DocumentSelectActivity", bundle);
        }
    }
}
