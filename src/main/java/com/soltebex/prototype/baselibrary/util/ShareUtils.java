/*
 * Shares plain text through the system chooser. shareDefault builds an app invitation from string
 * resources and shareSimple joins a title, summary and link; both end in the private share method.
 */
package com.soltebex.prototype.baselibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.prototype.baselibrary.R;

/**
 * 分享：交给系统的分享面板（ACTION_SEND）
 */
public class ShareUtils {

    /**
     * 分享本应用
     */
    public static void shareDefault(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        share(activity, appName, activity.getString(R.string.base_share_app, appName));
    }

    /**
     * 分享一篇内容：标题、摘要和链接；系统分享只带文字，不带缩略图 imageUrl
     */
    public static void shareSimple(Activity activity, String title, String url, String summary, String imageUrl) {
        // A null title gives an empty first line; summary and url are each added on their own line
        // only when they are non-empty.
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        if (!TextUtils.isEmpty(summary)) {
            text.append('\n').append(summary);
        }
        if (!TextUtils.isEmpty(url)) {
            text.append('\n').append(url);
        }
        share(activity, title, text.toString());
    }

    private static void share(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, titled with base_share, asks the user to pick a target every time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.base_share)));
    }
}
