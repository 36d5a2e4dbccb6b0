package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;

import java.util.ArrayList;

/**
 * Option picker: the options in a grid of spanCount columns, the chosen one (status 1) marked.
 * Tapping an option hands it to the callback and closes the dialog; "取消" closes it unchanged.
 */
public class SendTaskMoreGroupDialog extends Dialog {
    private final SelectCallback callback;
    private String defaultName;
    private String selectGradeName;
    private int spanCount = 1;
    private ArrayList<SelectGrade> data = new ArrayList<>();

    public SendTaskMoreGroupDialog(Context context, final SelectCallback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_task_more_group);
        findViewById(R.id.tv_group_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.dismiss();
            }
        });
    }

    /** Title shown when no option name is selected. */
    public void setDefoutName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** The selected option's name, shown as the title. */
    public void setSelectGradeName(String selectGradeName) {
        this.selectGradeName = selectGradeName;
    }

    public void setData(ArrayList<SelectGrade> data, String selectGradeName) {
        this.data = data;
        this.selectGradeName = selectGradeName;
    }

    public void showDialog() {
        ((TextView) findViewById(R.id.tv_group_title)).setText(TextUtils.isEmpty(selectGradeName) ? defaultName : selectGradeName);
        GridLayout grid = findViewById(R.id.gl_group_options);
        grid.removeAllViews();
        grid.setColumnCount(spanCount);
        int padding = (int) (10 * getContext().getResources().getDisplayMetrics().density);
        for (final SelectGrade grade : data) {
            TextView option = new TextView(getContext());
            option.setText(grade.gradeText);
            option.setGravity(Gravity.CENTER);
            option.setPadding(padding, padding, padding, padding);
            boolean chosen = grade.status == 1;
            option.setTextColor(getContext().getResources().getColor(chosen ? R.color.white : R.color.black_tv));
            option.setBackgroundColor(getContext().getResources().getColor(chosen ? R.color.green_tv : R.color.column_grey_color_f9));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.selectCallback(grade);
                    dismiss();
                }
            });
            grid.addView(option, params);
        }
        show();
    }

    public interface SelectCallback {
        void selectCallback(SelectGrade selectGrade);

        void dismiss();
    }

    /**
     * One option: its text and id; status 1 = chosen, 2 = not.
     */
    public static class SelectGrade {
        public String gradeText;
        public int gradeId;
        private int status;

        public void setGradeText(String gradeText) {
            this.gradeText = gradeText;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
