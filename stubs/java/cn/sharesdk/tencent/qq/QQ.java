// Replaces ShareSDK's QQ platform (MobTech, cn.sharesdk.tencent.qq): a plain stand-in holding only the
// platform name the app passes to ShareSDK.getPlatform (the stand-in signs nobody in).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
