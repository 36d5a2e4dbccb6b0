package com.example.bzc.myteacher.reader.setting;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 设置
 */
public class SettingActivity extends PlainActivity {

    public SettingActivity() {
        super("设置");
    }
}
