/*
 * Fills CarriageOrderActivity's title text, toolbar, tab layout and view pager fields by looking
 * up views by id. When only the activity is given, the lookup starts from the window's decor view.
 * Each lookup requires a view with that id and type, so a missing or mistyped view in the layout
 * fails binding.
 */
package com.belberel.specialline.controller.activity.carriage_order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.belberel.specialline.R;

public class CarriageOrderActivity_ViewBinding implements Unbinder {
  private CarriageOrderActivity target;

  @UiThread
  public CarriageOrderActivity_ViewBinding(CarriageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarriageOrderActivity_ViewBinding(CarriageOrderActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tlCarriageOrder = Utils.findRequiredViewAsType(source, R.id.tl_carriage_order, "field 'tlCarriageOrder'", TabLayout.class);
    target.vpCarriageOrder = Utils.findRequiredViewAsType(source, R.id.vp_carriage_order, "field 'vpCarriageOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarriageOrderActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind a second time throws
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tlCarriageOrder = null;
    target.vpCarriageOrder = null;
  }
}
