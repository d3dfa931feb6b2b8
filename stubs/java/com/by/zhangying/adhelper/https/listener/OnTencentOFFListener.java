/*
 * Stand-in for the ad SDK com.by.zhangying.adhelper, which no registry serves: the answer of
 * ADRequestManager.requestTencentOFF.
 */
package com.by.zhangying.adhelper.https.listener;

public interface OnTencentOFFListener {
    void onTencentOffSuccess(int code);

    void onTencentOffFail(int code, String msg);
}
