package com.example.bzc.myteacher.reader.mine;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 积分兑换
 */
public class ExchangePointActivity extends PlainActivity {

    public ExchangePointActivity() {
        super("积分兑换");
    }
}
