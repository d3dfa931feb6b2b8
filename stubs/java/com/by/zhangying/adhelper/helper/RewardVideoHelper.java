/*
 * Stand-in for the ad SDK com.by.zhangying.adhelper, which no registry serves: the rewarded
 * video's listener.
 */
package com.by.zhangying.adhelper.helper;

public class RewardVideoHelper {
    public interface OnRewardVideoListener {
        void onVideoClose();
    }
}
