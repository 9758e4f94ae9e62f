/*
 * Lets the user trace a polygon on a photo, calibrate one edge with a real length and compute the
 * enclosed area. onCreate checks the path, and setupPhotoView loads the image into AreaPhotoView
 * and listens to it. The edit buttons in onClick change the polygon and then refresh which buttons
 * are enabled. Tapping an edge opens the distance dialog, which calibrates the view; selectedEdge
 * and previousEdge are shared between that listener and the dialog's cancel. onCalculation
 * requires a closed, calibrated polygon and membership, snapshots the view to a JPEG, then
 * saveAndOpenResult stores a Realm record asynchronously and opens the result screen.
 */
package com.elvivan.module.measure.photo_area.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityAreaBinding;
import com.elvivan.module.measure.photo_area.AreaPhotoView;
import com.elvivan.module.measure.photo_area.SettingDistanceXpopup;
import com.elvivan.module.measure.utils.ViewBitmapUtils;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.XPopup;

import io.realm.Realm;

import java.util.UUID;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.RequiresPermissions;
import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/AreaPhotoActivity")
public class AreaPhotoActivity extends BaseBindingActivity<ActivityAreaBinding> {

    /**
     * Filled from the "imagePath" extra; onCreate finishes the activity when it is empty, so every
     * later method can rely on it.
     */
    @Autowired(name = "imagePath")
    String mImagePath;

    /**
     * Index last reported by onVertexSelected, and therefore 0 until the user taps an edge.
     */
    private int selectedEdge;
    /**
     * Holds the selection that was current before the latest tap, so cancelling the distance
     * dialog can put it back.
     */
    private int previousEdge;

    /**
     * Dispatches on the view id; each action that edits the polygon ends with
     * updateButtonsEnabled, because undo, redo, clear and close change what the view allows next.
     */
    @AdGate
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.finish) {
            onBackPressed();
            return;
        }
        if (id == R.id.cancel) {
            mBinding.areaPhotoView.undo();
            updateButtonsEnabled();
            return;
        }
        if (id == R.id.reset) {
            mBinding.areaPhotoView.redo();
            updateButtonsEnabled();
            return;
        }
        if (id == R.id.clear) {
            mBinding.areaPhotoView.clear();
            updateButtonsEnabled();
            return;
        }
        // Closes the polygon and moves the tip text to step 2, which asks the user to tap an edge
        // and enter its real length.
        if (id == R.id.auto) {
            mBinding.areaPhotoView.close();
            mBinding.tips.setText("步骤2：请点击多边形的任意一边，输入实际");
            updateButtonsEnabled();
            return;
        }
        if (id == R.id.calculation_text) {
            onCalculation();
        }
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class has to run first so that mBinding exists before setupPhotoView uses it.
        super.onCreate(savedInstanceState);
        
        // 检查图片路径是否有效
        if (TextUtils.isEmpty(mImagePath)) {
            Toaster.show("数据异常");
            finish();
            return;
        }
        
        setupPhotoView();
    }

    /**
     * Builds a non-folder fold record of type 3 holding one file entry, each with its own random
     * UUID and a date-stamped title. It writes the record asynchronously and opens the result
     * screen only after the write succeeds; on error nothing is opened.
     */
    private void saveAndOpenResult(String result_image, String resultStr) {
        Realm instance = Realm.getDefaultInstance();
        RealmFoldBean model = new RealmFoldBean();
        model.setId(UUID.randomUUID().toString());
        model.setTitle("面积精准测量-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        model.setFolder(false);
        model.setFolderType(3);
        model.setCoverImage(mImagePath);
        RealmFileBean bean = new RealmFileBean();
        bean.setId(UUID.randomUUID().toString());
        bean.setTitle("面积精准测量-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        bean.setOriginalImage(mImagePath);
        bean.setContentStr(resultStr);
        bean.setImage(result_image);
        model.getImages().add(bean);
        // The write runs off the calling thread and the callbacks come back on it, so the instance
        // opened above is closed in both the success and the error callback.
        instance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(model);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                instance.close();
                Bundle bundle = new Bundle();
                bundle.putString("origin_image", mImagePath);
                bundle.putString("result_image", result_image);
                bundle.putString("result", resultStr);
                // Passing the new record's id lets the result screen's fold view refer to the
                // saved entry.
                bundle.putString("foldId", model.getId());
                startActivity("/measure/AreaPhotoResultActivity", bundle);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                instance.close();
            }
        });
    }

    private void setupPhotoView() {
        Bitmap bitmap = com.elvivan.module.common.util.BitmapUtils.decodeBitmap(this, mImagePath);
        mBinding.areaPhotoView.setBitmap(bitmap);
        mBinding.areaPhotoView.setOnTouchAreaPhotoViewListener(new AreaPhotoView.OnTouchAreaPhotoViewListener() {
            @Override
            public void onVertexSelected(int i) {
                // The current selection is saved before it is overwritten, so that onCancel in the
                // dialog can roll back to it.
                previousEdge = selectedEdge;
                selectedEdge = i;
                showDistanceDialog();
            }

            @Override
            public void onPointAdded(int i) {
                updateButtonsEnabled();
            }

            @Override
            public void onAreaClosed() {
                updateButtonsEnabled();
            }
        });
        
        // 绑定基类的click监听
        bindClickListeners(mBinding.finish, mBinding.cancel, mBinding.reset, mBinding.clear, mBinding.auto, mBinding.calculationText);
        
        // 初始化按钮状态
        updateButtonsEnabled();
    }

    /**
     * Outside touches and the back key are turned off as ways to dismiss the popup, so the
     * dialog's own listener callbacks are how it ends.
     */
    private void showDistanceDialog() {
        SettingDistanceXpopup popup = new SettingDistanceXpopup(this);
        popup.setListener(new SettingDistanceXpopup.SettingDistanceListener() {
            @Override
            public void onConfirm(double distance, String unit) {
                // Passes the entered length and unit to the view, which scales the drawn polygon
                // to real units; isCalibrated later depends on this call.
                mBinding.areaPhotoView.calibrate(distance, unit);
                mBinding.tips.setText("步骤3:点击边长可手动修改，点击【测量】按钮计算面积");
            }

            @Override
            public void onCancel() {
                // Restores both the field and the view's highlighted edge to the selection that
                // was current before the tap.
                selectedEdge = previousEdge;
                mBinding.areaPhotoView.selectEdge(previousEdge);
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Replaces the default back behaviour with a confirmation popup; the activity finishes only
     * when the user confirms, and cancelling keeps the current drawing.
     */
    @Override
    public void onBackPressed() {
        MessageXPopup popup = new MessageXPopup(this);
        popup.setMessage("提示", "返回将丢失已拍摄的内容，确定返回重拍吗？", "取消", "确定");
        popup.setOnMessageClickListener(new MessageXPopup.OnMessageClickListener() {
            @Override
            public void onSubmit() {
                finish();
            }

            @Override
            public void onCancel() {
                MessageXPopup.OnMessageClickListener.super.onCancel();
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }

    /**
     * An aspect requests storage permissions before the body runs. The guards go from drawing
     * state to membership, so a non-member is sent to the VIP screen only once the polygon is
     * ready.
     */
    @RequiresPermissions(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    private void onCalculation() {
        if (!mBinding.areaPhotoView.isClosed()) {
            Toaster.show("请用手指连接第一个点和最后一点，让多边形闭合");
            return;
        }
        if (!mBinding.areaPhotoView.isCalibrated()) {
            Toaster.show("请点击多边形的任意一边");
            return;
        }
        if (!AppPrefs.isMember()) {
            startActivity("/common/mine/VipCenterActivity");
            return;
        }
        // The view is switched into its calculation display immediately before it is captured into
        // a bitmap.
        mBinding.areaPhotoView.setCalculation(true);
        Bitmap bitmap = ViewBitmapUtils.createBitmap(mBinding.areaPhotoView);
        // The file name is the current millisecond time in the picture directory, for example
        // "<pictureDir>1700000000000.jpg".
        String newFile = AppStorageDirs.getPictureDir() + System.currentTimeMillis() + ".jpg";
        com.elvivan.module.common.util.BitmapUtils.saveBitmap(bitmap, newFile);
        // With an area of 12.3456 and unit "m", the format gives "12.35m²", rounded to two
        // decimals using the default locale's separator.
        saveAndOpenResult(newFile, String.format("%.02f%s²", mBinding.areaPhotoView.getArea(), mBinding.areaPhotoView.getUnit()));
    }

    /**
     * Derives each button's enabled state from the view's current state, so the method must be
     * called after every change to the polygon.
     */
    private void updateButtonsEnabled() {
        // 更新所有按钮的可用性
        mBinding.cancel.setEnabled(mBinding.areaPhotoView.canUndo());
        mBinding.reset.setEnabled(mBinding.areaPhotoView.canRedo());
        mBinding.clear.setEnabled(mBinding.areaPhotoView.hasPoints());
        mBinding.auto.setEnabled(mBinding.areaPhotoView.canClose());
    }
}
