package com.example.bzc.myteacher.reader.player;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 视频课程
 */
public class PlayerActivity extends PlainActivity {

    public PlayerActivity() {
        super("视频课程");
    }
}
