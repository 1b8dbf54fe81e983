package com.soltebex.txutils_ui.datepicker.bizs.themes;

/**
 * 日期选择器的配色（ARGB）
 */
public abstract class DPTheme {

    /** 背景色 */
    public abstract int colorBG();

    /** 选中日期的圆形背景色 */
    public abstract int colorBGCircle();

    /** 标题栏背景色 */
    public abstract int colorTitleBG();

    /** 标题色，也用于选中日期的文字 */
    public abstract int colorTitle();

    /** 今天的文字颜色 */
    public abstract int colorToday();

    /** 公历日期的文字颜色 */
    public abstract int colorG();

    /** 节日文字颜色 */
    public abstract int colorF();

    /** 周末的文字颜色 */
    public abstract int colorWeekend();

    /** 标记日期的背景色 */
    public abstract int colorHoliday();
}
