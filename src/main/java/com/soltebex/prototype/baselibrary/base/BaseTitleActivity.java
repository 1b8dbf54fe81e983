/*
 * Fixes the start-up order of titled activities: initList runs before the parent's init and
 * loadData after it, so loadData can rely on everything the parent's init prepared.
 */
package com.soltebex.prototype.baselibrary.base;

import com.soltebex.txutils.activity.base.BaseTxTitleActivity;
import com.soltebex.txutils.network.exception.TxException;

/**
 * 带标题栏的页面基类：init() 依次调用 initList、initView、initData、initListener、loadData
 */
public abstract class BaseTitleActivity extends BaseTxTitleActivity {

    @Override
    protected void init() {
        initList();
        super.init();
        loadData();
    }

    /**
     * 初始化列表
     */
    public void initList() {
    }

    /**
     * 加载数据，也用于重新加载
     */
    public void loadData() {
    }

    public void showError(TxException e) {
        showToast(e.getDetailMessage());
    }
}
