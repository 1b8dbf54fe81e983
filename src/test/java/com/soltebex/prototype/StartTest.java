package com.soltebex.prototype;

import android.content.Intent;
import android.os.Looper;

import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.splash.activity.SplashActivity;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.api.NewsApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NewsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the app starts, shows the splash and then opens route main; its API calls reach the server. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainAfterItsDelay() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PrototypeApplication);
        assertEquals(server.baseUrl(), TxSdk.getInstance().getConfig().getBaseUrl());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(splash.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void apiCallGoesThroughTheCodecToTheServerAndBack() {
        final List<NewsBean> news = new ArrayList<>();
        final List<TxException> errors = new ArrayList<>();
        NewsApi.getNewsByType("", "6", new ApiCallback<HttpResult<List<NewsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewsBean>> result) {
                news.addAll(result.getData());
            }

            @Override
            public void onError(TxException e) {
                errors.add(e);
            }
        });
        settle();
        assertTrue(errors.isEmpty());
        assertEquals(6, news.size());
        assertFalse(news.get(0).getTitle().isEmpty());
    }
}
