package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;

/**
 * 图片弹窗，三个入口：点图片、底部文字、按钮。点任一入口先关闭弹窗再回调。
 */
public class CustomTegerDialog extends Dialog {

    private CustomTegerDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_teger);

        ImageView ivBg = findViewById(R.id.iv_teger_bg);
        TextView tvBottom = findViewById(R.id.tv_teger_bottom);
        TextView tvPositive = findViewById(R.id.tv_teger_positive);

        Glide.with(builder.context).load(builder.bgUrl).into(ivBg);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.negativeListener.onNegativeClick();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.bottomNegativeListener.onBottomNegativeClick();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.positiveListener.onPositiveClick();
            }
        });
    }

    /** cancelable：返回键或点外部能否关闭 */
    public void showDialog(boolean cancelable) {
        setCancelable(cancelable);
        show();
    }

    public interface onNegativeListener {
        void onNegativeClick();
    }

    public interface onBottomNegativeListener {
        void onBottomNegativeClick();
    }

    public interface onPositiveListener {
        void onPositiveClick();
    }

    public static class Builder {
        private Context context;
        private String bgUrl;
        private onNegativeListener negativeListener;
        private onBottomNegativeListener bottomNegativeListener;
        private onPositiveListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
            return this;
        }

        public Builder setNegativeListener(onNegativeListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setBottomnegativeListener(onBottomNegativeListener bottomNegativeListener) {
            this.bottomNegativeListener = bottomNegativeListener;
            return this;
        }

        public Builder setPositiveListener(onPositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public CustomTegerDialog build() {
            return new CustomTegerDialog(this);
        }
    }
}
