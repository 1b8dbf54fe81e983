// Replaces ShareSDK's PlatformActionListener (MobTech, cn.sharesdk.framework): the listener interface as
// the app implements it (part of the plain sign-in stand-in).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
