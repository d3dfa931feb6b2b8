package com.brarador.sjx.ad.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Says why the app asks for the phone state and storage permissions before it asks.
 */
public class RequestPesmissionDialog extends AlertDialog.Builder {

    public RequestPesmissionDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        setTitle("权限申请");
        setMessage("为了正常展示内容和保存您的画作，我们需要获取以下权限：\n"
                + "读取手机状态：用于识别设备，保障广告服务；\n"
                + "存储：用于保存和查看您的画作。");
        setCancelable(false);
        setPositiveButton("同意", (dialog, which) -> listener.agree());
        setNegativeButton("拒绝", (dialog, which) -> listener.disagree());
    }

    public interface OnDialogDismissListener {
        void agree();

        void disagree();
    }
}
