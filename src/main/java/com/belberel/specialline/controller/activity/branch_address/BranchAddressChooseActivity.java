/*
 * Lets the user pick a branch address on an AMap map. The device is located once, the map follows
 * the location fix, and nearby addresses are requested through AppUtil.getCircumInfo for that fix
 * and again each time a camera move ends. A list of PoiItem arriving as a sticky code 8 event
 * fills the POI list, and tapping an entry centres the map there and records it as the pending
 * choice. Typing in the search box swaps the map for a keyword-tip list, and picking a tip pans
 * the map and requests nearby addresses for that point. The confirm button posts the recorded POI
 * and closes the screen, but only once backLat and backLng are nonzero, which only the POI list
 * click sets.
 */
package com.belberel.specialline.controller.activity.branch_address;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.PoiListAdapter;
import com.belberel.specialline.adapter.SearchPlaceListAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.bean.LocationBean;
import com.belberel.specialline.util.AppUtil;
import com.belberel.specialline.util.LocationUtil;
import com.belberel.specialline.view.dialogs.SelectCityBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name 网点地址选择
 */
public class BranchAddressChooseActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.mv_branch_address_choose)
    MapView mvBranchAddressChoose;
    @BindView(R.id.rv_branch_address_choose)
    RecyclerView rvBranchAddressChoose;
    @BindView(R.id.tv_local_address)
    TextView tvLocalAddress;
    @BindView(R.id.et_search_city_poi)
    EditText etSearchCityPoi;
    @BindView(R.id.ll_map_and_poi_list)
    LinearLayout llMapAndPoiList;
    @BindView(R.id.ll_search_place)
    LinearLayout llSearchPlace;
    @BindView(R.id.rv_search_by_input_text)
    RecyclerView rvSearchByInputText;
    @BindView(R.id.tv_ensure_commit_btn)
    TextView tvEnsureCommitBtn;

    //地图相关
    private MapView mapView = null;
    /**
     * Cached from the MapView in initMap, but the rest of the code reads the map through
     * mapView.getMap() instead of this field.
     */
    private AMap aMap = null;

    // 定中的POI列表
    private List<PoiItem> poiDataList = new ArrayList<>();

    // 搜索的POI列表
    private List<PoiItem> onSearchPoiList = new ArrayList<>();

    //网点适配器
    private PoiListAdapter poiListAdapter;
    //搜索适配器
    private SearchPlaceListAdapter searchAdapter;
    // 地址select dialog
    private SelectCityBottomDialog selectCityBottomDialog;

    // 选中的地址
    private String selectCityText = "";
    // 本地区域
    private String localCityText = "";

    /**
     * Latitude of the tapped POI. The value 0.0 means nothing is chosen: the confirm button checks
     * for it, and picking a search tip resets it to 0.0.
     */
    private Double backLat = 0.0;

    /**
     * Longitude paired with backLat, with the same 0.0 meaning nothing is chosen.
     */
    private Double backLng = 0.0;

    // 选中的POI
    private PoiItem backPoi;

    @Override
    public int setLayout() {
        return R.layout.activity_branch_address_choose;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Sticky, so a list posted before this screen registered is still delivered. It runs on the
     * main thread because it updates the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 8:
                poiDataList.clear();

                // The payload of a code 8 message is treated as a List of PoiItem without any type
                // check.
                List<PoiItem> transPoiList = (List<PoiItem>) eventMessage.getData();

                poiDataList.addAll(transPoiList);

                // The same list object is handed to the adapter, so poiDataList and the displayed
                // data stay one list.
                poiListAdapter.setNewData(poiDataList);

                // Removing the sticky copy keeps this list from being delivered again on a later
                // registration.
                EventBusUtils.removeSticky(eventMessage);
                break;
        }
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        toolbarTitle.setText("网点地址");
        initToolbarNav(toolbar);

        // The screen opens on the map and POI list, and the search panel stays hidden until the
        // search text changes.
        llMapAndPoiList.setVisibility(View.VISIBLE);
        llSearchPlace.setVisibility(View.GONE);

        // 获取本地定位
        getLocationLatLng();

        // 初始化布局
        initView();

        // 初始化地图
        initMap(savedInstanceState);

        // 地址搜索监听
        searchRange();
    }

    /**
     * @name 获取本地定位
     */
    private void getLocationLatLng() {
        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean locationBean) {
                // Stores the fix in the global configuration under the name of SunsType.LOCATIAON.
                Suns.getConfigurations().put(SunsType.LOCATIAON.name(), locationBean);

                // 获取周边地址信息
                AppUtil.getCircumInfo(mContext, locationBean.getLatitude(), locationBean.getLongitude());

                // localCityText keeps the city while the label shows the district. searchRange
                // compares the label against this value.
                localCityText = locationBean.getCity();
                tvLocalAddress.setText(locationBean.getDistrict());

                // Stops the location service after the first success, so the label and the
                // nearby-address request are filled only once.
                LocationUtil.getInstance().stopLocalService();
            }
        }).startLocalService(mContext);
    }

    /**
     * @param savedInstanceState
     * @name 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mv_branch_address_choose);

        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        MyLocationStyle myLocationStyle;
        // The style hides the location dot and makes the accuracy circle's stroke and fill fully
        // transparent, since both alpha values are 0.
        myLocationStyle = new MyLocationStyle()
                .myLocationType(1)
                .showMyLocation(false)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色

        mapView.getMap().setMyLocationEnabled(true);
        mapView.getMap().setMyLocationStyle(myLocationStyle);

        //设置我的当前位置按钮
        mapView.getMap().getUiSettings().setMyLocationButtonEnabled(true);
        //设置地图放大缩小按钮
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        //设置比例尺
        mapView.getMap().getUiSettings().setScaleControlsEnabled(true);
        //设置地图logo位置
        mapView.getMap().getUiSettings().setLogoPosition(2);

        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(18));

        // Every my-location change with a non-null location adds a centre marker, animates to the
        // fix at zoom 18 and installs the camera listener.
        mapView.getMap().setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location == null) {
                    return;
                }

                // 定中心的剪头
                MarkerOptions markerOption = new MarkerOptions();

                Marker locationMarker = mapView.getMap().addMarker(markerOption);

                // Pins the marker at the centre pixel of the map view. For example, a view whose
                // right edge is 1080 and bottom edge is 900 gets the marker at 540, 450.
                locationMarker.setPositionByPixels(mapView.getRight() / 2, mapView.getBottom() / 2);

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                // 设置中心点位置，以及显示比例
                moveCameraUpdate(mapView, latLng, 18f);

                // From here on, every finished pan or zoom asks for the addresses around the new
                // centre.
                mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        if (cameraPosition == null) {
                            return;
                        }

                        // target is the point at the centre of the map after the move.
                        LatLng latLng = cameraPosition.target;
                        // 获取周边地址信息
                        AppUtil.getCircumInfo(mContext, latLng.latitude, latLng.longitude);
                    }
                });
            }
        });
    }

    /**
     * @param mMapView
     * @param latlng
     * @param zoomLevel
     * @description 动态移动地图
     */
    private void moveCameraUpdate(MapView mMapView, LatLng latlng, Float zoomLevel) {
        // Centres on latlng at zoomLevel in one animated move. Callers always pass 18, which
        // matches the initial zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, zoomLevel);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    /**
     * @name 初始化布局
     */
    private void initView() {
        // poi
        rvBranchAddressChoose.setLayoutManager(new LinearLayoutManager(mContext));
        poiListAdapter = new PoiListAdapter(R.layout.item_branch_poi_list);
        poiListAdapter.bindToRecyclerView(rvBranchAddressChoose);
        poiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores the tap when AntiShakeUtils rejects the click.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                // 改变选择状态
                poiListAdapter.changeCheckedName(poiListAdapter.getItem(position).getTitle());

                // Scrolls back to the top of the list after a selection.
                rvBranchAddressChoose.scrollToPosition(0);

                // 地图定位到指定的POI
                double latitude = poiListAdapter.getItem(position).getLatLonPoint().getLatitude();
                double longitude = poiListAdapter.getItem(position).getLatLonPoint().getLongitude();

                LatLng latLng = new LatLng(latitude, longitude);

                moveCameraUpdate(mapView, latLng, 18f);

                // Setting both coordinates here is what enables the confirm button. No other code
                // sets them to a nonzero value.
                backLat = latitude;

                backLng = longitude;

                // Keeps the PoiItem itself, because the confirm button posts this object rather
                // than the coordinates.
                backPoi = poiListAdapter.getItem(position);
            }
        });

        // search
        rvSearchByInputText.setLayoutManager(new LinearLayoutManager(mContext));
        searchAdapter = new SearchPlaceListAdapter(R.layout.item_branch_poi_list);
        searchAdapter.bindToRecyclerView(rvSearchByInputText);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                // A tip without a point cannot be placed on the map, so the user is asked to
                // choose again.
                if (searchAdapter.getItem(position).getPoint() == null || "".equals(searchAdapter.getItem(position).getPoint())) {
                    SunsToastUtils.showCenterShortToast("获取不到该点的经纬度，请重新选择");
                    return;
                }

                double latitude = searchAdapter.getItem(position).getPoint().getLatitude();
                double longitude = searchAdapter.getItem(position).getPoint().getLongitude();

                // 获取选中的经纬度
                LatLng latLng = new LatLng(latitude, longitude);
                moveCameraUpdate(mapView, latLng, 18f);

                // 获取周边地址信息
                AppUtil.getCircumInfo(mContext, latitude, longitude);

                // Returns from the search panel to the map and POI list.
                llMapAndPoiList.setVisibility(View.VISIBLE);
                llSearchPlace.setVisibility(View.GONE);

                // Clears the previous choice, because the POI list is about to be replaced around
                // the new point.
                backLat = 0.0;

                backLng = 0.0;
            }
        });
    }

    /**
     * @name 搜索范围
     */
    private void searchRange() {
        etSearchCityPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change, including clearing the field, switches to the search panel.
                llMapAndPoiList.setVisibility(View.GONE);
                llSearchPlace.setVisibility(View.VISIBLE);

                // Sends no city when the label still equals the located city. Otherwise it sends
                // the city picked in the dialog, which stays "" until a pick is confirmed.
                String cityName = tvLocalAddress.getText().equals(localCityText) ? "" : selectCityText;
                //第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
                InputtipsQuery inputQuery = new InputtipsQuery(s.toString(), cityName);
                inputQuery.setCityLimit(true);//限制在当前城市
                Inputtips inputTips = new Inputtips(mContext, inputQuery);
                // The keyword is captured so a late reply for older text can be told apart from
                // the current text.
                final String keyword = s.toString();
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> tipList, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS && keyword.equals(etSearchCityPoi.getText().toString())) {
                            searchAdapter.setNewData(tipList);
                        }
                    }
                });
                // Each keystroke starts its own async request. Only a successful answer for the
                // text still in the field replaces the list.
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles both the location label and the confirm button, chosen by view id.
     */
    @OnClick({R.id.tv_local_address, R.id.tv_ensure_commit_btn})
    public void selectCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_local_address:
                /**获取区域选择数据*/
                selectCityBottomDialog = new SelectCityBottomDialog(mContext, "选择地址", 1);
                selectCityBottomDialog.setOnConfirmClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String province, String city, String county, String address) {
                        // A pick is accepted only when both address and city are non-empty.
                        // Otherwise the label and selectCityText keep their old values.
                        if (!"".equals(address) && !"".equals(city)) {
                            tvLocalAddress.setText(city);
                            selectCityText = city;
                        }
                    }
                });
                new XPopup.Builder(mContext).asCustom(selectCityBottomDialog).show();
                break;
            case R.id.tv_ensure_commit_btn:
                // The check fails unless a POI list entry has been tapped since the last
                // search-tip pick.
                if (backLat == 0.0 || backLng == 0.0) {
                    SunsToastUtils.showCenterShortToast("请选择地址");
                    return;
                }

                // Posts the tapped POI under code 51.
                EventBusUtils.post(new EventMessage<PoiItem>(51, backPoi));

                // Closes the screen right after posting the choice.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs the activity's lifecycle forwarded to it, and each override here passes on
        // one callback.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the bundle that onCreate later receives.
        mapView.onSaveInstanceState(outState);
    }
}
