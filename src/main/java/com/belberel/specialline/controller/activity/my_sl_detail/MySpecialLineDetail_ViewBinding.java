/*
 * Fills 42 view fields of MySpecialLineDetail from its layout in one fixed sequence, and gives the
 * clickable ones debounced listeners that pass the tapped view on to the activity's handler. The
 * one-argument constructor only supplies the decor view; the two-argument one does all the work.
 * unbind() reverses the process in two passes: it nulls the same 42 fields, then releases each
 * saved listener view. The saved views and the target field are the only state shared between
 * construction and unbind().
 */
package com.belberel.specialline.controller.activity.my_sl_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

import me.next.tagview.TagCloudView;

/**
 * Binds the views of MySpecialLineDetail's layout to its fields and wires its four click
 * handlers (company card, refresh, delete, share). unbind() undoes both, and it can run only once.
 */
public class MySpecialLineDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The listeners do not read this field; they capture
   * the constructor parameter instead.
   */
  private MySpecialLineDetail target;

  /**
   * Holds the tv_delete view so unbind() can remove its click listener.
   */
  private View tvDeleteView;

  /**
   * Holds the tv_refresh view so unbind() can remove its click listener.
   */
  private View tvRefreshView;

  /**
   * Holds the tv_share view so unbind() can remove its click listener.
   */
  private View tvShareView;

  /**
   * Holds the cl_company view so unbind() can remove its click listener.
   */
  private View clCompanyView;

  @UiThread
  public MySpecialLineDetail_ViewBinding(MySpecialLineDetail target) {
    // Looks up views under the window's decor view. The layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the binding against whatever root view it is given, so source must contain every id
   * looked up below, not only the window's decor view.
   */
  @UiThread
  public MySpecialLineDetail_ViewBinding(final MySpecialLineDetail target, View source) {
    this.target = target;

    // Reused for each clickable view. Each of these views is needed both as a typed field and as
    // the host of a listener.
    View view;
    // Every lookup here is required. A missing id, or a view of another type, throws an exception
    // whose message carries the quoted field description.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The order of these lookups has no effect on the result. It only decides which missing id is
    // reported, because the first failing lookup throws and stops the rest.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvPlaceOfDeparture = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure, "field 'tvPlaceOfDeparture'", TextView.class);
    target.tvPlaceOfDepartureDistrict = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure_district, "field 'tvPlaceOfDepartureDistrict'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.ivCompanyHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_company_head_image, "field 'ivCompanyHeadImage'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.tvWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_weight_price, "field 'tvWeightPrice'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.tvVolumePrice = Utils.findRequiredViewAsType(source, R.id.tv_volume_price, "field 'tvVolumePrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.tvSwitchWay = Utils.findRequiredViewAsType(source, R.id.tv_switch_way, "field 'tvSwitchWay'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvArrivalDistrict = Utils.findRequiredViewAsType(source, R.id.tv_arrival_district, "field 'tvArrivalDistrict'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tvArrivalPlace = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place, "field 'tvArrivalPlace'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvTransferCity = Utils.findRequiredViewAsType(source, R.id.tv_transfer_city, "field 'tvTransferCity'", TextView.class);
    target.llTransitCity = Utils.findRequiredViewAsType(source, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.rvStartBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.rv_start_branch_contact_person, "field 'rvStartBranchContactPerson'", RecyclerView.class);
    target.rvArrivalBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.rv_arrival_branch_contact_person, "field 'rvArrivalBranchContactPerson'", RecyclerView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    // Uses findRequiredView rather than findRequiredViewAsType because the untyped view is also
    // kept in tvDeleteView for the listener; castView then applies the TextView check to that same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing base class receives the click and hands it to doClick; taps that follow too
    // quickly may be dropped there before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not this.target. The call therefore still
        // reaches the activity after unbind() nulls the field, until the listener itself is
        // removed further down.
        target.delete(p0);
      }
    });
    target.tvBrowsedNum = Utils.findRequiredViewAsType(source, R.id.tv_browsed_num, "field 'tvBrowsedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'refresh'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh(p0);
      }
    });
    // Taps on tv_share reach share with the tapped view as the argument, in the same way as delete
    // and refresh.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    // The view is cast to ConstraintLayout, so the cl_company id must belong to a ConstraintLayout
    // or castView throws. Its taps go to gotoCompany.
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'clCompany' and method 'gotoCompany'");
    target.clCompany = Utils.castView(view, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    clCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCompany(p0);
      }
    });
    // Only the TagCloudView itself is bound; no tags are set here.
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
    target.tvIsReturn = Utils.findRequiredViewAsType(source, R.id.tv_is_return, "field 'tvIsReturn'", TextView.class);
    target.llIsReturn = Utils.findRequiredViewAsType(source, R.id.ll_is_return, "field 'llIsReturn'", LinearLayout.class);
  }

  /**
   * Relies on the constructor having completed, since it dereferences every saved listener view
   * without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySpecialLineDetail target = this.target;
    // A second unbind throws, since the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched. If a later step throws, a second call is still rejected
    // instead of repeating the work.
    this.target = null;

    // After this, the activity's fields read null, so any code in the activity that runs after
    // unbind() must not use them without a check.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvRemarks = null;
    target.tvPlaceOfDeparture = null;
    target.tvPlaceOfDepartureDistrict = null;
    target.textView10 = null;
    target.imageView3 = null;
    target.ivCompanyHeadImage = null;
    target.tvCompanyName = null;
    target.textView12 = null;
    target.tvWeightPrice = null;
    target.textView13 = null;
    target.tvVolumePrice = null;
    target.imageView = null;
    target.imageView2 = null;
    target.imageView4 = null;
    target.textView14 = null;
    target.textView15 = null;
    target.tvSwitchWay = null;
    target.textView16 = null;
    target.textView17 = null;
    target.textView18 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.tvArrivalDistrict = null;
    target.textView8 = null;
    target.tvArrivalPlace = null;
    target.textView19 = null;
    target.tvTransferCity = null;
    target.llTransitCity = null;
    target.rvStartBranchContactPerson = null;
    target.rvArrivalBranchContactPerson = null;
    target.textView20 = null;
    target.tvDelete = null;
    target.tvBrowsedNum = null;
    target.tvRefresh = null;
    target.tvShare = null;
    target.clCompany = null;
    target.tagMarks = null;
    target.tvIsReturn = null;
    target.llIsReturn = null;

    // Listeners are detached so the views no longer hold the activity.
    tvDeleteView.setOnClickListener(null);
    // The reference is dropped only after its listener is removed; clearing it first would lose
    // the only handle to that view.
    tvDeleteView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    clCompanyView.setOnClickListener(null);
    clCompanyView = null;
  }
}
