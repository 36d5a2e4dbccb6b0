package com.example.bzc.myteacher.reader.member.newmember;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 会员
 */
public class MemberHomeActivity extends PlainActivity {

    public MemberHomeActivity() {
        super("会员");
    }
}
