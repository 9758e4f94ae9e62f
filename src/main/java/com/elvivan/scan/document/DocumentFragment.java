/*
 * Shows the root level of a document library stored in Realm: a header row, then top-level
 * folders, then top-level files, ordered by a user-chosen field and direction. loadFolders
 * rebuilds the shared folds list and hands it to the adapter. It runs on resume, on
 * pull-to-refresh, and after sort, create, rename or delete. Row taps index into folds and route
 * to other screens by tapped view id and item type. Folder menu actions start copy/move, rename,
 * or a recursive delete done inside one RealmManager.execute call.
 */
package com.elvivan.scan.document;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.pack_document.adapter.DocumentAdapter;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.widget.dialog.CreateFolderXPopup;
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup;
import com.elvivan.module.common.widget.dialog.FoldRangeXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.FragmentDocumentBinding;
import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import me.charity.core.aop.AdGate;
import me.charity.core.base.fragment.BaseBindingFragment;

/**
 * ARouter registers this fragment under the path, so other code can obtain it by route instead of
 * by class.
 */
@Route(path = "/app/document/DocumentFragment")
@AndroidEntryPoint
public class DocumentFragment extends BaseBindingFragment<FragmentDocumentBinding> {

    private DocumentAdapter documentAdapter;

    private CreateFolderXPopup createFolderPopup;

    /**
     * Backs the adapter: index 0 is always the header placeholder added by loadFolders, so adapter
     * positions map straight onto this list.
     */
    private List<RealmFoldBean> folds = new ArrayList<>();

    /**
     * Together with sortOrder this is read on every loadFolders query; the defaults match sort
     * option 3 (most recently updated first).
     */
    private String sortField = "updateTime";

    private Sort sortOrder = Sort.DESCENDING;

    private FoldOperationXPopup foldOperationPopup;

    private RenameFolderXPopup renameFolderPopup;

    private FoldRangeXPopup foldRangePopup;

    private void showSortPopup() {
        // A new popup and listener are built only when none exists or the last one was dismissed,
        // so an open popup is reused instead of stacked.
        if (foldRangePopup == null || foldRangePopup.isDismiss()) {
            foldRangePopup = new FoldRangeXPopup(requireContext());
            foldRangePopup.setListener(new FoldRangeXPopup.OnRangeSelectListener() {
                @Override
                public void onRangeSelected(int position) {
                    // Option mapping: 0 and 1 sort by createTime ascending/descending, 2 and 3 by
                    // updateTime ascending/descending, and any other index falls back to title
                    // ascending.
                    if (position == 0) {
                        sortField = "createTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (position == 1) {
                        sortField = "createTime";
                        sortOrder = Sort.DESCENDING;
                    } else if (position == 2) {
                        sortField = "updateTime";
                        sortOrder = Sort.ASCENDING;
                    } else if (position == 3) {
                        sortField = "updateTime";
                        sortOrder = Sort.DESCENDING;
                    } else {
                        sortField = "title";
                        sortOrder = Sort.ASCENDING;
                    }

                    // Re-queries right away so the list reflects the new order.
                    loadFolders();
                }
            });
        }
        new XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(foldRangePopup).show();
    }

    private void showRenameFolderPopup(String foldId) {
        if (renameFolderPopup == null || renameFolderPopup.isDismiss()) {
            renameFolderPopup = (RenameFolderXPopup) new RenameFolderXPopup(requireContext());
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.OnRenameListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onRename(String title) {
                    loadFolders();
                }
            });
        }
        // Set outside the creation block so a reused popup still targets the folder chosen this
        // time.
        renameFolderPopup.setFoldId(foldId);
        new XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(renameFolderPopup).show();
    }

    private void showFoldMenu(int position) {
        if (foldOperationPopup == null || foldOperationPopup.isDismiss()) {
            foldOperationPopup = new FoldOperationXPopup(requireContext());
            foldOperationPopup.setListener(new FoldOperationXPopup.OnOperationListener() {
                @Override
                public void onOperationSelected(int position, String foldId) {
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        // The same foldId goes in as both originId and currentId, with isRoot
                        // true, for the copy/move screen.
                        bundle.putBoolean("isRoot", true);
                        bundle.putString("originId", foldId);
                        bundle.putString("currentId", foldId);
                        startActivity("/common/document/CopyMoveActivity", bundle);
                    } else if (position == 1) {
                        showRenameFolderPopup(foldId);
                    } else {
                        confirmDeleteFold(foldId);
                    }
                }
            });
        }
        // position is the adapter position, which indexes folds directly because the header sits
        // at index 0 in both.
        foldOperationPopup.setContentData(folds.get(position));
        new XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(foldOperationPopup).show();
    }

    private void confirmDeleteFold(String foldId) {
        MessageXPopup messageXPopup = new MessageXPopup(requireContext());
        // Asks for confirmation because deletion also removes every document inside the folder;
        // only onSubmit goes on to deleteFold.
        messageXPopup.setMessage("提示", "删除文件夹将同时删除文件夹内的所有文档。您确定要删除吗？", "取消", "确定");
        messageXPopup.setOnMessageClickListener(new MessageXPopup.OnMessageClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmit() {
                deleteFold(foldId);
            }
        });
        new XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(messageXPopup).show();
    }

    private void deleteFold(String foldId) {
        // deleteFromRealm must run inside a Realm write transaction, so this relies on
        // RealmManager.execute providing one. The completion callback reloads the list.
        RealmManager.execute(realm -> {
            RealmFoldBean bean = (RealmFoldBean) realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
            // Descendants are removed before the folder row itself. The bean reference fetched
            // above stays valid, because only rows whose folderId equals foldId are deleted.
            deleteFoldContents(realm, foldId);
            bean.deleteFromRealm();
        }, () -> {
            refreshOnUiThread();
        });
    }

    /**
     * Depth-first removal by parent id. Example: folder A holds folder B, which holds document C.
     * Calling this for A finds [B], recurses into B, finds [C] and deletes C, then deletes B;
     * deleteFold then deletes A.
     */
    private void deleteFoldContents(Realm realm, String foldId) {
        RealmResults<RealmFoldBean> children = realm.where(RealmFoldBean.class)
                .equalTo("folderId", foldId).findAll();
        for (RealmFoldBean child : children) {
            if (child.isFolder()) {
                deleteFoldContents(realm, child.getId());
            }
        }
        // Runs after the loop, so each subfolder's own children are gone before the subfolder row
        // is deleted.
        children.deleteAllFromRealm();
    }

    private void loadFolders() {
        // The list is reused rather than replaced, so it must be emptied before the header and
        // query results are appended.
        folds.clear();
        RealmFoldBean bean = new RealmFoldBean();
        // Item type 3 marks the header row the adapter shows at the top; it has no id and no Realm
        // counterpart.
        bean.setItemType(3);
        folds.add(bean);
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An empty folderId selects root-level items. Folders and files are queried
                // separately so that all folders come before all files, each group in the chosen
                // order.
                RealmResults<RealmFoldBean> folders = realm.where(RealmFoldBean.class)
                        .equalTo("folderId", "")
                        .equalTo("isFolder", true).sort(sortField, sortOrder).findAll();
                RealmResults<RealmFoldBean> files = realm.where(RealmFoldBean.class)
                        .equalTo("folderId", "")
                        .equalTo("isFolder", false).sort(sortField, sortOrder).findAll();
                //获取所有文件和文件夹显示
                folds.addAll(realm.copyFromRealm(folders));
                // copyFromRealm detaches the objects, so the list can still be read after the
                // Realm instance used here is closed.
                folds.addAll(realm.copyFromRealm(files));
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // documentAdapter is created in setupRecycler, so a load must not complete before
                // that has run.
                documentAdapter.setList(folds);
            }
        });
    }

    private void setupRecycler() {
        documentAdapter = new DocumentAdapter(requireActivity());
        getBinding().rvFile.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvFile.setAdapter(documentAdapter);
        documentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes folds, so the header and the data rows line up with what the
                // adapter shows.
                RealmFoldBean bean = folds.get(position);
                if (view.getId() == com.elvivan.module.common.R.id.cons_change) {
                    startActivity("/common/DocumentResultsActivity");
                } else if (view.getId() == com.elvivan.module.common.R.id.view_check_fold) {
                    showFoldMenu(position);
                } else if (view.getId() == com.elvivan.module.common.R.id.view_check) {
                    //文件勾选
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", bean.getId());
                    // Item checkboxes open the selection screen with this item as current and an
                    // empty foldId for the root level.
                    bundle.putString("foldId", "");
                    startActivity("/common/document/ActivityDocumentSelect", bundle);
                } else {
                    // folderType picks a specialised result screen for types 2–4; every other type
                    // opens as a plain document or folder.
                    if (bean.getFolderType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("foldId", bean.getId());
                        startActivity("/autocount/AutoCountActivity", bundle);
                    } else if (bean.getFolderType() == 3) {
                        Bundle bundle = new Bundle();
                        // Types 3 and 4 read their data from the first stored image.
                        bundle.putString("origin_image", bean.getImages().get(0).getOriginalImage());
                        bundle.putString("result_image", bean.getImages().get(0).getImage());
                        bundle.putString("result", bean.getImages().get(0).getContentStr());
                        startActivity("/measure/AreaPhotoResultActivity", bundle);
                    } else if (bean.getFolderType() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", bean.getImages().get(0).getOriginalImage());
                        // For type 4 the first image's content string holds the height as text;
                        // for example "1.75" is passed on as 1.75.
                        bundle.putDouble("height", Double.parseDouble(bean.getImages().get(0).getContentStr()));
                        bundle.putString("foldId", bean.getId());
                        startActivity("/measure/CameraMeasureResultActivity", bundle);
                    } else {
                        if (!bean.isFolder()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("currentId", bean.getId());
                            startActivity("/common/document/DocumentDetailActivity", bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("currentId", bean.getId());
                            // The inner screen shows a location label: a fixed "all documents"
                            // path followed by the folder title.
                            bundle.putString("title", "当前位置：所有文档/" + bean.getTitle());
                            startActivity("/common/document/DocumentInnerActivity", bundle);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initStatusBar() {
        // Light status bar icons, with the top bar padded below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false)
                .titleBar(getBinding().consTop)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in other screens, such as copy/move,
        // scanning or selection.
        loadFolders();
    }

    @Override
    public void initViews() {
        setOnClickListener(getBinding().topSearch, getBinding().ivVip, getBinding().ivCreateFile,
                getBinding().ivCreateFold, getBinding().ivOrder, getBinding().ivSelect);
        // The root list is loaded in one query, so only pull-to-refresh is enabled.
        getBinding().smartRefreshLayout.setEnableLoadMore(false);
        getBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFolders();
                // finishRefresh is called as soon as loadFolders returns.
                getBinding().smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Creates documentAdapter, which loadFolders's success callback uses.
        setupRecycler();
    }

    private void showCreateFolderPopup() {
        if (createFolderPopup == null || createFolderPopup.isDismiss()) {
            createFolderPopup = new CreateFolderXPopup(requireContext());
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.FolderCreateListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onFolderCreated() {
                    loadFolders();
                }
            });
        }
        // Back press and outside touches do not close this popup, so only its own controls can
        // dismiss it.
        new XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(createFolderPopup).show();
    }

    @AdGate
    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.iv_create_file) {
            //打开拍照页面
            startActivity("/common/camera");
        } else if (v.getId() == R.id.iv_create_fold) {
            //创建文件夹
            showCreateFolderPopup();
        } else if (v.getId() == R.id.iv_order) {
            //排序
            showSortPopup();
        } else if (v.getId() == R.id.iv_select) {
            //跳转选择页面
            Bundle bundle = new Bundle();
            bundle.putString("currentId", "");
            bundle.putString("foldId", "");
            // Both ids are empty here, unlike the per-item checkbox, which passes that item's id.
            startActivity("/common/document/ActivityDocumentSelect", bundle);
        } else if (v.getId() == R.id.iv_vip) {
            //会员页面
            startActivity("/common/mine/VipCenterActivity");
        } else if (v.getId() == R.id.top_search) {
            //跳转文档搜索
            startActivity("/common/document/DocumentSearchActivity");
        }
    }

    private void reload() {
        loadFolders();
    }

    private void refreshOnUiThread() {
        // Runs the reload on the main thread, where ThreadUtils schedules it, wherever
        // deleteFold's completion callback is invoked.
        ThreadUtils.runOnUiThread(() -> reload());
    }

}
