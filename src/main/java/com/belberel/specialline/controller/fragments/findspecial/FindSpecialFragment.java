/*
 * Shows a paged, pull-to-refresh list of special lines filtered by origin and destination region,
 * with a scrolling notice strip above it. onBindView sets up the adapter and listeners, then loads
 * page 1 and the notice list. Every initData request reads the shared page counter and the six
 * region fields. Refresh and a region choice reset page to 1, load-more increments it, and a
 * failed load-more steps it back. Tapping an item posts its line number as a sticky event and
 * opens the detail screen, while tapping a child view asks for confirmation and records the call
 * before dialing.
 */
package com.belberel.specialline.controller.fragments.findspecial;

import android.content.Intent;
import android.os.Bundle;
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
import com.belberel.specialline.adapter.FindSpecialAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.call_records.CallRecordsActivity;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.FindSLListMsg;
import com.belberel.specialline.json.ScrollCompanyMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.ScrollTextView;
import com.belberel.specialline.view.dialogs.SelectCityTopDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindSpecialFragment extends SunsFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_find_special_line)
    RecyclerView rvFindSpecialLine;
    @BindView(R.id.tv_call_records)
    TextView tvCallRecords;
    @BindView(R.id.tv_select_origin)
    TextView tvSelectOrigin;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.st_scroll_textview)
    ScrollTextView scrollTextView;

    private FindSpecialAdapter findSpecialAdapter;
    /**
     * Origin filters start as empty strings and are sent unchanged in every list request until the
     * origin dialog sets them.
     */
    private String mStartProvince = "", mStartCity = "", mStartCountry = "";
    /**
     * Destination filters follow the same rule, set only by the destination dialog.
     */
    private String mArrivedProvince = "", mArrivedCity = "", mArrivedCountry = "";
    /**
     * Each popup is built on its first tap and then reused, so its dialog keeps its state between
     * openings.
     */
    private BasePopupView selectStartCityTopPop, selectArrivedCityTopPop;
    /**
     * 1-based number of the last requested page. The callbacks read it when the response arrives
     * to decide between replacing and appending.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_find_spacial;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        toolbarTitle.setText("专线查询");

        // initView creates findSpecialAdapter, which initData's callbacks use, so it has to run
        // before the first request.
        initView();
        initData(true);
        scrollDataList();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Loads the notice list once and hands its entries to the scrolling text view. A failure is
     * ignored and leaves the strip as it was.
     */
    private void scrollDataList() {
        // With no event given, AutoDispose disposes on the lifecycle event that pairs with the
        // current one.
        Api.getSlNoticeList().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<ScrollCompanyMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<ScrollCompanyMsg>>() {
                        });
                        scrollTextView.setList(msg.getMsg().getList());
                        scrollTextView.startScroll();
                    }

                    @Override
                    public void onFail(boolean netError, Object error) {

                    }
                });
    }


    /**
     * Requests page `page`, ten rows at a time, with the current six region filters. showLoading
     * is passed to LoadingObserver. A page-1 result replaces the list and a later page is appended
     * to it.
     */
    private void initData(Boolean showLoading) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("start_prov_name", mStartProvince);
        map.put("start_city_name", mStartCity);
        map.put("start_county_name", mStartCountry);
        map.put("arrived_prov_name", mArrivedProvince);
        map.put("arrived_city_name", mArrivedCity);
        map.put("arrived_county_name", mArrivedCountry);
        map.put("p", page);
        map.put("num", 10);
        Api.findSlList(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showLoading) {
                    @Override
                    public void onSuccess(String s) {
                        FindSLListMsg findSLListMsg = JSON.parseObject(s, new TypeReference<BasicMsg<FindSLListMsg>>() {
                        }).getMsg();
                        if (page == 1) {
                            findSpecialAdapter.setNewData(findSLListMsg.getList());
                            // Delays ending the refresh header by 1000 ms rather than stopping it
                            // at once.
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            findSpecialAdapter.addData(findSLListMsg.getList());
                            findSpecialAdapter.loadMoreComplete();
                        }

                        // max arrives as a string and is parsed as a decimal integer. Load-more
                        // ends once the loaded count reaches it. For example, with max
                        // "23" the sizes go 10, 20, 23 and the third page ends it.
                        if (findSpecialAdapter.getData().size() >= Integer.valueOf(findSLListMsg.getMax())) {
                            findSpecialAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean netError, Object error) {
                        // Ends any running refresh animation, whatever page failed.
                        smartRefreshLayout.finishRefresh();
                        // A failed load-more steps back a page; its footer offers a retry.
                        if (page > 1) {
                            page--;
                            findSpecialAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initView() {
        rvFindSpecialLine.setLayoutManager(new LinearLayoutManager(_mActivity));
        findSpecialAdapter = new FindSpecialAdapter(R.layout.item_find_special_line);
        // The empty layout is shown whenever the adapter holds no rows, including after a page-1
        // result with an empty list.
        findSpecialAdapter.setEmptyView(R.layout.empty_nomal, rvFindSpecialLine);
        findSpecialAdapter.bindToRecyclerView(rvFindSpecialLine);

        findSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap handler checks anti-shake first, then login. A shown login dialog
                // cancels the action.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                if (AppUtil.showLoginDialog(getContext())) return;
                // Posted as sticky so the detail activity still receives code 19 with the sl_num
                // after it registers, even though that happens after this post.
                EventBusUtils.postSticky(new EventMessage(19, findSpecialAdapter.getItem(position).getSl_num()));
                startActivity(new Intent(getContext(), SpecialLineDetailActivity.class));
            }
        });

        findSpecialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                if (AppUtil.showLoginDialog(getContext())) return;
                checkStateToCall(position);
            }
        });

        // 设置刷新监听事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler replace the data. No loading
                // dialog is shown because the refresh header already shows progress.
                page = 1;
                initData(false);
            }
        });

        findSpecialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent; onFail steps it back if the
                // request fails.
                page++;
                initData(false);
            }
        }, rvFindSpecialLine);
    }

    /**
     * Reads the logged-in user's tel and the call count stored under that key (0 if absent).
     * Unless a validation dialog is shown, it then asks for confirmation with the line's phone
     * number. On confirm it records the browse on the server, and only if that succeeds does it
     * bump the stored count and open the dialer.
     */
    private void checkStateToCall(int position) {
        UserInfoMsg.UserInfoBean userInfoBean = (UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name());
        final int historyTelCount = SPUtils.getInstance().getInt(userInfoBean.getTel(), 0);

        if (AppUtil.showNeedValidationDialog(getContext())) return;
        // Untitled confirm popup at 70% of screen width, where "稍后" cancels and "呼叫" confirms. The
        // final false keeps the cancel button visible.
        new XPopup.Builder(getContext())
                .maxWidth((int) (ScreenUtils.getScreenWidth() * .7))
                .asConfirm("", "联系电话: " + findSpecialAdapter.getItem(position).getTel(),
                        "稍后", "呼叫",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Api.browsedDoAdd(findSpecialAdapter.getItem(position).getSl_num())
                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FindSpecialFragment.this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                            @Override
                                            public void onSuccess(String s) {
                                                // historyTelCount was read when the dialog opened,
                                                // so a snapshot of 3 is stored as 4 regardless of
                                                // later changes.
                                                SPUtils.getInstance().put(userInfoBean.getTel(), historyTelCount + 1);
                                                // PhoneUtils.dial opens the dialer with the number
                                                // filled in. The user still has to place the call.
                                                PhoneUtils.dial(findSpecialAdapter.getItem(position).getTel());
                                            }

                                            @Override
                                            public void onFail(boolean netError, Object error) {
                                            }
                                        });
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        SnackbarUtils.dismiss();
                    }
                }, false)
                .bindLayout(R.layout.find_special_call_phone_dialog)
                .show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage message) {
        // Only code 21 is handled. It redraws the current rows without reloading them from the
        // server.
        if (message.getCode() == 21) {
            findSpecialAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_call_records)
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (AppUtil.showLoginDialog(getContext())) return;
        // 查看呼叫记录
        startActivity(new Intent(getContext(), CallRecordsActivity.class));
    }


    /**
     * The first tap builds the origin dialog anchored at tvSelectOrigin; later taps toggle that
     * same popup open or closed.
     */
    @OnClick(R.id.tv_select_origin)
    void selectOrigin(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (selectStartCityTopPop == null) {
            SelectCityTopDialog selectStartTopDialog = new SelectCityTopDialog(getContext(), "flag_start_city");
            selectStartTopDialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String county, String displayCity) {
                    tvSelectOrigin.setText(displayCity);
                    mStartProvince = province;
                    mStartCity = city;
                    mStartCountry = county;
                    page = 1;
                    initData(true);
                    selectStartCityTopPop.dismiss();
                }
            });

            selectStartCityTopPop = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .atView(tvSelectOrigin)
                    .asCustom(selectStartTopDialog);
        }

        if (selectStartCityTopPop.isShow()) {
            selectStartCityTopPop.dismiss();
        } else {
            selectStartCityTopPop.show();
        }
    }

    /**
     * Mirrors selectOrigin, but uses the "flag_arrived_city" dialog and fills the arrived fields
     * and tvSelectDestination.
     */
    @OnClick(R.id.tv_select_destination)
    void selectDestination(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (selectArrivedCityTopPop == null) {
            SelectCityTopDialog selectArrivedTopDialog = new SelectCityTopDialog(getContext(), "flag_arrived_city");
            selectArrivedTopDialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String county, String displayCity) {
                    tvSelectDestination.setText(displayCity);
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
                    .asCustom(selectArrivedTopDialog);
        }

        if (selectArrivedCityTopPop.isShow()) {
            selectArrivedCityTopPop.dismiss();
        } else {
            selectArrivedCityTopPop.show();
        }
    }

}
