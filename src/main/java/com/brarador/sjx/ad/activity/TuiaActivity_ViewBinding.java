/*
 * Binder in the ButterKnife pattern for TuiaActivity that fills only toolBar, from R.id.toolBar
 * cast to Toolbar. The activity's other views are looked up by findViewById in onCreate. unbind
 * sets toolBar back to null and clears target, so calling it a second time throws.
 */
package com.brarador.sjx.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarador.sjx.R;

public class TuiaActivity_ViewBinding implements Unbinder {
  private TuiaActivity target;

  @UiThread
  public TuiaActivity_ViewBinding(TuiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiaActivity_ViewBinding(TuiaActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
