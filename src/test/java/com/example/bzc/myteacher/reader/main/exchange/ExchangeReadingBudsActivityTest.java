/*
 * Robolectric tests of ExchangeReadingBudsActivity, the list of exchange records. They cover
 * opening it from the mine tab through RedemptionInterfaceActivity, the two sides of each row,
 * flipping a row by swipe or tap, changing the time range in a dialog, the empty state and the
 * failure toast. Each test starts its own ApiServer and logs in itself, because one test uses a
 * second account. Rows are reached by forcing a measure and layout of the RecyclerView at a fixed
 * 480 by 800 size.
 */
package com.example.bzc.myteacher.reader.main.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.main.MainActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeReadingBudsActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable
        server.close();
    }

    private static RecyclerView list(ExchangeReadingBudsActivity activity) {
        return activity.findViewById(R.id.refreshLayout_recyclerView);
    }

    /** Lays the list out and gives the row at position (visible side = child 0, hidden = child 1). */
    private static ViewGroup row(ExchangeReadingBudsActivity activity, int position) {
        RecyclerView rv = list(activity);
        // Exact specs give the list a definite size, so it binds view holders for the visible
        // positions. findViewHolderForAdapterPosition returns null for a row that isn't laid out,
        // and reading itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return (ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * True only when the hidden side is VISIBLE and the visible side is GONE; any other mix counts
     * as not flipped.
     */
    private static boolean hiddenShown(ExchangeReadingBudsActivity activity, int position) {
        ViewGroup row = row(activity, position);
        return row.getChildAt(1).getVisibility() == View.VISIBLE && row.getChildAt(0).getVisibility() == View.GONE;
    }

    /**
     * Down, move and up 50 ms apart at the row's vertical centre. Starting at x 240 and ending at
     * toX 40, as the test does, drags 200 px to the left.
     */
    private static void swipe(RecyclerView rv, View row, float toX) {
        long downTime = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 240, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void mineOpensRecordsOfLastMonthThenThreeMonthsAndRowsShowTheirCostSide() {
        TestApp.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_jinbi_to_yueya).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the intent the mine entry started, so its extras decide the direction shown.
        RedemptionInterfaceActivity redemption = Robolectric.buildActivity(RedemptionInterfaceActivity.class, intent).setup().get();
        assertEquals("金币→阅芽", text(redemption.getWindow().getDecorView(), R.id.tv_exchange_direction));
        redemption.findViewById(R.id.tv_exchange_record).performClick();
        intent = shadowOf(redemption).getNextStartedActivity();
        // The record button passes action 1 from this screen; the default -1 fails if the extra is
        // missing.
        assertEquals(1, intent.getIntExtra("action", -1));
        final ExchangeReadingBudsActivity activity = Robolectric.buildActivity(ExchangeReadingBudsActivity.class, intent).setup().get();

        TestApp.waitFor("last month's 2 records", () -> list(activity).getAdapter().getItemCount() == 2);
        // Views without a suffix belong to child 0, the visible side, and views ending in _1
        // belong to child 1. Both sides are bound, so both can be read while only one shows.
        ViewGroup first = row(activity, 0);
        assertEquals("金币兑换阅芽", text(first, R.id.tv_title));
        assertEquals("+20", text(first, R.id.tv_number));
        assertEquals("阅芽总计：120", text(first, R.id.tv_tools_num));
        // Only the yyyy-MM-dd HH:mm pattern is checked, not the value.
        assertTrue(text(first, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("兑换消耗金币", text(first, R.id.tv_title_1));
        assertEquals("10", text(first, R.id.tv_number_1));
        assertEquals("金币余额：36.5", text(first, R.id.tv_tools_num_1));

        assertFalse(hiddenShown(activity, 0));
        swipe(list(activity), first, 40);
        assertTrue(hiddenShown(activity, 0));
        // A tap flips a flipped row back, and a tap on an unflipped row flips it.
        row(activity, 0).performClick();
        assertFalse(hiddenShown(activity, 0));
        row(activity, 1).performClick();
        assertTrue(hiddenShown(activity, 1));

        activity.findViewById(R.id.ll_check_sign_in_list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup options = dialog.findViewById(R.id.gl_group_options);
        assertEquals(4, options.getChildCount());
        options.getChildAt(1).performClick();
        // Choosing an option closes the dialog at once, before the new records arrive.
        assertFalse(dialog.isShowing());
        assertEquals("近三个月", ((TextView) activity.findViewById(R.id.tv_time_type)).getText().toString());
        TestApp.waitFor("three months' 4 records", () -> list(activity).getAdapter().getItemCount() == 4);
        assertEquals("阅芽兑换金币", text(row(activity, 2), R.id.tv_title));
        // Row 1 was flipped before the range change; after the reload it shows its front side
        // again.
        assertFalse(hiddenShown(activity, 1));

        // Rows rebound after a range change keep the colour of their own direction.
        activity.findViewById(R.id.ll_check_sign_in_list).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.gl_group_options)).getChildAt(3).performClick();
        // Child 3 is the last of the four options, and this wait expects 12 records.
        TestApp.waitFor("twelve months' 12 records", () -> list(activity).getAdapter().getItemCount() == 12);
        // Called only for its layout pass, so the loop below can check every bound child.
        row(activity, 0);
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            TextView title = list(activity).getChildAt(i).findViewById(R.id.tv_title);
            // "金币兑换阅芽" rows must be green_tv and all others textColorOne. A reused holder that
            // kept the previous row's colour would fail here.
            int colour = title.getText().toString().equals("金币兑换阅芽") ? R.color.green_tv : R.color.textColorOne;
            assertEquals(activity.getColor(colour), title.getCurrentTextColor());
        }
    }

    @Test
    public void emptyRangeShowsNoRecords() {
        // Logs in as a second account that has no records in the default range.
        TestApp.login(server, "13900000000", "123456");
        final ExchangeReadingBudsActivity activity = Robolectric.buildActivity(ExchangeReadingBudsActivity.class).setup().get();
        TestApp.waitFor("empty view", () -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无兑换记录", ((TextView) activity.findViewById(R.id.tv_null)).getText().toString());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerShowsTheFailureToast() {
        TestApp.login(server);
        // Closing the server after login makes the activity's request fail. Any toast counts; its
        // text isn't checked.
        server.close();
        Robolectric.buildActivity(ExchangeReadingBudsActivity.class).setup();
        TestApp.waitFor("failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
    }
}
