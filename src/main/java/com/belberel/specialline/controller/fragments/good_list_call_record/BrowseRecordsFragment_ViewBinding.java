/*
 * Connects the fragment's list and refresh-layout fields to the views with matching ids in the
 * inflated layout, and clears them again. The constructor requires each id to exist with the
 * expected type. unbind nulls both fields and may run only once: a second call throws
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

public class BrowseRecordsFragment_ViewBinding implements Unbinder {
  private BrowseRecordsFragment target;

  @UiThread
  public BrowseRecordsFragment_ViewBinding(BrowseRecordsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.rvGoodListBrowseRecords = Utils.findRequiredViewAsType(source, R.id.rv_good_list_browse_records, "field 'rvGoodListBrowseRecords'", RecyclerView.class);
    target.srlGoodListBrowseRecords = Utils.findRequiredViewAsType(source, R.id.srl_good_list_browse_records, "field 'srlGoodListBrowseRecords'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodListBrowseRecords = null;
    target.srlGoodListBrowseRecords = null;
  }
}
