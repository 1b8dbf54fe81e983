/*
 * Supplies a fixed color for each DPTheme hook as a packed ARGB int, so a subclass can replace
 * single colors and inherit the rest.
 */
package com.soltebex.txutils_ui.datepicker.bizs.themes;

public class DPBaseTheme extends DPTheme {

    @Override
    public int colorBG() {
        return 0xffffffff;
    }

    @Override
    public int colorBGCircle() {
        return 0xff74c200;
    }

    @Override
    public int colorTitleBG() {
        return 0xeeffffff;
    }

    @Override
    public int colorTitle() {
        return 0xffffffff;
    }

    @Override
    public int colorToday() {
        return 0xff74c200;
    }

    @Override
    public int colorG() {
        return 0xee333333;
    }

    @Override
    public int colorF() {
        return 0xeec08aa4;
    }

    @Override
    public int colorWeekend() {
        return 0xee333333;
    }

    /**
     * The top byte is alpha, so 0x80 makes this the only half-transparent color here, while the
     * 0xee values are only slightly transparent.
     */
    @Override
    public int colorHoliday() {
        return 0x80fed6d6;
    }

}
