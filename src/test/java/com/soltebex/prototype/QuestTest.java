/*
 * Covers the patients' circle: a post with a picture, liking and unliking, replies and
 * sub-replies, a detail closed before its answer, text length rules, and the login and nickname
 * checks. choosePicture checks that the app last asked for the Album screen, then hands a file to
 * AlbumActivity's static result callback as the user's choice. sendReply builds the reply screen
 * the app just started, types, optionally adds a picture, sends, and requires that the screen
 * closes. Assertions compare the app's adapters and on-screen text with the server's quests store.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.prototype.person.personal.activity.ModifyNameDialogActivity;
import com.soltebex.prototype.quest.activity.QuestDetailActivity;
import com.soltebex.prototype.quest.activity.QuestPostActivity;
import com.soltebex.prototype.quest.activity.QuestReplyActivity;
import com.soltebex.prototype.quest.activity.QuestSubReplyActivity;
import com.soltebex.stubserver.UserEndpoints;
import com.soltebex.txutils.network.model.QuestBean;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The patients' circle, its posts, replies and likes. */
public class QuestTest extends AppTestBase {

    /** Chooses a picture in the Album screen that the app opened last, as the user would. */
    private static File choosePicture() {
        // The pick is only delivered after checking that the Album screen was the app's latest
        // request, so it answers that request.
        assertEquals(AlbumActivity.class.getName(), nextIntent().getComponent().getClassName());
        File picture = new File("stubs/server/data/files/news.png");
        AlbumFile chosen = new AlbumFile();
        chosen.setPath(picture.getPath());
        // The callback takes an ArrayList, hence the copy of the one-element list.
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(chosen)));
        return picture;
    }

    /** Writes a reply (with a picture when asked) on the reply screen the app opened last and sends it. */
    private static void sendReply(String text, boolean picture) {
        Activity reply = startNext();
        assertTrue(reply instanceof QuestReplyActivity);
        type(reply, R.id.etContent, text);
        if (picture) {
            click(reply, R.id.ivCamera);
            choosePicture();
        }
        click(reply, R.id.base_title_right_text);
        assertTrue(reply.isFinishing());
    }

    @Test
    public void postWithAPictureComesFirstInTheCircle() throws Exception {
        login("13800000000", "123456");
        RecyclerView grid = open("main").findViewById(R.id.rvMainTop);
        // Cell 7 of the home grid opens the circle list.
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        Activity list = startNext();
        click(list, R.id.base_title_right_icon);
        Activity post = startNext();
        assertTrue(post instanceof QuestPostActivity);

        // The content is typed with spaces around it; the stored post must have them trimmed.
        type(post, R.id.etContent, "  今天复查结果很好  ");
        click(post, R.id.ivAddImage);
        File picture = choosePicture();
        click(post, R.id.base_title_right_text);
        assertTrue(post.isFinishing());

        RecyclerView rv = list.findViewById(R.id.rv);
        QuestBean first = (QuestBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0);
        assertEquals("今天复查结果很好", first.getContent());
        assertEquals("小明", first.getUser_name());
        assertTrue(screen(list).contains("今天复查结果很好"));
        String url = first.getImgs().get(0).getUrl();
        // The stored upload is found by the last path part of the picture URL and must match the
        // chosen file byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                server.quests.uploaded(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals(200, first.getImgs().get(0).getWidth());
    }

    @Test
    public void aPostIsLikedThenUnliked() {
        login("13800000000", "123456");
        RecyclerView rv = open("quest/list").findViewById(R.id.rv);
        List<?> posts = ((BaseQuickAdapter) rv.getAdapter()).getData();
        int position = 0;
        while (((QuestBean) posts.get(position)).getId() != 1) position++;

        // Likes are counted on the server before and after, so seeded likes do not matter.
        int likes = server.quests.likes.size();
        TextView like = row(rv, position).findViewById(R.id.tvLike);
        like.performClick();
        settle();
        assertEquals("1", like.getText().toString());
        assertEquals(likes + 1, server.quests.likes.size());

        // the row is bound again from its bean (as after scrolling): the next tap takes the like back
        rv.getAdapter().notifyItemChanged(position);
        like = row(rv, position).findViewById(R.id.tvLike);
        like.performClick();
        settle();
        assertEquals("", like.getText().toString());
        assertEquals(likes, server.quests.likes.size());
    }

    @Test
    public void aReplyAndASubReplyShowUnderThePost() {
        login("13800000000", "123456");
        Activity detail = open("quest/detail?extraId=3");
        RecyclerView replies = detail.findViewById(R.id.rcvReplies);
        assertTrue(screen(detail).contains("医院的环境很好，护士也很耐心。"));
        RecyclerView pictures = row(replies, 0).findViewById(R.id.rcvImgs);
        // Tapping the second picture of the first reply opens a viewer that shows 2/2.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen(startNext()).contains("2/2"));

        row(replies, 0).findViewById(R.id.tvReply).performClick();
        sendReply("我也觉得很好", false);
        assertTrue(screen(detail).contains("我也觉得很好"));

        row(replies, 1).findViewById(R.id.tvReply).performClick();
        sendReply("谢谢支持", false);
        // A reply to a reply is shown with the replied-to name before the text.
        assertTrue(screen(detail).contains("回复小明：谢谢支持"));
        // The reply button of the second reply now shows its reply count, 1.
        assertEquals("1", ((TextView) row(replies, 1).findViewById(R.id.tvReply)).getText().toString());
    }

    @Test
    public void aDetailLeftBeforeItsAnswerArrivesIsNotFilled() {
        login("13800000000", "123456");
        Routers.open(RuntimeEnvironment.getApplication(), "xl://quest/detail?extraId=2");
        ActivityController<QuestDetailActivity> controller;
        // the server answers only once the screen is gone
        synchronized (server) {
            // setup sends the detail request while the test holds the server's lock; the screen is
            // then paused, stopped and destroyed before the lock is released.
            controller = Robolectric.buildActivity(QuestDetailActivity.class, nextIntent()).setup();
            controller.pause().stop().destroy();
        }
        // settle lets the late answer arrive; the test passes only if delivering it to the
        // destroyed screen does not fail.
        settle();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void allSubRepliesOfAReplyGetTheNewOneAppended() {
        login("13800000000", "123456");
        Activity detail = open("quest/detail?extraId=2");
        RecyclerView subs = row(detail.<RecyclerView>findViewById(R.id.rcvReplies), 1).findViewById(R.id.rcvSubReply);
        // Five sub-replies are shown, plus one footer row that gives the total of six.
        assertEquals(5 + 1, subs.getAdapter().getItemCount());
        View footer = subs.getLayoutManager().findViewByPosition(5);
        assertEquals("共6条回复 >", ((TextView) footer.findViewById(R.id.tvCount)).getText().toString());
        footer.findViewById(R.id.llContainer).performClick();

        Activity all = startNext();
        assertTrue(all instanceof QuestSubReplyActivity);
        RecyclerView rv = all.findViewById(R.id.rv);
        // Position 0 is the header and positions 1 to 6 the sub-replies, so row 6 is the last one,
        // and tapping it opens a reply to it.
        row(rv, 6).performClick();
        // a picture with no text goes as a picture reply
        sendReply("", true);
        // One header plus seven sub-replies: the new one is appended after the six.
        assertEquals(1 + 7, rv.getAdapter().getItemCount());
        View added = row(rv, 7);
        // With no text, the reply shows the picture-reply string as its content and carries one
        // image.
        assertEquals(all.getString(R.string.quest_reply_pic), ((TextView) added.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(1, added.<RecyclerView>findViewById(R.id.rcvImages).getAdapter().getItemCount());
    }

    @Test
    public void emptyShortAndLongTextsAreNotPosted() {
        login("13800000000", "123456");
        // The server's post count is taken first, so the test can prove that none of the three
        // attempts posted anything.
        int count = server.quests.quests.size();
        click(open("quest/list"), R.id.base_title_right_icon);
        Activity post = startNext();

        click(post, R.id.base_title_right_text);
        assertEquals(post.getString(R.string.quest_tips_empty_content), ShadowToast.getTextOfLatestToast());
        // " ab  " trims to two characters, below the minimum of three.
        type(post, R.id.etContent, " ab  ");
        click(post, R.id.base_title_right_text);
        assertEquals("内容不能少于3个字符", ShadowToast.getTextOfLatestToast());
        // 1001 characters exceed the limit of 1000.
        char[] longText = new char[1001];
        Arrays.fill(longText, '好');
        type(post, R.id.etContent, new String(longText));
        click(post, R.id.base_title_right_text);
        assertEquals("内容不能大于1000个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(count, server.quests.quests.size());
    }

    @Test
    public void theCircleAsksForLoginAndThenForANickname() throws Exception {
        Activity list = open("quest/list");
        // Without a login the list closes itself and asks for the login screen.
        assertTrue(list.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());

        UserEndpoints.User ming = server.users.all().get(0);
        // The first server user is logged in without a nickname; finally restores it for the other
        // tests that share the server.
        ming.nick_name = null;
        try {
            login("13800000000", "123456");
        } finally {
            ming.nick_name = "小明";
        }
        // With no nickname, the new-post button opens the nickname dialog instead of the post
        // screen.
        click(open("quest/list"), R.id.base_title_right_icon);
        assertEquals(ModifyNameDialogActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
