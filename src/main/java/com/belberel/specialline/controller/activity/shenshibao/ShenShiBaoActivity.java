/*
 * Form screen for a service request. The user enters a company name, picks a city in
 * SelectCityBottomDialog and a company type in SelectCompanyTypeDialog, and types a contact name
 * and phone. getUserInfo and getCompanyType can also fill these fields from sticky EventBus
 * messages handled on the main thread. On submit each field is checked for emptiness in screen
 * order. The values then go into mWeakHashMap with fixed mod and ctr entries and are posted
 * through Api.shenshibaoService; on success a toast shows and the screen closes.
 */
package com.belberel.specialline.controller.activity.shenshibao;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.dialogs.SelectCityBottomDialog;
import com.belberel.specialline.view.dialogs.SelectCompanyTypeDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShenShiBaoActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_shenshibao_company_name)
    EditText etShenshibaoCompanyName;
    @BindView(R.id.tv_shenshibao_company_address)
    TextView tvShenshibaoCompanyAddress;
    @BindView(R.id.tv_shenshibao_company_type)
    TextView tvShenshibaoCompanyType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.iv_shenshibao_commit)
    ImageView ivShenshibaoCommit;
    /**
     * Set only by getCompanyType; submission reads the type from the TextView, not from this
     * field.
     */
    private String mCompanyType = "";
    /**
     * Province for the city shown in the address field. It is never read from the screen, so it
     * must be set wherever that city text is set: in the city dialog and in getUserInfo.
     */
    private String mProvName = "";
    /**
     * Reused across submits; each submit overwrites the same eight keys, so no value from an
     * earlier attempt stays behind.
     */
    private WeakHashMap<String, Object> mWeakHashMap = new WeakHashMap<>();

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("省事宝至尊服务");
        initToolbarNav(toolbar);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shenshibao;
    }

    @OnClick({R.id.tv_shenshibao_company_address, R.id.tv_shenshibao_company_type, R.id.iv_shenshibao_commit})
    void clickEvent(View v) {

        switch (v.getId()) {
            case R.id.tv_shenshibao_company_address://选择公司地址
                SelectCityBottomDialog selectCityBottomDialog = new SelectCityBottomDialog(mContext, "选择地址", 1);
                selectCityBottomDialog.setOnConfirmClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String prov, String city, String county, String town) {
                        // The address changes only when both town and city are non-empty. A choice
                        // with an empty town leaves the previous city and province unchanged.
                        if (!"".equals(town)) {
                            if (!"".equals(city)) {
                                tvShenshibaoCompanyAddress.setText(city);
                                mProvName = prov;
                            }
                        }
                    }
                });

                new XPopup.Builder(mContext).asCustom(selectCityBottomDialog).show();
                break;
            case R.id.tv_shenshibao_company_type://选择公司类型
                SelectCompanyTypeDialog selectCompanyTypeDialog = new SelectCompanyTypeDialog(ShenShiBaoActivity.this);
                // Nothing here reads the dialog's choice; in this class the type text is set only
                // by getCompanyType.
                new XPopup.Builder(ShenShiBaoActivity.this)
                        .autoOpenSoftInput(true)
                        .asCustom(selectCompanyTypeDialog)
                        .show();
                break;
            case R.id.iv_shenshibao_commit://提交
                // Checks stop at the first empty field, so one tap shows at most one toast. Text
                // made only of spaces passes, because each value is compared with the empty
                // string.
                if ("".equals(etShenshibaoCompanyName.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请填写公司名称");
                    return;
                }
                if ("".equals(tvShenshibaoCompanyAddress.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请选择公司地址");
                    return;
                }
                if ("".equals(tvShenshibaoCompanyType.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请选择公司类型");
                    return;
                }
                if ("".equals(etName.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请填写联系人姓名");
                    return;
                }
                if ("".equals(etTel.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请填写联系人电话");
                    return;
                }

                mWeakHashMap.put("mod", "user");
                mWeakHashMap.put("ctr", "suns_of_sub_api");
                mWeakHashMap.put("company_name", etShenshibaoCompanyName.getText().toString());
                mWeakHashMap.put("company_prov", mProvName);
                mWeakHashMap.put("company_city", tvShenshibaoCompanyAddress.getText().toString());
                mWeakHashMap.put("company_type", tvShenshibaoCompanyType.getText().toString());
                mWeakHashMap.put("name_of_sub", etName.getText().toString());
                mWeakHashMap.put("tel_of_sub", etTel.getText().toString());
                // AutoDispose ties the request to this activity's lifecycle, so callbacks stop
                // after it is destroyed. mContext is cast to LineBaseActivity for LoadingObserver
                // and throws ClassCastException if it is anything else.
                Api.shenshibaoService(mWeakHashMap)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new LoadingObserver<String>(((LineBaseActivity) mContext)) {
                            @Override
                            public void onFail(boolean isNetError, Object errMessage) {

                            }

                            @Override
                            public void onSuccess(String msg) {
                                SunsToastUtils.showCenterShortToast("提交成功");
                                finish();
                            }
                        });

                break;
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfo(EventMessage message) {

        // Messages with other codes pass through untouched and stay sticky. A code-24 message is
        // always removed, even when its user data is not applied.
        if (message.getCode() == 24) {// 用户信息
            UserInfoMsg userInfoMsg = (UserInfoMsg) message.getData();
            // Contact fields are filled only when real state is "1"; company name, city and
            // province only when company state is also "2". A null user_info would throw here.
            if ("1".equals(userInfoMsg.getUser_info().getReal_state())) {
                etName.setText(userInfoMsg.getUser_info().getName());
                etTel.setText(userInfoMsg.getUser_info().getTel());

                if ("2".equals(userInfoMsg.getUser_info().getCompany_state())) {
                    etShenshibaoCompanyName.setText(userInfoMsg.getUser_info().getCompany_name());
                    tvShenshibaoCompanyAddress.setText(userInfoMsg.getUser_info().getCompany_addr_city_name());
                    mProvName = userInfoMsg.getUser_info().getCompany_addr_prov_name();
                }
            }

            EventBusUtils.removeSticky(message);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCompanyType(EventMessage message) {
        if (message.getCode() == 33) {// 公司类型
            // Unchecked cast: the data must be a List of String. Only the first element is used,
            // so an empty list throws before the sticky message is removed.
            List<String> info = (List<String>) message.getData();
            mCompanyType = info.get(0);
            tvShenshibaoCompanyType.setText(mCompanyType);
            EventBusUtils.removeSticky(message);
        }
    }
}
