/*
 * Loads region data from CityUtil into three four-column grids and walks the user down from
 * province to city to district. A radio group acts as tabs that show one grid at a time.
 * provincePosition and cityPosition carry the current path, and the tab listener refuses to open a
 * level whose parent is unset. Confirm passes the transit grid's data to the registered listener
 * and closes only when a listener is set.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.SunsToastUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.SelectCityAdapter;
import com.belberel.specialline.adapter.TransitCityAdapter;
import com.belberel.specialline.json.CityMsg;
import com.belberel.specialline.util.CityUtil;
import com.belberel.specialline.view.decorations.RecycleGridDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level picker (province, city, district level). Picks are added to a bottom grid of
 * transit city names, capped at 12 and without duplicates. Confirm hands that list to the
 * listener.
 */
public class SelectTransitCityDialog extends BottomPopupView {

    //基础城市数据
    List<CityMsg.MsgBean.ListBean> mItem1;
    /**
     * Per-province city lists, indexed by province position; mItem3 adds a further index by city
     * position. Both, like mItem1, stay null until initRV runs in onCreate.
     */
    List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> mItem2;
    List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> mItem3;
    /**
     * -1 means no province has been chosen yet. Both the tab guard and the city click handler read
     * it.
     */
    int provincePosition = -1;
    /**
     * -1 means no city has been chosen in the current province. It is reset whenever the province
     * changes.
     */
    int cityPosition = -1;
    private OnConfirmClickListener mConfirmClickListener;
    private TransitCityAdapter transitCityAdapter;
    private RecyclerView rvSelectedCity;
    private List<String> mTransitCityList;

    /**
     * transitCityList holds names shown as already chosen. Null or empty starts with an empty
     * grid.
     */
    public SelectTransitCityDialog(@NonNull Context context, List<String> transitCityList) {
        super(context);
        this.mTransitCityList = transitCityList;
    }

    /**
     * These getters return whatever initRV assigned, so they give null before the dialog has been
     * created.
     */
    public List<CityMsg.MsgBean.ListBean> getmItem1() {
        return mItem1;
    }

    public List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> getmItem2() {
        return mItem2;
    }

    public List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> getmItem3() {
        return mItem3;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mConfirmClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initRV();
        initTransitRv();
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onConfirm(transitCityAdapter.getData());
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initTransitRv() {
        rvSelectedCity = findViewById(R.id.rv_selected_city);
        rvSelectedCity.setLayoutManager(new GridLayoutManager(getContext(), 3));
        transitCityAdapter = new TransitCityAdapter(R.layout.item_transit_city);
        transitCityAdapter.bindToRecyclerView(rvSelectedCity);
        // Prefilled names count toward the 12-name cap and the duplicate check exactly like later
        // picks.
        if (mTransitCityList != null && mTransitCityList.size() > 0)
            transitCityAdapter.addData(mTransitCityList);
        transitCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the cancel icon remove an entry; other child clicks on the item are
                // ignored.
                if (view.getId() == R.id.iv_cancle) {
                    transitCityAdapter.remove(position);
                }
            }
        });
    }

    private void initRV() {
        RecyclerView rvProvince = findViewById(R.id.rv_province);
        RecyclerView rvCity = findViewById(R.id.rv_city);
        RecyclerView rvCountry = findViewById(R.id.rv_country);
        RadioGroup group = findViewById(R.id.rg_city);
        RadioButton rbProvince = findViewById(R.id.rb_province);
        RadioButton rbCity = findViewById(R.id.rb_city);
        RadioButton rbCountry = findViewById(R.id.rb_country);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_province:
                        rvProvince.setVisibility(View.VISIBLE);
                        rvCity.setVisibility(View.INVISIBLE);
                        rvCountry.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_city:
                        // Without a province the city tab is refused. Re-checking rb_province
                        // fires this listener again and shows the province grid.
                        if (provincePosition == -1) {
                            ToastUtils.showShort("请先选择省份～");
                            rbProvince.setChecked(true);
                            return;
                        }
                        rvProvince.setVisibility(View.INVISIBLE);
                        rvCity.setVisibility(View.VISIBLE);
                        rvCountry.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_country:
                        // Without a city, the listener falls back to the city tab if a province is
                        // set, which then passes the city guard. Otherwise it falls back to the
                        // province tab.
                        if (cityPosition == -1) {
                            ToastUtils.showShort("请先选择城市～");
                            if (provincePosition == -1) {
                                rbProvince.setChecked(true);
                            } else {
                                rbCity.setChecked(true);
                            }
                            return;
                        }
                        rvProvince.setVisibility(View.INVISIBLE);
                        rvCity.setVisibility(View.INVISIBLE);
                        rvCountry.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        rvProvince.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvProvince.addItemDecoration(new RecycleGridDivider(getContext()));
        rvCity.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvCity.addItemDecoration(new RecycleGridDivider(getContext()));
        rvCountry.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvCountry.addItemDecoration(new RecycleGridDivider(getContext()));
        SelectCityAdapter adapter1 = new SelectCityAdapter(R.layout.item_select_city);
        adapter1.bindToRecyclerView(rvProvince);
        SelectCityAdapter adapter2 = new SelectCityAdapter(R.layout.item_select_city);
        adapter2.bindToRecyclerView(rvCity);
        SelectCityAdapter adapter3 = new SelectCityAdapter(R.layout.item_select_city);
        adapter3.bindToRecyclerView(rvCountry);
        // CityUtil data is initialised before the three option lists are read from it and cached
        // in mItem1 to mItem3.
        CityUtil.getInstance().initCityData(getContext());
        mItem1 = CityUtil.getInstance().getCityOptions1Items();
        mItem2 = CityUtil.getInstance().getCityOptions2Items();
        mItem3 = CityUtil.getInstance().getCityOptions3Items();
        adapter1.setNewData(mItem1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the selected province does nothing, so its city and district choices
                // survive.
                if (provincePosition != position) {
                    provincePosition = position;
                    // 切换省份后城市需重新选择
                    cityPosition = -1;
                    // The province tab shows the chosen name. The city tab reverts to its
                    // placeholder because the old city no longer applies.
                    rbProvince.setText(mItem1.get(position).getName());
                    rbCity.setText("城市");
                    // provincePosition is already set here, so the tab guard lets the switch to
                    // city through.
                    rbCity.setChecked(true);
                    // The city grid gets the new province's cities, and the district grid stays
                    // empty until a city is picked.
                    adapter2.setNewData(mItem2.get(position));
                    adapter3.setNewData(new ArrayList<>());
                }
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern one level down. A new city relabels its tab and jumps to the
                // district tab, which the guard lets through because cityPosition is already set,
                // then reloads the districts.
                if (cityPosition != position) {
                    cityPosition = position;
                    rbCity.setText(mItem2.get(provincePosition).get(cityPosition).getName());
                    rbCountry.setChecked(true);
                    ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> districts = new ArrayList<>();
                    // Districts are copied into a fresh list. So the list given to adapter3, and
                    // then inserted into at index 0, is not the one CityUtil returned.
                    districts.addAll(CityUtil.getInstance().getCityOptions3Items().get(provincePosition).get(cityPosition));
                    adapter3.setNewData(districts);
                    //添加全市选项
                    CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean children = new CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean();
                    children.setName("全市");
                    // The whole-city entry sits at index 0, shifting the real districts up by one.
                    // With five districts the grid has six items, and tapping index 3 picks the
                    // third district.
                    adapter3.addData(0, children);
                }
            }
        });
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> transitCitys = transitCityAdapter.getData();
                // Checked before any name is built, so once 12 names are present every further
                // pick is refused, duplicate or not.
                if (transitCitys.size() == 12) {
                    SunsToastUtils.showCenterShortToast("中转城市已达上限～");
                    return;
                }
                String cityName;
                // Index 0 is the whole-city entry. Its name comes from the selected city rather
                // than from the entry itself, so picking it adds the city's own name.
                if (position == 0) {
                    cityName = mItem2.get(provincePosition).get(cityPosition).getName();
                } else {
                    cityName = ((CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean) adapter3.getItem(position)).getName();
                }
                // Duplicates are found by exact string match against the names already in the
                // grid, including prefilled ones.
                if (transitCitys.contains(cityName)) {
                    SunsToastUtils.showCenterShortToast("已经选择过该中转城市～");
                } else {
                    transitCityAdapter.addData(cityName);
                }
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_transit_city;
    }

    public interface OnConfirmClickListener {
        /**
         * Receives the transit grid's current names in grid order.
         */
        void onConfirm(List<String> transitCitys);
    }
}
