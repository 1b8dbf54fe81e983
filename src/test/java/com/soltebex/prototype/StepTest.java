/*
 * Robolectric tests for the step ranking, a user's week page, the cover picture and likes. The
 * helpers open the main screen, show the Me tab and tap its step row to reach the ranking; rowOf
 * turns a user id into an adapter position; like taps a row's like on a fresh ranking. Tests
 * switch between two accounts to see one user's like from the other side. A second like by the
 * same user takes the first one back, so the like tests undo their own changes.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.basepedo.activity.LoveActivity;
import com.base.basepedo.activity.StepActivity;
import com.base.basepedo.activity.WeekStepActivity;
import com.base.basepedo.adapter.StepRankAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.person.personal.activity.ModifyNameDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The step ranking, a user's week and who liked me. */
public class StepTest extends AppTestBase {

    /** Taps the Me tab's step row. */
    private static void tapStepRow() {
        // Page 3 of the main pager is the Me tab; its fragment is taken at the same index in the
        // fragment manager.
        MainActivity main = open("main");
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        settle();
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.sivStep).performClick();
    }

    /** The ranking, opened from the Me tab's step row. */
    private static StepActivity ranking() {
        tapStepRow();
        return startNext();
    }

    /** The adapter position of a user's row in the ranking. */
    private static int rowOf(RecyclerView rv, String uid) {
        // Position 0 of the ranking is a header for the logged-in user, so data index i is shown
        // at position i + 1 and the data holds one item fewer than the adapter. For example, a
        // user at data index 0 is at position 1.
        StepRankAdapter adapter = (StepRankAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            if (uid.equals(adapter.getItem(i).getUid())) return i + 1;
        }
        throw new AssertionError(uid + " is not ranked");
    }

    @Test
    public void rankingShowsTheChampionAndMeAndPagesToTheEnd() {
        login("13800000000", "123456");
        StepActivity step = ranking();
        RecyclerView rv = step.findViewById(R.id.recyclerView);
        List<String> screen = texts(step.getWindow().getDecorView());
        assertTrue(screen.contains("今日封面：王芳"));
        // The header shows the logged-in user's rank, 15, and their 7650 steps.
        assertTrue(screen.contains("第15名"));
        assertTrue(screen.contains("7650"));
        // 21 rows are the header plus a first page of 20. After row 20 is reached there are 26,
        // five more, and a further read stays at 26, so paging stops at the end.
        assertEquals(21, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 20)).contains("20"));
        assertEquals(26, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 25)).contains("25"));
        assertEquals(26, rv.getAdapter().getItemCount());
    }

    /** The like count on a row of the ranking (or its header). */
    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_like_number)).getText().toString();
    }

    /** Taps the like on the row of a user in the ranking, as the user logged in. */
    private static View like(String uid) {
        // Every call opens a new ranking, so each like is tapped on freshly loaded rows.
        RecyclerView rv = ranking().findViewById(R.id.recyclerView);
        View row = row(rv, rowOf(rv, uid));
        row.findViewById(R.id.ll_like).performClick();
        settle();
        return row;
    }

    /** Who liked the record of the user logged in, from my row of the ranking. */
    private static List<String> whoLikedMe() {
        // Opens the ranking by route, so the nickname prompt of the Me tab's step row is not met;
        // the like view of header row 0 opens the list of who liked me.
        RecyclerView rv = ((StepActivity) open("step")).findViewById(R.id.recyclerView);
        row(rv, 0).findViewById(R.id.ll_like).performClick();
        LoveActivity love = startNext();
        return texts(love.findViewById(R.id.rv));
    }

    @Test
    public void aLikeShowsOnTheOthersRowAndInTheirWhoLikedList() {
        login("13800000000", "123456");
        // The first like shows 1 on the other user's row; the same tap later shows 0, so a like
        // toggles.
        assertEquals("1", likes(like("10002")));

        // 10002 has no nick name: the Me tab's step row asks for one first
        login("13900000000", "654321");
        tapStepRow();
        assertEquals(ModifyNameDialogActivity.class.getName(),
                nextIntent().getComponent().getClassName());
        // The liker's nickname 小明 appears in the liked user's list.
        assertTrue(whoLikedMe().contains("小明"));

        login("13800000000", "123456");
        assertEquals("0", likes(like("10002")));
        login("13900000000", "654321");
        // Once the like is taken back, the list shows its empty text.
        assertTrue(whoLikedMe().contains("还没有人给你点赞"));
    }

    @Test
    public void theWeekShowsSevenDaysAndTheirTotal() {
        login("13800000000", "123456");
        StepActivity step = ranking();
        // Tapping my own ranking item opens my week: the total over the seven days is 43717, and
        // the chart has exactly seven entries.
        click(step, R.id.item_step);
        WeekStepActivity week = startNext();
        assertEquals("我的主页", week.getTitle().toString());
        assertTrue(texts(week.findViewById(R.id.tv_step)).contains("步数：43717"));
        assertEquals(7, ((LineChart) week.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryCount());

        RecyclerView rv = step.findViewById(R.id.recyclerView);
        // Row 1 belongs to another user; their page carries their name, and its cover cannot be
        // changed.
        row(rv, 1).performClick();
        WeekStepActivity other = startNext();
        assertEquals("王芳的主页", other.getTitle().toString());
        assertFalse(other.findViewById(R.id.iv_cover).isEnabled());
    }

    @Test
    public void myCoverChangesToACroppedAlbumPicture() throws Exception {
        login("13800000000", "123456");
        StepActivity step = ranking();
        click(step, R.id.item_step);
        WeekStepActivity week = startNext();
        click(week, R.id.iv_cover);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second entry of the cover dialog starts a picker for a result.
        items.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(week);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File picture = new File(week.getCacheDir(), "album.jpg");
        // A real JPEG is written so the picked file can be read as an image.
        write(picture);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop step is answered by writing a picture to its EXTRA_OUTPUT path, since nothing
        // crops in the test.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("封面设置成功", ShadowToast.getTextOfLatestToast());

        // A new ranking hands the new cover to the week page in extra_background, now an uploaded
        // url.
        click(ranking(), R.id.item_step);
        String cover = nextIntent().getStringExtra("extra_background");
        assertTrue(cover, cover.contains("/uploads/"));
    }

    /**
     * Writes a 32 by 18 bitmap as a JPEG at quality 90.
     */
    private static void write(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
