package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 我的书架
 */
public class MyBookshelfActivity extends PlainActivity {

    public MyBookshelfActivity() {
        super("我的书架");
    }
}
