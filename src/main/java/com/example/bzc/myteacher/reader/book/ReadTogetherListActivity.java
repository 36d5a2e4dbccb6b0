/*
 * Plain title-bar page whose default title 共读 is replaced by the intent's "title" extra; a missing
 * extra leaves the title blank.
 */
package com.example.bzc.myteacher.reader.book;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 共读
 */
public class ReadTogetherListActivity extends PlainActivity {

    public ReadTogetherListActivity() {
        super("共读");
    }

    @Override
    public void afterInitView() {
        super.afterInitView();
        setTitle(getIntent().getStringExtra("title"));
    }
}
