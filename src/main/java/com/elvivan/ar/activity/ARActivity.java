/*
 * Hosts the AR measuring screen: it picks a Huawei AR Engine or ARCore fragment for distance or
 * area mode, sends the toolbar buttons to that fragment through ArActionListener, and offers
 * methods that update prompts, live readings and results. onCreate runs initViews, which wires the
 * clicks, calls switchFragment with the routed type and shows the start-point prompt.
 * switchFragment checks AR support again on each call and shows a one-time guide. When no fragment
 * can be made, it opens an unsupported-device dialog that closes the activity.
 */
package com.elvivan.ar.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.ar.core.ArCoreApk;
import com.huawei.hiar.AREnginesApk;
import com.elvivan.ar.R;
import com.elvivan.ar.arcore.fragment.AreaArFragment;
import com.elvivan.ar.arcore.fragment.DistanceArFragment;
import com.elvivan.ar.databinding.ActivityArBinding;
import com.elvivan.ar.dialog.GuideStepTwoXpopup;
import com.elvivan.ar.huwei.fragment.HuaweiDistanceArFragment;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.dialog.MessageDefaults;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.lxj.xpopup.XPopup;

import dagger.hilt.android.AndroidEntryPoint;
import listener.ArActionListener;
import me.charity.core.ImageLoader;
import me.charity.core.aop.AdGate;

@Route(path = "/ar/ARActivity")
@AndroidEntryPoint
public class ARActivity extends HiltBaseBindingActivity<ActivityArBinding> {

    /**
     * Type of the last fragment committed by switchFragment; it is set only after a successful
     * commit.
     */
    private int currentType;
    private FragmentManager fragmentManager;
    private com.elvivan.ar.dialog.GuideStepOneXpopup stepOneXpopup;
    private GuideStepTwoXpopup stepTwoXpopup;

    /**
     * Measuring mode, TYPE_DISTANCE or TYPE_AREA, filled from the "type" extra; it stays 0 when
     * the extra is absent, and 0 matches neither case in switchFragment.
     */
    @Autowired(name = "type")
    int type;
    /**
     * Single measuring fragment, created once and then reused, so later switchFragment calls keep
     * it even for another type.
     */
    private Fragment currentFragment;
    /**
     * One of the SUPPORT_ constants, written by checkArSupport.
     */
    private int arSupport;

    /**
     * Huawei AR Engine wins whenever its APK is ready; ARCore is used only when it is supported
     * and installed and the device runs API 24 or higher; otherwise there is no support.
     */
    private void checkArSupport(){
        if (AREnginesApk.isAREngineApkReady(getApplicationContext())){
            arSupport = SUPPORT_HUAWEI;
            return;
        }
        if (ArCoreApk.getInstance().checkAvailability(this) == ArCoreApk.Availability.SUPPORTED_INSTALLED
                && Build.VERSION.SDK_INT >= 24){
            arSupport = SUPPORT_ARCORE;
            return;
        }
        arSupport = SUPPORT_NONE;
    }
    private void initViews() {
        // The photo button starts disabled with the dim icon until setTakePhotoEnabled(true) is
        // called.
        setTakePhotoEnabled(false);
        bindClickListeners(mBinding.addPoint, mBinding.removeAll, mBinding.rollback, mBinding.takePhoto, mBinding.finish, mBinding.help);

        switchFragment(type);
        // stage 1: ask for the start point
        showTipText(1);
        // The animation goes into the guide layer that showControls and hideControls toggle.
        ImageLoader.with(this).load(R.mipmap.ar_ic_animation).into(mBinding.lottieLayer);
    }

    /**
     * One dialog instance is reused, but its type is refreshed on every call so the second guide
     * page matches the current mode.
     */
    private void showStepTwoGuide() {
        if (stepTwoXpopup == null) {
            stepTwoXpopup = new GuideStepTwoXpopup(this);
        }

        stepTwoXpopup.setmType(type);
        new XPopup.Builder(this).asCustom(stepTwoXpopup).show();
    }

    /**
     * Step one cannot be closed by back or by an outside touch, and its next-step callback opens
     * step two, so the pages run as a chain; the help button also starts it.
     */
    private void showStepOneGuide() {
        if (stepOneXpopup == null) {
            stepOneXpopup = new com.elvivan.ar.dialog.GuideStepOneXpopup(this);
            stepOneXpopup.setListener(new com.elvivan.ar.dialog.GuideStepOneXpopup.NextStepListener() {
                @Override
                public void onNextStep() {
                    showStepTwoGuide();
                }
            });
        }

        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(stepOneXpopup).show();
    }

    /**
     * A guide appears only when a fragment exists, and a missing fragment ends in the unsupported
     * dialog rather than a commit.
     */
    private void switchFragment(int type) {
        checkArSupport();
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Any previous fragment is hidden in the same transaction before the chosen one is added.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        switch (type) {
            case TYPE_DISTANCE:
                if (currentFragment == null) {
                    if (arSupport == SUPPORT_ARCORE) {
                        currentFragment = new DistanceArFragment();
                    }else if (arSupport == SUPPORT_HUAWEI){
                        currentFragment = new HuaweiDistanceArFragment(type);
                    }
                }

                // The preference flag is cleared before the guide is shown, so each mode shows its
                // guide once.
                if (currentFragment != null && AppPrefs.isShowARDistanceGuide()) {
                    AppPrefs.setShowARDistanceGuide(false);
                    showStepOneGuide();
                }
                break;
            case TYPE_AREA:
                if (currentFragment == null) {
                    if (arSupport == SUPPORT_ARCORE) {
                        currentFragment = new AreaArFragment();
                    }else if (arSupport == SUPPORT_HUAWEI){
                        currentFragment = new HuaweiDistanceArFragment(type);
                    }
                }

                if (currentFragment != null && AppPrefs.isShowARAreaGuide()) {
                    AppPrefs.setShowARAreaGuide(false);
                    showStepOneGuide();
                }
                break;
        }
        // No fragment means no AR support or an unknown type, for example type 0 from a missing
        // extra; the dialog then ends the activity and the pending transaction is never committed.
        if (currentFragment == null){
            showUnsupportedDialog();
            return;
        }
        ft.add(R.id.framelayout, currentFragment);
        ft.show(currentFragment);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of that change being lost on restore.
        ft.commitAllowingStateLoss();
        currentType = type;
    }


    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    @AdGate
    public void onClick(View v) {
        // Each point button goes to the current fragment, and taps do nothing while no fragment
        // exists.
        if (v.getId() == R.id.finish) {
            finish();
        } else if (v.getId() == R.id.add_point) {
            if (currentFragment != null) {
                ((ArActionListener) currentFragment).onTapArena();
            }
        } else if (v.getId() == R.id.rollback) {
            if (currentFragment != null) {
                ((ArActionListener) currentFragment).undoLastPoint();
            }
        } else if (v.getId() == R.id.removeAll) {
            if (currentFragment != null) {
                ((ArActionListener) currentFragment).removeLastPoint();
            }
        } else if (v.getId() == R.id.take_photo) {
            if (currentFragment != null) {
                ((ArActionListener) currentFragment).saveScreenshot();
            }
        } else if (v.getId() == R.id.help) {
            showStepOneGuide();
        }
    }

    /**
     * Values of the routed "type" extra.
     */
    public static final int TYPE_DISTANCE = 1;
    public static final int TYPE_AREA = 2;


    /**
     * Tip code for the accuracy warning in showTipText; codes 1 and 2 appear only as literals.
     */
    public static final int TIP_WARNING = 3;

    /**
     * Results of checkArSupport; SUPPORT_NONE leaves no fragment, which leads to the unsupported
     * dialog.
     */
    private static final int SUPPORT_ARCORE = 1;
    private static final int SUPPORT_HUAWEI = 2;
    private static final int SUPPORT_NONE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads mBinding, so it runs only after super.onCreate has returned.
        initViews();
    }


    /**
     * Returns early while the binding is not yet set.
     */
    public void hideControls() {
        if (mBinding == null) return;
        mBinding.lottieLayer.setVisibility(View.GONE);
        mBinding.lottieDesc.setVisibility(View.GONE);
    }


    public void hideLiveDistance() {
        mBinding.huaweiCentertxt.setVisibility(View.GONE);
    }


    /**
     * Values under one metre are shown in centimetres with two decimals: 0.456 becomes 45.60cm,
     * while 1.5 stays 1.50m.
     */
    public void showMeasuredLength(double meter) {
        mBinding.titleText.setVisibility(View.VISIBLE);
        if (meter < 1){
            mBinding.titleText.setText(String.format("测量出的长度为%.2fcm", meter* 100));
        }else{
            mBinding.titleText.setText(String.format("测量出的长度为%.2fm", meter));
        }
    }


    public void hideMeasuredResult() {
        mBinding.titleText.setVisibility(View.GONE);
    }

    /**
     * Same metre-to-centimetre switch as showMeasuredLength, without the label text: 0.08 is shown
     * as 8.00cm.
     */
    public void showLiveDistance(double meter) {
        mBinding.huaweiCentertxt.setVisibility(View.VISIBLE);
        if (meter < 1){
            mBinding.huaweiCentertxt.setText(String.format("%.2fcm", meter* 100));
        }else{
            mBinding.huaweiCentertxt.setText(String.format("%.2fm", meter));
        }
    }

    /**
     * The icon switches to the light version when enabled, so the button's state is visible.
     */
    public void setTakePhotoEnabled(boolean enabled) {
        mBinding.takePhoto.setEnabled(enabled);
        mBinding.takePhoto.setImageResource(enabled ? R.mipmap.ar_ic_take_photo_light : R.mipmap.ar_ic_take_photo);
    }


    public void showControls() {
        if (mBinding == null) return;
        mBinding.lottieLayer.setVisibility(View.VISIBLE);
        mBinding.lottieDesc.setVisibility(View.VISIBLE);
    }


    /**
     * The dialog has only a confirm button and cannot be closed by back or by an outside touch, so
     * confirming is the only way out and it finishes the activity.
     */
    public void showUnsupportedDialog() {
        MessageXPopup popup = new MessageXPopup(this);
        popup.setMessage("错误","当前设备不支持AR","", "确认");
        popup.setCancelShow(false);
        popup.setOnMessageClickListener(new MessageXPopup.OnMessageClickListener() {
            @Override
            public void onSubmit() {
                finish();
            }

            @Override
            public void onCancel() {
                MessageDefaults.onMessageEmpty(this);
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();
    }

    // tip 3 is the accuracy warning, tip 2 asks for the next point, anything else for the start point
    public void showTipText(int tip) {
        // Starts from the start-point text; for tip 2, a type that is neither distance nor area
        // keeps that default.
        mBinding.tishiLayout.setVisibility(View.VISIBLE);
        String text = "添加起点";
        if (tip == TIP_WARNING) {
            text = "测量结果可能存在误差，仅供参考";
        } else if (tip == 2) {
            if (type == TYPE_DISTANCE) {
                text = "添加终点";
            } else if (type == TYPE_AREA) {
                text = "请继续添加点并闭合";
            }
        }
        mBinding.descText.setText(text);
    }

    /**
     * Below one square metre, the area is turned into square centimetres by multiplying by 10000:
     * 0.25 becomes 2500.00cm².
     */
    public void showMeasuredArea(double square) {
        mBinding.titleText.setVisibility(View.VISIBLE);
        if (square < 1){
            mBinding.titleText.setText(String.format("测量出的面积为%.2fcm²", square*10000));
        }else{
            mBinding.titleText.setText(String.format("测量出的面积为%.2fm²", square));
        }
    }
    // The names the AR Engine renderer of the other version (app/ar/ArRenderer) calls; each one
    // is the method above that does that job.
    public void showHint(int state) {
        // The state is passed through unchanged as a tip code.
        showTipText(state);
    }

    public void showNeedMorePointsHint() {
        // Always tip 2, the next-point prompt for the current mode.
        showTipText(2);
    }

    public void showArea(double square) {
        showMeasuredArea(square);
    }

    public void showSegmentDistance(double meter) {
        showMeasuredLength(meter);
    }

    public void showDistance(double meter) {
        showLiveDistance(meter);
    }

    public void hideDistance() {
        hideLiveDistance();
    }

    public void showGuideViews() {
        showControls();
    }

    public void hideGuideViews() {
        hideControls();
    }
}
