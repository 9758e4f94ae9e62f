/*
 * Shows folders as destinations for moving or copying the items whose ids are listed,
 * comma-separated, in originId. On each onResume, loadFolders reads folders from Realm in
 * queryFolders, drops the origins, stores them in folderList and hands that list to the adapter.
 * Tapping a folder opens a fresh instance of this screen for it, with its name appended to the
 * path title. The move/copy button reparents or duplicates each origin under currentId and then
 * navigates to the main screen; at the root that button is ignored.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.lxj.xpopup.XPopup;

import app.documents.inject.CopyMoveHiltBase;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import inject.InjectedArg;

import app.ui.ArouterHost;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityCopyMoveBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.CreateFolderXPopup;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentAdapter;
import com.elvivan.module.bean.arealm.RealmFoldBean;


import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.blankj.utilcode.util.ColorUtils;

import com.elvivan.module.common.realm.RealmManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;

@Route(path = "/scanner/fragment/CopyMoveActivity")
@AndroidEntryPoint
public class CopyMoveActivity extends CopyMoveHiltBase<ActivityCopyMoveBinding> {

    /**
     * Path shown in the location bar; each level appends "/" plus a folder title, and setupTitle
     * colours the part after the last slash differently.
     */
    @Autowired(name = "title")
    @InjectedArg
    public String currentTitle;
    /**
     * One or more item ids joined by commas; it is passed unchanged to every deeper screen, so the
     * same items stay excluded there and are all processed on confirm.
     */
    @Autowired(name = "originId")
    @InjectedArg
    public String originId;
    @Autowired(name = "currentId")
    @InjectedArg
    public String currentId;
    /**
     * True only for the top-level list; deeper screens are opened without this extra, so there it
     * stays false.
     */
    @Autowired(name = "isRoot")
    @InjectedArg
    public boolean isRoot = false;
    @Autowired(name = "isCopy")
    @InjectedArg
    public boolean isCopy = false;
    public CreateFolderXPopup createFolderPopup;
    public DocumentAdapter documentAdapter;
    public List<RealmFoldBean> folderList = new ArrayList<>();

    // Accessors used by ViewRefresher, which lives outside this class
    public static ViewBinding rawBinding(CopyMoveActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingOf(CopyMoveActivity activity) {
        return activity.getMBinding();
    }

    public static List<RealmFoldBean> getFolderList(CopyMoveActivity activity) {
        return activity.folderList;
    }

    private void updateAdapter() {
        documentAdapter.setList(folderList);
    }

    private void queryFolders(Realm mRealm) {
        if (isRoot) {
            // When the screen's own id equals originId, that id is excluded; otherwise the filter
            // becomes notEqualTo("id", "") and drops only rows with an empty id. With currentId
            // "a" and originId "a", folder a is left out.
            String folderId = currentId.equals(originId) ? currentId : "";
            RealmResults<RealmFoldBean> query = mRealm.where(RealmFoldBean.class)
                    .equalTo("folderId", "")
                    .notEqualTo("id", folderId)
                    .equalTo("isFolder", true)
                    .findAll();
            List<RealmFoldBean> results = withoutOrigins(mRealm.copyFromRealm(query));
            // Both branches replace folderList with the query result. Only the other branch posts a
            // ViewRefresher, so the title and list visibility are not updated in root mode.
            folderList = results;
        } else {
            // copyFromRealm gives an unmanaged object which, unlike a managed one, is not tied to
            // this Realm's thread, so ViewRefresher can read its title on the UI thread.
            RealmFoldBean bean = mRealm.copyFromRealm(mRealm.where(RealmFoldBean.class)
                    .equalTo("id", currentId).findFirst());
            RealmResults<RealmFoldBean> results = mRealm.where(RealmFoldBean.class)
                    .equalTo("folderId", currentId)
                    .equalTo("isFolder", true)
                    .findAll();
            // Replaced on the UI thread, before ViewRefresher reads it, rather than cleared there
            // and appended here.
            List<RealmFoldBean> loaded = withoutOrigins(mRealm.copyFromRealm(results));
            ThreadUtils.runOnUiThread(() -> folderList = loaded);
            ThreadUtils.runOnUiThread(new ViewRefresher(this, bean));
        }
    }

    // The items being moved or copied are never offered as destinations, so a folder cannot be
    // opened and made its own parent, and its subfolders cannot be reached to become its parent.
    private List<RealmFoldBean> withoutOrigins(List<RealmFoldBean> folders) {
        // split drops trailing empty strings, so "a,b," gives [a, b], and an id listed twice
        // matches the same way.
        List<String> origins = Arrays.asList(originId.split(","));
        List<RealmFoldBean> kept = new ArrayList<>();
        for (RealmFoldBean folder : folders) {
            if (!origins.contains(folder.getId())) {
                kept.add(folder);
            }
        }
        return kept;
    }

    public final void initAdapter() {
        documentAdapter = new DocumentAdapter(this);
        documentAdapter.setItemType(1);
        getMBinding().recyclerView.setAdapter(documentAdapter);
        documentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.i(position);
                // Open the clicked folder in a new instance of this screen
                Bundle bundle = new Bundle();
                bundle.putString("currentId", folderList.get(position).getId());
                bundle.putString("originId", originId);
                bundle.putBoolean("isCopy", isCopy);
                // From the root, setupTitle has already replaced an empty title with the default
                // label, so tapping "Invoices" passes "当前位置：所有文档/Invoices".
                bundle.putString("title", currentTitle + "/" + folderList.get(position).getTitle());
                ArouterHost.navigate(CopyMoveActivity.this, "/scanner/fragment/CopyMoveActivity", bundle);
            }
        });
    }

    public final void showCreateFolderDialog() {
        // The popup is built once and kept, as isDestroyOnDismiss(false) lets the same instance be
        // shown again. Its folder id is set only below the root, so at the root it gets no parent
        // id from here.
        if (createFolderPopup == null) {
            createFolderPopup = new CreateFolderXPopup(this);
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.ButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    // Re-reads the list so a folder created in the popup appears at once.
                    loadFolders();
                }
            });
            if (!isRoot) {
                createFolderPopup.setFoldId(currentId);
            }
        }
        new XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(createFolderPopup)
                .show();
    }

    public final void loadFolders() {
        // The first callback runs the query with the Realm that RealmManager provides; the second
        // then pushes folderList into the adapter.
        RealmManager.execute(mRealm -> {
            queryFolders(mRealm);
        }, () -> {
            updateAdapter();
        });
    }

    public final void confirmMoveOrCopy() {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm mRealm) {
                // If this destination is missing, moveOrCopyItem skips every origin.
                RealmFoldBean currentFoldBean = mRealm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                // originId may hold several ids separated by commas
                for (String originId : originId.split(",")) {
                    moveOrCopyItem(currentFoldBean, originId, mRealm);
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after all origins are processed, and sends the user to the main
                        // screen rather than back to the previous folder.
                        ArouterHost.navigate(CopyMoveActivity.this, "/scanner/activity/MainActivity", null);
                    }
                });
            }
        });
    }

    public final void setupTitle() {
        // An empty title means the root. The default label is stored as well as shown, so child
        // paths built in the click handler start with it.
        if (TextUtils.isEmpty(currentTitle)) {
            currentTitle = "当前位置：所有文档";
            getMBinding().tvLocation.setText(currentTitle);
            return;
        }
        // The slash stays with the last segment: "A/B/C" gives a grey "A/B" and a dark "/C".
        int lastSlashIndex = currentTitle.lastIndexOf("/");
        String firstPart = currentTitle.substring(0, lastSlashIndex);
        String secondPart = currentTitle.substring(lastSlashIndex, currentTitle.length());
        SpanUtils.with(getMBinding().tvLocation)
                .append(firstPart)
                .setForegroundColor(ColorUtils.getColor(R.color.c_999999))
                .append(secondPart)
                .setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                .create();
    }

    public final void initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).
                statusBarDarkFont(true).navigationBarColor(R.color.black).
                titleBar(getMBinding().titleBar).init();
        addOnClickListener(getMBinding().ivBack, getMBinding().tvNewFold, getMBinding().tvMoveCopy);
        if (isRoot)
            mBinding.tvTitle.setText("所有文档");
        // The button looks active only below the root, matching the onClick check that ignores it
        // there.
        mBinding.tvMoveCopy.setSelected(!isRoot);
        initAdapter();
        setupTitle();
        getMBinding().tvMoveCopy.setText(isCopy?"复制":"移动");
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        return !super.isCreateBaseTitleBar();
    }

    public final void moveOrCopyItem(RealmFoldBean currentFoldBean, String originId, Realm mRealm) {
        if (!TextUtils.isEmpty(originId) && currentFoldBean != null) {
            RealmFoldBean foldBean = mRealm.where(RealmFoldBean.class).equalTo("id", originId).findFirst();
            // A move only changes the parent id; the object keeps its id.
            if (!isCopy) {
                foldBean.setFolderId(currentId);
            } else {
                // A copy is a new object keyed by a random UUID under currentId, taking type,
                // title, images and cover from the source, which stays where it was.
                RealmFoldBean fold = mRealm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
                fold.setFolderType(foldBean.getFolderType());
                fold.setTitle(foldBean.getTitle());
                fold.setFolderId(currentId);
                fold.setImages(foldBean.getImages());
                fold.setCoverImage(foldBean.getCoverImage());
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_new_fold) {
            showCreateFolderDialog();
        } else if (id == R.id.tv_move_copy) {
            // At the root there is no destination folder, so confirming is ignored.
            if (!isRoot)
                confirmMoveOrCopy();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    /**
     * Reloading on each resume refreshes the list when the user comes back from a child screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFolders();
    }

}
