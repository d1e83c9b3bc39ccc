/*
 * Wires the edit-line screen's views into an EditLineActivity: the constructor looks up each
 * layout id under a root view, stores the cast view in the activity's field, and for clickable
 * views installs a click listener that forwards to one of the activity's handler methods.
 * Clickable views are also kept in private fields here, because unbind() first nulls the
 * activity's fields and then needs these copies to detach the listeners. Build the binding before
 * the activity reads any bound field, and call unbind() once. A second call throws.
 */
package com.belberel.specialline.controller.activity.edit_line;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

import me.next.tagview.TagCloudView;

public class EditLineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; set in the constructor and set to null by unbind(), so null means
   * the bindings are already cleared.
   */
  private EditLineActivity target;

  /**
   * Each view field here is a private copy of a clickable view, kept only so unbind() can remove
   * its listener after the activity's own field is nulled.
   */
  private View viewTvOrigin;

  private View viewTvDestination;

  private View viewLlStartChooseTpon;

  private View viewLlArrivedChooseTpon;

  private View viewLlTransitCity;

  private View viewClNote;

  private View viewBtnSubmit;

  private View viewTagCloudView;

  private View viewTvNoreturn;

  private View viewTvReturn;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  @UiThread
  public EditLineActivity_ViewBinding(EditLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the quoted field or method if the id is absent or
   * the view has the wrong type, so the layout must contain every id below.
   */
  @UiThread
  public EditLineActivity_ViewBinding(final EditLineActivity target, View source) {
    this.target = target;

    View view;
    // tv_origin and tv_destination both call selectCity, so that handler must tell origin from
    // destination by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin' and method 'selectCity'");
    target.tvOrigin = Utils.castView(view, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    viewTvOrigin = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'tvDestination' and method 'selectCity'");
    target.tvDestination = Utils.castView(view, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    viewTvDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    target.tvStartBranch = Utils.findRequiredViewAsType(source, R.id.tv_start_branch, "field 'tvStartBranch'", TextView.class);
    // The start and arrival rows both call chooseTpon, so as with selectCity the clicked view is
    // the only way to tell which row was tapped.
    view = Utils.findRequiredView(source, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon' and method 'chooseTpon'");
    target.llStartChooseTpon = Utils.castView(view, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon'", LinearLayout.class);
    viewLlStartChooseTpon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTpon(p0);
      }
    });
    target.tvArrivedBranch = Utils.findRequiredViewAsType(source, R.id.tv_arrived_branch, "field 'tvArrivedBranch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon' and method 'chooseTpon'");
    target.llArrivedChooseTpon = Utils.castView(view, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon'", LinearLayout.class);
    viewLlArrivedChooseTpon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTpon(p0);
      }
    });
    target.tvTransitCity = Utils.findRequiredViewAsType(source, R.id.tv_transit_city, "field 'tvTransitCity'", TextView.class);
    // Row listeners are attached to the layout container, so a tap anywhere in the row, including
    // on its child TextView tv_transit_city, triggers selectTransitCity.
    view = Utils.findRequiredView(source, R.id.ll_transit_city, "field 'llTransitCity' and method 'selectTransitCity'");
    target.llTransitCity = Utils.castView(view, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    viewLlTransitCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTransitCity(p0);
      }
    });
    // These views are only read or updated by the activity and get no listener, so no private copy
    // is kept and unbind() only nulls them.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvPriceOfTon = Utils.findRequiredViewAsType(source, R.id.tv_price_of_ton, "field 'tvPriceOfTon'", TextView.class);
    target.tvPriceOfCube = Utils.findRequiredViewAsType(source, R.id.tv_price_of_cube, "field 'tvPriceOfCube'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The whole note container opens the label chooser, not just the tv_note text inside it.
    view = Utils.findRequiredView(source, R.id.cl_note, "field 'clNote' and method 'showLineLabels'");
    target.clNote = Utils.castView(view, R.id.cl_note, "field 'clNote'", ConstraintLayout.class);
    viewClNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLineLabels(p0);
      }
    });
    // The submit button is the only binding here that routes to releaseLine.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'releaseLine'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseLine(p0);
      }
    });
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The tag cloud routes to selectTransitCity like ll_transit_city, so that handler may get
    // either view as its argument.
    view = Utils.findRequiredView(source, R.id.tag_cloud_view, "field 'tagCloudView' and method 'selectTransitCity'");
    target.tagCloudView = Utils.castView(view, R.id.tag_cloud_view, "field 'tagCloudView'", TagCloudView.class);
    viewTagCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTransitCity(p0);
      }
    });
    // tv_noreturn and tv_return each get their own handler, noReturn and isReturn, so the two
    // return choices are handled separately.
    view = Utils.findRequiredView(source, R.id.tv_noreturn, "field 'tvNoreturn' and method 'noReturn'");
    target.tvNoreturn = Utils.castView(view, R.id.tv_noreturn, "field 'tvNoreturn'", TextView.class);
    viewTvNoreturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noReturn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'isReturn'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReturn(p0);
      }
    });
    // These are bound as plain View with no cast, so any view type in the layout is accepted for
    // these ids.
    target.viewNoreturn = Utils.findRequiredView(source, R.id.view_noreturn, "field 'viewNoreturn'");
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
    target.ivLineFlag = Utils.findRequiredViewAsType(source, R.id.iv_line_flag, "field 'ivLineFlag'", ImageView.class);
  }

  /**
   * Takes the target, then clears this.target before touching any views, so a repeated call
   * reaches the null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected along with the window, and
    // any later use of these fields in the activity fails with a NullPointerException.
    target.tvOrigin = null;
    target.tvDestination = null;
    target.tvStartBranch = null;
    target.llStartChooseTpon = null;
    target.tvArrivedBranch = null;
    target.llArrivedChooseTpon = null;
    target.tvTransitCity = null;
    target.llTransitCity = null;
    target.textView2 = null;
    target.tvPriceOfTon = null;
    target.tvPriceOfCube = null;
    target.textview = null;
    target.tvNote = null;
    target.clNote = null;
    target.btnSubmit = null;
    target.tagMarks = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tagCloudView = null;
    target.tvNoreturn = null;
    target.tvReturn = null;
    target.viewNoreturn = null;
    target.viewReturn = null;
    target.ivLineFlag = null;

    // Detaching each listener stops a late click from calling a handler on an activity whose
    // fields are already null. The private copy is cleared afterwards.
    viewTvOrigin.setOnClickListener(null);
    viewTvOrigin = null;
    viewTvDestination.setOnClickListener(null);
    viewTvDestination = null;
    viewLlStartChooseTpon.setOnClickListener(null);
    viewLlStartChooseTpon = null;
    viewLlArrivedChooseTpon.setOnClickListener(null);
    viewLlArrivedChooseTpon = null;
    viewLlTransitCity.setOnClickListener(null);
    viewLlTransitCity = null;
    viewClNote.setOnClickListener(null);
    viewClNote = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTagCloudView.setOnClickListener(null);
    viewTagCloudView = null;
    viewTvNoreturn.setOnClickListener(null);
    viewTvNoreturn = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
  }
}
