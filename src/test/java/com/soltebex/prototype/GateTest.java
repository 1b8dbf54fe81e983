package com.soltebex.prototype;

import android.content.Intent;

import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login and certificate gates that the person, fee, report and circle screens stand behind. */
public class GateTest extends AppTestBase {

    public static class LoginGated extends BaseLoginTitleActivity {
        @Override
        public int getLayoutId() {
            return R.layout.tx_empty_view;
        }
    }

    public static class CertGated extends BaseCertTitleActivity {
        @Override
        public int getLayoutId() {
            return R.layout.tx_empty_view;
        }
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        LoginGated screen = Robolectric.buildActivity(LoginGated.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra(LoginActivity.KEY_IS_START_LOGIN, true));

        login("13800000000", "123456");
        assertFalse(Robolectric.buildActivity(LoginGated.class).setup().get().isFinishing());
    }

    @Test
    public void uncertifiedUserIsStoppedAndACertifiedOnePasses() {
        login("13900000000", "654321");
        assertTrue(Robolectric.buildActivity(CertGated.class).setup().get().isFinishing());

        loggedOut();
        login("13800000000", "123456");
        assertFalse(Robolectric.buildActivity(CertGated.class).setup().get().isFinishing());
    }
}
