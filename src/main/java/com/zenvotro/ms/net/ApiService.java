/*
 * Declares the Retrofit endpoints for registration, SMS codes, password recovery, login, balance
 * lookup, image upload and adding or editing tutorials. Each method is a form-encoded POST whose
 * arguments become form fields named by their @Field keys. Each call returns an RxJava Observable
 * that emits the parsed BaseResult once subscribed. All nine methods send app_key and app_secret
 * alongside their own fields. Paths are relative and resolve against the base URL of the Retrofit
 * instance that implements this interface, except upload_image, which takes its whole target from
 * its @Url argument.
 */
package com.zenvotro.ms.net;

import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.bean.LoginBean;
import com.zenvotro.ms.bean.QueryMoneyBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at run time. Returning Observable needs an
 * RxJava 2 call adapter on that Retrofit instance. The type argument of BaseResult tells the
 * converter what shape to decode, so login expects a list of LoginBean and query_money a single
 * QueryMoneyBean, while the other methods leave it raw.
 */
public interface ApiService {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("Leave_Information/partnerRegistrationProcess")
    Observable<BaseResult> RegistrationProcess(@Field("app_key") String app_key,
                                               @Field("app_secret") String app_secret,
                                               @Field("phone") String phone,
                                               @Field("store_name") String store_name,
                                               @Field("password") String password,
                                               @Field("contact") String contact,
                                               @Field("contact_phone") String contact_phone,
                                               @Field("financial_manager") String financial_manager,
                                               @Field("financial_phone") String financial_phone,
                                               @Field("shop_name1") String shop_name1,
                                               @Field("address") String address,
                                               @Field("install_order") String install_order,
                                               @Field("accessories_offer") String accessories_offer,
                                               @Field("code_id") String code_id,
                                               @Field("auth_code") String auth_code,
                                               @Field("registrationId") String registrationId);

    @FormUrlEncoded
    @POST("sms/SmsSingleSender")
    Observable<BaseResult> sendsms(@Field("phone") String phone,
                                   @Field("template_id") int template_id,
                                   @Field("params") String params,
                                   @Field("app_key") String app_key,
                                   @Field("app_secret") String app_secret);

    /**
     * 验证短信验证码
     */
    @FormUrlEncoded
    @POST("Sms/YsCheckVerificationCode")
    Observable<BaseResult> checkVerificationCode(@Field("app_key") String app_key,
                                                 @Field("app_secret") String app_secret, @Field("code_id") String code_id,
                                                 @Field("auth_code") String auth_code, @Field("phone") String phone);

    /**
     * 找回密码
     *
     * @param auth_code     短信验证码
     * @param phone         手机号
     */
    @FormUrlEncoded
    @POST("sms/query_auth_code_and_update_password")
    Observable<BaseResult> findPwd(@Field("code_id") String code_id, @Field("auth_code") String auth_code,
                                   @Field("phone") String phone, @Field("password") String password,
                                   @Field("app_key") String app_key,
                                   @Field("app_secret") String app_secret);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("user/login_merchant")
    Observable<BaseResult<List<LoginBean>>> login(@Field("phone") String phone,
                                                  @Field("password") String password, @Field("app_key") String app_key,
                                                  @Field("app_secret") String app_secret, @Field("registrationId") String registrationId);

    /**
     * 查询余额
     */
    @FormUrlEncoded
    @POST("finance/query_money")
    Observable<BaseResult<QueryMoneyBean>> query_money(@Field("app_key") String app_key,
                                                       @Field("app_secret") String app_secret,
                                                       @Field("user_id") String user_id);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResult> upload_image(@Url String url, @Field("app_key") String app_key,
                                        @Field("app_secret") String app_secret, @Field("user_id") String user_id,
                                        @Field("type") String type, @Field("img") String img);

    /**
     * 添加秘诀
     */
    @FormUrlEncoded
    @POST("Tutorial/userAddTutorial")
    Observable<BaseResult> userAddTutorial(@Field("app_key") String app_key,
                                           @Field("app_secret") String app_secret,
                                           @Field("l_title") String l_title,
                                           @Field("l_text") String l_text,
                                           @Field("upload_photo") String upload_photo);

    /**
     * 修改秘诀
     */
    @FormUrlEncoded
    @POST("Tutorial/YsUserEditTutorial")
    Observable<BaseResult> userEditTutorial(@Field("app_key") String app_key,
                                            @Field("app_secret") String app_secret,
                                            @Field("l_id") String l_id,
                                            @Field("l_title") String l_title,
                                            @Field("l_text") String l_text,
                                            @Field("upload_photo") String upload_photo);
}
