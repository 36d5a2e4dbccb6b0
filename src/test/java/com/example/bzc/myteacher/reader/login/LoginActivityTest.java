/*
 * Robolectric tests of LoginActivity against a local ApiServer. They cover typing credentials and
 * pressing login, the wrong-password path, and skipping the form when a token is already stored.
 * After a successful login, the test also builds MainActivity from the started intent and checks
 * that each of its three tabs shows only its own fragment.
 */
package com.example.bzc.myteacher.reader.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.main.ClassFragment;
import com.example.bzc.myteacher.reader.main.HomeFragment;
import com.example.bzc.myteacher.reader.main.MainActivity;
import com.example.bzc.myteacher.reader.main.MineFragment;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds a fresh activity, fills both fields and clicks login; the reply comes back
     * asynchronously, so callers must wait for it.
     */
    private LoginActivity typeAndLogin(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginOpensMainScreenWithThreeTabs() {
        final LoginActivity login = typeAndLogin(TestApp.MOBILE, TestApp.PASSWORD);
        // The activity finishing marks that the login reply was handled.
        TestApp.waitFor("main screen", () -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharePreferenceUtil.getStringValue(login, "access_token").isEmpty());
        assertTrue(SharePreferenceUtil.getStringValue(login, "user_info").contains(TestApp.MOBILE));

        // Built from the intent LoginActivity started, so it gets whatever extras login passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_class, R.id.tab_mine};
        Class<?>[] fragments = {HomeFragment.class, ClassFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling runs the fragment transaction that the tab click queued, before visibility is
            // checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only the fragment matching the clicked tab may be visible; the message names the
                // fragment that failed.
                assertEquals(f.getClass().getSimpleName(), fragments[i] == f.getClass(), f.isVisible());
            }
        }
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() {
        // The expected text is taken from the server itself, so the test does not fix the wording.
        String expected = TestApp.call(server, "POST", "v1/user/login",
                "{\"mobile\":\"" + TestApp.MOBILE + "\",\"password\":\"bad\"}", null).getString("message");
        final LoginActivity login = typeAndLogin(TestApp.MOBILE, "bad");
        TestApp.waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected login stores no token.
        assertTrue(SharePreferenceUtil.getStringValue(login, "access_token").isEmpty());
    }

    @Test
    public void storedTokenGoesStraightOnAndProblemTextOpensHelp() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no stored token the form stays up, and the problem text opens LoginProblemActivity.
        first.findViewById(R.id.tv_login_problem).performClick();
        assertEquals(LoginProblemActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Any non-empty token is enough here: the second activity is already finishing right after
        // setup, before any reply could be handled.
        SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "access_token", "t");
        Intent launcher = Intent.makeMainActivity(new ComponentName(SoftApplication.getInstance(), LoginActivity.class));
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
