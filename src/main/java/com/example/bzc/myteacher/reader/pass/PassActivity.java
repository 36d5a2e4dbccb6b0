package com.example.bzc.myteacher.reader.pass;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 闯关
 */
public class PassActivity extends PlainActivity {

    public PassActivity() {
        super("闯关");
    }
}
