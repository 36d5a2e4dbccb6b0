package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 我的课程
 */
public class MyCourseActivity extends PlainActivity {

    public MyCourseActivity() {
        super("我的课程");
    }
}
