package com.example.bzc.myteacher.reader.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.example.bzc.myteacher.reader.R;

/**
 * Platform chooser for sharing: a content text above four platforms. A choice calls
 * onShare with 1 WeChat, 2 Moments, 3 QQ or 4 QZone; the listener closes the dialog.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private OnShareListener listener;

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        findViewById(R.id.tv_share_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_qzone).setOnClickListener(this);
    }

    public void setContentHidden() {
        findViewById(R.id.tv_share_content).setVisibility(View.GONE);
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_weixin:
                listener.onShare(1);
                break;
            case R.id.tv_share_circle:
                listener.onShare(2);
                break;
            case R.id.tv_share_qq:
                listener.onShare(3);
                break;
            case R.id.tv_share_qzone:
                listener.onShare(4);
                break;
        }
    }

    public interface OnShareListener {
        void onShare(int type);
    }
}
