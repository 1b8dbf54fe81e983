// Replaces ShareSDK's SinaWeibo platform (MobTech, cn.sharesdk.sina.weibo): a plain stand-in holding only the
// platform name the app passes to ShareSDK.getPlatform (the stand-in signs nobody in).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
