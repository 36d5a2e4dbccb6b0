package com.example.bzc.myteacher.reader.setting;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 编辑资料
 */
public class ModifyPersonalInfoActivity extends PlainActivity {

    public ModifyPersonalInfoActivity() {
        super("编辑资料");
    }
}
