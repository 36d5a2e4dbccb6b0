/*
 * Member center screen; its title goes to the PlainActivity constructor.
 */
package com.example.bzc.myteacher.reader.member;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 会员中心
 */
public class MemberCenterActivity extends PlainActivity {

    public MemberCenterActivity() {
        super("会员中心");
    }
}
