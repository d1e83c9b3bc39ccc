// Part of the backend stand-in for the app's server: the in-memory store that every call works on.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All server data lives here. Every call runs while holding {@link #lock}, so the collections need
 * no synchronisation of their own. Numbers handed to the app (user_num, sl_num, ...) are prefixed
 * sequence numbers; times are epoch seconds.
 */
final class Store {

    final Object lock = new Object();
    final SecureRandom random = new SecureRandom();
    private long seq = 100000;
    /** Seconds added to the wall clock; operators and tests move it forward with advanceClock. */
    long clockOffset = 0;

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> usersByTel = new LinkedHashMap<>();
    /** auth code -> user; a code is removed when it is used for an automatic login. */
    final Map<String, User> authCodes = new HashMap<>();
    /** tel -> the pending (unused) SMS code. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** tel -> the last code sent, kept after use so tests and the operator can read it. */
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, Tpon> tpons = new LinkedHashMap<>();
    final Map<String, Line> lines = new LinkedHashMap<>();
    final Map<String, Cargo> cargos = new LinkedHashMap<>();
    final List<Record> lineRecords = new ArrayList<>();
    final List<Record> cargoRecords = new ArrayList<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>();
    final List<Map<String, String>> sunsRequests = new ArrayList<>();
    final List<String[]> marks = new ArrayList<>();
    final List<String[]> cargoTypes = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** Uploaded images by object key. */
    final Map<String, byte[]> images = new HashMap<>();
    private JSONObject cityMsg;

    Store() {
        // The label set that line publishers choose from (sl/get_sl_marks_api) and the cargo
        // categories (cargo/get_cargo_type_api) are server configuration, as on the real server.
        for (String m : new String[]{"准时发车", "价格实惠", "安全快捷", "门到门服务", "可开发票",
                "全程保险", "整车零担", "大件运输", "冷链运输"}) {
            addMark(m);
        }
        for (String t : new String[]{"默认", "普通货物", "机械设备", "建材", "食品饮料", "家具家电",
                "电子产品", "日用百货"}) {
            cargoTypes.add(new String[]{next(), t});
        }
    }

    long now() {
        return System.currentTimeMillis() / 1000L + clockOffset;
    }

    /** A new sequence number, unique across every kind of record. */
    String next() {
        return String.valueOf(++seq);
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** Epoch seconds as the app reads them; 0 (never) becomes "". */
    static String t(long seconds) {
        return seconds <= 0 ? "" : String.valueOf(seconds);
    }

    static String s(String v) {
        return v == null ? "" : v;
    }

    void addMark(String str) {
        marks.add(new String[]{next(), str});
    }

    /**
     * The session for an id. An id this server does not know (for example after a restart) is
     * taken as a new anonymous session, so the caller simply has no user; "" gives null.
     */
    Session session(String id) {
        if (id == null || id.isEmpty()) return null;
        Session s = sessions.get(id);
        if (s == null) {
            s = new Session();
            s.id = id;
            s.time = now();
            sessions.put(id, s);
        }
        return s;
    }

    Session newSession() {
        Session s = new Session();
        s.id = token(16);
        s.time = now();
        sessions.put(s.id, s);
        return s;
    }

    String issueAuthCode(User u) {
        String code = token(20);
        authCodes.put(code, u);
        return code;
    }

    Record record(List<Record> records, User u, String num, boolean create) {
        for (Record r : records) {
            if (r.user == u && r.num.equals(num)) return r;
        }
        if (!create) return null;
        Record r = new Record();
        r.id = next();
        r.user = u;
        r.num = num;
        records.add(r);
        return r;
    }

    /**
     * The province/city/county tree: src/main/assets/cityList.json (the same data as the app's
     * asset, shape {"msg":{"list":[{name, children:[{name, children:[{name}]}]}]}}) when it can be
     * found, else the small built-in list below. The file is looked up through the system property
     * backend.cityList, then relative to the working directory, then on the class path.
     */
    JSONObject cities() {
        if (cityMsg != null) return cityMsg;
        String text = null;
        String[] files = {System.getProperty("backend.cityList", ""), "src/main/assets/cityList.json",
                "../src/main/assets/cityList.json"};
        try {
            for (String f : files) {
                if (!f.isEmpty() && new File(f).isFile()) {
                    text = new String(Files.readAllBytes(new File(f).toPath()), StandardCharsets.UTF_8);
                    break;
                }
            }
            if (text == null) {
                InputStream in = Store.class.getResourceAsStream("/cityList.json");
                if (in == null) in = Store.class.getResourceAsStream("/assets/cityList.json");
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    in.close();
                    text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            text = null;
        }
        if (text != null) {
            JSONObject o = JSON.parseObject(text);
            cityMsg = o.containsKey("msg") ? o.getJSONObject("msg") : o;
        } else {
            cityMsg = builtInCities();
        }
        return cityMsg;
    }

    /** Fallback when cityList.json is not found: a few provinces, each "province|city|counties". */
    private static JSONObject builtInCities() {
        String[] rows = {"北京市|北京市|东城区,西城区,朝阳区,丰台区,海淀区",
                "上海市|上海市|黄浦区,徐汇区,静安区,浦东新区,闵行区",
                "广东省|广州市|天河区,越秀区,白云区,番禺区", "广东省|深圳市|福田区,南山区,宝安区,龙岗区",
                "浙江省|杭州市|上城区,西湖区,余杭区,萧山区", "浙江省|宁波市|海曙区,鄞州区,北仑区",
                "江苏省|南京市|玄武区,秦淮区,鼓楼区,江宁区", "江苏省|苏州市|姑苏区,吴中区,相城区,昆山市",
                "山东省|济南市|历下区,市中区,槐荫区", "山东省|临沂市|兰山区,罗庄区,河东区",
                "湖北省|武汉市|江岸区,武昌区,洪山区,汉阳区", "四川省|成都市|锦江区,青羊区,武侯区,成华区"};
        JSONArray provinces = new JSONArray();
        Map<String, JSONArray> byProvince = new LinkedHashMap<>();
        for (String row : rows) {
            String[] p = row.split("\\|");
            JSONArray cities = byProvince.get(p[0]);
            if (cities == null) {
                cities = new JSONArray();
                byProvince.put(p[0], cities);
                JSONObject prov = new JSONObject(true);
                prov.put("name", p[0]);
                prov.put("children", cities);
                provinces.add(prov);
            }
            JSONArray counties = new JSONArray();
            for (String c : p[2].split(",")) {
                JSONObject county = new JSONObject(true);
                county.put("name", c);
                counties.add(county);
            }
            JSONObject city = new JSONObject(true);
            city.put("name", p[1]);
            city.put("children", counties);
            cities.add(city);
        }
        JSONObject msg = new JSONObject(true);
        msg.put("list", provinces);
        return msg;
    }

    static final class Session {
        String id;
        long time;
        User user;
    }

    static final class User {
        String id;
        String userNum;
        String tel;
        long time;
        /** "1" verified, "2" not yet. */
        String realState = "2";
        String name = "";
        String idCardNum = "";
        String headimg = "";
        Company company;
    }

    static final class Company {
        String id;
        String num;
        User owner;
        /** "3" special-line carrier, "1" other company. */
        String type = "";
        String name = "";
        String prov = "";
        String city = "";
        String county = "";
        String info = "";
        String lat = "";
        String lng = "";
        String license = "";
        String door = "";
        String card = "";
        /** "1" under review, "2" passed, "3" rejected (failReason says why). */
        String state = "";
        String failReason = "";
        long creatTime;
        long passTime;
    }

    /** A branch (网点) with its contacts (link men). */
    static final class Tpon {
        String id;
        String num;
        User owner;
        long time;
        String name = "";
        String prov = "";
        String city = "";
        String county = "";
        String info = "";
        String lat = "";
        String lng = "";
        final List<LinkMan> linkMen = new ArrayList<>();
        boolean deleted;
    }

    static final class LinkMan {
        String id;
        long time;
        String name = "";
        String tel = "";
    }

    /** A special line (专线). The branch lists hold tpon_nums. */
    static final class Line {
        String id;
        String num;
        User owner;
        long time;
        long refreshTime;
        String startProv = "";
        String startCity = "";
        String startCounty = "";
        String arrivedProv = "";
        String arrivedCity = "";
        String arrivedCounty = "";
        List<String> startTpons = new ArrayList<>();
        List<String> arrivedTpons = new ArrayList<>();
        List<String> transferCities = new ArrayList<>();
        List<String> markStrs = new ArrayList<>();
        String mark = "";
        /** "1" takes return freight, "2" one way. */
        String isReturn = "2";
        String priceOfTon = "0.00";
        String priceOfCube = "0.00";
        int browsedNum;
        boolean deleted;
    }

    /** A cargo offer; its posted fields (case_*, aim_*, cargo_*, freight, ...) are kept in f. */
    static final class Cargo {
        String id;
        String num;
        User shipper;
        long creatTime;
        long refreshTime;
        /** "1" deleted (offline), "2" live. */
        String isDel = "2";
        String isShow = "1";
        final Map<String, String> f = new LinkedHashMap<>();
    }

    /** One user's browse of a line or a cargo (num), and whether and when they called. */
    static final class Record {
        String id;
        User user;
        String num;
        long time;
        /** "1" called, "2" only browsed. */
        String isTeld = "2";
        long teldTime;
    }

    static final class Notice {
        String id;
        String content;
        long time;
    }
}
