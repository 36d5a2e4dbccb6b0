package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

/**
 * Confirm dialog: a title, a text, a cancel button and a positive button.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);

        ((TextView) findViewById(R.id.tv_custom_title)).setText(builder.title);
        ((TextView) findViewById(R.id.tv_custom_content)).setText(builder.content);
        TextView tvPositive = findViewById(R.id.tv_custom_positive);
        tvPositive.setText(builder.positiveStr);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.positiveListener.onPositiveClick();
            }
        });
        findViewById(R.id.tv_custom_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.negativeListener.onNegativeClick();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public interface onPositiveListener {
        void onPositiveClick();
    }

    public interface onNegativeListener {
        void onNegativeClick();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String positiveStr;
        private onPositiveListener positiveListener;
        private onNegativeListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveStr(String positiveStr) {
            this.positiveStr = positiveStr;
            return this;
        }

        public Builder setPositiveListener(onPositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(onNegativeListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
