/*
 * A ConfirmDialog asking whether to quit; what quitting does is left entirely to the listener.
 */
package com.brarador.sjx.ad.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether to quit the app.
 */
public class ExitDialog extends ConfirmDialog {

    public ExitDialog(Context context, OnClickListener listener, DialogInterface.OnDismissListener onDismiss) {
        super(context, "确定要退出程序吗？", "退出", listener, onDismiss);
    }
}
