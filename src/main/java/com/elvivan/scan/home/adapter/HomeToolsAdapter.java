/*
 * Binds each BannerItem into an item_fragment_home_tools row: the item's image is loaded into the
 * image view, its title goes into tv_name, and a tap on the content view hands that item to the
 * ItemClickListener given at construction.
 */
package com.elvivan.scan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.scan.R;

import me.charity.core.ImageLoader;

import model.BannerItem;

public class HomeToolsAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {

    private final Context context;

    /**
     * Receives every row tap; convert calls it without a null check, so a listener must be
     * supplied.
     */
    private ItemClickListener listener;
    public HomeToolsAdapter(Context context, ItemClickListener listener) {
        super(R.layout.item_fragment_home_tools);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerItem item) {
        ImageLoader.with(getContext())
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.image));
        // A new click listener is set on every bind, so a recycled row always reports the item it
        // was most recently bound to.
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        helper.setText(R.id.tv_name,item.getTitle());

    }

    public interface ItemClickListener{
        void onItemClick(BannerItem bannerItem);
    }

}
