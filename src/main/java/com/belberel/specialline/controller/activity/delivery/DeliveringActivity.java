/*
 * First page of a two-step shipping form. It collects origin and destination (region names plus
 * coordinates), cargo name, weight, volume and freight, then hands them to DeliverySecondActivity.
 * Addresses and prefills arrive as sticky event-bus messages handled in getInputLocationInfo. Code
 * 51 carries a PoiItem from BranchAddressChooseActivity, and isChooseCaseCity sends it to the
 * origin or the destination; the two address click handlers set that flag before opening the
 * picker. Code 49 carries a MyDeliveringMsg.ListBean that fills both addresses and the cargo
 * fields, and code 41 closes the page. submit validates the input, packs the fields into a map and
 * posts it as sticky code 40 before starting the second page.
 */
package com.belberel.specialline.controller.activity.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.branch_address.BranchAddressChooseActivity;
import com.belberel.specialline.json.MyDeliveringMsg;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 发货页面
 */
public class DeliveringActivity extends LineBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    @BindView(R.id.et_cargo_name)
    EditText etCargoName;
    @BindView(R.id.et_cargo_packing_num)
    EditText etCargoPackingNum;
    @BindView(R.id.et_cargo_packing_type)
    TextView etCargoPackingType;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_start_address)
    ImageView ivStartAddress;
    @BindView(R.id.iv_arrived_address)
    ImageView ivArrivedAddress;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Coordinates are kept as strings and are empty until an address event arrives; submit treats
     * an empty latitude as meaning no address has been chosen.
     */
    private String mStartAddrLat = "";
    private String mStartAddrLng = "";
    private String mArrivedAddrLat = "";
    private String mArrivedAddrLng = "";


    /**
     * Sent with the order as cargo_type; it keeps this initial value unless a code 49 prefill
     * replaces it.
     */
    private String cargo_type = "默认";

    @Override
    public int setLayout() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        //输入法不覆盖底部view
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initView();

    }

    private void initView() {
        toolbarTitle.setText("发货页面");
        initToolbarNav(toolbar);
        //设置焦点
        tvArriveAddress.requestFocus();

    }


    @OnClick(R.id.tv_start_address)
    void chooseStartAddress(View view) {
        // AntiShakeUtils rejects repeated clicks on the same view, so only one picker is opened.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // The flag must be set before the picker opens, because the code 51 reply says nothing
        // about which side it is for; the reply goes to whichever side was chosen last.
        isChooseCaseCity = true;
        startActivity(new Intent(mContext, BranchAddressChooseActivity.class));

    }

    @OnClick(R.id.tv_arrive_address)
    void chooseArriveAddress(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        isChooseCaseCity = false;
        startActivity(new Intent(mContext, BranchAddressChooseActivity.class));

    }

    /**
     * Region names of the origin (Case) and the destination (Aim). Address events fill them, and
     * submit sends them unchanged.
     */
    private String mCaseProvName = "";
    private String mCaseCityName = "";
    private String mCaseCountyName = "";

    private String mAimProvName = "";
    private String mAimCityName = "";
    private String mAimCountyName = "";

    private boolean isChooseCaseCity = true;

    /**
     * Because it is sticky, a message posted before this activity registered is still delivered
     * once it registers. It runs on the main thread, so views can be set directly. Each handled
     * case removes its sticky copy so that a later registration does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInputLocationInfo(EventMessage msg) {
        switch (msg.getCode()) {
            case 51:
                PoiItem data = (PoiItem) msg.getData();
                if (isChooseCaseCity) {
                    etStartAddressDetail.setText(data.getSnippet());
                    // Appending an empty string turns the double into its decimal text, so 31.2
                    // becomes "31.2".
                    mStartAddrLat = data.getLatLonPoint().getLatitude() + "";
                    mStartAddrLng = data.getLatLonPoint().getLongitude() + "";

                    mCaseProvName = data.getProvinceName();
                    mCaseCityName = data.getCityName();
                    mCaseCountyName = data.getAdName();
                    // The label joins the three region names with no separator.
                    tvStartAddress.setText(mCaseProvName + mCaseCityName + mCaseCountyName);
                } else {
                    etArrivedAddressDetail.setText(data.getSnippet());

                    mArrivedAddrLat = data.getLatLonPoint().getLatitude() + "";
                    mArrivedAddrLng = data.getLatLonPoint().getLongitude() + "";

                    mAimProvName = data.getProvinceName();
                    mAimCityName = data.getCityName();
                    mAimCountyName = data.getAdName();
                    tvArriveAddress.setText(mAimProvName + mAimCityName + mAimCountyName);


                }
                EventBusUtils.removeSticky(msg);

                break;
            case 41:

                finish();
                break;

            case 49:

                // This case overwrites both addresses, the cargo type, name, weight and volume,
                // and the freight; the packing fields are left as they are.
                MyDeliveringMsg.ListBean listBean = (MyDeliveringMsg.ListBean) msg.getData();


                mCaseProvName = listBean.getCase_prov_name();
                mCaseCityName = listBean.getCase_city_name();
                mCaseCountyName = listBean.getCase_county_name();
                mStartAddrLat = listBean.getCase_lat();
                mStartAddrLng = listBean.getCase_lng();
                tvStartAddress.setText(mCaseProvName + mCaseCityName + mCaseCountyName);
                etStartAddressDetail.setText(listBean.getCase_addr_info());

                mAimProvName = listBean.getAim_prov_name();
                mAimCityName = listBean.getAim_city_name();
                mAimCountyName = listBean.getAim_county_name();

                mArrivedAddrLat = listBean.getAim_lat();
                mArrivedAddrLng = listBean.getAim_lng();
                tvArriveAddress.setText(mAimProvName + mAimCityName + mAimCountyName);
                etArrivedAddressDetail.setText(listBean.getAim_addr_info());
                cargo_type = listBean.getCargo_type();
                etCargoName.setText(listBean.getCargo_name());

                // The stored weight is divided by 1000 for display, so a stored "2500" shows as
                // "2.5"; submit multiplies by 1000 again.
                etCargoWeight.setText(String.valueOf(Double.valueOf(listBean.getCargo_weight()) / 1000));
                etCargoVolume.setText(listBean.getCargo_volume());
                etMoney.setText(listBean.getFreight());
                EventBusUtils.removeSticky(msg);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returning true marks this activity for event-bus registration, which getInputLocationInfo
     * depends on to receive anything.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * The checks run in order and stop at the first failure with a toast: origin, destination,
     * cargo name, then weight or volume. Only the latitudes are tested for the two addresses.
     */
    @OnClick(R.id.tv_submit)
    void submit(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;

        if (TextUtils.isEmpty(mStartAddrLat)) {
            SunsToastUtils.showCenterShortToast("请选择出发地");
            return;
        }
        if (TextUtils.isEmpty(mArrivedAddrLat)) {
            SunsToastUtils.showCenterShortToast("请选择目的地");
            return;
        }
        if (TextUtils.isEmpty(etCargoName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写货物名称");
            return;
        }
        // Filling either field is enough, so an empty weight with a volume of "3" passes.
        if (TextUtils.isEmpty(etCargoWeight.getText().toString()) && TextUtils.isEmpty(etCargoVolume.getText().toString())) {
            SunsToastUtils.showCenterShortToast("货物总重量/总体积至少填写一项");
            return;
        }

        // The keys are the request field names, but this map goes to the second page rather than
        // to the network.
        WeakHashMap<Object, Object> weakHashMap = new WeakHashMap<>();
        //出发地
        weakHashMap.put("case_prov_name", mCaseProvName);
        weakHashMap.put("case_city_name", mCaseCityName);
        weakHashMap.put("case_county_name", mCaseCountyName);
        weakHashMap.put("case_addr_info", etStartAddressDetail.getText().toString());
        weakHashMap.put("case_lat", mStartAddrLat);
        weakHashMap.put("case_lng", mStartAddrLng);
        //目的地
        weakHashMap.put("aim_prov_name", mAimProvName);
        weakHashMap.put("aim_city_name", mAimCityName);
        weakHashMap.put("aim_county_name", mAimCountyName);
        weakHashMap.put("aim_addr_info", etArrivedAddressDetail.getText().toString());
        weakHashMap.put("aim_lat", mArrivedAddrLat);
        weakHashMap.put("aim_lng", mArrivedAddrLng);
        //货物
        weakHashMap.put("cargo_type", cargo_type);
        weakHashMap.put("cargo_name", etCargoName.getText().toString());
        String weightStr = etCargoWeight.getText().toString();
        if (!TextUtils.isEmpty(weightStr)) {
            // The reverse of the prefill scaling: "2.5" is sent as 2500.0. The key is left out
            // when the field is empty. Text that is no number, such as ".", stops the submit.
            try {
                weakHashMap.put("cargo_weight", Double.valueOf(weightStr) * 1000);
            } catch (NumberFormatException e) {
                SunsToastUtils.showCenterShortToast("请填写正确的货物总重量");
                return;
            }
        }
        // Volume and freight are passed as raw text and may be empty.
        weakHashMap.put("cargo_volume", etCargoVolume.getText().toString());
        weakHashMap.put("freight", etMoney.getText().toString());

        //发送第一页的数据到第二页
        EventBusUtils.postSticky(new EventMessage<WeakHashMap>(40, weakHashMap));

        // This page stays open underneath; a code 41 message closes it once the second page's
        // submit succeeds.
        startActivity(new Intent(mContext, DeliverySecondActivity.class));
    }


}
