/*
 * Lists the stored outside-file records and keeps them current. Each resume queries Realm for
 * every record, newest update time first, and copies them out. When the query finishes, the copies
 * replace the shown list and the empty view is toggled. A row tap first updates that file's time
 * and only then opens the conversion screen. The share button hands the file's path to
 * DocumentOpener.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentMyImportBinding;
import com.elvivan.module.bean.arealm.RealmOutFileBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.DocumentOpener;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback2.RealmOutFileUtils;
import app.documents.inject.DocumentOutFileHiltBase;
import app.ui.ArouterHost;
import dagger.hilt.android.AndroidEntryPoint;
import io.realm.Sort;

/**
 * The files other apps and the WeChat mini program handed over (Word, PDF, Excel), newest first.
 * A row opens the conversion screen with that file chosen (Word and Excel to PDF, PDF to Word);
 * its share button shares the file.
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/DocumentOutFileActivity")
public class DocumentOutFileActivity extends DocumentOutFileHiltBase<ActivityDocumentMyImportBinding> {

    /**
     * Click callbacks index into this list by adapter position, so it must always be replaced
     * together with adapter.setList.
     */
    public final List<RealmOutFileBean> outFiles = new ArrayList<>();

    public final BaseQuickAdapter<RealmOutFileBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<RealmOutFileBean, BaseViewHolder>(R.layout.item_change_finish) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, RealmOutFileBean item) {
                    holder.setText(R.id.tv_name, item.getTitle());
                    holder.setText(R.id.tv_time, DateUtils.getYearDataFormat(item.getUpdateTime()) + "    " + item.getSize());
                    // fileType 1 shows the Word icon, 2 the PDF icon, and any other value the
                    // Excel icon.
                    holder.setImageResource(R.id.iv_cover, item.getFileType() == 1 ? com.elvivan.module.res.R.mipmap.document_ic_word
                            : item.getFileType() == 2 ? com.elvivan.module.res.R.mipmap.document_ic_pdf
                            : com.elvivan.module.res.R.mipmap.document_ic_excel);
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitleName("外部文件");
        getMBinding().operationBar.setVisibility(View.GONE);
        getMBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().recyclerView.setAdapter(adapter);
        // Child clicks fire only for registered view ids, so without this the share listener below
        // never runs.
        adapter.addChildClickViewIds(R.id.image_share);
        adapter.setOnItemChildClickListener((a, view, position) ->
                DocumentOpener.shareFile(this, outFiles.get(position).getPath()));
        adapter.setOnItemClickListener((a, view, position) -> openConversion(outFiles.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        List<RealmOutFileBean> found = new ArrayList<>();
        // The query runs in the first lambda and its copies are applied in the second, so the list
        // and adapter change only after the query has finished. copyFromRealm detaches the
        // records, so they stay readable after that Realm is closed.
        RealmManager.execute(realm -> found.addAll(realm.copyFromRealm(
                realm.where(RealmOutFileBean.class).sort("updateTime", Sort.DESCENDING).findAll())), () -> {
            outFiles.clear();
            outFiles.addAll(found);
            adapter.setList(outFiles);
            getMBinding().emptyView.setVisibility(outFiles.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The conversion screen chooses the newest file of its list, so the file is made the newest
     * first; the extras are those of the import popups of the main screen.
     */
    public final void openConversion(RealmOutFileBean file) {
        // Navigation waits for the time update's callback, so the conversion screen already finds
        // this file as the newest.
        RealmOutFileUtils.updateOutFileTimeAsync(file.getId(), () -> {
            Bundle bundle = new Bundle();
            // For example, fileType 2 (PDF) gives type 2 and file_from_type 3, fileType 3 gives
            // type 1 and file_from_type 1, and fileType 1 gives type 1 and file_from_type 2.
            bundle.putInt("type", file.getFileType() == 2 ? 2 : 1);
            bundle.putInt("file_from_type", file.getFileType() == 2 ? 3 : file.getFileType() == 3 ? 1 : 2);
            bundle.putString("file_name_change", file.getTitle());
            bundle.putString("file_path_change", file.getPath());
            ArouterHost.navigate(this, "/scanner/DocumentChangeActivity", bundle);
        });
    }
}
