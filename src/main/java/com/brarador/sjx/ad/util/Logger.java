/*
 * Writes msg to Logcat at debug level under the given tag.
 */
package com.brarador.sjx.ad.util;

import android.util.Log;

public class Logger {
    public static void outPut(String tag, String msg) {
        Log.d(tag, msg);
    }
}
