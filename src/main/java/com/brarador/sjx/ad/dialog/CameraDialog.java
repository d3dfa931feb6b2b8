/*
 * A ConfirmDialog whose message asks whether to delete a saved drawing and whose confirm button
 * runs listener.onClick.
 */
package com.brarador.sjx.ad.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether to delete a saved drawing.
 */
public class CameraDialog extends ConfirmDialog {

    public CameraDialog(Context context, OnClickListener listener, DialogInterface.OnDismissListener onDismiss) {
        super(context, "确定要删除这幅画作吗？", "删除", listener, onDismiss);
    }
}
