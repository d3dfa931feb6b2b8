/*
 * News tab whose server category key is "caijing", sent as news?type=caijing.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：财经 */
public class CaijingFragment extends NewsFragment {
    public CaijingFragment() {
        super("caijing");
    }
}
