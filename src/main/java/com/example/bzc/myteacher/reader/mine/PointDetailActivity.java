package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 阅芽明细
 */
public class PointDetailActivity extends PlainActivity {

    public PointDetailActivity() {
        super("阅芽明细");
    }
}
