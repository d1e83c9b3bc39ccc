/*
 * Lets the user edit an existing line. The line record arrives as a sticky EventBus message with
 * code 4, and updateView copies it into the fields and views. The click handlers then open city,
 * transit-city, label and branch pickers, and their results come back through dialog listeners or
 * through onGetMessage (codes 1 and 3). The mutable fields hold the current edit state;
 * flagSelectBranch remembers which side the branch chooser was opened for, so its code-3 reply
 * updates the right list. releaseLine checks the required fields, sends everything to Api.editSL,
 * then posts code 32 and closes.
 */
package com.belberel.specialline.controller.activity.edit_line;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.choosebranches.ChooseBranchesActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.MyLineListMsg;
import com.belberel.specialline.json.SlMarkMsg;
import com.belberel.specialline.json.TponListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.dialogs.LineLabelsDialog;
import com.belberel.specialline.view.dialogs.SelectCityBottomDialog;
import com.belberel.specialline.view.dialogs.SelectTransitCityDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditLineActivity extends LineBaseActivity {

    @BindView(R.id.ll_start_choose_tpon)
    LinearLayout llStartChooseTpon;
    @BindView(R.id.tv_start_branch)
    TextView tvStartBranch;
    @BindView(R.id.ll_arrived_choose_tpon)
    LinearLayout llArrivedChooseTpon;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.cl_note)
    ConstraintLayout clNote;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_noreturn)
    TextView tvNoreturn;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.view_noreturn)
    View viewNoreturn;
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_arrived_branch)
    TextView tvArrivedBranch;
    @BindView(R.id.iv_line_flag)
    ImageView ivLineFlag;
    @BindView(R.id.tv_price_of_ton)
    TextView tvPriceOfTon;
    @BindView(R.id.tv_price_of_cube)
    TextView tvPriceOfCube;
    @BindView(R.id.tag_cloud_view)
    TagCloudView tagCloudView;
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_transit_city)
    TextView tvTransitCity;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * A new dialog is created on every showSelectCityDialog call, so this only ever holds the most
     * recently opened one.
     */
    private SelectCityBottomDialog selectCityBottomDialog = null;
    /**
     * Filled by splitting the record's transfer_cities, then replaced whole by the list the
     * transit dialog returns. releaseLine sends a copy of it.
     */
    private List<String> mTransitCityList = new ArrayList<>();
    /**
     * 选择网点标识
     */
    private int flagSelectBranch = 0;
    /*
     *出发地相关信息
     *
     */
    private String mStartProvinceName = "";
    /**
     * Empty strings mean nothing is chosen yet. releaseLine checks only the province names, so an
     * empty city or county name is still submitted.
     */
    private String mStartCityName = "";
    private String mStartCountryName = "";
    /*
     *目的地相关信息
     *
     */
    private String mArrivedProvinceName = "";
    private String mArrivedCityName = "";
    private String mArrivedCountryName = "";
    /**
     * 网点相关信息
     */
    ArrayList<String> mStartTpons = new ArrayList<>();
    /**
     * Posted as sticky code 5 when the arrived-branch chooser opens, and rebuilt from the
     * chooser's code-3 reply.
     */
    ArrayList<String> mArrivedTpons = new ArrayList<>();
    /**
     * Current label strings. They are shown in tagMarks, passed to LineLabelsDialog and replaced
     * on code 1.
     */
    ArrayList<String> mMarks = new ArrayList<>();
    /**
     * 专线编号
     */
    private String mSlNum = "";
    /**
     * 是否返程，默认否
     */
    private String isReturn = "2";
    /**
     * 专线标签列表
     */
    List<String> inputMarkList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_editline;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("编辑路线");
        initToolbarNav(toolbar);
        // The request is asynchronous, so a label dialog opened before the reply arrives gets a
        // shorter or empty choice list.
        getMarkList();

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Called only from onGetMessage code 4. Branch names are joined with a comma after every entry
     * except the last: three branches A, B, C give "A,B,C", and one branch gives "A" with no
     * comma. The branch numbers are collected into mStartTpons and mArrivedTpons.
     */
    private void updateView(MyLineListMsg.ListBean lineListBean) {
        mSlNum = lineListBean.getSl_num();
        mStartProvinceName = lineListBean.getStart_prov_name();
        mStartCityName = lineListBean.getStart_city_name();
        mStartCountryName = lineListBean.getStart_county_name();
        mArrivedProvinceName = lineListBean.getArrived_prov_name();
        mArrivedCityName = lineListBean.getArrived_city_name();
        mArrivedCountryName = lineListBean.getArrived_county_name();
        tvOrigin.setText(lineListBean.getStart_city_name() + " " + lineListBean.getStart_county_name());
        tvDestination.setText(lineListBean.getArrived_city_name() + " " + lineListBean.getArrived_county_name());
        List<MyLineListMsg.ListBean.StartTponsBean> startTponsBeanList = lineListBean.getStart_tpons();
        String tpons = "";
        for (int i = 0; i < startTponsBeanList.size(); i++) {
            tpons += startTponsBeanList.get(i).getTpon_name();
            if (startTponsBeanList.size() > 1 && i != startTponsBeanList.size() - 1) {
                tpons += ",";
            }
            mStartTpons.add(startTponsBeanList.get(i).getTpon_num());
        }
        tvStartBranch.setText(tpons);
        List<MyLineListMsg.ListBean.ArrivedTponsBean> arrivedTponsBeans = lineListBean.getArrived_tpons();
        mArrivedTpons.clear();
        String arrivedTpons = "";
        for (int i = 0; i < arrivedTponsBeans.size(); i++) {
            mArrivedTpons.add(arrivedTponsBeans.get(i).getTpon_num());
            arrivedTpons += arrivedTponsBeans.get(i).getTpon_name();
            if (arrivedTponsBeans.size() > 1 && i != arrivedTponsBeans.size() - 1) {
                arrivedTpons += ",";
            }
        }
        tvArrivedBranch.setText(arrivedTpons);
        // A value other than "1" or "2" matches neither branch, so isReturn keeps its current
        // value and the toggle views are left unchanged.
        if ("2".equals(lineListBean.getIs_return())) {
            tvNoreturn.setTextColor(getResources().getColor(R.color.red));
            tvReturn.setTextColor(getResources().getColor(R.color.gray_999));
            ivLineFlag.setBackgroundResource(R.drawable.icon_dancheng);
            viewNoreturn.setVisibility(View.VISIBLE);
            viewReturn.setVisibility(View.GONE);
            isReturn = "2";
        }

        if ("1".equals(lineListBean.getIs_return())) {
            ivLineFlag.setBackgroundResource(R.drawable.qiehuan_icon);
            tvNoreturn.setTextColor(getResources().getColor(R.color.gray_999));
            tvReturn.setTextColor(getResources().getColor(R.color.red));
            viewNoreturn.setVisibility(View.GONE);
            viewReturn.setVisibility(View.VISIBLE);
            isReturn = "1";
        }
        String transferCities = lineListBean.getTransfer_cities();
        //截取字符串
        if (!"".equals(transferCities) && !",".equals(transferCities)) {
            String[] split = transferCities.split(",");
            for (int i = 0; i < split.length; i++) {
                mTransitCityList.add(split[i]);
            }
            if (!"".equals(transferCities)) {
                tvTransitCity.setVisibility(View.GONE);
                tagCloudView.setVisibility(View.VISIBLE);
                tagCloudView.setTags(mTransitCityList);
            }
        }
        // A price of exactly "0.00" is displayed as 面议 instead of a number. Only the display
        // changes; prices are not part of the submitted params.
        tvPriceOfTon.setText("0.00".equals(lineListBean.getPrice_of_ton()) ? "面议" : lineListBean.getPrice_of_ton());
        tvPriceOfCube.setText("0.00".equals(lineListBean.getPrice_of_cube()) ? "面议" : lineListBean.getPrice_of_cube());
        tvNote.setText(lineListBean.getMark());
        // Same comma split as the transit cities. An empty mark_strs leaves mMarks and tagMarks
        // untouched.
        String markStrs = lineListBean.getMark_strs();
        if (!"".equals(markStrs)) {
            String[] split = markStrs.split(",");
            for (int i = 0; i < split.length; i++) {
                mMarks.add(split[i]);
            }
            tagMarks.setTags(mMarks);
        }


    }

    /**
     * Applies the same one-way styling and value ("2") that updateView uses when is_return is "2".
     */
    @OnClick({R.id.tv_noreturn})
    void noReturn(View v) {
        // Clicks rejected by AntiShakeUtils are ignored. Every click handler here starts with this
        // guard.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        tvNoreturn.setTextColor(getResources().getColor(R.color.red));
        tvReturn.setTextColor(getResources().getColor(R.color.gray_999));
        ivLineFlag.setBackgroundResource(R.drawable.icon_dancheng);
        viewNoreturn.setVisibility(View.VISIBLE);
        viewReturn.setVisibility(View.GONE);
        isReturn = "2";
    }

    /**
     * Mirror of noReturn: switches the styling to round trip and sets isReturn to "1".
     */
    @OnClick({R.id.tv_return})
    void isReturn(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        tvNoreturn.setTextColor(getResources().getColor(R.color.gray_999));
        tvReturn.setTextColor(getResources().getColor(R.color.red));
        viewNoreturn.setVisibility(View.GONE);
        ivLineFlag.setBackgroundResource(R.drawable.qiehuan_icon);
        viewReturn.setVisibility(View.VISIBLE);
        isReturn = "1";
    }

    /**
     * The flag must be set before leaving, because the code-3 reply in onGetMessage uses it to
     * decide which list to overwrite. The current numbers are posted sticky, with code 5, so a
     * subscriber that registers later, such as the chooser screen once it starts, still receives
     * them.
     */
    @OnClick({R.id.ll_start_choose_tpon, R.id.ll_arrived_choose_tpon})
    void chooseTpon(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_start_choose_tpon:
                flagSelectBranch = 0;
                EventBusUtils.postSticky(new EventMessage<ArrayList>(5, mStartTpons));
                break;
            case R.id.ll_arrived_choose_tpon:
                flagSelectBranch = 1;
                EventBusUtils.postSticky(new EventMessage<ArrayList>(5, mArrivedTpons));
                break;
        }
        startActivity(new Intent(mContext, ChooseBranchesActivity.class));
    }

    @OnClick({R.id.tv_origin, R.id.tv_destination})
    void selectCity(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_origin:
                showSelectCityDialog(true);
                break;
            case R.id.tv_destination:
                showSelectCityDialog(false);
                break;
        }
    }

    /**
     * isOrigin is captured by the listener, so one dialog class serves both ends of the line.
     */
    private void showSelectCityDialog(boolean isOrigin) {
        selectCityBottomDialog = new SelectCityBottomDialog(EditLineActivity.this, isOrigin ? "选择出发地" : "选择目的地");
        selectCityBottomDialog.setOnConfirmClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String provinceName, String cityName, String countryName, String townName) {
                // A confirm with an empty townName is discarded. Otherwise province, city and
                // county are stored, and the town itself is neither stored nor shown.
                if (!"".equals(townName)) {
                    if (isOrigin) {
                        mStartProvinceName = provinceName;
                        mStartCityName = cityName;
                        mStartCountryName = countryName;
                        tvOrigin.setText(cityName + " " + countryName);

                    } else {
                        mArrivedProvinceName = provinceName;
                        mArrivedCityName = cityName;
                        mArrivedCountryName = countryName;
                        tvDestination.setText(cityName + " " + countryName);
                    }
                }
            }
        });
        // Hides the soft keyboard, if it is open, before the popup appears.
        if (KeyboardUtils.isSoftInputVisible(EditLineActivity.this)) {
            KeyboardUtils.hideSoftInput(EditLineActivity.this);
        }
        new XPopup.Builder(EditLineActivity.this).asCustom(selectCityBottomDialog).show();
    }

    @OnClick({R.id.ll_transit_city, R.id.tag_cloud_view})
    void selectTransitCity(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // The dialog is given the current list, so it opens with the existing transit cities.
        SelectTransitCityDialog selectTransitCityDialog = new SelectTransitCityDialog(EditLineActivity.this, mTransitCityList);
        selectTransitCityDialog.setOnConfirmClickListener(new SelectTransitCityDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<String> mTransitCities) {
                // A null result leaves the previous list and views as they were.
                if (mTransitCities == null) {
                    return;
                }
                mTransitCityList = mTransitCities;
                if (mTransitCityList.size() > 0) {
                    tvTransitCity.setVisibility(View.GONE);
                    tagCloudView.setVisibility(View.VISIBLE);
                    // Clears the old tag views before adding the new set.
                    tagCloudView.removeAllViews();
                    tagCloudView.setTags(mTransitCityList);
                } else {
                    tvTransitCity.setVisibility(View.VISIBLE);
                    tagCloudView.setVisibility(View.GONE);
                }
            }
        });
        if (KeyboardUtils.isSoftInputVisible(EditLineActivity.this)) {
            KeyboardUtils.hideSoftInput(EditLineActivity.this);
        }
        new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(selectTransitCityDialog).show();
    }

    /**
     * 专线标签
     *
     * @param v
     */
    @OnClick({R.id.cl_note})
    void showLineLabels(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // Passes the choices, the current labels and the current note. The edited labels and note
        // are applied in onGetMessage under code 1, not here.
        LineLabelsDialog lineLabelsDialog = new LineLabelsDialog(EditLineActivity.this, inputMarkList, mMarks, tvNote.getText().toString());
        new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(lineLabelsDialog).show();
    }

    /**
     * 获取专线标签列表
     */
    private void getMarkList() {
        // Parses the reply with fastjson into BasicMsg<SlMarkMsg> and appends each entry's str to
        // inputMarkList without clearing it first. A failed request is ignored, and the list stays
        // as it was.
        Api.getMark()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {

                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<SlMarkMsg> msg = JSON.parseObject(data, new TypeReference<BasicMsg<SlMarkMsg>>() {
                        });
                        SlMarkMsg model = msg.getMsg();
                        for (int i = 0; i < model.getList().size(); i++) {
                            inputMarkList.add(model.getList().get(i).getStr());
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object e) {

                    }
                });
    }

    /**
     * Checks run in this order, and only the first failure shows a toast: origin, destination, at
     * least one start branch, at least one arrived branch.
     */
    @OnClick(R.id.btn_submit)
    void releaseLine(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        /*
         * 判断出发地、目的地是否选择
         * */
        if ("".equals(mStartProvinceName)) {
            SunsToastUtils.showCenterShortToast("请选择出发地");
            return;
        }
        if ("".equals(mArrivedProvinceName)) {
            SunsToastUtils.showCenterShortToast("请选择目的地");
            return;
        }
        /*
         * 判断出发网点、到达网点是否选择
         * */
        if (mStartTpons.size() == 0) {
            SunsToastUtils.showCenterShortToast("请选择至少一个出发网点");
            return;
        }
        if (mArrivedTpons.size() == 0) {
            SunsToastUtils.showCenterShortToast("请选择至少一个到达网点");
            return;
        }

        // The values are the live fields, except transfer_cities, which is copied into a new list
        // first.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("sl_num", mSlNum);
        params.put("start_prov_name", mStartProvinceName);
        params.put("start_city_name", mStartCityName);
        params.put("start_county_name", mStartCountryName);
        params.put("arrived_prov_name", mArrivedProvinceName);
        params.put("arrived_city_name", mArrivedCityName);
        params.put("arrived_county_name", mArrivedCountryName);
        params.put("start_tpons", mStartTpons);
        params.put("arrived_tpons", mArrivedTpons);
        params.put("is_return", isReturn);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mTransitCityList.size(); i++) {
            list.add(mTransitCityList.get(i));
        }
        params.put("transfer_cities", list);
        params.put("mark_strs", mMarks);
        params.put("mark", tvNote.getText().toString());
        // The request is disposed when the activity reaches ON_DESTROY.
        Api.editSL(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(EditLineActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>(EditLineActivity.this) {

                    // On success, posts a non-sticky code 32 and finishes. On failure nothing
                    // happens and the screen stays open.
                    @Override
                    public void onSuccess(String s) {
                        SunsToastUtils.showCenterShortToast("修改成功！");
                        EventBusUtils.post(new EventMessage<>(32));
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object e) {

                    }
                });

    }

    /**
     * 接收EventBus发送的消息
     *
     * @param event 消息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage event) {
        // Sticky delivery lets events posted before this screen registered still arrive. Each
        // handled code removes its sticky event so it is not delivered again later. Any other
        // code, including this screen's own code 5, falls to default and is left in place.
        switch (event.getCode()) {
            case 1:
                // Code 1 carries a Map with Integer keys: key 2 holds the note text and key 1
                // holds the label list.
                Map maps = (Map) event.getData();
                String note = maps.get(2).toString();
                ArrayList<String> listMark = (ArrayList<String>) maps.get(1);
                mMarks.clear();
                mMarks.addAll(listMark);
                tagMarks.removeAllViews();
                tagMarks.setTags(mMarks);
                tvNote.setText(note);
                EventBusUtils.removeSticky(event);
                break;
            case 4:
                updateView((MyLineListMsg.ListBean) event.getData());
                EventBusUtils.removeSticky(event);
                break;
            case 3:
                // Code 3 carries the chosen branches. flagSelectBranch 0 means start, and any
                // other value means arrived. Names are joined with the same comma rule as in
                // updateView.
                List<TponListMsg.ListBean> tpons = (List<TponListMsg.ListBean>) event.getData();
                String tponStr = "";
                // i is declared outside the loops, but only one branch runs, so it always starts
                // at 0.
                int i = 0;
                if (flagSelectBranch == 0) {
                    mStartTpons.clear();
                    for (; i < tpons.size(); i++) {
                        tponStr += tpons.get(i).getTpon_name();
                        //最后一个不加
                        if (tpons.size() > 1 && i != tpons.size() - 1) {
                            tponStr += ",";
                        }
                        mStartTpons.add(tpons.get(i).getTpon_num());
                    }
                    tvStartBranch.setText(tponStr);
                } else {
                    mArrivedTpons.clear();
                    for (; i < tpons.size(); i++) {
                        tponStr += tpons.get(i).getTpon_name();
                        if (tpons.size() > 1 && i != tpons.size() - 1) {
                            tponStr += ",";
                        }
                        mArrivedTpons.add(tpons.get(i).getTpon_num());
                    }
                    tvArrivedBranch.setText(tponStr);
                }
                EventBusUtils.removeSticky(event);
                break;
            default:
                break;
        }
    }
}
