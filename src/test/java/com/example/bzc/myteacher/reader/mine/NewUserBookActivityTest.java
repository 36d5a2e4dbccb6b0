/*
 * Robolectric tests of NewUserBookActivity, a paged list of guides with unread badges and two
 * tabs. They also test NewUserBookInfoActivity, which steps through a guide's pages in a ViewPager
 * and reports the guide as read. Each test starts and logs into its own ApiServer. Lists are
 * checked by waiting for the adapter's item count and forcing a layout to reach a row. The second
 * test stops the list while a guide is open and later restarts it, then waits for the list to
 * reload from the server with the badge gone.
 */
package com.example.bzc.myteacher.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.main.MainActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewUserBookActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.startServer();
        TestApp.login(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static RecyclerView list(NewUserBookActivity activity) {
        return activity.findViewById(R.id.refreshLayout_recyclerView);
    }

    private static View row(NewUserBookActivity activity, int position) {
        RecyclerView rv = list(activity);
        // Scrolling first brings the position into the range that the 480 by 480 layout binds.
        // Otherwise findViewHolderForAdapterPosition returns null and itemView throws.
        rv.scrollToPosition(position);
        int spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 480, 480);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean badge(NewUserBookActivity activity, int position) {
        // INVISIBLE and GONE both count as no badge.
        return row(activity, position).findViewById(R.id.tv_update).getVisibility() == View.VISIBLE;
    }

    private static void waitRows(final NewUserBookActivity activity, final int n) {
        // The count goes into the label, so a timeout names how many rows were expected.
        TestApp.waitFor(n + " guides", () -> list(activity).getAdapter().getItemCount() == n);
    }

    @Test
    public void mineEntryListsGuidesWithBadgesAndTabsSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.use_book).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewUserBookActivity.class.getName(), intent.getComponent().getClassName());

        final NewUserBookActivity activity = Robolectric.buildActivity(NewUserBookActivity.class, intent).setup().get();
        // Seed category 1, priority 1: 101, 102 read; 103, 104 unread.
        waitRows(activity, 4);
        assertEquals("新手必备宝典", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("如何闯关", text(row(activity, 0), R.id.tv_name));
        // Rows 0 and 1 read and rows 2 and 3 unread give this badge order. This holds only while
        // the list keeps the seed's order.
        boolean[] expected = {false, false, true, true};
        for (int i = 0; i < 4; i++) {
            assertEquals("badge " + i, expected[i], badge(activity, i));
        }

        activity.findViewById(R.id.ll_all).performClick();
        // The all tab loads one page of 20 first.
        waitRows(activity, 20);
        // The selected tab's text turns green_tv.
        assertEquals(activity.getResources().getColor(R.color.green_tv), ((TextView) activity.findViewById(R.id.tv_all)).getCurrentTextColor());
        // All of category 1 (101-125), 20 a page: 105 read, 111 unread.
        assertEquals("查看书架", text(row(activity, 4), R.id.tv_name));
        assertFalse(badge(activity, 4));
        assertTrue(badge(activity, 10));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitRows(activity, 25);
        assertEquals("找回密码", text(row(activity, 24), R.id.tv_name));

        // Back to 新的 while the list shows row 24: it scrolls before the reply.
        activity.findViewById(R.id.ll_new).performClick();
        // Scrolling up 200 px happens before the new tab's reply arrives. The list must then still
        // shrink to 4 rows.
        list(activity).scrollBy(0, -200);
        waitRows(activity, 4);
    }

    /** Lets a ViewPager smooth scroll run to its end (it advances while the window is drawn). */
    private static void settle(NewUserBookInfoActivity info) {
        // An off-screen 480 by 480 canvas to draw the window into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each, about 960 ms of looper time. The draw after each frame lets the
        // ViewPager compute its next scroll position.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            info.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Every tap is followed by settle, so the pager has reached its page before the caller reads
     * it.
     */
    private static void tap(NewUserBookInfoActivity info, int id) {
        info.findViewById(id).performClick();
        settle(info);
    }

    @Test
    public void guideStepsThroughPagerAndReadClearsBadgeOnReturn() {
        // The controller is kept so the list can be stopped while the guide is open and restarted
        // afterwards.
        ActivityController<NewUserBookActivity> controller = Robolectric.buildActivity(NewUserBookActivity.class).setup();
        final NewUserBookActivity activity = controller.get();
        waitRows(activity, 4);
        activity.findViewById(R.id.ll_all).performClick();
        waitRows(activity, 20);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitRows(activity, 25);

        // Guide 111 "班级共读" (row 10, unread, three steps).
        assertTrue(badge(activity, 10));
        row(activity, 10).findViewById(R.id.ll_user_book_item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewUserBookInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The list is paused and stopped, as when the guide screen covers it; the restart below
        // brings it back.
        controller.pause().stop();

        NewUserBookInfoActivity info = Robolectric.buildActivity(NewUserBookInfoActivity.class, intent).setup().get();
        // Settles once so the pager and captions are in their first state.
        settle(info);
        ViewPager pager = info.findViewById(R.id.vp_view);
        TextView next = info.findViewById(R.id.tv_next);
        TextView caption = info.findViewById(R.id.tab_name);
        assertEquals("新手必备宝典", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("第一步", caption.getText().toString());
        // rl_up is GONE on the first step and VISIBLE from the second on.
        assertEquals(View.GONE, info.findViewById(R.id.rl_up).getVisibility());
        assertEquals("下一步", next.getText().toString());

        tap(info, R.id.tv_next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("第二步", caption.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_up).getVisibility());
        tap(info, R.id.tv_next);
        assertEquals("第三步", caption.getText().toString());
        // On the last of three steps, the next button reads "明白了".
        assertEquals("明白了", next.getText().toString());
        tap(info, R.id.tv_previous);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("下一步", next.getText().toString());
        // tv_again returns to the first page, item 0.
        tap(info, R.id.tv_again);
        assertEquals(0, pager.getCurrentItem());
        // From page 0, three taps: to step two, to step three, then "明白了" finishes the activity.
        tap(info, R.id.tv_next);
        tap(info, R.id.tv_next);
        tap(info, R.id.tv_next);
        assertTrue(info.isFinishing());
        // The server's first user record is expected to get 111 added to readGuides once the read
        // is reported.
        final JSONObject user = server.state().getJSONArray("users").getJSONObject(0);
        TestApp.waitFor("read reported", () -> user.getJSONArray("readGuides").contains(111));

        // Back on the list: page 1 is loaded afresh (not page 2 appended again), badge gone.
        controller.restart().resume();
        // The badge on row 10 going away shows the list was fetched again.
        TestApp.waitFor("reload", () -> !badge(activity, 10));
        // The list held 25 rows before the guide opened, so 20 means only the first page was
        // loaded.
        assertEquals(20, list(activity).getAdapter().getItemCount());
    }
}
