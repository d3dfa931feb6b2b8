package com.brarador.sjx.ad.util;

import android.os.Environment;

import com.brarador.sjx.BuildConfig;

public class Constants {
    /** The app's folder on the external storage; the saved drawings go in its "sketch" folder. */
    public static final String SDPATH = Environment.getExternalStorageDirectory().getPath() + "/sjx/";
    /** Preference key: true once the user has agreed to the user agreement and privacy notice. */
    public static final String IS_FIRST_START = "is_first_start";
    /** The ad switches that LauncherActivity fetches before ADHelper.init. */
    public static boolean AD_JRTT_OFF = false;
    public static boolean AD_Tencent_OFF = false;
    public static final int AD_SHOW_ORDER = BuildConfig.AD_SHOW_ORDER;
    /**
     * The news and ad configuration server. The system property "sjx.server" sets it; by default
     * it is the stub server of stubs/server on this machine.
     */
    public static String SERVER = System.getProperty("sjx.server", "http://localhost:8765/");

    /** The ad ids of this build, for ADHelper.init. */
    public static String[] getID() {
        return new String[]{
                BuildConfig.JRTT_APP_ID, BuildConfig.JRTT_BANNER_ID, BuildConfig.JRTT_SCREEN_ID,
                BuildConfig.JRTT_COOPEN_ID, BuildConfig.JRTT_INFO_FLOW_ID, BuildConfig.JRTT_INFO_FLOW_LEFT_ID,
                BuildConfig.JRTT_VIDEO_ID, BuildConfig.TencentAppId, BuildConfig.Tencent_Banner_ID,
                BuildConfig.Tencent_SCREEN_ID, BuildConfig.Tencent_COOPEN_ID, BuildConfig.Tencent_INFO_FLOW_ID,
                BuildConfig.Tencent_INFO_FLOW_LEFT_ID, BuildConfig.Tencent_VIDEO_ID};
    }
}
