/*
 * Connects DeliveryHistoryFragment's annotated fields and click handlers to the views of an
 * inflated layout, and undoes this on unbind. The constructor looks up each required view by id,
 * casts it and stores it in the fragment. For the two region labels it also installs a debouncing
 * listener that calls selectOrigin or selectDestination, and keeps those views so their listeners
 * can be removed later. unbind runs once: it clears the target, the fragment's view fields and the
 * listeners.
 */
package com.belberel.specialline.controller.fragments.fast_delivery.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belberel.specialline.R;

public class DeliveryHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private DeliveryHistoryFragment target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view7f090402;

  private View view7f090401;

  @UiThread
  public DeliveryHistoryFragment_ViewBinding(final DeliveryHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_select_origin, "field 'tvSelectOrigin' and method 'selectOrigin'");
    target.tvSelectOrigin = Utils.castView(view, R.id.tv_select_origin, "field 'tvSelectOrigin'", TextView.class);
    view7f090402 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, before the
    // fragment's own AntiShakeUtils check.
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
    target.llProvCityCountryChoose = Utils.findRequiredViewAsType(source, R.id.ll_prov_city_country_choose, "field 'llProvCityCountryChoose'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryHistoryFragment target = this.target;
    // Guards against unbinding twice, which would otherwise hit the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectOrigin = null;
    target.tvSelectDestination = null;
    target.llProvCityCountryChoose = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    // Removing the listeners ends the view's reference to the anonymous listener, which holds the
    // fragment.
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
  }
}
