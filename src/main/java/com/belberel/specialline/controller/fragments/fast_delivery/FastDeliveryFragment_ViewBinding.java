/*
 * Connects FastDeliveryFragment's three view fields to views found in the given root. The
 * constructor fails if any id is missing or has the wrong type, and unbind nulls the fields again.
 */
package com.belberel.specialline.controller.fragments.fast_delivery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.R;

public class FastDeliveryFragment_ViewBinding implements Unbinder {
  private FastDeliveryFragment target;

  @UiThread
  public FastDeliveryFragment_ViewBinding(FastDeliveryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the view is absent
    // or is not of the expected class.
    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SegmentControl.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastDeliveryFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scControl = null;
    target.toolbar = null;
    target.flTabContainer = null;
  }
}
