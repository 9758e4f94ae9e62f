/*
 * The screen for one folder. On each resume it rebuilds the rows from Realm through rowsOf and
 * shows them in a list, hiding the list when it is empty. rowsOf merges folder records, imported
 * files and converted files into display rows, and onRowClick decides where a tapped row leads;
 * both are static so other screens can reuse them. The bar buttons go back, open the document
 * camera, pick gallery images for the editor, or open the select screen for this folder. The
 * folder id and title come from the Intent in onCreate and are kept in public fields.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentInnerBinding;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentNewAdapter;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.DocumentOpener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import BelbeNor.GlideImageEngine;
import app.documents.inject.HiltFolderActivityBase;
import app.realm.ToastHelper;
import app.ui.ArouterHost;
import dagger.hilt.android.AndroidEntryPoint;
import io.realm.Realm;
import io.realm.Sort;

/**
 * One folder of the document tab (new version): its sub-folders, scans, imported files and
 * converted files, newest first. Rows open like the tab's rows; the bar opens the camera, imports
 * gallery images and opens the multi-select screen for this folder.
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentFolderActivity")
public class DocumentFolderActivity extends HiltFolderActivityBase<ActivityDocumentInnerBinding> {

    /** Id of the folder shown (extra "currentId"). */
    public String currentId = "";
    /** Its title (extra "title"). */
    public String title = "";
    /**
     * Backs both the adapter and the click handler. A click position indexes this list, so it must
     * hold exactly the rows the adapter shows.
     */
    public final List<DocumentNewBean> documents = new ArrayList<>();
    public DocumentNewAdapter adapter;

    @Override
    public boolean isCreateBaseTitleBar() {
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra replaces the empty default only when present, so a missing title leaves an
        // empty heading.
        if (getIntent().getStringExtra("currentId") != null) currentId = getIntent().getStringExtra("currentId");
        if (getIntent().getStringExtra("title") != null) title = getIntent().getStringExtra("title");
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                .navigationBarColor(R.color.black).titleBar(getMBinding().titleBar).init();
        getMBinding().titleText.setText(title);
        getMBinding().titlePath.setText("所有文档/" + title);
        // The ordering controls are hidden; rows arrive in rowsOf's fixed order.
        getMBinding().ivOrder.setVisibility(View.GONE);
        findViewById(R.id.tv_order_word).setVisibility(View.GONE);
        // The four bar views whose ids onClick below handles.
        addOnClickListener(getMBinding().ivBack, getMBinding().ivCreateFile, getMBinding().ivCreateFold, getMBinding().ivSelect);
        adapter = new DocumentNewAdapter(this);
        getMBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().recyclerView.setAdapter(adapter);
        // A tap on view_check opens the select screen; a tap on any other child opens the row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                onRowClick(DocumentFolderActivity.this, documents.get(position), view.getId() == R.id.view_check, position, currentId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDocuments();
    }

    public final void loadDocuments() {
        // Rows are gathered into a local list by the Realm block. They are copied into documents
        // only in the second block, so the list the adapter shows is not changed while the query
        // runs.
        List<DocumentNewBean> rows = new ArrayList<>();
        RealmManager.execute(realm -> rows.addAll(rowsOf(realm, currentId, null)), () -> {
            documents.clear();
            documents.addAll(rows);
            adapter.setList(documents);
            // An empty folder hides the list instead of showing an empty one.
            getMBinding().recyclerView.setVisibility(documents.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * The rows of a folder (folderId) or, with a query, the rows anywhere whose title contains it:
     * folders first, then scans, imports (itemType 3) and converted files (itemType 4) newest first.
     */
    public static List<DocumentNewBean> rowsOf(Realm realm, String folderId, String query) {
        // folders collects folder rows. files collects scans, imports and converted files, which
        // are sorted together at the end.
        List<DocumentNewBean> folders = new ArrayList<>();
        List<DocumentNewBean> files = new ArrayList<>();
        // Without a query, only this folder's direct records that are not count folders are read.
        // With a query, the title match spans every folder, and count folders are not excluded.
        for (RealmFoldBean fold : realm.copyFromRealm(query == null
                ? realm.where(RealmFoldBean.class).equalTo("folderId", folderId).equalTo("isCountFolder", false).sort("updateTime", Sort.DESCENDING).findAll()
                : realm.where(RealmFoldBean.class).contains("title", query).sort("updateTime", Sort.DESCENDING).findAll())) {
            DocumentNewBean row = new DocumentNewBean();
            row.setId(fold.getId());
            row.setFolderType(fold.getFolderType());
            row.setImages(fold.getImages());
            row.setTitle(fold.getTitle());
            row.setCoverImage(fold.getCoverImage());
            row.setCreateTime(fold.getCreateTime());
            row.setUpdateTime(fold.getUpdateTime());
            row.setFolder(fold.isFolder());
            // 1 marks folders and 2 scanned documents. onRowClick tells folders by isFolder and
            // files by itemType 3 and 4.
            row.setItemType(fold.isFolder() ? 1 : 2);
            (fold.isFolder() ? folders : files).add(row);
        }
        // Imports and converted files are read without a Realm sort; their order is set by the
        // sort below.
        for (RealmMyImportBean file : realm.copyFromRealm(query == null
                ? realm.where(RealmMyImportBean.class).equalTo("folderId", folderId).findAll()
                : realm.where(RealmMyImportBean.class).contains("title", query).findAll())) {
            DocumentNewBean row = new DocumentNewBean();
            row.setId(file.getId());
            row.setTitle(file.getTitle());
            row.setCreateTime(file.getCreateTime());
            row.setUpdateTime(file.getUpdateTime());
            row.setFileType(file.getFileType());
            row.setPath(file.getPath());
            row.setProgress(file.getProgress());
            row.setItemType(3);
            files.add(row);
        }
        for (RealmWordBean word : realm.copyFromRealm(query == null
                ? realm.where(RealmWordBean.class).equalTo("folderId", folderId).findAll()
                : realm.where(RealmWordBean.class).contains("title", query).findAll())) {
            DocumentNewBean row = new DocumentNewBean();
            row.setId(word.getId());
            row.setTitle(word.getTitle());
            row.setCreateTime(word.getCreateTime());
            row.setUpdateTime(word.getUpdateTime());
            row.setFileType(word.getFileType());
            row.setPath(word.getWordPath());
            row.setItemType(4);
            files.add(row);
        }
        // Orders newest first across all three kinds. The sort is stable, so rows with equal times
        // keep scans before imports before converted files. For example, update times 5 (scan), 9
        // (import) and 7 (converted file) end as 9, 7, 5.
        Collections.sort(files, (a, b) -> Long.compare(b.getUpdateTime(), a.getUpdateTime()));
        // Folders, already newest first from Realm, always come before files, whatever their
        // times.
        folders.addAll(files);
        return folders;
    }

    /** What a tap on a row opens (shared with the search screen). */
    public static void onRowClick(android.app.Activity activity, DocumentNewBean row, boolean selectBox, int position, String parentId) {
        Bundle bundle = new Bundle();
        // The check box takes priority over the row's kind, so even folders go to the select
        // screen, with the row id, its position and the parent folder id.
        if (selectBox) {
            bundle.putString("currentId", row.getId());
            bundle.putInt("position", position);
            bundle.putString("foldId", parentId);
            ArouterHost.navigate(activity, "/scanner/fragment/DocumentSelectNewActivity", bundle);
        } else if (row.getItemType() == 3 || row.getItemType() == 4) {
            // The path is checked before opening; a missing file shows an error toast instead.
            if (com.blankj.utilcode.util.FileUtils.isFileExists(row.getPath())) {
                DocumentOpener.openFile(activity, row.getPath());
            } else {
                ToastHelper.showToast("当前数据异常，请稍后再试");
            }
        } else if (row.isFolder()) {
            // A sub-folder opens another instance of this screen, one level deeper.
            bundle.putString("currentId", row.getId());
            bundle.putString("title", row.getTitle());
            ArouterHost.navigate(activity, "/scanner/fragment/DocumentFolderActivity", bundle);
        } else {
            // Any other row is a scanned document and opens its page grid.
            bundle.putString("currentId", row.getId());
            ArouterHost.navigate(activity, "/scanner/document/DocumentDetailActivity", bundle);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_create_file) {
            openCameraEx(this, null);
        } else if (v.getId() == R.id.iv_create_fold) {
            // Allows up to nine images and at least one.
            openImagePicker(this, 9, 1, null);
        } else if (v.getId() == R.id.iv_select) {
            Bundle bundle = new Bundle();
            // An empty currentId means no row is preselected; foldId carries this folder's id.
            bundle.putString("currentId", "");
            bundle.putString("foldId", currentId);
            ArouterHost.navigate(this, "/scanner/fragment/DocumentSelectNewActivity", bundle);
        }
    }

    /** Opens the document camera. */
    public static void openCameraEx(DocumentFolderActivity activity, JoinPoint point) {
        CameraExActivity.LAUNCHER.INSTANCE.launch(activity, CameraExActivity.TYPE_SCAN_DOCUMENT);
    }

    /** Picks gallery images and hands them to the document editor, as the document tab's import does. */
    public static void openImagePicker(DocumentFolderActivity activity, int selectNum, int selectMin, JoinPoint point) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setMaxSelectNum(selectNum)
                .setMinSelectNum(selectMin)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<String> paths = new ArrayList<>();
                        // getAvailablePath is taken for each picked image.
                        for (LocalMedia media : result) paths.add(media.getAvailablePath());
                        // No paths means no navigation.
                        if (paths.isEmpty()) return;
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imagePaths", paths);
                        bundle.putInt("PARAM_FUNCTION_ID", CameraExActivity.TYPE_SCAN_DOCUMENT);
                        // A single image goes to the single-page editor with isSingle set; more
                        // than one goes to the multi-page editor.
                        if (paths.size() == 1) {
                            bundle.putBoolean("isSingle", true);
                            ArouterHost.navigate(activity, "/scanner/fragment/PicEditActivity", bundle);
                        } else {
                            ArouterHost.navigate(activity, "/scanner/fragment/PicEditMutipleNewActivity", bundle);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
