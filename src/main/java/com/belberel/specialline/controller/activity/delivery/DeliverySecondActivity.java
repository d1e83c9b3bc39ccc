/*
 * Second page of the shipping form. It adds contacts, a note, the delivery choice, a pickup time
 * and the freight, then sends everything through Api.cargoAddApi. The params map is the shared
 * state: getMessage merges the first page's sticky code 40 map into it, selectTime(EventMessage)
 * adds pickup times from code 48, and submit adds this page's fields before sending. On success it
 * posts code 41 to close the first page, posts params as sticky code 50, opens
 * DeliverySucessActivity and finishes.
 */
package com.belberel.specialline.controller.activity.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.suke.widget.SwitchButton;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.delivery_sucess.DeliverySucessActivity;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.dialogs.SelectTimeDialog;

import java.util.HashMap;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;

public class DeliverySecondActivity extends LineBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.ll_more_view)
    LinearLayout llMoreView;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.et_aim_link_man)
    EditText etAimLinkMan;
    @BindView(R.id.et_aim_link_tel)
    EditText etAimLinkTel;
    @BindView(R.id.et_case_link_man)
    EditText etCaseLinkMan;
    @BindView(R.id.et_case_link_tel)
    EditText etCaseLinkTel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.cl_note)
    ConstraintLayout clNote;
    @BindView(R.id.switch_button2)
    SwitchButton switchButton2;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.textview)
    TextView textview;


    private TimePicker mTimePicker;

    /**
     * Collects the request fields across events and submits. Optional keys are removed when their
     * field is empty, so a second submit after an edit does not send old values.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * 1（是） 2（否）
     */
    private int mNeedDeliver = 2;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    public int setLayout() {
        return R.layout.activity_delivery_second;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("发货页面");
        initToolbarNav(toolbar);

        //是否需要送货上门
        switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Keeps mNeedDeliver and the tip text in step with the switch state.
                if (isChecked) {
                    mNeedDeliver = 1;
                    tvTips.setText("到货后需要物流公司送货上门");
                } else {
                    mNeedDeliver = 2;
                    tvTips.setText("到货后收货人上门提货");
                }
            }
        });

    }

    @OnClick(R.id.tv_time)
    void selectTime(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Hides the soft keyboard before the time popup is shown.
        KeyboardUtils.hideSoftInput((Activity) mContext);

        // Shows SelectTimeDialog as a custom XPopup dialog.
        new XPopup.Builder(mContext).asCustom(new SelectTimeDialog(mContext)).show();
    }

    /**
     * Each optional field is put when it has text and removed when it is empty. A phone number
     * that fails RegexUtils.isMobileSimple stops the submit with a toast, and nothing is sent.
     */
    @OnClick(R.id.tv_submit)
    void submit(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;

        if (!TextUtils.isEmpty(etNote.getText().toString())) {
            params.put("marks", etNote.getText().toString());
        } else {
            params.remove("marks");
        }

        if (!TextUtils.isEmpty(etAimLinkMan.getText().toString())) {
            params.put("aim_link_man", etAimLinkMan.getText().toString());
        } else {
            params.remove("aim_link_man");
        }
        String aimTel = etAimLinkTel.getText().toString();
        if (!TextUtils.isEmpty(aimTel)) {
            if (!RegexUtils.isMobileSimple(aimTel)) {
                SunsToastUtils.showCenterShortToast("请输入正确的收货人电话");
                return;
            }
            params.put("aim_link_tel", aimTel);
        } else {
            params.remove("aim_link_tel");
        }

        if (!TextUtils.isEmpty(etCaseLinkMan.getText().toString())) {
            params.put("case_link_man", etCaseLinkMan.getText().toString());
        } else {
            params.remove("case_link_man");
        }
        String caseTel = etCaseLinkTel.getText().toString();
        if (!TextUtils.isEmpty(caseTel)) {
            if (!RegexUtils.isMobileSimple(caseTel)) {
                SunsToastUtils.showCenterShortToast("请输入正确的发货人电话");
                return;
            }
            params.put("case_link_tel", caseTel);
        } else {
            params.remove("case_link_tel");
        }


        // Always sent, as 1 or 2 depending on the switch.
        params.put("need_deliver", mNeedDeliver);

        // Freight is read again from this page's field, replacing the value merged in from the
        // first page.
        params.put("freight", etMoney.getText().toString());


        if (!TextUtils.isEmpty(tvTime.getText().toString())) {
            params.put("need_pickup", 1);
        }

        LogUtils.e(params);

        // LoadingObserver is bound to this activity. as(getAutoDispose()) ties the subscription to
        // the activity's lifecycle.
        Api.cargoAddApi(params).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String data) {
                //通知发货第一页关闭
                EventBusUtils.post(new EventMessage<>(41));
                //发通知给下一页面
                EventBusUtils.postSticky(new EventMessage<>(50, params));

                startActivity(new Intent(mContext, DeliverySucessActivity.class));

                // Finishing after starting the success page means Back does not return to this
                // filled form.
                finish();
            }

            @Override
            public void onFail(boolean isNetError, Object data) {

            }
        });


    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage msg) {
        switch (msg.getCode()) {

            case 40:

                // The map posted by the first page: region names, coordinates, cargo fields and
                // freight.
                WeakHashMap hashMap = (WeakHashMap) msg.getData();

                //金额
                etMoney.setText((String) hashMap.get("freight"));
                // Copies every first-page key into params; submit later overwrites freight with
                // this page's field.
                params.putAll(hashMap);
                EventBusUtils.removeSticky(msg);
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
    /**
     * Not sticky, so it receives only code 48 messages posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTime(EventMessage msg) {
        switch (msg.getCode()) {

            case 48:


                HashMap map = (HashMap) msg.getData();
                tvTime.setText((String) map.get("time_str"));
                // Start and end are read as Long values and sent as pickup_time_start and
                // pickup_time_end.
                params.put("pickup_time_start", (Long) map.get("pickup_time_start"));
                params.put("pickup_time_end", (Long) map.get("pickup_time_end"));
                EventBusUtils.removeSticky(msg);

                break;
            default:
                break;
        }

    }
}
