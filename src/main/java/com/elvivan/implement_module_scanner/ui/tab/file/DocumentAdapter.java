/*
 * RecyclerView adapter showing RealmFoldBean rows in four layouts chosen by item type: folders
 * (1), files (2) and two further row kinds (3, 4). convert binds only folder and file rows. File
 * rows get a type label, image count, title, modified time, cover and selection state, while
 * folder rows get their title and a live child count queried from Realm. Callers set checkVisible
 * and itemType to switch the check views on or off.
 */
package com.elvivan.implement_module_scanner.ui.tab.file;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

import com.elvivan.module.common.realm.RealmManager;

import io.realm.RealmResults;

/**
 * 文档适配器
 */
public class DocumentAdapter extends BaseMultiItemQuickAdapter<RealmFoldBean, BaseViewHolder> {
    public final Context context;
    /**
     * Shows or hides the check view on file rows at the next bind.
     */
    public boolean checkVisible = true;
    /**
     * An adapter-wide mode, distinct from a row's view type. When it equals 1, the folder check
     * view is hidden.
     */
    public int itemType;

    public DocumentAdapter(Context context) {
        this.context = context;
        addItemType(1, R.layout.item_common_document_folder); // 文件夹
        addItemType(2, R.layout.item_common_document_file);   // 文件
        addItemType(3, R.layout.item_common_document_change_result);
        addItemType(4, R.layout.item_common_document_import);
        // Only these view ids report child clicks: both check views, the row container and the
        // views of type 3 and 4 rows.
        addChildClickViewIds(R.id.view_check_fold, R.id.view_check, R.id.container, R.id.cons_change, R.id.cons_import);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean bean) {
        // Rows of type 3 and 4 get their layout but no data binding here, so they show the layout
        // as inflated.
        if (holder.getItemViewType() == 1) {
            convertFolder(holder, bean);
        } else if (holder.getItemViewType() == 2) {
            convertDocument(holder, bean);
        }
    }

    public final void convertDocument(BaseViewHolder holder, RealmFoldBean bean) {
        // Maps folderType to a label. Any unlisted value, such as 1 or 11, falls back to 文件扫描.
        String mFoldType = (bean.getFolderType() == 2 ? "计数" :
                bean.getFolderType() == 3 ? "面积测量"
                        : bean.getFolderType() == 4 ? "高度测量"
                : bean.getFolderType() == 5 ? "图片转word"
                : bean.getFolderType() == 6 ? "图片转pdf"
                : bean.getFolderType() == 7 ? "图片转excel"
                : bean.getFolderType() == 8 ? "试卷作业"
                : bean.getFolderType() == 9 ? "卡证扫描"
                : bean.getFolderType() == 10 ? "拍照识字"
                        : "文件扫描");
        holder.setVisible(R.id.view_check, checkVisible);
        holder.setText(R.id.tv_fold_type, mFoldType);
        // The count shown for a file is its number of images.
        holder.setText(R.id.tv_num, String.valueOf(bean.getImages().size()));
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(bean.getUpdateTime())));
        com.bumptech.glide.Glide.with(context)
                .load(bean.getCoverImage())
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.getView(R.id.view_check).setSelected(bean.isSelected());

        // Both branches set a colour because a recycled holder would otherwise keep the previous
        // row's highlight.
        if (bean.isSelected()) {
            holder.setBackgroundColor(R.id.container, context.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_e8));
        } else {
            holder.setBackgroundColor(R.id.container, context.getResources().getColor(R.color.white));
        }
    }

    public final void convertFolder(BaseViewHolder holder, RealmFoldBean bean) {
        holder.setVisible(R.id.view_check_fold, itemType != 1);
        setFolderCount(holder, bean.getId());

        holder.setText(R.id.tv_name, bean.getTitle());
    }

    public final void setFolderCount(BaseViewHolder holder, String folderId) {
        // findAll queries Realm synchronously on every folder bind, counting records whose
        // folderId equals this folder's id. A folder holding two files and one subfolder therefore
        // shows 3.
        RealmResults fileQuery = RealmManager.getInstance()
                .getRealm()
                .where(RealmFoldBean.class)
                .equalTo("folderId", folderId)
                .findAll();
        holder.setText(R.id.tv_num, String.valueOf(fileQuery.size()));
    }

    public void setCheckVisible(boolean isShow) {
        this.checkVisible = isShow;
    }
}
