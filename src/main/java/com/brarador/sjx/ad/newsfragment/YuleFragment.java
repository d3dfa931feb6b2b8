/*
 * News tab whose server category key is "yule", sent as news?type=yule.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：娱乐 */
public class YuleFragment extends NewsFragment {
    public YuleFragment() {
        super("yule");
    }
}
