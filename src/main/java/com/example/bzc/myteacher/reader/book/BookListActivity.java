/*
 * Plain title-bar page for new-book recommendations, with fixed title 新书推荐.
 */
package com.example.bzc.myteacher.reader.book;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 新书推荐
 */
public class BookListActivity extends PlainActivity {

    public BookListActivity() {
        super("新书推荐");
    }
}
