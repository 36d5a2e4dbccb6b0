package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

/**
 * 年级选择：一年级到六年级单选，确定时把年级（1-6）和名称交给监听器，由调用方关闭。
 */
public class HomeQueryClassDialog extends Dialog {

    /** 下标 + 1 即年级 */
    private static final int[] GRADE_IDS = {R.id.rb_grade_1, R.id.rb_grade_2, R.id.rb_grade_3,
            R.id.rb_grade_4, R.id.rb_grade_5, R.id.rb_grade_6};

    private RadioGroup rgGrade;

    private HomeQueryClassDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_query_class);

        rgGrade = findViewById(R.id.rg_grade);
        TextView tvPositive = findViewById(R.id.tv_query_class_positive);
        TextView tvNegative = findViewById(R.id.tv_query_class_negative);

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkedId = rgGrade.getCheckedRadioButtonId();
                for (int i = 0; i < GRADE_IDS.length; i++) {
                    if (GRADE_IDS[i] == checkedId) {
                        RadioButton checkedButton = findViewById(checkedId);
                        builder.positiveListener.onPositiveClick(i + 1, checkedButton.getText().toString());
                    }
                }
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** 选中当前年级（1-6，其它值不选） */
    public void setCurrentGradeId(int gradeId) {
        if (gradeId >= 1 && gradeId <= GRADE_IDS.length) {
            rgGrade.check(GRADE_IDS[gradeId - 1]);
        }
    }

    public void showDialog() {
        show();
    }

    public interface onPositiveListener {
        void onPositiveClick(int gradeId, String gradeName);
    }

    public static class Builder {
        private Context context;
        private onPositiveListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveListener(onPositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public HomeQueryClassDialog build() {
            return new HomeQueryClassDialog(this);
        }
    }
}
