/*
 * Builder behind the delete and exit prompts. Subclasses pass a message and a confirm label; the
 * positive button forwards to the caller's no-argument OnClickListener, and the negative button
 * only closes the dialog.
 */
package com.brarador.sjx.ad.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Asks for a confirmation. Confirming calls onClick(); the other button only dismisses.
 */
public class ConfirmDialog extends AlertDialog.Builder {

    ConfirmDialog(Context context, String message, String confirm, OnClickListener listener,
                  DialogInterface.OnDismissListener onDismiss) {
        super(context);
        setMessage(message);
        setPositiveButton(confirm, (dialog, which) -> listener.onClick());
        setNegativeButton("取消", null);
        setOnDismissListener(onDismiss);
    }

    public interface OnClickListener {
        void onClick();
    }
}
