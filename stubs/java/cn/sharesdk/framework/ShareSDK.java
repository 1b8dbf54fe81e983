// Replaces ShareSDK (MobTech, cn.sharesdk.framework.ShareSDK): a plain stand-in. There is no sign-in
// service here: it hands out platforms that never become authorized (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
