/*
 * Runs the app once under Robolectric against the stub server and prints what it shows. It starts
 * the splash screen, lets 1.5 seconds of main-looper time pass, then optionally opens a route. It
 * prints the class, title and visible texts of the screen that comes up last, using the server and
 * the startNext and texts helpers of AppTestBase.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.os.Looper;

import com.github.mzule.activityrouter.router.Routers;
import com.soltebex.prototype.module.splash.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app under Robolectric against the stub server and prints the
 * screen it lands on. -Dlaunch.route=<route> opens that route instead, e.g. -Dlaunch.route=login.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() {
        String route = System.getProperty("launch.route", "");
        System.out.println("stub API server: " + server.baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // The looper is paused, so this advances its clock by 1500 ms and runs whatever the splash
        // posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        if (!route.isEmpty()) {
            // Starts the screen the splash asked for, consuming its intent, so the final startNext
            // picks up the route's screen instead.
            startNext();
            Routers.open(RuntimeEnvironment.getApplication(), "xl://" + route);
        }
        Activity screen = startNext();
        if (screen == null) {
            System.out.println("no screen opened");
        } else {
            print(screen);
        }
    }

    /**
     * Prints a header line, then one indented line per visible non-empty text, in view-tree order.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
