package com.belberel.specialline.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.AppTestCase;
import com.belberel.specialline.net.Api;

import java.util.WeakHashMap;

import org.robolectric.shadows.ShadowLooper;


/**
 * Helpers for the branch and company screens: typed and shown texts, list sizes and the
 * branches the server holds.
 */
public abstract class CompanyTestCase extends AppTestCase {

    protected static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The rows a list shows (its empty view aside). */
    protected static int rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        return list.getAdapter().getItemCount();
    }

    /** The logged-in user's branches as the server holds them, newest first. */
    protected static JSONArray serverBranches() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("addr_prov_name", "");
        map.put("addr_city_name", "");
        map.put("addr_county_name", "");
        JSONObject msg = JSON.parseObject(call(Api.getTponList(map))).getJSONObject("msg");
        return msg.getJSONArray("list");
    }
}
