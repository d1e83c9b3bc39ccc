/*
 * Fills CallRecordsActivity's segment control, toolbar and frame fields by looking up views by id.
 * When only the activity is given, the lookup starts from the window's decor view. Each lookup
 * requires a view with that id and type, so the layout must contain sc_control, toolbar and
 * fl_tab_switch. unbind first takes and nulls the stored target, so a second call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.belberel.specialline.controller.activity.call_records;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.belberel.specialline.R;

public class CallRecordsActivity_ViewBinding implements Unbinder {
  private CallRecordsActivity target;

  @UiThread
  public CallRecordsActivity_ViewBinding(CallRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallRecordsActivity_ViewBinding(CallRecordsActivity target, View source) {
    this.target = target;

    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SegmentControl.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.flTabSwitch = Utils.findRequiredViewAsType(source, R.id.fl_tab_switch, "field 'flTabSwitch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scControl = null;
    target.toolbar = null;
    target.flTabSwitch = null;
  }
}
