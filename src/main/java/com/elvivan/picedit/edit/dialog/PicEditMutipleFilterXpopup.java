/*
 * A bottom popup that lists one preview per filter preset for a single image, using
 * PicEditFilterListViewAdapter. setDataAndIndex picks the preselected index from the image's
 * filter type. It then builds one crop bean per entry in PicEditNextStepActivity.filterNames, each
 * carrying the image's path and crop points. refreshAdapter pushes that list into the adapter only
 * once both the binding and the adapter exist, so setDataAndIndex works before or after onCreate.
 * Tapping a row selects it or reports a reselection, confirm dismisses the popup, and the switch
 * reports its state to the optional listener.
 */
package com.elvivan.picedit.edit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.PicEditFilterBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.XpopupPiceditMutipleFilterBinding;
import com.elvivan.picedit.edit.PicEditNextStepActivity;
import com.elvivan.picedit.edit.adapter.PicEditFilterListViewAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class PicEditMutipleFilterXpopup extends BottomPopupView {
    private XpopupPiceditMutipleFilterBinding binding;
    private PicEditFilterListViewAdapter filterAdapter;
    /**
     * Index into the filter list, derived from the image's filter type in setDataAndIndex.
     */
    private int selectedIndex;
    /**
     * Kept as one list instance that is cleared and refilled, and handed to the adapter on each
     * refresh.
     */
    private ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();
    private PicEditFilterBean selectedFilter;

    public PicEditMutipleFilterXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_picedit_mutiple_filter;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    public void setDataAndIndex(PicEditCropBean picEditCropBean) {
        int type = picEditCropBean.getFilterType();
        // The type is one-based. For example, type 3 gives index 2 and type 1 gives index 0, while
        // a type of 0 or less gives a negative index, which is replaced by 1.
        selectedIndex = type - 1;
        if (selectedIndex < 0) {
            selectedIndex = 1;
        }
        // Built after selectedIndex is set, because buildFilterList marks the bean at that index
        // as selected.
        ArrayList<PicEditCropBean> list = buildFilterList(picEditCropBean);
        this.cropBeans.clear();
        this.cropBeans.addAll(list);
        refreshAdapter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupPiceditMutipleFilterBinding.bind(getPopupImplView());
        filterAdapter = new PicEditFilterListViewAdapter();
        binding.listView.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // isSelected is reliable here because the adapter's payload bind writes it
                // whenever the selection moves.
                PicEditCropBean cropBean = filterAdapter.getItem(i);
                selectedFilter = cropBean.picEditFilterBean;
                if (cropBean.picEditFilterBean.isSelected) {
                    if (listener != null) {
                        listener.onFilterReselected(i, cropBean.picEditFilterBean);
                    }
                } else {
                    // Moves the marker first so the old row is unmarked before the listener
                    // reacts.
                    filterAdapter.setSelectedPosition(i);
                    if (listener != null) {
                        listener.onFilterSelected(i, cropBean.picEditFilterBean);
                    }
                }
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        binding.switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onToggle(isChecked);
                }
            }
        });
        // Covers data given through setDataAndIndex before the popup was created.
        refreshAdapter();
    }

    private void refreshAdapter() {
        if (binding == null) return;
        if (filterAdapter == null) return;
        // Cleared so the previews are rebuilt from the new image rather than from one used
        // earlier.
        filterAdapter.cachedBitmap = null;
        filterAdapter.setList(cropBeans);
        // Sends select and unselect payloads on top of the fresh list. The bean at selectedIndex
        // is already flagged, so a full bind shows the same state.
        filterAdapter.setSelectedPosition(selectedIndex);
        binding.listView.scrollToPosition(selectedIndex);
    }

    private ArrayList<PicEditCropBean> buildFilterList(PicEditCropBean picEditCropBean) {
        ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();
        // filterTypes is read with the same index, so it must be at least as long as filterNames.
        for (int i = 0; i < PicEditNextStepActivity.filterNames.length; i++) {
            PicEditCropBean cropBean = new PicEditCropBean();
            // Every bean holds the same cropPoints object as the source bean.
            cropBean.cropPoints = picEditCropBean.cropPoints;
            cropBean.sourcePath = picEditCropBean.sourcePath;
            PicEditFilterBean filterBean = new PicEditFilterBean();
            filterBean.name = PicEditNextStepActivity.filterNames[i];
            filterBean.type = PicEditNextStepActivity.filterTypes[i];
            filterBean.contrast = 0;
            filterBean.brightness = 0;
            filterBean.exposure = 0;
            if (selectedIndex == i) {
                filterBean.isSelected = true;
            }
            // Only the presets at indexes 2 and 3 get nonzero brightness or exposure. All others
            // keep 0 for all three values.
            if (i == 2) {
                filterBean.brightness = 0.2F;
            } else if (i == 3) {
                filterBean.brightness = 0.25F;
                filterBean.exposure = 0.5F;
            }
            cropBean.picEditFilterBean = filterBean;
            cropBeans.add(cropBean);
        }
        return cropBeans;
    }

    public interface MutipleFilterListener {
        void onConfirm();

        void onFilterReselected(int index, PicEditFilterBean filterBean);

        void onFilterSelected(int index, PicEditFilterBean filterBean);

        void onToggle(boolean isMutiple);
    }

    private MutipleFilterListener listener;

    public void setOnMutipleFilterXpopupListener(MutipleFilterListener listener) {
        this.listener = listener;
    }

}
