/*
 * Runs the account screens against the test server: registering with an SMS code, refused logins,
 * a password reset and the token refresh behind API calls. newPhone gives each registration a
 * phone the server has not seen, and lastCode reads back the code the server sent. The checks then
 * compare the app's stored user and token with the server's user records. The reset test sets the
 * seeded password back at its end, since other tests log in with it.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.util.EncryptUtils;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, forgotten password, token refresh. */
public class LoginTest extends AppTestBase {

    /**
     * This counter is shared by every test in the run, so numbers from newPhone don't repeat
     * within one JVM.
     */
    private static int phones = 0;

    private static String newPhone() {
        // Pads the counter to four digits behind the seven-digit prefix, giving eleven digits: the
        // first call gives 13700000001, the second 13700000002.
        return "1370000" + String.format("%04d", ++phones);
    }

    private static String token() {
        return TxUserManager.getInstance().getToken(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registerLogsTheNewUserInAndTheMeTabShowsIt() {
        // Fragment 3 of the main screen is the Me tab. Its name view is kept and read again after
        // registration, so the change must reach the tab that is already shown.
        View me = AppTestBase.<com.soltebex.prototype.module.home.activity.MainActivity>open("main").getSupportFragmentManager().getFragments().get(3).getView();
        TextView name = me.findViewById(R.id.tvName);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_common_login), name.getText().toString());

        Activity login = open("login?extra_is_start_login=false");
        click(login, R.id.tvRegister);
        Activity register = startNext();
        String phone = newPhone();
        type(register, R.id.etUsername, phone);
        click(register, R.id.tvCode);
        type(register, R.id.etCode, lastCode(phone));
        type(register, R.id.etPassword, "abc12345");
        // With phone, code and password filled in, submit stays disabled until the protocol box is
        // checked.
        assertFalse(register.findViewById(R.id.btnSubmit).isEnabled());
        ((CompoundButton) register.findViewById(R.id.cbProtocol)).setChecked(true);
        click(register, R.id.btnSubmit);

        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(phone, TxUserManager.getUser().getPhone());
        // The token the app saved must belong to the same server user as the new phone.
        assertEquals(server.users.byName(phone).uid, server.users.byToken(token()).uid);
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.login_common_login), name.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = open("login?extra_is_start_login=false");
        type(login, R.id.etUsername, "13800000000");
        type(login, R.id.etPassword, "wrong-password");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_tips_error_password), ShadowToast.getTextOfLatestToast());
        assertFalse(TxUserManager.isLogin());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        Activity login = open("login?extra_is_start_login=false");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_tips_empty_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.etUsername, "13800000000");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_tips_empty_password), ShadowToast.getTextOfLatestToast());

        Activity register = open("register");
        type(register, R.id.etUsername, newPhone());
        type(register, R.id.etPassword, "abc12345");
        ((CompoundButton) register.findViewById(R.id.cbProtocol)).setChecked(true);
        click(register, R.id.btnSubmit);
        // Submitting without ever asking for a code is refused with this toast, and the register
        // screen stays open.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        Activity login = open("login?extra_is_start_login=false");
        click(login, R.id.tvForgetPwd);
        Activity forget = startNext();
        type(forget, R.id.etUsername, "13900000000");
        click(forget, R.id.tvCode);
        type(forget, R.id.etCode, lastCode("13900000000"));
        type(forget, R.id.etPassword, "newpass123");
        click(forget, R.id.btnSubmit);
        assertTrue(forget.isFinishing());
        // Finishing the reset hands the phone back to the login screen's username field.
        assertEquals("13900000000", ((TextView) login.findViewById(R.id.etUsername)).getText().toString());

        // The seeded password no longer works after the reset.
        type(login, R.id.etPassword, "654321");
        click(login, R.id.btnLogin);
        assertFalse(TxUserManager.isLogin());
        type(login, R.id.etPassword, "newpass123");
        click(login, R.id.btnLogin);
        assertTrue(TxUserManager.isLogin());
        assertTrue(login.isFinishing());
        // the other tests know this user by its seeded password
        server.users.byName("13900000000").password = EncryptUtils.encrypt("654321");
    }

    @Test
    public void aCodeForAnUnregisteredPhoneIsRefusedAndCanBeAskedForAgain() {
        Activity login = open("login?extra_is_start_login=false");
        click(login, R.id.tvForgetPwd);
        Activity forget = startNext();
        type(forget, R.id.etUsername, "13999999999");
        click(forget, R.id.tvCode);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // After the refusal the code button shows its normal text and is enabled, so no countdown
        // is left running.
        assertEquals("获取验证码", text(forget, R.id.tvCode));
        assertTrue(forget.findViewById(R.id.tvCode).isEnabled());
    }

    @Test
    public void expiredTokenIsRefreshedAndAFailedRefreshOpensLogin() {
        login("13800000000", "123456");
        String first = token();
        // Expiring the first token makes the next request fail at first. The callback still
        // receives the three families and the saved token has changed, which shows the call was
        // refreshed and sent again.
        server.users.expireToken(first);
        final List<FamilyBean> families = new ArrayList<>();
        FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                families.addAll(result.getData());
            }
        });
        settle();
        assertEquals(3, families.size());
        assertNotEquals(first, token());

        TxUserManager.getInstance().saveToken(RuntimeEnvironment.getApplication(), "never-issued");
        // Clears earlier started activities so that the login intent read below comes from this
        // failed call.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                families.clear();
            }
        });
        settle();
        // onSuccess would clear the list, so three families still here means the call with a token
        // that cannot be refreshed never succeeded; the login screen is started instead.
        assertEquals(3, families.size());
        Intent next = nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
