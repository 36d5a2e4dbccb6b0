/*
 * Plain title-bar page for book categories, with fixed title 图书分类.
 */
package com.example.bzc.myteacher.reader.book;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 图书分类
 */
public class TotalBookListActivity extends PlainActivity {

    public TotalBookListActivity() {
        super("图书分类");
    }
}
