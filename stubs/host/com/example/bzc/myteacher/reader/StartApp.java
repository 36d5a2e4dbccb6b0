/*
 * The start command's host: Robolectric stands in for an Android device. It starts the stand-in API
 * server with its seed data, launches the launcher activity, logs in by typing into the login fields
 * and pressing the button, then shows each tab of the main screen. For each screen it prints the
 * visible texts and writes a PNG under target/screens/. It asserts nothing and is not a test:
 * run it with  mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.example.bzc.myteacher.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.login.LoginActivity;
import com.example.bzc.myteacher.reader.main.MainActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(System.getProperty("seed"));
        server.start();
        System.setProperty("reader.api", server.baseUrl());
        try {
            Intent launcher = Intent.makeMainActivity(new ComponentName(SoftApplication.getInstance(), LoginActivity.class));
            Activity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
            show("login", login);
            ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_password)).setText("123456");
            login.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            for (int i = 0; i < 500 && next == null; i++) {
                settle(10);
                next = shadowOf(login).getNextStartedActivity();
            }
            if (next == null) {
                show("login-failed", login);
                return;
            }
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            int[] tabs = {R.id.tab_home, R.id.tab_class, R.id.tab_mine};
            String[] names = {"home", "class", "mine"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                settle(1500);
                show(names[i], main);
            }
        } finally {
            server.close();
        }
    }

    /** Lets background replies and images arrive. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void show(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("==== screen: " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("     (picture: " + out + ")");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
