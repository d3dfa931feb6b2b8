/*
 * News tab whose server category key is "keji", sent as news?type=keji.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：科技 */
public class KejiFragment extends NewsFragment {
    public KejiFragment() {
        super("keji");
    }
}
