/*
 * A centred popup that asks for a length and a unit and passes them to
 * SettingDistanceListener.onConfirm. The four unit labels fill the list in binding.f, and a row's
 * position is stored as unitIndex, which getUnit maps to mm, cm, m or km. Picking a row shows its
 * label in binding.h and hides the list; binding.i shows it again. binding.e starts disabled and
 * is enabled only while binding.d has text. With a listener set, binding.e accepts only numbers
 * from 0.1 to 999; otherwise a toast appears and the popup stays open.
 */
package com.elvivan.module.measure.photo_area;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.XpopupSettingDistanceBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

public class SettingDistanceXpopup extends CenterPopupView {

    // 单位索引 默认为米
    private int unitIndex = 2;
    private XpopupSettingDistanceBinding binding;
    private SettingDistanceListener listener;

    public SettingDistanceXpopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The case order matches the order of labels added in onCreate; any other index keeps "m".
     */
    private String getUnit() {
        String unit = "m";
        switch (unitIndex) {
            case 1: unit = "cm"; break;
            case 0: unit = "mm"; break;
            case 2: unit = "m"; break;
            case 3: unit = "km"; break;
        }
        return unit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding exists only after onCreate, so every view access here depends on it running
        // first.
        binding = XpopupSettingDistanceBinding.bind(getPopupImplView());

        ArrayList<String> units = new ArrayList<>();
        units.add("毫米(mm)");
        units.add("厘米(cm)");
        units.add("米(m)");
        units.add("千米(km)");

        BaseQuickAdapter adapter = new SettingDistanceAdapter();
        binding.f.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.f.setAdapter(adapter);
        adapter.setList(units);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String title = units.get(position);
                // The position doubles as the unit index because rows follow getUnit's case order.
                unitIndex = position;
                binding.h.setText(title);
                binding.f.setVisibility(GONE);
            }
        });
        binding.i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.f.setVisibility(VISIBLE);
            }
        });
        binding.b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the cancel before the popup is dismissed.
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });
        binding.e.setEnabled(false);
        binding.e.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String distance = binding.d.getText().toString();
                // An empty field does nothing and the popup stays open.
                if (TextUtils.isEmpty(distance)) return;
                if (listener != null) {
                    double dis;
                    try {
                        dis = Double.valueOf(distance);
                    } catch (NumberFormatException e) {
                        Toaster.show("请输入0.1 ~ 999之内的数字");
                        return;
                    }
                    // Both bounds are inclusive: 0.1 and 999 pass, while 0.05 and 1000 show the
                    // toast and keep the popup open.
                    if (dis < 0.1 || dis > 999) {
                        Toaster.show("请输入0.1 ~ 999之内的数字");
                        return;
                    }
                    listener.onConfirm(Double.valueOf(distance), getUnit());
                }
                // Reached only after a valid confirm, or straight away when no listener is set.
                dismiss();
            }
        });
        binding.d.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled state follows whether the input has text, not whether it parses.
                if (s.length() > 0) {
                    binding.e.setEnabled(true);
                } else {
                   binding.e.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_setting_distance;
    }

    public void setListener(SettingDistanceListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    public interface SettingDistanceListener {
        void onConfirm(double distance, String unit);
        void onCancel();
    }
}
