// Replaces ShareSDK's Platform (MobTech, cn.sharesdk.framework.Platform): a plain stand-in that signs
// nobody in. It is never authorized, and showUser reports a failure to the listener, so the app takes
// its own failure path ("授权失败").
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no sign-in service for " + name));
        }
    }
}
