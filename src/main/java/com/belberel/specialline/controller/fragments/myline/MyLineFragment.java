/*
 * Shows the user's own lines as a paged list with pull-to-refresh and load-more, and keeps rows in
 * step with changes made on other screens. onBindView builds the list and its listeners, then
 * requests page 1. initData fetches whatever page holds when it is called and either replaces or
 * appends rows, so each caller sets page first. Row taps and the edit button start a screen and
 * then post a sticky event with the row's data. Price changes, refresh times, reloads and removals
 * come back as EventBus codes handled on the main thread, and all three network calls are disposed
 * when the fragment is destroyed.
 */
package com.belberel.specialline.controller.fragments.myline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.MyLineAdapter;
import com.belberel.specialline.controller.activity.edit_line.EditLineActivity;
import com.belberel.specialline.controller.activity.my_sl_detail.MySpecialLineDetail;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.MyLineListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.belberel.specialline.view.dialogs.ChangeLineMoneyDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLineFragment extends SunsFragment {

    /**
     * Created in initView; the response and event handlers all use it, so initView must run before
     * initData.
     */
    private MyLineAdapter myLineAdapter;
    /**
     * 1-based page sent with the next list request; 1 means the rows are replaced, anything higher
     * means they are appended.
     */
    private int page = 1;
    /**
     * These view fields are filled by the generated binding class and cleared again when it
     * unbinds.
     */
    @BindView(R.id.rv_my_line)
    RecyclerView rvMyLine;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.content_view)
    RelativeLayout contentView;

    @Override
    public Object setLayout() {
        return R.layout.fragment_my_line;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The order matters: initData's callbacks use myLineAdapter and smartRefreshLayout, which
        // initView creates and configures.
        initView();
        initData(true);
    }

    /**
     * isShow is passed to LoadingObserver as its second argument; the first load and event 32 pass
     * true, while pull-to-refresh and load-more pass false.
     */
    private void initData(Boolean isShow) {
        Api.getMyLine(page)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isShow) {
                    @Override
                    public void onSuccess(String object) {
                        // The body is JSON wrapped in BasicMsg; the inner message holds the page's
                        // rows and the total count in max.
                        MyLineListMsg msg = JSON.parseObject(object, new TypeReference<BasicMsg<MyLineListMsg>>() {
                        }).getMsg();
                        List<MyLineListMsg.ListBean> list = msg.getList();
                        // page is read when the response arrives, so it decides whether this
                        // result replaces or extends the list.
                        if (page == 1) {
                            myLineAdapter.setNewData(list);
                            // The refresh header is closed after a 1000 ms delay.
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            myLineAdapter.addData(msg.getList());
                            myLineAdapter.loadMoreComplete();
                        }
                        // Load-more stops once the loaded row count reaches the total reported
                        // in max, or at a page with no rows (after a row was removed here).
                        if (myLineAdapter.getData().size() >= Integer.valueOf(msg.getMax()) || list.isEmpty()) {
                            myLineAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {
                        // Called on every failure, so a pending pull-to-refresh never stays stuck
                        // open.
                        smartRefreshLayout.finishRefresh();
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            myLineAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initView() {
        rvMyLine.setLayoutManager(new LinearLayoutManager(getContext()));
        // The item spacing is given as 15 dp, converted to pixels.
        rvMyLine.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        myLineAdapter = new MyLineAdapter(R.layout.item_my_line);
        // Attaches the adapter to the list, which also lets getViewByPosition find row views
        // later.
        myLineAdapter.bindToRecyclerView(rvMyLine);
        // This layout is shown whenever the adapter holds no rows.
        myLineAdapter.setEmptyView(R.layout.empty_my_line, rvMyLine);
        myLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MySpecialLineDetail.class);
                startActivity(intent);
                // The map carries the line's sl_num and its row index, so later events can refer
                // to this row by position.
                Map<String, Object> map = new HashMap<>();
                map.put("sl_num", myLineAdapter.getItem(position).getSl_num());
                map.put("position", position);
                // sticky event 4 carries the line info to the opened screen
                EventBusUtils.postSticky(new EventMessage<>(4, map));
            }
        });

        myLineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // final so the refresh callback below can update this same row object after the
                // request returns.
                final MyLineListMsg.ListBean item = (MyLineListMsg.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_edit_line:
                        Intent intent = new Intent(getContext(), EditLineActivity.class);
                        startActivity(intent);
                        // Unlike the row tap, the edit screen receives the whole ListBean rather
                        // than a map.
                        EventBusUtils.postSticky(new EventMessage<>(4, myLineAdapter.getItem(position)));
                        break;
                    case R.id.tv_edit_price:
                        // The dialog gets the row index; changePrice later reads that index back
                        // from the event map's "number" key.
                        new XPopup.Builder(getContext()).asCustom(new ChangeLineMoneyDialog(getContext(), position, item)).show();
                        break;
                    case R.id.tv_refresh:
                        Api.refreshLine(item.getSl_num())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyLineFragment.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                    @Override
                                    public void onSuccess(String object) {
                                        SunsToastUtils.showCenterShortToast("刷新成功");
                                        // The visible text is changed directly instead of
                                        // rebinding the row.
                                        TextView timeAgo = (TextView) adapter.getViewByPosition(position, R.id.tv_time_minutes_ago);
                                        timeAgo.setText("刚刚");
                                        // The refresh time is stored as Unix seconds, e.g.
                                        // 1234567890 ms becomes "1234567".
                                        item.setRefresh_time(String.valueOf(System.currentTimeMillis() / 1000));
                                    }

                                    @Override
                                    public void onFail(boolean isNetError, Object error) {

                                    }
                                });
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                initData(false);
            }
        });
        myLineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and onFail steps it back if the request
                // fails.
                page++;
                initData(false);
            }
        }, rvMyLine);
    }

    @OnClick(R.id.iv_release_line)
    void gotoReleaseLine(View view) {
        // When the click is reported invalid, for example as a repeat, nothing is posted.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Event 17 carries no data; whoever subscribes to it acts on the release request.
        EventBusUtils.post(new EventMessage<>(17));
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void refreshTime(EventMessage msg) {
        int code = msg.getCode();
        switch (code) {
            // a line was refreshed elsewhere
            case 22: {
                // The event data is the row index as an Integer, and it is unboxed here.
                int position = (int) msg.getData();
                TextView timeAgo = (TextView) myLineAdapter.getViewByPosition(position, R.id.tv_time_minutes_ago);
                timeAgo.setText("刚刚");
                // The stored time is kept in step with the text, so a later rebind of the row
                // stays consistent.
                myLineAdapter.getItem(position).setRefresh_time(String.valueOf(System.currentTimeMillis() / 1000));
            }
            break;
            // the list must be reloaded
            case 32:
                // Starts again from the first page, with isShow set to true.
                page = 1;
                initData(true);
                break;
            // a line left this list
            case 23: {
                int position = (int) msg.getData();
                // Removing a row shifts every later row up one index, so later position-based
                // events must use the new indexes.
                myLineAdapter.remove(position);
            }
            break;
        }
    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage msg) {
        // event 2 carries the new prices from the price dialog
        if (2 == msg.getCode()) {
            // Unchecked cast: the sender must post a WeakHashMap, or a ClassCastException is
            // thrown here.
            WeakHashMap<String, Object> map = (WeakHashMap<String, Object>) msg.getData();
            changePrice(map);
        }
    }

    private void changePrice(final WeakHashMap<String, Object> map) {
        // "number" holds the row index that the price dialog was opened with.
        final Integer position = (Integer) map.get("number");
        final MyLineListMsg.ListBean item = myLineAdapter.getItem(position);
        // The map becomes the request body: sl_num is added and the row index is removed, so the
        // index is never sent.
        map.put("sl_num", item.getSl_num());
        map.remove("number");
        Api.editSL(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String object) {
                        // Only prices present in the map are applied; a map with only price_of_ton
                        // leaves the cube price unchanged.
                        if (map.containsKey("price_of_ton")) {
                            item.setPrice_of_ton((String) map.get("price_of_ton"));
                        }
                        if (map.containsKey("price_of_cube")) {
                            item.setPrice_of_cube((String) map.get("price_of_cube"));
                        }
                        // Replaces the item at the same index and notifies the adapter so that row
                        // is redrawn.
                        myLineAdapter.setData(position, item);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }


}
