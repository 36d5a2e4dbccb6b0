package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

/**
 * 首页修改年级提示：图片、标题、正文、一到两个按钮和可选的关闭按钮。只能用按钮关闭，返回键无效。
 */
public class NewTipDialog extends Dialog {

    private NewTipDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_tip);
        setCancelable(false);

        ImageView ivImg = findViewById(R.id.iv_new_tip_img);
        TextView tvTitle = findViewById(R.id.tv_new_tip_title);
        TextView tvContent = findViewById(R.id.tv_new_tip_content);
        TextView tvBtn = findViewById(R.id.tv_new_tip_btn);
        TextView tvBtnTwo = findViewById(R.id.tv_new_tip_btn_two);
        TextView tvCancle = findViewById(R.id.tv_new_tip_cancle);

        ivImg.setImageResource(builder.imgRes);
        tvTitle.setText(builder.title);
        tvContent.setText(builder.content);
        tvBtn.setText(builder.btnStr);
        tvBtnTwo.setText(builder.btnTwoStr);
        tvBtnTwo.setVisibility(builder.twoButtonVisible);
        tvCancle.setVisibility(builder.cancleBtn ? View.VISIBLE : View.GONE);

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
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.listener.onCancle();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public interface OnButtonClickListener {
        void onClick();

        void onClickTwo();

        void onCancle();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String btnStr;
        private String btnTwoStr;
        private boolean cancleBtn;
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

        /** 是否显示关闭按钮 */
        public Builder setCancleBtn(boolean cancleBtn) {
            this.cancleBtn = cancleBtn;
            return this;
        }

        /** View.VISIBLE 或 View.GONE，默认 GONE */
        public Builder setTwoButtonVisible(int visibility) {
            this.twoButtonVisible = visibility;
            return this;
        }

        /** 传 drawable 资源 id */
        public Builder setImgUrl(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NewTipDialog build() {
            return new NewTipDialog(this);
        }
    }
}
