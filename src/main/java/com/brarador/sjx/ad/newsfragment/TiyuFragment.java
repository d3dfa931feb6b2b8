/*
 * News tab whose server category key is "tiyu", sent as news?type=tiyu.
 */
package com.brarador.sjx.ad.newsfragment;

/** 新闻：体育 */
public class TiyuFragment extends NewsFragment {
    public TiyuFragment() {
        super("tiyu");
    }
}
