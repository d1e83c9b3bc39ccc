/*
 * Shows special lines that match a just-posted shipment. The shipment's route arrives as a sticky
 * EventBus message, and the page loads 10 results at a time into a load-more RecyclerView. The
 * sticky handler fills the route fields, resets nothing but triggers the first request. Each later
 * load-more bumps page and requests again, appending results. Tapping a result posts the line
 * number as a sticky event before opening its detail screen. The two buttons either send an event
 * and close, or start a new delivery and close.
 */
package com.belberel.specialline.controller.activity.delivery_sucess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.FindSpecialAdapter;
import com.belberel.specialline.controller.activity.delivery.DeliveringActivity;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.FindSLListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverySucessActivity extends LineBaseActivity {

    /**
     * 数据、界面相关
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_find_sl)
    TextView tvFindSl;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Created in initView; the network callbacks assume it already exists.
     */
    private FindSpecialAdapter adapter;
    /**
     * Route fields are sent as request parameters; the county ones stay empty strings in this
     * class.
     */
    private String mStartProvince = "";
    private String mStartCity = "";
    private String mStartCountry = "";
    private String mArrivedProvince = "";
    private String mArrivedCity = "";
    private String mArrivedCountry = "";
    /**
     * One-based page index sent as "p"; page 1 replaces the list, higher pages append.
     */
    private int page = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_delivery_sucess;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // Runs after the base class binding, so the views used by initView are already assigned.
        initView();
    }

    private void initView() {
        initToolbarNav(toolbar);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FindSpecialAdapter(R.layout.item_find_special_line);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so only one detail screen opens.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // Posted sticky with code 19 so the detail activity receives the line number when
                // it registers after starting.
                EventBusUtils.postSticky(new EventMessage<>(19,
                        DeliverySucessActivity.this.adapter.getItem(position).getSl_num()));
                startActivity(new Intent(mContext,SpecialLineDetailActivity.class));
            }
        });
        // Attaching the listener with rv lets the adapter show its load-more footer in this list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onFail steps it back if the request fails.
                page++;
                // Passes false so paging does not show the loading dialog that the first load
                // shows.
                initData(false);
            }
        }, rv);
    }

    /**
     * Sticky with MAIN thread delivery, so a route posted before this activity registered still
     * arrives and the handler can touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage msg) {
        // Only code 50 carries the route map; other codes are ignored.
        if (msg.getCode() == 50) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> map = (HashMap<String, String>) msg.getData();
            mStartProvince = map.get("case_prov_name");
            mStartCity = map.get("case_city_name");
            mArrivedProvince = map.get("aim_prov_name");
            mArrivedCity = map.get("aim_city_name");
            // Starts the first page with a loading indicator, using the route just stored.
            initData(true);
            // Removing the sticky event keeps it from being delivered again to a later subscriber.
            EventBusUtils.removeSticky(msg);
        }
    }

    //网络请求
    private void initData(Boolean isLoading) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("start_prov_name", mStartProvince);
        map.put("start_city_name", mStartCity);
        map.put("start_county_name", mStartCountry);
        map.put("arrived_prov_name", mArrivedProvince);
        map.put("arrived_city_name", mArrivedCity);
        map.put("arrived_county_name", mArrivedCountry);
        // Requests page "p" with "num" 10 rows, so page 3 asks for rows 21 to 30.
        map.put("p", page);
        map.put("num", 10);
        // The subscription is disposed on ON_DESTROY, so no callback runs against a destroyed
        // activity.
        Api.findSlList(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, isLoading) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<FindSLListMsg> response = JSON.parseObject(s,
                                new TypeReference<BasicMsg<FindSLListMsg>>() {
                                });
                        FindSLListMsg msg = response.getMsg();
                        if (page == 1) {
                            adapter.setNewData(msg.getList());
                            // The tip reflects only the first page: an empty first page shows the
                            // "few matches, try manual search" text.
                            if (msg.getList().size() > 0)
                                tvTip.setText("根据你的货源，为你推荐匹配的线路信息");
                            else
                                tvTip.setText("当前与您货源匹配的线路较少，您可尝试手动找专线");
                        } else {
                            adapter.addData(msg.getList());
                            // Clears the footer's loading state so the next scroll can request
                            // another page.
                            adapter.loadMoreComplete();
                        }
                        // Stops paging once the loaded count reaches the server's total. For
                        // example, a max of "25" ends after pages of 10, 10 and 5. A non-numeric
                        // max throws NumberFormatException.
                        if (adapter.getData().size() >= Integer.valueOf(msg.getMax())) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetWorkError, Object result) {
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                });
    }

    /**
     * 手动找专线
     */
    @OnClick(R.id.tv_find_sl)
    void findSl(View view) {
        // Ignores rapid repeat taps before posting.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Code 18 is posted non-sticky, so only subscribers already registered receive it before
        // this screen finishes.
        EventBusUtils.post(new EventMessage<>(18));
        finish();
    }

    /**
     * 继续发起货源
     */
    @OnClick(R.id.tv_continue)
    void continueDelivery(View view) {
        // Ignores rapid repeat taps so only one new delivery screen starts.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        startActivity(new Intent(mContext, DeliveringActivity.class));
        // Finishing removes this results screen, so it is not on the back stack behind the new
        // delivery screen.
        finish();
    }

}
