/*
 * Stand-in for the Weidian cloud-mall SDK (not served; the mall service can't be reached here).
 * logout() calls httpStart, then httpSuccess for a non-empty user id (else httpFail), then httpEnd,
 * posted to the main thread.
 */
package com.weidian.open.lib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weidian.open.lib.callback.WDListener;

public class WDCloudMallSDK {
    private static final WDCloudMallSDK instance = new WDCloudMallSDK();

    public static WDCloudMallSDK getInstance() {
        return instance;
    }

    public void logout(final String userId, Object extra, final WDListener.IHttpStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.httpStart();
                if (!TextUtils.isEmpty(userId)) {
                    listener.httpSuccess();
                } else {
                    listener.httpFail("no user");
                }
                listener.httpEnd();
            }
        });
    }
}
