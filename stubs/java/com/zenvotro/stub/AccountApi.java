// Stands in for the platform's backend (part of the stub server): accounts — login, SMS codes,
// registration, password change, sub-accounts, store information, invoice choice and details,
// version rows, business needs, the service-range band and the unread poll.
package com.zenvotro.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountApi {

    private static final long SMS_VALID_SECONDS = 10 * 60;

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("user/login_merchant", false, AccountApi::login);
        s.route("sms/SmsSingleSender", false, AccountApi::sendSms);
        s.route("Sms/YsCheckVerificationCode", false, AccountApi::checkCode);
        s.route("Leave_Information/partnerRegistrationProcess", false, AccountApi::registerMerchant);
        s.route("sms/query_auth_code_and_update_password", false, AccountApi::updatePassword);
        s.route("User/YsSendSubaccountCode", true, AccountApi::sendSubAccountCode);
        s.route("User/createMerchantSubaccount", true, AccountApi::createSubAccount);
        s.route("User/DeleteMerchantSubaccount", true, AccountApi::deleteSubAccount);
        s.route("Chat/getSubAccountList", true, AccountApi::subAccountList);
        s.route("Merchant/InformationOfMerchant", true, AccountApi::shopInformation);
        s.route("Merchant/MerchantInvoiceSituation", true, AccountApi::invoiceSituation);
        s.route("Merchant/chooseBillingRequired", true, AccountApi::chooseBilling);
        s.route("Merchant/GetInvoiceInformation", true, AccountApi::invoiceInformation);
        s.route("tool/VersionJudgment", false, AccountApi::versionJudgment);
        s.route("tool/VersionJudgmentList", false, AccountApi::versionList);
        s.route("User/InternetDevelInfo", true, AccountApi::businessNeed);
        s.route("User/saveInternetDevelInfo", true, AccountApi::saveBusinessNeed);
        s.route("merchant/checkRangeBand", true, AccountApi::checkRangeBand);
        s.route("merchant/selectRangeBand", true, AccountApi::selectRangeBand);
        s.route("InformationPushC/refreshQuotationRegularly", true, AccountApi::unreadPoll);
    }

    static JSONObject merchantByToken(JSONObject state, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return Call.find(state.getJSONArray("merchants"), "x_token", token);
    }

    // ---- login ----

    private static JSONObject login(Call c) {
        JSONObject m = Call.find(c.table("merchants"), "phone", c.trimmed("phone"));
        if (m == null || !c.has("password") || !c.str("password").equals(m.getString("password"))) {
            return c.none("账号或密码错误");
        }
        String token = Call.hex(32);
        m.put("x_token", token);
        m.put("registrationId", c.str("registrationId"));
        JSONObject row = new JSONObject(true);
        row.put("user_id", m.getString("user_id"));
        row.put("nickname", m.getString("nickname"));
        row.put("phone", m.getString("phone"));
        row.put("x_token", token);
        JSONObject r = c.ok("登录成功", row);
        r.put("x_token", token);
        return r;
    }

    // ---- SMS codes ----

    /** Stores a fresh code for the phone, prints it on the log, returns its code_id. */
    static String issueCode(Call c, String phone) {
        String code = Call.digits(6);
        String codeId = Call.hex(12);
        JSONObject rec = new JSONObject(true);
        rec.put("code", code);
        rec.put("code_id", codeId);
        rec.put("time", Call.now());
        c.state().getJSONObject("sms_codes").put(phone, rec);
        System.out.println("[stub] sms " + phone + " code " + code);
        return codeId;
    }

    /** The phone's latest code matches (and code_id too, when checkId). */
    static boolean codeMatches(Call c, String phone, String codeId, String authCode, boolean checkId) {
        JSONObject rec = c.state().getJSONObject("sms_codes").getJSONObject(phone);
        if (rec == null || authCode == null || authCode.trim().isEmpty()) {
            return false;
        }
        if (Call.now() - rec.getLongValue("time") > SMS_VALID_SECONDS) {
            return false;
        }
        if (checkId && !rec.getString("code_id").equals(codeId)) {
            return false;
        }
        return rec.getString("code").equals(authCode.trim());
    }

    private static JSONObject codeReply(Call c, String codeId) {
        JSONObject row = new JSONObject(true);
        row.put("code_id", codeId);
        JSONObject r = c.ok("验证码已发送", row);
        r.put("code_id", codeId);
        return r;
    }

    private static JSONObject sendSms(Call c) {
        String phone = c.trimmed("phone");
        if (!Call.isPhone(phone)) {
            return c.none("手机号码格式不正确");
        }
        return codeReply(c, issueCode(c, phone));
    }

    private static JSONObject checkCode(Call c) {
        String phone = c.trimmed("phone");
        if (!codeMatches(c, phone, c.str("code_id"), c.str("auth_code"), true)) {
            return c.none("验证码错误");
        }
        return c.ok("验证成功");
    }

    // ---- registration and password ----

    private static JSONObject registerMerchant(Call c) {
        String phone = c.trimmed("phone");
        if (!Call.isPhone(phone)) {
            return c.none("手机号码格式不正确");
        }
        if (phoneTaken(c, phone)) {
            return c.none("该手机号已注册");
        }
        if (!codeMatches(c, phone, c.str("code_id"), c.str("auth_code"), true)) {
            return c.none("验证码错误");
        }
        if (!c.has("password") || !c.has("contact") || !c.has("contact_phone") || !c.has("address")) {
            return c.none("请完善门店资料");
        }
        JSONArray merchants = c.table("merchants");
        JSONObject m = new JSONObject(true);
        m.put("user_id", String.valueOf(nextAccountId(c)));
        m.put("phone", phone);
        m.put("password", c.str("password"));
        m.put("nickname", c.has("store_name") ? c.trimmed("store_name") : c.trimmed("shop_name1"));
        m.put("balance", "0.00");
        m.put("inventory", 0);
        m.put("pay_password", "");
        m.put("pay_fail", 0);
        m.put("invoice_choice", "");
        m.put("invoice", null);
        m.put("range_band", 0);
        m.put("business_need", null);
        m.put("x_token", "");
        m.put("registrationId", c.str("registrationId"));
        m.put("chat_redot", 0);
        m.put("chat_mesg_unread", 0);
        m.put("quotation_unread", 0);
        m.put("read_posts", new JSONArray());
        m.put("blacklist", new JSONArray());
        m.put("install_order", c.str("install_order"));
        m.put("accessories_offer", c.str("accessories_offer"));
        JSONObject place = Places.best(c.table("places"), c.str("address"));
        JSONObject shop = new JSONObject(true);
        shop.put("business_manager", c.trimmed("contact"));
        shop.put("business_phone", c.trimmed("contact_phone"));
        shop.put("financial_manager", c.trimmed("financial_manager"));
        shop.put("financial_phone", c.trimmed("financial_phone"));
        shop.put("company", c.trimmed("shop_name1"));
        shop.put("license_address", c.trimmed("address"));
        shop.put("province", place == null ? "" : place.getString("province"));
        shop.put("city", place == null ? "" : place.getString("city"));
        shop.put("district", place == null ? "" : place.getString("district"));
        shop.put("registration_time", Call.format(Call.now(), "yyyy-MM-dd HH:mm:ss"));
        m.put("shop", shop);
        m.put("sub_accounts", new JSONArray());
        merchants.add(m);
        return c.ok("提交成功");
    }

    private static JSONObject updatePassword(Call c) {
        String phone = c.trimmed("phone");
        JSONObject m = Call.find(c.table("merchants"), "phone", phone);
        if (m == null) {
            return c.none("该手机号未注册");
        }
        if (!c.has("password")) {
            return c.none("请输入新密码");
        }
        if (!codeMatches(c, phone, c.str("code_id"), c.str("auth_code"), true)) {
            return c.none("验证码错误");
        }
        m.put("password", c.str("password"));
        return c.ok("密码修改成功");
    }

    private static boolean phoneTaken(Call c, String phone) {
        for (JSONObject m : Call.objects(c.table("merchants"))) {
            if (phone.equals(m.getString("phone"))) {
                return true;
            }
            for (JSONObject sub : Call.objects(m.getJSONArray("sub_accounts"))) {
                if (phone.equals(sub.getString("phone")) && "1".equals(sub.getString("state"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Merchants and sub-accounts share one id space. */
    private static long nextAccountId(Call c) {
        long next = Call.nextId(c.table("merchants"), "user_id", 1001);
        for (JSONObject m : Call.objects(c.table("merchants"))) {
            next = Math.max(next, Call.nextId(m.getJSONArray("sub_accounts"), "user_id", 1001));
        }
        return next;
    }

    // ---- sub-accounts ----

    private static JSONObject sendSubAccountCode(Call c) {
        String phone = c.trimmed("phone");
        if (!Call.isPhone(phone)) {
            return c.none("手机号码格式不正确");
        }
        if (phoneTaken(c, phone)) {
            return c.none("该手机号已被使用");
        }
        return codeReply(c, issueCode(c, phone));
    }

    private static JSONObject createSubAccount(Call c) {
        String phone = c.trimmed("phone");
        if (!Call.isPhone(phone)) {
            return c.none("手机号码格式不正确");
        }
        if (!c.has("name") || !c.has("password")) {
            return c.none("请完善子账号信息");
        }
        if (phoneTaken(c, phone)) {
            return c.none("该手机号已被使用");
        }
        if (!codeMatches(c, phone, null, c.str("code_number"), false)) {
            return c.none("验证码错误");
        }
        JSONObject sub = new JSONObject(true);
        sub.put("user_id", String.valueOf(nextAccountId(c)));
        sub.put("nickname", c.trimmed("name"));
        sub.put("phone", phone);
        sub.put("password", c.str("password"));
        sub.put("chat_online_lastime", "0");
        sub.put("state", "1");
        subAccounts(c).add(sub);
        return c.ok("添加成功", publicSub(sub));
    }

    private static JSONObject deleteSubAccount(Call c) {
        JSONObject sub = Call.find(subAccounts(c), "user_id", c.trimmed("user_id"));
        if (sub == null || !"1".equals(sub.getString("state"))) {
            return c.none("子账号不存在");
        }
        sub.put("state", "2");
        sub.put("deleted_time", Call.now());
        return c.ok("删除成功");
    }

    /** type "1" (or 已启用) = enabled accounts, "2" (or 已删除) = deleted ones. */
    private static JSONObject subAccountList(Call c) {
        String type = c.trimmed("type");
        String wanted;
        if ("1".equals(type) || "已启用".equals(type)) {
            wanted = "1";
        } else if ("2".equals(type) || "已删除".equals(type)) {
            wanted = "2";
        } else {
            return c.fail(22, "参数错误");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sub : Call.objects(subAccounts(c))) {
            if (wanted.equals(sub.getString("state"))) {
                rows.add(publicSub(sub));
            }
        }
        return c.rowsOrNone(rows, "暂无子账号");
    }

    private static JSONArray subAccounts(Call c) {
        JSONArray a = c.merchant.getJSONArray("sub_accounts");
        if (a == null) {
            a = new JSONArray();
            c.merchant.put("sub_accounts", a);
        }
        return a;
    }

    private static JSONObject publicSub(JSONObject sub) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", sub.getString("user_id"));
        row.put("nickname", sub.getString("nickname"));
        row.put("phone", sub.getString("phone"));
        row.put("chat_online_lastime", sub.getString("chat_online_lastime"));
        return row;
    }

    // ---- store and invoices ----

    private static JSONObject shopInformation(Call c) {
        JSONObject shop = Call.copy(c.merchant.getJSONObject("shop"));
        shop.put("nickname", c.merchant.getString("nickname"));
        return c.ok("获取成功", shop);
    }

    private static JSONObject invoiceSituation(Call c) {
        String choice = c.merchant.getString("invoice_choice");
        JSONObject row = new JSONObject(true);
        row.put("state", choice == null || choice.isEmpty());
        row.put("need_invoice", "1".equals(choice) ? "1" : "0");
        return c.ok("获取成功", row);
    }

    private static JSONObject chooseBilling(Call c) {
        String type = c.trimmed("type");
        if ("2".equals(type)) {
            c.merchant.put("invoice_choice", "2");
            c.merchant.put("invoice", null);
            return c.ok("设置成功");
        }
        if (!"1".equals(type)) {
            return c.none("请选择是否开发票");
        }
        if (!c.has("look_up") || !c.has("mailbox")) {
            return c.none("请完善发票信息");
        }
        JSONObject inv = new JSONObject(true);
        inv.put("i_classify", c.num("classify", 0));
        inv.put("look_up", c.trimmed("look_up"));
        inv.put("identifier", c.trimmed("identifier"));
        inv.put("company_address", c.trimmed("company_address"));
        inv.put("phone", c.trimmed("phone"));
        inv.put("bank_account", c.trimmed("bank_account"));
        inv.put("bill", c.trimmed("bill"));
        inv.put("recipient_phone", c.trimmed("recipient_phone"));
        inv.put("mailbox", c.trimmed("mailbox"));
        inv.put("recipient", c.trimmed("recipient"));
        inv.put("recipient_address", c.trimmed("recipient_address"));
        inv.put("user_id", c.merchantId());
        c.merchant.put("invoice_choice", "1");
        c.merchant.put("invoice", inv);
        return c.ok("设置成功");
    }

    private static JSONObject invoiceInformation(Call c) {
        JSONObject inv = c.merchant.getJSONObject("invoice");
        if (inv == null) {
            return c.none("暂无发票信息");
        }
        return c.ok("获取成功", Call.copy(inv));
    }

    // ---- versions ----

    private static List<JSONObject> versions(Call c, String classify) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : Call.objects(c.table("versions"))) {
            if (classify.isEmpty() || classify.equals(v.getString("up_classify"))) {
                rows.add(v);
            }
        }
        rows.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("up_version_num")).reversed());
        return rows;
    }

    private static JSONObject versionJudgment(Call c) {
        List<JSONObject> rows = versions(c, c.trimmed("upClassify"));
        int current = c.num("upVersionNum", 0);
        List<JSONObject> newer = new ArrayList<>();
        if (!rows.isEmpty() && rows.get(0).getIntValue("up_version_num") > current) {
            newer.add(Call.copy(rows.get(0)));
            return c.ok("发现新版本", newer);
        }
        return c.ok("当前已经是最新版本", newer);
    }

    private static JSONObject versionList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : versions(c, c.trimmed("upClassify"))) {
            rows.add(Call.copy(v));
        }
        return c.rowsOrNone(rows, "暂无版本信息");
    }

    // ---- business needs ----

    private static JSONObject businessNeed(Call c) {
        JSONObject need = c.merchant.getJSONObject("business_need");
        if (need == null) {
            return c.fail(10, "暂未填写业务需求");
        }
        return c.ok("获取成功", Call.copy(need));
    }

    private static JSONObject saveBusinessNeed(Call c) {
        JSONObject options = c.state().getJSONObject("business_options");
        List<String> typeNames = new ArrayList<>();
        for (String id : c.str("need_service_type_id").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JSONObject t = Call.find(options.getJSONArray("service_types"), "id", id.trim());
            if (t == null) {
                return c.none("请选择服务类型");
            }
            typeNames.add(t.getString("name"));
        }
        if (typeNames.isEmpty()) {
            return c.none("请选择服务类型");
        }
        JSONObject range = Call.find(options.getJSONArray("ranges"), "id", c.trimmed("need_service_range_id"));
        if (range == null) {
            return c.none("请选择服务范围");
        }
        JSONObject time = Call.find(options.getJSONArray("times"), "id", c.trimmed("need_service_time_id"));
        if (time == null) {
            return c.none("请选择服务时间");
        }
        String hotline = c.trimmed("need_hotline_carowner");
        if (!"0".equals(hotline) && !"1".equals(hotline)) {
            return c.none("请选择是否需要车主热线");
        }
        JSONObject need = new JSONObject(true);
        need.put("need_service_type_id", c.trimmed("need_service_type_id"));
        need.put("need_service_type_name", String.join("、", typeNames));
        need.put("need_service_range_id", range.getIntValue("id"));
        need.put("need_service_range_name", range.getString("name"));
        need.put("need_service_time_id", time.getIntValue("id"));
        need.put("need_service_time_name", time.getString("name"));
        need.put("need_hotline_carowner", Integer.parseInt(hotline));
        c.merchant.put("business_need", need);
        return c.ok("提交成功", Call.copy(need));
    }

    // ---- range band and unread poll ----

    private static JSONObject checkRangeBand(Call c) {
        int chosen = c.merchant.getIntValue("range_band");
        JSONArray bands = new JSONArray();
        JSONArray names = c.table("range_bands");
        for (int i = 0; i < names.size(); i++) {
            JSONObject b = new JSONObject(true);
            b.put("kilometer", names.getString(i));
            b.put("select", chosen == i + 1);
            bands.add(b);
        }
        JSONObject row = new JSONObject(true);
        row.put("is_check", chosen > 0 ? 1 : 0);
        row.put("range_band_type_arr", bands);
        return c.ok("获取成功", row);
    }

    private static JSONObject selectRangeBand(Call c) {
        int choice = c.num("state", 0);
        if (choice < 1 || choice > c.table("range_bands").size()) {
            return c.none("请选择服务范围");
        }
        c.merchant.put("range_band", choice);
        return c.ok("设置成功");
    }

    private static JSONObject unreadPoll(Call c) {
        JSONObject row = new JSONObject(true);
        row.put("shock", 0);
        row.put("ring_bell", 0);
        row.put("quotationUnreadNum", c.merchant.getIntValue("quotation_unread"));
        row.put("chat_redot", c.merchant.getIntValue("chat_redot"));
        row.put("chat_mesg_unread", c.merchant.getIntValue("chat_mesg_unread"));
        row.put("data", new JSONArray());
        return c.ok("获取成功", row);
    }
}
