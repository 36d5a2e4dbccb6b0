/*
 * Sends the entered mobile and password to URL_LOGIN on ThreadUtil's worker thread. The callback
 * runs on that same worker, so the preference writes happen there, and every screen change or
 * toast is posted back with runOnUiThread. The stored access_token is what HttpRequest attaches to
 * later requests and what onCreate checks at launch.
 */
package com.example.bzc.myteacher.reader.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.main.MainActivity;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;
import com.example.bzc.myteacher.reader.util.ThreadUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页（启动页）：从桌面启动且已登录时直接进入首页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run init and afterInitView, so the form is built even when
        // the check below leaves at once.
        super.onCreate(savedInstanceState);
        // Only ACTION_MAIN launches skip the form; other intents opening this page show it even
        // when a token is saved.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && !TextUtils.isEmpty(SharePreferenceUtil.getStringValue(this, "access_token"))) {
            toMain();
        }
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    public void afterInitView() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_problem).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The mobile is trimmed, while the password is sent exactly as typed.
                login(etMobile.getText().toString().trim(), etPassword.getText().toString());
                break;
            case R.id.tv_login_problem://登录遇到问题
                startActivity(new Intent(this, LoginProblemActivity.class));
                break;
        }
    }

    private void login(String mobile, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_LOGIN)
                .setParams(params)
                .build();
        // HttpRequest blocks, so the request runs off the UI thread.
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        final JSONObject jsonObject = JSON.parseObject(result);
                        // Code 0 means success, and then data must carry access_token and a user
                        // object.
                        if (jsonObject.getInteger("code") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Saved before toMain, so requests made from MainActivity already
                            // carry the token.
                            SharePreferenceUtil.setStringValue(LoginActivity.this, "access_token", data.getString("access_token"));
                            SharePreferenceUtil.setStringValue(LoginActivity.this, "user_info", data.getJSONObject("user").toJSONString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toMain();
                                }
                            });
                        } else {
                            // Any other code shows the server's message, including HTTP error
                            // bodies that arrive through onSuccess.
                            showToast(jsonObject.getString("message"));
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Only network failures arrive here, carrying the IOException's message.
                        showToast(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Callable from the worker thread; the toast itself is shown on the UI thread.
     */
    private void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void toMain() {
        // finish drops the login page, so pressing back in MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
