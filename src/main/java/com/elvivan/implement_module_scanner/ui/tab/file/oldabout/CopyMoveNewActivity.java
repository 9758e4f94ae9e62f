/*
 * Lets the user pick a destination folder for items that are being moved or copied, one folder
 * level per screen. Routed fields say where this level is (isRoot or currentId) and what is being
 * moved (originId with itemTypes). On every resume, loadDocuments reads that level's subfolders
 * from Realm and hands a fresh list to the adapter on the UI thread, leaving out the moved folders
 * and everything beneath them. Tapping a folder opens another instance of this same route one
 * level deeper, carrying the same origin data and a longer breadcrumb. The action button runs
 * moveOrCopy, which rewrites or duplicates Realm records and then navigates to the main screen
 * with a toast.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.lxj.xpopup.XPopup;

import app.documents.inject.CopyMoveNewHiltBase;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.realm.ToastHelper;

import inject.InjectedArg;

import app.ui.ArouterHost;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityCopyMoveBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.CreateFolderXPopup;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentNewAdapter;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;


import io.realm.Realm;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;

import com.elvivan.module.common.realm.RealmManager;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * onItemClick navigates to this same path to open the next folder level.
 */
@Route(path = "/scanner/fragment/CopyMoveNewActivity")
@AndroidEntryPoint
public class CopyMoveNewActivity extends CopyMoveNewHiltBase<ActivityCopyMoveBinding> {
    /**
     * Id of the folder this screen lists. When isRoot is false, it is also the folderId that moved
     * or copied items receive.
     */
    @Autowired(name = "currentId")
    @InjectedArg
    public String currentId;

    /**
     * Comma-separated ids of the items being moved or copied. Every deeper level receives it
     * unchanged.
     */
    @Autowired(name = "originId")
    @InjectedArg
    public String originId;

    /**
     * When true, this level lists folders whose folderId is "" and uses "" as the destination.
     * onItemClick never puts this key, so levels opened from the list keep false.
     */
    @Autowired(name = "isRoot")
    @InjectedArg
    public boolean isRoot = false;

    /**
     * Chooses between copy and move in the moveOrCopy methods, and sets the action button label
     * and the final toast.
     */
    @Autowired(name = "isCopy")
    @InjectedArg
    public boolean isCopy = false;

    /**
     * Comma-separated type codes matched by position to originId: "2" is a folder, "3" an import,
     * "4" a word record. When empty, every id is treated as a folder.
     */
    @Autowired(name = "itemTypes")
    @InjectedArg
    public String itemTypes;

    /**
     * Breadcrumb path with "/" between levels. Each level appends "/" and the tapped folder's
     * title.
     */
    @Autowired(name = "title")
    @InjectedArg
    public String currentTitle;

    public DocumentNewAdapter adapter;
    /**
     * Created on first use in showCreateFolderPopup and then reused for later shows.
     */
    public CreateFolderXPopup folderPopup;
    /**
     * Built on the executor inside loadDocuments as a new list, then set on the UI thread and read
     * by updateAdapter and the runnables. It is replaced after every reload.
     */
    public List<DocumentNewBean> documents = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public final void setupViews() {
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().titleBar)
                .init();

        // Clicks on these views reach onClick, which dispatches by view id.
        addOnClickListener(getMBinding().guideShown,
                getMBinding().backPressEnabled,
                getMBinding().lastBackPressTime);
        if (isRoot) {
            mBinding.clickWxPayJoinPoint.setText("所有文档");
        }
        mBinding.lastBackPressTime.setSelected(true);
        setupAdapter();
        updateTitleText();
        // The action button label follows isCopy.
        getMBinding().lastBackPressTime.setText(this.isCopy ? "复制" : "移动");
    }

    /**
     * Renders the breadcrumb. Example: "A/B/C" gives lastIndexOf 3, so "A/B" is drawn in the light
     * colour and "/C" in the dark one.
     */
    public final void updateTitleText() {
        if (TextUtils.isEmpty(currentTitle)) {
            // Writing the default back into currentTitle means folders tapped on this level pass
            // "当前位置：所有文档/<folder>". That title always holds a "/" for the split below.
            currentTitle = "当前位置：" + "所有文档";
            getMBinding().canExit.setText(currentTitle);
            return;
        }

        // 分割标题
        int lastSeparatorIndex = currentTitle.lastIndexOf("/");
        String firstPart = currentTitle.substring(0, lastSeparatorIndex); // 包含"/"之前的所有内容
        String lastPart = currentTitle.substring(lastSeparatorIndex, currentTitle.length()); // 包含"/"到结尾的所有内容

        SpanUtils.with(getMBinding().canExit)
                .append(firstPart) // 第一部分，普通颜色
                .setForegroundColor(ColorUtils.getColor(R.color.c_999999)) // 设置为普通颜色
                .append(lastPart) // 第二部分，深色
                .setForegroundColor(ColorUtils.getColor(R.color.c_333333)) // 设置为深色
                .create(); // 创建结果
    }

    public final void setupAdapter() {
        // Clicks on list positions index into documents, the same list updateAdapter gives the
        // adapter.
        adapter = new DocumentNewAdapter(CopyMoveNewActivity.this);
        adapter.setListType(1);
        getMBinding().adapter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                com.blankj.utilcode.util.LogUtils.i(position);
                // isRoot is left out on purpose, so the opened level loads by currentId.
                Bundle bundle = new Bundle();
                bundle.putString("currentId", documents.get(position).getId());
                bundle.putString("originId", originId);
                bundle.putString("itemTypes", itemTypes);
                bundle.putBoolean("isCopy", isCopy);
                // Extends the breadcrumb by one segment for the next level.
                bundle.putString("title", currentTitle + "/" + documents.get(position).getTitle());
                ArouterHost.navigate(CopyMoveNewActivity.this, "/scanner/fragment/CopyMoveNewActivity", bundle);
            }
        });
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_new_fold) {
            showCreateFolderPopup();
        } else if (viewId == R.id.tv_move_copy) {
            moveOrCopy();
        }
    }

    /**
     * When the popup's right button is confirmed, the list reloads so the new folder shows. The
     * folder id is set only below root, so at root the popup keeps its own default parent.
     */
    public final void showCreateFolderPopup() {
        if (folderPopup == null) {
            folderPopup = new CreateFolderXPopup(CopyMoveNewActivity.this);
            folderPopup.setOnMessageClickListener(new CreateFolderXPopup.ButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    loadDocuments();
                }

            });
            if (!isRoot)
                folderPopup.setFoldId(currentId);
        }
        // isDestroyOnDismiss(false) keeps the cached popup usable for later shows. Back press and
        // outside touches do not close it.
        new XPopup.Builder(CopyMoveNewActivity.this).navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(false)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(folderPopup).show();
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the opposite of the base class's answer.
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDocuments();
    }

    /**
     * Builds the list in a local variable and assigns documents only inside UI-thread runnables.
     * updateAdapter is also passed to RealmManager.execute as its second argument.
     */
    public final void loadDocuments() {
        final List<DocumentNewBean> loaded = new ArrayList<>();
        RealmManager.execute(realm -> {
            // 排除正在移动/复制的文件夹及其子文件夹
            Set<String> involvedFolders = new HashSet<>();
            // Keeps a folder from being chosen as a destination inside itself. Example: moving A,
            // which holds B, which holds C, gives involvedFolders {A, B, C}, so none of them is
            // listed.
            if (!TextUtils.isEmpty(originId)) {
                for (String id : originId.split(",")) {
                    if (!TextUtils.isEmpty(id)) {
                        RealmFoldBean folder = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
                        // Only ids that resolve to folder records are excluded. Other item types
                        // in originId never appear in this folder-only list anyway.
                        if (folder != null && folder.isFolder()) {
                            involvedFolders.add(id);
                            involvedFolders.addAll(collectDescendantFolderIds(realm, id));
                        }
                    }
                }
            }
            if (isRoot) {
                // Root level shows folders whose folderId is "". copyFromRealm gives detached
                // objects that can still be read after the Realm block ends.
                List<RealmFoldBean> folderLists = realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("folderId", "")
                        .equalTo("isFolder", true).findAll());
                for (RealmFoldBean folderList : folderLists) {
                    if (involvedFolders.contains(folderList.getId())) {
                        continue;
                    }
                    DocumentNewBean fileNewBean = new DocumentNewBean();
                    fileNewBean.setId(folderList.getId());
                    fileNewBean.setFolderType(folderList.getFolderType());
                    fileNewBean.setImages(folderList.getImages());
                    fileNewBean.setTitle(folderList.getTitle());
                    fileNewBean.setCoverImage(folderList.getCoverImage());
                    fileNewBean.setSelected(folderList.isSelected());
                    fileNewBean.setCreateTime(folderList.getCreateTime());
                    fileNewBean.setUpdateTime(folderList.getUpdateTime());
                    fileNewBean.setFolder(folderList.isFolder());
                    fileNewBean.setItemType(5);
                    loaded.add(fileNewBean);
                }
                // Both runnables go to the UI thread in this order, so EmptyStateRunnable reads
                // the list just assigned.
                ThreadUtils.runOnUiThread(() -> { documents = loaded; updateAdapter(); });
                ThreadUtils.runOnUiThread(new EmptyStateRunnable(this));
            } else {
                // The current folder is read only to show its title in the header through
                // TitleRunnable.
                RealmFoldBean realmFoldBean = realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst());
                List<RealmFoldBean> folderLists = realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("folderId", currentId)
                        .equalTo("isFolder", true).findAll());
                for (RealmFoldBean folderList : folderLists) {
                    if (involvedFolders.contains(folderList.getId())) {
                        continue;
                    }
                    DocumentNewBean fileNewBean = new DocumentNewBean();
                    fileNewBean.setId(folderList.getId());
                    fileNewBean.setFolderType(folderList.getFolderType());
                    fileNewBean.setImages(folderList.getImages());
                    fileNewBean.setTitle(folderList.getTitle());
                    fileNewBean.setCoverImage(folderList.getCoverImage());
                    fileNewBean.setSelected(folderList.isSelected());
                    fileNewBean.setCreateTime(folderList.getCreateTime());
                    fileNewBean.setUpdateTime(folderList.getUpdateTime());
                    fileNewBean.setFolder(folderList.isFolder());
                    fileNewBean.setItemType(5);
                    loaded.add(fileNewBean);
                }
                ThreadUtils.runOnUiThread(() -> { documents = loaded; updateAdapter(); });
                // Besides the empty state, this runnable puts the current folder's title in the
                // header.
                ThreadUtils.runOnUiThread(new TitleRunnable(this, realmFoldBean));
            }
        }, this::updateAdapter);
    }

    private void updateAdapter() {
        // Called after each list swap and again as the completion callback of loadDocuments.
        adapter.setList(documents);
    }

    // 广度优先收集所有子文件夹 id
    public final List<String> collectDescendantFolderIds(Realm realm, String rootFolderId) {
        List<String> ids = new ArrayList<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        queue.add(rootFolderId);
        while (!queue.isEmpty()) {
            String parentId = queue.removeFirst();
            for (RealmFoldBean child : realm.where(RealmFoldBean.class).equalTo("isFolder", true).equalTo("folderId", parentId).findAll()) {
                String childId = child.getId();
                ids.add(childId);
                // Queuing each child makes its own children get visited on a later pass.
                queue.addLast(childId);
            }
        }
        return ids;
    }

    /**
     * All record changes run inside the Realm lambda. finishWithToast runs as the completion
     * callback.
     */
    public final void moveOrCopy() {
        RealmManager.execute(realm -> {
            moveOrCopyItems(realm);
        }, () -> {
            finishWithToast();
        });
    }

    private void moveOrCopyItems(Realm realm) {
        // A null originId yields an empty array, so nothing is changed.
        String[] ids = originId != null ? originId.split(",") : new String[0];
        if (TextUtils.isEmpty(itemTypes)) {
            for (String id : ids) {
                if (id != null && id.length() > 0) {
                    moveOrCopyFolder(id, realm);
                }
            }
        } else {
            String[] types = itemTypes.split(",");
            // Example: originId "a,b" with itemTypes "2,4" sends a to the folder path and b to the
            // word path. An id past the end of types gets "" and, like any other unknown code, is
            // skipped.
            for (int i = 0; i < ids.length; i++) {
                String id = ids[i];
                if (id != null && id.length() > 0) {
                    String type = (i < types.length) ? types[i] : "";
                    if ("2".equals(type)) {
                        moveOrCopyFolder(ids[i], realm);
                    } else if ("3".equals(type)) {
                        moveOrCopyImport(ids[i], realm);
                    } else if ("4".equals(type)) {
                        moveOrCopyWord(ids[i], realm);
                    }
                }
            }
        }
    }

    private void finishWithToast() {
        // Goes to the main screen by route with no bundle instead of calling finish on this level.
        ArouterHost.navigate(CopyMoveNewActivity.this, "/scanner/activity/MainActivity", null);

        if (!isCopy) {
            ToastHelper.show("移动成功");
        } else {
            ToastHelper.show("复制成功");
        }
    }

    /**
     * A move only reparents the record by rewriting its folderId. A copy creates a new record
     * under a random UUID key with fresh timestamps, and copies the folder's fields and its images
     * list into it.
     */
    public final void moveOrCopyFolder(String id, Realm realm) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
        if (!isCopy) {
            if (isRoot) {
                realmFoldBean.setFolderId("");
            } else {
                realmFoldBean.setFolderId(currentId);
            }
        } else {
            RealmFoldBean ne = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
            ne.setFolderType(realmFoldBean.getFolderType());
            ne.setTitle(realmFoldBean.getTitle());
            ne.setFolder(realmFoldBean.isFolder());
            ne.setCountFolder(realmFoldBean.isCountFolder());
            ne.setCardType(realmFoldBean.getCardType());
            ne.setRecognizeText(realmFoldBean.isRecognizeText());
            ne.setContentStr(realmFoldBean.getContentStr());
            ne.setContentStr2(realmFoldBean.getContentStr2());
            ne.setCreateTime(System.currentTimeMillis());
            ne.setUpdateTime(System.currentTimeMillis());
            if (isRoot) {
                ne.setFolderId("");
            } else {
                ne.setFolderId(currentId);
            }
            String firstImagePath = null;
            // Each image gets a new RealmFileBean with new files on disk, so the copy does not
            // share image files with the source. Any path whose file copy returns null keeps the
            // source path.
            for (int i = 0; i < realmFoldBean.getImages().size(); i++) {
                RealmFileBean item = realmFoldBean.getImages().get(i);
                RealmFileBean newItem = realm.createObject(RealmFileBean.class, UUID.randomUUID().toString());
                String newImagePath = copyFileToSameDir(item.getImage());
                String newOrigImagePath = copyFileToSameDir(item.getOriginalImage());
                String newCutOrigImagePath = copyFileToSameDir(item.getCutOriginalImage());
                String newSourceFilterPath = copyFileToSameDir(item.getSourceFilterPath());
                String newSourceTwo = copyFileToSameDir(item.getSourceTwo());
                String newSourceTwoFilterPath = copyFileToSameDir(item.getSourceTwoFilterPath());
                String newCutOrigTwoImagePath = copyFileToSameDir(item.getCutOriginalTwoImage());

                newItem.setImage(newImagePath != null ? newImagePath : item.getImage());
                newItem.setOriginalImage(newOrigImagePath != null ? newOrigImagePath : item.getOriginalImage());
                newItem.setTitle(item.getTitle());
                newItem.setType(item.getType());
                newItem.setBrightness(item.getBrightness());
                newItem.setContrast(item.getContrast());
                newItem.setExposure(item.getExposure());
                newItem.setRotateDirection(item.getRotateDirection());
                newItem.setScale(item.getScale());
                newItem.setLocationPoints(item.getLocationPoints());
                newItem.setCutOriginalImage(newCutOrigImagePath != null ? newCutOrigImagePath : item.getCutOriginalImage());
                // Unlike the folder, each image keeps its source updateTime.
                newItem.setUpdateTime(item.getUpdateTime());
                newItem.setNewRecognizeText(item.getNewRecognizeText());
                newItem.setSourceFilterPath(newSourceFilterPath != null ? newSourceFilterPath : item.getSourceFilterPath());
                newItem.setSourceTwo(newSourceTwo != null ? newSourceTwo : item.getSourceTwo());
                newItem.setSourceTwoFilterPath(newSourceTwoFilterPath != null ? newSourceTwoFilterPath : item.getSourceTwoFilterPath());
                newItem.setCutOriginalTwoImage(newCutOrigTwoImagePath != null ? newCutOrigTwoImagePath : item.getCutOriginalTwoImage());

                ne.getImages().add(newItem);
                // The cover becomes the first image's path, the new file when its copy worked.
                if (i == 0) {
                    firstImagePath = newImagePath != null ? newImagePath : item.getImage();
                }
            }

            // With no images, the old cover file is duplicated instead, or its path is reused if
            // that copy fails.
            if (firstImagePath != null) {
                ne.setCoverImage(firstImagePath);
            } else if (!TextUtils.isEmpty(realmFoldBean.getCoverImage())) {
                String newCover = copyFileToSameDir(realmFoldBean.getCoverImage());
                ne.setCoverImage(newCover != null ? newCover : realmFoldBean.getCoverImage());
            }
        }
    }

    /**
     * A move rewrites folderId. A copy makes a new record with a random UUID key that points to
     * the same wordPath, with no file copied.
     */
    public final void moveOrCopyWord(String id, Realm realm) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RealmWordBean realmWordBean = realm.where(RealmWordBean.class).equalTo("id", id).findFirst();
        if (!isCopy) {
            if (isRoot) {
                realmWordBean.setFolderId("");
            } else {
                realmWordBean.setFolderId(currentId);
            }
        } else {
            RealmWordBean ne = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
            ne.setTitle(realmWordBean.getTitle());
            if (isRoot) {
                ne.setFolderId("");
            } else {
                ne.setFolderId(currentId);
            }

            ne.setFileType(realmWordBean.getFileType());
            ne.setFileType2(realmWordBean.getFileType2());
            ne.setWordPath(realmWordBean.getWordPath());
            ne.setSelected(realmWordBean.isSelected());
        }
    }

    /**
     * A move rewrites folderId. A copy makes a new record with a random UUID key that reuses the
     * same path value, with no file copied.
     */
    public final void moveOrCopyImport(String id, Realm realm) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RealmMyImportBean realmMyImportBean = realm.where(RealmMyImportBean.class).equalTo("id", id).findFirst();
        if (!isCopy) {
            if (isRoot) {
                realmMyImportBean.setFolderId("");
            } else {
                realmMyImportBean.setFolderId(currentId);
            }
        } else {
            RealmMyImportBean ne = realm.createObject(RealmMyImportBean.class, UUID.randomUUID().toString());
            ne.setTitle(realmMyImportBean.getTitle());
            ne.setPath(realmMyImportBean.getPath());
            if (isRoot) {
                ne.setFolderId("");
            } else {
                ne.setFolderId(currentId);
            }
            ne.setProgress(10000);
            ne.setFileType(realmMyImportBean.getFileType());
            ne.setFrom(realmMyImportBean.getFrom());
            ne.setSize(realmMyImportBean.getSize());
            ne.setSelected(realmMyImportBean.isSelected());
        }
    }

    /**
     * Duplicates a file beside the original and returns the new path. It returns null for an empty
     * path, a missing file, a failed copy or any exception. Example: "/d/scan.jpg" becomes
     * "/d/scan_copy_" plus the first 8 characters of a random UUID, then ".jpg".
     */
    public final String copyFileToSameDir(String sourcePath) {
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }
        try {
            File src = new File(sourcePath);
            if (!src.exists()) return null;
            String oldName = FileUtils.getFileName(sourcePath);
            String ext = FileUtils.getFileExtension(sourcePath);
            // Strips the extension from the name so the copy suffix goes before it.
            String baseName = TextUtils.isEmpty(ext) ? oldName : oldName.substring(0, oldName.lastIndexOf("."));
            String newName = baseName + "_copy_" + java.util.UUID.randomUUID().toString().substring(0, 8) + "." + ext;
            String newPath = src.getParent() + File.separator + newName;
            boolean ok = FileUtils.copy(sourcePath, newPath);
            return ok ? newPath : null;
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.i("复制文件失败", e);
            return null;
        }
    }

    /**
     * Shows the list when documents has entries and the empty view when it has none. The root
     * branch of loadDocuments uses it.
     */
    private static class EmptyStateRunnable implements Runnable {
        private final CopyMoveNewActivity activity;

        public EmptyStateRunnable(CopyMoveNewActivity activityObj) {
            activity = activityObj;
        }

        @Override
        public void run() {
            activity.getMBinding().adapter.setVisibility(activity.documents.size() == 0 ? View.GONE : View.VISIBLE);
            activity.getMBinding().isRetainShown.setVisibility(activity.documents.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same visibility switch as EmptyStateRunnable, and also puts the folder's title in the
     * header. The non-root branch of loadDocuments uses it.
     */
    private static class TitleRunnable implements Runnable {
        private final CopyMoveNewActivity activity;
        private final RealmFoldBean realmFoldBean;

        public TitleRunnable(CopyMoveNewActivity activityObj, RealmFoldBean bean) {
            activity = activityObj;
            realmFoldBean = bean;
        }

        @Override
        public void run() {
            activity.getMBinding().adapter.setVisibility(activity.documents.size() == 0 ? View.GONE : View.VISIBLE);
            activity.getMBinding().isRetainShown.setVisibility(activity.documents.size() == 0 ? View.VISIBLE : View.GONE);
            activity.mBinding.clickWxPayJoinPoint.setText(realmFoldBean.getTitle());
        }
    }
}
