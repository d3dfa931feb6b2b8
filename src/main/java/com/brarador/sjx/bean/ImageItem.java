package com.brarador.sjx.bean;

import java.io.Serializable;

/**
 * One drawing lesson: its asset folder (fold), the thumbnail's file name in it (image) and its
 * title. It travels in intents under "item".
 */
public class ImageItem implements Serializable {
    private String image;
    private String title;
    private String fold;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFold() {
        return fold;
    }

    public void setFold(String fold) {
        this.fold = fold;
    }
}
