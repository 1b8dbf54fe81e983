/*
 * Robolectric tests for the settings screen, feedback and about, run against the test server held
 * by the base class. The helpers reach the Me tab, open settings from it, press the positive
 * button of the latest MaterialDialog, read the right-side text of a setting row and find a view
 * by its text. Some tests change server state, such as the offered version or the stored
 * feedbacks. The version test restores its values in a finally block, and the feedback tests count
 * entries before and after instead of assuming an empty list.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.person.personal.activity.ModifyPasswordActivity;
import com.soltebex.prototype.setting.activity.FeedbackActivity;
import com.soltebex.prototype.setting.activity.TxAboutUsActivity;
import com.soltebex.txutils.AccountDbUtils;
import com.soltebex.txutils.TxUserManager;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings, feedback and about. */
public class SettingTest extends AppTestBase {

    /**
     * Shows page 3 of the main pager, then takes fragment index 3 from the fragment manager, which
     * relies on the fragments having been added in page order.
     */
    private static View meTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        settle();
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    private static Activity settings(MainActivity main) {
        meTab(main).findViewById(R.id.ivSetting).performClick();
        return startNext();
    }


    /**
     * Fails with a ClassCastException if the latest dialog is not a MaterialDialog.
     */
    private static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    /**
     * Reads the right-side description of a SettingItemView, for example the cache size text.
     */
    private static String rightDesc(Activity screen, int id) {
        return ((com.soltebex.txutils_ui.setting.SettingItemView) screen.findViewById(id)).getTvRightDesc().getText().toString();
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given text,
     * or null. Callers click the result at once, so a missing text ends in a NullPointerException.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity startNextFrom(Activity screen, int id) {
        click(screen, id);
        return startNext();
    }

    /**
     * The stub server's files are found relative to the working directory, and the absolute path
     * is stored on the album file.
     */
    private static AlbumFile picture(String name) {
        AlbumFile file = new AlbumFile();
        file.setPath(new File("stubs/server/data/files/" + name).getAbsolutePath());
        return file;
    }

    @Test
    public void settingRowsOpenPasswordShareFeedbackAndAbout() {
        login("13800000000", "123456");
        Activity settings = settings(open("main"));
        // The logout button is visible only with a session; without one it is gone.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnLogout).getVisibility());
        click(settings, R.id.sivChangePassword);
        assertEquals(ModifyPasswordActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(settings, R.id.sivShareApp);
        // Sharing starts a chooser, and the real ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getString(R.string.app_name)));
        click(settings, R.id.sivFeedback);
        assertEquals(FeedbackActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(settings, R.id.sivAboutUs);
        assertEquals(TxAboutUsActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void updateCheckSaysNewestOrOffersTheNewVersion() {
        Activity settings = open("setting");
        assertEquals(View.GONE, settings.findViewById(R.id.btnLogout).getVisibility());
        click(settings, R.id.checkUpdate);
        // With the server's version unchanged, the check only reports that the app is already the
        // newest.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Raising the server's version code to 2 makes the check offer an update. The finally
        // block puts back 1 and 1.0.0 so other tests still see the newest version.
        server.settings.version.addProperty("version_code", 2);
        server.settings.version.addProperty("version_name", "2.0.0");
        try {
            click(settings, R.id.checkUpdate);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            // Accepting the offer opens ACTION_VIEW on the download url that the server's version
            // data carries.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            Intent download = nextIntent();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.settings.version.get("url").getAsString(), download.getDataString());
        } finally {
            server.settings.version.addProperty("version_code", 1);
            server.settings.version.addProperty("version_name", "1.0.0");
        }
    }

    @Test
    public void clearCacheDeletesTheCachedFiles() throws IOException {
        // Writes 4096 bytes into the cache directory so the shown cache size cannot be 0.0KB
        // before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity settings = open("setting");
        assertFalse("0.0KB".equals(rightDesc(settings, R.id.sivClearCache)));
        click(settings, R.id.sivClearCache);
        positive();
        // Clearing finishes after the dialog closes, so the loop settles up to 50 times until the
        // done toast appears before the file and size are checked.
        for (int i = 0; i < 50 && !"缓存已清除".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
        assertFalse(cached.exists());
        assertEquals("0.0KB", rightDesc(settings, R.id.sivClearCache));
    }

    @Test
    public void logoutRevokesTheTokenAndClearsTheSession() {
        login("13800000000", "123456");
        // The token is kept before logout so the test can show that the server no longer knows it.
        String token = TxUserManager.getInstance().getToken(RuntimeEnvironment.getApplication());
        MainActivity main = open("main");
        assertFalse(FamilyDao.queryFamilies().isEmpty());
        Activity settings = settings(main);
        click(settings, R.id.btnLogout);
        positive();
        assertTrue(settings.isFinishing());
        // Logout must revoke the token on the server, drop the local user and empty the family and
        // account tables; an empty table may be returned as null.
        assertNull(server.users.byToken(token));
        assertNull(TxUserManager.getUser());
        assertTrue(FamilyDao.queryFamilies() == null || FamilyDao.queryFamilies().isEmpty());
        assertTrue(AccountDbUtils.findAllAccounts() == null || AccountDbUtils.findAllAccounts().isEmpty());
        // Without a session, the Me tab's name field falls back to the login label.
        assertEquals(main.getString(R.string.login_common_login),
                ((TextView) meTab(main).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void feedbackIsSentWithItsPictures() {
        login("13800000000", "123456");
        Activity feedback = startNextFrom(settings(open("main")), R.id.sivFeedback);
        type(feedback, R.id.etContent, "候诊区座位太少");
        type(feedback, R.id.etNick, "张先生");
        type(feedback, R.id.etPhone, "13800000000");
        feedback.findViewById(R.id.ivPhoto).performClick();
        assertEquals(AlbumActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Calls the album's static result callback directly with three stub files, without going
        // through the album screen.
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(picture("icon.png"), picture("news.png"), picture("banner.png"))));
        RecyclerView grid = feedback.findViewById(R.id.rcvImages);
        // The grid is measured and laid out 1080 pixels wide so its view holders exist; removing
        // the picture at position 1 leaves two.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());

        // Earlier tests may have stored feedback, so the new entry is read at the index equal to
        // the old size.
        int before = server.settings.feedbacks().size();
        click(feedback, R.id.base_title_right_text);
        assertTrue(feedback.isFinishing());
        Map<String, String> sent = server.settings.feedbacks().get(before);
        assertEquals("候诊区座位太少", sent.get("suggestion"));
        assertEquals("张先生", sent.get("name"));
        // Picture urls are joined with a vertical bar. Each url's last path segment must name a
        // non-empty upload on the server.
        String[] pictures = sent.get("imgs").split("\\|");
        assertEquals(2, pictures.length);
        for (String url : pictures) {
            assertTrue(server.quests.uploaded(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        }
    }

    @Test
    public void feedbackRefusesEmptyAndLongTextAndAsksBeforeDiscarding() {
        login("13800000000", "123456");
        Activity feedback = startNextFrom(open("setting"), R.id.sivFeedback);
        int before = server.settings.feedbacks().size();
        click(feedback, R.id.base_title_right_text);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // 201 characters, one more than the 200 the screen accepts.
        char[] longText = new char[201];
        Arrays.fill(longText, '长');
        type(feedback, R.id.etContent, new String(longText));
        click(feedback, R.id.base_title_right_text);
        assertEquals("反馈内容不能超过200字", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the server.
        assertEquals(before, server.settings.feedbacks().size());

        // Back does not close the screen at once; it asks first, and only the positive button
        // finishes it.
        feedback.onBackPressed();
        assertFalse(feedback.isFinishing());
        positive();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheAppInfoAndItsLinks() {
        Activity about = open("setting/about");
        View root = about.getWindow().getDecorView();
        assertTrue(texts(root).contains("示范诊所服务号"));
        assertTrue(texts(root).contains("版本 1.0.0"));
        // The phone row dials with a tel: uri, the site row opens its address, and the
        // service-name row copies its text to the clipboard.
        withText(root, "0571-88888888").performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88888888", dial.getDataString());
        withText(root, "http://www.clinic.example").performClick();
        assertEquals("http://www.clinic.example", nextIntent().getDataString());
        withText(root, "示范诊所服务号").performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示范诊所服务号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
