/*
 * Connects MyLineFragment's views and its release button to a root view, and undoes this in
 * unbind. The constructor fills three fields with required lookups, which fail when an id is
 * absent or of the wrong type. It routes iv_release_line clicks through a debouncing listener to
 * gotoReleaseLine. unbind works once; a second call throws.
 */
package com.belberel.specialline.controller.fragments.myline;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class MyLineFragment_ViewBinding implements Unbinder {
  private MyLineFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View releaselineView;

  @UiThread
  public MyLineFragment_ViewBinding(final MyLineFragment target, View source) {
    this.target = target;

    target.rvMyLine = Utils.findRequiredViewAsType(source, R.id.rv_my_line, "field 'rvMyLine'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_release_line, "method 'gotoReleaseLine'");
    releaselineView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoReleaseLine(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLineFragment target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after unbind.
    target.rvMyLine = null;
    target.smartRefreshLayout = null;
    target.contentView = null;

    releaselineView.setOnClickListener(null);
    releaselineView = null;
  }
}
