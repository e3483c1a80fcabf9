// Stands in for the platform's backend (part of the stub server): one request as an endpoint sees it,
// plus the small helpers every endpoint shares (reply envelope, form fields with defaults, ids, money, time).
package com.zenvotro.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Call {

    /** The app's own login-timeout text; BaseActivity.showFailed reacts to exactly this. */
    static final String TIMEOUT_MSG = "登录超时，请重新登录！";
    static final Random RANDOM = new Random();

    final StubServer server;
    final String path;
    final Map<String, String> params;
    /** The merchant found from the x-token header, or null. */
    final JSONObject merchant;

    Call(StubServer server, String path, Map<String, String> params, JSONObject merchant) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.merchant = merchant;
    }

    JSONObject state() {
        return server.stateRef();
    }

    JSONArray table(String name) {
        JSONArray a = state().getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            state().put(name, a);
        }
        return a;
    }

    String merchantId() {
        return merchant == null ? "" : merchant.getString("user_id");
    }

    // ---- form fields ----

    boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    String trimmed(String name) {
        return str(name).trim();
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str(name).trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    double dbl(String name, double def) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Null for an empty or unparsable field. */
    BigDecimal decimal(String name) {
        try {
            return new BigDecimal(str(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A "filter" field: "", "0" or missing mean no filter. */
    static boolean noFilter(String v) {
        return v == null || v.trim().isEmpty() || "0".equals(v.trim());
    }

    // ---- replies ----

    static JSONObject reply(int code, String msg, List<JSONObject> rows) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        JSONArray data = new JSONArray();
        if (rows != null) {
            data.addAll(rows);
        }
        r.put("data", data);
        return r;
    }

    JSONObject ok(String msg, List<JSONObject> rows) {
        return reply(20, msg, rows);
    }

    JSONObject ok(String msg, JSONObject row) {
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row);
        return reply(20, msg, rows);
    }

    JSONObject ok(String msg) {
        return reply(20, msg, null);
    }

    /** 20 with the rows, or 21 with noneMsg when there are none. */
    JSONObject rowsOrNone(List<JSONObject> rows, String noneMsg) {
        return rows.isEmpty() ? none(noneMsg) : ok("获取成功", rows);
    }

    JSONObject none(String msg) {
        return reply(21, msg, null);
    }

    JSONObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    /** Offset/count paging over rows already filtered and sorted. */
    static List<JSONObject> page(List<JSONObject> rows, int from, int count) {
        if (from < 0) {
            from = 0;
        }
        if (count <= 0) {
            count = 10;
        }
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + count)));
    }

    // ---- json ----

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o), Feature.OrderedField);
    }

    static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                list.add(a.getJSONObject(i));
            }
        }
        return list;
    }

    static JSONObject find(JSONArray a, String key, String value) {
        for (JSONObject o : objects(a)) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    /** Next numeric id after the largest one under key in the table (at least floor). */
    static long nextId(JSONArray a, String key, long floor) {
        long max = floor - 1;
        for (JSONObject o : objects(a)) {
            try {
                max = Math.max(max, Long.parseLong(o.getString(key)));
            } catch (NumberFormatException | NullPointerException ignored) {
                // not a numeric id
            }
        }
        return max + 1;
    }

    /** "a@b@" → [a, b]: the app joins URLs and ids with "@". */
    static JSONArray splitAt(String joined) {
        JSONArray a = new JSONArray();
        if (joined != null) {
            for (String s : joined.split("@")) {
                if (!s.trim().isEmpty()) {
                    a.add(s.trim());
                }
            }
        }
        return a;
    }

    // ---- money, time, codes ----

    static BigDecimal money(Object v) {
        if (v == null) {
            return BigDecimal.ZERO.setScale(2);
        }
        try {
            return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String moneyText(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** "2024-3-5" (or zero-padded) at local midnight, in seconds; -1 if it does not parse. */
    static long dayStart(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return f.parse(date.trim()).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    static String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return b.toString();
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[0-9]{10}$");
    }
}
