/*
 * Lists the user's imported documents from Realm, newest first, and lets them be opened, shared or
 * deleted. onCreate builds the views and listeners first, then loadData fills myImports and
 * refreshes the list. The adapter's select listener keeps selectedItems keyed by position, which
 * controls the operation bar and the share button. Open and share both copy the file into the temp
 * directory under its title on an IO thread, then hand the copy's path to DocumentOpener on the
 * main thread. Delete runs an async Realm transaction, then clears the selection and reloads.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import io.reactivex.rxjava3.core.Observable;

import app.documents.inject.DocumentMyImportHiltBase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentMyImportBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.DocumentMyImportAdapter;
import com.elvivan.module.bean.arealm.RealmMyImportBean;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.FileUtils;

import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.DocumentHelper;
import com.elvivan.module.common.util.DocumentOpener;

import com.elvivan.module.common.realm.RealmManager;

import app.realm.ToastHelper;

import io.realm.Sort;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentMyImportActivity")
public class DocumentMyImportActivity extends DocumentMyImportHiltBase<ActivityDocumentMyImportBinding> {

    /**
     * Created in initView and refilled by updateViews after every load.
     */
    public DocumentMyImportAdapter adapter;

    /**
     * Keys are adapter positions, so entries only match the list as currently loaded; the map is
     * cleared after a successful delete because the reload shifts positions.
     */
    public Map<Integer,RealmMyImportBean> selectedItems = new HashMap<>();

    /**
     * Stays null until the first load finishes; holds detached copies made by copyFromRealm, which
     * the item click reads by position.
     */
    public List<RealmMyImportBean> myImports;

    @Override
    public void onClick(View v) {

        // The share button is hidden while more than one item is selected, so sharing handles a
        // single item.
        if (v.getId() == R.id.sharefile) {
            shareSelected();
        } else if(v.getId() == R.id.removefile){
            // Nothing is deleted until the user confirms the dialog, whose callback leads to
            // deleteSelectedItems.
            DocumentHelper.getInstance().showConfirmDialog(this, "确认要删除吗？删除后的数据不能恢复！", () -> onDeleteConfirmed());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before loadData, because updateViews uses the adapter that initView
        // creates.
        initView();
        loadData();
    }

    private void updateViews(){
        // The empty view is shown exactly when the loaded list has no items.
        mBinding.emptyView.setVisibility(myImports.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setList(myImports);
    }

    private void onDeleteConfirmed(){
        deleteSelectedItems();
    }

    private void loadFromRealm(Realm realm){
        // Sorting by updateTime descending puts the newest first; copyFromRealm returns unmanaged
        // objects, so the list can be read outside this Realm.
        myImports = realm.copyFromRealm(realm.where(RealmMyImportBean.class).sort("updateTime", Sort.DESCENDING).findAll());
    }

    public final void loadData() {
        // The second callback shows the result, so it relies on loadFromRealm having set myImports
        // first.
        RealmManager.execute((realm) -> loadFromRealm(realm),
            () -> updateViews()
        );
    }

    public final void deleteSelectedItems() {

        // The transaction runs on a background thread, so it works on a copy of the selection.
        final Map<Integer, RealmMyImportBean> toDelete = new HashMap<>(selectedItems);
        RealmManager.getInstance().getRealm()
            .executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (Map.Entry<Integer, RealmMyImportBean> entry: toDelete.entrySet()) {
                        // The selected beans are detached copies, so each is looked up again by id
                        // in the transaction's own Realm before deleteFromRealm.
                        RealmMyImportBean imports = realm.where(RealmMyImportBean.class).equalTo("id",
                            entry.getValue().getId()).findFirst();
                        imports.deleteFromRealm();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // Runs after the transaction commits: clearing the selection and hiding the
                    // bar matches the reloaded list, where old positions no longer apply.
                    selectedItems.clear();
                    mBinding.operationBar.setVisibility(View.GONE);
                    loadData();
                }
            });

    }

    @SuppressLint("CheckResult")
    public final void shareSelected() {

        RealmMyImportBean imports = null;

        // HashMap order is unspecified, but with the single selection the share button allows,
        // this picks that item.
        for (Map.Entry<Integer, RealmMyImportBean> entry: selectedItems.entrySet()) {
            imports = entry.getValue();
            if (imports != null) {
                break;
            }
        }

        // The copy runs on an IO thread and the result is delivered on the main thread, where the
        // toast and share intent are shown.
        Observable.just(imports)
            .subscribeOn(Schedulers.io())
            .map(new Function<RealmMyImportBean, String>() {
                @Override
                public String apply(RealmMyImportBean realmMyImportBeanRealmResults) throws Throwable {

                    LogUtils.e("当前的文件没有问题的啊", "0000", realmMyImportBeanRealmResults.getPath());

                    // Copy the document to the temp directory under its title; an empty result means the copy failed
                    String fileName = FileUtils.getFileName(realmMyImportBeanRealmResults.getPath());
                    // The suffix keeps the dot, e.g. "a1.pdf" gives ".pdf"; a name without a dot
                    // gives none.
                    String suffix = fileName.lastIndexOf(".") == -1 ? "" : fileName.substring(fileName.lastIndexOf("."));
                    // For example, title "Report" and path ".../a1.pdf" give the temp dir followed
                    // by "Report.pdf".
                    String targetPath = AppStorageDirs.getDocumentTempDir() + realmMyImportBeanRealmResults.getTitle() + suffix;

                    boolean copied = FileUtils.copy(realmMyImportBeanRealmResults.getPath(), targetPath);

                    LogUtils.e("当前的文件没有问题的啊", "0000", copied, targetPath);
                    // An empty string is the failure signal the subscriber checks for.
                    return !copied ? "" : targetPath;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String target) throws Throwable {
                    if (TextUtils.isEmpty(target)) {
                        ToastHelper.showToast("数据读取失败，请稍后再试");
                    } else {
                        DocumentOpener.shareFile(DocumentMyImportActivity.this, target);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // Any exception thrown while copying ends here and shows the same toast as a
                    // failed copy.
                    ToastHelper.showToast("数据读取失败，请稍后再试");
                }
            });

    }

    public final void initView() {
        setBaseTitleName("我导入的文档");
        // Both buttons are routed to onClick, which tells them apart by view id.
        addOnClickListener(mBinding.sharefile,mBinding.removefile);

        adapter = new DocumentMyImportAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnSelectListener(new DocumentMyImportAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, RealmMyImportBean bean) {
                // The adapter has already toggled isSelected on the bean, so this only mirrors
                // that state into selectedItems.
                if (bean.isSelected()) {
                    selectedItems.put(position, bean);
                } else {
                    if (selectedItems.containsKey(position)) {
                        selectedItems.remove(position);
                    }
                }
                // With 0 selected the bar is hidden; with 1 the bar and share button show; with 2
                // or more the bar shows but share is hidden.
                mBinding.operationBar.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
                mBinding.sharefile.setVisibility(selectedItems.size() > 1 ? View.GONE : View.VISIBLE);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                // The loading view is hidden on both the success and error paths below.
                showLoadingView("请稍后");
                RealmMyImportBean bean = myImports.get(position);
                String fileName = FileUtils.getFileName(bean.getPath());
                // Same naming rule as sharing: title plus the original suffix, written into the
                // temp directory; a name without a dot has no suffix.
                String suffix = fileName.lastIndexOf(".") == -1 ? "" : fileName.substring(fileName.lastIndexOf("."));
                String targetPath = AppStorageDirs.getDocumentTempDir() + bean.getTitle() + suffix;

                // fromCallable defers the copy until subscription, so it runs on the IO scheduler
                // rather than the main thread.
                Observable.fromCallable(() -> FileUtils.copy(bean.getPath(), targetPath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(copied -> {
                        hideLoadingView();
                        if (!copied) {
                            ToastHelper.showToast("当前数据异常，请稍后再试");
                        } else {
                            // The copy is opened, not the stored file, so the user sees it under
                            // its title.
                            DocumentOpener.openFile(DocumentMyImportActivity.this, targetPath);
                        }
                    }, throwable -> {
                        hideLoadingView();
                        ToastHelper.showToast("当前数据异常，请稍后再试");
                    });
            }
        });
    }

    /**
     * Static helpers give other classes access to this activity's load step and state.
     */
    public static void reload (DocumentMyImportActivity activity) {
        activity.loadData();
    }

    public static Map<Integer, RealmMyImportBean> getSelectedItems(DocumentMyImportActivity activity) {
        return activity.selectedItems;
    }

    /**
     * This and the next two helpers all return the same whole binding rather than separate bar
     * views.
     */
    public static ViewBinding getDeleteBarBinding(DocumentMyImportActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding getSelectionBarBinding(DocumentMyImportActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding getShareButtonBinding(DocumentMyImportActivity activity) {
        return activity.mBinding;
    }

    /**
     * Returns null until the first load has completed.
     */
    public static List<RealmMyImportBean> getMyImports(DocumentMyImportActivity activity) {
        return activity.myImports;
    }
}
