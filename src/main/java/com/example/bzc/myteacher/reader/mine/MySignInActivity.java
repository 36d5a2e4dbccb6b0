package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 我的签到
 */
public class MySignInActivity extends PlainActivity {

    public MySignInActivity() {
        super("我的签到");
    }
}
