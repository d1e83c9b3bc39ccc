/*
 * Parses a three-level region tree from the text of cityList.json once, and flattens it into three
 * index-aligned lists held by a lazy singleton. initCityData must run before the getters return
 * anything; until then they return empty lists. Entry i of the second list holds the children of
 * first-level item i, and entry [i][j] of the third list holds the children of that second-level
 * item.
 */
package com.belberel.specialline.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.basic.lattercore.util.json.GetJsonUtil;
import com.belberel.specialline.json.CityMsg;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {

    /**
     * Holder idiom: INSTANCE is created the first time SingletonHolder is used, and JVM class
     * initialisation runs this exactly once.
     */
    public static final CityUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CityUtil() {
    }

    private static class SingletonHolder {
        private static final CityUtil INSTANCE = new CityUtil();
    }

    private List<CityMsg.MsgBean.ListBean> cityOptions1Items = new ArrayList<>();
    private List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> cityOptions2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> cityOptions3Items = new ArrayList<>();

    public void initCityData(Context context) {
        // After a successful load, repeat calls return here instead of appending duplicates.
        if (cityOptions1Items.size() > 0) return;

        CityMsg cityMsg = JSON.parseObject(GetJsonUtil.getJson(context, "cityList.json"), CityMsg.class);
        List<CityMsg.MsgBean.ListBean> firstList = cityMsg.getMsg().getList();

        cityOptions1Items.addAll(firstList);

        for (int i = 0; i < firstList.size(); i++) {
            ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX> secondChildren = new ArrayList<>();
            ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>> thirdCityChildren = new ArrayList<>();

            for (int j = 0; j < firstList.get(i).getChildren().size(); j++) {
                secondChildren.add(firstList.get(i).getChildren().get(j));
                // The cast requires the parsed children list to be an ArrayList; any other List
                // type throws ClassCastException.
                thirdCityChildren.add((ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>) firstList.get(i).getChildren().get(j).getChildren());
            }
            cityOptions2Items.add(secondChildren);
            cityOptions3Items.add(thirdCityChildren);
        }
    }

    /**
     * The getters return the live lists, not copies, so a caller's changes are seen by every other
     * user of the singleton.
     */
    public List<CityMsg.MsgBean.ListBean> getCityOptions1Items() {
        return cityOptions1Items;
    }

    public List<List<CityMsg.MsgBean.ListBean.ChildrenBeanX>> getCityOptions2Items() {
        return cityOptions2Items;
    }

    public List<ArrayList<ArrayList<CityMsg.MsgBean.ListBean.ChildrenBeanX.ChildrenBean>>> getCityOptions3Items() {
        return cityOptions3Items;
    }

}
