/*
 * Lists saved document-conversion results from Realm, newest first, and lets the user open, share
 * or delete them. On create, initView wires the adapter and listeners, then loadData fills
 * wordBeans and hands the list to the adapter. Checking items adds them to selectedWords, which
 * drives the action bar's visibility and is what shareFile and deleteSelected act on. A delete
 * clears the selection and reloads the list once the transaction has finished.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import io.reactivex.rxjava3.core.Observable;

import app.documents.inject.DocumentResultsHiltBase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentResultsBinding;
import com.elvivan.implement_module_scanner.ui.tab.file.dustbin.DocumentResultsAdapter;
import com.elvivan.module.bean.arealm.RealmWordBean;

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

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentResultsActivity")
public class DocumentResultsActivity extends DocumentResultsHiltBase<ActivityDocumentResultsBinding> {

    /**
     * Created in initView; updateViews dereferences it, so initView must run before any load.
     */
    public DocumentResultsAdapter adapter;

    /**
     * Unmanaged copies from queryWords; item clicks index into it by adapter position, so it must
     * match what the adapter shows.
     */
    public List<RealmWordBean> wordBeans;

    /**
     * Keyed by adapter position, so a bean unchecked at the same position replaces or removes its
     * entry; positions refer to the current list and the map is cleared after each delete.
     */
    public Map<Integer, RealmWordBean> selectedWords = new HashMap<>();

    private void updateViews() {


        // The empty view is shown only when the query returned no rows.
        mBinding.emptyView.setVisibility(wordBeans.isEmpty() ? View.VISIBLE : View.GONE);

        adapter.setList(wordBeans);

    }

    private void queryWords(Realm realm) {

        // copyFromRealm detaches the results, so the list stays readable after the Realm instance
        // closes; rows are ordered by updateTime, largest first.
        wordBeans = realm.copyFromRealm(realm.where(RealmWordBean.class).sort("updateTime", Sort.DESCENDING).findAll());

    }

    private void onDeleteConfirmed() {

        deleteSelected();

    }

    public final void deleteSelected() {


        // Deletes every selected record in one async transaction, then reloads the list
        RealmManager.getInstance().getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (Map.Entry<Integer, RealmWordBean> val : selectedWords.entrySet()) {

                    // The stored beans are detached copies and cannot be deleted directly, so each
                    // one is looked up again by id inside the transaction's Realm.
                    RealmWordBean wordBean = realm.where(RealmWordBean.class).equalTo("id", val.getValue().getId()).findFirst();

                    wordBean.deleteFromRealm();

                }


            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                // Runs after the commit; the selection is dropped before reloading because its
                // positions no longer match the new list.
                selectedWords.clear();

                mBinding.skipSplash.setVisibility(View.GONE);

                loadData();

            }
        });


    }

    public final void loadData() {

        // updateViews reads the wordBeans set by queryWords, so the query callback has to complete
        // before the view callback.
        RealmManager.execute(realm -> queryWords(realm), () -> updateViews());
    }

    public final void shareFile() {


        RealmWordBean wordBean = null;

        // Takes the first non-null selected bean; HashMap order decides which one that is when
        // several are selected.
        for (Map.Entry<Integer, RealmWordBean> val : selectedWords.entrySet()) {

            wordBean = val.getValue();

            if (wordBean != null)
                break;

        }

        // Copies the file off the main thread under its title, then shares the copy
        Observable.just(wordBean)
                .subscribeOn(Schedulers.io())
                .map(new Function<RealmWordBean, String>() {
                    @Override
                    public String apply(RealmWordBean t) throws Throwable {


                        LogUtils.e("当前的文件没有问题的啊", "0000", t.getWordPath());


                        FileUtils.getFileName(t.getWordPath());

                        // The copy is named by the bean's title alone, with no extension appended,
                        // unlike the item-click path.
                        String targetPath = AppStorageDirs.getDocumentTempDir() + t.getTitle();

                        boolean copy = FileUtils.copy(
                                FileUtils.getFileByPath(t.getWordPath()),
                                FileUtils.getFileByPath(targetPath));

                        LogUtils.e("当前的文件没有问题的啊", "0000", copy, targetPath);


                        // An empty string signals a failed copy to the subscriber, which then
                        // shows a toast instead of sharing.
                        return copy ? targetPath : "";


                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {


                        if (TextUtils.isEmpty(s)) {

                            ToastHelper.show("数据读取失败，请稍后再试");

                            return;

                        }


                        DocumentOpener.shareFile(DocumentResultsActivity.this, s);

                    }
                });


    }

    public final void initView() {


        setBaseTitleName("文档转换结果");


        addOnClickListener(mBinding.canExit, mBinding.isRetainShown);

        adapter = new DocumentResultsAdapter();
        mBinding.loginFlagPending.setAdapter(adapter);

        adapter.setOnSelectChangeListener(new DocumentResultsAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int position, RealmWordBean wordBean) {

                if (wordBean.isSelected()) {

                    selectedWords.put(position, wordBean);

                } else if (selectedWords.containsKey(position)) {

                    selectedWords.remove(position);

                }

                // The action bar appears once at least one item is checked.
                mBinding.skipSplash.setVisibility(selectedWords.size() > 0 ? View.VISIBLE : View.GONE);
                // This control hides when more than one item is selected, so it is offered only
                // for a single selection.
                mBinding.canExit.setVisibility(selectedWords.size() > 1 ? View.GONE : View.VISIBLE);

            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                showLoadingView("请稍后");


                RealmWordBean wordBean = wordBeans.get(position);

                String path = FileUtils.getFileName(wordBean.getWordPath());

                // Keeps the dot, e.g. a stored file "report.docx" yields ".docx", giving a target
                // of temp dir + title + ".docx".
                String extension = path.substring(path.lastIndexOf("."));


                String targetPath = AppStorageDirs.getDocumentTempDir() + wordBean.getTitle() + extension;


                // Unlike shareFile, this copy runs on the calling thread between showing and
                // hiding the loading view.
                boolean copy = FileUtils.copy(
                        FileUtils.getFileByPath(wordBean.getWordPath()),
                        FileUtils.getFileByPath(targetPath));


                hideLoadingView();


                if (copy) {

                    DocumentOpener.openFile(DocumentResultsActivity.this, targetPath);

                } else {

                    ToastHelper.show("当前数据异常，请稍后再试");

                }


            }

        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because loadData ends in updateViews, which uses the adapter
        // that initView creates.
        initView();
        loadData();
    }

    @Override
    public void onClick(View v) {

        // Clicks are dispatched by view id; deletion goes through a confirmation dialog, while
        // sharing starts at once.
        if (v.getId() == R.id.sharefile) {

            shareFile();

        } else if (v.getId() == R.id.removefile) {

            DocumentHelper.getInstance().showConfirmDialog(DocumentResultsActivity.this, "确认要删除吗？删除后的数据不能恢复！", () -> {

                onDeleteConfirmed();

            });


        }

    }
}
