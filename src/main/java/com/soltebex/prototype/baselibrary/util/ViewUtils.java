/*
 * Static helpers for common view setup: loading the current user's avatar, drawing dividers
 * between TabLayout tabs, building empty and error views for RecyclerView adapters, and reading
 * the status bar height. Each bindEmptyView overload builds a text empty view with
 * createEmptyTextView. It then passes that view to the attachEmptyView overload for its adapter
 * type, which sets the click listener, installs the view and refreshes the adapter. No state is
 * kept between calls.
 */
package com.soltebex.prototype.baselibrary.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.baselibrary.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.DensityUtils;

public class ViewUtils {

    /**
     * 获取用户头像
     *
     * @param context 上下文
     * @param iv      头像展示ImageView
     */
    public static void loadUserAvatar(Context context, ImageView iv) {
        // With no logged-in user nothing is loaded, and the ImageView keeps whatever it showed.
        TxUser user = TxUserManager.getUser();
        if (user != null) {
            String userAvatar = user.getAvatar();
            // When an avatar URL exists resId stays 0, so no placeholder is given. Without one,
            // gender "F" from the card number picks the female drawable, and any other result,
            // unknown included, picks the male one.
            int resId = 0;
            if (TextUtils.isEmpty(userAvatar)) {
                resId = "F".equals(IdCardUtils.getGender(user.getCard_number())) ? R.drawable.ic_avatar_female :
                        R.drawable.ic_avatar_male;
            }
            ImageConfigManager.getInstance().loadImage(context, new ImageOptionsBuilder()
                    .url(userAvatar).imageView(iv)
                    .circle().placeholder(resId).build());
        }
    }

    public static void styleTabDividers(Context context, TabLayout tabs) {
        styleTabDividers(context, tabs, 0);
    }

    /**
     * @param dividerPadding dp
     */
    public static void styleTabDividers(Context context, TabLayout tabs, int dividerPadding) {
        // This relies on the TabLayout's first child being the LinearLayout that holds the tabs,
        // and the dividers go on that strip.
        LinearLayout root = (LinearLayout) tabs.getChildAt(0);
        // The padding arrives in dp and is converted to px; the two-argument overload passes 0.
        root.setDividerPadding(DensityUtils.dp2px(context, dividerPadding));
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not before the first or after the
        // last.
        root.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        root.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_vertical));
    }

    @Deprecated
    public static View createEmptyView(Context context, RecyclerView rv) {
        // Inflating against the RecyclerView's parent with attachToRoot false gives layout params
        // from that parent without adding the view to it.
        return LayoutInflater.from(context).inflate(R.layout.tx_empty_view, (ViewGroup) rv
                .getParent(), false);
    }

    @Deprecated
    public static View createErrorView(Context context, RecyclerView rv, View.OnClickListener
            retryListener) {
        View errorView = LayoutInflater.from(context).inflate(R.layout.tx_error_view, (ViewGroup)
                rv.getParent(), false);
        // The whole error view acts as the retry target.
        errorView.setOnClickListener(retryListener);
        return errorView;
    }

    public static void bindEmptyView(Context context, RecyclerView rv, BaseTxAdapter txAdapter,
                                     String text) {
        attachEmptyView(rv, txAdapter, createEmptyTextView(context, rv, text), null);
    }

    public static void bindEmptyView(Context context, RecyclerView rv, BaseTxAdapter txAdapter,
                                     String text, View.OnClickListener retryListener) {
        attachEmptyView(rv, txAdapter, createEmptyTextView(context, rv, text), retryListener);
    }

    public static void attachEmptyView(RecyclerView rv, BaseTxAdapter txAdapter, View emptyView,
                                       View.OnClickListener retryListener) {
        // A null rv or emptyView returns without change, which covers createEmptyTextView's null
        // result; txAdapter must be non-null.
        if (rv == null || emptyView == null)
            return;
        // The three-argument bindEmptyView passes null here, which clears any click listener on
        // the empty view.
        emptyView.setOnClickListener(retryListener);
        txAdapter.setEmptyView(emptyView);
        // The refresh makes the adapter redraw now that the empty view is installed.
        txAdapter.notifyDataSetChanged();
    }

    public static void bindEmptyView(Context context, RecyclerView rv, BaseQuickAdapter adapter,
                                     String text) {
        attachEmptyView(rv, adapter, createEmptyTextView(context, rv, text), null);
    }

    public static void bindEmptyView(Context context, RecyclerView rv, BaseQuickAdapter adapter,
                                     String text, View.OnClickListener retryListener) {
        attachEmptyView(rv, adapter, createEmptyTextView(context, rv, text), retryListener);
    }

    /**
     * These are the same steps as the BaseTxAdapter overload, applied to a BaseQuickAdapter.
     */
    public static void attachEmptyView(RecyclerView rv, BaseQuickAdapter adapter, View emptyView,
                                       View.OnClickListener retryListener) {
        if (rv == null || emptyView == null)
            return;
        emptyView.setOnClickListener(retryListener);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public static View createEmptyTextView(Context context, RecyclerView rv, String text) {
        View emptyView = null;
        // A null context or rv returns null, which attachEmptyView then ignores.
        if (context != null && rv != null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.base_layout_empty_text, (ViewGroup) rv
                    .getParent(), false);
            RelativeLayout rlBG = (RelativeLayout) emptyView.findViewById(R.id.rl_bg);
            TextView tvHint = (TextView) emptyView.findViewById(R.id.tv_hint);
            rlBG.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
            tvHint.setText(text);
        }
        return emptyView;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度 px
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the lookup fails, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException instead of returning 0.
        statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }
}
