/*
 * Screen for changing the grade; its title goes to the PlainActivity constructor.
 */
package com.example.bzc.myteacher.reader.main;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 修改年级
 */
public class ReviseGradeActivity extends PlainActivity {

    public ReviseGradeActivity() {
        super("修改年级");
    }
}
