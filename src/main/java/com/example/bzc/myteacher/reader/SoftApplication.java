/*
 * Keeps the running Application in a static field, set in onCreate, so code without a Context can
 * reach one, for example HttpRequest reading the saved token.
 */
package com.example.bzc.myteacher.reader;

import android.app.Application;

/**
 * 应用入口，getInstance() 是全局可用的 Context
 */
public class SoftApplication extends Application {
    private static SoftApplication instance;

    public static SoftApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
