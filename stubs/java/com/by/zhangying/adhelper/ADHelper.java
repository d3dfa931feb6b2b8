/*
 * Stand-in for the ad SDK com.by.zhangying.adhelper, which no registry serves. It shows no ad:
 * a rewarded video closes at once and the opening ad hands on at once.
 */
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.content.Context;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

public class ADHelper {
    private static final ADHelper INSTANCE = new ADHelper();

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    /** Takes the ad switches, the order of the ad networks and the ad ids; there is no SDK to start. */
    public static void init(Context context, boolean jrttOff, boolean tencentOff, int showOrder, String[] ids) {
    }

    /** Plays no video: the listener hears at once that the video has closed. */
    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }

    public static PageFactory createPageFactory(Activity activity) {
        return new PageFactory();
    }

    public static class PageFactory {
        /** Shows no screen ad. */
        public void showScreenAD(Activity activity, int width, int height) {
        }

        /** Shows no opening ad: the callback runs at once, as when the ad ends. */
        public void showCoopenAD(Activity activity, OnCoopenListener listener) {
            listener.onFinish();
        }
    }

    public interface OnCoopenListener {
        void onFinish();
    }
}
