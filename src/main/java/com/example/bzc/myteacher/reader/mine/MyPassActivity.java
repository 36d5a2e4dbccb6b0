package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 我的闯关
 */
public class MyPassActivity extends PlainActivity {

    public MyPassActivity() {
        super("我的闯关");
    }
}
