package com.example.bzc.myteacher.reader.setting;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 重置密码
 */
public class FirstPasswordActivity extends PlainActivity {

    public FirstPasswordActivity() {
        super("重置密码");
    }
}
