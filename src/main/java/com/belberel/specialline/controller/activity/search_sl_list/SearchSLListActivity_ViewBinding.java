/*
 * Looks up the activity's toolbar title, toolbar and list views inside a root view and stores them
 * in the activity's fields; unbind sets them back to null. The one-argument constructor searches
 * the window's decor view, and findRequiredViewAsType throws if an id is missing or has another
 * type.
 */
package com.belberel.specialline.controller.activity.search_sl_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class SearchSLListActivity_ViewBinding implements Unbinder {
  private SearchSLListActivity target;

  @UiThread
  public SearchSLListActivity_ViewBinding(SearchSLListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSLListActivity_ViewBinding(SearchSLListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSLListActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of writing the
    // nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rv = null;
  }
}
