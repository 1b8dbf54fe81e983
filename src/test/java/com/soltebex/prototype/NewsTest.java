/*
 * Drives the news screens end to end against the server that AppTestBase provides. It covers the
 * category tabs with paging and refresh, a detail whose news the server lacks, attachment download
 * and reopening, and the prompt shown before a video plays. Helpers open screens by route and
 * click rows, then run the main looper through settle until asynchronous work has landed on the
 * views. await keeps calling settle while its condition stays false, for downloads and lookups
 * that finish later.
 */
package com.soltebex.prototype;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.news.activity.NewsCateActivity;
import com.soltebex.prototype.news.activity.NewsDetailActivity;
import com.soltebex.prototype.news.db.DownloadFileCache;
import com.soltebex.prototype.news.fragment.NewsFragment;
import com.soltebex.prototype.news.model.DownloadFile;
import com.soltebex.prototype.news.model.NewsMultiItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tabs and lists, the news detail with its attachments and videos. */
public class NewsTest extends AppTestBase {

    /** Runs the main looper until the condition holds (downloads and lookups run off the API client). */
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 250 settle passes; if the condition never holds the loop just ends, and the
        // assertion that follows reports the failure.
        for (int i = 0; i < 250 && !done.call(); i++) {
            settle();
        }
    }

    /** Opens the news detail from the home tab's news row with that title. */
    private static NewsDetailActivity openFromHome(String title) {
        // Each call opens a fresh main screen. Only rows currently laid out (getChildCount) are
        // searched, and a row matches when any text inside it equals the title.
        RecyclerView rows = ((MainActivity) open("main")).findViewById(R.id.rvNews);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) {
                rows.getChildAt(i).performClick();
                return startNext();
            }
        }
        // Reached only when no laid-out row carries the title.
        throw new AssertionError("no home row " + title);
    }

    private static List<?> scrollToEnd(RecyclerView rv) {
        // Scrolling to the last item makes the adapter ask for the next page, and settle lets that
        // page arrive. The returned list is the adapter's live data, so a caller holding it sees
        // later pages and refreshes without fetching it again.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void tabsPerCategoryPageToTheEndAndRefresh() {
        MainActivity main = open("main");
        main.findViewById(R.id.tvMore).performClick();
        NewsCateActivity news = startNext();
        assertTrue(texts(news.getWindow().getDecorView()).contains("新闻"));
        // The tab layout's first child is the strip holding one view per tab, so its texts list
        // the tab titles in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.tlCate)).getChildAt(0);
        assertEquals("[医院新闻, 健康科普, 健康视频]", texts(tabs).toString());

        tabs.getChildAt(1).performClick();
        settle();
        ViewPager vp = news.findViewById(R.id.vp);
        // The page's list is reached through the fragment's view, so this fragment must be the one
        // attached to the pager.
        NewsFragment page = (NewsFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(1);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        List<?> rows = scrollToEnd(rv);
        // Two pages of 20 rows give 40, and index 39 is the last row of the second page.
        assertEquals(40, rows.size());
        assertEquals("每天喝够八杯水", ((NewsMultiItem) rows.get(39)).getNewsBean().getTitle());
        // the page after the last one answers 30041: paging ends
        scrollToEnd(rv);
        // The same list object is still 40 long, because the refused page adds nothing, and the
        // footer now shows the no-more-data text.
        assertEquals(40, rows.size());
        assertTrue(texts(rv).contains("没有更多数据"));

        // A refresh reloads only the first page, so the list falls from 40 back to 20.
        page.onRefresh();
        settle();
        assertEquals(20, rows.size());
    }

    @Test
    public void aNewsTheServerNoLongerHasKeepsItsTitleAndSaysSo() {
        // The news arrives as JSON in a route parameter, Uri-encoded so its quotes and braces
        // survive. Its id is one the server does not hold.
        NewsDetailActivity detail = open("news/detail?news_json=" + Uri.encode("{\"news_id\":99999,\"title\":\"已删除的资讯\"}"));
        assertEquals("已删除的资讯", text(detail, R.id.tvTitle));
        assertEquals("该资讯不存在或已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attachmentIsDownloadedThenOpenedFromItsRecord() throws Exception {
        final NewsDetailActivity detail = openFromHome("预约挂号全面实行实名制");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("2024-05-06  门诊部"));
        String html = shadowOf((WebView) detail.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
        // The body HTML must carry the banner image as an absolute URL under the files path next
        // to v3, stretched to full width.
        assertTrue(html, html.contains("<img src=\"" + server.baseUrl().replace("v3/", "files/banner.png") + "\" width=\"100%\"/>"));

        RecyclerView attachs = detail.findViewById(R.id.rcvAttach);
        TextView attach = attachs.getChildAt(0).findViewById(R.id.tvAttachTitle);
        assertEquals("实名制就诊须知.txt", attach.getText().toString());
        attach.performClick();
        // The download finishes off the main thread, so the test waits for the success toast.
        await(() -> detail.getString(R.string.common_download_success).equals(ShadowToast.getTextOfLatestToast()));
        String url = server.baseUrl().replace("v3/", "files/notice.txt");
        // The download record is looked up by the full file URL, so the second visit can find it.
        DownloadFile record = DownloadFileCache.findByUrl(url);
        assertNotNull(record);
        assertTrue(new File(record.getFilePath()).isFile());

        // a later visit finds the record and opens the file with the system viewer
        final NewsDetailActivity again = openFromHome("预约挂号全面实行实名制");
        ((RecyclerView) again.findViewById(R.id.rcvAttach)).getChildAt(0).findViewById(R.id.tvAttachTitle).performClick();
        // With the record present, the tap starts a viewer instead of downloading again; the test
        // waits until an activity start is recorded.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("notice.txt"));
    }

    @Test
    public void videoAsksOnMobileDataUntilToldNotTo() {
        NewsDetailActivity detail = openFromHome("一分钟学会正确洗手");
        View player = detail.findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The dialog is already showing when the detail opens, and until it is answered the player
        // does not carry the video's id text.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(texts(player).contains("XMzk0NTYyMDE4OA=="));
        // The neutral choice lets the video load and is also remembered for later visits.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        settle();
        assertTrue(texts(player).contains("XMzk0NTYyMDE4OA=="));

        // Resetting the dialog record lets the null check below show that the second visit opened
        // no new dialog.
        ShadowDialog.reset();
        detail = openFromHome("一分钟学会正确洗手");
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(texts(detail.findViewById(R.id.playerView)).contains("XMzk0NTYyMDE4OA=="));
    }
}
