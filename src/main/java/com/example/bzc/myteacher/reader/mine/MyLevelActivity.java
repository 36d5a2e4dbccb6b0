package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 我的等级
 */
public class MyLevelActivity extends PlainActivity {

    public MyLevelActivity() {
        super("我的等级");
    }
}
