package com.example.bzc.myteacher.reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomizationDialogUtilsTest {

    @Test
    public void pagePopupShowsUpToItsTimesAndOpensItsLink() throws Exception {
        ApiServer server = TestApp.startServer();
        try {
            TestApp.login(server);
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
            // Resetting before the load means getLatestDialog only reports dialogs shown from here
            // on, so a dialog opened during activity setup cannot satisfy the wait below.
            ShadowDialog.reset();
            new CustomizationDialogUtils(activity).loadPopupsreadtogether("p.student.class");
            TestApp.waitFor("popup", () -> ShadowDialog.getLatestDialog() != null);
            final Dialog popup = ShadowDialog.getLatestDialog();
            // This relies on the popup's content frame holding the image as its first child; with
            // any other layout, this cast fails.
            final ImageView picture = (ImageView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
            // The seed's picture can't be had: the dialog draws bg_popup in its place.
            TestApp.waitFor("picture", () -> picture.getDrawable() != null);
            assertEquals(R.drawable.bg_popup, shadowOf(picture.getDrawable()).getCreatedFromResId());
            picture.performClick();
            assertFalse(popup.isShowing());
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://m.reader.example/#/aboutStudentClass", web.getStringExtra("url"));

            // times is 1: the same page asks again and nothing more shows
            new CustomizationDialogUtils(activity).loadPopupsreadtogether("p.student.class");
            // The pause gives the second load time to finish before the check. assertSame then
            // catches any new dialog, because getLatestDialog would return that newer object
            // instead of the first popup.
            Thread.sleep(500);
            TestApp.waitFor("idle", () -> true);
            assertSame(popup, ShadowDialog.getLatestDialog());
        } finally {
            server.close();
        }
    }
}
