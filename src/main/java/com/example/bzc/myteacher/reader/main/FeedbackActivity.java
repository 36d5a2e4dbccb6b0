/*
 * Plain title-bar page for feedback, with fixed title 意见反馈.
 */
package com.example.bzc.myteacher.reader.main;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends PlainActivity {

    public FeedbackActivity() {
        super("意见反馈");
    }
}
