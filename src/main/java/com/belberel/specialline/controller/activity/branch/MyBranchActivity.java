/*
 * Shows the user's branches, filtered by province, city and county, and lets the user add, edit or
 * delete them. initData sends the three filter strings to Api.getTponList and, on success,
 * replaces the adapter's rows and shows the count from the server. It runs on bind, on every
 * onResume, on pull-to-refresh (without the loading dialog) and after a city is confirmed in the
 * dropdown. Deleting a row calls Api.deleteBranch, then lowers the shared count string and removes
 * the row locally rather than reloading. Editing opens UpdateBranchActivity and posts the row as a
 * sticky event with code 6.
 */
package com.belberel.specialline.controller.activity.branch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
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
import com.belberel.specialline.adapter.MyBranchAdapter;
import com.belberel.specialline.controller.activity.addbranch.AddBranchActivity;
import com.belberel.specialline.controller.activity.updatebranch.UpdateBranchActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.TponListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.belberel.specialline.view.dialogs.SelectCityTopDialog;

import java.util.WeakHashMap;

/**
 * 我的网点
 */
public class MyBranchActivity extends LineBaseActivity {
    private MyBranchAdapter myBranchAdapter;
    /**
     * Created on the first tap of the city label and reused by every later tap, which toggles it
     * open or closed.
     */
    private BasePopupView selectStartCityTopPop;
    /**
     * Filter values sent with every list request; they stay empty until a city is confirmed in the
     * dropdown, so earlier loads send three empty strings.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mCountry = "";

    @BindView(R.id.rv_my_branch_list)
    RecyclerView rvMyBranchList;

    @BindView(R.id.srl_my_branch_list)
    SmartRefreshLayout srlMyBranchList;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_branch_count)
    TextView tvBranchCount;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    /**
     * Branch count as text from the last list response; the delete handler parses it as an
     * integer, subtracts one and stores the result back as text.
     */
    private String max = "0";

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("我的网点");
        initToolbarNav(toolbar);
        initView();
        // Loads with the loading dialog; onResume below also calls initData whenever the activity
        // comes to the foreground.
        initData(true);
    }

    /**
     * 初始化我的网点 请求数据
     */
    private void initData(Boolean showLoading) {
        // The three filter values go to the server under its field names.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("addr_prov_name", mProvince);
        params.put("addr_city_name", mCity);
        params.put("addr_county_name", mCountry);
        Api.getTponList(params)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, showLoading) {
                    @Override
                    public void onSuccess(String response) {
                        BasicMsg<TponListMsg> result = JSON.parseObject(response, new TypeReference<BasicMsg<TponListMsg>>() {
                        });
                        // Replaces the whole list, so a new filter or a refresh never appends to
                        // the old rows.
                        myBranchAdapter.setNewData(result.getMsg().getList());
                        // The count comes from the response's max field, not from the size of the
                        // list.
                        max = result.getMsg().getMax();
                        tvBranchCount.setText(max);
                        // finishRefresh(1000) ends the pull-to-refresh animation 1000 ms later.
                        srlMyBranchList.finishRefresh(1000);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object errObj) {
                        // Only stops the refresh animation; the current list and count are left as
                        // they were.
                        srlMyBranchList.finishRefresh();
                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_branch;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMyBranchList.setLayoutManager(linearLayoutManager);
        // Spacing of 15 dp, converted to pixels for the current screen density.
        rvMyBranchList.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15f)));
        myBranchAdapter = new MyBranchAdapter(R.layout.item_my_branch_info);
        myBranchAdapter.bindToRecyclerView(rvMyBranchList);
        // The empty layout appears whenever the list set by initData has no rows.
        myBranchAdapter.setEmptyView(R.layout.empty_my_branch, rvMyBranchList);
        myBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops quick repeated taps on the same view, so one tap opens one screen or one
                // dialog.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_edit_branch_information:
                        //编辑网点信息
                        startActivity(new Intent(mContext, UpdateBranchActivity.class).putExtra("branchNumber", myBranchAdapter.getItem(position).getTpon_num()));
                        EventBusUtils.postSticky(new EventMessage<>(6, myBranchAdapter.getItem(position)));
                        break;
                    case R.id.tv_delete_branch:
                        // The confirm dialog is limited to 70% of the screen width and uses a
                        // custom layout; nothing is deleted until the user confirms.
                        new XPopup.Builder(MyBranchActivity.this)
                                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否删除该网点？", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Api.deleteBranch(myBranchAdapter.getItem(position).getTpon_num())
                                                        .as(getAutoDispose())
                                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                                            @Override
                                                            public void onSuccess(String response) {
                                                                // The count is adjusted locally instead of
                                                                // reloading: a max of "5" becomes "4", and the row
                                                                // at the tapped position is removed from the
                                                                // adapter.
                                                                max = (Integer.valueOf(max) - 1) + "";
                                                                SunsToastUtils.showCenterShortToast("删除成功");
                                                                tvBranchCount.setText(max);
                                                                myBranchAdapter.remove(position);
                                                            }

                                                            @Override
                                                            public void onFail(boolean isNetError, Object errObj) {

                                                            }
                                                        });
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                // Cancelling only dismisses any Snackbar shown
                                                // through SnackbarUtils; the row stays.
                                                SnackbarUtils.dismiss();
                                            }
                                        }
                                ).bindLayout(R.layout.my_confim_popup)
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });
        srlMyBranchList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with the current filter but without the loading dialog,
                // because the refresh header already shows progress.
                initData(false);
            }
        });
    }

    @OnClick(R.id.tv_new_branch)// 新建网点
    void newBranch(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The list is not reloaded here; onResume reloads it when the user returns from
        // AddBranchActivity.
        startActivity(new Intent(mContext, AddBranchActivity.class));
    }

    @OnClick(R.id.tv_city) //城市筛选
    void selectCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (null == selectStartCityTopPop) {
            SelectCityTopDialog dialog = new SelectCityTopDialog(mContext, "flag_branch_city");
            dialog.setOnConfirmClickListener(new SelectCityTopDialog.OnConfirmClickListener() {

                @Override
                public void onConfirm(String province, String city, String country, String cityName) {
                    tvCity.setText(cityName);
                    mProvince = province;
                    mCity = city;
                    mCountry = country;
                    //重置数据 重新加载
                    initData(true);
                    selectStartCityTopPop.dismiss();
                }
            });
            selectStartCityTopPop = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .atView(tvCity)
                    .asCustom(dialog);
        }

        // A second tap on the city label while the dropdown is open closes it instead of opening
        // it again.
        if (selectStartCityTopPop.isShow()) {
            selectStartCityTopPop.dismiss();
        } else {
            selectStartCityTopPop.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up branches that were added, edited or deleted on other
        // screens.
        initData(true);
    }
}
