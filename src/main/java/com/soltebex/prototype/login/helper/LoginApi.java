/*
 * Runs a third-party authorization through ShareSDK for the platform named by setPlatformName and
 * reports success through AuthCallback. When an authorization is already valid, login clears it.
 * Otherwise it shows a progress dialog and requests the user's info. The listener turns user-info
 * results into messages on a main-looper Handler, and handleMessage dismisses the dialog, then
 * shows a toast or calls back. setPlatformName and setCallback must be called before login.
 */
package com.soltebex.prototype.login.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class LoginApi implements Handler.Callback {
    private static final String TAG = "LoginApi";
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_SUCCESS = 3;

    private String platformName;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper so listener results reach handleMessage on the UI thread, whatever
     * thread the SDK calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private AuthCallback callback;

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void login(Context context) {
        // The application context is kept for later toasts; the dialog below uses the caller's
        // context, which must be able to show a window.
        this.context = context.getApplicationContext();
        if (platformName == null) {
            return;
        }

        ShareSDK.initSDK(context);
        Platform platform = ShareSDK.getPlatform(platformName);
        if (null == platform) {
            return;
        }
        // An already valid authorization is only removed here, with no dialog, listener or
        // callback. A further login call is what starts a fresh authorization.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        } else {
            platform.SSOSetting(false);
            progressDialog = ProgressDialog.show(context, null, "加载中...", false, true);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    // Only the user-info action is forwarded; other actions send no message.
                    if (action == Platform.ACTION_USER_INFOR) {
                        Message msg = new Message();
                        msg.what = MSG_SUCCESS;
                        msg.arg2 = action;
                        msg.obj = new Object[]{platform.getName(), hashMap};
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    if (action == Platform.ACTION_USER_INFOR) {
                        Message msg = new Message();
                        msg.what = MSG_ERROR;
                        msg.arg2 = action;
                        msg.obj = throwable;
                        handler.sendMessage(msg);
                    }
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    if (action == Platform.ACTION_USER_INFOR) {
                        Message msg = new Message();
                        msg.what = MSG_CANCEL;
                        msg.arg2 = action;
                        msg.obj = platform;
                        handler.sendMessage(msg);
                    }
                }
            });
            // Starts the request whose outcome arrives through the listener above.
            platform.showUser(null);
        }
    }

    public interface AuthCallback {
        void onAuthorized(Platform platform);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message comes from the listener set up in the branch that also creates the dialog,
        // so progressDialog is set by the time one arrives.
        progressDialog.dismiss();
        switch (msg.what) {
            case MSG_CANCEL:
                Toast.makeText(context, "取消授权", Toast.LENGTH_SHORT).show();
                break;
            case MSG_ERROR:
                // Clears the failed authorization so the next login attempt starts over.
                Platform platform = ShareSDK.getPlatform(platformName);
                platform.removeAccount(true);
                Throwable throwable = (Throwable) msg.obj;
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
                break;
            case MSG_SUCCESS:
                // obj is the name and info-map pair from onComplete. Only the name is used, to
                // fetch the platform again for the callback.
                Object[] objects = (Object[]) msg.obj;
                String str_platform = (String) objects[0];
                platform = ShareSDK.getPlatform(str_platform);
                callback.onAuthorized(platform);
                break;
        }
        return false;
    }
}
