/*
 * Shows one company's card. The company number from the starting intent goes into a single info
 * request. The reply is read twice: once as a typed envelope for the header fields and photo
 * strip, and once as raw JSON for the nested list of lines. `companyNum` and `companyMsg` are the
 * state shared between the load and the share button. The share only proceeds after a successful
 * load, and by then `companyNum` may hold the number the server returned.
 */
package com.belberel.specialline.controller.activity.companyname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.CompanyCardImageAdapter;
import com.belberel.specialline.adapter.CompanyCardRouterAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.belberel.specialline.json.BasicMsg;
import com.belberel.specialline.json.CompanyDetailMsg;
import com.belberel.specialline.json.FindSLListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.decorations.MyLineDecoration;
import com.belberel.specialline.view.dialogs.CompanyNameCardShareDialog;
import com.belberel.specialline.view.dialogs.SImageViewDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 *  描述:    企业名片. Shows a company's data, its photos and its lines, read with the extra
 *  "company_num", and shares the card.
 */
public class CompanyNameCardActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_company_head_image)
    ImageView ivCompanyHeadImage;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;
    @BindView(R.id.rv_company_images)
    RecyclerView rvCompanyImages;
    @BindView(R.id.tv_line_count)
    TextView tvLineCount;
    @BindView(R.id.rv_company_lines)
    RecyclerView rvCompanyLines;
    @BindView(R.id.tv_share)
    TextView tvShare;

    private CompanyCardImageAdapter imageAdapter;
    private CompanyCardRouterAdapter routerAdapter;
    /**
     * "" when a starter had no number yet; the server then answers with the user's own company, or
     * with an error.
     */
    private String companyNum = "";
    /**
     * Filled by a successful load and read by the share; it stays null until then.
     */
    private CompanyDetailMsg companyMsg;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("企业名片");
        initToolbarNav(toolbar);
        String num = getIntent().getStringExtra("company_num");
        // A missing extra becomes "" so the request map and the share link never carry a null
        // number.
        companyNum = num == null ? "" : num;
        // Both adapters are created before `initData` starts the request, because `onSuccess`
        // calls `setNewData` on them.
        initImageList();
        initLineList();
        initData();
    }

    private void initImageList() {
        rvCompanyImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new CompanyCardImageAdapter(R.layout.item_company_card_image);
        imageAdapter.bindToRecyclerView(rvCompanyImages);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that `AntiShakeUtils` judges invalid are dropped, so one touch opens at
                // most one preview.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // The preview pages through all the photos, starting at the one tapped.
                ArrayList<String> images = new ArrayList<>(imageAdapter.getData());
                // `position` indexes the adapter's data, and the list handed over copies that data
                // in the same order, so the preview opens on the tapped photo.
                new XPopup.Builder(mContext)
                        .asCustom(new SImageViewDialog(mContext, images, position))
                        .show();
            }
        });
    }

    private void initLineList() {
        // The lines never scroll by themselves; the page scrolls them.
        rvCompanyLines.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A divider of `dp2px(1)` pixels is drawn between line rows.
        rvCompanyLines.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(1)));
        routerAdapter = new CompanyCardRouterAdapter(R.layout.item_company_card_router);
        // The empty layout appears when `setLines` passes an empty list, for example when the
        // reply has no `sl_list`.
        routerAdapter.setEmptyView(R.layout.empty_nomal, rvCompanyLines);
        routerAdapter.bindToRecyclerView(rvCompanyLines);
        routerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // The line number goes to the detail screen as sticky event 19, not as an intent
                // extra. It is posted before `startActivity`, and because it is sticky, the new
                // screen still receives it when it subscribes later.
                EventBusUtils.postSticky(new EventMessage<String>(19, routerAdapter.getItem(position).getSl_num()));
                startActivity(new Intent(mContext, SpecialLineDetailActivity.class));
            }
        });
    }

    private void initData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // With "" the request still carries the key, so the server decides which company to
        // return.
        map.put("company_num", companyNum);
        Api.getCompanyInfo(map).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The reply is parsed as `BasicMsg<CompanyDetailMsg>`. If its `msg` is
                        // null, nothing is set and `companyMsg` stays null, so the share keeps
                        // showing the loading toast.
                        CompanyDetailMsg msg = JSON.parseObject(s, new TypeReference<BasicMsg<CompanyDetailMsg>>() {
                        }).getMsg();
                        if (msg == null) {
                            return;
                        }
                        companyMsg = msg;
                        setData(msg);
                        // `setLines` gets the raw string, not the typed object, and walks the JSON
                        // for the lines itself.
                        setLines(s);
                    }

                    @Override
                    public void onFail(boolean isServerError, Object obj) {
                        // The Api already showed the error; the card keeps its layout defaults.
                    }
                });
    }

    private void setData(CompanyDetailMsg msg) {
        // A non-empty number from the server replaces the starting one. A card opened with ""
        // therefore shares the number that was actually loaded.
        if (!TextUtils.isEmpty(msg.getCompany_num())) {
            companyNum = msg.getCompany_num();
        }
        tvCompanyName.setText(msg.getCompany_name());
        // The badge needs a passed company ("2") of a verified user ("1").
        tvCertification.setVisibility("2".equals(msg.getCompany_state()) && "1".equals(msg.getReal_state()) ? View.VISIBLE : View.GONE);
        // The four address parts are joined with no separator. For example "A", "B", "C" and "1号"
        // give "ABC1号".
        tvCompanyAddress.setText(msg.getAddr_prov_name() + msg.getAddr_city_name() + msg.getAddr_county_name() + msg.getAddr_info());
        tvContactName.setText(msg.getUser_name());
        tvContactTel.setText(msg.getUser_tel());
        // The picture URL is the configured image base, a "/", then the door photo key. For
        // example, base "img" and key "a.jpg" load "img/a.jpg", shown with 5 dp rounded corners.
        Glide.with(mContext).load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()).toString() + "/" + msg.getDoor_header_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(5))).into(ivCompanyHeadImage);

        // Door photo, licence and business card, each only when present. Empty values and a lone
        // "," count as absent.
        List<String> images = new ArrayList<>();
        addImage(images, msg.getDoor_header_img());
        addImage(images, msg.getLicense_img());
        addImage(images, msg.getVisiting_card_img());
        // `setNewData` replaces the previous strip, so a repeated load does not append duplicates.
        imageAdapter.setNewData(images);
        // The strip is hidden when none of the three keys passed `addImage`.
        rvCompanyImages.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addImage(List<String> images, String key) {
        // "a.jpg" is added, while null, "" and "," are skipped.
        if (!TextUtils.isEmpty(key) && !",".equals(key)) {
            images.add(key);
        }
    }

    /**
     * The lines come nested as sl_list {code, msg: {max, list}}. Each entry has the fields of a
     * found line, so it is read as FindSLListMsg.ListBean for the route adapter.
     */
    private void setLines(String response) {
        // These defaults stand when any level is missing. The title then reads "专线(0)" and the
        // adapter shows its empty layout.
        List<FindSLListMsg.ListBean> lines = new ArrayList<>();
        String max = "0";
        // Each level may be absent, so every lookup is checked for null before going one level
        // deeper.
        JSONObject msg = JSON.parseObject(response).getJSONObject("msg");
        JSONObject slList = msg == null ? null : msg.getJSONObject("sl_list");
        JSONObject slMsg = slList == null ? null : slList.getJSONObject("msg");
        if (slMsg != null) {
            JSONArray list = slMsg.getJSONArray("list");
            if (list != null) {
                // Each array entry is mapped by field name onto `FindSLListMsg.ListBean`.
                lines = list.toJavaList(FindSLListMsg.ListBean.class);
            }
            // The count in the title is the server's "max", not `lines.size()`. For example, max
            // "12" with 10 entries shows "专线(12)".
            if (!TextUtils.isEmpty(slMsg.getString("max"))) {
                max = slMsg.getString("max");
            }
        }
        tvLineCount.setText("专线(" + max + ")");
        // Setting the data after the title means both reflect the same reply.
        routerAdapter.setNewData(lines);
    }

    /**
     * 分享名片
     */
    @OnClick(R.id.tv_share)
    void share(View view) {
        // Double taps are ignored before any check runs.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The base link is read from `SPUtils` storage under the `COMPANY_SHARE_URL` name. An
        // empty value blocks the share even after the card has loaded, because this check comes
        // before the load check.
        String url = SPUtils.getInstance().getString(SunsType.COMPANY_SHARE_URL.name());
        if (TextUtils.isEmpty(url)) {
            SunsToastUtils.showCenterShortToast("此功能暂未上限");
            return;
        }
        // Nothing to share until the card has loaded.
        if (companyMsg == null) {
            // `companyMsg` is still null here if the request failed or returned no `msg`, so this
            // toast also covers a failed load.
            SunsToastUtils.showCenterShortToast("企业信息加载中");
            return;
        }
        // For example base "…/company" and number "C1" give "…/company?company_num=C1".
        new XPopup.Builder(mContext)
                .asCustom(new CompanyNameCardShareDialog(mContext, url + "?company_num=" + companyNum,
                        companyMsg.getCompany_name() + "的企业名片",
                        companyMsg.getAddr_prov_name() + companyMsg.getAddr_city_name() + companyMsg.getAddr_county_name() + companyMsg.getAddr_info()))
                .show();
    }

    @Override
    public int setLayout() {
        // The layout must contain every id bound above, or the binding fails when the screen
        // starts.
        return R.layout.activity_company_name_card;
    }
}
