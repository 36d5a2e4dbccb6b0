/*
 * Stand-in for the Umeng share SDK (not served; the social apps can't be reached here). share()
 * calls onStart, then onResult when a platform and an image were given, else onError; callbacks
 * run on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                if (platform != null && media != null) {
                    callback.onResult(platform);
                } else {
                    callback.onError(platform, new IllegalArgumentException("no platform or image"));
                }
            }
        });
    }
}
