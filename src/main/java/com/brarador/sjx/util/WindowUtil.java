package com.brarador.sjx.util;

import android.content.Context;

public class WindowUtil {
    /** The screen height, in pixels, that the layout's sizes are given for. */
    private static final int DESIGN_HEIGHT = 1920;

    /** Scales a height given for the design screen to this screen's height. */
    public static int getHeightScaleValue(Context context, int value) {
        return value * context.getResources().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}
