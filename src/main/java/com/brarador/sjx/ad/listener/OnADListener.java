package com.brarador.sjx.ad.listener;

import com.brarador.sjx.ad.entity.AD;

/**
 * The answer of RequestManager.requestAD, on the main thread.
 */
public interface OnADListener {
    void onOffSuccess(AD.DataBean bean);

    void onOffFail(int errorCode, String msg);
}
