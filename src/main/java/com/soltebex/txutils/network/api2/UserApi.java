/*
 * Declares Retrofit requests for user accounts: login, registration, access-token and huanxin
 * registration, avatar, nickname, password and phone changes, real-name checks, profile edits,
 * third-party binding and listing colleagues. Several paths are declared more than once with
 * different return types (ApiCall, plain Call or Observable), so the same request can be consumed
 * through whichever call style the caller uses. Every parameter uses @Query or @QueryMap, so all
 * arguments travel in the URL query string and no request here has a body.
 */
package com.soltebex.txutils.network.api2;

import com.google.gson.JsonElement;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.ColleagueBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LoginResult;
import com.soltebex.txutils.network.model.TokenResult;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * user/login is declared five times. login returns the raw JsonElement for callers that parse it
 * themselves. loginResult and loginAsync return HttpResult<LoginResult> through ApiCall and
 * Observable. loginWithType adds a type key, and loginFromMap sends whatever keys its map holds.
 * user/create is declared four times in the same way. refreshToken differs from the rest: it
 * returns a bare Call<TokenResult> with no HttpResult wrapper and takes the token as an explicit
 * argument, whereas revokeToken takes none.
 */
public interface UserApi {

    /**
     * 登陆（返回原始 JSON）
     * user_name:账号
     * password：密码
     */
    @POST("user/login")
    ApiCall<JsonElement> login(
            @Query("user_name") String user_name, @Query("password") String password);

    /**
     * 密码登陆
     * user_name:账号
     * password：密码
     */
    @POST("user/login")
    ApiCall<HttpResult<LoginResult>> loginResult(
            @Query("user_name") String user_name, @Query("password") String password);


    /**
     * 密码登陆 异步
     * user_name:账号
     * password：密码
     */
    @POST("user/login")
    Observable<HttpResult<LoginResult>> loginAsync(
            @Query("user_name") String user_name, @Query("password") String password);


    /**
     * 新用户注册
     * user_name:用户名
     * password：密码
     * repassword：重复密码
     */
    @POST("user/create")
    Call<HttpResult> createUser(
            @Query("user_name") String user_name, @Query("password") String password, @Query("repassword") String repassword);

    /**
     * Same request and keys as createUser, but returned as an Observable so that it can be chained
     * into an RxJava flow instead of being executed through a Call.
     */
    @POST("user/create")
    Observable<HttpResult> createUserAsync(
            @Query("user_name") String user_name, @Query("password") String password, @Query("repassword") String repassword);

    /**
     * Sends each map entry as its own query parameter. To produce the same request as createUser,
     * the map must hold user_name, password and repassword. A null key or value in the map makes
     * Retrofit throw while building the request.
     */
    @POST("user/create")
    Call<HttpResult> createUserFromMap(
            @QueryMap Map<String, String> fields);

    /**
     * 新用户注册（带手机号和验证码）
     * user_name:用户名
     * password：密码
     * repassword：重复密码
     * phone:手机号码
     * code:验证码
     */
    @POST("user/create")
    Call<HttpResult> createUserWithPhone(
            @Query("user_name") String user_name, @Query("password") String password, @Query("repassword") String repassword
            , @Query("phone") String phone, @Query("code") String code);

    /**
     * 注册 access token
     * username:用户ID
     * password：密码
     */
    @POST("access_token/register")
    ApiCall<HttpResult> registerAccessToken(
            @Query("username") String username, @Query("password") String password,
            @Query("type") String type, @Query("application") String application
    );

    /**
     * 注册 access token
     * username:用户ID
     * password：密码
     */
    @POST("access_token/register")
    Observable<HttpResult> registerAccessTokenAsync(
            @Query("username") String username, @Query("password") String password,
            @Query("type") String type, @Query("application") String application
    );

    /**
     * 注册环信
     * username:用户ID
     * password：密码
     */
    @POST("huanxin/register")
    Observable<HttpResult> registerHuanxin(
            @Query("username") String username, @Query("password") String password,
            @Query("application") String application
    );

    /**
     * 更新头像
     */
    @POST("user/avatar")
    ApiCall<HttpResult> updateAvatar(@Query("avatar") String avatar);

    /**
     * 更新昵称
     */
    @POST("user/nickname")
    ApiCall<HttpResult> updateNickname(@Query("nick_name") String nick_name);

    /**
     * 找回密码
     */
    @POST("user/find_password")
    ApiCall<HttpResult> findPassword(@Query("phone") String phone, @Query("password") String password, @Query("type") String type, @Query("code") String code);

    /**
     * 绑定手机
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @POST("user/phone")
    ApiCall<HttpResult> bindPhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * 刷新 Token
     */
    @POST("token/refresh")
    Call<TokenResult> refreshToken(@Query("token") String accessToken);

    /**
     * 注销 Token
     */
    @POST("token/revoke")
    ApiCall<HttpResult> revokeToken();

    /**
     * 密码登录（带账号类型）
     */
    @POST("user/login")
    ApiCall<HttpResult<LoginResult>> loginWithType(@Query("user_name") String uname, @Query("password") String password, @Query("type") String type);

    /**
     * 登录账号, Map key-value 形式
     *
     * @param fields user_name: 账号, password: 密码
     */
    @POST("user/login")
    ApiCall<HttpResult<LoginResult>> loginFromMap(@QueryMap Map<String, String> fields);

    /**
     * 验证身份证号与姓名的一致性
     */
    @POST("user/real_name")
    ApiCall<HttpResult> verifyRealName(@Query("card_number") String card_number, @Query("name") String name);

    /**
     * 修改密码
     *
     * @param repassword   确认密码
     */
    @POST("user/password")
    ApiCall<HttpResult> changePassword(@Query("old_password") String old_password, @Query("password") String password, @Query("repassword") String repassword);

    /**
     * 修改个人资料
     */
    @POST("user/modify")
    ApiCall<HttpResult> modifyUserProfile(@Query("card_type") String card_type, @Query("card_number") String card_number,
                                          @Query("name") String name, @Query("phone") String phone);

    /**
     * 修改个人资料2
     *
     * @param gender      性别
     */
    @POST("user/modify")
    ApiCall<HttpResult> modifyUser(@Query("card_type") String card_type, @Query("card_number") String card_number,
                                   @Query("name") String name, @Query("phone") String phone, @Query("gender") String gender);

    /**
     * 绑定第三方账号
     */
    @GET("user/bind")
    ApiCall<HttpResult> bindThirdParty(@Query("source") String source, @Query("union_id") String union_id, @Query("access_token") String access_token);

    /**
     * 解绑第三方账号
     */
    @GET("user/unbind")
    ApiCall<HttpResult> unbindThirdParty(@Query("source") String source, @Query("union_id") String union_id, @Query("access_token") String access_token);

    /**
     * 获取同事列表
     */
    @GET("user/colleague")
    ApiCall<HttpResult<List<ColleagueBean>>> getColleagues();

}
