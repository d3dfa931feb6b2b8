/*
 * Stand-in for the ad SDK com.by.zhangying.adhelper, which no registry serves: the answer of
 * ADRequestManager.requestOFF.
 */
package com.by.zhangying.adhelper.https.listener;

public interface OnOFFListener {
    void onOffSuccess(int code);

    void onOffFail(int code, String msg);
}
