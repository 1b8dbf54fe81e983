/*
 * A ConfigCallback whose run only reads ApiClient's service, ignoring the result and making no
 * request through it.
 */
package com.soltebex.prototype.baselibrary.configable.init;

import com.soltebex.prototype.baselibrary.configable.api.ApiClient;
import com.soltebex.prototype.baselibrary.configable.callback.ConfigCallback;

public class ConfigInitializer implements ConfigCallback {
    @Override
    public void run() {
        ApiClient.getService();
    }
}
