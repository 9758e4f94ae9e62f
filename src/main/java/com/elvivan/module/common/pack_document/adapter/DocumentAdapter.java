/*
 * Binds RealmFoldBean records into a multi-type list. View type 1 shows a folder with its title
 * and a count of the records whose folderId matches it. Type 2 shows a file card with a kind
 * label, image count, title, update time, rounded cover and selection state. Type 3 rows get their
 * layout but no bound data. mode and checkVisible are read during each bind, so after changing
 * them the owner must notify the adapter for visible rows to update.
 */
package com.elvivan.module.common.pack_document.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.widget.transformation.RadiusTransform;
import com.luck.picture.lib.utils.DateUtils;

import io.realm.RealmQuery;

import me.charity.core.ImageLoader;

public class DocumentAdapter extends BaseMultiItemQuickAdapter<RealmFoldBean, BaseViewHolder> {

    private final Context context;
    private final RadiusTransform cornerTransform;
    /**
     * Starts true, so file rows show their check box until setCheckVisible(false) is called;
     * folder rows use mode instead.
     */
    private boolean checkVisible = true;

    public DocumentAdapter(Context context) {
        this.context = context;
        // Created once and reused for every cover load, rounding all four corners by the dp_2
        // dimension.
        cornerTransform = new RadiusTransform(me.charity.core.R.dimen.dp_2, RadiusTransform.CornerType.ALL);
        //指定不同类型item的layout类型与布局
        addItemType(1, R.layout.item_common_document_folder);
        addItemType(2, R.layout.item_common_document_file);
        addItemType(3, R.layout.item_common_document_change_result);
        // These are the views whose taps reach the base adapter's child-click listener, so the
        // owning screen tells folder checks, file checks, row taps and the change button apart by
        // view id.
        addChildClickViewIds(R.id.view_check_fold, R.id.view_check, R.id.container, R.id.cons_change);
    }

    /**
     * Compared only with 1: mode 1 hides the folder check box, and any other value, including the
     * default 0, shows it.
     */
    private int mode;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        if (holder.getItemViewType() == 1) {
            bindFolderItem(holder, item);
        } else if (holder.getItemViewType() == 2) {
            bindFileItem(holder, item);
        }
    }

    private void bindFileItem(BaseViewHolder holder, RealmFoldBean item) {
        // folderType 2, 3 and 4 each get their own label; any other value, such as 1, falls back
        // to the last one.
        String foldType =
                item.getFolderType() == 2 ? "计数" :
                        item.getFolderType() == 3 ? "面积测量" :
                                item.getFolderType() == 4 ? "高度测量" : "扫描证件";
        holder.setVisible(R.id.view_check, checkVisible);
        holder.setText(R.id.tv_fold_type, foldType);
        holder.setText(R.id.tv_num, String.valueOf(item.getImages().size()));
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));
        ImageLoader.with(context).load(item.getCoverImage())
                .transform(new CenterCrop(), cornerTransform).into((ImageView) holder.getView(R.id.iv_cover));
        holder.getView(R.id.view_check).setSelected(item.isSelected());
        // Check state and background both follow isSelected, so toggling selection shows only
        // after the row is rebound.
        holder.setBackgroundColor(R.id.container, item.isSelected() ? context.getResources().getColor(R.color.c_3799FF_e8) :
                context.getResources().getColor(R.color.white));
    }

    private void bindFolderItem(BaseViewHolder holder, RealmFoldBean item) {
        holder.setVisible(R.id.view_check_fold, mode != 1);
        String id = item.getId();
        bindImageCount(holder, id);
        holder.setText(R.id.tv_name, item.getTitle());
    }

    /**
     * 绑定文件夹内的条目数量
     */
    private void bindImageCount(BaseViewHolder holder, String id) {
        // Counts children with a synchronous Realm query on each folder bind, matching folderId to
        // this folder's id; a folder with no children shows 0.
        RealmQuery<RealmFoldBean> all = RealmManager.getInstance().getRealm()
                .where(RealmFoldBean.class).equalTo("folderId", id);
        holder.setText(R.id.tv_num, String.valueOf(all.findAll().size()));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
    }

}
