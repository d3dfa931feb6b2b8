/*
 * News tab whose server category key is "shishang", sent as news?type=shishang.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：时尚 */
public class shishangFragment extends NewsFragment {
    public shishangFragment() {
        super("shishang");
    }
}
