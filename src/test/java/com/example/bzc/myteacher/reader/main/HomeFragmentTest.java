/*
 * Robolectric tests of the home tab of MainActivity, run against a local ApiServer that setUp
 * starts and logs into and tearDown closes. Each test builds MainActivity, polls with
 * TestApp.waitFor until the asynchronous replies have filled the views, then checks texts, started
 * intents and shown dialogs. The static helpers awaitReplies and assertRepliesCrashNothing are
 * shared with MineFragmentTest. They drain ThreadUtil's workers and the main looper, and they
 * collect any exception a late reply throws on a worker thread. Each test sets the main field
 * before it uses the text helpers.
 */
package com.example.bzc.myteacher.reader.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.book.BookInfoActivity;
import com.example.bzc.myteacher.reader.book.ReadTogetherListActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.example.bzc.myteacher.reader.widget.NewTipDialog;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Each test gets its own server. Its state() JSON is the server's data: tests edit it before
     * building the activity and read it back to check writes.
     */
    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestApp.startServer();
        // login is handed the running server, so startServer must come first.
        TestApp.login(server);
    }

    @After
    public void tearDown() {
        // Closed after every test; the next setUp starts its own.
        server.close();
    }

    /**
     * main must already be built by the test; findViewById on a null main throws
     * NullPointerException, and a non-TextView id throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Text of view id in the first row of list listId (waits for the row to be laid out). */
    private String rowText(final int listId, final int id) {
        final RecyclerView rv = main.findViewById(listId);
        // A RecyclerView has no children until its adapter is set and a layout pass runs, so the
        // first row is polled for. The resource entry name puts the list's name in a timeout
        // message.
        TestApp.waitFor("row of " + main.getResources().getResourceEntryName(listId), () -> rv.getChildCount() > 0);
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Waits until every request handed to ThreadUtil so far has run (each of its 4 threads takes a
     * marker), then runs what they posted to the main thread.
     */
    static void awaitReplies() throws Exception {
        // Five parties: the four marker tasks plus this thread. The barrier trips only once all
        // four markers run at the same time, one on each worker.
        final CyclicBarrier markers = new CyclicBarrier(5);
        for (int i = 0; i < 4; i++) {
            ThreadUtil.getInstance().execute(() -> {
                try {
                    markers.await();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        // After 10 seconds this throws TimeoutException and fails the test. That also breaks the
        // barrier, so the waiting markers throw AssertionError on their worker threads.
        markers.await(10, TimeUnit.SECONDS);
        // Replies post their UI work to the main looper, which Robolectric's paused looper runs
        // only when idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step and awaits the replies it leaves; fails when one of them crashed a worker thread. */
    static void assertRepliesCrashNothing(ThrowingRunnable step) throws Throwable {
        // A Vector, because the handler adds from worker threads while the test thread reads the
        // list.
        final List<Throwable> crashes = new Vector<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The process-wide default handler is swapped because the crashing threads belong to
        // ThreadUtil. The finally block restores the previous handler even if the step or the
        // assertion throws.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            step.run();
            awaitReplies();
            // The message lists the caught throwables, so a failure shows what was thrown.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * ShadowDialog.getShownDialogs also keeps dialogs that were dismissed, hence the isShowing
     * check. Returns null when no NewTipDialog is currently showing.
     */
    private static NewTipDialog gradePrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof NewTipDialog && d.isShowing()) return (NewTipDialog) d;
        }
        return null;
    }

    @Test
    public void homeShowsSectionsOpensNewBookAndChangesGrade() {
        // setup() creates, starts, resumes and shows the activity, which is when the home tab
        // sends its requests.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single combined wait, because separate replies fill these sections in any order; the
        // grade prompt must be showing too.
        TestApp.waitFor("all sections", () -> text(R.id.message_tv).length() > 0
                && main.findViewById(R.id.new_book_layout).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.read_together_layout).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.my_class_layout).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.recently_pass_layout).getVisibility() == View.VISIBLE
                && ((RecyclerView) main.findViewById(R.id.class_recycle)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.hot_recycle)).getAdapter() != null
                && gradePrompt() != null);

        assertEquals("你有2条未读消息，请查看", text(R.id.message_tv));
        Banner banner = main.findViewById(R.id.banner);
        // The Banner's first child is its ViewPager, and that pager's adapter count is checked as
        // the number of banner pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("阅伴指南", rowText(R.id.rv_function_block, R.id.tv_function_title));
        assertEquals("三年级(2)班", rowText(R.id.my_class_recycle, R.id.tv_class_name));
        assertEquals("夏洛的网", rowText(R.id.pass_recycle, R.id.tv_pass_name));
        assertEquals("小华", rowText(R.id.hot_recycle, R.id.tv_hot_name));
        assertEquals("62.1万字", rowText(R.id.hot_recycle, R.id.tv_hot_words));
        // Joining the four tab texts with "|" checks them in one assertion and shows all four when
        // it fails.
        assertEquals("本月|三 (上)|三 (下)|寒假共读", text(R.id.recommend_read_together_tv) + "|" + text(R.id.left_read_together_tv)
                + "|" + text(R.id.middle_read_together_tv) + "|" + text(R.id.right_read_together_tv));
        assertEquals("夏洛的网", rowText(R.id.new_book_recycle, R.id.tv_book_name));

        // ranking tabs: the class list replaces the individual one
        main.findViewById(R.id.hot_class_radio).performClick();
        // hot_recycle is checked right after the click. class_recycle is read through rowText,
        // which waits for its first row.
        assertEquals(View.GONE, main.findViewById(R.id.hot_recycle).getVisibility());
        assertEquals("阅读兴趣班", rowText(R.id.class_recycle, R.id.tv_hot_name));

        // a new book opens its detail
        ((RecyclerView) main.findViewById(R.id.new_book_recycle)).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // next intent or null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing bookId fail rather than pass.
        assertEquals(1, intent.getIntExtra("bookId", 0));

        // the pending grade task: 去修改年级 → pick 四年级 → 确定
        NewTipDialog prompt = gradePrompt();
        prompt.findViewById(R.id.tv_new_tip_btn).performClick();
        // The latest dialog is the grade picker that the prompt's button just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.rb_grade_4).performClick();
        picker.findViewById(R.id.tv_query_class_positive).performClick();
        // The grade change is saved asynchronously, so the cached user_info JSON is polled until
        // its gradeId reads 4.
        TestApp.waitFor("stored grade 4", () -> JSON.parseObject(SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "user_info")).getIntValue("gradeId") == 4);
        assertEquals("四年级", JSON.parseObject(SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "user_info")).getString("gradeValue"));
        // Checks the server's first user record as well as the local cache.
        assertEquals(4, server.state().getJSONArray("users").getJSONObject(0).getIntValue("gradeId"));
        assertFalse(prompt.isShowing() || picker.isShowing());
    }

    @Test
    public void readTogetherSlotWithoutEntryDoesNothingWhenTapped() {
        // subList(1, 4) clears entries 1 to 3 (the end index is exclusive) of the list under key
        // "3" before the activity exists. Only entry 0 stays, leaving the tapped right slot
        // without an entry.
        server.state().getJSONObject("readTogether").getJSONArray("3").subList(1, 4).clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor("read-together", () -> main.findViewById(R.id.read_together_layout).getVisibility() == View.VISIBLE);
        // If this tap had started an activity, the getNextStartedActivity call below would return
        // that intent instead of the list screen's, so one assertion covers both taps.
        main.findViewById(R.id.right_read_together_img).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife clicks
        main.findViewById(R.id.recommend_read_together_img).performClick();
        assertEquals(ReadTogetherListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repliesAfterTheFragmentIsGoneCrashNothing() throws Throwable {
        // Fails if any reply to the requests made during setup throws on a worker thread once the
        // fragment has been removed.
        assertRepliesCrashNothing(() -> {
            synchronized (server) { // the stand-in answers under this lock, so the replies come after the removal
                main = Robolectric.buildActivity(MainActivity.class).setup().get();
                // getFragments().get(0) is taken as the home tab. commitNow removes it before the
                // synchronized block ends.
                main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().getFragments().get(0)).commitNow();
            }
        });
    }
}
