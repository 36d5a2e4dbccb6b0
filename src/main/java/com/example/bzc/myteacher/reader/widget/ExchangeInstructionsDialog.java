package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

/**
 * A titled dialog around a given content view, closed with "知道了". Call order: setCountView,
 * setTitleNmae, initView, showDiloag.
 */
public class ExchangeInstructionsDialog extends Dialog {
    private View contentView;
    private String titleName;

    public ExchangeInstructionsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCountView(View contentView) {
        this.contentView = contentView;
    }

    public void setTitleNmae(String titleName) {
        this.titleName = titleName;
    }

    public void initView() {
        setContentView(R.layout.dialog_exchange_instructions);
        ((TextView) findViewById(R.id.tv_instructions_title)).setText(titleName);
        ((FrameLayout) findViewById(R.id.fl_instructions_content)).addView(contentView);
        findViewById(R.id.tv_instructions_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDiloag() {
        show();
    }
}
