package com.example.bzc.myteacher.reader.util;

import com.example.bzc.myteacher.reader.SoftApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关
 */
public class Util {

    /** 打开微信（未安装时什么也不做） */
    public static void openWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(SoftApplication.getInstance(), null);
        api.openWXApp();
    }
}
