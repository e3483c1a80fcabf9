// Stands in for the platform's backend (part of the stub server): install orders — the merchant's
// order lists by state, JD orders, cancelling, tutorials, like/blacklist, after-sales, the SMS to a
// master, placing an order with its catalogues (cars, projects, remarks), address recognition,
// geocoding and the store search.
package com.zenvotro.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps each order route to a static handler through register; handlers read the request through
 * Call, work on the arrays that c.table returns, and answer with c.ok, c.none or c.fail. The
 * package-visible predicates combine state, state4 and state5 into the tab labels, and inTab and
 * ordersIn build on them. isOverdue compares complete_time against Call.now() minus
 * settlement.overdue_days times 86400. orderOf only returns an order that belongs to the calling
 * merchant, and every action on an order goes through it. newOrder fills an order with default
 * fields, and addOrder and jdToPlatform overwrite some of those fields before appending the order
 * to orders.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer s) {
        s.route("order/query_merchant_orders", true, OrderApi::merchantOrders);
        s.route("Jd/get_order_list", true, OrderApi::jdOrders);
        s.route("Jd/add_order_to_platform", true, OrderApi::jdToPlatform);
        s.route("Mky/order_ax_bind_number", true, OrderApi::smsToMaster);
        s.route("order/getCancelTypeData", false, OrderApi::cancelReasons);
        s.route("Order/cancelOrder", true, OrderApi::cancelOrder);
        s.route("Tutorial/userGetTutorial", true, OrderApi::tutorials);
        s.route("Tutorial/userAddTutorial", true, OrderApi::addTutorial);
        s.route("Tutorial/YsUserEditTutorial", true, OrderApi::editTutorial);
        s.route("Tutorial/ViewInstallTutorial", true, OrderApi::orderTutorial);
        s.route("Tutorial/checkUncheckInstallTutorial", true, OrderApi::linkTutorial);
        s.route("Third.Like/merLikeMaster", true, OrderApi::likeMaster);
        s.route("Third.Hate/merLaheMaster", true, OrderApi::blacklistMaster);
        s.route("order/add_one_refund_apply", true, OrderApi::afterSales);
        s.route("order/add_one_order", true, OrderApi::addOrder);
        s.route("car/query_car_brand", false, OrderApi::carBrands);
        s.route("car/query_car_type", false, OrderApi::carSeries);
        s.route("Car/ys_get_car_year", false, OrderApi::carYears);
        s.route("project/ys_query_car_type_class", false, OrderApi::carClass);
        s.route("project/query_project_classify", true, OrderApi::projectClasses);
        s.route("project/Custom_level", true, OrderApi::projectSubClasses);
        s.route("project/query_project_list", true, OrderApi::projects);
        s.route("Remark/getRemarkList", false, OrderApi::remarks);
        s.route("BaiduIdentifyAddress/IdentifyAddress", false, OrderApi::identifyAddress);
        s.route("Auto_Map/get_address_location", false, OrderApi::geocode);
        s.route("Auto_Map/merchant_get_master_address", true, OrderApi::storeSearch);
    }

    // ---- order states (shared with the wallet) ----

    static boolean isOngoing(JSONObject o) {
        return "已预约".equals(o.getString("state")) && !"已取消".equals(o.getString("state4"))
                && !"售后".equals(o.getString("state4"));
    }

    /** Completed, not settled, not cancelled or under after-sales (overdue or not). */
    static boolean isUnsettled(JSONObject o) {
        return "已完成".equals(o.getString("state")) && "未结算".equals(o.getString("state5"))
                && !"已取消".equals(o.getString("state4")) && !"售后".equals(o.getString("state4"));
    }

    static boolean isOverdue(JSONObject state, JSONObject o) {
        long days = state.getJSONObject("settlement").getLongValue("overdue_days");
        return isUnsettled(o) && o.getLongValue("complete_time") < Call.now() - days * 86400;
    }

    static boolean isSettled(JSONObject o) {
        return "已完成".equals(o.getString("state")) && "已结算".equals(o.getString("state5"))
                && !"已取消".equals(o.getString("state4")) && !"售后".equals(o.getString("state4"));
    }

    /** The tab labels the app sends as state (plus 未结算 for the wallet's unsettled list). */
    static boolean inTab(JSONObject state, JSONObject o, String tab) {
        switch (tab) {
            case "全部":
                return true;
            case "已预约":
                return isOngoing(o);
            case "已完成未结算":
            case "未结算":
                return isUnsettled(o) && !isOverdue(state, o);
            case "已逾期未结算":
                return isOverdue(state, o);
            case "已完成已结算":
            case "已结算":
                return isSettled(o);
            case "已取消":
                return "已取消".equals(o.getString("state4"));
            case "售后":
                return "售后".equals(o.getString("state4"));
            default:
                return false;
        }
    }

    static List<JSONObject> ordersIn(JSONObject state, String merchantId, String tab) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : Call.objects(state.getJSONArray("orders"))) {
            if (merchantId.equals(o.getString("merchant_id")) && inTab(state, o, tab)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("datetime"))
                .thenComparingLong(o -> Long.parseLong(o.getString("orders_id"))).reversed());
        return rows;
    }

    static JSONObject orderOf(Call c, String ordersId) {
        JSONObject o = Call.find(c.table("orders"), "orders_id", ordersId == null ? null : ordersId.trim());
        return o != null && c.merchantId().equals(o.getString("merchant_id")) ? o : null;
    }

    // ---- lists ----

    private static JSONObject merchantOrders(Call c) {
        String tab = c.trimmed("state");
        String key = c.trimmed("key");
        long from = Call.noFilter(c.str("complete_time")) ? -1 : parseLong(c.str("complete_time"));
        long to = Call.noFilter(c.str("complete_time2")) ? -1 : parseLong(c.str("complete_time2"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : ordersIn(c.state(), c.merchantId(), tab)) {
            if (!Call.noFilter(key) && !key.equals(o.getString("orders_id")) && !key.equals(o.getString("phone"))
                    && !key.equals(o.getString("order_code"))) {
                continue;
            }
            long done = o.getLongValue("complete_time");
            if (from > 0 && (done <= 0 || done < from)) {
                continue;
            }
            if (to > 0 && (done <= 0 || done >= to + 86400)) {
                continue;
            }
            rows.add(Call.copy(o));
        }
        List<JSONObject> page = Call.page(rows, c.num("from_index", 0), c.num("count", 10));
        return page.isEmpty() ? c.none(rows.isEmpty() ? "暂无订单" : "没有更多了") : c.ok("获取成功", page);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- JD orders ----

    private static JSONObject jdOrders(Call c) {
        String phone = c.has("phone") ? c.trimmed("phone") : c.merchant.getString("phone");
        if (!phone.equals(c.merchant.getString("phone"))) {
            return c.none("暂无京东订单");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject j : Call.objects(c.table("jd_orders"))) {
            if (c.merchantId().equals(j.getString("merchant_id")) && "0".equals(j.getString("is_add"))) {
                rows.add(Call.copy(j));
            }
        }
        List<JSONObject> page = Call.page(rows, c.num("page", 0), c.num("page_number", 10));
        return page.isEmpty() ? c.none(rows.isEmpty() ? "暂无京东订单" : "没有更多了") : c.ok("获取成功", page);
    }

    /** do=1: the JD order becomes a platform order (已预约, 未匹配); do=0: no service needed. Either way it leaves the list. */
    private static JSONObject jdToPlatform(Call c) {
        JSONObject j = Call.find(c.table("jd_orders"), "order_id", c.trimmed("order_id"));
        if (j == null || !c.merchantId().equals(j.getString("merchant_id")) || !"0".equals(j.getString("is_add"))) {
            return c.none("京东订单不存在或已处理");
        }
        int act = c.num("do", -1);
        if (act == 0) {
            j.put("is_add", "2");
            return c.ok("提交成功");
        }
        if (act != 1) {
            return c.fail(22, "参数错误");
        }
        JSONObject goods = j.getJSONArray("goods_data_detail").getJSONObject(0);
        JSONObject o = newOrder(c);
        o.put("driver_name", j.getString("cons_name"));
        o.put("phone", j.getString("cons_mobile"));
        o.put("province", j.getString("province_name"));
        o.put("city", j.getString("city_name"));
        o.put("district", j.getString("county_name"));
        o.put("address", j.getString("cons_address"));
        double fee = Double.parseDouble(j.getString("jd_order_serviceItemFee"));
        o.put("price", fee);
        o.put("jd_order_serviceItemFee", fee);
        o.put("jd_order_id", j.getString("order_id"));
        o.put("project_name", goods.getString("serviceName") + ";");
        JSONObject p = new JSONObject(true);
        p.put("project_id", "");
        p.put("details_name", goods.getString("serviceName"));
        p.put("number", 1);
        p.put("price", j.getString("jd_order_serviceItemFee"));
        o.getJSONArray("project").add(p);
        o.put("merchant_remark", "京东订单 " + j.getString("order_id") + " " + goods.getString("goodName"));
        c.table("orders").add(o);
        j.put("is_add", "1");
        j.put("platform_orders_id", o.getString("orders_id"));
        return c.ok("提交成功");
    }

    // ---- actions on an order ----

    private static JSONObject smsToMaster(Call c) {
        JSONObject o = orderOf(c, c.str("order_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        if (o.getString("master_id").isEmpty()) {
            return c.none("未匹配师傅");
        }
        String[] parts = c.str("params").split(",");
        String to = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : o.getString("master_phone");
        JSONObject log = new JSONObject(true);
        log.put("phone", to);
        log.put("template_id", c.str("template_id"));
        log.put("params", c.str("params"));
        log.put("orders_id", o.getString("orders_id"));
        log.put("time", Call.now());
        c.table("sms_log").add(log);
        System.out.println("[stub] sms " + to + " template " + c.str("template_id") + " params " + c.str("params"));
        return c.ok("短信已下发成功");
    }

    private static JSONObject cancelReasons(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Call.objects(c.table("cancel_reasons"))) {
            JSONObject row = Call.copy(r);
            row.put("select", false);
            rows.add(row);
        }
        return c.rowsOrNone(rows, "暂无取消原因");
    }

    /** type is the picked reason's position in the cancel-reason list (its id). */
    private static JSONObject cancelOrder(Call c) {
        JSONObject o = orderOf(c, c.str("orders_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        if (!isOngoing(o)) {
            return c.none("该订单当前状态不可取消");
        }
        JSONObject reason = Call.find(c.table("cancel_reasons"), "id", String.valueOf(c.num("type", -1)));
        if (reason == null) {
            return c.none("请选择取消原因");
        }
        o.put("state", "已取消");
        o.put("state4", "已取消");
        o.put("cancel_reason", reason.getString("value"));
        o.put("cancel_content", c.str("content"));
        o.put("cancel_time", Call.now());
        // a closed order's completion time: the date search of the 已取消 tab filters on it
        o.put("complete_time", Call.now());
        return c.ok("取消成功");
    }

    private static JSONObject likeMaster(Call c) {
        JSONObject o = orderOf(c, c.str("connect_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        if (o.getString("master_id").isEmpty() || !o.getString("master_id").equals(c.trimmed("master_id"))) {
            return c.none("未匹配师傅");
        }
        if (o.getIntValue("like") == 1) {
            return c.none("已点赞过该师傅");
        }
        o.put("like", 1);
        return c.ok("点赞成功");
    }

    private static JSONObject blacklistMaster(Call c) {
        JSONObject o = orderOf(c, c.str("connect_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        String master = c.trimmed("master_id");
        if (o.getString("master_id").isEmpty() || !o.getString("master_id").equals(master)) {
            return c.none("未匹配师傅");
        }
        JSONArray black = c.merchant.getJSONArray("blacklist");
        if (black == null) {
            black = new JSONArray();
            c.merchant.put("blacklist", black);
        }
        if (black.contains(master)) {
            return c.none("已拉黑该师傅");
        }
        black.add(master);
        o.put("lahe", 1);
        return c.ok("拉黑成功");
    }

    private static JSONObject afterSales(Call c) {
        JSONObject o = orderOf(c, c.str("orders_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        if (!"已完成".equals(o.getString("state")) || "售后".equals(o.getString("state4"))
                || "已取消".equals(o.getString("state4"))) {
            return c.none("该订单不可申请售后");
        }
        if (c.trimmed("content").length() < 10) {
            return c.none("至少输入10个文字");
        }
        JSONObject refund = new JSONObject(true);
        refund.put("reason", c.str("reason"));
        refund.put("content", c.trimmed("content"));
        refund.put("money", c.str("money"));
        refund.put("img", Call.splitAt(c.str("img")));
        refund.put("datetime", Call.now());
        o.put("state4", "售后");
        o.put("mer_refund_status", 1);
        o.put("mer_refund_money", c.str("money"));
        o.put("refund", refund);
        return c.ok("已提交申请");
    }

    // ---- tutorials ----

    private static List<JSONObject> tutorialsOf(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : Call.objects(c.table("tutorials"))) {
            if (c.merchantId().equals(t.getString("merchant_id"))) {
                rows.add(t);
            }
        }
        return rows;
    }

    private static JSONObject publicTutorial(JSONObject t) {
        JSONObject row = Call.copy(t);
        row.remove("merchant_id");
        return row;
    }

    private static JSONObject tutorials(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : tutorialsOf(c)) {
            rows.add(publicTutorial(t));
        }
        return c.rowsOrNone(rows, "暂无教程");
    }

    private static JSONArray photos(String joined) {
        JSONArray list = new JSONArray();
        for (Object url : Call.splitAt(joined)) {
            JSONObject p = new JSONObject(true);
            p.put("img", url);
            list.add(p);
        }
        return list;
    }

    private static JSONObject addTutorial(Call c) {
        if (c.trimmed("l_title").isEmpty()) {
            return c.none("请输入教程标题");
        }
        JSONArray all = c.table("tutorials");
        JSONObject t = new JSONObject(true);
        t.put("l_id", (int) Call.nextId(all, "l_id", 1));
        t.put("merchant_id", c.merchantId());
        t.put("l_title", c.trimmed("l_title"));
        t.put("l_text", c.trimmed("l_text"));
        t.put("photo_d", photos(c.str("upload_photo")));
        all.add(t);
        return c.ok("保存成功", publicTutorial(t));
    }

    private static JSONObject editTutorial(Call c) {
        JSONObject t = Call.find(c.table("tutorials"), "l_id", c.trimmed("l_id"));
        if (t == null || !c.merchantId().equals(t.getString("merchant_id"))) {
            return c.none("教程不存在");
        }
        if (c.trimmed("l_title").isEmpty()) {
            return c.none("请输入教程标题");
        }
        t.put("l_title", c.trimmed("l_title"));
        t.put("l_text", c.trimmed("l_text"));
        t.put("photo_d", photos(c.str("upload_photo")));
        return c.ok("保存成功", publicTutorial(t));
    }

    /** One row per photo of each tutorial linked to the order (one row without img for a tutorial without photos). */
    private static JSONObject orderTutorial(Call c) {
        JSONObject o = orderOf(c, c.str("order_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : Call.splitAt(o.getString("install_tut"))) {
            JSONObject t = Call.find(c.table("tutorials"), "l_id", String.valueOf(id));
            if (t == null) {
                continue;
            }
            JSONArray photos = t.getJSONArray("photo_d");
            int n = Math.max(1, photos == null ? 0 : photos.size());
            for (int i = 0; i < n; i++) {
                JSONObject row = new JSONObject(true);
                row.put("l_id", t.getIntValue("l_id"));
                row.put("l_title", t.getString("l_title"));
                row.put("l_text", t.getString("l_text"));
                row.put("img", photos == null || photos.isEmpty() ? "" : photos.getJSONObject(i).getString("img"));
                rows.add(row);
            }
        }
        return c.rowsOrNone(rows, "该订单暂无教程");
    }

    private static JSONObject linkTutorial(Call c) {
        JSONObject o = orderOf(c, c.str("orders_id"));
        if (o == null) {
            return c.none("订单不存在");
        }
        String type = c.trimmed("type");
        if ("uncheck".equals(type)) {
            o.put("install_tut", "");
            return c.ok("操作成功");
        }
        if (!"check".equals(type)) {
            return c.fail(22, "参数错误");
        }
        JSONObject t = Call.find(c.table("tutorials"), "l_id", String.valueOf(c.num("l_id", -1)));
        if (t == null || !c.merchantId().equals(t.getString("merchant_id"))) {
            return c.none("教程不存在");
        }
        o.put("install_tut", t.getIntValue("l_id") + "@");
        return c.ok("操作成功");
    }

    // ---- placing an order ----

    private static JSONObject newOrder(Call c) {
        JSONArray orders = c.table("orders");
        long id = Call.nextId(orders, "orders_id", 20001);
        long now = Call.now();
        JSONObject o = new JSONObject(true);
        o.put("orders_id", String.valueOf(id));
        o.put("order_code", "YS" + Call.format(now, "yyyyMMdd") + id);
        o.put("merchant_id", c.merchantId());
        o.put("driver_name", "");
        o.put("phone", "");
        o.put("province", "");
        o.put("city", "");
        o.put("district", "");
        o.put("address", "");
        o.put("car_brand", "");
        o.put("car_type", "");
        o.put("car_year", "");
        o.put("vehicle_model", "");
        o.put("datetime", now);
        o.put("start_time", 0);
        o.put("complete_time", 0);
        o.put("price", 0.0);
        o.put("cut_line_fee", 0.0);
        o.put("jd_order_serviceItemFee", 0.0);
        o.put("state", "已预约");
        o.put("state4", "默认");
        o.put("state5", "未结算");
        o.put("state10", "未晒图");
        o.put("master_status", "未匹配");
        o.put("master_id", "");
        o.put("master_name", "");
        o.put("master_phone", "");
        o.put("master_address", "");
        o.put("like", 0);
        o.put("lahe", 0);
        o.put("install_tut", "");
        o.put("project_id", "");
        o.put("project_name", "");
        o.put("project", new JSONArray());
        o.put("image", new JSONArray());
        o.put("merchant_remark", "");
        o.put("classify2", "");
        o.put("product_order", "");
        o.put("product_order_src", 0);
        return o;
    }

    private static JSONObject addOrder(Call c) {
        if (c.trimmed("driver_name").isEmpty()) {
            return c.none("请输入车主姓名");
        }
        if (!Call.isPhone(c.trimmed("phone"))) {
            return c.none("请输入正确的车主电话");
        }
        if (c.trimmed("address").isEmpty()) {
            return c.none("请输入详细地址");
        }
        if (c.trimmed("city").isEmpty()) {
            return c.none("请选择所在城市");
        }
        JSONArray project;
        try {
            project = JSON.parseArray(c.str("project"));
        } catch (JSONException e) {
            project = null;
        }
        if (project == null || project.isEmpty()) {
            return c.none("请选择项目");
        }
        JSONObject o = newOrder(c);
        for (String k : new String[]{"driver_name", "phone", "province", "city", "district", "address", "car_brand",
                "car_type", "car_year", "merchant_remark", "classify2", "product_order", "project_id", "project_name",
                "install_tut", "map_address", "inviter_id", "driver_password", "tais_order_id", "order_type",
                "sh_master_phone", "merchant_phone", "merchant_name"}) {
            o.put(k, c.trimmed(k));
        }
        o.put("product_order_src", c.num("product_order_src", 0));
        o.put("latitude", c.dbl("latitude", 0));
        o.put("longitude", c.dbl("longitude", 0));
        o.put("ok_time", c.num("ok_time", 0));
        long start = parseLong(c.str("start_time"));
        o.put("start_time", start > 0 ? start : 0);
        o.put("price", c.dbl("order_all_money", 0));
        o.put("cut_line_fee", c.dbl("cut_line_fee", 0));
        o.put("project", project);
        JSONObject series = Call.find(c.table("car_series"), "car_type", c.trimmed("car_type"));
        o.put("vehicle_model", series == null ? "" : series.getString("classify"));
        JSONObject store = Call.find(c.table("stores"), "user_id", c.trimmed("master_id"));
        if (store != null) {
            o.put("master_status", "已匹配");
            o.put("master_id", store.getString("user_id"));
            o.put("master_name", store.getString("nickname"));
            o.put("master_phone", store.getString("phone"));
            o.put("master_address", store.getString("address"));
        }
        c.table("orders").add(o);
        JSONObject row = new JSONObject(true);
        row.put("orders_id", o.getString("orders_id"));
        row.put("order_code", o.getString("order_code"));
        return c.ok("下单成功", row);
    }

    // ---- catalogues ----

    private static JSONObject carBrands(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : Call.objects(c.table("car_brands"))) {
            rows.add(Call.copy(b));
        }
        rows.sort(Comparator.comparing((JSONObject b) -> b.getString("alphabet")));
        return c.rowsOrNone(rows, "暂无品牌");
    }

    private static JSONObject carSeries(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : Call.objects(c.table("car_series"))) {
            if (s.getString("car_brand").equals(c.trimmed("car_brand"))) {
                JSONObject row = new JSONObject(true);
                row.put("car_type", s.getString("car_type"));
                rows.add(row);
            }
        }
        return c.rowsOrNone(rows, "暂无车系");
    }

    /** data = [{year: [{years, list: [models of that year]}]}]; 21 when the series has no years. */
    private static JSONObject carYears(Call c) {
        JSONObject series = Call.find(c.table("car_series"), "car_type", c.trimmed("car_type"));
        if (series == null) {
            return c.none("暂无年份款型");
        }
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject m : Call.objects(c.table("car_models"))) {
            if (m.getIntValue("q_parent_id") == series.getIntValue("q_id")) {
                models.add(m);
            }
        }
        if (models.isEmpty()) {
            return c.none("暂无年份款型");
        }
        Set<String> years = new LinkedHashSet<>();
        for (JSONObject m : models) {
            years.add(m.getString("q_car_year"));
        }
        JSONArray groups = new JSONArray();
        for (String y : years) {
            JSONArray list = new JSONArray();
            for (JSONObject m : models) {
                if (y.equals(m.getString("q_car_year"))) {
                    list.add(Call.copy(m));
                }
            }
            JSONObject g = new JSONObject(true);
            g.put("years", y);
            g.put("list", list);
            groups.add(g);
        }
        JSONObject row = new JSONObject(true);
        row.put("year", groups);
        return c.ok("获取成功", row);
    }

    private static JSONObject carClass(Call c) {
        JSONObject series = Call.find(c.table("car_series"), "car_type", c.trimmed("car_type"));
        if (series == null) {
            return c.none("未识别到车型");
        }
        JSONObject row = new JSONObject(true);
        row.put("classify", series.getString("classify"));
        return c.ok("获取成功", row);
    }

    private static boolean visibleTo(JSONObject cls, String merchantId) {
        String key = cls.getString("mer_key");
        return key == null || key.isEmpty() || key.equals(merchantId);
    }

    private static JSONObject publicClass(JSONObject cls) {
        JSONObject row = Call.copy(cls);
        row.remove("parent");
        return row;
    }

    private static JSONObject projectClasses(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject cls : Call.objects(c.table("project_classes"))) {
            if (cls.getIntValue("parent") == 0 && visibleTo(cls, c.merchantId())) {
                rows.add(publicClass(cls));
            }
        }
        return c.rowsOrNone(rows, "暂无项目分类");
    }

    private static JSONObject projectSubClasses(Call c) {
        int parent = c.num("single_id", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject cls : Call.objects(c.table("project_classes"))) {
            if (cls.getIntValue("parent") == parent && parent != 0 && visibleTo(cls, c.merchantId())) {
                rows.add(publicClass(cls));
            }
        }
        return c.rowsOrNone(rows, "暂无项目分类");
    }

    /** parent_id = second level, details_level = first level; merchant_id only for 专用项目 (the merchant's own). */
    private static JSONObject projects(Call c) {
        String parent = c.trimmed("parent_id");
        String first = c.trimmed("details_level");
        String own = c.trimmed("merchant_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Call.objects(c.table("projects"))) {
            if (!parent.equals(p.getString("parent_id"))) {
                continue;
            }
            if (!first.isEmpty() && !first.equals(p.getString("details_level"))) {
                continue;
            }
            String pm = p.getString("merchant_id");
            if (!own.isEmpty() ? !own.equals(pm) : !pm.isEmpty()) {
                continue;
            }
            JSONObject row = Call.copy(p);
            row.remove("merchant_id");
            rows.add(row);
        }
        return c.rowsOrNone(rows, "暂无项目");
    }

    private static JSONObject remarks(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Call.objects(c.table("remarks"))) {
            rows.add(Call.copy(r));
        }
        return c.rowsOrNone(rows, "暂无备注");
    }

    // ---- map ----

    private static JSONObject identifyAddress(Call c) {
        JSONObject row = Places.identify(c.table("places"), c.str("address"));
        return row == null ? c.none("未识别到地址信息") : c.ok("识别成功", row);
    }

    private static JSONObject geocode(Call c) {
        JSONObject p = Places.best(c.table("places"), c.str("address"));
        if (p == null) {
            return c.none("未找到该地址");
        }
        JSONObject row = new JSONObject(true);
        row.put("latitude", p.getDoubleValue("latitude"));
        row.put("longitude", p.getDoubleValue("longitude"));
        row.put("province", p.getString("province"));
        row.put("city", p.getString("city"));
        row.put("district", p.getString("district"));
        return c.ok("获取成功", row);
    }

    /** Stores within range metres of (lat, long) offering every project of ability_id, nearest first; blacklisted masters left out. */
    private static JSONObject storeSearch(Call c) {
        double lat = c.dbl("lat", Double.NaN);
        double lng = c.dbl("long", Double.NaN);
        int range = c.num("range", 0);
        if (Double.isNaN(lat) || Double.isNaN(lng) || range <= 0) {
            return c.fail(22, "参数错误");
        }
        List<Integer> wanted = new ArrayList<>();
        for (String id : c.str("ability_id").split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    wanted.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    return c.fail(22, "参数错误");
                }
            }
        }
        JSONArray black = c.merchant.getJSONArray("blacklist");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject s : Call.objects(c.table("stores"))) {
            double d = Places.distance(lat, lng, s.getDoubleValue("latitude"), s.getDoubleValue("longitude"));
            if (d > range || (black != null && black.contains(s.getString("user_id")))) {
                continue;
            }
            JSONArray offered = s.getJSONArray("projects");
            boolean all = true;
            for (Integer id : wanted) {
                if (!offered.contains(id)) {
                    all = false;
                }
            }
            if (!all) {
                continue;
            }
            JSONObject row = Call.copy(s);
            row.remove("projects");
            row.remove("phone");
            row.put("distance", Math.round(d));
            found.add(row);
        }
        found.sort(Comparator.comparingLong((JSONObject s) -> s.getLongValue("distance")));
        return c.rowsOrNone(found, "附近暂无门店");
    }
}
