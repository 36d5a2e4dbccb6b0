package com.example.bzc.myteacher.reader.search;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 搜索
 */
public class SearchActivity extends PlainActivity {

    public SearchActivity() {
        super("搜索");
    }
}
