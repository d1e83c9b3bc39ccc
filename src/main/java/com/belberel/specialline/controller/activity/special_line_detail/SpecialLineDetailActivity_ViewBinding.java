/*
 * Binds a SpecialLineDetailActivity to its layout. The constructor finds each required view by
 * resource id, casts it to the field's declared type and stores it on the activity. It also wires
 * click listeners on three views to the activity's share, gotoCompany and tvContactPeopleList
 * methods. unbind undoes all of this by nulling every bound field and detaching those three
 * listeners. It may run only once per binding, because a second call throws. Each lookup passes a
 * description naming the field, and for click views the method too, which ButterKnife's Utils uses
 * in its failure message when a view is missing or of the wrong type.
 */
package com.belberel.specialline.controller.activity.special_line_detail;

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
 * Holds the activity only between construction and unbind, and a null target is the marker that
 * the bindings were already cleared.
 */
public class SpecialLineDetailActivity_ViewBinding implements Unbinder {
  private SpecialLineDetailActivity target;

  /**
   * Keeps the tv_share view after binding so unbind can remove the click listener set on it, which
   * otherwise would keep a reference to the activity.
   */
  private View view7f090406;

  /**
   * Keeps the cl_company view for the same reason, so its gotoCompany listener can be detached in
   * unbind.
   */
  private View view7f090096;

  /**
   * Keeps the tv_contact_people_list view so its listener can be detached in unbind.
   */
  private View view7f090380;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's content view must
   * therefore already be set, or the first required lookup fails.
   */
  @UiThread
  public SpecialLineDetailActivity_ViewBinding(SpecialLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first and then binds views in a fixed order. If any id is absent from
   * source, the lookup throws midway, and the fields bound before it stay set on the activity.
   */
  @UiThread
  public SpecialLineDetailActivity_ViewBinding(final SpecialLineDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the three views that need both a field and a click listener, since those are
    // fetched and cast in two separate steps.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvPlaceOfDeparture = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure, "field 'tvPlaceOfDeparture'", TextView.class);
    target.tvPlaceOfDepartureDistrict = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure_district, "field 'tvPlaceOfDepartureDistrict'", TextView.class);
    target.tvSwitchWay = Utils.findRequiredViewAsType(source, R.id.tv_switch_way, "field 'tvSwitchWay'", TextView.class);
    target.tvArrivalPlace = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place, "field 'tvArrivalPlace'", TextView.class);
    target.tvArrivalDistrict = Utils.findRequiredViewAsType(source, R.id.tv_arrival_district, "field 'tvArrivalDistrict'", TextView.class);
    target.tvWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_weight_price, "field 'tvWeightPrice'", TextView.class);
    target.tvTransferCity = Utils.findRequiredViewAsType(source, R.id.tv_transfer_city, "field 'tvTransferCity'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCompanyHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_company_head_image, "field 'ivCompanyHeadImage'", ImageView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvVolumePrice = Utils.findRequiredViewAsType(source, R.id.tv_volume_price, "field 'tvVolumePrice'", TextView.class);
    target.rvStartBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.rv_start_branch_contact_person, "field 'rvStartBranchContactPerson'", RecyclerView.class);
    target.rvArrivalBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.rv_arrival_branch_contact_person, "field 'rvArrivalBranchContactPerson'", RecyclerView.class);
    target.llTransitCity = Utils.findRequiredViewAsType(source, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.llIsReturn = Utils.findRequiredViewAsType(source, R.id.ll_is_return, "field 'llIsReturn'", LinearLayout.class);
    target.tvIsReturn = Utils.findRequiredViewAsType(source, R.id.tv_is_return, "field 'tvIsReturn'", TextView.class);
    // The view is fetched uncast so the same View object can be kept in view7f090406 for unbind.
    // It is then cast for the tvShare field.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f090406 = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier click is still
    // being handled, so a quick double tap calls share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target. It keeps calling into
        // the activity until unbind removes it.
        target.share(p0);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    // Bound the same way as tv_share, keeping the view in view7f090096 and routing taps on the
    // company block to gotoCompany.
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'clCompany' and method 'gotoCompany'");
    target.clCompany = Utils.castView(view, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCompany(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.tvGotoDelivery = Utils.findRequiredViewAsType(source, R.id.tv_goto_delivery, "field 'tvGotoDelivery'", TextView.class);
    // The field and the click method share the name tvContactPeopleList, and the view is kept in
    // view7f090380 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_contact_people_list, "field 'tvContactPeopleList' and method 'tvContactPeopleList'");
    target.tvContactPeopleList = Utils.castView(view, R.id.tv_contact_people_list, "field 'tvContactPeopleList'", TextView.class);
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContactPeopleList(p0);
      }
    });
    target.tvBrowsedNum = Utils.findRequiredViewAsType(source, R.id.tv_browsed_num, "field 'tvBrowsedNum'", TextView.class);
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
  }

  /**
   * Clears the activity's view fields and click listeners so neither the activity nor the views
   * keep each other alive once the screen is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialLineDetailActivity target = this.target;
    // Reading and nulling target before any other work makes a repeated unbind fail fast instead
    // of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvPlaceOfDeparture = null;
    target.tvPlaceOfDepartureDistrict = null;
    target.tvSwitchWay = null;
    target.tvArrivalPlace = null;
    target.tvArrivalDistrict = null;
    target.tvWeightPrice = null;
    target.tvTransferCity = null;
    target.tvCompanyName = null;
    target.ivCompanyHeadImage = null;
    target.textView12 = null;
    target.tvRemarks = null;
    target.tvVolumePrice = null;
    target.rvStartBranchContactPerson = null;
    target.rvArrivalBranchContactPerson = null;
    target.llTransitCity = null;
    target.tvCertification = null;
    target.imageView = null;
    target.textView5 = null;
    target.textView6 = null;
    target.llIsReturn = null;
    target.tvIsReturn = null;
    target.tvShare = null;
    target.textView8 = null;
    target.textView10 = null;
    target.textView13 = null;
    target.textView19 = null;
    target.textView14 = null;
    target.textView15 = null;
    target.textView16 = null;
    target.textView20 = null;
    target.imageView2 = null;
    target.clCompany = null;
    target.imageView3 = null;
    target.textView17 = null;
    target.imageView4 = null;
    target.textView18 = null;
    target.tvGotoDelivery = null;
    target.tvContactPeopleList = null;
    target.tvBrowsedNum = null;
    target.tagMarks = null;

    // Listeners are removed after the fields are nulled. The saved view references let this happen
    // even though the activity fields are already empty.
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
  }
}
