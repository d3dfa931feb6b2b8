/*
 * Stand-in for the ad SDK com.by.zhangying.adhelper, which no registry serves: the ad switch
 * requests. With no network, it answers as a switch server that reports 0 (the ads are not off),
 * on the main thread.
 */
package com.by.zhangying.adhelper.https;

import android.os.Handler;
import android.os.Looper;

import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;

public class ADRequestManager {
    private static final ADRequestManager INSTANCE = new ADRequestManager();

    public static ADRequestManager getInstance() {
        return INSTANCE;
    }

    public void requestOFF(OnOFFListener listener, String appId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOffSuccess(0));
    }

    public void requestTencentOFF(OnTencentOFFListener listener, String appId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTencentOffSuccess(0));
    }
}
