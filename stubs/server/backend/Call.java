// Part of the backend stand-in for the app's server: one decoded call, and the small helpers the handlers share.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields of one call (decrypted rsa_para, or the plain query for res calls) with the session
 * it came from. Getters never return null: an absent field reads as "".
 */
final class Call {

    final Store st;
    final JSONObject p;
    final Store.Session session;

    Call(Store st, JSONObject p, Store.Session session) {
        this.st = st;
        this.p = p;
        this.session = session;
    }

    boolean has(String key) {
        return p.get(key) != null;
    }

    /** The field as text: strings as sent, numbers in their plain form, absent as "". */
    String s(String key) {
        Object v = p.get(key);
        if (v == null) return "";
        if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
        return v.toString().trim();
    }

    /** The field, or an error with the given text when it is absent or blank. */
    String need(String key, String error) {
        String v = s(key);
        if (v.isEmpty()) throw new ApiError(error);
        return v;
    }

    int i(String key, int def) {
        try {
            return has(key) && !s(key).isEmpty() ? new BigDecimal(s(key)).intValue() : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * A list field: a JSON array (nulls and blanks dropped) or a comma-joined string. Absent gives
     * null, so callers can tell "unchanged" from "cleared".
     */
    List<String> list(String key) {
        Object v = p.get(key);
        if (v == null) return null;
        List<String> out = new ArrayList<>();
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) {
                if (o != null && !o.toString().trim().isEmpty()) out.add(o.toString().trim());
            }
        } else {
            for (String part : v.toString().split(",")) {
                if (!part.trim().isEmpty()) out.add(part.trim());
            }
        }
        return out;
    }

    /** The user bound to the session; an anonymous session is answered with "未登录". */
    Store.User user() {
        if (session == null || session.user == null) throw new ApiError("未登录");
        return session.user;
    }

    Store.User userOrNull() {
        return session == null ? null : session.user;
    }

    /**
     * One page of rows as {max, <key>: [...]}: p is the 1-based page, num the page size. max is
     * the total row count. defaultNum 0 means "all rows" unless the caller sends p or num.
     */
    Obj paged(List<Obj> rows, String key, int defaultNum) {
        int num = i("num", defaultNum);
        if (num <= 0 && has("p")) num = 10;
        List<Obj> page = rows;
        if (num > 0) {
            num = Math.min(num, 100);
            int p = Math.max(1, i("p", 1));
            int from = Math.min(rows.size(), (p - 1) * num);
            int to = Math.min(rows.size(), from + num);
            page = new ArrayList<>(rows.subList(from, to));
        }
        return new Obj().with("max", String.valueOf(rows.size())).with(key, page);
    }

    /** A price as the app shows it: two decimals, "" meaning 面议 ("0.00"). */
    static String money(String v, String error) {
        if (v == null || v.trim().isEmpty()) return "0.00";
        try {
            BigDecimal d = new BigDecimal(v.trim());
            if (d.signum() < 0) throw new ApiError(error);
            return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new ApiError(error);
        }
    }

    /** A plain non-negative number ("2500.0" becomes "2500"); "" becomes "0". */
    static String number(String v, String error) {
        if (v == null || v.trim().isEmpty()) return "0";
        try {
            BigDecimal d = new BigDecimal(v.trim());
            if (d.signum() < 0) throw new ApiError(error);
            return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            throw new ApiError(error);
        }
    }

    static String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String x : items) {
            if (sb.length() > 0) sb.append(',');
            sb.append(x);
        }
        return sb.toString();
    }
}
