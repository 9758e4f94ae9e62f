/*
 * Centred dialog that asks for a document name, prefilled with a dated default, and on confirm
 * stores a new non-folder RealmFoldBean keyed by a random UUID. Saving checks the trimmed text,
 * runs insertFileBean through RealmManager.execute, then posts notifyCreated to the UI thread.
 * notifyCreated passes the new id to the FileCreateListener and closes the dialog. createdFileId
 * carries that id from the insert step to the callback. Cancel notifies the listener, clears the
 * text and dismisses, and onDestroy drops the listener.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupCreateUpdateFolderBinding;
import com.elvivan.module.common.realm.RealmManager;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.core.CenterPopupView;

import io.realm.Realm;

import java.util.UUID;

/**
 * 创建文档
 */
public class CreateFileFolderXPopup extends CenterPopupView {

    private XpopupCreateUpdateFolderBinding binding;
    private String folderId;
    private FileCreateListener listener;

    /**
     * Set inside insertFileBean and read by notifyCreated; it stays null until an insert has run.
     */
    private String createdFileId;

    public CreateFileFolderXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_create_update_folder;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = XpopupCreateUpdateFolderBinding.bind(getPopupImplView());
        binding.tvTitle.setText("合并后文档名称");
        binding.edittext.setText("文档-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        // Places the cursor after the default name, so typing appends to it.
        binding.edittext.setSelection(binding.edittext.getText().toString().length());
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvOk.setOnClickListener(this::onSaveClick);
        binding.ivClear.setOnClickListener(this::onClearClick);
    }

    private void saveFile() {
        String memo = binding.edittext.getText().toString().trim();
        // A blank or whitespace-only name stops here with a toast, and nothing is written.
        if (TextUtils.isEmpty(memo)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        RealmManager.execute(this::insertFileBean, this::postNotifyCreated);
    }

    private void insertFileBean(Realm realm) {
        // Realm's createObject with a primary key must run inside a write transaction; the UUID
        // gives each new entry a distinct key.
        RealmFoldBean foldBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
        foldBean.setFolder(false);
        foldBean.setTitle(binding.edittext.getText().toString().trim());
        // Without a parent folder id, the entry is stored with no folderId set.
        if (!TextUtils.isEmpty(folderId)) {
            foldBean.setFolderId(folderId);
        }
        createdFileId = foldBean.getId();
        // Clears the field after its text has been copied into the bean.
        binding.edittext.setText("");

    }

    private void notifyCreated() {
        listener.onFileCreated(createdFileId);
        this.dismiss();
    }

    private void postNotifyCreated() {
        // With no listener set, nothing is posted and the dialog stays open after a successful
        // save.
        if (listener != null) {
            ThreadUtils.runOnUiThread(this::notifyCreated);
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        binding.edittext.setText("");
        this.dismiss();
    }

    private void onSaveClick(View view) {
        saveFile();
    }

    private void onClearClick(View view) {
        binding.edittext.setText("");
    }


    public void setFoldId(String folderId) {
        this.folderId = folderId;
    }

    public void setOnMessageClickListener(FileCreateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.setOnMessageClickListener(null);
    }


    public interface FileCreateListener {
        void onCancel();
        void onFileCreated(String fileId);
    }
}
