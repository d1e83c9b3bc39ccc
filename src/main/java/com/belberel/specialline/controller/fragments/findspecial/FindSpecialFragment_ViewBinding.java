/*
 * Binds FindSpecialFragment's view fields from the inflated layout and routes clicks on three
 * TextViews to clickEvent, selectOrigin and selectDestination. The constructor fills the target's
 * fields and keeps the three clickable views. unbind nulls those fields and removes the listeners,
 * and it may run only once.
 */
package com.belberel.specialline.controller.fragments.findspecial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;
import com.belberel.specialline.view.ScrollTextView;

public class FindSpecialFragment_ViewBinding implements Unbinder {
  private FindSpecialFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09036b;

  private View view7f090402;

  private View view7f090401;

  /**
   * Each findRequired call throws if the view is missing or has the wrong type, and the error
   * message names the field being bound.
   */
  @UiThread
  public FindSpecialFragment_ViewBinding(final FindSpecialFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvFindSpecialLine = Utils.findRequiredViewAsType(source, R.id.rv_find_special_line, "field 'rvFindSpecialLine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_records, "field 'tvCallRecords' and method 'clickEvent'");
    target.tvCallRecords = Utils.castView(view, R.id.tv_call_records, "field 'tvCallRecords'", TextView.class);
    view7f09036b = view;
    // DebouncingOnClickListener drops a click that follows another one too closely. The fragment
    // then applies its own anti-shake check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_origin, "field 'tvSelectOrigin' and method 'selectOrigin'");
    target.tvSelectOrigin = Utils.castView(view, R.id.tv_select_origin, "field 'tvSelectOrigin'", TextView.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrigin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'selectDestination'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDestination(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.st_scroll_textview, "field 'scrollTextView'", ScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSpecialFragment target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvFindSpecialLine = null;
    target.tvCallRecords = null;
    target.tvSelectOrigin = null;
    target.tvSelectDestination = null;
    target.smartRefreshLayout = null;
    target.scrollTextView = null;

    // Clearing the listeners stops the views from holding references to the released fragment.
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
  }
}
