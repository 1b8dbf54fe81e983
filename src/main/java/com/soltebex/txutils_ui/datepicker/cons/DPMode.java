package com.soltebex.txutils_ui.datepicker.cons;

/**
 * 日期选择模式：SINGLE 单选，点一天即回调 OnDatePickedListener
 */
public enum DPMode {
    SINGLE
}
