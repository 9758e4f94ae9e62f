/*
 * Shows a dialog with one text field for a folder name. The field is prefilled from foldText or,
 * failing that, from the stored folder record whose id equals foldId. On submit, an empty trimmed
 * name only shows a toast. Without foldId, the name goes straight to the listener. With foldId,
 * the record's title is updated through RealmManager and the listener is told afterwards.
 */
package com.elvivan.implement_module_scanner.widget.dialog;

import app.realm.ToastHelper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.XpopupCreateUpdateFolderBinding;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.lxj.xpopup.core.CenterPopupView;

import com.elvivan.module.common.realm.RealmManager;

public class RenameFolderXPopup extends CenterPopupView {

    public OnNameListener nameListener;

    public XpopupCreateUpdateFolderBinding binding;

    /**
     * foldText takes precedence over foldId when filling the field; foldId also decides on submit
     * whether a stored record is renamed.
     */
    public String foldText;
    public String foldId;

    public RenameFolderXPopup(@NonNull Context context) {
        super(context);
    }

    public interface OnNameListener {

        void onSubmit(String inputName);

        default void onLeftButtonClick() {

        }
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        // When not yet bound, the value is still stored, and loadFoldTitle in onCreate applies it
        // later.
        if (binding == null) return;
        if (!TextUtils.isEmpty(this.foldText)) {
            binding.etFolderName.setText(this.foldText);
            // Places the cursor after the last character; for "Docs" the selection becomes 4.
            int selection = 0;
            if (binding.etFolderName.getText() != null) {
                selection = binding.etFolderName.getText().length();
            }
            binding.etFolderName.setSelection(selection);
        }
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
        loadFoldTitle();
    }

    /**
     * Does nothing before onCreate. If neither foldText nor a matching record exists, the field
     * keeps the layout's text.
     */
    public final void loadFoldTitle() {
        if (binding == null) return;
        if (!TextUtils.isEmpty(foldText)) {
            binding.etFolderName.setText(foldText);
            int selection = 0;
            if (binding.etFolderName.getText() != null) {
                selection = binding.etFolderName.getText().length();
            }
            binding.etFolderName.setSelection(selection);
        } else if (!TextUtils.isEmpty(foldId)) {
            RealmFoldBean realmFoldBean = RealmManager.getInstance().getRealm()
                    .where(RealmFoldBean.class)
                    .equalTo("id", foldId)
                    .findFirst();
            if (null != realmFoldBean) {
                binding.etFolderName.setText(realmFoldBean.getTitle());
                int selection = 0;
                if (binding.etFolderName.getText() != null) {
                    selection = binding.etFolderName.getText().length();
                }
                binding.etFolderName.setSelection(selection);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupCreateUpdateFolderBinding.bind(getPopupImplView());
        binding.tvTitle.setText("重命名");
        binding.tvCancel.setOnClickListener(view -> {
            if (null != nameListener) nameListener.onLeftButtonClick();
            // Clears the input so text does not carry over if this popup instance is shown again.
            binding.etFolderName.setText("");
            dismiss();
        });
        binding.tvSubmit.setOnClickListener(view -> {
            // Whitespace-only input trims to empty, so it gets the toast and a dismiss with no
            // callback.
            String nameStr = binding.etFolderName.getText().toString().trim();
            if (nameStr.isEmpty()) {
                ToastHelper.show("文件夹名不能为空");
                dismiss();
            } else {
                // An empty foldId means the name is handed to the listener with no database write;
                // otherwise the listener is called later through submitName.
                if (TextUtils.isEmpty(foldId)) {
                    nameListener.onSubmit(binding.etFolderName.getText().toString().trim());
                } else {
                    renameFold(foldId);
                }
                dismiss();
            }
        });
        binding.ivClear.setOnClickListener(view -> {
            binding.etFolderName.setText("");
        });
        loadFoldTitle();
    }

    /**
     * Finds the record by id, sets its title to the trimmed input and writes it back; the second
     * lambda runs submitName after the update.
     */
    public final void renameFold(String foldId) {
        RealmManager.execute(realm -> {
            RealmFoldBean realmFoldBean = realm
                    .where(RealmFoldBean.class)
                    .equalTo("id", foldId)
                    .findFirst();
            realmFoldBean.setTitle(binding.etFolderName.getText().toString().trim());
            realm.copyToRealmOrUpdate(realmFoldBean);
        }, () -> submitName());

    }

    private void submitName() {
        // The field is cleared only when a listener is present.
        if (null != nameListener) {
            nameListener.onSubmit(binding.etFolderName.getText().toString().trim());
            binding.etFolderName.setText("");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.scanner_xpopup_rename_folder;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public void setOnMessageClickListener(OnNameListener listener) {
        this.nameListener = listener;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.setOnMessageClickListener(null);
    }
}
