/*
 * Checks that the test application and the SDK base URL point at the test server, then drives the
 * splash screen with the main looper's clock. It is still open after 1400 ms and has finished and
 * started MainActivity after another 100 ms, so its delay lies above 1400 ms and at most 1500 ms.
 */
package com.soltebex.prototype;

import android.content.Intent;
import android.os.Looper;

import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.splash.activity.SplashActivity;
import com.soltebex.txutils.TxSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts, shows the splash and then opens route main. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainAfterItsDelay() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PrototypeApplication);
        assertEquals(server.baseUrl(), TxSdk.getInstance().getConfig().getBaseUrl());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor moves the paused main looper's clock forward and runs only the tasks due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(splash.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // 1400 + 100 = 1500 ms in all, enough for the delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.get().isFinishing());
        Intent next = nextIntent();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
