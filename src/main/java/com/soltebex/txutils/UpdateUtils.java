/*
 * Asks the server for the latest version through AppApi and compares its version code with the
 * installed one from DeviceUtils. A newer version opens a dialog whose download button hands the
 * version URL to an ACTION_VIEW intent; otherwise a toast may say the app is current. Background
 * checks pass showToast false and stay silent unless an update exists.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.soltebex.txutils.network.api2.AppApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.VersionBean;
import com.soltebex.txutils.util.DeviceUtils;
import com.soltebex.txutils.util.ToastUtil;

/**
 * 版本更新：向服务器查询最新版本，比当前版本新时提示下载
 */
public class UpdateUtils {

    /**
     * @param showToast 已是最新版本或查询失败时是否提示（手动检查时提示，后台检查时不提示）
     */
    public static void checkUpdate(final Context context, final boolean showToast) {
        ServiceFactory.createService(AppApi.class).queryVersion()
                .execute(new ApiCallback<HttpResult<VersionBean>>(showToast ? context : null, showToast) {
                    @Override
                    public void onSuccess(HttpResult<VersionBean> result) {
                        VersionBean latest = result.getData();
                        // A null payload counts as no update; for example, server code 12 against
                        // device code 11 opens the dialog, while 11 against 11 falls to the toast
                        // branch.
                        if (latest != null && latest.getVersion_code() > DeviceUtils.getDeviceCode(context)) {
                            showUpdateDialog(context, latest);
                        } else if (showToast) {
                            ToastUtil.show(R.string.tx_update_latest);
                        }
                    }
                });
    }

    private static void showUpdateDialog(final Context context, final VersionBean latest) {
        // An AppCompat AlertDialog needs a context that can show a window with an AppCompat theme,
        // such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.tx_update_found, latest.getVersion_name()))
                .setMessage(latest.getDescription())
                .setNegativeButton(R.string.tx_update_later, null)
                .setPositiveButton(R.string.tx_update_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The Later button passes a null listener, so it only closes the dialog;
                        // this listener alone leaves the app.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.getUrl())));
                    }
                })
                .show();
    }
}
