/*
 * Shows a saved height measurement. The photo loads straight from imagePath, while the value and
 * unit come from the first item of the Realm folder found by foldId. The copy button puts value
 * plus unit on the clipboard. The share button hands the photo path to DocumentOpener.
 */
package com.elvivan.module.measure.height.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.measure.databinding.ActivityMeasureResultBinding;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;

import java.util.ArrayList;

import me.charity.core.ImageLoader;

@AndroidEntryPoint
@Route(path = "/measure/CameraMeasureResultActivity")
public class CameraMeasureResultActivity extends HiltBaseResultActivity<ActivityMeasureResultBinding> {

    @Autowired(name = "imagePath")
    String imagePath;
    @Autowired(name = "height")
    double height;
    @Autowired(name = "foldId")
    String foldId;

    private RealmFileBean fileBean;

    /**
     * Runs the query inside RealmManager.execute and copies the item out of Realm, so fileBean
     * stays usable once that Realm closes. The views are filled only in the success callback.
     * saveMeasureRecord writes each folder with one image, which is index 0 here.
     */
    private void loadFoldData() {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean fold = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                fileBean = realm.copyFromRealm(fold.getImages().get(0));
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Value and unit are kept in separate fields, for example "1.62" and "m".
                mBinding.height2Text.setText(fileBean.getContentStr());
                mBinding.height3Text.setText(fileBean.getContentStr2());
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(mBinding.titleLayout)
                .init();
        // The photo loads directly from the path, without waiting for the Realm read.
        ImageLoader.with(this).load(imagePath).into(mBinding.imageView);
        mBinding.titleText.setFoldId(foldId);
        loadFoldData();
        mBinding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("复制成功");
                // Value and unit are joined without a space, for example "1.62m".
                ClipboardUtils.copyText(fileBean.getContentStr() + fileBean.getContentStr2());
            }
        });
        mBinding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(imagePath);
                DocumentOpener.openDocuments(CameraMeasureResultActivity.this, paths);
            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        // The layout's own titleLayout is the view passed to ImmersionBar as the title bar.
        return false;
    }
}
