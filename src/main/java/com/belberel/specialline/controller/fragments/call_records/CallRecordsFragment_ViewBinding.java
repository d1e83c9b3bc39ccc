/*
 * Connects the call-records fragment's list and refresh-layout fields to views under the root it
 * supplies. A lookup whose id is absent, or whose view is not the expected type, fails with an
 * exception that names the field. After `unbind`, both fields are null, and a second `unbind`
 * throws.
 */
package com.belberel.specialline.controller.fragments.call_records;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

/**
 * Binds the call-records list and its refresh layout by id and clears them on unbind.
 */
public class CallRecordsFragment_ViewBinding implements Unbinder {
  private CallRecordsFragment target;

  /**
   * `source` is the fragment's own inflated root, because a fragment has no window of its own to
   * search.
   */
  @UiThread
  public CallRecordsFragment_ViewBinding(CallRecordsFragment target, View source) {
    this.target = target;

    target.rvCallRecordsList = Utils.findRequiredViewAsType(source, R.id.rv_call_records_list, "field 'rvCallRecordsList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordsFragment target = this.target;
    // `target` becomes null after the first `unbind`, so this check turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCallRecordsList = null;
    target.smartRefreshLayout = null;
  }
}
