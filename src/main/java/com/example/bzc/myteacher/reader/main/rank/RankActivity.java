/*
 * Ranking screen; its title goes to the PlainActivity constructor.
 */
package com.example.bzc.myteacher.reader.main.rank;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 排行榜
 */
public class RankActivity extends PlainActivity {

    public RankActivity() {
        super("排行榜");
    }
}
