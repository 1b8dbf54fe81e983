/*
 * Base for step-counting screens. preCreate runs the beforeInitView hook, which gives subclasses a
 * place to call initStepService and start StepService.
 */
package com.base.basepedo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.basepedo.service.StepService;
import com.soltebex.prototype.baselibrary.base.BaseActivity;

/**
 * 计步页面基类：子类在 beforeInitView 中调用 initStepService 启动计步服务
 */
public abstract class BaseStepActivity extends BaseActivity {

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        super.preCreate(savedInstanceState);
        beforeInitView();
    }

    /**
     * setContentView 之前调用
     */
    protected void beforeInitView() {
    }

    /**
     * 启动计步服务，当天步数由服务存入 StepStorage
     */
    protected void initStepService() {
        // Repeated calls are harmless: Android keeps one instance of a started service, so
        // onCreate and sensor registration run once and later starts only reach onStartCommand.
        startService(new Intent(this, StepService.class));
    }
}
