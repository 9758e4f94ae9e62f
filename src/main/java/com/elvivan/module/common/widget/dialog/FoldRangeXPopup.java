/*
 * Offers a bottom-sheet list of ranges loaded from a string array resource and reports the tapped
 * row's position. onCreate() builds one item per array entry and marks the selected item by
 * setting its type to its own id; every other item has type -1. The adapter draws the list from
 * these items. A tap moves the mark to the tapped row and refreshes the list. Only when a listener
 * is set does the tap also report the position and close the sheet.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.XpopupDocumentFoldRangeBinding;
import com.elvivan.module.common.pack_document.adapter.XPopupFoldRangeAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class FoldRangeXPopup extends BottomPopupView {

    public interface OnRangeSelectListener {

        void onRangeSelected(int range);
    }

    /**
     * Kept so onCreate() can build the adapter with it.
     */
    private final Context context;
    private XpopupDocumentFoldRangeBinding binding;
    private OnRangeSelectListener listener;
    /**
     * Rebuilt on every onCreate(), so the default selection is applied again each time the views
     * are bound.
     */
    private ArrayList<CommonItemBean> rangeItems;

    public FoldRangeXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_document_fold_range;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupDocumentFoldRangeBinding.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String[] rangList = getResources().getStringArray(R.array.common_document_xpopup_range);
        rangeItems = new ArrayList<>();
        for (int i = 0; i < rangList.length; i++) {
            // Both leading constructor arguments are the array index, and each item starts
            // unselected with type -1.
            CommonItemBean itemBean = new CommonItemBean(i, i, rangList[i]);
            itemBean.setType(-1);
            rangeItems.add(itemBean);
        }
        // 默认选中第四项
        rangeItems.get(3).setType(rangeItems.get(3).getId());
        XPopupFoldRangeAdapter adapter = new XPopupFoldRangeAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(rangeItems);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // 仅选中点击项，其余取消
                for (int i = 0; i < rangeItems.size(); i++) {
                    // For a tap at position 1, item 1 gets its own id as type and items 0, 2, 3
                    // and onward get -1.
                    rangeItems.get(i).setType(position == i ? rangeItems.get(i).getId() : -1);
                }
                // Refreshes every row, since both the previously selected row and the new one
                // change.
                adapter.notifyDataSetChanged();
                // Without a listener the selection still moves, but nothing is reported and the
                // sheet stays open.
                if (null != listener) {
                    listener.onRangeSelected(position);
                    dismiss();
                }
            }
        });
    }

    public void setListener(OnRangeSelectListener listener) {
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
}
