/*
 * Exercises the Me tab and the personal screens: nickname, certification, phone change, avatar
 * upload, social binding, password rules, QR code, family members and medical cards. Each test
 * creates or logs in a user through AppTestBase, types into fields and clicks, then checks the
 * result in up to three places. Those places are the server's user record (serverUser), the value
 * on the right of a settings row (right) and the user cached by TxUserManager. The row helpers
 * read RecyclerViews, and toast reads the latest toast text.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.person.card.adapter.FamilyAdapter;
import com.soltebex.stubserver.UserEndpoints;
import com.soltebex.txutils.AccountDbUtils;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.model.AccountBean;
import com.soltebex.txutils.util.EncryptUtils;
import com.soltebex.txutils_ui.setting.SettingItemView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info, password, QR code, family members and medical cards. */
public class PersonTest extends AppTestBase {

    /**
     * The phone number is the server's user name, so this returns the record the app's requests
     * changed.
     */
    private static UserEndpoints.User serverUser(String phone) {
        return server.users.byName(phone);
    }

    /**
     * Page 3 of the main pager is the Me tab. The fragment list is indexed the same way, so the
     * fragment at 3 is that tab once settle has attached it.
     */
    private static View meTab() {
        MainActivity main = open("main");
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        settle();
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /** Clicks a row of the Me tab and starts the screen it opens. */
    private static <T extends Activity> T fromMeTab(int id) {
        // meTab opens a fresh main screen on every call, so each use starts from a new Me tab.
        meTab().findViewById(id).performClick();
        return startNext();
    }

    /**
     * A settings row shows its current value as the right-hand title, for example the nickname or
     * bound and unbound.
     */
    private static String right(Activity screen, int id) {
        return ((SettingItemView) screen.findViewById(id)).getTvRightTitle().getText().toString();
    }

    private static View row(Activity screen, int listId, int position) {
        return row((RecyclerView) screen.findViewById(listId), position);
    }

    /**
     * Counts from the adapter rather than laid-out children, so rows scrolled off screen still
     * count.
     */
    private static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void nicknameIsSavedFromTheMeTabDialogAndTheInfoScreen() {
        String phone = newUser("abc12345");
        View me = meTab();
        // Tapping the name on the Me tab opens a dialog-styled screen with its own confirm button.
        me.findViewById(R.id.tvName).performClick();
        Activity dialog = startNext();
        type(dialog, R.id.etNick, "小鹿");
        click(dialog, R.id.btnConfirm);
        assertEquals("小鹿", serverUser(phone).nick_name);
        // The Me tab view fetched before the dialog opened is updated in place.
        assertEquals("小鹿", ((TextView) me.findViewById(R.id.tvName)).getText().toString());

        Activity info = fromMeTab(R.id.llInfo);
        assertEquals("小鹿", right(info, R.id.sivNick));
        info.findViewById(R.id.sivNick).performClick();
        Activity nick = startNext();
        assertEquals("小鹿", ((TextView) nick.findViewById(R.id.etNick)).getText().toString());
        // An empty nickname is refused: the screen stays open and nothing is sent.
        type(nick, R.id.etNick, "");
        click(nick, R.id.base_title_right_text);
        assertFalse(nick.isFinishing());
        type(nick, R.id.etNick, "小鹿2号");
        click(nick, R.id.base_title_right_text);
        assertTrue(nick.isFinishing());
        assertEquals("小鹿2号", serverUser(phone).nick_name);
        // The info screen opened earlier now shows the new value without being reopened.
        assertEquals("小鹿2号", right(info, R.id.sivNick));
        assertEquals("小鹿2号", TxUserManager.getUser().getNick_name());
    }

    @Test
    public void certificateIsCheckedAndShownOnTheInfoScreen() {
        String phone = newUser("abc12345");
        Activity info = open("person/info");
        assertEquals("未认证", right(info, R.id.sivCertification));
        info.findViewById(R.id.sivCertification).performClick();
        Activity certificate = startNext();
        type(certificate, R.id.etName, "王小红");
        // This number has only 17 digits, so the format check refuses it before any other check.
        type(certificate, R.id.etCardNumber, "11010519900101123");
        click(certificate, R.id.btnSubmit);
        assertEquals("身份证号格式不正确", toast());
        // 18 digits pass the format check, but this number is still refused as incorrect and the
        // screen stays open.
        type(certificate, R.id.etCardNumber, "110105199001011231");
        click(certificate, R.id.btnSubmit);
        assertEquals("身份证号码不正确", toast());
        assertFalse(certificate.isFinishing());
        type(certificate, R.id.etCardNumber, "110105199202022245");
        click(certificate, R.id.btnSubmit);
        assertTrue(certificate.isFinishing());
        assertEquals("王小红", serverUser(phone).name);
        assertEquals("110105199202022245", serverUser(phone).card_number);
        assertEquals("已认证", right(info, R.id.sivCertification));
        // The sex row is filled from the accepted number; its 17th digit, 4, is even, which the
        // national ID rule reads as female.
        assertEquals("女", right(info, R.id.sivSex).trim());
    }

    @Test
    public void phoneIsChangedAfterTheOldOneIsVerified() {
        String phone = newUser("abc12345");
        Activity info = open("person/info");
        info.findViewById(R.id.sivPhone).performClick();
        Activity verify = startNext();
        assertEquals("原手机号验证", verify.getTitle());
        click(verify, R.id.tv_code);
        // Whatever code was last sent, this types the other of 000000 and 111111, so the entry is
        // always wrong.
        type(verify, R.id.cet_code, "000000".equals(lastCode(phone)) ? "111111" : "000000");
        click(verify, R.id.btn_commit);
        assertEquals("验证码错误", toast());
        assertFalse(verify.isFinishing());

        info.findViewById(R.id.sivPhone).performClick();
        verify = startNext();
        click(verify, R.id.tv_code);
        type(verify, R.id.cet_code, lastCode(phone));
        click(verify, R.id.btn_commit);
        assertTrue(verify.isFinishing());
        Activity change = startNext();
        assertEquals("更换手机号", change.getTitle());
        // phones is raised before use, so each test gets its own number; for example, phones 7
        // gives 1360000 plus 0007, that is 13600000007.
        String newPhone = "1360000" + String.format("%04d", ++phones);
        type(change, R.id.cet_phone, newPhone);
        click(change, R.id.tv_code);
        type(change, R.id.cet_code, lastCode(newPhone));
        click(change, R.id.btn_commit);
        assertTrue(change.isFinishing());
        assertEquals(newPhone, serverUser(newPhone).phone);
        // The info row masks the middle: digits 0 to 2, four stars, then from index 7, for example
        // 136****0007.
        assertEquals(newPhone.substring(0, 3) + "****" + newPhone.substring(7), right(info, R.id.sivPhone));
        assertEquals(newPhone, TxUserManager.getUser().getPhone());
    }

    @Test
    public void avatarIsPickedUploadedAndShown() {
        String phone = newUser("abc12345");
        Activity info = open("person/info");
        info.findViewById(R.id.sivAvatar).performClick();
        Intent pick = nextIntent();
        // The picker is built by hand from the recorded intent, because clicks here only record
        // which activity was asked for.
        Activity picker = Robolectric.buildActivity(com.soltebex.txutils.widget.avatar.AvatarPickerActivity.class, pick).setup().get();
        Intent album = nextIntent();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // the user picks one picture on the Album screen
        AlbumFile file = new AlbumFile();
        file.setPath(new File("stubs/server/data/files/icon.png").getAbsolutePath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // The Album screen reports the choice through this static callback, so calling it delivers
        // the pick directly.
        AlbumActivity.sResult.onAction(picked);
        // The picker finishes by itself after handling the file; up to 200 settle passes give it
        // time.
        for (int i = 0; i < 200 && !picker.isFinishing(); i++) {
            settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed back to the info screen as the system would, which starts
        // the upload.
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals("头像上传成功", toast());
        String avatar = serverUser(phone).avatar;
        // The stored upload name is the part after "/uploads/" (9 characters), and the server must
        // hold bytes under it.
        assertTrue(server.quests.uploaded(avatar.substring(avatar.lastIndexOf("/uploads/") + 9)).length > 0);
        assertEquals(avatar, TxUserManager.getUser().getAvatar());
    }

    @Test
    public void socialAccountsBindThroughTheSignInStandInAndUnbind() {
        String phone = newUser("abc12345");
        // The binding is placed both on the server and in the local account store, so the info
        // screen starts with QQ bound.
        serverUser(phone).accounts.put("qq", "qq-union-1");
        AccountBean account = new AccountBean();
        account.setSource("qq");
        account.setUnion_id("qq-union-1");
        account.setToken("qq-token");
        AccountDbUtils.saveAccount(account);
        Activity info = open("person/info");
        assertEquals("已绑定", right(info, R.id.siv_qq));
        assertEquals("未绑定", right(info, R.id.siv_wechat));

        click(info, R.id.siv_wechat);
        // Binding WeChat here ends in the authorization-failed toast, and no WeChat entry reaches
        // the server.
        assertEquals("授权失败", toast());
        assertFalse(serverUser(phone).accounts.containsKey("wechat"));

        click(info, R.id.siv_qq);
        // Tapping a bound account asks first; confirming removes the binding on the server and in
        // the local store.
        confirm();
        assertTrue(serverUser(phone).accounts.isEmpty());
        assertNull(AccountDbUtils.findBySource("qq"));
        assertEquals("未绑定", right(info, R.id.siv_qq));
    }

    @Test
    public void passwordIsChanged() {
        String phone = newUser("abc12345");
        Activity screen = open("person/password");
        type(screen, R.id.etOld, "abc12345");
        type(screen, R.id.etNew, "xyz67890");
        type(screen, R.id.etConfirm, "xyz67890");
        click(screen, R.id.base_title_right_text);
        assertTrue(screen.isFinishing());
        // The server keeps the password in the form EncryptUtils produces, so the comparison
        // encrypts the expected text the same way.
        assertEquals(EncryptUtils.encrypt("xyz67890"), serverUser(phone).password);
    }

    @Test
    public void passwordRulesRefuseBadInput() {
        String phone = newUser("abc12345");
        Activity screen = open("person/password");
        // Each row gives the old, new and repeated password and the expected toast. The rows run
        // in order on one open screen, each failing a single rule; for example, abc12 has 5
        // characters and the long one 21, both outside 6 to 20.
        String[][] cases = {
                {"", "abcdef1", "abcdef1", "请输入原密码"},
                {"abc12345", "", "", "请输入新密码"},
                {"abc12345", "abc12", "abc12", "密码长度为6-20位"},
                {"abc12345", "abcdefghij0123456789x", "abcdefghij0123456789x", "密码长度为6-20位"},
                {"abc12345", "abc 1234", "abc 1234", "密码不能包含空格"},
                {"abc12345", "abc中文1234", "abc中文1234", "密码不能包含中文"},
                {"abc12345", "abcdef1", "", "请再次输入新密码"},
                {"abc12345", "abcdef1", "abcdef2", "两次输入的新密码不一致"},
                {"abc12345", "abc12345", "abc12345", "新密码不能与原密码相同"},
                {"wrong123", "abcdef1", "abcdef1", "原密码错误"},
        };
        for (String[] c : cases) {
            type(screen, R.id.etOld, c[0]);
            type(screen, R.id.etNew, c[1]);
            type(screen, R.id.etConfirm, c[2]);
            click(screen, R.id.base_title_right_text);
            assertEquals(c[3], toast());
        }
        // After all ten refusals the screen is still open and the server still holds the original
        // password.
        assertFalse(screen.isFinishing());
        assertEquals(EncryptUtils.encrypt("abc12345"), serverUser(phone).password);
    }

    @Test
    public void qrCodeShowsTheServersCode() throws Exception {
        login("13800000000", "123456");
        Activity screen = fromMeTab(R.id.ivCode);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("张明"));
        // The code is read back from the image pixels with ZXing instead of comparing images, so
        // only its content has to match.
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // 10001 is the id the server gives the seeded account just logged in.
        assertEquals(server.person.codeOf(10001), read);
    }

    @Test
    public void familyMembersAreAddedModifiedAndDeleted() {
        // A certified user is the first row of their own family list; with a limit of five, four
        // more may be added.
        String phone = newCertifiedUser("赵强", "110105199001011232");
        Activity list = fromMeTab(R.id.sivFamily);
        assertEquals(1, rows(list, R.id.rcvFamilies));
        assertEquals("您还可以添加4个就诊人", ((TextView) list.findViewById(R.id.tvTip)).getText().toString());

        click(list, R.id.base_title_right_text);
        Activity add = startNext();
        type(add, R.id.etRealName, "赵小明");
        type(add, R.id.etIdNum, "110105201503031030");
        // A 7-digit phone is refused, and the screen stays open for correction.
        type(add, R.id.etPhone, "1380000");
        click(add, R.id.btnAdd);
        assertEquals("手机号格式不正确", toast());
        type(add, R.id.etPhone, "13811112222");
        click(add, R.id.btnAdd);
        assertTrue(add.isFinishing());
        assertEquals(2, rows(list, R.id.rcvFamilies));
        assertEquals(2, FamilyDao.queryFamilies().size());

        row(list, R.id.rcvFamilies, 1).performClick();
        Activity modify = startNext();
        click(modify, R.id.base_title_right_text);
        type(modify, R.id.etPhone, "13833334444");
        click(modify, R.id.btnAdd);
        assertTrue(modify.isFinishing());
        // The list shows the changed phone masked, as 138****4444.
        assertTrue(texts(list.findViewById(R.id.rcvFamilies)).contains("138****4444"));

        row(list, R.id.rcvFamilies, 1).performLongClick();
        // Confirming the long-press dialog deletes the member on both the server and the local
        // FamilyDao, and the tip returns to four.
        confirm();
        assertEquals(1, rows(list, R.id.rcvFamilies));
        assertEquals(1, FamilyDao.queryFamilies().size());
        assertEquals("您还可以添加4个就诊人", ((TextView) list.findViewById(R.id.tvTip)).getText().toString());
    }

    @Test
    public void familyListStopsAtFiveAndProtectsTheUser() {
        newCertifiedUser("钱多", "330102198808084018");
        // Four members plus the user make five, the limit; characters 6 to 9 of each number (the
        // birth year) make each name distinct.
        String[] ids = {"110105201503031030", "11010519600404305X", "110105197005050061", "110105199202022245"};
        Activity list = open("family/list");
        for (String id : ids) {
            click(list, R.id.base_title_right_text);
            Activity add = startNext();
            type(add, R.id.etRealName, "家人" + id.substring(6, 10));
            type(add, R.id.etIdNum, id);
            type(add, R.id.etPhone, "13811112222");
            click(add, R.id.btnAdd);
        }
        assertEquals(5, rows(list, R.id.rcvFamilies));
        assertEquals("就诊人已满，无法继续添加", ((TextView) list.findViewById(R.id.tvTip)).getText().toString());
        // At the limit the tip changes and the title's add button is disabled.
        assertFalse(list.findViewById(R.id.base_title_right_text).isEnabled());

        // Row 0 is the user themself, whose record can be neither changed nor deleted from this
        // list.
        row(list, R.id.rcvFamilies, 0).performClick();
        assertEquals("不能修改本人信息", toast());
        row(list, R.id.rcvFamilies, 0).performLongClick();
        assertEquals("不能删除本人", toast());
        assertEquals(5, rows(list, R.id.rcvFamilies));
    }

    @Test
    public void medicalCardsAreListedAddedAndDeleted() {
        login("13800000000", "123456");
        Activity manage = fromMeTab(R.id.sivCard);
        // The seeded account's first member has two cards and the second has none.
        assertTrue(texts(row(manage, R.id.rcvFamilies, 0)).contains("已绑定2张就诊卡"));
        assertTrue(texts(row(manage, R.id.rcvFamilies, 1)).contains("暂未绑定就诊卡"));
        row(manage, R.id.rcvFamilies, 1).performClick();
        Activity cards = startNext();
        assertEquals("李芳的就诊卡", cards.getTitle());
        assertTrue(texts(row(cards, R.id.rcv_cards, 0)).contains("暂无数据"));

        click(cards, R.id.base_title_right_text);
        Activity add = startNext();
        click(add, R.id.base_title_right_text);
        assertEquals("请输入卡号", toast());
        click(add, R.id.ll_card_type);
        // The card type is chosen in a bottom-sheet dialog; option 1 is the inpatient number.
        TextView option = (TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_options)).getChildAt(1);
        option.performClick();
        assertEquals("住院号", ((TextView) add.findViewById(R.id.tvCardType)).getText().toString());
        type(add, R.id.etCardNum, "ZY0099");
        click(add, R.id.base_title_right_text);
        assertTrue(add.isFinishing());
        // The server keeps cards per member pid, taken from the second row of the management list.
        int pid = ((FamilyAdapter) ((RecyclerView) manage.findViewById(R.id.rcvFamilies)).getAdapter()).getItem(1).getPid();
        assertEquals("住院号", server.person.cardsOf(pid).get(0).card_name);
        assertTrue(texts(row(cards, R.id.rcv_cards, 0)).contains("卡号：ZY0099"));
        // The management list opened earlier now counts the new card without being reopened.
        assertTrue(texts(row(manage, R.id.rcvFamilies, 1)).contains("已绑定1张就诊卡"));

        row(cards, R.id.rcv_cards, 0).performLongClick();
        confirm();
        assertTrue(server.person.cardsOf(pid).isEmpty());
        // An empty card list shows a single placeholder row at position 0.
        assertTrue(texts(row(cards, R.id.rcv_cards, 0)).contains("暂无数据"));
        assertTrue(texts(row(manage, R.id.rcvFamilies, 1)).contains("暂未绑定就诊卡"));
    }
}
