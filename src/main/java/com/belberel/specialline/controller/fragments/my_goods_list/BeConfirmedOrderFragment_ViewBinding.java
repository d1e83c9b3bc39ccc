/*
 * Connects BeConfirmedOrderFragment's view fields to views in its layout. The constructor looks up
 * each id under the source view and stores the typed result in the fragment. Later, unbind sets
 * those fields to null and drops the fragment reference, so it can succeed only once per binding.
 */
package com.belberel.specialline.controller.fragments.my_goods_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class BeConfirmedOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; after that it is null, which marks the
   * binding as cleared.
   */
  private BeConfirmedOrderFragment target;

  @UiThread
  public BeConfirmedOrderFragment_ViewBinding(BeConfirmedOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a RecyclerView, and the quoted
    // text names the field in that error.
    target.rvBeConfirmedOrder = Utils.findRequiredViewAsType(source, R.id.rv_be_confirmed_order, "field 'rvBeConfirmedOrder'", RecyclerView.class);
    target.slBeConfirmedOrder = Utils.findRequiredViewAsType(source, R.id.sl_be_confirmed_order, "field 'slBeConfirmedOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeConfirmedOrderFragment target = this.target;
    // A second call to unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references to both bound views.
    target.rvBeConfirmedOrder = null;
    target.slBeConfirmedOrder = null;
  }
}
