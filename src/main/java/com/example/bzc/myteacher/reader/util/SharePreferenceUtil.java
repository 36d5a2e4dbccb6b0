package com.example.bzc.myteacher.reader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.bzc.myteacher.reader.SoftApplication;

/**
 * 本地存储（同一个 SharedPreferences 文件）
 */
public class SharePreferenceUtil {
    private static final String NAME = "reader";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getIntegerValue(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setIntegerValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * 退出登录：清除用户信息和 token
     */
    public static void clearUserInfo() {
        prefs(SoftApplication.getInstance()).edit().remove("user_info").remove("access_token").apply();
    }
}
