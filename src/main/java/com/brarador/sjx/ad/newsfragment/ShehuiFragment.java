/*
 * News tab whose server category key is "shehui", sent as news?type=shehui.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：社会 */
public class ShehuiFragment extends NewsFragment {
    public ShehuiFragment() {
        super("shehui");
    }
}
