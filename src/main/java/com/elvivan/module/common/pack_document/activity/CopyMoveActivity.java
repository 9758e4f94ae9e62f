/*
 * Screen for choosing a destination folder when moving or copying folders stored in Realm. It
 * lists the subfolders of the current folder, or the top-level folders at the root. Tapping one
 * opens another instance of this screen one level deeper, passing on the selected ids, the copy
 * flag and a slash-joined path of titles. Confirming runs the move or copy in a Realm transaction
 * and then opens the main screen. The list reloads on every resume and after a folder is created
 * here.
 */
package com.elvivan.module.common.pack_document.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.ActivityCopyMoveBinding;
import com.elvivan.module.common.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.widget.dialog.CreateFolderDefaults;
import com.elvivan.module.common.widget.dialog.CreateFolderXPopup;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Route(path = "/common/document/CopyMoveActivity")
@AndroidEntryPoint
public class CopyMoveActivity extends CopyMoveBaseActivity<ActivityCopyMoveBinding> {

    /**
     * True when the screen shows top-level folders. The move/copy button is then left unselected
     * and its click is ignored, so nothing can be placed at the root.
     */
    @Autowired(name = "isRoot")
    boolean isRoot = false;

    @Autowired(name = "isCopy")
    boolean isCopy = false;

    /**
     * Comma-separated ids of the folders being moved or copied, handed unchanged to each deeper
     * screen.
     */
    @Autowired(name = "originId")
    String originId;

    /**
     * Id of the folder shown here, which is also the destination of a move or copy.
     */
    @Autowired(name = "currentId")
    String currentId;


    /**
     * Slash-separated path of folder titles down to this folder, shown in the location line.
     */
    @Autowired(name = "title")
    String currentTitle;

    private DocumentAdapter adapter;
    private CreateFolderXPopup folderPopup;
    /**
     * Detached copies of the listed folders. The item click looks up the tapped position here, so
     * this list must match what the adapter shows.
     */
    private List<RealmFoldBean> folders = new ArrayList<>();

    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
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
            // This guard matches the unselected button state set in initViews().
            if (isRoot)
                return;
            moveOrCopy();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user returns from a deeper screen.
        loadFolders();
    }

    private void initViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(mBinding.consTop)
                .init();
        bindClickListeners(mBinding.ivBack, mBinding.tvNewFold, mBinding.tvMoveCopy);

        if (isRoot) {
            // At the root the title is set here, because loadFolders() sets it from the current
            // folder only outside the root.
            mBinding.tvTitle.setText("所有文档");
        }

        mBinding.tvMoveCopy.setSelected(!isRoot);

        initAdapter();
        initTitle();
        mBinding.tvMoveCopy.setText(isCopy ? "复制" : "移动");
    }

    private void initAdapter() {
        this.adapter = new DocumentAdapter(this);
        adapter.setMode(1);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.d(position);
                Bundle bundle = new Bundle();
                // The tapped folder becomes the next screen's currentId, and its title is appended
                // to the path. For example, path "A" and tapped folder "B" give "A/B".
                bundle.putString("currentId", folders.get(position).getId());
                bundle.putString("originId", originId);
                bundle.putBoolean("isCopy", isCopy);
                bundle.putString("title", currentTitle + "/" + folders.get(position).getTitle());
                // isRoot is not put in the bundle, so deeper screens keep its default of false and
                // allow the move or copy.
                startActivity("/common/document/CopyMoveActivity", bundle);
            }
        });
    }

    // Moves or copies every selected folder into the current folder, then returns to the main screen.
    private void moveOrCopy() {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Looked up once for all ids. If currentId matches no folder, currentFolder is
                // null and every moveOrCopyFolder call returns without a change.
                RealmFoldBean currentFolder = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                // The loop variable shadows the field. Each piece is handled on its own: "a,,b"
                // gives "a", "" and "b", and the empty piece is skipped by moveOrCopyFolder.
                for (String originId : originId.split(",")) {
                    moveOrCopyFolder(currentFolder, originId, realm);
                }
                // Posted through ThreadUtils, so the navigation runs on the UI thread whatever
                // thread runs this transaction body.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity("/app/entrance/MainActivity");
                    }
                });

            }
        });
    }

    private void moveOrCopyFolder(RealmFoldBean currentFolder, String folderId, @NonNull Realm realm) {
        if (TextUtils.isEmpty(folderId) || currentFolder == null)
            return;

        RealmFoldBean findFolder = realm.where(RealmFoldBean.class).equalTo("id", folderId).findFirst();

        if (!isCopy) {
            // A folder cannot be moved into itself or into one of its own subfolders.
            if (isInSubtree(folderId, currentId, realm))
                return;
            // A move only changes the parent id. The folder keeps its own id, so its children
            // follow it.
            findFolder.setFolderId(currentId);
        } else {
            // A copy gets a fresh random UUID as its key, takes the type, title, images and cover
            // of the original, and is placed under the current folder. Only the folder itself is
            // created here; no child folders are copied.
            RealmFoldBean newfolder = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
            newfolder.setFolderType(findFolder.getFolderType());
            newfolder.setTitle(findFolder.getTitle());
            newfolder.setFolderId(currentId);
            newfolder.setImages(findFolder.getImages());
            newfolder.setCoverImage(findFolder.getCoverImage());
        }
    }

    /**
     * Depth-first search along folderId links from rootId, returning true once targetId is
     * reached. Only rows with isFolder true are followed. The seen list stops a cycle in the
     * parent links from looping forever. The target test comes before the seen test, so rootId
     * equal to targetId returns true at once.
     */
    private boolean isInSubtree(String rootId, String targetId, @NonNull Realm realm) {
        List<String> pending = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        pending.add(rootId);
        while (!pending.isEmpty()) {
            // Taking from the end makes the list a stack, which gives depth-first order.
            String id = pending.remove(pending.size() - 1);
            if (id.equals(targetId))
                return true;
            if (seen.contains(id))
                continue;
            seen.add(id);
            for (RealmFoldBean child : realm.where(RealmFoldBean.class).equalTo("folderId", id)
                    .equalTo("isFolder", Boolean.TRUE).findAll()) {
                pending.add(child.getId());
            }
        }
        return false;
    }

    private void loadFolders() {
        // Cleared before the transaction runs. The root branch then replaces the list with a new
        // one instead of filling it.
        folders.clear();
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                if (isRoot) {
                    // When currentId equals originId, that folder is left out of the top-level
                    // list. Otherwise the notEqualTo filter is given an empty id.
                    String importId = currentId.equals(originId) ? currentId : "";
                    RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class)
                            .equalTo("folderId", "").notEqualTo("id", importId)
                            .equalTo("isFolder", Boolean.TRUE).findAll();
                    // copyFromRealm detaches the rows, so the list stays usable outside the
                    // transaction and on the UI thread.
                    folders = realm.copyFromRealm(results);
                } else {
                    RealmFoldBean currentFolder = realm.where(RealmFoldBean.class)
                            .equalTo("id", currentId).findFirst();
                    // The lookup result goes straight to copyFromRealm, so outside the root
                    // currentId must name an existing folder.
                    currentFolder = realm.copyFromRealm(currentFolder);
                    RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class)
                            .equalTo("folderId", currentId).equalTo("isFolder", Boolean.TRUE).findAll();
                    folders.addAll(realm.copyFromRealm(results));
                    RealmFoldBean finalCurrentFolder = currentFolder;
                    // Visibility and title are set on the UI thread. The root branch leaves both
                    // as initViews() set them.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.recyclerView.setVisibility(folders.size() == 0 ? View.GONE : View.VISIBLE);
                            mBinding.tvTitle.setText(finalCurrentFolder.getTitle());
                        }
                    });
                }

            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // The adapter receives the list only after the transaction succeeds.
                adapter.setList(folders);
            }
        });
    }

    private void initTitle() {
        // With no path yet, the root label becomes the path, and it is also the base that deeper
        // screens append to.
        if (TextUtils.isEmpty(currentTitle)) {
            currentTitle = "当前位置：所有文档";
            mBinding.tvLocation.setText(currentTitle);
        } else {
            // The last path segment is highlighted in a darker color than its parents.
            int index = currentTitle.lastIndexOf("/");
            // For example, "A/B/C" gives index 3, title "A/B" and second "/C", so the slash stays
            // with the last segment.
            String title = currentTitle.substring(0, index);
            String second = currentTitle.substring(index, currentTitle.length());
            SpanUtils.with(mBinding.tvLocation)
                    .append(title)
                    .setForegroundColor(ColorUtils.getColor(R.color.c_999999))
                    .append(second)
                    .setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                    .create();
        }
    }

    private void showCreateFolderDialog() {
        // Built once and reused, because isDestroyOnDismiss(false) keeps the popup alive between
        // showings. The target folder id is set only on this first build.
        if (folderPopup == null) {
            folderPopup = new CreateFolderXPopup(this);
            folderPopup.setOnMessageClickListener(new CreateFolderXPopup.FolderCreateListener() {
                @Override
                public void onFolderCreated() {
                    loadFolders();
                }

                @Override
                public void onCancel() {
                    // Here this is the anonymous listener, not the activity.
                    CreateFolderDefaults.onCreateFolderEmpty(this);
                }
            });
            // At the root no folder id is given to the popup.
            if (!isRoot)
                folderPopup.setFoldId(currentId);
        }
        new com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(folderPopup)
                .show();
    }

}
