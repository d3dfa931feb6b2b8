package com.brarador.sjx.ad.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Says that the pen's colour is set; its button calls onClick().
 */
public class TiaosebanDialog extends AlertDialog.Builder {

    public TiaosebanDialog(Context context, OnClickListener listener) {
        super(context);
        setMessage("画笔颜色已设置");
        setPositiveButton("确定", (dialog, which) -> listener.onClick());
    }

    public interface OnClickListener {
        void onClick();
    }
}
