/*
 * Connects the release-line fragment's layout to its fields and click handlers through Butter
 * Knife. The constructor looks up each required view in source and stores it in the matching field
 * on target. For clickable views it also attaches a debouncing listener that passes the clicked
 * view to a method of the fragment. Clickable views are kept in private fields here as well, so
 * unbind can detach their listeners later. The constructor runs on the UI thread once the layout
 * exists, and unbind may be called only once, since a second call throws.
 */
package com.belberel.specialline.controller.fragments.release_line;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belberel.specialline.R;

import me.next.tagview.TagCloudView;

public class ReleaseLineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already released.
   */
  private ReleaseLineFragment target;

  /**
   * References to each view that got a click listener, kept only so unbind can remove those
   * listeners. Views bound without a listener need no entry here, because unbind just nulls their
   * fields on the fragment.
   */
  private View tvOriginView;
  private View tvDestinationView;
  private View tvNoreturnView;
  private View tvReturnView;
  private View llStartChooseTponView;
  private View llArrivedChooseTponView;
  private View llTransitCityView;
  private View clNoteView;
  private View btnSubmitView;

  @UiThread
  public ReleaseLineFragment_ViewBinding(final ReleaseLineFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws IllegalStateException quoting the
    // description string. A layout edit that removes or renames a view therefore fails at bind
    // time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin' and method 'selectCity'");
    // castView checks the found view against TextView and throws if the layout declares a
    // different type.
    target.tvOrigin = Utils.castView(view, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    tvOriginView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until its
    // re-enable task runs on the main thread, so a quick double tap reaches selectCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    // Origin and destination share selectCity, and the handler receives the clicked view, so it
    // has to tell the two apart from that argument. Giving them separate handlers means changing
    // both this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'tvDestination' and method 'selectCity'");
    target.tvDestination = Utils.castView(view, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    tvDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    // These views only fill fields on the fragment. They get no listener and need nothing from
    // unbind beyond nulling the field.
    target.etMoney1 = Utils.findRequiredViewAsType(source, R.id.et_money1, "field 'etMoney1'", EditText.class);
    target.etMoney2 = Utils.findRequiredViewAsType(source, R.id.et_money2, "field 'etMoney2'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvStartBranch = Utils.findRequiredViewAsType(source, R.id.tv_start_branch, "field 'tvStartBranch'", TextView.class);
    target.tvArrivedBranch = Utils.findRequiredViewAsType(source, R.id.tv_arrived_branch, "field 'tvArrivedBranch'", TextView.class);
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tag_cloud_view, "field 'tagCloudView'", TagCloudView.class);
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
    target.tvTransitCity = Utils.findRequiredViewAsType(source, R.id.tv_transit_city, "field 'tvTransitCity'", TextView.class);
    // The no-return and return choices have separate handlers, noReturn and isReturn, unlike the
    // paired city and branch pickers.
    view = Utils.findRequiredView(source, R.id.tv_noreturn, "field 'tvNoreturn' and method 'noReturn'");
    target.tvNoreturn = Utils.castView(view, R.id.tv_noreturn, "field 'tvNoreturn'", TextView.class);
    tvNoreturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noReturn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'isReturn'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReturn(p0);
      }
    });
    // viewNoreturn and viewReturn are bound as plain View, so any view type in the layout passes
    // without a cast check.
    target.viewNoreturn = Utils.findRequiredView(source, R.id.view_noreturn, "field 'viewNoreturn'");
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
    target.ivLineFlag = Utils.findRequiredViewAsType(source, R.id.iv_line_flag, "field 'ivLineFlag'", ImageView.class);
    // The start and arrival pickers both route to chooseTpon, which has to distinguish them by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon' and method 'chooseTpon'");
    target.llStartChooseTpon = Utils.castView(view, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon'", LinearLayout.class);
    llStartChooseTponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTpon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon' and method 'chooseTpon'");
    target.llArrivedChooseTpon = Utils.castView(view, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon'", LinearLayout.class);
    llArrivedChooseTponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTpon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transit_city, "field 'llTransitCity' and method 'selectTransitCity'");
    target.llTransitCity = Utils.castView(view, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    llTransitCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTransitCity(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // target.view is the fragment field bound to the id named view. It is separate from the local
    // variable view used to wire listeners.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_note, "field 'clNote' and method 'showLineLabels'");
    target.clNote = Utils.castView(view, R.id.cl_note, "field 'clNote'", ConstraintLayout.class);
    clNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLineLabels(p0);
      }
    });
    // The submit button is bound last, and its click calls releaseLine with the button itself as
    // the argument.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'releaseLine'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseLine(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing anything makes a second
    // unbind fail at once with IllegalStateException, rather than reaching already-nulled listener
    // fields.
    ReleaseLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's references to the old view tree, so a
    // fragment that outlives its view does not keep that tree reachable.
    target.tvOrigin = null;
    target.tvDestination = null;
    target.etMoney1 = null;
    target.etMoney2 = null;
    target.tvNote = null;
    target.tvStartBranch = null;
    target.tvArrivedBranch = null;
    target.tagCloudView = null;
    target.tagMarks = null;
    target.tvTransitCity = null;
    target.tvNoreturn = null;
    target.tvReturn = null;
    target.viewNoreturn = null;
    target.viewReturn = null;
    target.ivLineFlag = null;
    target.llStartChooseTpon = null;
    target.llArrivedChooseTpon = null;
    target.llTransitCity = null;
    target.textView2 = null;
    target.textView3 = null;
    target.view = null;
    target.textView4 = null;
    target.textview = null;
    target.clNote = null;
    target.btnSubmit = null;

    // Each anonymous listener captured target, so removing the listeners breaks the path from
    // still-referenced views back to the fragment. After this, clicks on these views do nothing.
    tvOriginView.setOnClickListener(null);
    tvOriginView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
    tvNoreturnView.setOnClickListener(null);
    tvNoreturnView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    llStartChooseTponView.setOnClickListener(null);
    llStartChooseTponView = null;
    llArrivedChooseTponView.setOnClickListener(null);
    llArrivedChooseTponView = null;
    llTransitCityView.setOnClickListener(null);
    llTransitCityView = null;
    clNoteView.setOnClickListener(null);
    clNoteView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
