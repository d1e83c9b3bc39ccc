/*
 * Connects GoodsListCallRecordsActivity to its views. The constructor looks up the segment
 * control, the toolbar and the tab frame by id under the given root and writes them into the
 * activity's fields, and unbind clears those fields again. Each lookup is required, so a layout
 * that lacks one of the ids makes construction throw with the field name in the message.
 */
package com.belberel.specialline.controller.activity.good_list_call_records;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.R;

public class GoodsListCallRecordsActivity_ViewBinding implements Unbinder {
  private GoodsListCallRecordsActivity target;

  @UiThread
  public GoodsListCallRecordsActivity_ViewBinding(GoodsListCallRecordsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListCallRecordsActivity_ViewBinding(GoodsListCallRecordsActivity target, View source) {
    this.target = target;

    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SegmentControl.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.flGoodsListTabSwitch = Utils.findRequiredViewAsType(source, R.id.fl_goods_list_tab_switch, "field 'flGoodsListTabSwitch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListCallRecordsActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scControl = null;
    target.toolbar = null;
    target.flGoodsListTabSwitch = null;
  }
}
