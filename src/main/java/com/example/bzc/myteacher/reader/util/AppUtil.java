package com.example.bzc.myteacher.reader.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 外部跳转
 */
public class AppUtil {

    /** 在浏览器打开官方旗舰店（Contance.SHOP_URL） */
    public static void linkTaobao(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Contance.SHOP_URL));
        context.startActivity(intent);
    }
}
