/*
 * Plain title-bar page for writing a reading reflection, titled 写读后感.
 */
package com.example.bzc.myteacher.reader.book;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 写读后感
 */
public class BookCommentActivity extends PlainActivity {

    public BookCommentActivity() {
        super("写读后感");
    }
}
