/*
 * About screen, reached through the "setting/about" route. initLayout binds the toolbar's content
 * view, shows the installed version name, and asks SettingApi for app info using the key "1113". A
 * successful reply fills the binding. A failure leaves that part unset.
 */
package com.soltebex.prototype.setting.activity;

import android.databinding.DataBindingUtil;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.setting.R;
import com.soltebex.prototype.setting.about.AboutUsBinding;
import com.soltebex.prototype.setting.api.SettingApi;
import com.soltebex.prototype.setting.model.AppInfoBean;
import com.soltebex.txutils.activity.base.ToolBarLayout;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DeviceUtils;

/**
 * 关于我们
 */
@Router("setting/about")
public class TxAboutUsActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.setting_about_us);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_about_us;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initLayout(ToolBarLayout toolbar) {
        super.initLayout(toolbar);
        // This runs after super.initLayout, so the content view already exists when it is bound.
        final AboutUsBinding binding = DataBindingUtil.bind(toolbar.getContentView());
        binding.setVersion("版本 " + DeviceUtils.getVersionName(this));
        // The reply arrives later. The binding is final so the callback can fill it.
        SettingApi.fetchAppInfo("1113", new ApiCallback<HttpResult<AppInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<AppInfoBean> data) {
                binding.setAppInfo(data.getData());
            }

            @Override
            public void onFailed(TxException e) {
            }
        });
    }

}
