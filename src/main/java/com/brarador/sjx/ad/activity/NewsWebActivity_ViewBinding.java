/*
 * Binder in the ButterKnife pattern that sets NewsWebActivity.webView to the R.id.webView view,
 * cast to WebView, and sets it back to null on unbind. The one-argument constructor searches the
 * activity's window decor view. unbind clears target, so calling it a second time throws.
 */
package com.brarador.sjx.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarador.sjx.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
