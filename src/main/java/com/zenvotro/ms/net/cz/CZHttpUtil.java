/*
 * Builds one POST request per server call: each static method asks the CZHttpClient singleton for
 * a request on a fixed relative path plus the caller's tag, attaches named parameters, and passes
 * the request to execute together with the caller's HttpCallback. No state is kept between calls
 * and no method returns a value, so the callback is the caller's only view of the outcome. The
 * methods up to onlineAliPay take app_key and app_secret as arguments. From onlineAliPay on, they
 * read CommonConstant.app_key and CommonConstant.app_secret at call time, and a few also read
 * CommonConstant.getUserId(), so those values must be set first. Argument names are often renamed
 * to different wire keys.
 */
package com.zenvotro.ms.net.cz;

import com.lzy.okgo.request.PostRequest;
import com.zenvotro.ms.common.CommonConstant;

/**
 * Holds only static request methods and no fields, so it is never instantiated. Each call builds a
 * fresh request, so the methods don't depend on one another here. Any chaining of one response
 * into another call's arguments happens in the caller's callbacks.
 */
public class CZHttpUtil {


    /**
     * 获取品牌
     *
     * @param callback
     */
    public static void queryCarBrand(String appKey, String appSecret, HttpCallback callback, String tag) {
        // Sends only the two credentials, with no filter value. The tag goes to CZHttpClient.post
        // next to the path, and what it is used for is decided there, not in this class.
        CZHttpClient.getInstance().post("car/query_car_brand",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .execute(callback);
    }

    /**
     * 获取车系
     *
     * @param appKey
     * @param appSecret
     * @param carBrand
     * @param callback
     * @param tag
     */
    public static void getCarSystem(String appKey, String appSecret, String carBrand, HttpCallback callback, String tag) {
        // The carBrand argument is sent under the key car_brand to the car/query_car_type path.
        // The value goes out exactly as the caller passes it; nothing here checks, trims or maps
        // it.
        CZHttpClient.getInstance().post("car/query_car_type",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("car_brand", carBrand)
                .execute(callback);
    }

    /**
     * 获取年份
     *
     * @param appKey
     * @param appSecret
     * @param carType
     * @param callback
     * @param tag
     */
    public static void getCarYear(String appKey, String appSecret, String carType, HttpCallback callback, String tag) {
        // carType is sent as car_type. The path literal, capital C included, is handed to post as
        // written, with nothing in this class changing its case.
        CZHttpClient.getInstance().post("Car/ys_get_car_year",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("car_type", carType)
                .execute(callback);
    }

    /**
     * 获取车辆类型
     *
     * @param appKey
     * @param appSecret
     * @param carType
     * @param callback
     * @param tag
     */
    public static void getCarType(String appKey, String appSecret, String carType, HttpCallback callback, String tag) {
        // Sends the same key, car_type, as getCarYear, and both take a String carType, so one
        // value can feed both calls. Only the path differs: project/ys_query_car_type_class.
        CZHttpClient.getInstance().post("project/ys_query_car_type_class",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("car_type", carType)
                .execute(callback);
    }

    /**
     * 获取教程地址
     *
     * @param appKey
     * @param appSecret
     * @param callback
     * @param tag
     */
    public static void getUserGetTutorial(String appKey, String appSecret, HttpCallback callback, String tag) {
        // Only the two credentials are sent. The callback alone receives whatever the
        // Tutorial/userGetTutorial path returns.
        CZHttpClient.getInstance().post("Tutorial/userGetTutorial",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .execute(callback);
    }

    /**
     * 获取项目分类
     *
     * @param appKey
     * @param appSecret
     * @param merchantId
     * @param classify
     * @param portType
     * @param callback
     * @param tag
     */
    public static void getProjectClassify(String appKey, String appSecret, String merchantId, int classify, String portType, HttpCallback callback, String tag) {
        // merchantId goes out as merchant_id. classify is an int and uses the int overload of
        // params. portType keeps its camel-case key while the other keys use underscores.
        CZHttpClient.getInstance().post("project/query_project_classify",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("merchant_id", merchantId)
                .params("classify", classify)
                .params("portType", portType)
                .execute(callback);
    }

    /**
     * 获取用户客户级别
     *
     * @param appKey
     * @param appSecret
     * @param merchantId
     * @param singleId
     * @param name
     * @param callback
     * @param tag
     */
    public static void getCustomLevel(String appKey, String appSecret, String merchantId, int singleId, String name, HttpCallback callback, String tag) {
        // singleId is an int sent as single_id, next to merchant_id and name. For example,
        // merchantId "m1", singleId 3 and name "A" go out as merchant_id=m1, single_id=3, name=A.
        CZHttpClient.getInstance().post( "project/Custom_level",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("merchant_id", merchantId)
                .params("single_id", singleId)
                .params("name", name)
                .execute(callback);

    }

    /**
     * 查询项目列表
     * @param appKey
     * @param appSecret
     * @param portType
     * @param parentId
     * @param briefLevel
     * @param detailsLevel
     * @param merchantId
     * @param callback
     * @param tag
     */
    public static void getProjectList(String appKey, String appSecret, int portType, String parentId, int briefLevel, String detailsLevel, String merchantId, HttpCallback callback, String tag) {
        // parentId is sent as parent_id. portType is an int in this method but a String in
        // getProjectClassify; both go out under the same key, portType.
        CZHttpClient.getInstance().post("project/query_project_list",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("portType", portType)
                .params("parent_id", parentId)
                .params("brief_level", briefLevel)
                .params("details_level", detailsLevel)
                .params("merchant_id", merchantId)
                .execute(callback);
    }

    /**
     * 获取备注
     */
    public static void getRemarkList(String appKey, String appSecret, HttpCallback callback, String tag){
        // Takes no request data besides the credentials, so every call with the same credentials
        // sends an identical request.
        CZHttpClient.getInstance().post( "Remark/getRemarkList",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .execute(callback);
    }

    /**
     * 地址匹配
     * @param appKey
     * @param appSecret
     * @param address
     * @param callback
     * @param tag
     */
    public static void getAddressLocation(String appKey, String appSecret, String address, HttpCallback callback, String tag) {
        // The free-text address is sent unchanged under address. getBaiduAddress sends the same
        // three keys to a different path, so switching between them needs no change of arguments.
        CZHttpClient.getInstance().post("Auto_Map/get_address_location",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("address", address)
                .execute(callback);
    }

    /**
     * 获取商户附近能提供服务的师傅地址
     * @param app_key
     * @param app_secret
     * @param range
     * @param longitude
     * @param latitude
     * @param ability_id
     * @param callback
     * @param tag
     */
    public static void getMerchantMasterAddress(String app_key, String app_secret, int range, double longitude, double latitude, String ability_id, HttpCallback callback, String tag) {
        // longitude goes out under long and latitude under lat. merchant_id is not an argument: it
        // is the value of CommonConstant.getUserId() at the moment of the call. For example, range
        // 5, longitude 116.4 and latitude 39.9 become range=5, long=116.4, lat=39.9.
        CZHttpClient.getInstance().post("Auto_Map/merchant_get_master_address",tag)
                .params("app_key", app_key)
                .params("app_secret", app_secret)
                .params("range", range)
                .params("long", longitude)
                .params("lat", latitude)
                .params("ability_id", ability_id)
                .params("merchant_id", CommonConstant.getUserId())
                .execute(callback);
    }

    /**
     * 发布订单
     *
     * @param app_key
     * @param app_secret
     * @param product_order
     * @param driver_name
     * @param phone
     * @param merchant_phone
     * @param merchant_id
     * @param merchant_name
     * @param inviter_id
     * @param driver_password
     * @param car_brand
     * @param car_type
     * @param address
     * @param merchant_remark
     * @param classify2
     * @param state
     * @param province
     * @param city
     * @param district
     * @param latitude
     * @param longitude
     * @param map_address
     * @param ok_time
     * @param start_time
     * @param order_all_money
     * @param project_name
     * @param project_id
     * @param project
     * @param install_tut
     * @param car_year
     * @param tais_order_id
     * @param product_order_src
     * @param masterId
     * @param sh_master_phone
     * @param cut_line_fee
     * @param classify
     * @param orderType
     * @param callback
     * @param tag
     */
    public static void getAddOneOrder(String app_key, String app_secret, String product_order,
                                      String driver_name, String phone, String merchant_phone,
                                      String merchant_id, String merchant_name, String inviter_id,
                                      String driver_password, String car_brand, String car_type,
                                      String address, String merchant_remark, String classify2,
                                      String state, String province, String city,
                                      String district, double latitude, double longitude,
                                      String map_address, int ok_time, String start_time,
                                      String order_all_money, String project_name, String project_id,
                                      String project, String install_tut, String car_year,
                                      String tais_order_id, String product_order_src, String masterId,
                                      String sh_master_phone, String cut_line_fee, String classify,String orderType,
                                      HttpCallback callback, String tag) {
        // Each of the 37 arguments before callback becomes one parameter. Only two keys are
        // renamed: masterId to master_id and orderType to order_type. Most arguments are
        // positional Strings, so swapping two of them, such as phone and merchant_phone, still
        // compiles and silently sends wrong data. latitude comes before longitude here, the
        // reverse of getMerchantMasterAddress. merchant_id comes from the caller rather than from
        // CommonConstant.
        CZHttpClient.getInstance().post("order/add_one_order",tag)
                .params("app_key", app_key)
                .params("app_secret", app_secret)
                .params("product_order", product_order)
                .params("driver_name", driver_name)
                .params("phone", phone)
                .params("merchant_phone", merchant_phone)
                .params("merchant_id", merchant_id)
                .params("merchant_name", merchant_name)
                .params("inviter_id", inviter_id)
                .params("driver_password", driver_password)
                .params("car_brand", car_brand)
                .params("car_type", car_type)
                .params("address", address)
                .params("merchant_remark", merchant_remark)
                .params("classify2", classify2)
                .params("state", state)
                .params("province", province)
                .params("city", city)
                .params("district", district)
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("map_address", map_address)
                .params("ok_time", ok_time)
                .params("start_time", start_time)
                .params("order_all_money", order_all_money)
                .params("project_name", project_name)
                .params("project_id", project_id)
                .params("project", project)
                .params("install_tut", install_tut)
                .params("car_year", car_year)
                .params("tais_order_id", tais_order_id)
                .params("product_order_src", product_order_src)
                .params("master_id", masterId)
                .params("sh_master_phone", sh_master_phone)
                .params("cut_line_fee", cut_line_fee)
                .params("classify", classify)
                .params("order_type", orderType)
                .execute(callback);

    }

    /**
     * 按条件查询商户订单
     *
     * @param appKey
     * @param appSecret
     * @param userId
     * @param fromIndex
     * @param count
     * @param state
     * @param key
     * @param BeginTime
     * @param EndTime
     * @param callback
     * @param tag
     */
    public static void getMerchantOrders(String appKey, String appSecret, String userId ,int fromIndex , int count , String state , String key , String BeginTime , String EndTime , HttpCallback callback, String tag) {
        // userId goes out as user_id. BeginTime and EndTime are sent under complete_time and
        // complete_time2, so the time range is tied to those keys. The paging pair is sent with no
        // arithmetic: fromIndex 20 and count 10 become from_index=20 and count=10.
        CZHttpClient.getInstance().post("order/query_merchant_orders" ,tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("user_id",userId)
                .params("from_index", fromIndex)
                .params("count", count)
                .params("state", state)
                .params("key", key)
                .params("complete_time", BeginTime)
                .params("complete_time2", EndTime)
                .execute(callback);

    }

    /**
     * 查询电商订单
     *
     * @param appKey
     * @param appSecret
     * @param phone
     * @param page
     * @param page_number
     * @param callback
     * @param tag
     */
    public static void getOrderList(String appKey, String appSecret, String phone, int page, int page_number, HttpCallback callback, String tag) {
        // Paging here uses page and page_number, both ints, rather than the from_index and count
        // pair used by getMerchantOrders. The values are passed through exactly as given.
        CZHttpClient.getInstance().post("Jd/get_order_list" ,tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("phone", phone)
                .params("page", page)
                .params("page_number", page_number)
                .execute(callback);

    }

    /**
     * 导入电商订单信息
     *
     * @param appKey
     * @param appSecret
     * @param order_id
     * @param doFlag
     * @param callback
     * @param tag
     */
    public static void getOrderToPlatform(String appKey, String appSecret, String order_id, int doFlag, HttpCallback callback, String tag) {
        // The wire key is do, which is a Java keyword and cannot name a parameter, so the argument
        // is called doFlag and mapped back to do here.
        CZHttpClient.getInstance().post("Jd/add_order_to_platform",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("order_id", order_id)
                .params("do", doFlag)
                .execute(callback);
    }

    /**
     * 百度地图地址识别
     * @param appKey
     * @param appSecret
     * @param address
     * @param callback
     * @param tag
     */
    public static void getBaiduAddress(String appKey, String appSecret, String address, HttpCallback callback, String tag) {
        // Sends the same app_key, app_secret and address keys as getAddressLocation; only the path
        // differs.
        CZHttpClient.getInstance().post("BaiduIdentifyAddress/IdentifyAddress",tag)
                .params("app_key", appKey)
                .params("app_secret", appSecret)
                .params("address", address)
                .execute(callback);
    }

    /**
     * 喜欢师傅
     * @param appKey
     * @param appSecret
     * @param master_id
     * @param connect_id
     * @param callback
     * @param tag
     */
    public static void getMerLikeMaster(String appKey, String appSecret, String master_id, String connect_id, HttpCallback callback, String tag) {
        // master_id and connect_id are sent under their own names. The path literal contains a dot
        // before the slash and is passed to post unchanged.
        CZHttpClient.getInstance().post("Third.Like/merLikeMaster",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("master_id",master_id)
                .params("connect_id",connect_id)
                .execute(callback);
    }
    /**
     * 讨厌师傅
     * @param appKey
     * @param appSecret
     * @param master_id
     * @param connect_id
     * @param callback
     * @param tag
     */
    public static void getMerLaheMaster(String appKey, String appSecret, String master_id, String connect_id, HttpCallback callback, String tag) {
        // Has the same argument list and keys as getMerLikeMaster and differs only in its path. A
        // change to the keys of one is therefore not picked up by the other.
        CZHttpClient.getInstance().post("Third.Hate/merLaheMaster",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("master_id",master_id)
                .params("connect_id",connect_id)
                .execute(callback);
    }

    /**
     * AX电话小号绑定
     * @param appKey
     * @param appSecret
     * @param phone
     * @param params
     * @param project_id
     * @param template_id
     * @param order_id
     * @param callback
     * @param tag
     */
    public static void getOrderAxBindNumber(String appKey, String appSecret, String phone, String params, String project_id, String template_id, String order_id, HttpCallback callback, String tag) {
        // The String params is sent under a key also named params, beside template_id and phone.
        // sendsms sends that same three-key set, plus the credentials, to its own path.
        CZHttpClient.getInstance().post("Mky/order_ax_bind_number",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("phone",phone)
                .params("params",params)
                .params("project_id",project_id)
                .params("template_id",template_id)
                .params("order_id",order_id)
                .execute(callback);
    }
    /**
     * 取消订单
     * @param appKey
     * @param appSecret
     * @param orders_id
     * @param content
     * @param type
     * @param callback
     * @param tag
     */
    public static void getCancelOrder(String appKey, String appSecret, String orders_id, String content, int type, HttpCallback callback, String tag) {
        // orders_id keeps its plural key. type is an int and uses the int overload of params.
        // content is sent verbatim.
        CZHttpClient.getInstance().post("Order/cancelOrder",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("orders_id",orders_id)
                .params("content",content)
                .params("type",type)
                .execute(callback);
    }
    /**
     * 图片上传
     * @param appKey
     * @param appSecret
     * @param user_id
     * @param type
     * @param img
     * @param callback
     * @param tag
     */
    public static void upload_image(String appKey, String appSecret, String user_id, String type, String img, HttpCallback callback, String tag) {
        // img is a String, and this method does no encoding. Any conversion of image bytes to text
        // must happen before the call.
        CZHttpClient.getInstance().post("tool/upload_image",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("user_id",user_id)
                .params("type",type)
                .params("img",img)
                .execute(callback);
    }
    /**
     * 发起退款申请
     * @param appKey
     * @param appSecret
     * @param orders_id
     * @param reason
     * @param content
     * @param money
     * @param user_id
     * @param img
     * @param callback
     * @param tag
     */
    public static void getAddOneRefundApply(String appKey, String appSecret, String orders_id, String reason, String content, String money, String user_id, String img, HttpCallback callback, String tag) {
        // money is a String and is sent verbatim, so formatting such as "12.50" versus "12.5" is
        // the caller's choice. img is passed as text, as in upload_image.
        CZHttpClient.getInstance().post("order/add_one_refund_apply",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("orders_id",orders_id)
                .params("reason",reason)
                .params("content",content)
                .params("money",money)
                .params("user_id",user_id)
                .params("img",img)
                .execute(callback);
    }
    /**
     * 获取最新版本号
     * @param appKey
     * @param appSecret
     * @param upClassify
     * @param callback
     * @param tag
     */
    public static void getVersionJudgment(String appKey, String appSecret, String upClassify, HttpCallback callback, String tag) {
        // upVersionNum is fixed at 120 on every call, whatever the arguments. Only upClassify
        // comes from the caller, so changing the sent number means editing this literal.
        CZHttpClient.getInstance().post("tool/VersionJudgment",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("upClassify",upClassify)
                .params("upVersionNum",120)
                .execute(callback);
    }
    /**
     * 查询用户余额
     * @param appKey
     * @param appSecret
     * @param user_id
     * @param callback
     * @param tag
     */
    public static void query_money(String appKey, String appSecret, String user_id, HttpCallback callback, String tag) {
        // The caller supplies user_id. checkBalance, by contrast, sends only the credentials.
        CZHttpClient.getInstance().post("finance/query_money",tag)
                .params("app_key",appKey)
                .params("app_secret",appSecret)
                .params("user_id",user_id)
                .execute(callback);
    }

    /**
     * 选择账单抬头方式并设置
     * @param app_key
     * @param app_secret
     * @param type
     * @param classify
     * @param look_up
     * @param identifier
     * @param recipient_phone
     * @param company_address
     * @param phone
     * @param bank_account
     * @param bill
     * @param mailbox
     * @param recipient
     * @param recipient_address
     * @param callback
     * @param tag
     */
    public static void chooseBillingRequired(String app_key,String app_secret,String type,String classify,
                                             String look_up,String identifier,String recipient_phone,
                                             String company_address,String phone,String bank_account,String bill,
                                             String mailbox, String recipient,String recipient_address,
                                             HttpCallback callback, String tag){
        // Sends twelve billing fields plus the credentials, each under the same name as its
        // argument. All are Strings and go out unchanged.
        CZHttpClient.getInstance().post("Merchant/chooseBillingRequired",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("type",type)
                .params("classify",classify)
                .params("look_up",look_up)
                .params("identifier",identifier)
                .params("recipient_phone",recipient_phone)
                .params("company_address",company_address)
                .params("phone",phone)
                .params("bank_account",bank_account)
                .params("bill",bill)
                .params("mailbox",mailbox)
                .params("recipient",recipient)
                .params("recipient_address",recipient_address)
                .execute(callback);
    }

    /**
     * 不选择账单抬头方式
     *
     * @param app_key
     * @param app_secret
     * @param type
     * @param callback
     * @param tag
     */
    public static void noChooseBillingRequired(String app_key, String app_secret, String type,
                                               HttpCallback callback, String tag){
        // Posts to the same path as chooseBillingRequired but sends only type. The other eleven
        // billing keys are left out of the request entirely rather than sent as empty values.
        CZHttpClient.getInstance().post("Merchant/chooseBillingRequired",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("type",type)
                .execute(callback);
    }

    /**
     * 商户获取商户是否需要抬头和购买流程
     *
     * @param app_key
     * @param app_secret
     * @param callback
     * @param tag
     */
    public static void MerchantInvoiceSituation(String app_key, String app_secret, HttpCallback callback, String tag){
        // Sends only the two credentials; the merchant is not named in the request.
        CZHttpClient.getInstance().post("Merchant/MerchantInvoiceSituation",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .execute(callback);
    }

    /**
     * 商户上传汇款凭证
     * @param app_key
     * @param app_secret
     * @param amount
     * @param file_data
     * @param callback
     * @param tag
     */
    public static void merUploadSlip(String app_key, String app_secret, String amount, String file_data,
                                     HttpCallback callback, String tag) {
        // Two keys are renamed: amount is sent as money and file_data as img. Callers reading the
        // server's field names should look for those keys, not the argument names.
        CZHttpClient.getInstance().post("Merchant/merUploadSlip",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("money",amount)
                .params("img",file_data)
                .execute(callback);
    }

    /**
     * 按状态分页查询商户订单
     * @param app_key
     * @param app_secret
     * @param status
     * @param index
     * @param count
     * @param callback
     * @param tag
     */
    public static void MerchantOpenOrder(String app_key, String app_secret, String status, String index, String count,
                                     HttpCallback callback, String tag) {
        // status is sent as state and index as from_index. All paging values are Strings here,
        // whereas getMerchantOrders sends the same keys as ints. For example, index "0" and count
        // "20" go out as from_index=0 and count=20.
        CZHttpClient.getInstance().post("OrderNew/merchnatOpenOrder",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("state",status)
                .params("from_index",index)
                .params("count",count)
                .execute(callback);
    }

    /**
     * ypl_alipayapi(统一下单)
     * @param app_key
     * @param app_secret
     * @param WIDout_trade_no  商户订单号
     * @param WIDsubject    商品名称
     * @param WIDbody         商品描述
     * @param client_type
     * @param type
     * @param pay_type      支付方式
     * @param callback
     * @param tag
     */
    public static void ypl_alipayapi(String app_key, String app_secret, String WIDout_trade_no, String WIDsubject,
                                     String WIDbody, String client_type, String type, String pay_type,
                                     HttpCallback callback, String tag) {
        // The keys keep the WID prefix exactly as spelled, matching the argument names one to one.
        // client_type, type and pay_type follow after them.
        CZHttpClient.getInstance().post("PayAlipay/ypl_alipayapi",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("WIDout_trade_no",WIDout_trade_no)
                .params("WIDsubject",WIDsubject)
                .params("WIDbody",WIDbody)
                .params("client_type",client_type)
                .params("type",type)
                .params("pay_type",pay_type)
                .execute(callback);
    }

    /**
     * 判断是否存在设置支付密码
     *
     * @param app_key
     * @param app_secret
     * @param callback
     * @param tag
     */
    public static void isPassword(String app_key, String app_secret, HttpCallback callback, String tag) {
        // The path contains set_password, but only the two credentials are sent; no password value
        // travels with this request.
        CZHttpClient.getInstance().post("User/set_password",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .execute(callback);
    }

    /**
     * 通过验证码方式设置支付密码
     *
     * @param app_key
     * @param app_secret
     * @param pay_pass
     * @param pay_pass_again
     * @param code_id
     * @param auth_code
     * @param callback
     * @param tag
     */
    public static void SetPaymentPass(String app_key, String app_secret, String pay_pass, String pay_pass_again,
                                      String code_id, String auth_code, HttpCallback callback, String tag) {
        // pay_pass and pay_pass_again are both sent, and they are not compared here, so a mismatch
        // is only caught, if at all, by the server. The code_id and auth_code pair also appears in
        // updatePassword.
        CZHttpClient.getInstance().post("User/Set_payment_pass",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("pay_pass",pay_pass)
                .params("pay_pass_again",pay_pass_again)
                .params("code_id",code_id)
                .params("auth_code",auth_code)
                .execute(callback);
    }

    /**
     * 发送短信接口
     *
     * @param app_key
     * @param app_secret
     * @param phone
     * @param template_id
     * @param params
     * @param callback
     * @param tag
     */
    public static void sendsms(String app_key, String app_secret, String phone, String template_id,
                               String params, HttpCallback callback, String tag) {
        // template_id and params go out beside phone. The params String is sent as given, so any
        // structure inside it is built by the caller.
        CZHttpClient.getInstance().post("sms/SmsSingleSender",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("phone",phone)
                .params("template_id",template_id)
                .params("params",params)
                .execute(callback);
    }

    /**
     * 商户技师结算支付
     *
     * @param app_key
     * @param app_secret
     * @param pay_password
     * @param order_id
     * @param type
     * @param callback
     * @param tag
     */
    public static void merchantPay(String app_key, String app_secret, String pay_password,
                                   String order_id, String type, HttpCallback callback, String tag) {
        // pay_password is sent exactly as given, with nothing transformed here. order_id and type
        // are also passed as Strings.
        CZHttpClient.getInstance().post("Pay/merchant_pay",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .params("pay_password",pay_password)
                .params("order_id",order_id)
                .params("type",type)
                .execute(callback);
    }

    /**
     * 查询账户余额
     *
     * @param app_key
     * @param app_secret
     * @param callback
     * @param tag
     */
    public static void checkBalance(String app_key,String app_secret, HttpCallback callback, String tag){
        // Sends only the two credentials to finance/GetBalance. Unlike query_money, no user_id is
        // included.
        CZHttpClient.getInstance().post("finance/GetBalance",tag)
                .params("app_key",app_key)
                .params("app_secret",app_secret)
                .execute(callback);
    }

    /**
     * 在线充值-支付宝支付
     * @param pay_title
     * @param type
     * @param user_id
     * @param total_amount
     * @param client_type
     * @param callback
     * @param tag
     */
    public static void onlineAliPay(String pay_title, String type,String user_id,String total_amount, String client_type,
                                    HttpCallback callback, String tag){
        // onlineAliPay is the first method that reads credentials from CommonConstant.app_key and
        // CommonConstant.app_secret when it runs. Every later method does the same. total_amount
        // is a String and is sent verbatim.
        CZHttpClient.getInstance().post("PayAlipay/top_up_recharge_v2",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("pay_title",pay_title)
                .params("type",type)
                .params("user_id",user_id)
                .params("total_amount",total_amount)
                .params("client_type", client_type)
                .execute(callback);
    }

    /**
     * 支付宝支付成功之后的反馈接口
     *
     * @param out_trade_no
     * @param operatin_in_id
     * @param callback
     * @param tag
     */
    public static void checkAliPaySuccess(String out_trade_no, String operatin_in_id,HttpCallback callback,String tag){
        // out_trade_no and operatin_in_id are sent under keys spelled exactly like their
        // arguments. Credentials come from CommonConstant.
        CZHttpClient.getInstance().post("PayAlipay/ypl_pay_return_url",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("out_trade_no",out_trade_no)
                .params("operatin_in_id",operatin_in_id)
                .execute(callback);
    }

    /**
     * 获取商户信息
     * @param callback
     * @param tag
     */
    public static void InformationOfMerchant(HttpCallback callback, String tag){
        // Only the credentials read from CommonConstant are sent, so the request is the same on
        // every call.
        CZHttpClient.getInstance().post("Merchant/InformationOfMerchant",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .execute(callback);
    }

    /**
     * 修改商铺信息
     *
     * @param business_manager 负责人
     * @param business_phone 商家电话
     * @param financial_manager 财务负责人
     * @param financial_phone 财务电话
     * @param company 公司名
     * @param license_address 详细地址
     * @param province 省份
     * @param city     城市
     * @param district 地区
     * @param nickname 商户名
     */
    public static void changeShopMessage(String business_manager,String business_phone,String financial_manager,String financial_phone,String company,String license_address,String province,String city,String district,String nickname,
                                         HttpCallback callback, String tag){
        // All ten fields are sent on every call under their argument names. A caller changing one
        // field must still pass current values for the other nine.
        CZHttpClient.getInstance().post("Merchant/updateInformationOfMerchant",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("business_manager",business_manager)
                .params("business_phone",business_phone)
                .params("financial_manager",financial_manager)
                .params("financial_phone",financial_phone)
                .params("company",company)
                .params("license_address",license_address)
                .params("province",province)
                .params("city",city)
                .params("district",district)
                .params("nickname",nickname)
                .execute(callback);
    }

    // 校验验证码并修改登录密码
    public static void updatePassword(String code_id,String auth_code,String phone,String password,
                                      HttpCallback callback, String tag){
        // Sends the code_id and auth_code pair with the phone and the new password, as four plain
        // Strings, with no processing here.
        CZHttpClient.getInstance().post("sms/query_auth_code_and_update_password",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("code_id",code_id)
                .params("auth_code",auth_code)
                .params("phone",phone)
                .params("password",password)
                .execute(callback);
    }

    /**
     * 获取子账户列表
     */
    public static void getSubAccountList(String type, HttpCallback callback, String tag){
        // Only type is added to the CommonConstant credentials.
        CZHttpClient.getInstance().post("Chat/getSubAccountList",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("type",type)
                .execute(callback);
    }

    // 保存商户服务需求信息
    public static void saveInternetDevelInfo(String shId,String needServiceTypeId,int needServiceRangeId,int needServiceTimeId,String needHotlineCarowner,
                                             HttpCallback callback, String tag){
        // shId is sent as ma_merchant_id. needServiceTypeId is a String, while the range and time
        // ids are ints and use the int overload. needHotlineCarowner is sent as text.
        CZHttpClient.getInstance().post("User/saveInternetDevelInfo",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("ma_merchant_id",shId)
                .params("need_service_type_id",needServiceTypeId)
                .params("need_service_range_id",needServiceRangeId)
                .params("need_service_time_id",needServiceTimeId)
                .params("need_hotline_carowner",needHotlineCarowner)
                .execute(callback);
    }

    // 获取商户服务需求信息
    public static void InternetDevelInfo(String shId
                                             ,HttpCallback callback, String tag){
        // Reads back using the same ma_merchant_id key that saveInternetDevelInfo writes. The same
        // shId value therefore addresses both calls.
        CZHttpClient.getInstance().post("User/InternetDevelInfo",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("ma_merchant_id",shId)
                .execute(callback);
    }

    //{发送子账号验证码}
    public static void sendSubAccountCode(String phone,HttpCallback callback, String tag){
        // Sends only the phone number alongside the CommonConstant credentials.
        CZHttpClient.getInstance().post("User/YsSendSubaccountCode",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("phone",phone)
                .execute(callback);
    }
    //{创建商户子账号}
    public static void createMerchantSubAccount(String phone,String name,String password,String code_number,HttpCallback callback, String tag){
        // user_id is the value of CommonConstant.getUserId() at call time. The new sub-account's
        // phone, name, password and code_number come from the arguments. Note that code_number
        // here is a different key from the code_id used elsewhere.
        CZHttpClient.getInstance().post("User/createMerchantSubaccount" ,tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("user_id",CommonConstant.getUserId())
                .params("phone",phone)
                .params("name",name)
                .params("password",password)
                .params("code_number",code_number)
                .execute(callback);
    }

    //{删除商户子账户}
    public static void DeleteMerchantSubaccount(String user_id,HttpCallback callback, String tag){
        // Here user_id is the caller's argument, not CommonConstant.getUserId(). The same key
        // therefore carries a different id than in createMerchantSubAccount.
        CZHttpClient.getInstance().post("User/DeleteMerchantSubaccount" ,tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("user_id",user_id)
                .execute(callback);
    }


    //{商户获取发票信息}
    public static void GetInvoiceInformation(HttpCallback callback, String tag){
        // Sends only the credentials from CommonConstant.
        CZHttpClient.getInstance().post("Merchant/GetInvoiceInformation",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .execute(callback);
    }

    // 按关键字查询文章列表
    public static void queryPostList(String key,HttpCallback callback, String tag){
        // classify_id, from_index and count are fixed String literals. Every call asks for the
        // same window, starting at 0 with count 100. The method has no paging argument, so
        // anything past that window cannot be requested through it. user_id is read from
        // CommonConstant at call time.
        CZHttpClient.getInstance().post("Post/query_post_list",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("classify_id","3")
                .params("from_index","0")
                .params("count","100")
                .params("key",key)
                .params("user_id",CommonConstant.getUserId())
                .execute(callback);
    }

    /**
     * 阅读文章
     * @param postId
     * @param callback
     * @param tag
     */
    public static void readPosts(String postId,HttpCallback callback, String tag){
        // postId is sent as post_id, and type is fixed to the literal mini_program on every call.
        CZHttpClient.getInstance().post("Post/read_posts",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("post_id",postId)
                .params("type","mini_program")
                .execute(callback);
    }

    /**
     * 安卓版本更新列表
     * @param callback
     * @param tag
     */
    public static void VersionJudgmentList(HttpCallback callback, String tag){
        // upClassify is fixed to a literal here. Unlike getVersionJudgment, no upVersionNum is
        // sent.
        CZHttpClient.getInstance().post("tool/VersionJudgmentList",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("upClassify", "ys_app_az")
                .execute(callback);
    }

    /**
     * 意见反馈
     * @param content
     * @param classify 反馈类型
     * @param image_data
     */
    public static void feedback(String content,String classify, String image_data,HttpCallback callback, String tag){
        // content, classify and image_data go out under their argument names. image_data is text
        // and is not encoded here.
        CZHttpClient.getInstance().post("User/feedback",tag)
                .params("app_key",CommonConstant.app_key)
                .params("app_secret",CommonConstant.app_secret)
                .params("content", content)
                .params("classify", classify)
                .params("image_data", image_data)
                .execute(callback);
    }

    /**
     * 用户获取反馈列表
     *
     * @param from_index
     * @param count
     * @param type
     */
    public static void YSUserGetFeedbackList(String from_index, String count, String type, HttpCallback callback, String tag) {
        // from_index, count and type are all Strings and are sent unchanged. Any paging arithmetic
        // happens in the caller.
        CZHttpClient.getInstance().post("Third.UsersFeedback/YSuserGetFeedbackList",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("from_index", from_index)
                .params("count", count)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 回复平台回复
     * @param feedback_id 反馈id
     * @param content 反馈内容
     * @param image
     */
    public static void replyPlatformReply( String feedback_id,String content,String image,HttpCallback callback, String tag) {
        // feedback_id goes out under the key is_feedback_id. content and image keep their names.
        CZHttpClient.getInstance().post("Third.UsersFeedback/replyPlatformReply",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("is_feedback_id", feedback_id)//反馈id
                .params("content", content)//反馈内容
                .params("image", image)
                .execute(callback);
    }

    /**
     * 获取微信支付结果
     * @param out_trade_no
     */
    public static void yplWxPayReturnUrl(String out_trade_no ,HttpCallback callback, String tag) {
        // Sends out_trade_no with the CommonConstant credentials to we_chat/ypl_wxpay_return_url.
        CZHttpClient.getInstance().post("we_chat/ypl_wxpay_return_url",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("out_trade_no", out_trade_no)//订单
                .execute(callback);
    }

    /**
     * 获取微信支付结果
     * @param out_trade_no
     */
    public static void WXPayReturnUrl(String out_trade_no ,HttpCallback callback, String tag) {
        // Builds exactly the same request as yplWxPayReturnUrl, with the same path and the same
        // keys.
        CZHttpClient.getInstance().post("we_chat/ypl_wxpay_return_url",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("out_trade_no", out_trade_no)//订单
                .execute(callback);
    }

    /**
     * 查看教程
     * @param order_id 订单号
     */
    public static void ViewInstallTutorial(String order_id ,HttpCallback callback, String tag) {
        // order_id keeps the key order_id here, while checkUncheckInstallTutorial sends the same
        // kind of argument as orders_id.
        CZHttpClient.getInstance().post("Tutorial/ViewInstallTutorial",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("order_id", order_id)
            .execute(callback);
    }

    // 勾选或取消勾选安装教程
    public static void checkUncheckInstallTutorial(String order_id,String is_install_tut,int l_id,HttpCallback callback,String tag){
        // order_id is sent as orders_id and is_install_tut as type. l_id is an int and uses the
        // int overload of params.
        CZHttpClient.getInstance().post("Tutorial/checkUncheckInstallTutorial",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("orders_id", order_id)
                .params("type", is_install_tut)
                .params("l_id", l_id)
            .execute(callback);
    }

    /**
     * 清除支付锁
     * @param callback
     * @param tag
     */
    public static void clearPayLock(HttpCallback callback, String tag) {
        // Sends only the credentials; the request does not name any order.
        CZHttpClient.getInstance().post("Pay/clear_pay_lock",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
            .execute(callback);
    }

    /**
     * Sends one request per call with credentials only. Nothing in this method repeats it, so any
     * regular schedule is driven by the caller.
     */
    public static void refreshQuotationRegularly(HttpCallback callback, String tag) {
        CZHttpClient.getInstance().post("InformationPushC/refreshQuotationRegularly",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .execute(callback);
    }

    /**
     * Includes user_id taken from CommonConstant.getUserId() at call time, beside the credentials.
     */
    public static void checkPushOrder(HttpCallback callback, String tag) {
        CZHttpClient.getInstance().post("order/check_push_order",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("user_id", CommonConstant.getUserId())
                .execute(callback);
    }

    /**
     * Only sends the request; any dialog is shown by the caller's callback, not by this method.
     * The lowercase merchant path literal is passed as written.
     */
    public static void checkRangeBandDialog(HttpCallback callback, String tag) {
        CZHttpClient.getInstance().post("merchant/checkRangeBand",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .execute(callback);
    }

    /**
     * state is an int and goes out unchanged under the key state.
     */
    public static void selectRangeBand(int state,HttpCallback callback, String tag) {
        CZHttpClient.getInstance().post("merchant/selectRangeBand",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("state",state)
                .execute(callback);
    }

    // 库存列表
    public static void stockHomeData(int fromIndex,String key,HttpCallback callback, String tag) {
        // fromIndex is sent as from_index.
        CZHttpClient.getInstance().post("MerchantInventory/lists",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("from_index",fromIndex)
                .params("key",key)
                .execute(callback);
    }

    // 出库记录
    public static void stockOutboundRecords(String start,String end, HttpCallback callback, String tag) {
        // start is sent as from_time and end as to_time. Both are Strings, so their format is set
        // entirely by the caller.
        CZHttpClient.getInstance().post("MerchantInventory/outboundRecords",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .params("from_time", start)
                .params("to_time", end)
                .execute(callback);
    }

    /**
     * Takes no request data besides the credentials from CommonConstant, so repeated calls send
     * identical requests.
     */
    public static void getCancelTypeData(HttpCallback callback, String tag) {
        CZHttpClient.getInstance().post("order/getCancelTypeData",tag)
                .params("app_key", CommonConstant.app_key)
                .params("app_secret", CommonConstant.app_secret)
                .execute(callback);
    }

}
