package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

/**
 * Tip dialog: an image, a title, a text and one or two buttons.
 */
public class TipDialog extends Dialog {

    private TipDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);

        ImageView ivImg = findViewById(R.id.iv_tip_img);
        TextView tvTitle = findViewById(R.id.tv_tip_title);
        TextView tvContent = findViewById(R.id.tv_tip_content);
        TextView tvBtn = findViewById(R.id.tv_tip_btn);
        TextView tvBtnTwo = findViewById(R.id.tv_tip_btn_two);

        ivImg.setImageResource(builder.imgRes);
        tvTitle.setText(builder.title);
        tvContent.setText(builder.content);
        tvBtn.setText(builder.btnStr);
        tvBtnTwo.setText(builder.btnTwoStr);
        tvBtnTwo.setVisibility(builder.twoButtonVisible);

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onClick();
            }
        });
        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onClickTwo();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public interface OnButtonClickListener {
        void onClick();

        void onClickTwo();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String btnStr;
        private String btnTwoStr;
        private int twoButtonVisible = View.GONE;
        private int imgRes;
        private OnButtonClickListener listener;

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

        public Builder setBtnStr(String btnStr) {
            this.btnStr = btnStr;
            return this;
        }

        public Builder setBtnTwoStr(String btnTwoStr) {
            this.btnTwoStr = btnTwoStr;
            return this;
        }

        /** View.VISIBLE or View.GONE; the second button is gone by default. */
        public Builder setTwoButtonVisible(int visibility) {
            this.twoButtonVisible = visibility;
            return this;
        }

        /** Takes a drawable resource id. */
        public Builder setImgUrl(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TipDialog build() {
            return new TipDialog(this);
        }
    }
}
