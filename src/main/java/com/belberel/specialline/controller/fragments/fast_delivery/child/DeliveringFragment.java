/*
 * Lists the user's own cargo entries, requested with is_del "2" and is_show "1", with refresh,
 * load-more and per-row share, delete and refresh actions. onBindView only calls initView, which
 * sets up the adapter and listeners without making a request. The first load comes from an
 * EventBus message with code 37 arriving while the list is empty, or from a pull-to-refresh.
 * initData and its observer share the page field with the refresh and load-more listeners. Row
 * taps open SupplyGoodsDetailActivity with the cargo number, and the submit button opens
 * DeliveringActivity.
 */
package com.belberel.specialline.controller.fragments.fast_delivery.child;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.DeliveringAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.delivery.DeliveringActivity;
import com.belberel.specialline.controller.activity.supply_goods_detail.SupplyGoodsDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.MyDeliveringMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.belberel.specialline.view.dialogs.CompanyNameCardShareDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveringFragment extends SunsFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private DeliveringAdapter deliveringAdapter;
    /**
     * 1-based page number sent as "p". The success handler reads it to choose between replacing
     * and appending rows.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_delivering;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // getMessage depends on this fragment being registered with EventBus, which this override
        // switches on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage message) {
        // Only code 37 is handled. The size check means a repeated post while rows are shown makes
        // no request.
        if (message.getCode() == 37) {
            if (deliveringAdapter.getData().size() == 0) {
                initData(true);
            }
        }
    }

    @OnClick(R.id.tv_submit)
    void gotoDelivery(View view) {
        // A fast repeat click on the submit view is ignored here.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        startActivity(new Intent(getContext(), DeliveringActivity.class));
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initView();
    }

    private void initView() {

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        deliveringAdapter = new DeliveringAdapter(R.layout.item_delivering);
        deliveringAdapter.setEmptyView(R.layout.empty_nomal, rv);
        deliveringAdapter.bindToRecyclerView(rv);
        deliveringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Sends the row's cargo_num as "cargoNum" and sets "isPersonalOrder" to true.
                startActivity(new Intent(getContext(), SupplyGoodsDetailActivity.class)
                        .putExtra("cargoNum", deliveringAdapter.getItem(position).getCargo_num())
                        .putExtra("isPersonalOrder", true)
                );//假如是自己的
            }
        });
        deliveringAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row item is captured once, so the delete and refresh callbacks use this
                // item's cargo number even though they run later.
                final MyDeliveringMsg.ListBean item = deliveringAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_share:
                        // The share base URL is read from SPUtils under the name of
                        // SunsType.CARGO_SHARE_URL. When it is missing or empty, the handler shows
                        // a toast and stops before building any dialog.
                        String url = SPUtils.getInstance().getString(SunsType.CARGO_SHARE_URL.name());
                        if (TextUtils.isEmpty(url)) {
                            SunsToastUtils.showCenterShortToast("此功能暂未上限");
                            return;
                        }
                        // The share link is the stored URL with the row's cargo number appended as
                        // a cargo_num query parameter.
                        new XPopup.Builder(getContext())
                                .asCustom(new CompanyNameCardShareDialog(getContext(),
                                        url + "?cargo_num=" + deliveringAdapter.getItem(position).getCargo_num(),
                                        "这里居然能查到全国的专线！你也来试试？",
                                        "海量专线免费查询！还能自己发布专线信息！牛！！！"))
                                .show();
                        break;
                    case R.id.tv_delete:
                        // This confirm popup cannot be dismissed by touching outside it and is
                        // capped at 70% of the screen width. The delete request is sent only from
                        // its confirm button.
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "\n" +
                                                "马上就有合适的专线来接单啦！\n" +
                                                "确认删除货源吗",
                                        "取消删除", "确认删除",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Api.cargoDelApi(item.getCargo_num())
                                                        .as(AutoDispose.autoDisposable(
                                                                AndroidLifecycleScopeProvider.from(DeliveringFragment.this, Lifecycle.Event.ON_DESTROY)))
                                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                            @Override
                                                            public void onSuccess(String response) {
                                                                // On success only the local row at the captured
                                                                // position is removed; nothing is reloaded. On
                                                                // failure the list is left unchanged.
                                                                deliveringAdapter.remove(position);
                                                            }

                                                            @Override
                                                            public void onFail(boolean isServerError, Object obj) {
                                                            }
                                                        });
                                            }
                                        }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false)
                                .bindLayout(R.layout.dialog_delete_cargo)
                                .show();
                        break;
                    case R.id.tv_refresh:
                        // Unlike delete, this request goes out immediately without a confirmation.
                        // Success shows an acknowledgement popup whose listeners are empty.
                        Api.cargoRefreshApi(item.getCargo_num())
                                .as(AutoDispose.autoDisposable(
                                        AndroidLifecycleScopeProvider.from(DeliveringFragment.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                    @Override
                                    public void onSuccess(String response) {
                                        new XPopup.Builder(mContext).dismissOnTouchOutside(false).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                                .asConfirm("", "刷新成功", "好的", "确认", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                }, false)
                                                .bindLayout(R.layout.dialog_feedback_ensure)
                                                .show();
                                        // Only the bound row view's text changes, when the row is
                                        // still laid out. The item data in the adapter is left as it
                                        // was.
                                        TextView timeTextView = (TextView) adapter.getViewByPosition(position, R.id.tv_time_minutes_ago);
                                        if (timeTextView != null)
                                            timeTextView.setText("刚刚");
                                    }

                                    @Override
                                    public void onFail(boolean isServerError, Object obj) {
                                    }
                                });
                        break;
                }
            }
        });


        //给刷新加监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler replace the list instead of
                // appending to it.
                page = 1;
                initData(false);
            }
        });
        deliveringAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, which sends it as "p".
                page++;
                initData(false);
            }
        }, rv);
    }

    /**
     * Requests the current page, filtered by the fixed is_del and is_show values. The subscription
     * is disposed at ON_DESTROY, and the host activity must be a LineBaseActivity for the cast to
     * succeed.
     */
    private void initData(boolean isShowLoading) {
        // Both filter values are sent as strings; the page goes as "p".
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("is_del", "2");
        map.put("is_show", "1");
        map.put("p", page);
        Api.getCargoListOfSelfApi(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String response) {
                        // The JSON body is parsed as BasicMsg wrapping MyDeliveringMsg; getMsg
                        // unwraps the inner payload.
                        MyDeliveringMsg msg = JSON.parseObject(response, new TypeReference<BasicMsg<MyDeliveringMsg>>() {
                        }).getMsg();
                        if (page == 1) {
                            deliveringAdapter.setNewData(msg.getList());
                            // The refresh header is finished with a 1000 ms delay.
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            deliveringAdapter.addData(msg.getList());
                            // Resets the footer so the next scroll to the end can request another
                            // page.
                            deliveringAdapter.loadMoreComplete();
                        }
                        // Paging stops once the loaded count reaches max, or at a page with no
                        // rows (after a row was deleted here). Integer.valueOf throws on a
                        // non-numeric max.
                        if (deliveringAdapter.getData().size() >= Integer.valueOf(msg.getMax()) || msg.getList().isEmpty()) {
                            // For example, with max "30" the footer ends once 30 rows are loaded.
                            // It also ends on an empty page while only 28 are loaded.
                            deliveringAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isServerError, Object obj) {
                        // Runs on every failure, so the refresh header never stays spinning.
                        smartRefreshLayout.finishRefresh();
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            deliveringAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
