// Replaces ShareSDK's Wechat platform (MobTech, cn.sharesdk.wechat.friends): a plain stand-in holding only the
// platform name the app passes to ShareSDK.getPlatform (the stand-in signs nobody in).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
