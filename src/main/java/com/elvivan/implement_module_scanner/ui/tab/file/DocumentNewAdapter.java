/*
 * Binds a mixed list of document rows to five layouts chosen by item type: folders (types 1 and
 * 5), scanned files (2), imported files (3) and result files (4). A full bind goes through
 * convert, which picks a bind method by view type; a progress-only refresh goes through the
 * payload overload, which redraws just the import row's bar. Import rows still at progress 0 get a
 * ValueAnimator from startPendingAnimations. Each tick writes the bean's progress and notifies its
 * row, found again by id. The end callback saves the final value to Realm, clears the id from
 * animators and animatingIds, and lowers pendingCount, showing one toast when the count reaches
 * zero.
 */
package com.elvivan.implement_module_scanner.ui.tab.file;

import app.realm.ToastHelper;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;

import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.elvivan.module.common.realm.RealmManager;

import io.realm.RealmResults;

/**
 * 文件列表适配器：文件夹、扫描文件、导入文件和结果文件，导入文件带进度条动画
 */
public class DocumentNewAdapter extends BaseMultiItemQuickAdapter<DocumentNewBean, BaseViewHolder> {
    /**
     * Read by the file, import and result binders to show or hide the selection box; folder rows
     * ignore it and use listType instead.
     */
    public boolean checkVisible = true;
    /**
     * When 1, folder rows hide their check box; any other value shows it.
     */
    public int listType;
    /**
     * Shared pattern used by getFormatTime for every row's time text.
     */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Used for Glide requests, colour lookups and screen density in every binder.
     */
    public final Context mContext;

    // ========== 进度条动画 ==========
    public final Map<String, ValueAnimator> animators = new HashMap<>();
    /**
     * Ids of imports whose animator has started and not yet ended; startPendingAnimations checks
     * this set so a repeated call cannot start a second animator for the same import.
     */
    public final Set<String> animatingIds = new HashSet<>();

    // 导入进行中
    public boolean isImporting = false;

    // 尚未结束的导入进度动画数量
    public int pendingCount = 0;

    /** The full list the tab last loaded (the shown list may be a part of it). */
    public java.util.List<DocumentNewBean> sourceList = new java.util.ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it are
     * visible here.
     */
    public void setSourceList(java.util.List<DocumentNewBean> list) {
        sourceList = list;
    }


    /**
     * Item type numbers registered here must match DocumentNewBean.getItemType; types 1 and 5 get
     * different folder layouts but share one binder.
     */
    public DocumentNewAdapter(Context context) {
        super();
        mContext = context;
        addItemType(1, R.layout.item_common_document_folder_new);
        addItemType(2, R.layout.item_common_document_file_new);
        addItemType(3, R.layout.item_common_document_import_new);
        addItemType(4, R.layout.item_common_document_resault_new);
        addItemType(5, R.layout.item_common_document_folder_new_two);
        // Taps on these views are reported through the adapter's child click listener instead of
        // the row click, so check boxes and the change and import buttons can act separately.
        addChildClickViewIds(
                R.id.view_check_fold,
                R.id.view_check,
                R.id.container,
                R.id.cons_change,
                R.id.cons_import
        );
    }

    // =========================================================
    // 对外：选择框、列表类型、导入进度动画启动
    // =========================================================

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
    }

    public void setListType(final int  listType) {
        this.listType = listType;
    }

    // 为进度为 0 且尚未播放动画的导入项启动进度动画
    public void startPendingAnimations(List<DocumentNewBean> beans) {
        // A null or empty list returns before isImporting or pendingCount are touched.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        int started = 0;
        // Example: given an import at progress 0, a second import at 0 whose id is already in
        // animatingIds, and a scanned file, only the first passes, so started is 1 and
        // pendingCount grows by 1.
        for (DocumentNewBean bean : beans) {
            // A null id is skipped because ids key both animation collections and are how
            // findPosition locates the row on each tick.
            if (bean.getItemType() == 3 && bean.getProgress() == 0 && bean.getId() != null
                    && !animatingIds.contains(bean.getId())) {
                startProgressAnimation(bean);
                started++;
            }
        }
        // isImporting is raised only when something started, so the end-of-batch toast belongs to
        // a batch that really animated.
        if (started > 0) {
            pendingCount += started;
            isImporting = true;
        }
    }

    // =========================================================
    // onBindViewHolder
    // =========================================================

    @Override
    public void convert(@NonNull BaseViewHolder holder, DocumentNewBean bean) {
        // Types 1 and 5 both use bindFolderItem; any unregistered type leaves the recycled row
        // unbound.
        if(holder.getItemViewType() == 1){
            bindFolderItem(holder, bean);
        }else if(holder.getItemViewType() == 2) {
            bindFileItem(holder, bean);
        }else if(holder.getItemViewType() == 3) {
            bindImportItem(holder, bean);
        }else if(holder.getItemViewType() == 4){
            bindResultItem(holder,bean);
        }else if(holder.getItemViewType() == 5){
            bindFolderItem(holder, bean);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DocumentNewBean bean, @NonNull List<?> payloads) {
        // Any payload other than "progress" returns here without redrawing the row.
        if (payloads.isEmpty() || !payloads.contains("progress")) {
            return;
        }
        // Only import rows have the bar; its scale is 0 to 10000, so progress 5000 fills half, and
        // it is hidden once progress reaches 10000.
        if (holder.getItemViewType() == 3) {
            ProgressBar seekBar = holder.getView(R.id.seek_bar);
            seekBar.setMax(10000);
            seekBar.setProgress(bean.getProgress());
            holder.setVisible(R.id.seek_bar, bean.getProgress() < 10000);
        }
    }

    public final void bindImportItem(BaseViewHolder holder, DocumentNewBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        // File types 1 to 4 pick the Word, PDF, Excel and PPT icons; any other value loads no
        // image.
        if(bean.getFileType() == 1){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_word)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }else if(bean.getFileType() == 2){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_pdf)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }else if(bean.getFileType() == 3){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_excel)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }else if(bean.getFileType() == 4){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_ppt)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }
        holder.setText(R.id.tv_time, String.format("%s", getFormatTime(bean.getUpdateTime())));
        holder.setVisible(R.id.view_check, checkVisible);
        // The bar stays visible while the import is unfinished, i.e. below 10000.
        holder.setVisible(R.id.seek_bar, bean.getProgress() < 10000);
        ProgressBar seekBar = holder.getView(R.id.seek_bar);
        seekBar.setMax(10000);
        seekBar.setProgress(bean.getProgress());
        View viewCheck = holder.getView(R.id.view_check);
        viewCheck.setSelected(bean.isSelected());
        View img = holder.getView(R.id.iv_cover);
        // Margins of 13dp are converted to pixels with rounding: at density 2.75, 13 × 2.75 + 0.5
        // = 36.25, giving 36 px. A root value of 1 sets both margins to 0.
        float density = mContext.getResources().getDisplayMetrics().density;
        int left = (int) (13 * density + 0.5f);
        int right = (int) (13 * density + 0.5f);
        if (bean.getRoot() == 1) {
            left = 0;
        }
        if (bean.getRoot() == 1) {
            right = 0;
        }
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Margins are applied only when the parent layout's params support them; otherwise the
        // view keeps its layout defaults.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = left;
            img.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams2 = viewCheck.getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = right;
            viewCheck.setLayoutParams(layoutParams2);
        }
        // Selected rows get the highlight colour and others white; this is set on every bind
        // because recycled views keep the last row's colour.
        holder.setBackgroundColor(
                R.id.container,
                bean.isSelected()
                        ? mContext.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_e8)
                        : mContext.getResources().getColor(R.color.white)
        );

    }

    /**
     * Binds the same way as import rows but without a progress bar.
     */
    public final void bindResultItem(BaseViewHolder holder, DocumentNewBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        if(bean.getFileType() == 1){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_word)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }else if(bean.getFileType() == 2){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_pdf)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }else if(bean.getFileType() == 3){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_excel)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }else if(bean.getFileType() == 4){
            Glide.with(mContext)
                    .load(com.elvivan.module.res.R.mipmap.document_ic_ppt)
                    .into((ImageView) holder.getView(R.id.iv_cover));
        }
        holder.setVisible(R.id.view_check, checkVisible);
        holder.setText(R.id.tv_time, String.format("%s", getFormatTime(bean.getUpdateTime())));
        View viewCheck = holder.getView(R.id.view_check);
        viewCheck.setSelected(bean.isSelected());
        View img = holder.getView(R.id.iv_cover);
        float density = mContext.getResources().getDisplayMetrics().density;
        int left = (int) (13 * density + 0.5f);
        int right = (int) (13 * density + 0.5f);
        if (bean.getRoot() == 1) {
            left = 0;
        }
        if (bean.getRoot() == 1) {
            right = 0;
        }
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = left;
            img.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams2 = viewCheck.getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = right;
            viewCheck.setLayoutParams(layoutParams2);
        }
        holder.setBackgroundColor(
                R.id.container,
                bean.isSelected()
                        ? mContext.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_e8)
                        : mContext.getResources().getColor(R.color.white)
        );

    }

    public final void bindFolderItem(BaseViewHolder holder, DocumentNewBean bean) {
        // Folder check boxes follow listType rather than checkVisible.
        holder.setVisible(R.id.view_check_fold, listType == 1 ? false : true);
        bindFolderCount(holder, bean.getId());
        holder.setText(R.id.tv_time, String.format("%s", getFormatTime(bean.getUpdateTime())));
        holder.setText(R.id.tv_name, bean.getTitle());
    }

    // 文件夹内的子文件夹、导入文件和文档总数
    public final void bindFolderCount(BaseViewHolder holder,String folderId ) {
        // Counts are read from Realm on every bind: subfolders, imports and word documents whose
        // folderId matches are added together. Example: 2 + 1 + 3 shows "6".
        Realm realm = RealmManager.getInstance().getRealm();
        RealmResults rf = realm.where(RealmFoldBean.class).equalTo("folderId", folderId).findAll();
        RealmResults rm = realm.where(RealmMyImportBean.class).equalTo("folderId", folderId).findAll();
        RealmResults rw = realm.where(RealmWordBean.class).equalTo("folderId", folderId).findAll();
        holder.setText(R.id.tv_num,String.valueOf(rf.size() + rm.size() + rw.size()));
    }

    public final void bindFileItem(BaseViewHolder holder, DocumentNewBean bean) {
        // Default label, used for folder type 1 and any value not listed below.
        String folderType = "文件扫描";
        if (bean.getFolderType() == 2) {
            folderType = "计数";
        } else if (bean.getFolderType() == 3) {
            folderType = "面积测量";
        } else if (bean.getFolderType() == 4) {
            folderType = "高度测量";
        } else if (bean.getFolderType() == 5) {
            folderType = "图片转word";
        } else if (bean.getFolderType() == 6) {
            folderType = "图片转pdf";
        } else if (bean.getFolderType() == 7) {
            folderType = "图片转excel";
        } else if (bean.getFolderType() == 8) {
            folderType = "试卷作业";
        } else if (bean.getFolderType() == 9) {
            folderType = "卡证扫描";
        } else if (bean.getFolderType() == 10) {
            folderType = "拍照识字";
        }
        String finalFolderType = folderType;
        holder.setVisible(R.id.view_check,checkVisible);
        holder.setText(R.id.tv_fold_type, finalFolderType);
        // Shows how many images the scan holds; getImages() must not return null here.
        holder.setText(R.id.tv_num, String.valueOf(bean.getImages().size()));
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_time, String.format("%s", getFormatTime(bean.getUpdateTime())));
        // The scan's own cover image is loaded rather than a fixed type icon.
        Glide.with(mContext).load(bean.getCoverImage()).into((ImageView) holder.getView(R.id.iv_cover));
        View viewCheck = holder.getView(R.id.view_check);
        viewCheck.setSelected(bean.isSelected());
        View img = holder.getView(R.id.iv_cover);
        float density = mContext.getResources().getDisplayMetrics().density;
        int left = (int) (13 * density + 0.5f);
        int right = (int) (13 * density + 0.5f);
        if (bean.getRoot() == 1) {
            left = 0;
        }
        if (bean.getRoot() == 1) {
            right = 0;
        }
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = left;
            img.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams2 = viewCheck.getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin = right;
            viewCheck.setLayoutParams(layoutParams2);
        }
        holder.setBackgroundColor(
                R.id.container,
                bean.isSelected()
                        ? mContext.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_e8)
                        : mContext.getResources().getColor(R.color.white)
        );

    }

    // =========================================================
    // 进度条动画
    // =========================================================

    public final void startProgressAnimation(final DocumentNewBean bean) {
        // The id is recorded before the animator starts so that a second startPendingAnimations
        // call during this run skips the bean.
        animatingIds.add(bean.getId());

        // The animation resumes from the bean's current progress, with negative values treated as
        // 0.
        int start = Math.max(0, bean.getProgress());
        ValueAnimator animator = ValueAnimator.ofInt(start, 10000);
        // nextInt(501) gives 0 to 500, so each import animates for 1000 to 1500 ms, which staggers
        // bars in a batch.
        animator.setDuration(new Random().nextInt(501) + 1000);
        animator.setInterpolator(new LinearInterpolator());

        // Each tick writes the value into the bean first so a full rebind shows the same progress.
        // The position is looked up again each time because rows can move while the animation
        // runs.
        animator.addUpdateListener(animation -> {
            bean.setProgress((Integer) animation.getAnimatedValue());
            int pos = findPosition(bean.getId());
            if (pos >= 0) {
                notifyItemChanged(pos, "progress");
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Progress is forced to 10000 so the row hides its bar; a cancelled ValueAnimator
                // also calls onAnimationEnd, so cancelling also marks the import finished.
                bean.setProgress(10000);

                int pos = findPosition(bean.getId());
                if (pos >= 0) {
                    notifyItemChanged(pos, "progress");
                }

                // Persists completion so the list shows a finished import after it is reloaded; if
                // no stored row has this id, nothing is written.
                RealmManager.execute(realm -> {
                    RealmMyImportBean storedBean = realm.where(RealmMyImportBean.class).equalTo("id", bean.getId()).findFirst();
                    if (storedBean != null) {
                        storedBean.setProgress(10000);
                    }
                });

                // Removing the id lets a later call animate the same import again if its progress
                // is back at 0.
                animatingIds.remove(bean.getId());
                animators.remove(bean.getId());

                // Keeps the count from going below zero when animations end that
                // startPendingAnimations did not count, such as ones started by calling
                // startProgressAnimation directly.
                if (pendingCount > 0) {
                    pendingCount--;
                }
                // 所有导入动画结束后提示一次
                if (pendingCount == 0 && isImporting) {
                    isImporting = false;
                    ToastHelper.show("导入成功");
                }
            }
        });

        // Stored by id so callers can reach a running animator; the end callback removes it.
        animators.put(bean.getId(), animator);
        animator.start();
    }

    /**
     * Linear scan over the adapter's current data returning the first row whose id matches, or -1
     * for a null id, null data or no match.
     */
    public final int findPosition(String id) {
        List<DocumentNewBean> data = getData();
        if (data == null || id == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            DocumentNewBean item = data.get(i);
            if (item != null && id.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    // 10 位及以下视为秒级时间戳
    public static String getFormatTime(long timeMillis) {
        // Values of 10 digits or fewer are treated as seconds: 1600000000 becomes 1600000000000
        // ms, while a 13-digit value is used as is. Negative and zero values also take the seconds
        // branch.
        String time = String.valueOf(timeMillis);
        long mill;
        if (time.length() <= 10) {
            mill = timeMillis * 1000L;
        } else {
            mill = timeMillis;
        }
        // DateFormat.format accepts a Number as epoch milliseconds and formats it in the device's
        // default time zone.
        return sdf.format(mill);
    }
}
