/*
 * Robolectric tests of the mine tab in MainActivity: profile data, the share card, logout, a late
 * mall-logout reply, and the entries that open other screens. setUp starts and logs into a local
 * ApiServer, builds MainActivity through a kept ActivityController, and switches to the mine tab.
 * It then finds the MineFragment, so tests can reach its dialogs and views directly. Clicks run
 * synchronously and their intents are read from the shadow activity. Data that comes from the
 * server is polled for with TestApp.waitFor. tearDown idles the main looper before it closes the
 * server.
 */
package com.example.bzc.myteacher.reader.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.login.LoginActivity;
import com.example.bzc.myteacher.reader.main.exchange.RedemptionInterfaceActivity;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.member.newmember.MemberHomeActivity;
import com.example.bzc.myteacher.reader.mine.ExchangePointActivity;
import com.example.bzc.myteacher.reader.mine.MyBookshelfActivity;
import com.example.bzc.myteacher.reader.mine.MyCourseActivity;
import com.example.bzc.myteacher.reader.mine.MyLevelActivity;
import com.example.bzc.myteacher.reader.mine.MyPassActivity;
import com.example.bzc.myteacher.reader.mine.MySignInActivity;
import com.example.bzc.myteacher.reader.mine.NewUserBookActivity;
import com.example.bzc.myteacher.reader.mine.PointDetailActivity;
import com.example.bzc.myteacher.reader.setting.ModifyPersonalInfoActivity;
import com.example.bzc.myteacher.reader.setting.SettingActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;
    /**
     * Kept so a test can drive MainActivity through pause, stop and destroy itself.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Stays null if setUp finds no MineFragment, and tests then fail with NullPointerException.
     */
    private MineFragment mine;

    @Before
    public void setUp() {
        server = TestApp.startServer();
        TestApp.login(server);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        // Idling runs the fragment work posted by the tab click, so the MineFragment exists for
        // the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the fragment up by type instead of by index; if there are several MineFragments,
        // the last one wins.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable
        server.close();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The stored access token. The logout test compares it before and after logout.
     */
    private static String token() {
        return SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "access_token");
    }

    @Test
    public void showsUserPointsCoinsLimitSignInBannerAndBadge() {
        // Waits for each part that a separate reply fills: the exchange limit, coins, sign-in
        // state, the update badge and the mall image.
        TestApp.waitFor("Mine data", () -> text(R.id.tv_exchange_limit).length() > 0 && text(R.id.tv_coin_number).length() > 0
                && text(R.id.tv_sign_status).length() > 0 && mine.tvUpdateIcon.getVisibility() == View.VISIBLE
                && mine.ivMineMallEnt.getDrawable() != null);
        assertEquals("小明", text(R.id.mine_name));
        assertEquals("13800000000", text(R.id.mine_id));
        assertEquals("三年级", text(R.id.mine_grade));
        assertEquals("阳光实验小学", text(R.id.mine_school));
        assertEquals("3", text(R.id.mine_publish_num));
        assertEquals("2", text(R.id.mine_students_num));
        assertEquals("33.9", text(R.id.mine_read_words_num));
        assertEquals("今日已签到", text(R.id.tv_sign_status));
        assertEquals("120", text(R.id.tv_point_number));
        assertEquals("36.5", text(R.id.tv_coin_number));
        assertEquals("今日可兑换：1/3", text(R.id.tv_exchange_limit));
    }

    @Test
    public void startsWithoutACachedUserAndFillsInFromTheServer() {
        // setUp already built one MainActivity with a cached user. Emptying user_info makes the
        // second activity built here load the user from the server.
        SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "user_info", "");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        TestApp.waitFor("user from the server", () -> text(R.id.mine_name).equals("小明"));
    }

    @Test
    public void repliesAfterTheFragmentIsGoneCrashNothing() throws Throwable {
        // Uses HomeFragmentTest's helper, which also drains the requests of the activity setUp
        // built. Fragment index 2 is taken as the mine tab.
        HomeFragmentTest.assertRepliesCrashNothing(() -> {
            synchronized (server) { // the stand-in answers under this lock, so the replies come after the removal
                main = Robolectric.buildActivity(MainActivity.class).setup().get();
                main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().getFragments().get(2)).commitNow();
            }
        });
    }

    @Test
    public void shareRendersTheCardAndClosesTheDialog() {
        // The click shows the share dialog synchronously, so no wait is needed.
        main.findViewById(R.id.share_tv).performClick();
        assertTrue(mine.shareDialog.isShowing());
        assertEquals("小明", ((TextView) mine.shareView.findViewById(R.id.tv_share_name)).getText().toString());
        mine.shareDialog.findViewById(R.id.tv_share_weixin).performClick();
        // Runs whatever the button posted before the dialog state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mine.shareDialog.isShowing());
        // createImage renders shareView to an image; a positive height shows the card was laid
        // out.
        assertTrue(mine.shareView.createImage().getHeight() > 0);
    }

    @Test
    public void logoutAsksEndsTheServerSessionAndOpensLogin() {
        // Saved before logout so that the server can still be asked with this token afterwards.
        String token = token();
        main.findViewById(R.id.logout_btn).performClick();
        assertTrue(mine.logoutDialog.isShowing());
        mine.logoutDialog.findViewById(R.id.tv_custom_positive).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Both the server rejecting the old token with code 401 and the local token being cleared
        // happen asynchronously, so the wait needs both.
        TestApp.waitFor("token ended", () -> TestApp.call(server, "GET", "v1/user", null, token).getIntValue("code") == 401
                && token().isEmpty());

        // A late reply: the login screen opens while the old token is still stored, and stays.
        SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "access_token", token);
        // Built from the captured intent, so LoginActivity gets the same extras MineFragment put
        // in it.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, login).setup().get().isFinishing());
    }

    @Test
    public void mallLogoutReportsAfterTheMainScreenIsGone() throws Exception {
        HomeFragmentTest.awaitReplies(); // the tabs' own replies are in, so only the logout is pending
        main.findViewById(R.id.logout_btn).performClick();
        mine.logoutDialog.findViewById(R.id.tv_custom_positive).performClick();
        controller.pause().stop().destroy(); // what finish() leads to
        // The toast is polled for because the logout reply arrives only after MainActivity was
        // destroyed.
        TestApp.waitFor("mall logout toast", () -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        // Pairs of view id and expected activity class. Three entries open
        // RedemptionInterfaceActivity and differ only in their TYPE extra.
        Object[][] entries = {
                {R.id.my_bookshelf_layout, MyBookshelfActivity.class}, {R.id.my_level_layout, MyLevelActivity.class},
                {R.id.my_course_layout, MyCourseActivity.class}, {R.id.my_pass_layout, MyPassActivity.class},
                {R.id.tv_edit_data, ModifyPersonalInfoActivity.class}, {R.id.use_book, NewUserBookActivity.class},
                {R.id.point_detail_layout, PointDetailActivity.class}, {R.id.my_sign_in_layout, MySignInActivity.class},
                {R.id.exchange_point_layout, ExchangePointActivity.class}, {R.id.member_layout, MemberHomeActivity.class},
                {R.id.ll_jinbi_to_yueya, RedemptionInterfaceActivity.class}, {R.id.ll_yueya_to_jinbi, RedemptionInterfaceActivity.class},
                {R.id.tv_detail, RedemptionInterfaceActivity.class}, {R.id.mine_visit_layout, WebViewActivity.class},
                {R.id.mine_help_layout, HelpAndFeedbackActivity.class}, {R.id.mine_feedback_layout, FeedbackActivity.class},
                {R.id.mine_setting_layout, SettingActivity.class}, {R.id.iv_mine_mall_ent, WDContainerActivity.class}};
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            // Idling between clicks lets ButterKnife's debounce re-enable clicks and runs anything
            // the click posted. Without it, the next entry's click could be ignored.
            shadowOf(Looper.getMainLooper()).idle();
            // Each intent is popped here, so every iteration reads only the intent its own click
            // started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // Only intents that carry TYPE are checked: ll_jinbi_to_yueya must carry 1 and every
            // other entry 0. The default -1 fails if the extra can't be read as an int.
            if (next.hasExtra("TYPE")) {
                assertEquals((int) e[0] == R.id.ll_jinbi_to_yueya ? 1 : 0, next.getIntExtra("TYPE", -1));
            }
        }
        // This entry opens a dialog rather than an activity, so it is checked outside the table.
        main.findViewById(R.id.iv_duihuan_sm).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_instructions_title);
        assertEquals("兑换说明", title.getText().toString());
    }
}
