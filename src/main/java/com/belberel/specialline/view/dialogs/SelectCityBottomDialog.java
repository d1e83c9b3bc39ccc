/*
 * Lets the user pick a province, and then optionally a city and a county, from CityUtil's three
 * nested lists, and hands the chosen names to a listener. The lists line up by index:
 * mItem2.get(p) holds the cities of province p, and mItem3.get(p).get(c) holds the counties of
 * city c in that province, so provincePosition and cityPosition are the only keys the code needs.
 * Item taps write these positions first and then check the next tab's button. The tab listener
 * refuses any tab whose parent level is still -1. confirm reads the positions back against the
 * lists, and for the county level against adapter3, whose list has an extra entry at the front.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.SelectCityAdapter;
import com.belberel.specialline.json.CityMsg;
import com.belberel.specialline.util.CityUtil;
import com.belberel.specialline.view.decorations.RecycleGridDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择弹窗. Province, city and county tabs over three grids. Picking the last level confirms
 * at once; the confirm button confirms whatever is chosen so far. The dialog closes itself after
 * a confirm.
 */
public class SelectCityBottomDialog extends BottomPopupView {
    /**
     * Stops at the county level (the default).
     */
    public static final int MODE_COUNTY = 0;
    /**
     * Stops at the city level: the county tab is hidden and county is always "".
     */
    public static final int MODE_CITY = 1;

    private String mTitle;
    private int mMode = MODE_COUNTY;

    //基础城市数据
    private List<CityMsg.MsgBean.ListBean> mItem1;
    /**
     * Cities per province, indexed by the province's position in mItem1.
     */
    private List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> mItem2;
    /**
     * Counties per city per province. These lists hold no "全市" entry; only adapter3's list has
     * one.
     */
    private List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> mItem3;
    /**
     * -1 means nothing is chosen at that level. County position 0 is the "全市" entry.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int countyPosition = -1;
    /**
     * Optional. When it is null, a confirm still closes the dialog.
     */
    private OnConfirmClickListener mConfirmClickListener;

    /**
     * Kept as a field, unlike the province and city adapters, because confirm reads the chosen
     * county from its data, where the inserted entry moves every county one place down.
     */
    private SelectCityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> adapter3;

    public SelectCityBottomDialog(@NonNull Context context, String title) {
        super(context);
        mTitle = title;
    }

    /**
     * Any mode other than MODE_CITY behaves as MODE_COUNTY, because the code only ever tests for
     * MODE_CITY.
     */
    public SelectCityBottomDialog(@NonNull Context context, String title, int mode) {
        this(context, title);
        mMode = mode;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mConfirmClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        initRV();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Only the province is required. A confirm with just a province gives city and
                // county as "" and the province as the selected name.
                if (provincePosition == -1) {
                    SunsToastUtils.showCenterShortToast("请选择地址");
                    return;
                }
                confirm();
            }
        });
    }

    private void initRV() {
        final RecyclerView rvProvince = findViewById(R.id.rv_province);
        final RecyclerView rvCity = findViewById(R.id.rv_city);
        final RecyclerView rvCountry = findViewById(R.id.rv_country);
        RadioGroup group = findViewById(R.id.rg_city);
        final RadioButton rbProvince = findViewById(R.id.rb_province);
        final RadioButton rbCity = findViewById(R.id.rb_city);
        final RadioButton rbCountry = findViewById(R.id.rb_country);
        // Hiding the button is enough in city mode, because a city tap confirms before the county
        // tab could be checked.
        if (mMode == MODE_CITY) {
            rbCountry.setVisibility(View.GONE);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case shows one grid and makes the other two INVISIBLE, which keeps the
                // hidden grids in the layout.
                switch (i) {
                    case R.id.rb_province:
                        rvProvince.setVisibility(View.VISIBLE);
                        rvCity.setVisibility(View.INVISIBLE);
                        rvCountry.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_city:
                        if (provincePosition == -1) {
                            SunsToastUtils.showCenterShortToast("请先选择省份～");
                            // Checking the province button fires this listener again with
                            // rb_province, and that nested call shows the province grid.
                            rbProvince.setChecked(true);
                            return;
                        }
                        rvProvince.setVisibility(View.INVISIBLE);
                        rvCity.setVisibility(View.VISIBLE);
                        rvCountry.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_country:
                        if (cityPosition == -1) {
                            SunsToastUtils.showCenterShortToast("请先选择城市～");
                            // Falls back to the deepest level that already has a choice.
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
        // Each of the three grids shows four names per row.
        rvProvince.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvProvince.addItemDecoration(new RecycleGridDivider(getContext()));
        rvCity.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvCity.addItemDecoration(new RecycleGridDivider(getContext()));
        rvCountry.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvCountry.addItemDecoration(new RecycleGridDivider(getContext()));
        final SelectCityAdapter<CityMsg.MsgBean.ListBean> adapter1 = new SelectCityAdapter<>(R.layout.item_select_city);
        adapter1.bindToRecyclerView(rvProvince);
        final SelectCityAdapter<CityMsg.MsgBean.ListBean.ChildrenBeanX> adapter2 = new SelectCityAdapter<>(R.layout.item_select_city);
        adapter2.bindToRecyclerView(rvCity);
        adapter3 = new SelectCityAdapter<>(R.layout.item_select_city);
        adapter3.bindToRecyclerView(rvCountry);
        // The city data must be loaded before the three getters below read it.
        CityUtil.getInstance().initCityData(getContext());
        mItem1 = CityUtil.getInstance().getCityOptions1Items();
        mItem2 = CityUtil.getInstance().getCityOptions2Items();
        mItem3 = CityUtil.getInstance().getCityOptions3Items();
        // Copies, so the adapters never edit CityUtil's shared lists.
        adapter1.setNewData(new ArrayList<>(mItem1));
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the same province keeps the city choice. A different province resets
                // the lower levels and moves to the city tab.
                if (provincePosition != position) {
                    provincePosition = position;
                    cityPosition = -1;
                    countyPosition = -1;
                    rbProvince.setText(mItem1.get(position).getName());
                    rbCity.setText("城市");
                    rbCountry.setText("区县");
                    // The city grid gets a copy of the chosen province's cities. The county grid
                    // is emptied until a city is picked.
                    adapter2.setNewData(new ArrayList<>(mItem2.get(position)));
                    adapter3.setNewData(new ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>());
                }
                // provincePosition is already set here, so the tab guard lets the switch through.
                rbCity.setChecked(true);
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (cityPosition != position) {
                    cityPosition = position;
                    countyPosition = -1;
                    // provincePosition is already set here, since the city grid is only filled by
                    // a province tap.
                    rbCity.setText(mItem2.get(provincePosition).get(cityPosition).getName());
                    rbCountry.setText("区县");
                }
                // In city mode the city is the last level, so picking it confirms.
                if (mMode == MODE_CITY) {
                    confirm();
                    return;
                }
                // Rebuilt on every city tap, even of the same city, so the list always matches the
                // current cityPosition.
                ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean> counties = new ArrayList<>();
                //添加全市选项
                CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean wholeCity = new CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean();
                wholeCity.setName("全市");
                counties.add(wholeCity);
                // Counties come after "全市", so the county at index n of mItem3's list sits at
                // position n + 1 here. For example, a tap on position 2 picks the county at index
                // 1.
                counties.addAll(mItem3.get(provincePosition).get(cityPosition));
                adapter3.setNewData(counties);
                // cityPosition is set first, so the tab guard lets the switch through.
                rbCountry.setChecked(true);
            }
        });
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0, the "全市" entry, is stored like any other. confirm treats it as no
                // county.
                countyPosition = position;
                confirm();
            }
        });
    }

    /**
     * Hands the chosen names to the listener and closes. county is "" when no county (or "全市")
     * was picked. The fourth value is the deepest chosen name, e.g. ("江苏省", "南京市", "", "南京市").
     */
    private void confirm() {
        // provincePosition is not -1 here: the confirm button checks it, and the lower grids are
        // only filled after a province tap has set it.
        String province = mItem1.get(provincePosition).getName();
        String city = "";
        String county = "";
        String selected = province;
        if (cityPosition != -1) {
            city = mItem2.get(provincePosition).get(cityPosition).getName();
            selected = city;
        }
        // Position 0 is the inserted "全市" entry, which stands for the whole city.
        if (cityPosition != -1 && countyPosition > 0) {
            // Read from adapter3 rather than mItem3, so the "全市" offset needs no arithmetic.
            county = adapter3.getItem(countyPosition).getName();
            selected = county;
        }
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onConfirm(province, city, county, selected);
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_city_bottom;
    }

    /**
     * selected is the deepest chosen name; it is never "" after a confirm.
     */
    public interface OnConfirmClickListener {
        void onConfirm(String province, String city, String county, String selected);
    }
}
