/*
 * Centre popup that asks for a folder name and writes a new folder record to Realm. onCreate binds
 * the layout, pre-fills a timestamped default name and wires the buttons. Confirm runs
 * createFolder, which checks the trimmed name and, through RealmManager.execute, creates the
 * record, adding a count of same-titled folders to its title. foldId optionally places the folder
 * under a parent, and ButtonClickListener hears cancel and the write's second callback.
 */
package com.elvivan.implement_module_scanner.ui.tab.file;

import app.realm.ToastHelper;

import com.blankj.utilcode.util.TimeUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.XpopupCreateUpdateFolderBinding;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.lxj.xpopup.core.CenterPopupView;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

import callback.BooleanCallback;
import app.callback2.RealmOutFileUtils;
import com.elvivan.module.common.realm.RealmManager;
import kotlin.Unit;

/**
 * 创建 更新 CenterPopup
 */
public class CreateFolderXPopup extends CenterPopupView {

    /**
     * Parent folder id. When it is null or empty, the new record's folderId is not set.
     */
    public String foldId;

    public ButtonClickListener messageClickListener;
    public XpopupCreateUpdateFolderBinding binding;

    public CreateFolderXPopup(@NonNull Context context) {
        super(context);
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // Re-applies the title and default name on every show, so reopening the same popup starts
        // fresh. It dereferences binding, so onCreate must already have run.
        binding.tvTitle.setText("新建文件夹");
        binding.etName.setText("PDF扫描全能王 " + TimeUtils.millis2String(System.currentTimeMillis()));
        // Puts the cursor after the whole default text, at the end of the timestamp.
        binding.etName.setSelection(binding.etName.getText().toString().length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the popup keeps no reference to the caller once destroyed.
        setOnMessageClickListener(null);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.scanner_xpopup_create_update_folder;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // binding is created here and used by every later method, so none of them may run before
        // onCreate.
        binding = XpopupCreateUpdateFolderBinding.bind(getPopupImplView());

        binding.tvTitle.setText("新建文件夹");
        binding.etName.setText("PDF扫描全能王 " + TimeUtils.millis2String(System.currentTimeMillis()));
        binding.etName.setSelection(binding.etName.getText().toString().length());

        //取消
        binding.btnCancel.setOnClickListener(v -> {
            if (messageClickListener != null) {
                messageClickListener.onLeftButtonClick();
            }
            binding.etName.setText("");

            dismiss();
        });
        //确认
        binding.btnConfirm.setOnClickListener(v -> createFolder());

        binding.ivClear.setOnClickListener(v -> binding.etName.setText(""));
    }

    public final void createFolder() {
        // A name of only spaces, such as "   ", trims to empty and is rejected with a toast before
        // anything touches Realm.
        if (android.text.TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            ToastHelper.show("文件名不能为空");
            return;
        }
        // 文件名称
        String name = binding.etName.getText().toString().trim();
        // A one-element array lets FolderCountCallback replace the title that saveFolderToRealm
        // reads afterwards.
        String[] realName = {name};
        // The write runs inside RealmManager.execute, and onCreateFailed is handed over as its
        // second callback.
        RealmManager.execute(
                realm -> saveFolderToRealm(name, realName, realm),
                this::onCreateFailed
        );
    }

    private void saveFolderToRealm(String prefixName, String[] realName, Realm realm) {
        // Each folder gets a random UUID as its primary key, so identical titles never clash on
        // the key.
        RealmFoldBean folderBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
        folderBean.setFolder(true);
        // Item type 1 is the folder row of the document lists (DocumentAdapter).
        folderBean.setItemType(1);
        // Existing folders with the same title add a count suffix to the new name
        RealmOutFileUtils.queryFoldsSync("title", prefixName, realm,
                new FolderCountCallback(realName, prefixName));
        // Reads realName[0] after the query returns. For example, "Work" with two matching folders
        // already found becomes "Work(2)".
        folderBean.setTitle(realName[0]);
        if (!TextUtils.isEmpty(foldId)) {
            folderBean.setFolderId(foldId);
        }

    }

    private class FolderCountCallback implements BooleanCallback<List<? extends RealmFoldBean>, Unit> {
        private final String[] realName;
        private final String prefixName;

        public FolderCountCallback(String[] realName, String prefixName) {
            this.realName = realName;
            this.prefixName = prefixName;
        }

        @Override
        public Unit invoke(List<? extends RealmFoldBean> realmFoldBeans) {
            // A null or empty result leaves the typed name unchanged.
            if (realmFoldBeans != null && realmFoldBeans.size() != 0) {
                realName[0] = prefixName + "(" + realmFoldBeans.size() + ")";
            }
            return null;
        }
    }

    private void onCreateFailed() {
        if (messageClickListener != null) {
            // Does anything only when a listener is set, and posts to the UI thread because the
            // view and dismiss must be handled there.
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> confirmAndDismiss());
        }
    }

    private void confirmAndDismiss() {

        binding.etName.setText("");
        messageClickListener.onRightButtonClick();

        dismiss();
    }

    public void setOnMessageClickListener(ButtonClickListener listener) {
        this.messageClickListener = listener;
    }

    public interface ButtonClickListener {

        /**
         * Cancel handling is optional and does nothing by default, while onRightButtonClick must
         * be supplied.
         */
        default void onLeftButtonClick() {

        }

        void onRightButtonClick();
    }
}
