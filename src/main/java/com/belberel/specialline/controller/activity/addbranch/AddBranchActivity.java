/*
 * Collects a new branch and sends it to the server. Contacts are added through a popup into the
 * card list and can be deleted from it. The map picker screen returns its place as an EventBus
 * message that fills the province, city, county, coordinates and a suggested detail address.
 * Submitting validates the cards, the name and the address, builds a request map with the contacts
 * as a list of maps, and closes the screen once the server accepts it.
 */
package com.belberel.specialline.controller.activity.addbranch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.UpdateLinkManAdapter;
import com.belberel.specialline.controller.activity.branch_address.BranchAddressChooseActivity;
import com.belberel.specialline.json.TponListMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.net.LoadingObserver;
import com.belberel.specialline.view.decorations.AddNewContactPeopleDecoration;
import com.belberel.specialline.view.dialogs.AddNewContactDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:新增网点activity. The same form as the edit screen: name, address from the map picker,
 * detail address and contacts. The branch list reloads by itself when this screen closes.
 */
public class AddBranchActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_add_branch_name)
    EditText etAddBranchName;
    @BindView(R.id.tv_add_branch_select_address_name)
    TextView tvAddBranchSelectAddressName;
    @BindView(R.id.rl_add_branch_address_choose)
    LinearLayout rlAddBranchAddressChoose;
    @BindView(R.id.et_add_branch_address_detail_info)
    EditText etAddBranchAddressDetailInfo;
    @BindView(R.id.rv_add_branch_contact_man)
    RecyclerView rvAddBranchContactMan;
    @BindView(R.id.rl_add_new_contact_people)
    RelativeLayout rlAddNewContactPeople;
    @BindView(R.id.tv_add_new_branch)
    TextView tvAddNewBranch;
    /**
     * Holds the contact cards. Its data list gives the row count that commit walks, while the
     * names and phones are read from the rows' EditTexts.
     */
    private UpdateLinkManAdapter linkManAdapter;
    /**
     * Address parts of the place picked on the map. They stay "" until a place is picked, and the
     * submit is refused while the province is "".
     */
    private String addrProv = "";
    private String addrCity = "";
    private String addrConunty = "";
    private String addrLat = "";
    private String addrLng = "";

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("新增网点");
        initToolbarNav(toolbar);
        initView();
    }

    private void initView() {
        // Vertical scrolling is turned off so the card list does not scroll inside the form; the
        // page scrolls it.
        rvAddBranchContactMan.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The decoration gets 15 dp converted to pixels, e.g. 45 px at density 3.
        rvAddBranchContactMan.addItemDecoration(new AddNewContactPeopleDecoration(ConvertUtils.dp2px(15)));
        linkManAdapter = new UpdateLinkManAdapter(R.layout.item_contact_people_card);
        linkManAdapter.bindToRecyclerView(rvAddBranchContactMan);
        linkManAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same delete view within 500 ms is dropped, so a double tap
                // cannot remove two cards.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                switch (view.getId()) {
                    case R.id.tv_delete_link_man:
                        // Removing the card drops its contact from the data, so commit no longer
                        // sends it.
                        linkManAdapter.remove(position);
                        break;
                }
            }
        });
    }

    /**
     * Opens the contact popup with the soft keyboard up; a confirmed name and phone become a new
     * card.
     */
    private void newLinkManDialog() {
        //弹出联系人姓名/手机号输入框
        AddNewContactDialog addNewContactDialog = new AddNewContactDialog(mContext, "", "", "3", "", "");
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(addNewContactDialog)
                .show();
        // The listener is set right after show, and the user can only confirm once this method has
        // returned, so no confirm is missed.
        addNewContactDialog.setCallBackListener(new AddNewContactDialog.onCallBackListener() {
            @Override
            public void onCallBack(String s, String s1) {
                // The new contact has no id, so its card's hidden id view shows "".
                TponListMsg.ListBean.LinkManListBean listBean = new TponListMsg.ListBean.LinkManListBean();
                listBean.setLink_man_name(s);
                listBean.setLink_man_tel(s1);
                // addData appends the card and refreshes the list, so it appears at the bottom at
                // once.
                linkManAdapter.addData(listBean);
            }
        });
    }

    /**
     * Name, address and detail address are required; every contact card needs a name and a
     * phone. The contacts are read from the cards' views, so text typed into a card is what gets
     * sent.
     */
    private void commit() {
        // Each entry holds only link_man_name and link_man_tel; with no cards the list stays empty
        // and the branch is sent without contacts.
        List<WeakHashMap<String, Object>> linkMans = new ArrayList<>();
        for (int i = 0; i < linkManAdapter.getData().size(); i++) {
            String name = ((EditText) linkManAdapter.getViewByPosition(i, R.id.tv_contact_people_name)).getText().toString();
            String tel = ((EditText) linkManAdapter.getViewByPosition(i, R.id.tv_contact_people_tel)).getText().toString();
            // A card with an empty name or phone stops the whole submit before the other fields
            // are checked.
            if ("".equals(name) || "".equals(tel)) {
                SunsToastUtils.showCenterShortToast("请填写联系人的相关信息");
                return;
            }
            WeakHashMap<String, Object> objectMap = new WeakHashMap<>();
            objectMap.put("link_man_name", name);
            objectMap.put("link_man_tel", tel);
            linkMans.add(objectMap);
        }
        // The checks run in the order contacts, name, picked address, detail address, so only the
        // first missing item is toasted.
        if ("".equals(etAddBranchName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写网点名称");
            return;
        }
        if ("".equals(addrProv)) {
            SunsToastUtils.showCenterShortToast("请选择网点地址");
            return;
        }
        if ("".equals(etAddBranchAddressDetailInfo.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写网点详细地址");
            return;
        }
        WeakHashMap<String, Object> data = new WeakHashMap<>();
        data.put("mod", "tpon");
        data.put("ctr", "tpon_do_add_api");
        data.put("tpon_name", etAddBranchName.getText().toString());
        data.put("addr_prov_name", addrProv);
        data.put("addr_city_name", addrCity);
        // County and coordinates come from the map pick; the name and detail address are read from
        // what is typed at submit time.
        data.put("addr_county_name", addrConunty);
        data.put("addr_info", etAddBranchAddressDetailInfo.getText().toString());
        data.put("addr_lat", addrLat);
        data.put("addr_lng", addrLng);
        data.put("link_mans", linkMans);
        // The request is disposed if the screen is destroyed before the reply arrives. On success
        // the screen closes and the branch list reloads in its onResume.
        Api.AddBranchAndLinkMan(data)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {

                    // The reply string is not read; any success closes the screen.
                    @Override
                    public void onSuccess(String s) {
                        SunsToastUtils.showCenterShortToast("添加成功");
                        finish();
                    }

                    // On failure nothing more is done here, so the screen stays open with the form
                    // as filled in.
                    @Override
                    public void onFail(boolean isLinkFailure, Object o) {

                    }
                });
    }

    @OnClick({R.id.rl_add_branch_address_choose, R.id.tv_add_new_branch, R.id.rl_add_new_contact_people})
    void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_add_branch_address_choose:
                // The picked place comes back as event 51, not as an activity result.
                startActivityForResult(new Intent(mContext, BranchAddressChooseActivity.class), 1);
                break;
            case R.id.tv_add_new_branch:
                commit();
                break;
            case R.id.rl_add_new_contact_people:
                //新增联系人
                newLinkManDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Registration is needed to receive the picked address.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_branch;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage eventMessage) {
        // Code 51 carries the picked place as a PoiItem; any other code is ignored.
        if (eventMessage.getCode() == 51) {
            PoiItem poiItem = (PoiItem) eventMessage.getData();
            // Coordinates become decimal strings, e.g. 32.0603 gives "32.0603".
            addrLat = poiItem.getLatLonPoint().getLatitude() + "";
            addrLng = poiItem.getLatLonPoint().getLongitude() + "";
            addrProv = poiItem.getProvinceName();
            addrCity = poiItem.getCityName();
            // The area name of the place is kept as the county.
            addrConunty = poiItem.getAdName();
            // The label shows province, city and county joined, e.g. "江苏省南京市鼓楼区".
            tvAddBranchSelectAddressName.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
            // The detail field is prefilled with the place's snippet and title, replacing anything
            // typed; the user can still edit it before submitting.
            etAddBranchAddressDetailInfo.setText(poiItem.getSnippet() + poiItem.getTitle());
        }
    }
}
