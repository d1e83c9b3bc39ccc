/*
 * Looks up the views of a supply-goods detail screen and stores them in fields of a
 * SupplyGoodsDetailActivity, then routes taps on seven of those views to the activity's single
 * clickEvent(View) handler. The constructor does all lookup and listener wiring in one pass over a
 * root view. unbind() reverses it by nulling the activity's view fields and detaching every
 * listener it installed. The binding's own target field and the seven kept view references are the
 * state shared by the two. Unbinding is meant to happen once, after construction; a second call
 * fails.
 */
package com.belberel.specialline.controller.activity.supply_goods_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.belberel.specialline.R;
import com.belberel.specialline.view.AutofitHeightViewPager;

/**
 * One instance ties one activity to one view tree; the activity keeps it as an Unbinder and calls
 * unbind() when its views are no longer used.
 */
public class SupplyGoodsDetailActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity until unbind(), which sets it to null; that null is how a repeated
   * unbind() is detected.
   */
  private SupplyGoodsDetailActivity target;

  /**
   * References to the views that got a click listener, kept so unbind() can remove those
   * listeners; four of these views have no matching field on the activity, so these are the only
   * handles to them.
   */
  private View view7f090098;
  private View view7f090386;
  private View view7f090238;
  private View view7f0903f3;
  private View view7f09038e;
  private View view7f090413;
  private View view7f090349;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs, or the required lookups below fail.
   */
  @UiThread
  public SupplyGoodsDetailActivity_ViewBinding(SupplyGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that contains these
   * ids.
   */
  @UiThread
  public SupplyGoodsDetailActivity_ViewBinding(SupplyGoodsDetailActivity target, View source) {
    // Stored before any lookup so unbind() has a target to clear.
    this.target = target;

    // Scratch variable reused for each clickable view between lookup, cast and listener setup.
    View view;
    // Each required lookup throws if the id is missing from the source tree or the view is not of
    // the given class; the quoted field text names the failing field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tlDriverCompany = Utils.findRequiredViewAsType(source, R.id.tl_driver_company, "field 'tlDriverCompany'", TabLayout.class);
    target.vpDriverCompany = Utils.findRequiredViewAsType(source, R.id.vp_driver_company, "field 'vpDriverCompany'", AutofitHeightViewPager.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvStartCountry = Utils.findRequiredViewAsType(source, R.id.tv_start_coutry, "field 'tvStartCountry'", TextView.class);
    target.tvArrivedCity = Utils.findRequiredViewAsType(source, R.id.tv_arrived_city, "field 'tvArrivedCity'", TextView.class);
    target.tvArrivedCountry = Utils.findRequiredViewAsType(source, R.id.tv_arrived_coutry, "field 'tvArrivedCountry'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.llIsPersonalFalse = Utils.findRequiredViewAsType(source, R.id.ll_is_personal_false, "field 'llIsPersonalFalse'", LinearLayout.class);
    target.llIsPersonalTrue = Utils.findRequiredViewAsType(source, R.id.ll_is_personal_true, "field 'llIsPersonalTrue'", LinearLayout.class);
    target.tvAlreadyContactPersonalNum = Utils.findRequiredViewAsType(source, R.id.tv_already_contact_personal_num, "field 'tvAlreadyContactPersonalNum'", TextView.class);
    target.rvRecommendSupplyGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_people_other_supply_goods, "field 'rvRecommendSupplyGoods'", RecyclerView.class);
    // These field names do not follow their layout ids, so renaming imageView10, textView56,
    // textView58 or textView55 in the layout means editing these lines too.
    target.ivCompanyDoorHeadImg = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'ivCompanyDoorHeadImg'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.textView56, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.textView58, "field 'tvCompanyAddress'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Clickable views with a field take three steps: find the raw view, cast it into the
    // activity's field with its expected type, and keep the raw reference here for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.cl_company_info_msg, "field 'clCompanyInfoMsg' and method 'clickEvent'");
    target.clCompanyInfoMsg = Utils.castView(view, R.id.cl_company_info_msg, "field 'clCompanyInfoMsg'", ConstraintLayout.class);
    view7f090098 = view;
    // The debouncing listener drops rapid repeated taps so clickEvent does not run twice for one
    // burst; the anonymous class captures the constructor's target, which keeps the activity
    // reachable from the view until the listener is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so the activity must tell the taps apart by
        // the id of v.
        target.clickEvent(v);
      }
    });
    target.tvCompanyAlreadyPass = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'tvCompanyAlreadyPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_tel, "field 'tvContactTel' and method 'clickEvent'");
    target.tvContactTel = Utils.castView(view, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.llRefreshTopDeleteOrder = Utils.findRequiredViewAsType(source, R.id.ll_refresh_top_delete_order, "field 'llRefreshTopDeleteOrder'", LinearLayout.class);
    target.cvCompanyInfoMsg = Utils.findRequiredViewAsType(source, R.id.cv_company_info_msg, "field 'cvCompanyInfoMsg'", CardView.class);
    target.ivShowMoreInfo = Utils.findRequiredViewAsType(source, R.id.iv_show_more_info, "field 'ivShowMoreInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more_info, "field 'rlSeeMoreInfo' and method 'clickEvent'");
    target.rlSeeMoreInfo = Utils.castView(view, R.id.rl_see_more_info, "field 'rlSeeMoreInfo'", RelativeLayout.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.llHiddenInfo = Utils.findRequiredViewAsType(source, R.id.ll_hidden_info, "field 'llHiddenInfo'", LinearLayout.class);
    target.tvStartAddrInfo = Utils.findRequiredViewAsType(source, R.id.tv_start_addr_info, "field 'tvStartAddrInfo'", TextView.class);
    target.tvArrivalAddrInfo = Utils.findRequiredViewAsType(source, R.id.tv_arrival_addr_info, "field 'tvArrivalAddrInfo'", TextView.class);
    target.tvGoodsWeightVolume = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight_and_volume, "field 'tvGoodsWeightVolume'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.tvNeedDoorToDoorDelivery = Utils.findRequiredViewAsType(source, R.id.tv_need_door_to_door_delivery, "field 'tvNeedDoorToDoorDelivery'", TextView.class);
    target.tvNeedDeliveryToHome = Utils.findRequiredViewAsType(source, R.id.tv_need_delivery_to_home, "field 'tvNeedDeliveryToHome'", TextView.class);
    target.tvMarkText = Utils.findRequiredViewAsType(source, R.id.tv_mark_text, "field 'tvMarkText'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneeTel = Utils.findRequiredViewAsType(source, R.id.tv_consignee_tel, "field 'tvConsigneeTel'", TextView.class);
    target.tvShipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipper_name, "field 'tvShipperName'", TextView.class);
    target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
    // Views bound only for clicks, like this one and the three that follow, get no activity field;
    // losing the stored reference here would leave their listeners attached after unbind().
    view = Utils.findRequiredView(source, R.id.tv_refresh_to_top, "method 'clickEvent'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_good_source, "method 'clickEvent'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_navigation, "method 'clickEvent'");
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrival_navigation, "method 'clickEvent'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides this also run this body, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the local is still used to null
    // the activity's fields.
    SupplyGoodsDetailActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, this binding no longer
    // counts as live.
    this.target = null;

    // Nulling each field the constructor set lets the detached views be collected while the
    // activity object itself lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tlDriverCompany = null;
    target.vpDriverCompany = null;
    target.tvStartCity = null;
    target.tvStartCountry = null;
    target.tvArrivedCity = null;
    target.tvArrivedCountry = null;
    target.tvDistance = null;
    target.tvPublishTime = null;
    target.llIsPersonalFalse = null;
    target.llIsPersonalTrue = null;
    target.tvAlreadyContactPersonalNum = null;
    target.rvRecommendSupplyGoods = null;
    target.ivCompanyDoorHeadImg = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvShare = null;
    target.clCompanyInfoMsg = null;
    target.tvCompanyAlreadyPass = null;
    target.tvContactTel = null;
    target.llRefreshTopDeleteOrder = null;
    target.cvCompanyInfoMsg = null;
    target.ivShowMoreInfo = null;
    target.rlSeeMoreInfo = null;
    target.llHiddenInfo = null;
    target.tvStartAddrInfo = null;
    target.tvArrivalAddrInfo = null;
    target.tvGoodsWeightVolume = null;
    target.tvGoodsName = null;
    target.tvFreight = null;
    target.tvTimeRange = null;
    target.tvNeedDoorToDoorDelivery = null;
    target.tvNeedDeliveryToHome = null;
    target.tvMarkText = null;
    target.tvConsigneeName = null;
    target.tvConsigneeTel = null;
    target.tvShipperName = null;
    target.tvShipperTel = null;

    // Each listener captured the activity, so setting it to null breaks the path from these views
    // back to the activity; the stored reference is then dropped as well.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
  }
}
