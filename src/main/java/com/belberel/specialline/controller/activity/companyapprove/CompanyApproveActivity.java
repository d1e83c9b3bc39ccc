/*
 * Runs a company verification form in which the user enters a company name and address, attaches a
 * business license, an optional storefront photo and an optional business card, then submits the
 * record to the server. Each image is picked through SelectPhotoDialog, uploaded to Qiniu with a
 * freshly fetched token, and only the returned storage key is kept in a field. Address fields are
 * filled from an event-bus message carrying a PoiItem. A sticky event can prefill everything from
 * an earlier, rejected submission and also stores it as a baseline, so an unchanged resubmission
 * is refused before any network call.
 */
package com.belberel.specialline.controller.activity.companyapprove;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.branch_address.BranchAddressChooseActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.CompanyBasicMsg;
import com.belberel.specialline.json.QiNiuTokenMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.util.FileUploadUtil;
import com.belberel.specialline.view.dialogs.SelectPhotoDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyApproveActivity extends LineBaseActivity {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_select_company_name)
    TextView tvSelectCompanyName;
    @BindView(R.id.et_company_address_detail)
    EditText etCompanyAddressDetail;
    @BindView(R.id.tv_business_card_not_pass_reason)
    TextView tvBusinessCardNotPassReason;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.iv_business_license_show_img)
    ImageView ivBusinessLicenseShowImg;
    @BindView(R.id.tv_business_license_add_img)
    TextView tvBusinessAddImg;
    @BindView(R.id.tv_business_license_not_pass_reason)
    TextView tvBusinessLicenseNotPassReason;
    @BindView(R.id.tv_door_head_image_not_pass_reason)
    TextView tvDoorHeadImageNotPassReason;
    @BindView(R.id.tv_door_head_image)
    TextView tvDoorHeadImage;
    @BindView(R.id.iv_door_head_show_img)
    ImageView ivDoorHeadShowImg;
    @BindView(R.id.tv_door_head_add_image)
    TextView tvDoorHeadAddImg;
    @BindView(R.id.tv_personal_business_card)
    TextView tvPersonalBusinessCard;
    @BindView(R.id.iv_business_card_show_img)
    ImageView ivBusinessCardShowImg;
    @BindView(R.id.tv_personal_business_card_add_img)
    TextView tvPersonalBusinessCardAddImg;
    @BindView(R.id.tv_commit_form)
    TextView tvCommitForm;
    @BindView(R.id.tv_company_name_text)
    TextView tvCompanyNameText;
    @BindView(R.id.rl_door_head_image)
    RelativeLayout rlDoorHeadImage;
    @BindView(R.id.rl_company_address)
    RelativeLayout rlCompanyAddress;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    /**
     * Request value sent as "type": "3" when the storefront photo is required and "1" when it is
     * not. Set in onBindView and read by the prefill handler and on submit.
     */
    private String type = "";
    /**
     * Storage keys for the three images, set either by a successful upload or by copying the
     * previous submission. An empty string means no image for that slot; the storefront and card
     * checks also treat "," as empty.
     */
    private String mBusinessLicenseKey = "";
    private String mDoorHeadImgKey = "";
    private String mPersonalBusinessCardKey = "";
    /**
     * Region names and coordinates sent on submit, filled either by the location event (code 51)
     * or by the prefill event (code 20). Latitude and longitude are kept as strings.
     */
    private String mAddrProv = "";
    private String mAddrCity = "";
    private String mAddrCounty = "";
    private String mAddrLat = "";
    private String mAddrLng = "";

    /**
     * Slot for the next picked image, one of the three constants below. onActivityResult reads it
     * to choose which key and preview the upload result goes to.
     */
    private int uploadImagePosition = 0;
    /**
     * Stays null until onBindView reads the intent extra. commitCompanyInfo unboxes it, so it
     * depends on onBindView having run first.
     */
    private Boolean isSpecial = null;

    public static final int BUSINESS_LICENSE = 0;
    public static final int DOOR_HEAD_IMAGE = 1;
    public static final int PERSONAL_BUSINESS_CARD = 2;
    /**
     * Request parameters built on each submit. They are compared against oldCompanyInfoMap, which
     * holds the same 13 keys recorded from the prefilled record.
     */
    private WeakHashMap<String, Object> newCompanyInfoMap = new WeakHashMap<>();
    private WeakHashMap<String, Object> oldCompanyInfoMap = new WeakHashMap<>();

    String mCompanyState = "";

    @OnClick({R.id.tv_business_license_add_img, R.id.tv_door_head_add_image, R.id.tv_personal_business_card_add_img})
    void selectImg(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_business_license_add_img:    //营业执照
                selectImgDialog();
                uploadImagePosition = BUSINESS_LICENSE;
                break;
            case R.id.tv_door_head_add_image:  //门头图片
                selectImgDialog();
                uploadImagePosition = DOOR_HEAD_IMAGE;
                break;
            case R.id.tv_personal_business_card_add_img:  //个人名片
                selectImgDialog();
                uploadImagePosition = PERSONAL_BUSINESS_CARD;
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && (requestCode == SelectPhotoDialog.REQUEST_TAKE_PHOTO || requestCode == PictureConfig.CHOOSE_REQUEST)) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            //上传图片七牛云
            final String path = list.get(0).getPath();
            switch (uploadImagePosition) {
                case DOOR_HEAD_IMAGE:
                    //公司门头照片
                    Api.getNewQiniuToken("suns-sl-img")
                            .as(getAutoDispose()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(true);
                        }

                        @Override
                        public void onNext(String s) {
                            BasicMsg<QiNiuTokenMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                            });
                            String sign = basicMsg.getMsg().getSign();
                            String key = basicMsg.getMsg().getKey();
                            FileUploadUtil.getInstance().uploadImg(path, key, sign, new FileUploadUtil.FileManagerCallback() {
                                @Override
                                public void onSuccess(String qiNiuKey) {
                                    showLoading(false);
                                    Glide.with(mContext).load(path).into(ivDoorHeadShowImg);
                                    mDoorHeadImgKey = qiNiuKey;
                                }

                                @Override
                                public void onError(String error) {
                                    showLoading(false);
                                    SunsToastUtils.showCenterShortToast("上传失败");
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A token failure only hides the loader with no toast, and the slot's
                            // previous key stays unchanged.
                            showLoading(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                case PERSONAL_BUSINESS_CARD:
                    //个人名片照片
                    Api.getNewQiniuToken("suns-sl-img")
                            .as(getAutoDispose()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(true);
                        }

                        @Override
                        public void onNext(String s) {
                            BasicMsg<QiNiuTokenMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                            });
                            String sign = basicMsg.getMsg().getSign();
                            String key = basicMsg.getMsg().getKey();
                            FileUploadUtil.getInstance().uploadImg(path, key, sign, new FileUploadUtil.FileManagerCallback() {
                                @Override
                                public void onSuccess(String qiNiuKey) {
                                    // Unlike the other two slots, the card preview and its clear
                                    // icon are made visible here, because clearImg may have hidden
                                    // them.
                                    showLoading(false);
                                    //个人名片照片显示
                                    Glide.with(mContext).load(path).into(ivBusinessCardShowImg);
                                    ivBusinessCardShowImg.setVisibility(View.VISIBLE);
                                    ivCancle.setVisibility(View.VISIBLE);
                                    mPersonalBusinessCardKey = qiNiuKey;
                                }

                                @Override
                                public void onError(String error) {
                                    showLoading(false);
                                    SunsToastUtils.showCenterShortToast("上传失败");
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoading(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                case BUSINESS_LICENSE:
                    //营业执照照片
                    Api.getNewQiniuToken("suns-sl-img")
                            .as(getAutoDispose()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(true);
                        }

                        @Override
                        public void onNext(String s) {
                            BasicMsg<QiNiuTokenMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                            });
                            String sign = basicMsg.getMsg().getSign();
                            String key = basicMsg.getMsg().getKey();
                            // The license key is the only image checked on every submit, so a
                            // failed upload here blocks submission unless a prefilled key exists.
                            FileUploadUtil.getInstance().uploadImg(path, key, sign, new FileUploadUtil.FileManagerCallback() {
                                @Override
                                public void onSuccess(String qiNiuKey) {
                                    showLoading(false);
                                    Glide.with(mContext).load(path).into(ivBusinessLicenseShowImg);
                                    mBusinessLicenseKey = qiNiuKey;
                                }

                                @Override
                                public void onError(String error) {
                                    showLoading(false);
                                    SunsToastUtils.showCenterShortToast("上传失败");
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoading(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInputLocationInfo(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 51:
                etCompanyAddressDetail.setText("");
                PoiItem poiItem = (PoiItem) eventMessage.getData();
                etCompanyAddressDetail.setText(poiItem.getSnippet());
                tvSelectCompanyName.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                mAddrProv = poiItem.getProvinceName();
                mAddrCity = poiItem.getCityName();
                mAddrCounty = poiItem.getAdName();
                mAddrLat = poiItem.getLatLonPoint().getLatitude() + "";
                mAddrLng = poiItem.getLatLonPoint().getLongitude() + "";

                // The message is removed from the sticky store after it is applied, so it is not
                // delivered again on a later registration.
                EventBusUtils.removeSticky(eventMessage);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void companyApproveFailed(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 20:
                CompanyBasicMsg companyBasicMsg = (CompanyBasicMsg) eventMessage.getData();
                etCompanyName.setText(companyBasicMsg.getCompany_name());
                tvSelectCompanyName.setText(companyBasicMsg.getAddr_prov_name() + companyBasicMsg.getAddr_city_name() + companyBasicMsg.getAddr_county_name());
                etCompanyAddressDetail.setText(companyBasicMsg.getAddr_info());
                AppUtil.loadQiNiuImg(mContext, companyBasicMsg.getLicense_img(), ivBusinessLicenseShowImg);
                // An empty storefront key means no image, so the load is skipped. The card check
                // below also treats "," as having no card.
                if (!"".equals(companyBasicMsg.getDoor_header_img())) {
                    AppUtil.loadQiNiuImg(mContext, companyBasicMsg.getDoor_header_img(), ivDoorHeadShowImg);
                }
                //若已有名片图片，展示
                if (!"".equals(companyBasicMsg.getVisiting_card_img()) && !",".equals(companyBasicMsg.getVisiting_card_img())) {
                    AppUtil.loadQiNiuImg(mContext, companyBasicMsg.getVisiting_card_img(), ivBusinessCardShowImg);
                }

                oldCompanyInfoMap.put("mod", "company");
                oldCompanyInfoMap.put("ctr", "set_company_info_api");
                oldCompanyInfoMap.put("company_name", companyBasicMsg.getCompany_name());
                oldCompanyInfoMap.put("addr_info", companyBasicMsg.getAddr_info());
                oldCompanyInfoMap.put("type", companyBasicMsg.getType());
                oldCompanyInfoMap.put("license_img", companyBasicMsg.getLicense_img());
                mBusinessLicenseKey = companyBasicMsg.getLicense_img();
                oldCompanyInfoMap.put("door_header_img", companyBasicMsg.getDoor_header_img());
                mDoorHeadImgKey = companyBasicMsg.getDoor_header_img();
                if (!"".equals(companyBasicMsg.getVisiting_card_img()) && !",".equals(companyBasicMsg.getVisiting_card_img())) {
                    ivCancle.setVisibility(View.VISIBLE);
                }
                oldCompanyInfoMap.put("visiting_card_img", companyBasicMsg.getVisiting_card_img());
                mPersonalBusinessCardKey = companyBasicMsg.getVisiting_card_img();
                // Depends on type already being set from the intent. For "1" the storefront key is
                // cleared, so a prefilled storefront key is not submitted while the baseline still
                // holds it.
                if ("3".equals(type)) {
                    rlDoorHeadImage.setVisibility(View.VISIBLE);
                } else if ("1".equals(type)) {
                    rlDoorHeadImage.setVisibility(View.GONE);
                    mDoorHeadImgKey = "";
                }
                oldCompanyInfoMap.put("addr_lat", companyBasicMsg.getAddr_lat());
                oldCompanyInfoMap.put("addr_lng", companyBasicMsg.getAddr_lng());
                oldCompanyInfoMap.put("addr_prov_name", companyBasicMsg.getAddr_prov_name());
                oldCompanyInfoMap.put("addr_city_name", companyBasicMsg.getAddr_city_name());
                oldCompanyInfoMap.put("addr_county_name", companyBasicMsg.getAddr_county_name());
                mAddrProv = companyBasicMsg.getAddr_prov_name();
                mAddrCity = companyBasicMsg.getAddr_city_name();
                mAddrCounty = companyBasicMsg.getAddr_county_name();
                mAddrLat = companyBasicMsg.getAddr_lat();
                mAddrLng = companyBasicMsg.getAddr_lng();
                EventBusUtils.removeSticky(eventMessage);
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_company_approve;
    }

    private void selectImgDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(new SelectPhotoDialog(this)).show();
    }

    @OnClick(R.id.rl_company_address)
    void selectCity() {
        startActivityForResult(new Intent(mContext, BranchAddressChooseActivity.class), 2);
    }

    @OnClick(R.id.tv_commit_form)
    void tvCommitForm() {
        commitCompanyInfo();
    }

    /**
     * Checks the fields in order, stopping at the first failure with a toast: name, address label,
     * storefront photo (only when isSpecial), then business license. The card is optional. It then
     * builds the request and refuses it if it equals the prefilled baseline.
     */
    private void commitCompanyInfo() {
        if ("".equals(etCompanyName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写公司名称");
            return;
        }
        if ("".equals(tvSelectCompanyName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写公司地址");
            return;
        }
        // Storefront photo is required only for the special case, matching onBindView, where type
        // "3" shows that row.
        if (isSpecial) {
            if ("".equals(mDoorHeadImgKey) || ",".equals(mDoorHeadImgKey)) {
                SunsToastUtils.showCenterShortToast("请上传公司门头照片");
                return;
            }
        }
        if ("".equals(mBusinessLicenseKey)) {
            SunsToastUtils.showCenterShortToast("请上传公司营业执照");
            return;
        }

        newCompanyInfoMap.put("mod", "company");
        newCompanyInfoMap.put("ctr", "set_company_info_api");
        newCompanyInfoMap.put("type", type);
        newCompanyInfoMap.put("company_name", etCompanyName.getText().toString());
        newCompanyInfoMap.put("addr_info", etCompanyAddressDetail.getText().toString());
        newCompanyInfoMap.put("license_img", mBusinessLicenseKey);
        newCompanyInfoMap.put("door_header_img", mDoorHeadImgKey);
        newCompanyInfoMap.put("visiting_card_img", mPersonalBusinessCardKey);
        newCompanyInfoMap.put("addr_prov_name", mAddrProv);
        newCompanyInfoMap.put("addr_city_name", mAddrCity);
        newCompanyInfoMap.put("addr_county_name", mAddrCounty);
        newCompanyInfoMap.put("addr_lat", mAddrLat);
        newCompanyInfoMap.put("addr_lng", mAddrLng);
        //没有修改就不进行提交
        if (oldCompanyInfoMap.equals(newCompanyInfoMap)) {
            SunsToastUtils.showCenterShortToast("请修改后再提交");
            return;
        }
        // Unlike the upload calls, this one scopes disposal directly with
        // AndroidLifecycleScopeProvider. LoadingObserver is given the activity, cast from
        // mContext, to drive its loading UI.
        Api.companyAuthentication(newCompanyInfoMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        hintTextMsg("提交成功");
                        // Closes every activity above HomeActivity and keeps HomeActivity itself,
                        // since the second argument is false.
                        ActivityUtils.finishToActivity(HomeActivity.class, false);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {
                        // Failure shows a one-button confirm dialog with an empty title, limited
                        // to 70% of the screen width (for example 756 px on a 1080 px screen).
                        // Both confirm and cancel dismiss any showing Snackbar, and the form is
                        // left as entered so the user can resubmit.
                        new XPopup.Builder(mContext)
                                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "上传失败,请重新上传", "",
                                        "确认", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                SnackbarUtils.dismiss();
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                SnackbarUtils.dismiss();
                                            }
                                        }, true)
                                .bindLayout(R.layout.dialog_ensure_btn)
                                .show();
                    }
                });

    }

    /**
     * Sets white 14sp text, centered gravity and the hint background on the library's default
     * toast maker, then shows a short toast with it.
     */
    private void hintTextMsg(String msg) {
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        ToastUtils.getDefaultMaker().setTextSize(14);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.dialog_hint_shape);
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("公司认证");
        initToolbarNav(toolbar);
        mCompanyState = getIntent().getStringExtra("companyAuthenticationState");
        isSpecial = getIntent().getBooleanExtra("isSpecial", true);
        if (isSpecial) {
            rlDoorHeadImage.setVisibility(View.VISIBLE);
            type = "3";
        } else {
            rlDoorHeadImage.setVisibility(View.GONE);
            type = "1";
        }

    }

    @OnClick(R.id.iv_cancle)
    void clearImg(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        mPersonalBusinessCardKey = "";
        ivCancle.setVisibility(View.GONE);
        ivBusinessCardShowImg.setVisibility(View.INVISIBLE);
    }
}
