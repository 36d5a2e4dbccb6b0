/*
 * Robolectric tests of the book detail screen against a freshly started ApiServer, with the demo
 * user logged in. Each test opens BookInfoActivity for a seed book through open, which waits for
 * the name the server returns. The test then drives views and reads both the screen and
 * server.state() to confirm that a change reached the server. The helpers poll through
 * TestApp.waitFor because replies land on the main looper asynchronously. controller is kept so a
 * test can pause and resume the last opened activity to trigger its reload.
 */
package com.example.bzc.myteacher.reader.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.pass.PassActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BookInfoActivityTest {
    private ApiServer server;
    /**
     * Holds the controller of the most recently opened activity; open replaces it, so
     * pause().resume() acts on that one.
     */
    private ActivityController<BookInfoActivity> controller;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the seed data and a valid stored token.
        server = TestApp.startServer();
        TestApp.login(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Opens the detail of a seed book and waits for its name to show. */
    private BookInfoActivity open(int bookId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("bookId", bookId);
        // setup() takes the activity through create, start and resume; the detail then arrives
        // asynchronously, hence the wait on the name.
        controller = Robolectric.buildActivity(BookInfoActivity.class, intent).setup();
        BookInfoActivity activity = controller.get();
        TestApp.waitFor("detail", () -> text(activity, R.id.book_name_tv).equals(name));
        return activity;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(BookInfoActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(BookInfoActivity activity) {
        return activity.findViewById(R.id.reading_recycle);
    }

    /**
     * Checks the adapter count and the attached child count, so the rows are both loaded and laid
     * out. It also checks the first row's name, which tells which sort order is showing.
     */
    private static void waitRows(BookInfoActivity activity, int n, String firstName) {
        TestApp.waitFor(n + " comments", () -> list(activity).getAdapter().getItemCount() == n
                && list(activity).getChildCount() == n && text(list(activity).getChildAt(0), R.id.tv_name).equals(firstName));
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until the newest dialog is showing with this text in tv_tip_content, and returns it so
     * the caller can click its button.
     */
    private static Dialog dialogSaying(String content) {
        TestApp.waitFor("dialog " + content, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tip_content).equals(content));
        return ShadowDialog.getLatestDialog();
    }

    private JSONObject user() {
        // The tests treat the first seed user as the logged-in demo user, reading its shelf and
        // points after each action.
        return server.state().getJSONArray("users").getJSONObject(0);
    }

    @Test
    public void showsDetailAndCommentsSortedAndPaged() {
        BookInfoActivity activity = open(1, "夏洛的网");
        assertEquals("[美国]E.B.怀特", text(activity, R.id.course_author));
        assertEquals("126人收藏", text(activity, R.id.book_collection_tv));
        assertEquals("8.6", text(activity, R.id.tv_recommended_index));
        assertEquals(4.3f, ((RatingBar) activity.findViewById(R.id.rb_view)).getRating(), 0.01f);
        // Users 1, 3, 4 and 5 passed book 1: four avatars.
        assertEquals("4", text(activity, R.id.tv_complete));
        // With four passers, the fourth avatar slot is shown and the fifth is hidden.
        assertTrue(shown(activity.findViewById(R.id.ni_complete4)));
        assertFalse(shown(activity.findViewById(R.id.ni_complete5)));
        assertEquals("满99减10", text(activity, R.id.tv_promotional));
        assertTrue(shown(activity.findViewById(R.id.fl_vode_play_view)));
        // Polled rather than asserted at once, since the badge text need not be set yet when the
        // name appears.
        TestApp.waitFor("pass badge", () -> text(activity, R.id.iv_enter_type).equals("闯关完成"));

        // 13 approved comments, most praised first; the second one has a reply.
        waitRows(activity, 10, "贝贝");
        TestApp.waitFor("reply", () -> text(list(activity).getChildAt(1), R.id.tv_replies).equals("小华：同感！"));
        assertEquals("30赞", text(list(activity).getChildAt(1), R.id.tv_praise));

        // Switching to 最新 reloads from page 1 in the other order, which shows as a new first name.
        activity.findViewById(R.id.tv_new).performClick();
        waitRows(activity, 10, "小刚");
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // 10 + 3 = 13 rows after one load-more, with the new rows appended after the first page.
        waitRows(activity, 13, "小刚");
        assertEquals("悦悦", text(list(activity).getChildAt(12), R.id.tv_name));

        // 最新 reaches its end; 最热 then pages again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        View footer = ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).getRefreshFooter().getView();
        // The footer turns to "no more data" a moment after the empty page arrives.
        TestApp.waitFor("end of 最新", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(footer, R.id.srl_classics_title).equals(activity.getString(R.string.srl_footer_nothing));
        });
        // An empty later page leaves the no-data view hidden, since rows are still listed.
        assertFalse(shown(activity.findViewById(R.id.tv_no_data)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back on 最热, paging restarts at 10 rows and can load more again, even though 最新 had
        // reached its end.
        activity.findViewById(R.id.tv_hot).performClick();
        waitRows(activity, 10, "贝贝");
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        waitRows(activity, 13, "贝贝");

        // Coming back reloads the first page instead of appending the current one again.
        controller.pause().resume();
        waitRows(activity, 10, "贝贝");
    }

    @Test
    public void shelfButtonTogglesHereAndOnIntroduction() {
        BookInfoActivity activity = open(1, "夏洛的网");
        // Each click flips the shelf state on the server, and the count follows: 126 → 127 → 126.
        activity.findViewById(R.id.ll_add_book).performClick();
        TestApp.waitFor("added", () -> text(activity, R.id.tv_add_book).equals("已加入书架"));
        assertEquals("127人收藏", text(activity, R.id.book_collection_tv));
        assertTrue(user().getJSONArray("shelf").contains(1));
        activity.findViewById(R.id.ll_add_book).performClick();
        TestApp.waitFor("removed", () -> text(activity, R.id.tv_add_book).equals("加入书架"));
        assertEquals("126人收藏", text(activity, R.id.book_collection_tv));
        assertFalse(user().getJSONArray("shelf").contains(1));

        // Added again so that the introduction screen starts from the added state.
        activity.findViewById(R.id.ll_add_book).performClick();
        TestApp.waitFor("added again", () -> text(activity, R.id.tv_add_book).equals("已加入书架"));
        activity.findViewById(R.id.tv_infor).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookIntroductionInforActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, so it gets the same extras the detail screen passed.
        BookIntroductionInforActivity intro = Robolectric.buildActivity(BookIntroductionInforActivity.class, intent).setup().get();
        assertEquals("夏洛的网", ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("讲友谊与生命的经典童话", ((TextView) intro.findViewById(R.id.book_recommend_reason)).getText().toString());
        final TextView label = intro.findViewById(R.id.tv_add_book);
        assertEquals("已加入书架", label.getText().toString());
        intro.findViewById(R.id.ll_add_book).performClick();
        TestApp.waitFor("removed on introduction", () -> label.getText().toString().equals("加入书架"));
        // The removal made on the introduction screen reaches the server's shelf too.
        assertFalse(user().getJSONArray("shelf").contains(1));

        // Back on the detail, the reload shows the server's state.
        controller.pause().resume();
        TestApp.waitFor("detail follows", () -> text(activity, R.id.tv_add_book).equals("加入书架")
                && text(activity, R.id.book_collection_tv).equals("126人收藏"));
    }

    @Test
    public void writeOpensEditorOnlyAfterAllPasses() {
        // Book 3: passed, no own reflection yet.
        BookInfoActivity passed = open(3, "窗边的小豆豆");
        TestApp.waitFor("write button", () -> shown(passed.findViewById(R.id.write_tv)));
        passed.findViewById(R.id.write_tv).performClick();
        TestApp.waitFor("editor", () -> shadowOf(passed).peekNextStartedActivity() != null);
        Intent editor = shadowOf(passed).getNextStartedActivity();
        assertEquals(BookCommentActivity.class.getName(), editor.getComponent().getClassName());

        // Book 4: passes still in progress.
        BookInfoActivity unpassed = open(4, "草房子");
        unpassed.findViewById(R.id.write_tv).performClick();
        Dialog tip = dialogSaying("闯完本书所有关卡\n才能写读后感");
        // No activity is started until the tip's button is pressed.
        assertTrue(shadowOf(unpassed).peekNextStartedActivity() == null);
        tip.findViewById(R.id.tv_tip_btn).performClick();
        Intent pass = shadowOf(unpassed).getNextStartedActivity();
        assertEquals(PassActivity.class.getName(), pass.getComponent().getClassName());
        // The pass screen receives the same book id, 4.
        assertEquals(4, pass.getIntExtra("bookId", 0));
    }

    /** Seed comment 5014: the demo user's own reflection on book 1. */
    private JSONObject ownComment() {
        // Index 13 of the server's comments array; tests change its text before open, so the next
        // detail load returns the new text.
        return server.state().getJSONArray("comments").getJSONObject(13);
    }

    @Test
    public void ownReflectionCollapsesOnceItsCardIsLaidOut() {
        // A short text is shown as it is, with no expand link.
        ownComment().put("comment", "好书");
        BookInfoActivity shortOne = open(1, "夏洛的网");
        TestApp.waitFor("short reflection", () -> text(shortOne, R.id.my_feel).equals("好书"));

        // Makes 200 copies of one character: new char[200] is all '\0', which replace turns into
        // 读.
        String longText = new String(new char[200]).replace('\0', '读');
        ownComment().put("comment", longText);
        BookInfoActivity activity = open(1, "夏洛的网");
        TextView feel = activity.findViewById(R.id.my_feel);
        TestApp.waitFor("collapsed", () -> feel.getText().toString().endsWith("……展开全部"));
        // The collapsed text is under 100 characters, against 200 in full.
        assertTrue(feel.getText().length() < 100);
        ClickableSpan link = ((Spanned) feel.getText()).getSpans(0, feel.getText().length(), ClickableSpan.class)[0];
        // The same span toggles the text: the first click shows the full text plus 收起全部, and the
        // second collapses it again.
        link.onClick(feel);
        assertEquals(longText + "收起全部", feel.getText().toString());
        link.onClick(feel);
        assertTrue(feel.getText().toString().endsWith("……展开全部"));
    }

    @Test
    public void invitingAReviewSpendsFiftyPoints() {
        BookInfoActivity activity = open(1, "夏洛的网");
        TestApp.waitFor("own reflection", () -> shown(activity.findViewById(R.id.tv_visite_comment)));
        assertEquals("夏洛教会了我什么是真正的友谊，我也想做一个守信用的朋友。", text(activity, R.id.my_feel));

        // 10 points is below the 50 needed, so confirming brings up the shortage dialog and spends
        // nothing.
        user().put("points", 10);
        activity.findViewById(R.id.tv_visite_comment).performClick();
        dialogSaying("请阅芽君点评需要消\n耗50片阅芽").findViewById(R.id.tv_tip_btn).performClick();
        dialogSaying("当前阅芽不足");
        assertEquals(10, user().getIntValue("points"));
        assertTrue(shown(activity.findViewById(R.id.tv_visite_comment)));

        // With 120 points the invitation succeeds: 120 − 50 = 70 remain, and the invite button
        // gives way to the commented label.
        user().put("points", 120);
        activity.findViewById(R.id.tv_visite_comment).performClick();
        dialogSaying("请阅芽君点评需要消\n耗50片阅芽").findViewById(R.id.tv_tip_btn).performClick();
        TestApp.waitFor("invited", () -> shown(activity.findViewById(R.id.tv_commented)));
        assertFalse(shown(activity.findViewById(R.id.tv_visite_comment)));
        assertEquals(70, user().getIntValue("points"));
    }
}
