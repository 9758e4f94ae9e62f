/*
 * Shows a centred dialog listing sample scenes in a three-column grid, lets the user mark one,
 * then downloads that scene's image and opens a counting editor on it. bindData fills the numBeans
 * list and stores the chosen model item and model path. Item clicks flip the isSelect flags in
 * that list, and confirming reads the flags back to find the image URL. bindData uses binding and
 * countAdapter, so it must be called after onCreate has run. A loading popup covers the download,
 * and the action button hands control to the caller's ActionListener.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.databinding.XpopupCountTeachBinding;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.ARouterUtil;
import com.elvivan.module.common.widget.dialog.adapter.CountTeachPopupAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.charity.core.R;
import me.charity.core.frame.decoration.GridSpaceItemDecoration;

import rxhttp.wrapper.param.RxHttp;

public class CountTeachXPopup extends CenterPopupView {

    private final Context context;
    /**
     * The adapter is given this list itself. bindData replaces its contents, but the bean objects
     * still belong to the caller, so the isSelect flags set on click also change the caller's
     * objects.
     */
    private List<CountNumBean> numBeans = new ArrayList<>();
    private CountTeachPopupAdapter countAdapter;
    private XpopupCountTeachBinding binding;
    private LoadingPopupView loadingPopup;
    private CountNumItemBean selectedItem;
    private String modelPath;
    private ActionListener actionListener;

    public CountTeachXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.module.common.R.layout.xpopup_count_teach;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupCountTeachBinding.bind(getPopupImplView());

        // Three columns, so seven scenes lay out as rows of 3, 3 and 1.
        binding.rvContent.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvContent.addItemDecoration(new GridSpaceItemDecoration(context, R.dimen.dp_6, false));
        countAdapter = new CountTeachPopupAdapter(context);
        binding.rvContent.setAdapter(countAdapter);

        countAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            if (view.getId() == com.elvivan.module.common.R.id.container) {
                // Single choice: every bean is reset and only the clicked index is set. For
                // example, clicking position 2 of four leaves the flags false, false, true, false.
                for (int i = 0; i < numBeans.size(); i++) {
                    numBeans.get(i).isSelect = position == i;
                }
                countAdapter.notifyDataSetChanged();
                // Only the button's selected look changes here; onConfirmClick still checks for a
                // selection itself.
                binding.tvOk.setSelected(true);
            }
        });

        loadingPopup = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .isLightStatusBar(true)
                .asLoading(null, R.layout.xpopup_custom_center_loading, null);

        binding.tvOk.setOnClickListener(this::onConfirmClick);
        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.tvVip.setOnClickListener(this::onActionClick);
    }

    public void setVipListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Returns the image of the first bean whose isSelect is set, or an empty string when none is;
     * onConfirmClick treats the empty string as no selection.
     */
    private String getSelectedImage() {
        for (CountNumBean numBean : numBeans){
            if(numBean.isSelect){
                return "" + numBean.image;
            }
        }
        return "";
    }

    private void onConfirmClick(View view){
        String image = getSelectedImage();
        // With nothing chosen, a toast asks the user to pick a scene and no download starts.
        if(TextUtils.isEmpty(image)){
            ToastUtils.showShort("请选选择一个场景");
        }else{
            downloadAndOpenEditor(image);
        }
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }


    private void downloadAndOpenEditor(String imageUrl) {
        loadingPopup.show();
        String localFilePath = AppStorageDirs.getPictureDir() + File.separator + AppStorageDirs.getUrlName(imageUrl);
        // The download runs on the io scheduler, while both callbacks come back on the main
        // thread, where they dismiss popups and start an activity.
        RxHttp.get(imageUrl)
                .asDownload(localFilePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            if(loadingPopup != null){
                                loadingPopup.dismiss();
                            }
                            // The editor receives the downloaded path as a one-element imagePaths
                            // list, the model path and the selected item's id stored by bindData,
                            // and isTeach set to true.
                            ArrayList<String> stringList = new ArrayList<>();
                            stringList.add(s);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("imagePaths", stringList);
                            bundle.putString("modelPath", modelPath);
                            bundle.putInt("modelType", selectedItem.id);
                            bundle.putBoolean("isTeach", true);
                            ARouterUtil.startActivity("/autocount/PicEditCountActivity", bundle);
                            this.dismiss();
                        },
                        throwable -> {
                            // On failure the dialog stays open, so the user can pick again or
                            // retry.
                            if(loadingPopup != null){
                                loadingPopup.dismiss();
                            }
                            ToastUtils.showShort("场景图片下载异常，请稍后再试");
                        });
    }

    private void onActionClick(View view) {
        // The dialog dismisses only when a listener is set; without one, the click does nothing.
        if(actionListener != null){
            actionListener.onAction();
            this.dismiss();
        }
    }

    public void bindData(List<CountNumBean> numBeans, CountNumItemBean selectedItem, String modelPath) {
        // Clearing then adding copies the references into this dialog's own list, so later changes
        // to the caller's list do not reach the adapter.
        this.numBeans.clear();
        this.numBeans.addAll(numBeans);
        countAdapter.setList(this.numBeans);
        this.selectedItem = selectedItem;
        this.modelPath = modelPath;
        // Puts the item's title into the prompt that asks the user to choose any real scene to try
        // counting.
        binding.tvDes.setText(String.format("请选择下面任意一个%s真实场景进行计数体验", selectedItem.title));
    }

    public interface ActionListener{
        void onAction();
    }
}
