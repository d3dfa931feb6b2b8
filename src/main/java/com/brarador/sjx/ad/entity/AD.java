package com.brarador.sjx.ad.entity;

/**
 * The ad configuration that the server answers: {"data": {"news": 0}}.
 */
public class AD {
    private final DataBean data;

    public AD(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 1 hides the news entry of the home screen. */
        private final int news;

        public DataBean(int news) {
            this.news = news;
        }

        public int getNews() {
            return news;
        }
    }
}
