/*
 * Lets the user edit an existing branch: its name, region, detail address and contact people, then
 * sends the changes to the server. The branch arrives as a sticky EventBus message with code 6,
 * which fills the form and a map from contact id to original contact. A later message with code 51
 * that carries a PoiItem replaces the address fields. On submit, clickEvent compares each list row
 * with that map to build add, edit and del groups in totalMap, and commit checks the form and
 * posts everything through Api.updateBranch, closing the screen on success.
 */
package com.belberel.specialline.controller.activity.updatebranch;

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
import com.basic.lattercore.util.event.EventBusUtils;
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
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:专级更新网点activity
 */

public class UpdateBranchActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_update_branch_name)
    EditText etUpdateBranchName;
    @BindView(R.id.tv_update_asterisk)
    TextView tvUpdateAsterisk;
    @BindView(R.id.tv_update_branch_address)
    TextView tvUpdateBranchAddress;
    @BindView(R.id.tv_update_branch_select_address_name)
    TextView tvUpdateBranchSelectAddressName;
    @BindView(R.id.rl_update_branch_address_choose)
    LinearLayout rlUpdateBranchAddressChoose;
    @BindView(R.id.et_update_branch_address_detail_info)
    EditText etUpdateBranchAddressDetailInfo;
    @BindView(R.id.rv_update_branch_contact_man)
    RecyclerView rvUpdateBranchContactMan;
    @BindView(R.id.rl_update_add_new_contact_people)
    RelativeLayout rlUpdateAddNewContactPeople;
    @BindView(R.id.tv_update_new_branch)
    TextView tvUpdateNewBranch;
    private UpdateLinkManAdapter updateLinkManAdapter;
    /**
     * The branch being edited, set by onGetMessage. commit reads its tpon_num, so it must be set
     * before the user submits.
     */
    private TponListMsg.ListBean data;
    /**
     * Original contacts keyed by id, built in onGetMessage. clickEvent looks rows up here to tell
     * whether a name or phone changed.
     */
    private HashMap<String, TponListMsg.ListBean.LinkManListBean> linkManListBeanHashMap;
    /**
     * Address parts sent with the edit. They start empty, are seeded from the loaded branch, and
     * are overwritten when a PoiItem is picked.
     */
    private String addrProv = "";
    private String addrCity = "";
    private String addrCounty = "";
    private String addrLat = "";
    private String addrLng = "";
    /**
     * Ids of existing contacts the user removed from the list, sent as the del group.
     */
    private List<String> deleteList = new ArrayList<>();
    /**
     * Holds the link_mans value with add, edit and del keys. clickEvent fills it just before
     * calling commit.
     */
    private WeakHashMap<String, Object> totalMap = new WeakHashMap<>();


    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("编辑网点");
        initToolbarNav(toolbar);
        initView();
    }

    /**
     * Checks the two required text fields, then builds the request from the fixed mod and ctr
     * values, the branch number and the current address state, and sends it. Both fields must be
     * non-empty, so input made only of spaces still passes.
     */
    private void commit() {
        if ("".equals(etUpdateBranchName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写网点名称");
            return;
        }
        if ("".equals(etUpdateBranchAddressDetailInfo.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写网点详细地址");
            return;
        }
        // The local name data hides the field, so the branch number below is read through
        // this.data.
        WeakHashMap<String, Object> data = new WeakHashMap<>();
        data.put("mod", "tpon");
        data.put("ctr", "tpon_do_edit_api");
        data.put("tpon_num", this.data.getTpon_num());
        data.put("tpon_name", etUpdateBranchName.getText().toString());
        data.put("addr_prov_name", addrProv);
        data.put("addr_city_name", addrCity);
        data.put("addr_county_name", addrCounty);
        data.put("addr_info", etUpdateBranchAddressDetailInfo.getText().toString());
        data.put("addr_lat", addrLat);
        data.put("addr_lng", addrLng);
        data.put("link_mans", totalMap);
        // AutoDispose ties the request to this activity's lifecycle, so the subscription is
        // disposed on the matching lifecycle event. LoadingObserver gets the activity by casting
        // mContext.
        Api.updateBranch(data)
                .as(AutoDispose.<String>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {

                    @Override
                    public void onSuccess(String s) {
                        SunsToastUtils.showCenterShortToast("编辑成功");
                        // The editor closes only after a success result. On failure this handler
                        // leaves the form unchanged.
                        finish();
                    }

                    @Override
                    public void onFail(boolean isLinkFailure, Object o) {

                    }
                });
    }

    /**
     * Opens the contact dialog with empty fields and the soft keyboard raised. Each confirmed name
     * and phone is added as a row that has no id, so clickEvent later sends it as a new contact.
     */
    private void newBranchNewLinkManDialog() {
        //弹出联系人姓名/手机号输入框
        AddNewContactDialog addNewContactDialog = new AddNewContactDialog(mContext, "", "", "3", "", "");
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(addNewContactDialog)
                .show();
        addNewContactDialog.setCallBackListener(new AddNewContactDialog.onCallBackListener() {
            @Override
            public void onCallBack(String name, String tel) {
                TponListMsg.ListBean.LinkManListBean listBean = new TponListMsg.ListBean.LinkManListBean();
                listBean.setLink_man_name(name);
                listBean.setLink_man_tel(tel);
                updateLinkManAdapter.addData(listBean);
            }
        });
    }

    private void initView() {
        rvUpdateBranchContactMan.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvUpdateBranchContactMan.addItemDecoration(new AddNewContactPeopleDecoration(ConvertUtils.dp2px(15)));
        updateLinkManAdapter = new UpdateLinkManAdapter(R.layout.item_contact_people_card);
        updateLinkManAdapter.bindToRecyclerView(rvUpdateBranchContactMan);
        updateLinkManAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeat taps on the same view are ignored.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                switch (view.getId()) {
                    case R.id.tv_delete_link_man:
                        //把老的联系人id存起来
                        if (!"".equals(updateLinkManAdapter.getItem(position).getId())) {
                            deleteList.add(updateLinkManAdapter.getItem(position).getId());
                        }
                        // The id is recorded before the row is removed. In the other order,
                        // position would already point at the next row.
                        updateLinkManAdapter.remove(position);
                        break;
                }
            }
        });
    }

    /**
     * Handles three views. The address row opens the address picker with request code 1, the
     * submit view collects contact changes and calls commit, and the add view opens the contact
     * dialog.
     */
    @OnClick({R.id.rl_update_branch_address_choose, R.id.tv_update_new_branch, R.id.rl_update_add_new_contact_people})
    void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_update_branch_address_choose:
                startActivityForResult(new Intent(mContext, BranchAddressChooseActivity.class), 1);
                break;
            case R.id.tv_update_new_branch:
                //新增or修改的联系人们
                List<WeakHashMap<String, Object>> addList = new ArrayList<>();
                HashMap<String, Object> editMap = new HashMap<>();
                // Each row's current values are read from its views, not from the adapter data, so
                // text typed into a row is picked up. Example: rows (id "7", unchanged), (id "9",
                // new phone) and (no id) give edit = {"9": ...} and add = [one entry], and "7"
                // goes into neither group.
                for (int i = 0; i < updateLinkManAdapter.getData().size(); i++) {
                    //新的联系人名字，联系人号码，联系人的id（新增联系人名字，联系人号码没有联系人的id）
                    String name = ((EditText) updateLinkManAdapter.getViewByPosition(i, R.id.tv_contact_people_name)).getText().toString();
                    String tel = ((EditText) updateLinkManAdapter.getViewByPosition(i, R.id.tv_contact_people_tel)).getText().toString();
                    String id = ((TextView) updateLinkManAdapter.getViewByPosition(i, R.id.tv_gone_tpon_num)).getText().toString();
                    // One row with an empty name or phone stops the whole submit, so nothing is
                    // sent until every row is filled.
                    if ("".equals(name) || "".equals(tel)) {
                        SunsToastUtils.showCenterShortToast("请填写联系人的相关信息");
                        return;
                    }
                    // A row with an empty hidden id was added in this session and goes into the
                    // add list.
                    if ("".equals(id) && !"".equals(name) && !"".equals(tel)) {
                        WeakHashMap<String, Object> objectMap = new WeakHashMap<>();
                        objectMap.put("link_man_name", name);
                        objectMap.put("link_man_tel", tel);
                        addList.add(objectMap);
                    }
                    //id不等于""的，联系人名字或手机号变了的才需要编辑
                    if (!"".equals(id)) {
                        TponListMsg.ListBean.LinkManListBean listBean = linkManListBeanHashMap.get(id);
                        // Only contacts whose name or phone changed are sent for edit. An
                        // unchanged existing contact appears in none of the three groups.
                        if (!listBean.getLink_man_name().equals(name) || !listBean.getLink_man_tel().equals(tel)) {
                            WeakHashMap<String, Object> objectMap = new WeakHashMap<>();
                            objectMap.put("link_man_name", name);
                            objectMap.put("link_man_tel", tel);
                            editMap.put(id, objectMap);
                        }
                    }
                }
                // The same totalMap is filled on each submit, and each put replaces the previous
                // attempt's value for that key.
                totalMap.put("add", addList);
                totalMap.put("edit", editMap);
                totalMap.put("del", deleteList);
                commit();
                break;

            case R.id.rl_update_add_new_contact_people:
                //新增联系人
                newBranchNewLinkManDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_update_branch;
    }

    /**
     * Because the event is sticky, this method gets the branch even if it was posted before the
     * screen subscribed. It indexes the contacts by id, fills the form and address state, then
     * removes the sticky event so no later subscriber receives it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getCode() == 6) {
            data = (TponListMsg.ListBean) eventMessage.getData();
            linkManListBeanHashMap = new HashMap<>();
            for (int i = 0; i < data.getLink_man_list().size(); i++) {
                linkManListBeanHashMap.put(data.getLink_man_list().get(i).getId(), data.getLink_man_list().get(i));
            }
            etUpdateBranchName.setText(data.getTpon_name());
            tvUpdateBranchSelectAddressName.setText(data.getAddr_prov_name() + data.getAddr_city_name() + data.getAddr_county_name());
            etUpdateBranchAddressDetailInfo.setText(data.getAddr_info());
            updateLinkManAdapter.setNewData(data.getLink_man_list());

            // Seeding the address from the loaded branch means the old address is sent back
            // unchanged if the user never picks a new one.
            addrLat = data.getAddr_lat();
            addrLng = data.getAddr_lng();
            addrProv = data.getAddr_prov_name();
            addrCity = data.getAddr_city_name();
            addrCounty = data.getAddr_county_name();
            EventBusUtils.removeSticky(eventMessage);
        }
    }

    /**
     * Applies a picked location (code 51 with a PoiItem). Latitude and longitude become strings by
     * adding empty text, so 31.2 becomes "31.2". The district comes from getAdName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage eventMessage) {
        if (eventMessage.getCode() == 51) {
            etUpdateBranchAddressDetailInfo.setText("");
            PoiItem poiItem = (PoiItem) eventMessage.getData();
            addrLat = poiItem.getLatLonPoint().getLatitude() + "";
            addrLng = poiItem.getLatLonPoint().getLongitude() + "";
            addrProv = poiItem.getProvinceName();
            addrCity = poiItem.getCityName();
            addrCounty = poiItem.getAdName();
            tvUpdateBranchSelectAddressName.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
            // The detail field is replaced with the POI's snippet followed by its title, so any
            // detail the user typed earlier is lost.
            etUpdateBranchAddressDetailInfo.setText(poiItem.getSnippet() + poiItem.getTitle());
        }
    }
}
