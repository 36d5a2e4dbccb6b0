package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.example.bzc.myteacher.reader.R;

/**
 * 短信验证弹窗：手机号、验证码都填写后点“确定”关闭
 */
public class VertificationDialog extends Dialog {

    private EditText etPhone;
    private EditText etCode;

    public VertificationDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vertification);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etCode.getText())) {
                    Toast.makeText(getContext(), "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
