/*
 * Shows the user's delivery history as a paged, pull-to-refresh list filtered by origin and
 * destination region. Every load goes through initData, which sends the six region filters and the
 * current page to Api.getCargoListOfSelfApi. In the response, page 1 replaces the list and ends
 * the refresh, and later pages are appended. Pull-to-refresh and a confirmed region choice reset
 * page to 1, load-more increments it, and a failed load-more steps it back. Tapping an item's
 * tv_again posts that item as a sticky event and opens DeliveringActivity, while an event with
 * code 37 triggers a load only while the list is empty.
 */
package com.belberel.specialline.controller.fragments.fast_delivery.child;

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
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.DeliveryHistoryAdapter;
import com.belberel.specialline.controller.activity.delivery.DeliveringActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.MyDeliveringMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.belberel.specialline.view.dialogs.SelectCityTopDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快速发货 发货历史
 */
public class DeliveryHistoryFragment extends SunsFragment {

    /**
     * Assigned by DeliveryHistoryFragment_ViewBinding from the inflated layout, which also routes
     * this view's clicks to selectOrigin.
     */
    @BindView(R.id.tv_select_origin)
    TextView tvSelectOrigin;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.ll_prov_city_country_choose)
    LinearLayout llProvCityCountryChoose;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Built on the first tap and reused afterward; each confirm callback dismisses its popup
     * through this field, which is assigned before the popup is first shown.
     */
    private BasePopupView selectStartCityTopPop;
    private BasePopupView selectArrivedCityTopPop;


    private DeliveryHistoryAdapter adapter;
    /**
     * The 1-based page sent as "p"; onSuccess reads it to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Region filters sent with every request; each stays empty until a region is confirmed, and
     * each triple is set only together by its popup's confirm callback.
     */
    private String mStartProvince = "";
    private String mStartCity = "";
    private String mStartCountry = "";
    private String mArrivedProvince = "";
    private String mArrivedCity = "";
    private String mArrivedCountry = "";


    @Override
    public Object setLayout() {
        return R.layout.fragment_delivery_history;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // No request is sent here; the first load comes from a code-37 event, a pull-to-refresh or
        // a confirmed region.
        initView();
    }

    private void initView() {

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        adapter = new DeliveryHistoryAdapter(R.layout.item_delivery_history);
        // Shown by the adapter whenever its data is empty, including after a page-1 response with
        // no items.
        adapter.setEmptyView(R.layout.empty_nomal,rv);
        adapter.bindToRecyclerView(rv);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes onSuccess take the replace branch and call
                // finishRefresh.
                page = 1;
                initData(false);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_again) {
                    // Sticky so DeliveringActivity can still receive the item after it starts. The
                    // outer adapter field is named explicitly because the callback's parameter
                    // shadows it.
                    EventBusUtils.postSticky(new EventMessage<>(49, DeliveryHistoryFragment.this.adapter.getItem(position)));
                    startActivity(new Intent(getContext(), DeliveringActivity.class));
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onFail decrements it again if this page fails.
                page++;
                initData(false);
            }
        }, rv);
    }

    private void initData(boolean isShowLoading) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("case_prov_name", mStartProvince);
        params.put("case_city_name", mStartCity);
        params.put("case_county_name", mStartCountry);
        params.put("aim_prov_name", mArrivedProvince);
        params.put("aim_city_name", mArrivedCity);
        params.put("aim_county_name", mArrivedCountry);
        params.put("p", page);
        // Disposed at ON_DESTROY, so a response arriving after the fragment is destroyed does not
        // reach the views.
        Api.getCargoListOfSelfApi(params)
                .as(AutoDispose.<String>autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {
                        // The body is a BasicMsg envelope, and only its msg payload, holding the
                        // list and the total, is used.
                        MyDeliveringMsg msg = JSON.parseObject(s, new TypeReference<BasicMsg<MyDeliveringMsg>>() {
                        }).getMsg();
                        if (page == 1) {
                            adapter.setNewData(msg.getList());
                            // The argument is a delay in milliseconds before the refresh header
                            // closes.
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            adapter.addData(msg.getList());
                            adapter.loadMoreComplete();
                        }
                        // max is parsed as an integer total. Load-more stops once the loaded
                        // count reaches it.
                        if (adapter.getData().size() >= Integer.valueOf(msg.getMax())) {
                            // For example, with max "25" and 25 items loaded, 25 >= 25, so the
                            // footer switches to its no-more state and load-more stops firing.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {
                        // Called on every failure so a pull-to-refresh header never stays open;
                        // for a failed page 1 the current list is kept.
                        smartRefreshLayout.finishRefresh();
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_select_origin)
    void selectOrigin(View view) {
        // Repeated taps within the debounce window are ignored.
        if (AntiShakeUtils.isInvalidClick(view)) return;

        if (selectStartCityTopPop == null) {
            SelectCityTopDialog selectCityTopDialog = new SelectCityTopDialog(getContext(), SelectCityTopDialog.FLAG_HISTORY_CARGO_START_CITY);
            selectCityTopDialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String country, String address) {
                    tvSelectOrigin.setText(address);
                    mStartProvince = province;
                    mStartCity = city;
                    mStartCountry = country;
                    // New filters restart from page 1 so the old results are replaced rather than
                    // appended.
                    page = 1;
                    initData(true);
                    selectStartCityTopPop.dismiss();
                }
            });
            selectStartCityTopPop = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .atView(tvSelectOrigin)
                    .asCustom(selectCityTopDialog);
        }
        // A second tap on the label closes an open popup instead of reopening it.
        if (selectStartCityTopPop.isShow()) {
            selectStartCityTopPop.dismiss();
        } else {
            selectStartCityTopPop.show();
        }
    }

    @OnClick(R.id.tv_select_destination)
    void selectDestination(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;

        // Works like the origin popup, with its own flag and its own filter fields.
        if (selectArrivedCityTopPop == null) {
            SelectCityTopDialog selectCityTopDialog = new SelectCityTopDialog(getContext(), SelectCityTopDialog.FLAG_HISTORY_CARGO_ARRIVED_CITY);
            selectCityTopDialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String country, String address) {
                    tvSelectDestination.setText(address);
                    mArrivedProvince = province;
                    mArrivedCity = city;
                    mArrivedCountry = country;
                    page = 1;
                    initData(true);
                    selectArrivedCityTopPop.dismiss();
                }
            });
            selectArrivedCityTopPop = new XPopup.Builder(getContext())
                    .atView(tvSelectOrigin)
                    .dismissOnBackPressed(true)
                    .asCustom(selectCityTopDialog);
        }
        if (selectArrivedCityTopPop.isShow()) {
            selectArrivedCityTopPop.dismiss();
        } else {
            selectArrivedCityTopPop.show();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Makes the base fragment register this instance with EventBus so getMessage receives
        // events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage msg) {
        if (msg.getCode() == 37) {
            // Loads only when nothing is shown, so a repeat event does not reload a list already
            // filled.
            if (adapter.getData().size() == 0) {
                initData(true);
            }
        }
    }
}
