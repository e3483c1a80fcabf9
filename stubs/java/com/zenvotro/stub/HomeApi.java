// Stands in for the platform's backend (part of the stub server): the Home tab's screens — notices,
// complaints/suggestions and their reply threads, stock and outbound records, image upload.
package com.zenvotro.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each Home-tab route to a static handler through register; each handler reads its request
 * fields through Call, filters or changes the JSON arrays that c.table returns and the c.merchant
 * object, and answers with c.ok, c.none or c.fail. List handlers copy every matching row with
 * Call.copy before adding fields such as read or outbound1, sort the copies, then hand them to
 * Call.page and c.rowsOrNone. Writes such as read marks, feedback, replies and uploads are applied
 * to those same arrays and objects. unreadNotices is the only helper not private, and it counts
 * the notices whose post_id is missing from the merchant's read_posts.
 */
final class HomeApi {

    private static final int STOCK_PAGE = 10;

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.route("Post/query_post_list", true, HomeApi::notices);
        s.route("Post/read_posts", true, HomeApi::readNotice);
        s.route("User/feedback", true, HomeApi::addFeedback);
        s.route("Third.UsersFeedback/YSuserGetFeedbackList", true, HomeApi::feedbackList);
        s.route("Third.UsersFeedback/replyPlatformReply", true, HomeApi::replyFeedback);
        s.route("MerchantInventory/lists", true, HomeApi::stock);
        s.route("MerchantInventory/outboundRecords", true, HomeApi::outboundRecords);
        s.route("tool/upload_image", false, HomeApi::uploadImage);
    }

    // ---- notices ----

    static int unreadNotices(JSONObject state, JSONObject merchant) {
        JSONArray read = merchant.getJSONArray("read_posts");
        int n = 0;
        for (JSONObject p : Call.objects(state.getJSONArray("notices"))) {
            if (read == null || !read.contains(p.getString("post_id"))) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject notices(Call c) {
        String classify = c.trimmed("classify_id");
        String key = c.trimmed("key");
        JSONArray read = c.merchant.getJSONArray("read_posts");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Call.objects(c.table("notices"))) {
            if (!classify.isEmpty() && !classify.equals(p.getString("classify_id"))) {
                continue;
            }
            if (!key.isEmpty() && !p.getString("title").contains(key)) {
                continue;
            }
            JSONObject row = Call.copy(p);
            row.put("read", read != null && read.contains(p.getString("post_id")) ? 1 : 0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("datetime")).reversed());
        return c.rowsOrNone(Call.page(rows, c.num("from_index", 0), c.num("count", 100)), "暂无公告");
    }

    private static JSONObject readNotice(Call c) {
        String id = c.trimmed("post_id");
        if (Call.find(c.table("notices"), "post_id", id) == null) {
            return c.none("公告不存在");
        }
        JSONArray read = c.merchant.getJSONArray("read_posts");
        if (read == null) {
            read = new JSONArray();
            c.merchant.put("read_posts", read);
        }
        if (!read.contains(id)) {
            read.add(id);
        }
        return c.ok("已读");
    }

    // ---- complaints and suggestions ----

    private static JSONObject addFeedback(Call c) {
        String content = c.trimmed("content");
        if (content.length() < 10) {
            return c.none("描述内容至少输入10个中文字");
        }
        JSONArray all = c.table("feedback");
        JSONObject f = new JSONObject(true);
        f.put("feedback_id", String.valueOf(Call.nextId(all, "feedback_id", 501)));
        f.put("merchant_id", c.merchantId());
        f.put("classify", c.str("classify"));
        f.put("datetime", Call.now());
        f.put("state", "待办");
        f.put("content", content);
        f.put("image_data", Call.splitAt(c.str("image_data")));
        f.put("feedback", new JSONArray());
        all.add(f);
        return c.ok("提交成功");
    }

    /** type 全部 = all, 待办/未处理 = not handled yet, 已处理 = handled. */
    private static JSONObject feedbackList(Call c) {
        String type = c.trimmed("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : Call.objects(c.table("feedback"))) {
            if (!c.merchantId().equals(f.getString("merchant_id"))) {
                continue;
            }
            String st = f.getString("state");
            boolean open = "待办".equals(st) || "未处理".equals(st);
            if (("待办".equals(type) || "未处理".equals(type)) && !open) {
                continue;
            }
            if ("已处理".equals(type) && !"已处理".equals(st)) {
                continue;
            }
            rows.add(Call.copy(f));
        }
        rows.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("datetime")).reversed());
        return c.rowsOrNone(Call.page(rows, c.num("from_index", 0), c.num("count", 20)), "暂无反馈记录");
    }

    private static JSONObject replyFeedback(Call c) {
        JSONObject f = Call.find(c.table("feedback"), "feedback_id", c.trimmed("is_feedback_id"));
        if (f == null || !c.merchantId().equals(f.getString("merchant_id"))) {
            return c.none("反馈记录不存在");
        }
        JSONArray images = Call.splitAt(c.str("image"));
        if (c.trimmed("content").isEmpty() && images.isEmpty()) {
            return c.none("请输入回复内容");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("an_type", "商家回复");
        reply.put("datetime", Call.now());
        reply.put("content", c.trimmed("content"));
        reply.put("image_d", images);
        f.getJSONArray("feedback").add(reply);
        return c.ok("回复成功");
    }

    // ---- stock ----

    private static List<JSONObject> outboundOf(Call c, String stockId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : Call.objects(c.table("outbound"))) {
            if (c.merchantId().equals(o.getString("merchant_id")) && stockId.equals(o.getString("stock_id"))) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> Call.dayStart(o.getString("date"))).reversed());
        return rows;
    }

    private static JSONObject stock(Call c) {
        String key = c.trimmed("key");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : Call.objects(c.table("stock"))) {
            if (!c.merchantId().equals(s.getString("merchant_id"))) {
                continue;
            }
            String text = s.getString("brand_name") + " " + s.getString("product_name") + " " + s.getString("product_model");
            if (!key.isEmpty() && !text.contains(key)) {
                continue;
            }
            JSONObject row = Call.copy(s);
            List<JSONObject> out = outboundOf(c, s.getString("stock_id"));
            row.put("outbound1", out.size() > 0 ? outboundText(out.get(0)) : "");
            row.put("outbound2", out.size() > 1 ? outboundText(out.get(1)) : "");
            rows.add(row);
        }
        return c.rowsOrNone(Call.page(rows, c.num("from_index", 0), STOCK_PAGE), "暂无库存");
    }

    private static String outboundText(JSONObject o) {
        return o.getString("date") + " 出库" + o.getIntValue("count") + "件";
    }

    /** Outbound records in [from_time, to_time] (dates, either side may be empty), grouped by product. */
    private static JSONObject outboundRecords(Call c) {
        long from = Call.noFilter(c.str("from_time")) ? Long.MIN_VALUE : Call.dayStart(c.str("from_time"));
        long to = Call.noFilter(c.str("to_time")) ? Long.MAX_VALUE : Call.dayStart(c.str("to_time"));
        if (from == -1 || to == -1) {
            return c.fail(22, "日期格式不正确");
        }
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject o : Call.objects(c.table("outbound"))) {
            long day = Call.dayStart(o.getString("date"));
            if (c.merchantId().equals(o.getString("merchant_id")) && day >= from && day <= to) {
                records.add(o);
            }
        }
        records.sort(Comparator.comparingLong((JSONObject o) -> Call.dayStart(o.getString("date"))).reversed());
        for (JSONObject o : records) {
            JSONObject s = Call.find(c.table("stock"), "stock_id", o.getString("stock_id"));
            String name = s == null ? "" : s.getString("brand_name") + " " + s.getString("product_name") + " " + s.getString("product_model");
            JSONObject g = groups.get(name);
            if (g == null) {
                g = new JSONObject(true);
                g.put("name", name);
                g.put("list", new JSONArray());
                groups.put(name, g);
            }
            JSONObject item = new JSONObject(true);
            item.put("time", o.getString("date"));
            item.put("count", String.valueOf(o.getIntValue("count")));
            g.getJSONArray("list").add(item);
        }
        return c.rowsOrNone(new ArrayList<>(groups.values()), "暂无出库记录");
    }

    // ---- upload ----

    private static JSONObject uploadImage(Call c) {
        String img = c.str("img");
        if (img.trim().isEmpty()) {
            return c.none("请选择图片");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(img.trim());
        } catch (IllegalArgumentException e) {
            return c.fail(22, "图片格式不正确");
        }
        if (bytes.length == 0) {
            return c.fail(22, "图片格式不正确");
        }
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
        JSONArray uploads = c.table("uploads");
        String name = (uploads.size() + 1) + (png ? ".png" : ".jpg");
        JSONObject up = new JSONObject(true);
        up.put("name", name);
        String owner = c.str("user_id");
        up.put("user_id", owner.contains("@") ? owner.substring(0, owner.indexOf('@')) : owner);
        up.put("type", c.str("type"));
        up.put("img", img.trim());
        uploads.add(up);
        String url = c.server.baseUrl() + "img/" + name;
        JSONObject row = new JSONObject(true);
        row.put("img", url);
        JSONObject r = c.ok("上传成功", row);
        r.put("img", url);
        return r;
    }
}
