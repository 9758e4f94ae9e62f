/*
 * Centred dialog, titled for a new folder, that stores a RealmFoldBean marked as a folder under
 * the optional parent id from setFoldId. The name field starts with a dated default. Saving checks
 * the trimmed text, runs insertFolderBean through RealmManager.execute, then posts notifyCreated
 * to the UI thread, which tells the FolderCreateListener and dismisses. No id is passed back to
 * the caller. Cancel calls the listener's onCancel, clears the field and closes, and onDestroy
 * drops the listener.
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
 * 创建文件夹
 */
public class CreateFolderXPopup extends CenterPopupView {

    private XpopupCreateUpdateFolderBinding binding;
    private String folderId;
    private FolderCreateListener listener;

    public CreateFolderXPopup(@NonNull Context context) {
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
        binding.tvTitle.setText("新建文件夹");
        binding.edittext.setText("文档-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        // Moves the cursor to the end of the default name.
        binding.edittext.setSelection(binding.edittext.getText().toString().length());
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvOk.setOnClickListener(this::onSaveClick);
        binding.ivClear.setOnClickListener(this::onClearClick);
    }

    private void saveFolder() {
        String memo = binding.edittext.getText().toString().trim();
        // An empty or all-space name shows a toast and writes nothing.
        if (TextUtils.isEmpty(memo)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        RealmManager.execute(this::insertFolderBean, this::postNotifyCreated);
    }

    private void insertFolderBean(Realm realm) {
        // Realm requires createObject to run inside a write transaction; the random UUID becomes
        // the primary key.
        RealmFoldBean foldBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
        foldBean.setFolder(true);
        foldBean.setTitle(binding.edittext.getText().toString().trim());
        // The parent id is stored only when one was given, so top-level folders have no folderId.
        if (!TextUtils.isEmpty(folderId)) {
            foldBean.setFolderId(folderId);
        }
        binding.edittext.setText("");

    }

    private void notifyCreated() {
        listener.onFolderCreated();
        this.dismiss();
    }

    private void postNotifyCreated() {
        // When no listener is set, the notification is skipped, so the dialog is not dismissed
        // after saving.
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
        saveFolder();
    }

    private void onClearClick(View view) {
        binding.edittext.setText("");
    }


    public void setFoldId(String folderId) {
        this.folderId = folderId;
    }

    public void setOnMessageClickListener(FolderCreateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.setOnMessageClickListener(null);
    }


    public interface FolderCreateListener {
        /**
         * This default does nothing, so callers only need to implement onFolderCreated.
         */
        default void onCancel() {
        }
        void onFolderCreated();
    }
}
