/*
 * Robolectric test of the login help screen, run without a server. It checks the title and
 * instruction text, the single link inside the instruction that opens VertificationDialog, and the
 * dialog's confirm rule. It also checks the two entries that start the password screen and the
 * phone dialer. Main-looper idles between clicks let ButterKnife's shared click flag reset.
 */
package com.example.bzc.myteacher.reader.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.setting.FirstPasswordActivity;
import com.example.bzc.myteacher.reader.widget.VertificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginProblemActivityTest {

    @Test
    public void helpScreenShowsTextLinkDialogPasswordAndPhone() {
        LoginProblemActivity activity = Robolectric.buildActivity(LoginProblemActivity.class).setup().get();
        assertEquals(activity.getString(R.string.login_problem_title), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView content = activity.findViewById(R.id.instroduce_content1);
        String instruction = activity.getString(R.string.login_problem_instruction);
        assertEquals(instruction, content.getText().toString());

        // The link is the last five characters ("验证手机号") and opens the verification dialog.
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // There is exactly one clickable span in the instruction.
        assertEquals(1, links.length);
        assertEquals("验证手机号", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calling the span's onClick directly acts as a tap on the link.
        links[0].onClick(content);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VertificationDialog);
        assertTrue(dialog.isShowing());
        // Confirm needs both the phone number and the code.
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000000");
        // With only the phone filled, confirm leaves the dialog open.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("1234");
        // Pending main-looper work runs before the second confirm, including the click re-enabling
        // noted below.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // With both phone and code filled, confirm closes the dialog.
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.reset_pass).performClick();
        assertEquals(FirstPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling between these two clicks lets the second one through.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.instroduce_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // ButterKnife re-enables clicks (a static flag) through the main looper: run it before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
