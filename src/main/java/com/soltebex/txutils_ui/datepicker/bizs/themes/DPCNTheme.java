/*
 * Adds two more ARGB color getters on top of the base theme's palette.
 */
package com.soltebex.txutils_ui.datepicker.bizs.themes;

public class DPCNTheme extends DPBaseTheme {

    public int colorL() {
        return 0xee888888;
    }

    public int colorDeferred() {
        return 0x50b48172;
    }

}
