/*
 * Lists stored word documents from Realm, newest first, so the user can tick rows, share one file
 * or delete the ticked ones, and tapping a row opens that document. The `words` field holds
 * detached copies that back the adapter. `selectedWords` records the ticked rows by adapter
 * position, and its size decides whether the bottom bar and the share button are shown.
 * `initViews` must run before `loadWords`, and the two Realm transactions refresh `words` and the
 * adapter together so that row positions keep matching list indexes.
 */
package com.elvivan.module.common.document_results;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.databinding.ActivityDocumentResultsBinding;
import com.elvivan.module.common.document_results.adapter.DocumentResultsAdapter;
import com.elvivan.module.common.document_results.presenter.DocumentResultsPresenter;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.common.util.DocumentHelper;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

import contract.DocumentResultsContract;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.Sort;
import io.realm.RealmResults;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

@Route(path = "/common/DocumentResultsActivity")
@AndroidEntryPoint
public class DocumentResultsActivity extends HiltMvpActivity<ActivityDocumentResultsBinding, DocumentResultsContract.View, DocumentResultsPresenter> implements DocumentResultsContract.View {


    /**
     * Unmanaged copies from copyFromRealm, sorted by updateTime descending; the row-click handler
     * indexes this list by adapter position, so it must always be the same list the adapter shows.
     */
    private List<RealmWordBean> words;
    /**
     * Keys are adapter positions, values the ticked beans. For example, ticking rows 0 and 3 gives
     * size 2, which shows the bottom bar and hides the share button.
     */
    private Map<Integer, RealmWordBean> selectedWords = new HashMap<>();
    private DocumentResultsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: loadWords calls adapter.setList, and the adapter is only created in
        // initViews.
        initViews();

        loadWords();
    }

    /**
     * Runs inside one Realm transaction: it deletes each ticked record, re-reads the full sorted
     * list into words and the adapter, then empties the selection and hides the bottom bar.
     */
    private void removeSelectedWords() {
        RealmManager.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Map.Entry<Integer,RealmWordBean> entry: selectedWords.entrySet()) {
                    // The ticked beans are unmanaged copies, so the managed record is looked up
                    // again by id before deleteFromRealm can be called on it.
                    RealmWordBean word = realm.where(RealmWordBean.class)
                            .equalTo("id",entry.getValue().getId())
                            .findFirst();
                    word.deleteFromRealm();
                }
                RealmResults<RealmWordBean> results = realm.where(RealmWordBean.class)
                        .sort("updateTime", Sort.DESCENDING).findAll();
                // The list is re-read after the deletes so that words and the adapter match the
                // store again.
                words = realm.copyFromRealm(results);

                adapter.setList(words);
                // Positions shift after the reload, so old keys would point at different rows if
                // they were kept.
                selectedWords.clear();
                mBinding.bottomView.setVisibility(View.GONE);
            }
        });
    }

    private void initViews() {
        setTitle("文档转换结果");

        // Both buttons are handled in onClick.
        bindClickListeners(mBinding.shareFile,mBinding.removeFile);

        adapter = new DocumentResultsAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        // The adapter flips the bean's selected flag before calling this, so isSelected() already
        // gives the new state.
        adapter.setOnItemSelectListener(new DocumentResultsAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position,RealmWordBean word) {
                if(word.isSelected()){
                    selectedWords.put(position,word);
                }else if(selectedWords.containsKey(position)){
                    selectedWords.remove(position);
                }
                mBinding.bottomView.setVisibility(selectedWords.size() > 0 ? View.VISIBLE : View.GONE);

                // Sharing handles one file only, so the button shows only while at most one row is
                // ticked.
                mBinding.shareFile.setVisibility(selectedWords.size() > 1 ? View.GONE : View.VISIBLE);
            }
        });

        // Passes the row's stored path and the temp directory to resolveFileAsync, then opens
        // whatever path its callback returns as a "doc".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String wordPath = words.get(position).getWordPath();
                String outDir = AppStorageDirs.getDocumentTempDir();

                DocumentHelper.getInstance().resolveFileAsync(outDir, wordPath, new DocumentHelper.PathCallback() {
                    @Override
                    public void onResult(String path) {
                        DocumentHelper.getInstance().openDocument(DocumentResultsActivity.this,path,"doc");
                    }
                });
            }
        });
    }

    /**
     * Reads every record, newest first, and copies it out so the adapter holds plain objects.
     */
    private void loadWords() {
        RealmManager.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmWordBean> results = realm.where(RealmWordBean.class)
                        .sort("updateTime", Sort.DESCENDING).findAll();
                words = realm.copyFromRealm(results);
                adapter.setList(words);
            }
        });
    }

    /**
     * Takes the first non-null bean in the selection; while the share button is visible that is
     * the single ticked row.
     */
    private void shareSelectedFile() {
        RealmWordBean file = null;
        for (Map.Entry<Integer,RealmWordBean> entry: selectedWords.entrySet()) {
            file = entry.getValue();
            if(file != null){
                break;
            }
        }

        // Copies the file into the temp directory on the io scheduler, then shares it, or shows a
        // toast, on the main thread.
        Observable
                .just(file.getWordPath())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Throwable {

                        String fileName = FileUtils.getFileName(path);

                        // The file name is appended straight onto the temp directory, so that path
                        // must end with a separator. For example, ".../a.doc" becomes tempDir +
                        // "a.doc".
                        String outPath = AppStorageDirs.getDocumentTempDir() + fileName;

                        File sourceFile = FileUtils.getFileByPath(path);
                        File targetFile = FileUtils.getFileByPath(outPath);
                        boolean success = FileUtils.copy(sourceFile, targetFile);
                        if (!success) {

                            // RxJava 3 does not allow map to return null, so an empty string marks
                            // a failed copy for the subscriber.
                            return "";
                        }

                        return outPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String wordPath) throws Throwable {
                        if(TextUtils.isEmpty(wordPath)){
                            ToastUtils.showShort("数据读取失败，请稍后再试");
                            return;
                        }

                        DocumentOpener.shareFile(DocumentResultsActivity.this, wordPath);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.sharefile){
            shareSelectedFile();
        }else if(v.getId() == R.id.removefile){
            // Deletion only happens after the user confirms in the dialog.
            DocumentHelper.getInstance().showConfirmDialog(this, "确认要删除吗？删除后的数据不能恢复！", new MessageXPopup.OnMessageClickListener() {
                @Override
                public void onSubmit() {
                    removeSelectedWords();
                }
            });
        }
    }
}
