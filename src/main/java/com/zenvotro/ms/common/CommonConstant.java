/*
 * Keeps app-wide settings and the logged-in session in static fields. Addresses, request keys and
 * the payment type are plain strings, while user name, password, token, phone and user id are
 * cached in memory and backed by SPUtils preferences. Each getter reloads its field from
 * preferences only when the memory copy is empty, and each setter updates memory then preferences,
 * so values survive a restart; the password lives only in memory.
 */
package com.zenvotro.ms.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class CommonConstant {
    public static boolean isDebug = false;
    public static String APP_USERNAME = "YOUR_MINI_PROGRAM_USERNAME";//生产环境
    /**
     * DEV_BASE_URL2 and BASE_HOST hold the same address but are separate mutable fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String DEV_BASE_URL = "https://api.shop.example/v1/";//正式
    public static String DEV_BASE_URL2 = "https://api.shop.example/v2/";//正式新调用路由
    public static String TEST_HOST = "https://demo.shop.example/apima/";//测试环境
    public static String BASE_HOST = "https://api.shop.example/v2/";//基础host地址
    /**
     * Ends with merchant_id=, so callers complete the link by appending the id.
     */
    public static String GET_QR_CODE = "https://api.qrserver.com/v1/create-qr-code/?size=200x200&ecc=H&data=http://wx.shop.example/index.html?merchant_id=";
    public static String UPLOAD_IMAGE_URL = "https://api.shop.example/v2/tool/upload_image";//正式
    public static String UPLOAD_IMAGE_URL_TEST = "https://demo.shop.example/apima/tool/upload_image";//测试
    /**
     * Final, unlike the address and key fields above, which any code can reassign at runtime.
     */
    public static final String WX_PAY_TYPE = "YS_ypl_wxpay";//微信支付类型

    public static String app_key = "YOUR_APP_KEY";    //app请求时的key
    public static String app_secret = "YOUR_APP_SECRET";    //app请求时的 secret

    public static String user_name = ""; //用户名

    public static String password = ""; //密码
    public static String x_token = ""; // app请求接口
    public static String phone = "";  //登录手机号
    public static String userid = "";  //用户id

    /**
     * After a restart userid is empty, so the first call reads SPConstant.UserId; if nothing was
     * saved the field stays empty and every call reads preferences again.
     */
    public static String getUserId() {
        if (TextUtils.isEmpty(userid)) {
            userid = SPUtils.getInstance().getString(SPConstant.UserId);
        }
        return userid;
    }

    public static void setUserId(String userid) {
        CommonConstant.userid = userid;
        SPUtils.getInstance().put(SPConstant.UserId, CommonConstant.userid);
    }

    public static String getToken() {
        if (TextUtils.isEmpty(x_token)) {
            x_token = SPUtils.getInstance().getString(SPConstant.x_token);
        }
        return x_token;
    }

    public static void setToken(String x_token) {
        CommonConstant.x_token = x_token;
        SPUtils.getInstance().put(SPConstant.x_token, x_token);
    }

    /**
     * setPassword deletes UserPass and never writes it, so after a restart this fallback finds a
     * value only if other code stored one.
     */
    public static String getPassword() {
        if (TextUtils.isEmpty(password)) {
            password = SPUtils.getInstance().getString(SPConstant.UserPass);
        }
        return password;
    }

    public static void setPassword(String password) {
        CommonConstant.password = password;
        // Kept in memory only: the password is not written to the preferences, and a copy saved
        // there earlier is removed.
        SPUtils.getInstance().remove(SPConstant.UserPass);
    }

    public static String getUser_name() {
        if (TextUtils.isEmpty(user_name)) {
            user_name = SPUtils.getInstance().getString(SPConstant.UserName);
        }
        return user_name;
    }

    public static void setUserName(String user_name) {
        CommonConstant.user_name = user_name;
        SPUtils.getInstance().put(SPConstant.UserName, CommonConstant.user_name);
    }

    public static String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = SPUtils.getInstance().getString(SPConstant.phone);
        }
        return phone;
    }

    public static void setPhone(String phone) {
        CommonConstant.phone = phone;
        SPUtils.getInstance().put(SPConstant.phone, CommonConstant.phone);
    }

    /**
     * 读秒时间
     */
    public static final int COUNT_DOWN_TIME = 60 * 1000;
    /**
     * 读秒间隔
     */
    public static final int COUNT_DOWN_INTERVAL = 1000;


}
