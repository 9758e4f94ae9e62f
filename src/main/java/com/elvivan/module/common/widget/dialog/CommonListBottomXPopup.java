package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.XpopupCommonListBottomBinding;
import com.elvivan.module.common.widget.dialog.adapter.CommonListXPopupAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

import me.charity.core.frame.decoration.SpacesItemDecoration;

public class CommonListBottomXPopup extends BottomPopupView {

    private ArrayList<CommonItemBean> items = new ArrayList<>();
    private String title;

    private ItemClickListener listener;

    private XpopupCommonListBottomBinding binding;

    /**
     * The items are copied into this popup's own list, so later changes to data are not shown. A
     * null data throws a NullPointerException from addAll.
     */
    public CommonListBottomXPopup(@NonNull Context context, ArrayList<CommonItemBean> data) {
        super(context);
        items.addAll(data);
    }

    /**
     * Leaves the list empty. Nothing in this class adds items later, so the list shows no rows.
     */
    public CommonListBottomXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_common_list_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupCommonListBottomBinding.bind(getPopupImplView());
        binding.tvTitle.setText(title);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //RV
        SpacesItemDecoration decoration = new SpacesItemDecoration(binding.rvCommon.getContext(), 1);
        decoration.setDivider(R.color.c_f1f1f1, me.charity.core.R.dimen.dp_1);
        binding.rvCommon.addItemDecoration(decoration);
        BaseQuickAdapter<CommonItemBean, BaseViewHolder> adapter = new CommonListXPopupAdapter();
        binding.rvCommon.setAdapter(adapter);
        // The items are handed to the adapter once here and are not read again after onCreate().
        adapter.setList(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The listener gets the clicked row position and runs before dismiss(). With no listener
                // set, the click only calls dismiss().
                if (listener != null)
                    listener.onItemClick(position);
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This can be called before or after onCreate(). The title is kept for onCreate(), and applied at once if
     * the binding already exists. A null title shows empty text.
     */
    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
