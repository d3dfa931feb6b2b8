/*
 * Full-screen WebView page that loads a fixed URL and handles its navigation. onCreate inflates
 * activity_web, gets toolBar through ButterKnife and the other views through findViewById, hides
 * the toolbar and calls initView. initView configures the settings, loads the page and installs a
 * WebViewClient. That client keeps http and https links in the WebView and hands every other
 * scheme to the system. The Back key walks the WebView history before leaving, and onDestroy
 * clears cookies and tears down the WebView.
 */
package com.brarador.sjx.ad.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarador.sjx.R;

public class TuiaActivity extends AppCompatActivity implements View.OnClickListener {

    private String mTitle;
    private int mFlg;
    Toolbar toolBar;
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // bind fills toolBar through TuiaActivity_ViewBinding; it must run before
        // toolBar.setVisibility below, or that call meets a null field.
        ButterKnife.bind(this);
        toolBarOnBack = findViewById(R.id.toolBar_onBack);
        toolBarTitle = findViewById(R.id.toolBar_title);
        webView = findViewById(R.id.webView);
        toolBarOnBack.setOnClickListener(TuiaActivity.this);
        toolBar.setVisibility(View.GONE);
        initView();
    }


    private void initView() {
        WebSettings mWebSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static switch, so it applies to every WebView in the process, not only
            // this one.
            webView.setWebContentsDebuggingEnabled(true);
        }
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        // The layout algorithm is set again to NARROW_COLUMNS later in this method, and the last
        // value set is the one in effect.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //设置支持js语法
        mWebSettings.setJavaScriptEnabled(true);
        //允许文件访问
        mWebSettings.setAllowFileAccess(true);
        //设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Density buckets: LOW gets CLOSE, MEDIUM MEDIUM, HIGH and XHIGH FAR. TV keeps the
        // WebView default and any other density gets MEDIUM.
        int mDensity = metrics.densityDpi;
        //设置缩放
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity != DisplayMetrics.DENSITY_TV) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置可以访问文件
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccess(true);

        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Cached page data goes to the app's own cache directory.
        mWebSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://engine.raisinsta.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");

        //设置页面的跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            //页面跳转拦截  操作:    在此处开启其它app以及其他的一些逻辑处理
            //返回false 系统处理,  返回true 自己处理
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try{
                    // contains("http") matches both http and https. A scheme such as tel goes to
                    // ACTION_VIEW, and if no app handles it startActivity throws and the catch
                    // below closes the page; a URL without a scheme makes getScheme null and takes
                    // the same path.
                    if (!Uri.parse(url).getScheme().contains("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    // true tells the WebView the URL was dealt with here, so http links load only
                    // through the explicit loadUrl above.
                    return true;
                }catch (Exception e){
                    e.printStackTrace();
                    finish();
                    // Any exception closes the activity, and false leaves the URL to the WebView's
                    // default handling.
                    return false;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cookies are cleared on leaving, so the next visit starts without them. Clients are
        // detached, the cache cleared and the WebView destroyed before the reference is dropped.
        CookieSyncManager.createInstance(getApplicationContext());
        // The legacy CookieSyncManager is created first so that sync() below has an instance on
        // older API levels.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history and is consumed while the WebView can still go
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View view) {
        // Only toolBarOnBack registers this listener, so any click that reaches it closes the
        // page.
        finish();
    }
}
