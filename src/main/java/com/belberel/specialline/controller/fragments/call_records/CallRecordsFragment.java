/*
 * Shows a paged list of records fetched with Api.getBrowsedList("1", page) in a RecyclerView that
 * supports pull-to-refresh and load-more. onBindView sets up the adapter and listeners, then makes
 * the first request. Refresh resets the shared page counter to 1 and load-more raises it, and both
 * then call initData. Its observer either replaces the list (page 1) or appends to it, and then
 * decides whether paging has ended. Tapping a row posts a sticky event carrying the row's sl_num
 * and opens SpecialLineDetailActivity; tapping a child view offers to dial the row's phone number.
 */
package com.belberel.specialline.controller.fragments.call_records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.CallRecordsAdapter;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.HistoryListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.decorations.CallRecordsDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class CallRecordsFragment extends SunsFragment {

    @BindView(R.id.rv_call_records_list)
    RecyclerView rvCallRecordsList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private CallRecordsAdapter callRecordsAdapter;
    /**
     * 1-based page number sent with each request. The success handler reads it when the response
     * arrives, so its value at that moment decides between replacing and appending rows.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_call_records;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        rvCallRecordsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCallRecordsList.addItemDecoration(new CallRecordsDecoration(ConvertUtils.dp2px(10)));
        callRecordsAdapter = new CallRecordsAdapter(R.layout.item_call_records, true);
        // The empty layout is shown whenever the adapter's data list has no rows, for example
        // after a page-1 response with an empty list.
        callRecordsAdapter.setEmptyView(R.layout.empty_nomal, rvCallRecordsList);
        callRecordsAdapter.bindToRecyclerView(rvCallRecordsList);

        callRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps on the same view are dropped here, before any event is posted
                // or activity started.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                // Posted as sticky so the detail activity started on the next line can still
                // receive it after it registers, even though the post happens before that activity
                // exists.
                EventBusUtils.postSticky(new EventMessage<String>(19,
                        callRecordsAdapter.getItem(position).getSl_num()));
                startActivity(new Intent(getContext(), SpecialLineDetailActivity.class));
            }
        });
        callRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The number is read first. If AppUtil.showNeedValidationDialog returns true, the
                // handler stops and no call prompt appears.
                final String tel = callRecordsAdapter.getItem(position).getTel();
                if (AppUtil.showNeedValidationDialog(getContext())) {
                    return;
                }
                // The confirm popup is capped at 70% of the screen width, for example 756 px on a
                // 1080 px screen. It is drawn with the my_confim_popup layout.
                new XPopup.Builder(getContext())
                        .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm("", tel, "稍后", "呼叫",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // PhoneUtils.dial opens the dialer with the number filled
                                        // in; it does not place the call itself.
                                        PhoneUtils.dial(tel);
//                                        拨打
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        SnackbarUtils.dismiss();
                                    }
                                }
                                , false)
                        .bindLayout(R.layout.my_confim_popup)
                        .show();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler replace the list instead of
                // appending to it.
                page = 1;
                initData(false);
            }
        });
        callRecordsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. onFail lowers it again, so a retry asks
                // for the same page.
                page++;
                initData(false);
            }
        }, rvCallRecordsList);

        // Only the first load shows the loading dialog. Refresh and load-more pass false so the
        // spinner and the loading dialog don't both show.
        initData(true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the current page. The subscription is disposed at ON_DESTROY, so callbacks stop
     * reaching views after that. The host activity must be a LineBaseActivity, or the cast throws
     * ClassCastException.
     */
    private void initData(Boolean showLoading) {
        Api.getBrowsedList("1", page)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CallRecordsFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showLoading) {
                    @Override
                    public void onSuccess(String response) {
                        // The body is a JSON string parsed as BasicMsg wrapping HistoryListMsg;
                        // getMsg unwraps the inner payload.
                        HistoryListMsg msg = JSON.parseObject(response, new TypeReference<BasicMsg<HistoryListMsg>>() {
                        }).getMsg();
                        if (page == 1) {
                            callRecordsAdapter.setNewData(msg.getBrowsed_list());
                            // The refresh header is finished with a 1000 ms delay rather than at
                            // once.
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            callRecordsAdapter.addData(msg.getBrowsed_list());
                            // Resets the footer so the next scroll to the end can request another
                            // page.
                            callRecordsAdapter.loadMoreComplete();
                        }
                        // Paging stops once the loaded count reaches max.
                        // Integer.valueOf throws NumberFormatException if max is not numeric.
                        if (callRecordsAdapter.getData().size() >= Integer.valueOf(msg.getMax())) {
                            // For example, if max is "45" and three pages have brought 45 rows, 45
                            // >= 45 puts the footer in its end state and no further load-more
                            // fires.
                            callRecordsAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isServerError, Object obj) {
                        // Runs on every failure, refresh or load-more, so the header never stays
                        // spinning.
                        smartRefreshLayout.finishRefresh();
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            callRecordsAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
