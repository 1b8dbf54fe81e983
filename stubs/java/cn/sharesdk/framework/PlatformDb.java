// Replaces ShareSDK's PlatformDb (MobTech, cn.sharesdk.framework.PlatformDb): a plain stand-in. Nobody
// is signed in, so it holds no token or user data (every getter returns null).
package cn.sharesdk.framework;

public class PlatformDb {

    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
