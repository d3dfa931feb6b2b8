/*
 * Binder in the ButterKnife pattern that sets LauncherActivity.mLayout to the R.id.iv view, cast
 * to RelativeLayout, and sets it back to null on unbind. The one-argument constructor searches the
 * activity's window decor view. unbind clears target, so calling it a second time throws.
 */
package com.brarador.sjx.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarador.sjx.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
  }
}
