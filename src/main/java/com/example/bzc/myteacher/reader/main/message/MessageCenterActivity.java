/*
 * Message center screen; its title goes to the PlainActivity constructor.
 */
package com.example.bzc.myteacher.reader.main.message;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 消息中心
 */
public class MessageCenterActivity extends PlainActivity {

    public MessageCenterActivity() {
        super("消息中心");
    }
}
