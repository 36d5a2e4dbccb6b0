package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

/**
 * 共读书目尚未发布的提示：标题和发布日期。
 */
public class ReleaseTipDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvTime;

    public ReleaseTipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_release_tip);

        tvTitle = findViewById(R.id.tv_release_title);
        tvTime = findViewById(R.id.tv_release_time);
        findViewById(R.id.tv_release_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setReleaseTitle(String title) {
        tvTitle.setText(title);
    }

    /** 如 "2024年09月01日" */
    public void setReleaseTime(String time) {
        tvTime.setText("将于" + time + "发布，敬请期待");
    }

    public void showDialog() {
        show();
    }
}
