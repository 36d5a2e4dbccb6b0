package com.example.bzc.myteacher.reader.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;
import com.example.bzc.myteacher.reader.util.ThreadUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台配置的页面弹窗：每个弹窗最多显示 times 次（按弹窗 id 计数），点击打开其链接
 */
public class CustomizationDialogUtils {
    private final Activity activity;

    public CustomizationDialogUtils(Activity activity) {
        this.activity = activity;
    }

    public void loadPopupsreadtogether(final String pageKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", pageKey);
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_COMMONPOPUP)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (jsonObject.getInteger("code") != 0 || data == null) return;
                        for (int i = 0; i < data.size(); i++) {
                            final JSONObject popup = data.getJSONObject(i);
                            String countKey = "common_popup" + popup.getIntValue("id");
                            int count = SharePreferenceUtil.getIntegerValue(activity, countKey);
                            if (pageKey.equals(popup.getString("page")) && count < popup.getIntValue("times")) {
                                SharePreferenceUtil.setIntegerValue(activity, countKey, count + 1);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showPopup(popup);
                                    }
                                });
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
            }
        });
    }

    private void showPopup(final JSONObject popup) {
        if (activity.isFinishing()) return;
        final Dialog dialog = new Dialog(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        Glide.with(activity).load(popup.getString("img")).error(R.drawable.bg_popup).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", popup.getString("link"));
                activity.startActivity(intent);
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
