/*
 * Shows a centered rename dialog with a text field. The typed title is either handed back to the
 * listener or written into a stored folder record through Realm, depending on foldId. With no id,
 * the listener receives the trimmed text directly. With an id, renameFold() updates the record
 * inside RealmManager.execute() and reports back on the UI thread. fillInput() runs in onCreate()
 * and again from setFoldId(), so either order of setup fills the field.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupCreateUpdateFolderBinding;
import com.elvivan.module.common.realm.RealmManager;
import com.lxj.xpopup.core.CenterPopupView;

import io.realm.Realm;
import io.realm.RealmResults;

public class RenameFolderXPopup extends CenterPopupView {

    public interface OnRenameListener {

        default void onCancel() {
        }

        void onRename(String title);
    }

    private String foldText;
    private String foldId;
    private XpopupCreateUpdateFolderBinding binding;
    private OnRenameListener listener;

    public RenameFolderXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_create_update_folder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener when the popup is destroyed.
        setOnMessageClickListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupCreateUpdateFolderBinding.bind(getPopupImplView());
        binding.tvTitle.setText("重命名");
        binding.tvCancel.setOnClickListener(this::handleCancelClick);
        binding.tvOk.setOnClickListener(this::handleConfirmClick);
        binding.ivClear.setOnClickListener(this::handleClearClick);
        fillInput();
    }

    /**
     * Empty text leaves the field as it was; otherwise the text is written and the cursor placed
     * at its end. Unlike fillInput(), this writes even when foldId is set.
     */
    public void setFoldText(String foldText) {
        this.foldText = foldText;
        if (null == binding) {
            return;
        }
        if (!TextUtils.isEmpty(foldText)) {
            binding.edittext.setText(this.foldText);
            binding.edittext.setSelection(this.foldText.length());
        }
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
        // Reruns fillInput(), so an id set after binding loads the stored title unless a non-empty
        // foldText takes priority.
        fillInput();
    }

    public void setOnMessageClickListener(OnRenameListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    private void handleCancelClick(View view) {
        if (null != listener) {
            listener.onCancel();
        }
        // The listener is told before the field is cleared and the dialog closed.
        binding.edittext.setText("");
        dismiss();
    }

    private void handleConfirmClick(View view) {
        // With no id, the listener gets the trimmed text even when it is empty. With an id, the
        // name goes to Realm and the listener is called from the transaction instead. dismiss()
        // follows in both cases, right after the rename starts.
        if (TextUtils.isEmpty(foldId)) {
            listener.onRename(binding.edittext.getText().toString().trim());
        } else {
            renameFold(foldId);
        }
        dismiss();
    }

    private void renameFold(String foldId) {
        // Empty or whitespace-only input stops here: the record is unchanged and the listener is
        // not called, yet handleConfirmClick() still dismisses.
        if (TextUtils.isEmpty(foldId) || TextUtils.isEmpty(binding.edittext.getText().toString().trim())) {
            return;
        }
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Looks the record up by its id field; the first result is the one renamed.
                RealmResults<RealmFoldBean> results = realm.where(RealmFoldBean.class).equalTo("id", foldId).findAll();
                RealmFoldBean fold = results.get(0);
                fold.setTitle(binding.edittext.getText().toString().trim());
                LogUtils.d(realm.copyFromRealm(results).size());
                if (null != listener) {
                    // finishRename() touches views and the listener, so it is posted to the UI
                    // thread rather than run in the execute callback.
                    ThreadUtils.runOnUiThread(() -> finishRename());
                }
            }

            private void finishRename() {
                listener.onRename(binding.edittext.getText().toString().trim());
                // Reads the field again when it runs, reports that text, then clears the field.
                binding.edittext.setText("");
            }
        });
    }

    private void handleClearClick(View view) {
        binding.edittext.setText("");
    }

    /**
     * foldText takes priority over foldId. With an id and no text, the title comes from the first
     * matching record in RealmManager's Realm. Before binding this does nothing, and onCreate()
     * calls it again.
     */
    private void fillInput() {
        if (null == binding) {
            return;
        }
        if (!TextUtils.isEmpty(foldText)) {
            binding.edittext.setText(foldText);
            binding.edittext.setSelection(foldText.length());
        } else if (!TextUtils.isEmpty(foldId)) {
            RealmFoldBean fold = RealmManager.getInstance().getRealm()
                    .where(RealmFoldBean.class)
                    .equalTo("id", foldId)
                    .findFirst();
            binding.edittext.setText(fold.getTitle());
            binding.edittext.setSelection(fold.getTitle().length());
        }
    }
}
