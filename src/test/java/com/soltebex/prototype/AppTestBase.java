package com.soltebex.prototype;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.soltebex.prototype.person.personal.activity.CertificateActivity;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.api.VerifyCodeService;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;

import com.soltebex.stubserver.HospitalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as it runs: the stub API server on 127.0.0.1, the Application from the manifest pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected static HospitalServer server;
    /** Every test's HTTP client: the API wrappers keep the services (and client) of the test that first used them. */
    private static final java.util.Set<okhttp3.Dispatcher> clients = new java.util.HashSet<>();

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        if (server == null) {
            server = HospitalServer.start();
        }
        System.setProperty(com.soltebex.txutils.TxInitializer.KEY_BASE_URL, server.baseUrl());
        System.setProperty(com.soltebex.prototype.tools.ApiUrls.KEY_PRICE_SITE_URL, "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("tx.uploadUrl", server.uploadUrl());
    }

    /** Each test starts logged out, as a fresh install would. */
    @Before
    public void loggedOut() {
        clients.add(com.soltebex.txutils.TxSdk.getInstance().getOkHttpClient().dispatcher());
        TxUserManager.getInstance().saveUser(null);
        TxUserManager.getInstance().saveToken(RuntimeEnvironment.getApplication(), "");
    }

    /**
     * ButterKnife takes one click a frame and lets clicks through again on the next one: a test that
     * ended before that frame must not swallow the next test's first click.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Opens a route as the app does and starts the screen it asks for. */
    protected static <T extends Activity> T open(String route) {
        Routers.open(RuntimeEnvironment.getApplication(), "xl://" + route);
        return startNext();
    }

    /** Logs in on the login screen, as a user would. */
    protected static void login(String phone, String password) {
        Activity login = open("login?extra_is_start_login=false");
        type(login, R.id.etUsername, phone);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
    }

    protected static int phones;

    /** Registers a new user through the app's own calls and logs in on the login screen. */
    protected static String newUser(String password) {
        final String phone = "1360000" + String.format("%04d", ++phones);
        ApiCallback<HttpResult> quiet = new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
            }
        };
        VerifyCodeService.sendCode(phone, "1", quiet);
        settle();
        TxUserManager.requestWithCode(phone, password, phone, lastCode(phone), quiet);
        settle();
        login(phone, password);
        return phone;
    }

    /** A new user, certified on the screen the certificate gate of the family list opens. */
    protected static String newCertifiedUser(String name, String idNumber) {
        String phone = newUser("abc12345");
        Activity families = open("family/list");
        assertTrue(families.isFinishing());
        Activity certificate = startNext();
        assertTrue(certificate instanceof CertificateActivity);
        type(certificate, R.id.etName, name);
        type(certificate, R.id.etCardNumber, idNumber);
        click(certificate, R.id.btnSubmit);
        assertTrue(certificate.isFinishing());
        return phone;
    }

    protected static String lastCode(String phone) {
        return server.sentSms(phone).get(server.sentSms(phone).size() - 1).code;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Runs the main looper, letting network replies arrive, until no call is left in flight. */
    protected static void settle() {
        okhttp3.Dispatcher uploads = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            int inFlight = uploads.runningCallsCount();
            for (okhttp3.Dispatcher calls : clients) {
                inFlight += calls.runningCallsCount() + calls.queuedCallsCount();
            }
            quiet = inFlight == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next screen the app asked for, not started. */
    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext() {
        Intent intent = nextIntent();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A list row, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        settle();
    }

    /** Every text shown on the screen. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
