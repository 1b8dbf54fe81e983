/*
 * Subclasses supply getLayoutId and fill the empty hooks, which run in a fixed order during
 * onCreate. A request stored in call is cancelled on destroy, so subclasses must assign each new
 * request to that field. Also offers helpers for short toasts, starting an activity by class and
 * reading a string extra.
 */
package com.soltebex.txutils.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.soltebex.txutils.network.ApiCall;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：preCreate -> setContentView(getLayoutId()) -> ButterKnife -> init()
 * (initView, initData, initListener)。onDestroy 时取消请求、注销 EventBus、解绑视图。
 */
public abstract class BaseTxActivity extends AppCompatActivity {
    /**
     * 当前请求，页面销毁时取消
     */
    protected ApiCall call;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preCreate runs before any layout exists, so it must not touch views.
        preCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView so ButterKnife finds the inflated views, and before
        // init so initView can use the bound fields.
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * setContentView 之前调用
     */
    protected void preCreate(Bundle savedInstanceState) {
    }

    public abstract int getLayoutId();

    protected void init() {
        initView();
        initData();
        initListener();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 注册 EventBus，onDestroy 时注销
     */
    public void registerEventBus() {
        // The isRegistered check makes repeated calls harmless; EventBus throws if one subscriber
        // registers twice or has no @Subscribe methods.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public String getStringParam(String key) {
        // Returns null when the intent has no extra under that key.
        return getIntent().getStringExtra(key);
    }

    @Override
    protected void onDestroy() {
        // Only the request currently in call is cancelled; one replaced earlier in the field is
        // not.
        if (call != null) {
            call.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
