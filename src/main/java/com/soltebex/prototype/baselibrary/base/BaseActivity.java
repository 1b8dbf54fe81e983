package com.soltebex.prototype.baselibrary.base;

import com.soltebex.txutils.activity.base.BaseTxActivity;

/**
 * 不带标题栏的页面基类（getLayoutId、initView、initData、initListener 见 BaseTxActivity）
 */
public abstract class BaseActivity extends BaseTxActivity {
}
