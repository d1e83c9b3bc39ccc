/*
 * Shows a paged, pull-to-refresh list of cargo entries filtered by origin and destination region,
 * and lets a logged-in user open an entry's detail or call its shipper. Every load goes through
 * initData, which sends the six region strings and the page field. Page 1 replaces the adapter's
 * rows and later pages append them, so refresh, load-more and both city pickers set page before
 * calling it. The user info kept in the Suns configuration map supplies the own-order flag and the
 * key of a per-phone call counter stored in SPUtils. Two main-thread EventBus subscribers redraw
 * or trim the list when messages with codes 21 or 52 arrive.
 */
package com.belberel.specialline.controller.fragments.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.GoodsListAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.good_list_call_records.GoodsListCallRecordsActivity;
import com.belberel.specialline.controller.activity.supply_goods_detail.SupplyGoodsDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.FindCargoMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.dialogs.SelectCityTopDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListFragment extends SunsFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_select_origin)
    TextView tvSelectOrigin;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.tv_call_records)
    TextView tvCallRecords;
    @BindView(R.id.ll_prov_city_country_choose)
    LinearLayout llProvCityCountryChoose;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Each popup is built on the first tap of its picker and then reused, so later taps open or
     * close the same popup.
     */
    private BasePopupView selectStartCityTopPop;
    private BasePopupView selectArrivedCityTopPop;

    private GoodsListAdapter goodsListAdapter;
    /**
     * Holds the last parsed response; onSuccess reads this page's list and the max total from it.
     */
    private FindCargoMsg msg;
    /**
     * The region filters sent with every request stay empty strings until a picker confirms a
     * choice, and they persist across refreshes and pages.
     */
    private String mStartProvince = "";
    private String mStartCity = "";
    private String mStartCountry = "";
    private String mArrivedProvince = "";
    private String mArrivedCity = "";
    private String mArrivedCountry = "";
    /**
     * 1-based index of the page to request next. Load-more raises it before loading, and onFail
     * lowers it again when that load fails.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The views must be set up before the first load, because initData's callbacks use the
        // adapter and the refresh layout. Only this first load and the picker reloads show the
        // loading dialog; refresh and load-more pass false because they have their own indicators.
        initView();
        initData(true);
    }

    private void initView() {
        toolbarTitle.setText("货物列表");
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        goodsListAdapter = new GoodsListAdapter(R.layout.item_goods_list);
        goodsListAdapter.bindToRecyclerView(rv);
        // The empty layout appears whenever the adapter holds no rows, for example after a page-1
        // load that returns an empty list.
        goodsListAdapter.setEmptyView(R.layout.empty_nomal, rv);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row handler ignores rapid repeat taps and stops when
                // AppUtil.showLoginDialog returns true, so only a logged-in user reaches the
                // detail screen or the call flow.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                if (AppUtil.showLoginDialog(getContext())) {
                    return;
                }
                // The row counts as the user's own order when the stored user's tel equals that
                // row's shipper_tel. The cast expects USER_INFO to hold a UserInfoBean.
                boolean isPersonalOrder = ((UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name())).getTel()
                        .equals(goodsListAdapter.getItem(position).getShipper_tel());
                // The adapter position at tap time goes along with the cargo number, the place
                // names and the own-order flag.
                startActivity(new Intent(getContext(), SupplyGoodsDetailActivity.class)
                        .putExtra("position", position)
                        .putExtra("cargoNum", goodsListAdapter.getItem(position).getCargo_num())
                        .putExtra("isPersonalOrder", isPersonalOrder)
                        .putExtra("caseCounty", goodsListAdapter.getItem(position).getCase_county_name())
                        .putExtra("caseCity", goodsListAdapter.getItem(position).getCase_city_name())
                        .putExtra("aimCounty", goodsListAdapter.getItem(position).getAim_county_name())
                        .putExtra("aimCity", goodsListAdapter.getItem(position).getAim_city_name())
                );
            }
        });
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                if (AppUtil.showLoginDialog(getContext())) {
                    return;
                }
                // Child clicks are taps on a view inside a row; they lead to the call confirmation
                // for that row.
                checkStateToCall(position);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so onSuccess replaces the rows instead of
                // appending them.
                page = 1;
                initData(false);
            }
        });
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the following page. For example, with pages 1 and 2 shown it
                // sends p=3, and onSuccess appends the result.
                page++;
                initData(false);
            }
        }, rv);
    }

    private void initData(boolean isShowDialog) {
        // Every filter is sent on each request, empty ones included, so an unset origin or
        // destination reaches the server as an empty value.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("case_prov_name", mStartProvince);
        params.put("case_city_name", mStartCity);
        params.put("case_county_name", mStartCountry);
        params.put("aim_prov_name", mArrivedProvince);
        params.put("aim_city_name", mArrivedCity);
        params.put("aim_county_name", mArrivedCountry);
        params.put("p", page);
        // AutoDispose disposes the request at the lifecycle event that matches the current state,
        // so a late response does not reach these callbacks.
        Api.findCargoListApi(params).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isShowDialog) {

                    @Override
                    public void onSuccess(String s) {
                        // The response is a BasicMsg wrapper; its msg carries the cargo list and
                        // the total as max.
                        msg = JSON.parseObject(s, new TypeReference<BasicMsg<FindCargoMsg>>() {
                        }).getMsg();
                        // The current page value, not the request, decides between replace and
                        // append, so page must still hold the requested number when the response
                        // arrives.
                        if (page == 1) {
                            goodsListAdapter.setNewData(msg.getList());
                            // finishRefresh(1000) ends the pull indicator after a one-second
                            // delay. It also runs after the first load, when no pull is active.
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            goodsListAdapter.addData(msg.getList());
                            goodsListAdapter.loadMoreComplete();
                        }
                        // Paging stops once the loaded row count reaches max, or at a page with no
                        // rows (after a row was removed here). For example, with max "45",
                        // load-more ends when the 45th row arrives. Max comes as a string, so a
                        // non-numeric value throws NumberFormatException here.
                        if (goodsListAdapter.getData().size() >= Integer.valueOf(msg.getMax()) || msg.getList().isEmpty()) {
                            goodsListAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {
                        // The refresh indicator is ended for a failed page-1 load as well.
                        smartRefreshLayout.finishRefresh(1000);
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            goodsListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void checkStateToCall(int position) {
        // Reads the count of earlier calls stored under the user's phone number, defaulting to 0.
        UserInfoMsg.UserInfoBean userInfoBean = (UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name());
        int historyTelCount = SPUtils.getInstance().getInt(userInfoBean.getTel(), 0);

        // The flow stops here when AppUtil.showNeedValidationDialog returns true, before the call
        // popup appears.
        if (AppUtil.showNeedValidationDialog(getContext())) {
            return;
        }
        // The confirm popup is capped at 70% of the screen width, for example 756 px on a 1080 px
        // screen, and uses the custom call-phone layout.
        new XPopup.Builder(getContext())
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7d))
                .asConfirm("", "联系电话: " + goodsListAdapter.getItem(position).getShipper_tel(),
                        "稍后", "呼叫",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The browse record for this cargo is sent first. The number is
                                // dialled and the counter raised only after that request succeeds,
                                // so a failed request leaves both unchanged.
                                Api.goodsListbrowsedDoAddApi(goodsListAdapter.getItem(position).getCargo_num())
                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GoodsListFragment.this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {

                                            @Override
                                            public void onSuccess(String s) {
                                                // historyTelCount was read when the popup opened, so
                                                // the stored value becomes that count plus one, for
                                                // example 3 becomes 4.
                                                SPUtils.getInstance().put(userInfoBean.getTel(), historyTelCount + 1);
                                                // PhoneUtils.dial opens the dialer with the number
                                                // filled in; it does not place the call by itself.
                                                PhoneUtils.dial(goodsListAdapter.getItem(position).getShipper_tel());

                                            }

                                            @Override
                                            public void onFail(boolean isNetError, Object error) {

                                            }
                                        });

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Cancelling only dismisses any Snackbar on screen; no request is
                                // made.
                                SnackbarUtils.dismiss();
                            }
                        }, false)
                .bindLayout(R.layout.find_special_call_phone_dialog)
                .show();
    }

    @OnClick(R.id.tv_select_origin)
    void selectOrigin(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (selectStartCityTopPop == null) {
            // The flag string passed to SelectCityTopDialog differs between the origin and
            // destination pickers.
            SelectCityTopDialog selectCityTopDialog = new SelectCityTopDialog(getContext(), "flag_find_cargo_start_city");
            selectCityTopDialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String county, String name) {
                    tvSelectOrigin.setText(name);
                    // A confirmed choice replaces all three origin parts, resets to page 1,
                    // reloads with the dialog shown and then closes the picker.
                    mStartProvince = province;
                    mStartCity = city;
                    mStartCountry = county;
                    page = 1;
                    initData(true);
                    // selectStartCityTopPop is assigned before the popup can first be shown, so it
                    // is already set when this listener runs.
                    selectStartCityTopPop.dismiss();
                }
            });
            selectStartCityTopPop = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .atView(tvSelectOrigin).asCustom(selectCityTopDialog);
        }
        if (selectStartCityTopPop.isShow()) {
            selectStartCityTopPop.dismiss();
        } else {
            selectStartCityTopPop.show();
        }
    }

    @OnClick(R.id.tv_select_destination)
    void selectDestination(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (selectArrivedCityTopPop == null) {
            SelectCityTopDialog selectArrivedCityTopDialog = new SelectCityTopDialog(getContext(), "flag_find_cargo_arrived_city");
            selectArrivedCityTopDialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String county, String name) {
                    tvSelectDestination.setText(name);
                    // Follows the same flow as the origin picker, applied to the destination
                    // filter.
                    mArrivedProvince = province;
                    mArrivedCity = city;
                    mArrivedCountry = county;
                    page = 1;
                    initData(true);
                    selectArrivedCityTopPop.dismiss();
                }
            });
            selectArrivedCityTopPop = new XPopup.Builder(getContext())
                    .atView(tvSelectOrigin)
                    .dismissOnBackPressed(true)
                    .asCustom(selectArrivedCityTopDialog);
        }
        if (selectArrivedCityTopPop.isShow()) {
            selectArrivedCityTopPop.dismiss();
        } else {
            selectArrivedCityTopPop.show();
        }
    }

    @OnClick(R.id.tv_call_records)
    void clickToCallRecords(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (AppUtil.showLoginDialog(getContext())) {
            return;
        }
        // Opening the call records also requires a login, like the row actions.
        startActivity(new Intent(getContext(), GoodsListCallRecordsActivity.class));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers this fragment with EventBus, so the two @Subscribe methods
        // below receive EventMessages.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage eventMessage) {
        // Every EventMessage reaches both subscribers, and each acts only on its own code. Code 21
        // redraws the current rows without reloading, and its sticky copy is removed so it is not
        // delivered again.
        if (eventMessage.getCode() == 21) {
            goodsListAdapter.notifyDataSetChanged();
            EventBusUtils.removeSticky(eventMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delGoodListPosition(EventMessage eventMessage) {
        if (eventMessage.getCode() == 52) {
            // Event code 52 carries the row position as an Integer (-1 when the detail was not
            // opened from this list), and only that row is removed from the list.
            int position = (int) eventMessage.getData();
            if (position >= 0) goodsListAdapter.remove(position);
            // The sticky event is removed whatever position it carried, including -1.
            EventBusUtils.removeSticky(eventMessage);
        }
    }
}
