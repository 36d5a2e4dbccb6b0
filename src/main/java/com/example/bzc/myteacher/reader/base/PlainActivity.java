/*
 * Title-bar-only page: a subclass passes its fixed title to the constructor, init sets
 * activity_plain, and afterInitView shows that title and wires back.
 */
package com.example.bzc.myteacher.reader.base;

import com.example.bzc.myteacher.reader.R;

/**
 * 只有标题栏（标题、返回）的页面
 */
public abstract class PlainActivity extends BaseActivity {
    private final String title;

    protected PlainActivity(String title) {
        this.title = title;
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void afterInitView() {
        setTitle(title);
        clickBack();
    }
}
