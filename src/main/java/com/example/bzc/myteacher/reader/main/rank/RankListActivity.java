/*
 * Top readers screen; its title goes to the PlainActivity constructor.
 */
package com.example.bzc.myteacher.reader.main.rank;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 阅读达人
 */
public class RankListActivity extends PlainActivity {

    public RankListActivity() {
        super("阅读达人");
    }
}
