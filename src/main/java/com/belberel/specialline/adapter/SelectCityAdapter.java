package com.belberel.specialline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belberel.specialline.R;
import com.belberel.specialline.json.CityMsg;

/**
 * 省/市/区县选择adapter. T is one of the three CityMsg levels (province, city or county); every
 * cell shows the name of its item.
 */
public class SelectCityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SelectCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_city, getName(item));
    }

    /**
     * The three levels are separate classes without a common type, so the name is read from
     * whichever one the item is. Anything else shows as "".
     */
    private String getName(T item) {
        if (item instanceof CityMsg.MsgBean.ListBean) {
            return ((CityMsg.MsgBean.ListBean) item).getName();
        }
        if (item instanceof CityMsg.MsgBean.ListBean.ChildrenBeanX) {
            return ((CityMsg.MsgBean.ListBean.ChildrenBeanX) item).getName();
        }
        if (item instanceof CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean) {
            return ((CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean) item).getName();
        }
        return "";
    }
}
