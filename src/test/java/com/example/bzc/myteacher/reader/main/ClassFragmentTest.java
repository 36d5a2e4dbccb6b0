/*
 * Robolectric tests of the Class tab in MainActivity against a local ApiServer. openClassTab
 * clicks the tab, lets the fragment transaction run and returns ClassFragment's view. Tests then
 * wait for the class list, popup and banner replies before checking rows and the activity each
 * entry starts. Further tests cover a user without classes, who gets the empty view, and banner
 * replies that carry no URL or arrive after the fragment is removed.
 */
package com.example.bzc.myteacher.reader.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.classes.PublicClassesActivity;
import com.example.bzc.myteacher.reader.classes.SearchClassActivity;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.example.bzc.myteacher.reader.util.Contance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Main screen with the Class tab shown; returns the fragment's view. */
    private View openClassTab(MainActivity main) {
        // Clicking the tab and idling commits the fragment switch; the fragment is then found by
        // type among those the manager holds.
        main.findViewById(R.id.tab_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassFragment) return f.getView();
        }
        throw new AssertionError("no ClassFragment");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String started(MainActivity main, View entry) {
        // getNextStartedActivity also removes the intent from the queue, so successive calls each
        // see their own entry's start.
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void classTabListsClassesBannerAndOpensEntries() {
        TestApp.login(server);
        // login runs first, so the stored token is in place before the activity is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View view = openClassTab(main);
        // The tab's first showing brings the class page's popup: a dialog whose content is its picture.
        TestApp.waitFor("class popup", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView));
        final RecyclerView list = view.findViewById(R.id.class_recycle);
        // Seed: the demo user is in 301 三年级(2)班 (王老师, 3 students) and 302 阅读兴趣班.
        TestApp.waitFor("classes", () -> list.getAdapter().getItemCount() == 2);
        // A manual 480×800 measure and layout creates the row views, since
        // findViewHolderForAdapterPosition finds only laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("三年级(2)班", text(first, R.id.tv_class_name));
        assertEquals("老师：王老师", text(first, R.id.tv_teacher));
        assertEquals("三年级", text(first, R.id.tv_grade));
        assertEquals("3名学生", text(first, R.id.tv_student_count));
        assertEquals("阅读兴趣班", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_class_name));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.no_class_layout).getVisibility());
        // The seed banner URL points nowhere, so Glide shows the fallback once the config reply came.
        TestApp.waitFor("banner", () -> ((ImageView) view.findViewById(R.id.iv_banner)).getDrawable() != null);

        // Each entry is checked by the class of the activity it starts.
        assertEquals(SearchClassActivity.class.getName(), started(main, view.findViewById(R.id.search_layout)));
        assertEquals(PublicClassesActivity.class.getName(), started(main, view.findViewById(R.id.public_clsss_tv)));
        assertEquals(WDContainerActivity.class.getName(), started(main, view.findViewById(R.id.iv_banner)));
        view.findViewById(R.id.join_class_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife clicks (static) for later tests
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The join button opens WebViewActivity with the class help URL from Contance and its
        // title as extras.
        assertEquals(Contance.WEB_URL_CLASS, web.getStringExtra("url"));
        assertEquals("如何加入班级", web.getStringExtra("title"));
    }

    @Test
    public void userWithoutClassSeesNoClassView() {
        // A second seed account, one that belongs to no class.
        TestApp.login(server, "13900000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View view = openClassTab(main);
        TestApp.waitFor("no-class view", () -> view.findViewById(R.id.no_class_layout).getVisibility() == View.VISIBLE);
        // The list is hidden while the no-class view shows.
        assertEquals(View.GONE, view.findViewById(R.id.class_recycle).getVisibility());
    }

    @Test
    public void bannerReplyWithoutUrlOrAfterTheTabIsGoneCrashesNoThread() throws Throwable {
        HomeFragmentTest.assertRepliesCrashNothing(() -> {
            TestApp.login(server);
            // The banner URLs are saved so they can be put back for the second case.
            JSONArray urls = server.state().getJSONObject("configs").getJSONArray("VDIAN_ENTRY_BANNER");
            // First case: an empty URL list, so the banner reply carries no URL.
            server.state().getJSONObject("configs").put("VDIAN_ENTRY_BANNER", new JSONArray());
            Robolectric.buildActivity(MainActivity.class).setup();
            HomeFragmentTest.awaitReplies();
            // Second case: the URLs are back, so the banner reply has one to use.
            server.state().getJSONObject("configs").put("VDIAN_ENTRY_BANNER", urls);
            synchronized (server) { // the stand-in answers under this lock, so the banner reply comes after the removal
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                // commitNow removes the fragment at index 1 synchronously, before the lock is
                // released and any reply is served.
                main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().getFragments().get(1)).commitNow();
            }
        });
    }
}
