/*
 * Plain title-bar page for editing class info, with fixed title 修改班级信息.
 */
package com.example.bzc.myteacher.reader.main;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 修改班级信息
 */
public class ChangeClassInfoActivity extends PlainActivity {

    public ChangeClassInfoActivity() {
        super("修改班级信息");
    }
}
