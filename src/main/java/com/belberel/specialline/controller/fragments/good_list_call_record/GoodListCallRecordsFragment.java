/*
 * Shows a paged list of cargo records from the server, requested with "1" as the first argument,
 * with pull-to-refresh reloading page one and scrolling to the end fetching the next page. The
 * page field ties the parts together: refresh resets it, load-more raises it, and initData sends
 * it and checks it to choose between replacing and appending rows. Tapping a row opens the cargo
 * detail screen unless the record is marked offline. Tapping a registered child view passes
 * throttling, a login check and a validation check, then offers a call dialog. Confirming reports
 * the cargo number first and dials only after the server accepts it.
 */
package com.belberel.specialline.controller.fragments.good_list_call_record;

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
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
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
import com.belberel.specialline.adapter.GoodListCallRecordsAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.supply_goods_detail.SupplyGoodsDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.GoodListCallRecordMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.view.decorations.CallRecordsDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @PackgeName: com.belberel.specialline.controller.fragments.good_list_call_record
 * @ClassName: GoodListCallRecordsFragment
 * @Description: 货源拨打记录
 */
public class GoodListCallRecordsFragment extends SunsFragment{
    /**
     * One-based page number. A failed load-more lowers it again so the retry requests the same
     * page.
     */
    private int page = 1;//页码
    /**
     * Built in initView. Click handlers and response callbacks fetch rows from it by position, so
     * they depend on initView having run.
     */
    private GoodListCallRecordsAdapter mAdapter;
    /**
     * Filled by GoodListCallRecordsFragment_ViewBinding and nulled by its unbind, like the refresh
     * layout field.
     */
    @BindView(R.id.rv_good_list_call_records)
    RecyclerView rvGoodListCallRecords;
    @BindView(R.id.srl_good_list_call_records)
    SmartRefreshLayout srlGoodListCallRecords;

    /**
     * The returned layout must contain both bound view ids.
     */
    @Override
    public Object setLayout() {
        return R.layout.fragment_good_list_call_records;
    }

    /**
     * initView does all setup and sends the first request.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
    }

    private void initView() {
        rvGoodListCallRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row spacing of 10dp, converted to pixels for the device density.
        rvGoodListCallRecords.addItemDecoration(new CallRecordsDecoration(ConvertUtils.dp2px(10)));
        mAdapter = new GoodListCallRecordsAdapter(R.layout.item_good_list_call_records);
        mAdapter.bindToRecyclerView(rvGoodListCallRecords);
        // Shown whenever the adapter is empty, for example when page one returns no rows.
        mAdapter.setEmptyView(R.layout.empty_nomal, rvGoodListCallRecords);
        srlGoodListCallRecords.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the list and finish the refresh animation.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the next page is fetched; onFail undoes this on
                // error.
                page++;
                initData();
            }
        }, rvGoodListCallRecords);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Current user from the global configuration map under USER_INFO. The bean and its
                // phone are used without a null check.
                final UserInfoMsg.UserInfoBean userInfoBean = (UserInfoMsg.UserInfoBean) Suns.getConfigurations()
                    .get(SunsType.USER_INFO.name());

                //如果是自己发布的货源， 标记为个人订单
                boolean isPersonalOrder = false;
                // The same phone on both sides marks the cargo as the user's own, passed on as
                // isPersonalOrder.
                if(userInfoBean.getTel().equals(mAdapter.getItem(position).getPublisher_tel())){
                    isPersonalOrder = true;
                }

                //如果已经下线， 直接给出提示
                if("1".equals(mAdapter.getItem(position).getCargo_is_del())){
                    // A cargo_is_del of "1" shows an offline notice instead of opening details.
                    // The empty listeners mean the dialog only informs, and an outside touch does
                    // not dismiss it. The 0.7 factor caps the width, for example at 756px on a
                    // 1080px screen.
                    new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .maxWidth((int) ((ScreenUtils.getScreenWidth()) * 0.7))
                        .asConfirm("", "该货源已下线",
                            "好的","确认",
                            new OnConfirmListener() {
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

                    // Keeps an offline record from opening the detail screen.
                    return;
                }

                // The detail screen gets these values only through these exact key strings.
                startActivity(new Intent(getContext(), SupplyGoodsDetailActivity.class)
                    .putExtra("cargoNum", mAdapter.getItem(position).getCargo_num())
                    .putExtra("isPersonalOrder", isPersonalOrder)
                    .putExtra("caseCounty", mAdapter.getItem(position).getCase_county_name())
                    .putExtra("caseCity", mAdapter.getItem(position).getCase_city_name())
                    .putExtra("aimCounty", mAdapter.getItem(position).getAim_county_name())
                    .putExtra("aimCity", mAdapter.getItem(position).getAim_city_name())
                );
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores quick repeat taps on the same view, so one double tap opens at most one
                // dialog.
                if(AntiShakeUtils.isInvalidClick(view)){
                    return;
                }

                //检查登录
                if(AppUtil.showLoginDialog(getContext())){
                    // When showLoginDialog returns true, no call dialog follows.
                    return;
                }

                checkStateToCall(position);
            }
        });

        initData();
    }

    /**
     * 检查认证状态后弹出拨打电话的对话框
     * @param position 列表中的位置
     */
    private void checkStateToCall(int position){
        // Call count stored under the user's phone number, 0 if absent.
        final UserInfoMsg.UserInfoBean userInfoBean = (UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name());
        // Read before the dialog, so success writes this value plus one. A stored 5 becomes 6.
        final int historyTelCount = SPUtils.getInstance().getInt(userInfoBean.getTel(),0);

        // A true return from the validation check ends the flow before the dialog.
        if(AppUtil.showNeedValidationDialog(getContext())){
            return;
        }

        // Lists the publisher's phone. Only confirming triggers the report request and the dial.
        new XPopup.Builder(getContext())
            .maxWidth((int) ((ScreenUtils.getScreenWidth()) * 0.7))
            .asConfirm("", "联系电话: " + mAdapter.getItem(position).getPublisher_tel() ,
                "稍后","呼叫",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Sends the cargo number to the server and is disposed at ON_DESTROY of
                        // this fragment.
                        Api.goodsListbrowsedDoAddApi(mAdapter.getItem(position).getCargo_num())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GoodListCallRecordsFragment.this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                @Override
                                public void onSuccess(String o) {
                                    // The count increases and the dialer opens only after a
                                    // successful report.
                                    SPUtils.getInstance().put(userInfoBean.getTel(), historyTelCount + 1);
                                    PhoneUtils.dial(mAdapter.getItem(position).getPublisher_tel());
                                }

                                // A failed report leaves the count alone and skips dialing.
                                @Override
                                public void onFail(boolean isNetwork, Object data) {

                                }
                            });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling closes any visible snackbar.
                        SnackbarUtils.dismiss();
                    }
                }, false)
            .bindLayout(R.layout.find_special_call_phone_dialog)
            .show();
    }

    //请求数据
    private void initData(){
        // No end event is given, so AutoDispose picks the one matching the lifecycle state at
        // subscription time. A load-more sent while the fragment is resumed is disposed when it
        // pauses. The loading observer receives _mActivity cast to LineBaseActivity.
        Api.getBrowseRecordsList("1", page)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(new LoadingObserver<String>((LineBaseActivity) _mActivity) {
                @Override
                public void onSuccess(String o) {
                    // Unwraps the BasicMsg envelope into the page payload: the row list and the
                    // total count in max.
                    GoodListCallRecordMsg msg = JSON.parseObject(o, new TypeReference<BasicMsg<GoodListCallRecordMsg>>() {
                    }).getMsg();

                    // The first page replaces the rows and stops the refresh animation after a
                    // 1000 ms delay. Later pages append and close the load-more footer.
                    if(page == 1){
                        mAdapter.setNewData(msg.getList());
                        srlGoodListCallRecords.finishRefresh(1000);
                    }else{
                        mAdapter.addData(msg.getList());
                        mAdapter.loadMoreComplete();
                    }

                    //最后一页
                    if(mAdapter.getData().size() >= Integer.valueOf(msg.getMax())){
                        // Load-more stops once the row count reaches the server total, compared as
                        // a number. With max "25" and pages of 10, the third page brings the count
                        // to 25.
                        mAdapter.loadMoreEnd();
                    }
                }

                @Override
                public void onFail(boolean isNetwork, Object data) {
                    // The refresh animation ends on every failure. When page one fails, page stays
                    // 1 and the shown rows are kept.
                    srlGoodListCallRecords.finishRefresh();
                    // A failed load-more steps back a page; its footer offers a retry.
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }
            });
    }

    /**
     * Does nothing beyond super, so returning to this screen does not reload the list.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
