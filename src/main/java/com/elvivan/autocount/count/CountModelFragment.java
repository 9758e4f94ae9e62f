/*
 * Shows one category's list of counting models and returns the user's pick to the hosting activity
 * as an activity result. newInstance stores the list as a serializable argument that initView
 * reads back. Tapping a row returns just the item under "model"; chooseModel instead reuses a
 * cached .tflite file or downloads and unzips one, then returns both "model" and "modelPath".
 * Every successful path sets RESULT_OK and finishes the activity.
 */
package com.elvivan.autocount.count;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.databinding.CommonRecycleviewBinding;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.charity.core.base.fragment.BaseBindingFragment;
import me.charity.core.frame.decoration.SpacesItemDecoration;

import rxhttp.wrapper.param.RxHttp;

public class CountModelFragment extends BaseBindingFragment<CommonRecycleviewBinding> {

    private void chooseModel(CountNumItemBean d) {
        // The cache file is named after the item id: an id of 12 is looked up at
        // getCountModelDir() + "12.tflite".
        String fileName = d.id + ".tflite";
        String modelFile = AppStorageDirs.getCountModelDir() + fileName;
        // When FileUtils.isFileExists accepts modelFile, the result carries both "model" and "modelPath" and
        // returns at once, with no download.
        if (FileUtils.isFileExists(modelFile)) {
            Intent intent = new Intent();
            intent.putExtra("model", d);
            intent.putExtra("modelPath", modelFile);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return;
        }
        // Otherwise the archive from android_file is downloaded into the count-model directory
        // under the name getUrlName derives from that URL.
        showLoading("");
        String touri = d.android_file;
        LogUtils.d(touri);
        String zipFile = AppStorageDirs.getCountModelDir() + File.separator + AppStorageDirs.getUrlName(touri);
        RxHttp.get(touri)
                .asDownload(zipFile)
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // The temp directory is emptied before unzipping, so the first file listed
                        // afterwards comes from this archive and not from an earlier one.
                        String outDirPath = AppStorageDirs.getCountModelDir() + File.separator + "temp";
                        //解压出来的文件
                        DocumentHelper.getInstance();
                        FileUtils.deleteAllInDir(outDirPath);
                        boolean isUnzipped = DocumentHelper.unzip(s, outDirPath);
                        if (isUnzipped) {
                            List files = FileUtils.listFilesInDir(outDirPath);
                            //重命名文件
                            FileUtils.rename((File) files.get(0), fileName);
                            String oldFile = outDirPath + File.separator + fileName;
                            boolean isCopy = FileUtils.copy(oldFile, modelFile);
                            // The archive is deleted and the result set only after a successful
                            // copy; if unzip or copy fails, the loading indicator is dismissed and
                            // the screen stays open without a result.
                            if (isCopy) {
                                FileUtils.delete(zipFile);
                                Intent intent = new Intent();
                                intent.putExtra("model", d);
                                intent.putExtra("modelPath", modelFile);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                        dismissLoading();
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Download errors are logged and loading is dismissed; no result is set.
                        LogUtils.e(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * The list must be an ArrayList to be stored as Serializable under "list", the key initView
     * reads.
     */
    public static CountModelFragment newInstance(ArrayList<CountNumItemBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        CountModelFragment fragment = new CountModelFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        super.initView();
        ArrayList<CountNumItemBean> list = (ArrayList<CountNumItemBean>) getArguments().getSerializable("list");
        LogUtils.d(list.size());
        BaseQuickAdapter adapter = new CountModelAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        SpacesItemDecoration item = new SpacesItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        // Rows are separated by dp_4 spacing in the c_fafafa color.
        item.setParam(com.elvivan.module.common.R.color.c_fafafa, me.charity.core.R.dimen.dp_4);
        getBinding().recyclerView.addItemDecoration(item);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // The list captured here is the one handed to the adapter, so position indexes it
                // directly; this result has no "modelPath" extra.
                intent.putExtra("model", list.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        adapter.setList(list);
    }
}
