/*
 * Collects the user's body height in a centred popup, with a unit menu that switches between
 * metres and centimetres. Confirm and save both run saveHeight, which validates the text, writes
 * number and unit to AppPrefs and hands the text to the listener. Clear is left entirely to the
 * listener. loadSavedHeight refills the field from AppPrefs and must run after onCreate, since it
 * uses the binding. The listener is dropped when the popup is destroyed.
 */
package com.elvivan.module.measure.height.wiget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.XpopupEditHeightBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class EditHeightXPopup extends CenterPopupView {

    /**
     * Starts at 1 and is written to AppPrefs both on each unit choice and on save.
     */
    private int unit=1; //1米  2厘米
    private XpopupEditHeightBinding binding;
    private ConfirmClickListener listener;

    public EditHeightXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding= XpopupEditHeightBinding.bind(getPopupImplView());
        binding.tvTitle.setText("APP根据您的身高计算物体高度请先输入您的身高");
        // Digits plus a decimal point are allowed, so values like 1.75 in metres or 175 in
        // centimetres can be typed.
        binding.etHeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.tvUnit.setOnClickListener(this::onToggleUnitMenu);
        binding.btnMeter.setOnClickListener(this::onSelectMeter);
        binding.btnCentimeter.setOnClickListener(this::onSelectCentimeter);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
        binding.btnClear.setOnClickListener(this::onClearClick);
    }

    private void onToggleUnitMenu(View view) {
        binding.llUnitMenu.setVisibility(binding.llUnitMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private void onSelectMeter(View view) {
        setUnitUI(1);
    }

    private void onSelectCentimeter(View view) {
        setUnitUI(2);
    }

    private void onConfirmClick(View view) {
        saveHeight();
    }

    private void onSaveClick(View view) {
        saveHeight();
    }

    private void onClearClick(View view) {
        // Nothing is changed in prefs or in the field here; what clearing means is up to the
        // listener.
        listener.onClear();
    }

    /**
     * Empty input, or text that is no number such as a lone ".", shows a toast and keeps the popup
     * open. Otherwise the text is stored exactly as typed, together with the current unit. Prefs are written before the
     * listener runs, and the popup is dismissed last.
     */
    private void saveHeight() {
        String text = binding.etHeight.getText().toString();
        try {
            // The parsed value is discarded; blanking the text routes bad input into the
            // empty-input branch below.
            Double.parseDouble(text);
        } catch (NumberFormatException e) {
            text = "";
        }
        if (!TextUtils.isEmpty(text)) {
            AppPrefs.setHeightNum(text);
            AppPrefs.setHeightUnit(unit);
            if (listener!=null){
                listener.onConfirm(text);
            }
            dismiss();
        }else {
            ToastUtils.showShort("请输入身高");
        }
    }

    private void setUnitUI(int unitType) {
        unit = unitType;
        // The choice reaches AppPrefs immediately, even if the popup is later closed without
        // saving.
        AppPrefs.setHeightUnit(unitType);
        binding.tvUnit.setText(unitType == 1 ? "米(m)" : "厘米(cm)");
        binding.llUnitMenu.setVisibility(GONE);
    }

    /**
     * 加载已保存数据
     */
    public void loadSavedHeight() {
        binding.tvTitle.setText("请修改您的身高");
        binding.etHeight.setText(AppPrefs.getHeightNum());
        // Places the cursor after the restored text.
        binding.etHeight.setSelection(AppPrefs.getHeightNum().length());
        // Any stored unit other than 1 is treated as centimetres, so the UI always shows one of
        // the two units.
        unit = AppPrefs.getHeightUnit() == 1 ? 1 : 2;
        binding.tvUnit.setText(unit == 1 ? "米(m)" : "厘米(cm)");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_edit_height;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setConfirmClickListener(null);
    }

    public void setConfirmClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    public interface ConfirmClickListener {
        void onConfirm(String height);
        void onClear();
    }
}
