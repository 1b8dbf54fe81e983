/*
 * Hides the soft keyboard of the window a given view belongs to.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideKeyboard(View view, Context context) {
        // A null view returns early, since its window token is needed.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 means no hiding options are requested.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
