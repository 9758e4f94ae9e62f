/*
 * Binds VipCenterEquityBean rows to a name, a description and a circle-cropped image. A job name
 * is added only after enableJobName() has been called.
 */
package com.elvivan.module.common.pack_mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.VipCenterEquityBean;

import me.charity.core.ImageLoader;

public class VipCenterEquityAdapter extends BaseQuickAdapter<VipCenterEquityBean, BaseViewHolder> {

    private final Context context;

    private boolean showJobName;

    public VipCenterEquityAdapter(Context context){
        super(R.layout.item_common_vip_equity);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipCenterEquityBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_des, item.getDescription());

        // While the flag is off, tv_job is never written and keeps its layout text. The flag never
        // returns to false once set.
        if (showJobName){
            helper.setText(R.id.tv_job, item.getJobName());
        }

        ImageLoader.with(context)
                .load(item.getImageRes())
                .transform(new CircleCrop())
                .into((ImageView) helper.getView(R.id.image));
    }

    /**
     * Nothing is notified here, so rows bound before this call show no job text until they are
     * rebound.
     */
    public void enableJobName(){
        showJobName = true;
    }
}
