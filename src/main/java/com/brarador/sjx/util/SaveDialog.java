package com.brarador.sjx.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Tells how a save went; the caller sets the message, success or failure.
 */
public class SaveDialog extends AlertDialog.Builder {

    public SaveDialog(Context context) {
        super(context);
        setPositiveButton("确定", null);
    }
}
