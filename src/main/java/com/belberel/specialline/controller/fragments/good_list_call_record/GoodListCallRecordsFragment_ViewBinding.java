/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with matching ids
 * in the given root view, and clears them on unbind. Both lookups require the id to exist with the
 * right type. unbind can succeed only once, because it nulls target and a repeat call throws
 * IllegalStateException.
 */
package com.belberel.specialline.controller.fragments.good_list_call_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class GoodListCallRecordsFragment_ViewBinding implements Unbinder {
  private GoodListCallRecordsFragment target;

  @UiThread
  public GoodListCallRecordsFragment_ViewBinding(GoodListCallRecordsFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes this lookup fail with a message naming the
    // field.
    target.rvGoodListCallRecords = Utils.findRequiredViewAsType(source, R.id.rv_good_list_call_records, "field 'rvGoodListCallRecords'", RecyclerView.class);
    target.srlGoodListCallRecords = Utils.findRequiredViewAsType(source, R.id.srl_good_list_call_records, "field 'srlGoodListCallRecords'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListCallRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodListCallRecords = null;
    target.srlGoodListCallRecords = null;
  }
}
