/*
 * Plain title-bar page for the help center, with fixed title 帮助中心.
 */
package com.example.bzc.myteacher.reader.main;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 帮助中心
 */
public class HelpAndFeedbackActivity extends PlainActivity {

    public HelpAndFeedbackActivity() {
        super("帮助中心");
    }
}
