/*
 * Hospital info record for the about page. Besides the getters, it has click handlers that take
 * the clicked View and dial the phone, open the website, or copy the WeChat account id. Each
 * handler does nothing when its field is null or empty, and uses the view's context to start
 * activities or reach the clipboard.
 */
package com.soltebex.prototype.setting.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.soltebex.txutils.network.model.BaseBean;

/**
 * 关于我们：医院（应用）信息，以及页面上电话、网址、微信公众号的点击处理
 */
public class AppInfoBean extends BaseBean {
    private String name;
    private String logo;
    private String phone;
    private String address;
    private String mail;
    private String post_code;
    private String website;
    private String weibo;
    private String mpweixin;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getMail() {
        return mail;
    }

    public String getPost_code() {
        return post_code;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getMpweixin() {
        return mpweixin;
    }

    /**
     * 拨打电话（打开拨号盘）
     */
    public void onPhoneClick(View view) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * 用浏览器打开网址
     */
    public void onWebsiteClick(View view) {
        if (!TextUtils.isEmpty(website)) {
            String url = website.startsWith("http") ? website : "http://" + website;
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * 复制微信公众号
     */
    public void onClipWechat(View view) {
        if (!TextUtils.isEmpty(mpweixin)) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label only describes the entry; the copied text is the account id itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("mpweixin", mpweixin));
            Toast.makeText(view.getContext(), "已复制微信公众号：" + mpweixin, Toast.LENGTH_SHORT).show();
        }
    }
}
