/*
 * Shows a centered popup that hosts one native feed ad, with a close button that dismisses it and
 * an exit button that finishes every activity through ActivityUtils. onCreate() binds the views
 * and creates the GMFeedADManager with its load callback, and a later call to loadAd() starts the
 * request. When a load returns a non-empty list, the first ad gets dislike and render listeners
 * and is rendered, and only a successful render puts its express view into adContainerView. The
 * context is cast to FragmentActivity both for the manager and for the dislike callback, so the
 * popup must be built with one.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.elvivan.gromore.GMFeedADManager;
import com.elvivan.module.common.databinding.XpopupBackdAdBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import me.charity.core.R;

public class BackAdXPopup extends CenterPopupView {

    private XpopupBackdAdBinding binding;
    /**
     * Kept so that onCreate() and showNativeAd() can cast it to FragmentActivity.
     */
    private final Context context;
    /**
     * Stays null until onCreate() runs and is never replaced afterwards.
     */
    private GMFeedADManager adManager;

    public BackAdXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.module.common.R.layout.xpopup_backd_ad;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupBackdAdBinding.bind(getPopupImplView());
        binding.close.setOnClickListener(this::onCloseClick);
        // This handler is static and finishes all activities rather than only dismissing this
        // popup.
        binding.exitApp.setOnClickListener(BackAdXPopup::onDislikeClick);

        //广告加载
        adManager = new GMFeedADManager((FragmentActivity) context);
        adManager.setAdLoadCallback(new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad is shown. An empty list leaves the container untouched.
                if (list.size() > 0) {
                    showNativeAd(list.get(0));
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // A failed load is only logged, so the ad container keeps whatever it already
                // held.
                LogUtils.d(adError.message);
            }
        });
    }

    /**
     * adManager is only created in onCreate(), so calling this before onCreate() has run throws a
     * NullPointerException.
     */
    public void loadAd() {
        adManager.loadAd("YOUR_AD_UNIT_ID", R.dimen.dp_304);
    }

    private void showNativeAd(final GMNativeAd ad) {
        // All four dislike callbacks are empty, so this popup takes no action of its own when they
        // fire.
        ad.setDislikeCallback((FragmentActivity) context, new GMDislikeCallback() {
            @Override
            public void onSelected(int i, @Nullable String s) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {

            }
        });
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d(msg);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // 将广告视图展示出来
                binding.adContainerView.removeAllViews();
                binding.adContainerView.addView(ad.getExpressView());
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }
        });
        //渲染广告
        ad.render();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private static void onDislikeClick(View view) {
        // The popup is not dismissed first; finishing the activities ends it along with them.
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
}
