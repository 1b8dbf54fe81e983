/*
 * Keeps the signed-in user and auth token in shared preferences under "key_user" and "key_token",
 * with in-memory copies, and wraps the user endpoints of UserApi. The static methods lazily create
 * one shared UserApi through ServiceFactory. They then either hand the caller's callback straight
 * to the call, or wrap it to unpack and store the result. loginWithParams, loginWithPassword and
 * loginWithCode save the user and token before calling back, so getUser, isLogin and getToken
 * already see the new session. logout clears both when the revoke request finishes. Storage goes
 * through TxSdk's context, so TxSdk.init must have run first.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.soltebex.txutils.log.PrettyLogger;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.api2.UserApi;
import com.soltebex.txutils.network.callback.ActionCallback;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.GenericCallback;
import com.soltebex.txutils.network.callback.LoginCallback;
import com.soltebex.txutils.network.callback.UserCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ColleagueBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LoginResult;
import com.soltebex.txutils.network.model.TxFile;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.EncryptUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.SpUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class TxUserManager {
    public static final String TAG = TxUserManager.class.getSimpleName();
    public static final String CODE_SUCCESS = "100";
    public static final String CODE_ERROR = "200";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile TxUserManager instance;
    /**
     * Static cache of the stored user. Null means the next getUser parses the stored JSON again.
     */
    private static TxUser currentUser;
    /**
     * Created by the first method that needs it and reused afterwards. logout is the one method
     * here that builds its own instance instead.
     */
    private static UserApi apiService;
    /**
     * Cached copy of the stored token. An empty value makes getToken read preferences again.
     */
    private String token;

    /**
     * Protected so subclasses can exist; other callers go through getInstance.
     */
    protected TxUserManager() {
    }

    /**
     * Double-checked locking, so only one instance is ever created.
     */
    public static TxUserManager getInstance() {
        if (instance == null) {
            synchronized (TxUserManager.class) {
                if (instance == null) {
                    instance = new TxUserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Parses the stored JSON only when the cache is null. After saveUserJson or saveUser(null)
     * clear the cache, the next call parses again.
     */
    public static TxUser getUser() {
        if (currentUser == null) {
            currentUser = JsonUtils.fromJson((String) SpUtils.get(TxSdk.getInstance().getContext(), "key_user", ""), TxUser.class);
        }
        return currentUser;
    }

    /**
     * Always re-parses into clz and overwrites the shared cache, so later getUser calls return
     * that same subclass object. The cast to T is unchecked.
     */
    public static <T extends TxUser> T getUserAs(Class<T> clz) {
        currentUser = JsonUtils.fromJson((String) SpUtils.get(TxSdk.getInstance().getContext(), "key_user", ""), clz);
        return (T) currentUser;
    }

    /**
     * A null user stores an empty string and leaves the cache null. Any other user is serialised
     * with JsonUtils and kept in memory.
     */
    public void saveUser(TxUser user) {
        currentUser = user;
        if (user != null) {
            SpUtils.put(TxSdk.getInstance().getContext(), "key_user", JsonUtils.toJson(user));
        } else {
            SpUtils.put(TxSdk.getInstance().getContext(), "key_user", "");
        }
    }

    /**
     * Clears the cache rather than parsing now, so the JSON is only read back on the next getUser.
     */
    public void saveUserJson(String userJson) {
        currentUser = null;
        SpUtils.put(TxSdk.getInstance().getContext(), "key_user", userJson);
    }

    /**
     * On success it stores user.toString() as the user record, then the token, then the account
     * through AccountDbUtils, and only then calls back. That order lets the callback read getUser
     * and getToken. The cast to T is unchecked, so a wrong T shows up as ClassCastException at the
     * caller.
     */
    public static <T extends TxUser> void loginWithParams(Map<String, String> params, final UserCallback<T> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService.loginFromMap(params)
                .execute(new ApiCallback<HttpResult<LoginResult>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginResult> result) {
                        TxUser user = result.getData().getUser();
                        TxUserManager.getInstance().saveUserJson(user.toString());
                        TxUserManager.getInstance().saveToken(TxSdk.getInstance().getContext(), result.getData().getAuth().getToken());
                        AccountDbUtils.saveAccount(result.getData().getAccount());
                        callback.onSuccess((T) user);
                    }

                    @Override
                    public void onFailed(TxException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The encrypted password is sent twice, as password and as confirmation.
     */
    public static void requestWithPassword(String username, String password, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService
                .createUser(username, EncryptUtils.encrypt(password), EncryptUtils.encrypt(password))
                .enqueue(callback);
    }

    /**
     * As in requestWithPassword, the encrypted password fills both password fields; phone, account
     * and smsToken go as given.
     */
    public static void requestWithCode(String phone, String password, String account, String smsToken, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService
                .createUserWithPhone(phone, EncryptUtils.encrypt(password), EncryptUtils.encrypt(password), account, smsToken)
                .enqueue(callback);
    }

    /**
     * Chains two requests: createUserAsync first, then registerHuanxin with the same phone and
     * encrypted password plus name. An errcode of 0 goes on to the second request. Any other
     * errcode, such as 1, ends the stream with a TxException carrying tx_register_fail, and the
     * second request is never made. Nothing is sent until the Observable is subscribed.
     */
    public static Observable<HttpResult> registerAccount(final String phone, final String password, final String name) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        return apiService.createUserAsync(phone, EncryptUtils.encrypt(password), EncryptUtils.encrypt(password))
                .flatMap(new Func1<HttpResult, Observable<HttpResult>>() {
                    @Override
                    public Observable<HttpResult> call(HttpResult httpResult) {
                        if (httpResult.getErrcode() != 0) {
                            return Observable.error(new TxException(TxSdk.getInstance().getContext().getString(R.string.tx_register_fail)));
                        }
                        return apiService.registerHuanxin(phone, EncryptUtils.encrypt(password), name);
                    }
                });
    }

    /**
     * 用户名+密码登录
     */
    public static <T extends TxUser> void loginWithPassword(String phone_email, String password, final UserCallback<T> callback) {
        // Same save-then-callback order as loginWithParams, but no account record is written.
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService
                .loginResult(phone_email, EncryptUtils.encrypt(password))
                .execute(new ApiCallback<HttpResult<LoginResult>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginResult> result) {
                        TxUser user = result.getData().getUser();
                        TxUserManager.getInstance().saveUserJson(user.toString());
                        TxUserManager.getInstance().saveToken(TxSdk.getInstance().getContext(), result.getData().getAuth().getToken());
                        callback.onSuccess((T) user);
                    }

                    @Override
                    public void onFailed(TxException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Only smsToken is encrypted; bindCode and account go as given. On success it saves the user
     * and token before calling back.
     */
    public static <T extends TxUser> void loginWithCode(String bindCode, String smsToken, String account, final UserCallback<T> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService
                .loginWithType(bindCode, EncryptUtils.encrypt(smsToken), account)
                .execute(new ApiCallback<HttpResult<LoginResult>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginResult> result) {
                        TxUser user = result.getData().getUser();
                        TxUserManager.getInstance().saveUserJson(user.toString());
                        TxUserManager.getInstance().saveToken(TxSdk.getInstance().getContext(), result.getData().getAuth().getToken());
                        callback.onSuccess((T) user);
                    }

                    @Override
                    public void onFailed(TxException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Hands the raw LoginResult to the callback without saving the user or token, leaving storage
     * to the caller.
     */
    public static <T extends TxUser> void loginForResult(String phone, String password, final LoginCallback callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService
                .loginResult(phone, EncryptUtils.encrypt(password))
                .execute(new ApiCallback<HttpResult<LoginResult>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginResult> result) {
                        callback.onSuccess(result.getData());
                    }

                    @Override
                    public void onFailed(TxException e) {
                        callback.onError(e);
                    }
                });
    }

    public static void requestWithParams(Map<String, String> params, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService.createUserFromMap(params).enqueue(callback);
    }

    /**
     * Returns the login Observable as it is; nothing is stored.
     */
    public static Observable<HttpResult<LoginResult>> fetchLoginResult(String phone, String password) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        return apiService.loginAsync(phone, EncryptUtils.encrypt(password));
    }

    /**
     * Starts the password-reset call and returns the ApiCall, so the caller keeps a handle to it.
     */
    public static ApiCall postFourFields(String phone, String smsToken, String newPwd, String repeatPwd, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        ApiCall<HttpResult> call = apiService.findPassword(phone, smsToken, newPwd, repeatPwd);
        call.execute(callback);
        return call;
    }

    /**
     * Sends the nickname update and returns the running ApiCall.
     */
    public static ApiCall requestById(String nickname, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        ApiCall<HttpResult> call = apiService.updateNickname(nickname);
        call.execute(callback);
        return call;
    }

    /**
     * 退出登录，使token失效，清除所有用户信息
     */
    public static void logout(@NonNull final ActionCallback callback) {
        // Local cleanup sits in onFinish, not onSuccess, so it runs whenever ApiCallback reports
        // the call finished, not only on a good reply. It then writes an empty user record and an
        // empty token, in memory and in preferences, before callback.onExecute.
        ServiceFactory.createService(UserApi.class).revokeToken()
                .execute(new ApiCallback<HttpResult>(callback.getContext()) {
                    @Override
                    public void onSuccess(HttpResult result) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Context c = TxSdk.getInstance().getContext();
                        TxUserManager.getInstance().saveUser(null);
                        TxUserManager.getInstance().saveToken(c, "");
                        PrettyLogger.log(TAG, "logout success");
                        callback.onExecute();
                    }

                    @Override
                    public void onFailed(TxException e) {

                    }
                });
    }

    /**
     * 判断用户是否登陆
     */
    public static boolean isLogin() {
        // Checks only for a stored user object; the token is not consulted.
        TxUser user = getUser();
        return user != null;
    }

    /**
     * 修改密码
     */
    public static void fetchData(String oldPwd, String newPwd, final GenericCallback<HttpResult> callback) {
        // Turns a delivered HttpResult whose isSuccess is false into onError with the server's
        // errmsg. The callback thus sees success only when the server accepted the change. The new
        // password is encrypted and sent twice, as new password and confirmation.
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService
                .changePassword(EncryptUtils.encrypt(oldPwd), EncryptUtils.encrypt(newPwd), EncryptUtils.encrypt(newPwd))
                .execute(new ApiCallback<HttpResult>(callback.getContext()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(new TxException(result.getErrmsg()));
                        }
                    }

                    @Override
                    public void onFailed(TxException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Arguments go to modifyUserProfile in the order jobtitle, company, is_display, department.
     */
    public static void submitData(String jobtitle,
                                  String company,
                                  String is_display,
                                  String department, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService.modifyUserProfile(jobtitle,
                company, is_display, department)
                .execute(callback);
    }

    /**
     * 更新个人信息
     */
    public static void updateData(String jobtitle,
                                  String department,
                                  String company,
                                  String is_display,
                                  String is_deal,
                                  ApiCallback<HttpResult> callback) {
        // The order here differs from submitData: department comes second, and is_deal is an extra
        // field.
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService.modifyUser(jobtitle,
                department,
                company,
                is_display,
                is_deal)
                .execute(callback);
    }

    /**
     * Two steps: upload the image through FileTransfer, then set the avatar to the returned img.
     * The caller gets the TxFile only after both succeed, and a failure in either step goes to
     * onError. apiService is created up front because the nested callback uses it.
     */
    public static void uploadFile(Uri uri, final GenericCallback<TxFile> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        FileTransfer.uploadImage(uri, new ApiCallback<TxFile>(callback.getContext()) {
            @Override
            public void onSuccess(final TxFile file) {
                apiService.updateAvatar(file.getImg())
                        .execute(new ApiCallback<HttpResult>(callback.getContext()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onFailed(TxException e) {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onFailed(TxException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 上传头像
     */
    public static void getDetail(String img, ApiCallback<HttpResult> callback) {
        // Sets the avatar to an already uploaded image path, skipping the upload step of
        // uploadFile.
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService.updateAvatar(img).execute(callback);
    }

    /**
     * Static shortcut for saveUser on the singleton.
     */
    public static void setUser(TxUser user) {
        TxUserManager.getInstance().saveUser(user);
    }

    /**
     * Returns the in-memory token and falls back to preferences only when it is null or empty.
     * After saveToken(c, "") every call reads preferences again. The context is used only for that
     * read.
     */
    public String getToken(Context c) {
        if (TextUtils.isEmpty(token)) {
            token = (String) SpUtils.get(c, "key_token", "");
        }
        return token;
    }

    /**
     * Updates memory and preferences together, so getToken sees the new value at once.
     */
    public void saveToken(Context c, String token) {
        this.token = token;
        SpUtils.put(c, "key_token", token);
    }

    /**
     * 获做同事的朋友
     */
    public static void getColleagues(ApiCallback<HttpResult<List<ColleagueBean>>> callback) {
        // Passes the caller's callback straight to the colleagues request.
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        apiService.getColleagues().execute(callback);
    }

    /**
     * Sends phone and code to bindPhone and returns the running ApiCall.
     */
    public static ApiCall queryPair(String phone, String code, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        ApiCall<HttpResult> call = apiService.bindPhone(phone, code);
        call.execute(callback);
        return call;
    }

    /**
     * Sends type and the latlon string to verifyRealName and returns the running ApiCall.
     */
    public static ApiCall queryEntry(String type, String latlon, ApiCallback<HttpResult> callback) {
        if (apiService == null) {
            apiService = ServiceFactory.createService(UserApi.class);
        }
        ApiCall<HttpResult> call = apiService.verifyRealName(type, latlon);
        call.execute(callback);
        return call;
    }

}
