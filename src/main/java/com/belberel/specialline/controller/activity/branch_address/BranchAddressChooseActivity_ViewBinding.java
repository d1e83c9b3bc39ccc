/*
 * Binds the activity's view fields by id from a root view and routes clicks on the location label
 * and the confirm button to selectCity. Each view is looked up as a required view, and a missing
 * id or a wrong type fails while the bindings are built. unbind clears every field and detaches
 * both click listeners, and it can run only once per binding.
 */
package com.belberel.specialline.controller.activity.branch_address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;

public class BranchAddressChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BranchAddressChooseActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View localAddressView;
  private View ensureCommitBtnView;

  @UiThread
  public BranchAddressChooseActivity_ViewBinding(BranchAddressChooseActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchAddressChooseActivity_ViewBinding(final BranchAddressChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.mvBranchAddressChoose = Utils.findRequiredViewAsType(source, R.id.mv_branch_address_choose, "field 'mvBranchAddressChoose'", MapView.class);
    target.rvBranchAddressChoose = Utils.findRequiredViewAsType(source, R.id.rv_branch_address_choose, "field 'rvBranchAddressChoose'", RecyclerView.class);
    // Looked up as a plain View first because it serves as both the bound field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_local_address, "field 'tvLocalAddress' and method 'selectCity'");
    target.tvLocalAddress = Utils.castView(view, R.id.tv_local_address, "field 'tvLocalAddress'", TextView.class);
    localAddressView = view;
    // A DebouncingOnClickListener forwards the click to selectCity, which also runs its own
    // repeat-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    target.etSearchCityPoi = Utils.findRequiredViewAsType(source, R.id.et_search_city_poi, "field 'etSearchCityPoi'", EditText.class);
    target.llMapAndPoiList = Utils.findRequiredViewAsType(source, R.id.ll_map_and_poi_list, "field 'llMapAndPoiList'", LinearLayout.class);
    target.llSearchPlace = Utils.findRequiredViewAsType(source, R.id.ll_search_place, "field 'llSearchPlace'", LinearLayout.class);
    target.rvSearchByInputText = Utils.findRequiredViewAsType(source, R.id.rv_search_by_input_text, "field 'rvSearchByInputText'", RecyclerView.class);
    // The confirm button is bound the same way as the location label, and its click goes to the
    // same method.
    view = Utils.findRequiredView(source, R.id.tv_ensure_commit_btn, "field 'tvEnsureCommitBtn' and method 'selectCity'");
    target.tvEnsureCommitBtn = Utils.castView(view, R.id.tv_ensure_commit_btn, "field 'tvEnsureCommitBtn'", TextView.class);
    ensureCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchAddressChooseActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mvBranchAddressChoose = null;
    target.rvBranchAddressChoose = null;
    target.tvLocalAddress = null;
    target.etSearchCityPoi = null;
    target.llMapAndPoiList = null;
    target.llSearchPlace = null;
    target.rvSearchByInputText = null;
    target.tvEnsureCommitBtn = null;

    // Removing the listeners drops their references to the target activity.
    localAddressView.setOnClickListener(null);
    localAddressView = null;
    ensureCommitBtnView.setOnClickListener(null);
    ensureCommitBtnView = null;
  }
}
