package com.brarador.sjx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draw.aazk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zyzlf6";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String Tencent_Banner_ID = "txban";
  public static final String Tencent_SCREEN_ID = "txlscr";
  public static final String Tencent_COOPEN_ID = "txkp";
  public static final String Tencent_INFO_FLOW_ID = "txswxt";
  public static final String Tencent_INFO_FLOW_LEFT_ID = "txztyw";
  public static final String Tencent_VIDEO_ID = "txvideo";
  public static final String JRTT_BANNER_ID = "csjban";
  public static final String JRTT_SCREEN_ID = "csjlscr";
  public static final String JRTT_COOPEN_ID = "csjkp";
  public static final String JRTT_INFO_FLOW_LEFT_ID = "csjxxlxt";
  public static final String JRTT_INFO_FLOW_ID = "csjxxl";
  public static final String JRTT_VIDEO_ID = "csjvideo";
  public static final String JRTT_APP_ID = "csjid";
  public static final int AD_SHOW_ORDER = 0;
  public static final String GaoDe_ID = "gd";
  public static final String ZYAPPID = "YOUR_ZY_APP_ID";
  public static final String YouDao_ID = "yd";
  public static final String TencentAppId = "txid";
  public static final String YMD = "21/04/2021";
}
