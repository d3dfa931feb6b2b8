/*
 * Builds the agreement prompt, which cannot be cancelled. Agreeing writes true under
 * Constants.IS_FIRST_START through SharedPreUtils, then calls onAgree; refusing finishes the
 * showing activity.
 */
package com.brarador.sjx.ad.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.ad.util.SharedPreUtils;

/**
 * The user agreement and privacy notice. Agreeing stores IS_FIRST_START and calls back;
 * disagreeing finishes the activity that shows it.
 */
public class UserPolicyDialog extends AlertDialog.Builder {

    public UserPolicyDialog(Context context, OnAgreeListener listener) {
        super(context);
        setTitle("用户协议和隐私政策");
        setMessage("欢迎使用本应用！请您在使用前仔细阅读《用户协议》和《隐私政策》。"
                + "我们会申请读取手机状态和存储权限，用于广告展示和保存您的画作；"
                + "我们不会在未经您同意时收集或向第三方提供您的个人信息。"
                + "点击“同意”即表示您已阅读并同意上述协议。");
        // Back presses and outside taps cannot close it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        setPositiveButton("同意", (dialog, which) -> {
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            listener.onAgree();
        });
        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException on refusal.
        setNegativeButton("不同意", (dialog, which) -> ((Activity) context).finish());
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
