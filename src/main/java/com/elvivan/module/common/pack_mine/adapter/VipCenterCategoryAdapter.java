/*
 * Shows VIP package rows with name, tag, description, a sale price and a struck-through original
 * price, and tracks one selected row. selectPosition() notifies the old and new rows with integer
 * payloads. onBindViewHolder restyles from those payloads, while convert() restyles from
 * selectedPosition, so both must apply the same color and background pairs.
 */
package com.elvivan.module.common.pack_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.VIPPackageBean;

import java.util.List;

/**
 * Package list with a single selected item. Selection colors and backgrounds are applied through
 * partial-bind payloads, and full binds in convert restore them from the selected position.
 */
public class VipCenterCategoryAdapter extends BaseQuickAdapter<VIPPackageBean, BaseViewHolder> {

    private final Context context;

    /**
     * Integer markers sent with notifyItemChanged. Any payload other than selectedPayload is
     * styled as unselected.
     */
    private int unselectedPayload = 100;
    private int selectedPayload = 101;

    /**
     * -1 means no row is selected, so no layout position matches it in convert().
     */
    private int selectedPosition = -1;

    public VipCenterCategoryAdapter(Context context) {
        super(R.layout.item_common_vip_package);
        this.context = context;

        // Lets clicks on the item view reach the base adapter's child-click listener.
        addChildClickViewIds(R.id.item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Payloads are applied in order, so if several are queued for one row, the last one
        // decides its look.
        for (Object obj : payloads) {
            // Every payload sent to this adapter must be an Integer, or the cast throws.
            int payload = (int) obj;
            holder.setTextColorRes(R.id.tv_name, payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setTextColorRes(R.id.tv_price, payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setTextColorRes(R.id.tv_price_old, payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setTextColorRes(R.id.tv_des, payload == selectedPayload ? R.color.c_432010 : R.color.c_EFCAA2);
            holder.setBackgroundResource(R.id.cons_bg, payload == selectedPayload ? R.mipmap.ic_common_vip_package_select : R.mipmap.ic_common_vip_package_unselect);
            holder.setBackgroundResource(R.id.tv_name, payload == selectedPayload ? R.mipmap.ic_common_vip_package_select2 : R.mipmap.ic_common_vip_package_unselect2);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VIPPackageBean item) {
        // Only logs the item view's selected flag; the styling below ignores it.
        LogUtils.d(helper.getView(R.id.item).isSelected());

        // Selection follows position, not item. With selectedPosition 2, whatever item is bound at
        // position 2 is drawn selected.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.setTextColorRes(R.id.tv_name, selected ? R.color.c_432010 : R.color.c_EFCAA2);
        helper.setTextColorRes(R.id.tv_price, selected ? R.color.c_432010 : R.color.c_EFCAA2);
        helper.setTextColorRes(R.id.tv_price_old, selected ? R.color.c_432010 : R.color.c_EFCAA2);
        helper.setTextColorRes(R.id.tv_des, selected ? R.color.c_432010 : R.color.c_EFCAA2);
        helper.setBackgroundResource(R.id.cons_bg, selected ? R.mipmap.ic_common_vip_package_select : R.mipmap.ic_common_vip_package_unselect);
        helper.setBackgroundResource(R.id.tv_name, selected ? R.mipmap.ic_common_vip_package_select2 : R.mipmap.ic_common_vip_package_unselect2);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_most_select, item.getTag());
        helper.setText(R.id.tv_des, item.getDescription());

        helper.setVisible(R.id.tv_most_select, !TextUtils.isEmpty(item.getTag()));

        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvPriceOld = helper.getView(R.id.tv_price_old);
        // getOriginal_price() must hold numeric text, or parseDouble throws. A value such as
        // "0.00" hides the old price while keeping its space.
        tvPriceOld.setVisibility(Double.parseDouble(item.getOriginal_price()) == 0 ? View.INVISIBLE : View.VISIBLE);

        // The sale price is drawn as a currency sign at sp_12 followed by the bold amount at
        // sp_24.
        SpanUtils.with(tvPrice)
                .append("¥")
                .setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                .append(item.getSalesprice())
                .setBold().setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_24))
                .create();


        SpanUtils.with(tvPriceOld)
                .append(item.getOriginal_price())
                .setStrikethrough()
                .create();
    }

    public void selectPosition(int position) {

        // 改变之前取消选中，以及选中position
        notifyItemChanged(selectedPosition, unselectedPayload);
        notifyItemChanged(position, selectedPayload);

        // The field is updated only after both notifications, so the unselect payload still
        // targets the previous row.
        selectedPosition = position;
    }
}
