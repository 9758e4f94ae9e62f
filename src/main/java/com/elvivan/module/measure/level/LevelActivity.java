/*
 * Turns accelerometer and magnetic-field readings into a live bubble-level display. While the
 * screen is resumed it listens to both default sensors, and each event refreshes one stored
 * reading before both are combined into orientation angles. Negated roll and pitch, in radians, go
 * to updateAngles, which moves the bubble in the bound level view and shows each tilt in whole
 * degrees. Listening stops in onPause and again in onStop.
 */
package com.elvivan.module.measure.level;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityMeasureLevelBinding;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/activity/LevelActivity")
public class LevelActivity extends BaseBindingActivity<ActivityMeasureLevelBinding> implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometerSensor;
    public Sensor magneticSensor;

    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("水平仪");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        initView();
    }

    public final void initView() {
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors feed this one listener at normal delay, and onSensorChanged tells them
        // apart by sensor type.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Cloned so the stored reading stays a snapshot even if the framework reuses the
                // event's array; the other sensor's last reading is kept for the combination
                // below.
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
        }
        // 计算旋转矩阵和方向角度
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        // getRotationMatrix leaves rotationMatrix unchanged when it fails, as it does before the
        // first magnetic reading replaces the initial zeros, so orientation then comes from the
        // previous matrix.
        SensorManager.getOrientation(rotationMatrix, orientation);

        // 获取水平和垂直方向的角度
        float azimuth = orientation[0]; // 绕z轴旋转的角度（水平旋转）
        float pitch = orientation[1];   // 绕x轴旋转的角度（俯仰）
        float roll = orientation[2];    // 绕y轴旋转的角度（翻滚）

        // 更新角度显示
        updateAngles(-roll, pitch, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 不需要处理
    }

    // 更新角度显示
    public final void updateAngles(float horizontalAngle, float verticalAngle, float azimuth) {
        // The view gets radians and converts them itself, while the labels cast degrees to int,
        // which truncates toward zero: 0.5 rad is 28.65° and shows as 28°.
        if (mBinding.levelView != null) {
            mBinding.levelView.setAngles(
                    horizontalAngle,
                    verticalAngle
            );
        }
        // 横向角度（左右倾斜）
        mBinding.horizontalValueText.setText(String.valueOf(
                (int) Math.toDegrees(horizontalAngle)) + "°"
        );
        // 纵向角度（前后倾斜）
        mBinding.verticalValueText.setText(String.valueOf(
                (int) Math.toDegrees(verticalAngle)) + "°"
        );
    }

    @Override
    public void onStop() {
        // 在Activity停止时释放传感器资源
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back view finishes the screen; clicks from other views do nothing.
        if (id == R.id.back) {
            finish();
        }
    }
}
