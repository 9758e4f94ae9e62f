/*
 * Builds and shows alert dialogs. createBuilder adds the optional positive and negative buttons,
 * and showDialog then sets the title and message, blocks dismissal by outside touch or the back
 * key, and shows the dialog. If showing fails, the error is logged and the created dialog is still
 * returned to the caller.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import logging.Logger;

public class DialogUtils {
    /**
     * A button is added only when its label is non-empty and its listener is non-null. Otherwise
     * that side is left off, so passing neither gives a dialog with no buttons.
     */
    public static AlertDialog.Builder createBuilder(Context context, String title, String negative, DialogInterface.OnClickListener dialogClickListener, String positive, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(positive) && listener != null) {
            builder.setPositiveButton(positive, listener);
        }
        if (!TextUtils.isEmpty(negative) && dialogClickListener != null) {
            builder.setNegativeButton(negative, dialogClickListener);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String message, String negative, DialogInterface.OnClickListener dialogClickListener, String positive, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context, title, negative, dialogClickListener, positive, listener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        // Together with the key listener below, this leaves only the dialog's buttons or a dismiss
        // call from code to close it. If neither button was added, only code can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
                // consume the back key so it cannot dismiss the dialog
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // show() may throw, for instance when the context can no longer host a window. The
        // throwable is logged under the "mspl" tag rather than rethrown.
        try {
            dialog.show();
        } catch (Throwable th) {
            Logger.error("mspl", "showDialog ", th);
        }
        return dialog;
    }
}
