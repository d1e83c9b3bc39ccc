/*
 * Shows a popup that slides down from the top and lets the user pick a nationwide choice, a
 * province, a city or a district by drilling through three four-column grids. A fourth grid lists
 * recent picks. The three position fields hold the current path through the grids, with -1 meaning
 * that level is unset, and every click handler reads or rewrites them. Confirm passes the chosen
 * names to the listener, then stores the pick as JSON in SPUtils under a preference key chosen by
 * mFlag, and reloads the history grid from it. Province grid position 0 is an inserted nationwide
 * entry, so CityUtil lists are indexed with the province position minus one.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.SelectCityAdapter;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.json.CityMsg;
import com.belberel.specialline.util.CityUtil;
import com.belberel.specialline.view.decorations.TopCityDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专线城市选择
 */
public class SelectCityTopDialog extends PartShadowPopupView {
    public static final String FLAG_START_CITY = "flag_start_city";//始发城市
    public static final String FLAG_ARRIVED_CITY = "flag_arrived_city";//到货城市
    public static final String FLAG_BRANCH_CITY = "flag_branch_city";//分支城市
    public static final String FLAG_FIND_CARGO_START_CITY = "flag_find_cargo_start_city";//找货--始发城市
    public static final String FLAG_FIND_CARGO_ARRIVED_CITY = "flag_find_cargo_arrived_city";//找货--到货城市
    public static final String FLAG_HISTORY_CARGO_START_CITY = "flag_history_cargo_start_city";//历史货源--始发城市
    public static final String FLAG_HISTORY_CARGO_ARRIVED_CITY = "flag_history_cargo_arrived_city";//历史货源--到货城市
    /**
     * Positions index into adapter1, adapter2 and adapter3, and -1 means that level is unset.
     * mProvincePosition counts the nationwide entry at 0, so it is one higher than the matching
     * CityUtil list index.
     */
    int mProvincePosition = -1;// 省的position
    int mCityPosition = -1;// 市的position
    int mCountryPosition = -1;// 县区的position
    /**
     * Selects which SunsType preference key holds this dialog's history. A flag matching none of
     * the constants reads as an empty history and writes nothing.
     */
    private String mFlag = "";
    private LinearLayout llContent;
    private RecyclerView rvProvince;//省级列表
    private RecyclerView rvCity;//市级列表
    private RecyclerView rvCountry;//县区级别
    private RecyclerView rvHistory;//历史
    private TextView tvCurrentCity;//当前定位
    private TextView tvReturn;//返回上一级
    private TextView tvSelectedCity;//之前在选的城市
    private TextView tvConfirm;//确定
    private SelectCityAdapter<CityMsg.MsgBean.ListBean> adapter1;
    private SelectCityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX> adapter2;
    private SelectCityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> adapter3;
    private HistoryAdapter historyAdapter;
    /**
     * Null until setOnConfirmClickListener is called, and while it is null the confirm button does
     * nothing.
     */
    private OnConfirmClickListener mConfirmClickListener;

    public SelectCityTopDialog(@NonNull Context context, String flag) {
        super(context);
        mFlag = flag;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mConfirmClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initRV();
        // Only taps that reach the ll_content container itself dismiss the popup; taps that a
        // child view consumes do not.
        findViewById(R.id.ll_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This is also the view that getPopupAnimator slides in.
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvSelectedCity = (TextView) findViewById(R.id.tv_selected_city);
        tvReturn = (TextView) findViewById(R.id.tv_return);
        // Each press steps back one level. For example, with province 3, city 2 and district 5
        // chosen: the first press clears the district and labels the city, the second clears the
        // city and shows the city grid again, and the third clears the province and shows the
        // province grid.
        tvReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only the district leaves the district grid on screen, so the next press
                // falls to the city branch below.
                if (-1 != mCountryPosition) {
                    mCountryPosition = -1;
                    tvSelectedCity.setText(adapter2.getItem(mCityPosition).getName());
                } else if (-1 != mCityPosition) {
                    mCountryPosition = -1;
                    mCityPosition = -1;
                    tvSelectedCity.setText(adapter1.getItem(mProvincePosition).getName());
                    rvCountry.setVisibility(View.GONE);
                    rvCity.setVisibility(View.VISIBLE);
                } else if (-1 != mProvincePosition) {
                    mProvincePosition = -1;
                    tvSelectedCity.setText("");
                    tvReturn.setVisibility(View.GONE);
                    rvCity.setVisibility(View.GONE);
                    rvProvince.setVisibility(View.VISIBLE);
                }
            }
        });
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmClickListener != null) {
                    // When no province is set, the pick is nationwide: every name is empty and
                    // selectCity is "全国".
                    if (-1 != mProvincePosition) {
                        String province = "";
                        String city = "";
                        String country = "";
                        String selectCity = "";
                        if (-1 == mProvincePosition) {
                            province = "";
                        } else {
                            province = adapter1.getItem(mProvincePosition).getName();
                        }
                        if (-1 == mCityPosition) {
                            city = "";
                        } else {
                            city = adapter2.getItem(mCityPosition).getName();
                        }
                        if (-1 == mCountryPosition) {
                            country = "";
                        } else {
                            country = adapter3.getItem(mCountryPosition).getName();
                        }

                        // selectCity is the name of the deepest level that is set.
                        if (-1 != mCountryPosition) {
                            selectCity = country;
                        } else if (-1 != mCityPosition) {
                            selectCity = city;
                        } else {
                            selectCity = province;
                        }

                        // The listener runs before addHistory, and addHistory reads the position
                        // fields as they are at this point.
                        mConfirmClickListener.onConfirm(province, city, country, selectCity);
                        addHistory(province, city, country);
                    } else {
                        mConfirmClickListener.onConfirm("", "", "", "全国");
                        addHistory("", "", "");
                    }
                }
            }
        });
    }

    private void initRV() {
        rvProvince = (RecyclerView) findViewById(R.id.rv_province);
        rvCity = (RecyclerView) findViewById(R.id.rv_city);
        rvCountry = (RecyclerView) findViewById(R.id.rv_country);
        rvHistory = (RecyclerView) findViewById(R.id.rv_history);

        // All four grids use four columns and 2.5dp decorations, and all except history keep
        // vertical scrolling enabled.
        rvProvince.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvProvince.addItemDecoration(new TopCityDecoration(ConvertUtils.dp2px(2.5f)));

        rvCity.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvCity.addItemDecoration(new TopCityDecoration(ConvertUtils.dp2px(2.5f)));

        rvCountry.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvCountry.addItemDecoration(new TopCityDecoration(ConvertUtils.dp2px(2.5f)));

        rvHistory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvHistory.addItemDecoration(new TopCityDecoration(ConvertUtils.dp2px(2.5f)));

        // The adapters must be bound before the listeners and the setNewData calls below use them.
        adapter1 = new SelectCityAdapter<>(R.layout.item_select_top_city);
        adapter1.bindToRecyclerView(rvProvince);
        adapter2 = new SelectCityAdapter<>(R.layout.item_select_top_city);
        adapter2.bindToRecyclerView(rvCity);
        adapter3 = new SelectCityAdapter<>(R.layout.item_select_top_city);
        adapter3.bindToRecyclerView(rvCountry);
        historyAdapter = new HistoryAdapter(R.layout.item_select_top_city);
        historyAdapter.bindToRecyclerView(rvHistory);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries come from parsed JSON, so their positions are read back through toString
                // and parsed as integers. Stored positions are reused as grid indexes, so they
                // match only while the city data keeps the same order.
                Map<String, Object> bean = historyAdapter.getItem(position);
                String province = bean.get("province").toString();
                String city = bean.get("city").toString();
                String country = bean.get("country").toString();
                int provincePosition = Integer.valueOf(bean.get("province_position").toString());
                int cityPosition = Integer.valueOf(bean.get("city_position").toString());
                int countryPosition = Integer.valueOf(bean.get("country_position").toString());

                String selectCity = "";

                // An empty province is the nationwide entry, so all positions are cleared and the
                // province grid shows again.
                if ("".equals(province)) {
                    selectCity = "全国";
                    tvSelectedCity.setText(selectCity);
                    mProvincePosition = -1;
                    mCityPosition = -1;
                    mCountryPosition = -1;
                    tvReturn.setVisibility(View.GONE);
                    rvCity.setVisibility(View.GONE);
                    rvCountry.setVisibility(View.GONE);
                    rvProvince.setVisibility(View.VISIBLE);
                } else if ("".equals(city)) {
                    mProvincePosition = provincePosition;
                    selectCity = province;
                    onAdapter1Selected(provincePosition);

                } else if ("".equals(country)) {
                    mProvincePosition = provincePosition;
                    mCityPosition = cityPosition;
                    onAdapter1Selected(provincePosition);
                    onAdapter2Selected(provincePosition, cityPosition);
                    selectCity = city;
                } else {
                    selectCity = country;
                    onAdapter1Selected(provincePosition);
                    onAdapter2Selected(provincePosition, cityPosition);
                    onAdapter3Selected(countryPosition);
                }
                // This overwrites the label the helpers set, with the name of the deepest level in
                // the entry.
                tvSelectedCity.setText(selectCity);
            }
        });

        // setHistoryAdapter loads any saved history, and initCityData must run before the option
        // lists below are read.
        setHistoryAdapter();
        CityUtil.getInstance().initCityData(getContext());

        ArrayList<CityMsg.MsgBean.ListBean> cities1 = new ArrayList<>();
        // The provinces are copied into a new list, and the nationwide entry is then inserted at
        // 0, which shifts every province down by one.
        cities1.addAll(CityUtil.getInstance().getCityOptions1Items());

        adapter1.setNewData(cities1);
        CityMsg.MsgBean.ListBean quanguo = new CityMsg.MsgBean.ListBean();
        quanguo.setName("全国");
        adapter1.addData(0, quanguo);

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current province again does nothing. Position 0 resets
                // mProvincePosition to -1, so repeated taps on the nationwide entry still run.
                if (mProvincePosition != position) {
                    onAdapter1Selected(position);
                }
            }
        });

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current city again does not reload the district grid.
                if (mCityPosition != position) {
                    onAdapter2Selected(mProvincePosition, position);
                }
            }
        });

        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onAdapter3Selected(position);
            }
        });
    }

    /**
     * Records the district and updates the label, but leaves the visible grid unchanged.
     */
    private void onAdapter3Selected(int position) {
        mCountryPosition = position;
        tvSelectedCity.setText(adapter3.getItem(position).getName());
    }

    // 让 adapter2的item选中，并更新adapter3
    private void onAdapter2Selected(int provinceIndex, int cityIndex) {
        // Picking a city clears any earlier district.
        mCityPosition = cityIndex;
        mCountryPosition = -1;
        tvSelectedCity.setText(adapter2.getItem(cityIndex).getName());

        rvProvince.setVisibility(View.GONE);
        rvCity.setVisibility(View.GONE);
        rvCountry.setVisibility(View.VISIBLE);
        // The province index is lowered by one to skip the nationwide entry. For example, province
        // grid position 5 reads CityUtil entry 4, and within it the city's district list.
        ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> adapter3Items
                = CityUtil.getInstance().getCityOptions3Items().get(provinceIndex - 1).get(cityIndex);

        // The districts are copied into a new list before being handed to the adapter.
        ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> cities3 = new ArrayList<>();
        cities3.addAll(adapter3Items);
        adapter3.setNewData(cities3);
    }

    // 让adapter1的item选中，并更新adapter2
    private void onAdapter1Selected(int provinceIndex) {
        mProvincePosition = provinceIndex;
        // The label is set before the nationwide check, so position 0 still shows "全国".
        tvSelectedCity.setText(adapter1.getItem(provinceIndex).getName());

        // 第0项为"全国"，不展开下级
        if (provinceIndex == 0) {
            // The nationwide entry leaves no province selected and keeps the province grid
            // visible.
            mProvincePosition = -1;
            return;
        }
        rvProvince.setVisibility(View.GONE);
        rvCity.setVisibility(View.VISIBLE);
        rvCountry.setVisibility(View.GONE);
        tvReturn.setVisibility(View.VISIBLE);
        // A new province invalidates any earlier city and district.
        mCityPosition = -1;
        mCountryPosition = -1;
        List<CityMsg.MsgBean.ListBean.ChildrenBeanX> adapter2Items
                = CityUtil.getInstance().getCityOptions2Items().get(provinceIndex - 1);
        List<CityMsg.MsgBean.ListBean.ChildrenBeanX> cities2 = new ArrayList<>();
        cities2.addAll(adapter2Items);
        adapter2.setNewData(cities2);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(llContent, PopupAnimation.TranslateFromTop);
    }

    /**
     * Saves the pick as a map of its three names plus the current three positions. The map is
     * stored in a JSON array under the key for mFlag.
     */
    private void addHistory(String province, String city, String country) {
        Map<String, Object> historyEntry = new HashMap<>();
        historyEntry.put("province", province);
        historyEntry.put("city", city);
        historyEntry.put("country", country);
        historyEntry.put("province_position", mProvincePosition);
        historyEntry.put("city_position", mCityPosition);
        historyEntry.put("country_position", mCountryPosition);
        String result = "";
        if (FLAG_START_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_START_SELECT_CITY.name());
        }

        if (FLAG_ARRIVED_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_ARRIVED_SELECT_CITY.name());
        }

        if (FLAG_BRANCH_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_BRANCH_SELECT_CITY.name());
        }

        //找货
        if (FLAG_FIND_CARGO_START_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_START_CITY.name());
        }

        if (FLAG_FIND_CARGO_ARRIVED_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name());
        }

        //历史货源
        if (FLAG_HISTORY_CARGO_START_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name());
        }

        if (FLAG_HISTORY_CARGO_ARRIVED_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name());
        }

        // An absent key reads as empty, in which case the else branch starts a new array.
        if (!"".equals(result)) {
            JSONArray array = JSON.parseArray(result);
            // The entry is skipped if the array already holds an equal one. Below four entries the
            // new one is appended; at four it is inserted at the front and the last entry is
            // dropped. For example, 4 entries become 5 after the insert and 4 after the removal.
            if (!array.contains(new JSONObject(historyEntry))) {
                if (array.size() < 4) {
                    array.add(new JSONObject(historyEntry));
                } else {
                    array.add(0, new JSONObject(historyEntry));
                    array.remove(array.size() - 1);
                }
                // The updated array is written back under the same key it was read from.
                if (FLAG_START_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_START_SELECT_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_START_SELECT_CITY.name(), array.toString());
                }

                if (FLAG_ARRIVED_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_ARRIVED_SELECT_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_ARRIVED_SELECT_CITY.name(), array.toString());
                }

                if (FLAG_BRANCH_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_BRANCH_SELECT_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_BRANCH_SELECT_CITY.name(), array.toString());
                }

                //找货
                if (FLAG_FIND_CARGO_START_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_START_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_FIND_CARGO_START_CITY.name(), array.toString());
                }

                if (FLAG_FIND_CARGO_ARRIVED_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name(), array.toString());
                }

                //历史货源
                if (FLAG_HISTORY_CARGO_START_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name(), array.toString());
                }

                if (FLAG_HISTORY_CARGO_ARRIVED_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name(), array.toString());
                }
            }
        } else {
            // A first save writes a one-element array under the key for mFlag.
            JSONArray array = new JSONArray();
            if (!array.contains(new JSONObject(historyEntry))) {
                array.add(new JSONObject(historyEntry));
                if (FLAG_START_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_START_SELECT_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_START_SELECT_CITY.name(), array.toString());
                }

                if (FLAG_ARRIVED_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_ARRIVED_SELECT_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_ARRIVED_SELECT_CITY.name(), array.toString());
                }

                if (FLAG_BRANCH_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_BRANCH_SELECT_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_BRANCH_SELECT_CITY.name(), array.toString());
                }

                //找货
                if (FLAG_FIND_CARGO_START_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_START_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_FIND_CARGO_START_CITY.name(), array.toString());
                }

                if (FLAG_FIND_CARGO_ARRIVED_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name(), array.toString());
                }

                //历史货源
                if (FLAG_HISTORY_CARGO_START_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name(), array.toString());
                }

                if (FLAG_HISTORY_CARGO_ARRIVED_CITY.equals(mFlag)) {
                    result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name());
                    SPUtils.getInstance().put(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name(), array.toString());
                }
            }
        }
        // Reloading from storage makes the history grid show the array just written.
        setHistoryAdapter();
    }

    /**
     * Reads the history array for mFlag and replaces the history grid data with it. When nothing
     * is stored, the grid keeps whatever data it already had.
     */
    public void setHistoryAdapter() {
        String result = "";
        if (FLAG_START_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_START_SELECT_CITY.name());
        }

        if (FLAG_ARRIVED_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_ARRIVED_SELECT_CITY.name());
        }

        if (FLAG_BRANCH_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_BRANCH_SELECT_CITY.name());
        }

        //找货
        if (FLAG_FIND_CARGO_START_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_START_CITY.name());
        }

        if (FLAG_FIND_CARGO_ARRIVED_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name());
        }

        //历史货源
        if (FLAG_HISTORY_CARGO_START_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name());
        }

        if (FLAG_HISTORY_CARGO_ARRIVED_CITY.equals(mFlag)) {
            result = SPUtils.getInstance().getString(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name());
        }

        if (!"".equals(result)) {
            // Each element becomes a map with the keys written by addHistory.
            List<Map<String, Object>> listBeans = JSON.parseObject(result, new TypeReference<List<Map<String, Object>>>() {
            });
            historyAdapter.setNewData(listBeans);
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Posts event code 35 on dismiss, and onShow posts 34, so subscribers can tell the two
        // apart.
        EventBusUtils.post(new EventMessage<>(35));
    }

    @Override
    protected void onShow() {
        super.onShow();
        EventBusUtils.post(new EventMessage<>(34));
    }

    @Override
    protected int getImplLayoutId() {
        // The layout that PartShadowPopupView inflates, and that holds every view looked up in
        // onCreate and initRV.
        return R.layout.dialog_select_city_top;
    }

    /**
     * Levels that are not chosen arrive as empty strings. selectCity is the deepest chosen name,
     * or "全国" for the nationwide pick.
     */
    public interface OnConfirmClickListener {
        void onConfirm(String province, String city, String county, String selectCity);
    }

    /**
     * Shows each saved pick in the history grid as a single label.
     */
    class HistoryAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public HistoryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Map<String, Object> item) {
            // Checks province, then city, then district, and labels the deepest non-empty level.
            // It returns at the first empty one, so the deeper keys are not read: an empty
            // province shows "全国", and an empty city shows the province.
            String province = item.get("province").toString();
            String city = "";
            String country = "";
            String selectCity = "";
            if ("".equals(province)) {
                selectCity = "全国";
                helper.setText(R.id.tv_city, selectCity);
                return;
            }
            city = item.get("city").toString();
            if ("".equals(city)) {
                selectCity = province;
                helper.setText(R.id.tv_city, selectCity);
                return;
            }
            country = item.get("country").toString();
            if ("".equals(country)) {
                selectCity = city;
                helper.setText(R.id.tv_city, selectCity);
                return;
            }
            selectCity = country;
            helper.setText(R.id.tv_city, selectCity);


        }


    }
}
