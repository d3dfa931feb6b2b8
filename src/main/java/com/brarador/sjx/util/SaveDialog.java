package com.brarador.sjx.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Says that the drawing is saved and where to find it.
 */
public class SaveDialog extends AlertDialog.Builder {

    public SaveDialog(Context context) {
        super(context);
        setMessage("画作已保存，可在“我的画作”中查看");
        setPositiveButton("确定", null);
    }
}
