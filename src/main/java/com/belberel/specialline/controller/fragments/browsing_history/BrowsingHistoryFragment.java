/*
 * Lists the user's browsing history in a paged RecyclerView with pull-to-refresh and load-more,
 * all fed by initData, which requests the current page and either replaces or appends the
 * adapter's data. The page field is shared state: refresh resets it to 1, load-more raises it
 * before requesting, and a failed load-more steps it back. Tapping an item opens the detail screen
 * through a sticky event. Tapping a row's phone area asks for confirmation, records the call on
 * the server and opens the dialer only on success.
 */
package com.belberel.specialline.controller.fragments.browsing_history;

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

public class BrowsingHistoryFragment extends SunsFragment {

    @BindView(R.id.rv_browsing_history)
    RecyclerView rvBrowsingHistory;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private  CallRecordsAdapter callRecordsAdapter;
    /**
     * Next page to request, starting at 1; page 1 means the response replaces the list rather than
     * adding to it.
     */
    private int page=1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_browsing_history;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
        // Only the first load shows the loading indicator; refresh and load-more rely on their own
        // header and footer.
        initData(true);
    }

    private void initView() {
        rvBrowsingHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 10dp of spacing between rows, converted to pixels for the screen density.
        rvBrowsingHistory.addItemDecoration(new CallRecordsDecoration(ConvertUtils.dp2px(10)));
        callRecordsAdapter= new CallRecordsAdapter(R.layout.item_call_records,false);
        // Shown while the adapter holds no items, including when the first page comes back empty.
        callRecordsAdapter.setEmptyView(R.layout.empty_nomal, rvBrowsingHistory);
        callRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Posted sticky before the activity starts, so the item's sl_num is still
                // available when the detail screen subscribes later.
                EventBusUtils.postSticky(new EventMessage(19,callRecordsAdapter.getItem(position).getSl_num()));
                startActivity(new Intent(getContext(), SpecialLineDetailActivity.class));
            }
        });
        callRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Only the phone area of a row is handled here; other child clicks do nothing.
                if (view.getId()==R.id.rl_tel){
                    String tel=callRecordsAdapter.getItem(position).getTel();
                    // A true result stops here, before any call popup is built.
                    if (AppUtil.showNeedValidationDialog(getContext())){
                        return;
                    }
                         /*外呼电话*/
                    new XPopup.Builder(getContext())
                            .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                            .asConfirm("", tel, "稍后", "呼叫", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The item is looked up again by position when the user
                                    // confirms. The call is recorded on the server first and the
                                    // dialer opens only on success, so a failed request dials
                                    // nothing. AutoDispose drops the request if the fragment is
                                    // destroyed.
                                    Api.setBrowsedToTeld(callRecordsAdapter.getItem(position).getSl_num()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(BrowsingHistoryFragment.this, Lifecycle.Event.ON_DESTROY))).subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                        @Override
                                        public void onSuccess(String data) {
                                            PhoneUtils.dial(tel);
                                        }

                                        @Override
                                        public void onFail(boolean isNetWorkError, Object error) {
                                        }
                                    });



                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Cancelling only dismisses any snackbar; no request is sent.
                                    SnackbarUtils.dismiss();
                                }
                            }, false)
                            .bindLayout(R.layout.my_confim_popup)
                            .show();
                }

            }
        });
        // Attaches the adapter to the list; the load-more listener below is registered against the
        // same RecyclerView.
        callRecordsAdapter.bindToRecyclerView(rvBrowsingHistory);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh always restarts at page 1 so that the response replaces the list.
                    page=1;
                    initData(false);
            }
        });
        callRecordsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With 2 pages loaded, this asks for page 3; if that request fails, onFail sets
                // page back to 2.
                page++;
                initData(false);
            }
        }, rvBrowsingHistory);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initData(Boolean showLoading) {
        Api.getBrowsedList("2",page).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(),showLoading) {
            @Override
            public void onSuccess(String data) {
                // The body is wrapped in BasicMsg, whose msg holds both the page's list and the
                // total count max.
                HistoryListMsg historyListMsg = JSON.parseObject(data, new TypeReference<BasicMsg<HistoryListMsg>>() {
                }).getMsg();
                if (page==1){
                    callRecordsAdapter.setNewData(historyListMsg.getBrowsed_list());
                    // The argument delays closing the refresh header by 1000 milliseconds.
                    smartRefreshLayout.finishRefresh(1000);
                }else {
                    callRecordsAdapter.addData(historyListMsg.getBrowsed_list());
                    // Returns the footer to idle so that the next scroll to the end can request
                    // another page.
                    callRecordsAdapter.loadMoreComplete();
                }
                // Load-more ends once the loaded count reaches max. For example, if max is "25" and
                // three pages bring 10, 10 and 5 items, the list ends after page 3. A non-numeric
                // max throws NumberFormatException.
                if (callRecordsAdapter.getData().size()>=Integer.valueOf(historyListMsg.getMax())){
                    callRecordsAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(boolean isNetWorkError, Object error) {
                // Closes the refresh header on any failure; on page 1 the old list stays as it
                // was.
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
