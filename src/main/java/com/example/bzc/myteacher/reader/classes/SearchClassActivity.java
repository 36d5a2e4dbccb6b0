/*
 * Plain title-bar page for searching classes, with fixed title 搜索班级.
 */
package com.example.bzc.myteacher.reader.classes;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 搜索班级
 */
public class SearchClassActivity extends PlainActivity {

    public SearchClassActivity() {
        super("搜索班级");
    }
}
