/*
 * Checks that a screen behind the login gate finishes at once with a toast when opened while
 * logged out, and starts the login screen; after logging in, the same route stays open.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.prototype.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login gate that the person, fee, report and circle screens stand behind (the certificate gate: PersonTest). */
public class GateTest extends AppTestBase {

    @Test
    public void loggedOutUserIsSentToLogin() {
        Activity screen = open("person/password");
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        Intent next = nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must be started with the start-login flag set to false; the default of
        // true makes this check fail if the extra is absent.
        assertFalse(next.getBooleanExtra(LoginActivity.KEY_IS_START_LOGIN, true));

        login("13800000000", "123456");
        assertFalse(open("person/password").isFinishing());
    }
}
