package com.belberel.specialline;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.util.FileUploadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/**
 * Builds server data the way users would, through the app's own Api: a verified carrier with
 * branches and lines, a shipper with cargo.
 */
public final class Seeds extends AppTestCase {

    private Seeds() {
    }

    /**
     * Uploads a small picture through FileUploadUtil and returns its key. A try whose reply is lost
     * on loopback (a kept-alive connection the server has just closed) is made again, twice at most.
     */
    public static String upload() {
        String key = tryUpload();
        for (int i = 0; i < 2 && key.isEmpty(); i++) {
            key = tryUpload();
        }
        return key;
    }

    private static String tryUpload() {
        JSONObject sign = JSON.parseObject(call(Api.getNewQiniuToken("suns-sl-img"))).getJSONObject("msg");
        final String[] key = new String[1];
        try {
            File file = File.createTempFile("seed", ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            out.close();
            FileUploadUtil.getInstance().uploadImg(file.getPath(), sign.getString("key"), sign.getString("sign"),
                    new FileUploadUtil.FileManagerCallback() {
                        @Override
                        public void onSuccess(String k) {
                            key[0] = k;
                        }

                        @Override
                        public void onError(String msg) {
                            key[0] = "";
                        }
                    });
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return key[0] != null;
            }
        });
        return key[0];
    }

    /** Logs in a new user who has passed the real-name check; returns the tel. */
    public static String verifiedUser(String name) {
        String tel = newTel();
        login(tel);
        call(Api.realNameAuthentication("11010119900307" + tel.substring(7), name, upload()));
        return tel;
    }

    /** A verified user whose carrier company has passed certification. */
    public static String carrier(String company) {
        String tel = verifiedUser("王师傅");
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "company");
        map.put("ctr", "set_company_info_api");
        map.put("type", "3");
        map.put("company_name", company);
        map.put("addr_prov_name", "上海市");
        map.put("addr_city_name", "上海市");
        map.put("addr_county_name", "黄浦区");
        map.put("addr_info", "人民大道1号");
        map.put("license_img", upload());
        map.put("door_header_img", upload());
        map.put("visiting_card_img", "");
        call(Api.companyAuthentication(map));
        server.passCompany(tel);
        return tel;
    }

    /** Adds a branch of the logged-in carrier with one contact; returns its number. */
    public static String branch(String name, String prov, String city, String county) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "tpon");
        map.put("ctr", "tpon_do_add_api");
        map.put("tpon_name", name);
        map.put("addr_prov_name", prov);
        map.put("addr_city_name", city);
        map.put("addr_county_name", county);
        map.put("addr_info", name + "路8号");
        map.put("addr_lat", "31.2304");
        map.put("addr_lng", "121.4737");
        List<HashMap<String, String>> men = new ArrayList<>();
        HashMap<String, String> man = new HashMap<>();
        man.put("link_man_name", "李经理");
        man.put("link_man_tel", "13800000001");
        men.add(man);
        map.put("link_mans", men);
        return JSON.parseObject(call(Api.AddBranchAndLinkMan(map))).getJSONObject("msg").getString("tpon_num");
    }

    /** Publishes a line of the logged-in carrier between two cities; returns its number. */
    public static String line(String startProv, String startCity, String arrivedProv, String arrivedCity) {
        String from = branch(startCity + "网点", startProv, startCity, "");
        String to = branch(arrivedCity + "网点", arrivedProv, arrivedCity, "");
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("start_prov_name", startProv);
        map.put("start_city_name", startCity);
        map.put("start_county_name", "");
        map.put("arrived_prov_name", arrivedProv);
        map.put("arrived_city_name", arrivedCity);
        map.put("arrived_county_name", "");
        map.put("start_tpons", Arrays.asList(from));
        map.put("arrived_tpons", Arrays.asList(to));
        map.put("price_of_ton", "120");
        map.put("price_of_cube", "80");
        map.put("is_return", "2");
        map.put("mark", "");
        return JSON.parseObject(call(Api.addSL(map))).getJSONObject("msg").getString("sl_num");
    }
}
