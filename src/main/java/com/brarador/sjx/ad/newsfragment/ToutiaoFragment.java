/*
 * News tab whose server category key is "top", sent as news?type=top.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：头条 */
public class ToutiaoFragment extends NewsFragment {
    public ToutiaoFragment() {
        super("top");
    }
}
