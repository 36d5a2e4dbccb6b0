/*
 * Shows a login-help screen: one button opens the password-setting screen, another opens the phone
 * dialer with a fixed number, and the last five characters of an instruction text become a green
 * link that shows an SMS verification dialog. Views and the title string are injected by
 * ButterKnife in init, and afterInitView then uses them, so init must run first. The dialog is
 * created in afterInitView before the link is made clickable, and the link's click handler relies
 * on it already existing.
 */
package com.example.bzc.myteacher.reader.login;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;
import com.example.bzc.myteacher.reader.setting.FirstPasswordActivity;
import com.example.bzc.myteacher.reader.widget.VertificationDialog;

//  登录问题
public class LoginProblemActivity extends BaseActivity {
    @BindView(R.id.instroduce_content1) public TextView content;

    @BindString(R.string.login_problem_title) public String title;
    //    短信验证dialog
    private VertificationDialog dialog;


    @Override
    public void init() {
        // The layout must be set before binding, since binding looks up views by id inside it.
        setContentView(R.layout.activity_login_problem);
        ButterKnife.bind(this);
    }

    @Override
    public void afterInitView() {
        setTitle(title);
        clickBack();
        initDialog();
        verification();
    }

    @OnClick(R.id.reset_pass)
    public void setPassword() {
        startActivity(new Intent(this, FirstPasswordActivity.class));
    }

    @OnClick(R.id.instroduce_phone)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer and the user still places the call, so
        // no call permission is needed.
        intent.setData(Uri.parse("tel:4000000000"));
        startActivity(intent);
    }


    //    点击验证手机号
    private void verification() {
        String instruction = getResources().getString(R.string.login_problem_instruction);
        SpannableString spannableString = new SpannableString(instruction);
        // The span covers the last five characters: a 20-character instruction gives the range 15
        // to 20. The string must have at least five characters, or the negative start makes
        // setSpan throw.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
//                显示短信验证码弹窗
                dialog.showDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // A transparent highlight stops the default tinted block from appearing over the
                // link when it is tapped; the color, the missing underline and the cleared shadow
                // set the link's look.
                content.setHighlightColor(Color.TRANSPARENT);
                ds.setColor(Color.parseColor("#21BEA1"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, instruction.length() - 5, instruction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would never fire.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initDialog() {
        dialog = new VertificationDialog(this);
    }
}
