/*
 * Settings screen, reached through the "setting" route. Each row click goes through onViewClicked
 * to one action: change password, share, feedback, about, update check, clear cache or logout.
 * refreshCacheSize adds up the external "/TxCache/" folder and the app cache folder and shows the
 * total on the clear-cache row. It runs on open and again after clearing. Logout clears local
 * family and account data, then broadcasts a logged-out LoginSuccessEvent.
 */
package com.soltebex.prototype.setting.activity;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.CacheUtils;
import com.soltebex.prototype.baselibrary.util.ShareUtils;
import com.soltebex.prototype.login.event.LoginSuccessEvent;
import com.soltebex.prototype.setting.R;
import com.soltebex.prototype.setting.R2;
import com.soltebex.txutils.AccountDbUtils;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.UpdateUtils;
import com.soltebex.txutils.network.callback.ActionCallback;
import com.soltebex.txutils.rx.RxUtils;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * 设置页面
 */
@Router("setting")
public class SettingActivity extends BaseTitleActivity {


    @BindView(R2.id.sivChangePassword)
    SettingItemView sivChangePassword;
    @BindView(R2.id.sivShareApp)
    SettingItemView sivShareApp;
    @BindView(R2.id.sivFeedback)
    SettingItemView sivFeedback;
    @BindView(R2.id.sivAboutUs)
    SettingItemView sivAboutUs;
    @BindView(R2.id.checkUpdate)
    SettingItemView checkUpdate;
    @BindView(R2.id.sivClearCache)
    SettingItemView sivClearCache;
    @BindView(R2.id.btnLogout)
    Button btnLogout;

    @Override
    protected String getTitleText() {
        return getString(R.string.common_setting);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_setting;
    }

    @Override
    public void initView() {
        // The logout button is only made visible here, when a user is signed in.
        if (TxUserManager.isLogin()) {
            btnLogout.setVisibility(View.VISIBLE);
        }
        refreshCacheSize();
    }

    /**
     * The arrow on the clear-cache row is replaced by the size text. Both folders are measured
     * every time, so the figure reflects the current state on disk.
     */
    private void refreshCacheSize() {
        long size = 0;
        // The external folder is only counted when Environment reports a storage directory.
        if (Environment.getExternalStorageDirectory() != null) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TxCache/";
            size += CacheUtils.getDirSize(new File(path));
        }
        String dataPath = getApplicationContext().getCacheDir().getAbsolutePath();
        size += CacheUtils.getDirSize(new File(dataPath));
        sivClearCache.getIvArrowForward().setVisibility(View.GONE);
        sivClearCache.getTvRightDesc().setVisibility(View.VISIBLE);
        sivClearCache.getTvRightDesc().setText(CacheUtils.formatSize(size));
    }

    @Override
    public void initData() {

    }

    /**
     * Annotations use R2 ids because R fields in an Android library module are not constants. The
     * body compares with R ids in an if chain for the same reason, since a switch needs constant
     * labels.
     */
    @OnClick({R2.id.sivChangePassword, R2.id.sivShareApp, R2.id.sivFeedback, R2.id.sivAboutUs, R2.id.checkUpdate, R2.id.sivClearCache, R2.id.btnLogout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sivChangePassword) {
            // 修改密码
            RouteNavigator.openPassword();
        } else if (id == R.id.sivShareApp) {
            // 分享应用
            ShareUtils.shareDefault(this);
        } else if (id == R.id.sivFeedback) {
            // 反馈
            openActivity(FeedbackActivity.class);
        } else if (id == R.id.sivAboutUs) {
            //  关于我们
            RouteNavigator.openAbout();
        } else if (id == R.id.checkUpdate) {
            //  版本更新
            UpdateUtils.checkUpdate(this, true);
        } else if (id == R.id.sivClearCache) {
            //  清除缓存
            showClearCacheDialog();
        } else if (id == R.id.btnLogout) {
            //  退出登录
            logout();
        }
    }

    /**
     * Both buttons dismiss explicitly. Only the positive one goes on to clearCache.
     */
    private void showClearCacheDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.setting_confirm_del_cache)
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        clearCache();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The deletion runs inside the Observable, and the UI is updated in onCompleted. A
     * failure goes to onError, which shows no toast but refreshes the displayed size.
     */
    private void clearCache() {
        Observable
                .create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        CacheUtils cacheUtils = new CacheUtils();
                        // When there is no external storage directory, the first call targets the
                        // app cache folder. The next line then deletes that same folder again.
                        cacheUtils.deleteDir(
                                Environment.getExternalStorageDirectory() != null ?
                                        (Environment.getExternalStorageDirectory().getAbsolutePath() + "/TxCache/") :
                                        getApplicationContext().getCacheDir().getAbsolutePath()
                        );
                        cacheUtils.deleteDir(getApplicationContext().getCacheDir().getAbsolutePath());
                        // A single null item followed by completion. Only the terminal callbacks
                        // matter.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        showToast(getString(R.string.setting_del_cache_success));
                        // This placeholder is shown first, then replaced by the measured size from
                        // refreshCacheSize.
                        sivClearCache.getTvRightDesc().setText("0.0KB");
                        refreshCacheSize();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshCacheSize();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private void logout() {
        new MaterialDialog.Builder(this)
                .title(R.string.common_confirm_logout)
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Local cleanup runs only in onExecute, after TxUserManager.logout reports
                        // back, not when the dialog is confirmed.
                        TxUserManager.logout(new ActionCallback(SettingActivity.this) {
                            @Override
                            public void onExecute() {
                                FamilyDao.clearFamilies();
                                AccountDbUtils.deleteAllAccounts();
                                // The event is posted after families and accounts are deleted, so
                                // listeners see the logged-out data state.
                                EventBus.getDefault().post(new LoginSuccessEvent(false));
                                showToast(R.string.common_logout_success);
                                finish();
                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }
}
