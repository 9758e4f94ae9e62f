/*
 * Shows the ruler full screen in landscape and prints its length in centimetres, with a reset and
 * a back button.
 */
package com.elvivan.module.measure.ruler.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityRulerBinding;
import com.elvivan.module.measure.ruler.RulerView;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/RulerActivity")
public class RulerActivity extends BaseBindingActivity<ActivityRulerBinding> {
    private void initListeners() {
        bindClickListeners(mBinding.reset,mBinding.back);
        mBinding.rulerView.setmOnChangeValueListener(new RulerView.OnChangeValueListener() {
            @Override
            public void onValueChanged(float v) {
                // Rounds to one decimal place, so 2.04 is shown as 2.0cm.
                String centimeter = String.format("%.1fcm", v);
                mBinding.tvValue.setText(centimeter);
            }
        });
    }


    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.reset) {
            // Moves the thumb back to zero. If it was elsewhere, this fires the listener, so the
            // label reads 0.0cm.
            mBinding.rulerView.setValue(0);
        } else if (i == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Ticks run along the view's width, so landscape gives the ruler the long screen edge.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initListeners();
    }
}
