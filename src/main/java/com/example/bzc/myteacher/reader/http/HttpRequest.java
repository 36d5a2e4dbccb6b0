/*
 * get and post both end in send, which runs on the caller's thread and reports once through the
 * callback: any response text, including bodies of 4xx and 5xx replies, goes to onSuccess, while
 * an IOException goes to onFailed. Callers must therefore check the reply body for the outcome.
 */
package com.example.bzc.myteacher.reader.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步 HTTP 请求（调用方放在 ThreadUtil 中执行），自动带上登录 token。
 * GET 参数拼在地址上，POST 参数以 JSON 放在请求体中。
 * 系统属性 reader.api 设置时，以 Contance.BASE_URL 开头的地址改发到该地址。
 */
public class HttpRequest {
    private final String url;
    private final Map<String, Object> params;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.params = builder.params;
    }

    public void get(RequestCallback callback) {
        StringBuilder address = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            try {
                // An address that already has a query continues it: /list?page=1 with {size=10}
                // becomes /list?page=1&size=10.
                String separator = url.contains("?") ? "&" : "?";
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Keys and values are encoded as UTF-8 form text, so a space becomes +, and a
                    // null value is sent as the text null.
                    address.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    separator = "&";
                }
            } catch (IOException e) {
                callback.onFailed(e.getMessage());
                return;
            }
        }
        send("GET", address.toString(), null, callback);
    }

    public void post(RequestCallback callback) {
        // Null params mean no body, so send skips setDoOutput and posts nothing.
        send("POST", url, params == null ? null : JSON.toJSONString(params), callback);
    }

    private void send(String method, String address, String body, RequestCallback callback) {
        String result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(address)).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each time out after 15 s; the SocketTimeoutException that follows
            // is an IOException and goes to onFailed.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Read on each request, so a token stored at login applies to the next call;
            // SoftApplication.onCreate must already have run.
            String token = SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "access_token");
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Status 400 and above reads the error stream, which can be null; result is then empty
            // but still goes to onSuccess.
            InputStream in = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            result = bytes.toString("UTF-8");
        } catch (IOException e) {
            callback.onFailed(e.getMessage() == null ? e.toString() : e.getMessage());
            return;
        }
        // Called outside the try, so an IOException thrown by the callback itself is not reported
        // a second time through onFailed.
        callback.onSuccess(result);
    }

    /**
     * With reader.api set to A, the address BASE_URL + /login becomes A/login; an unset or empty
     * property, or any other prefix, keeps the address.
     */
    static String resolve(String address) {
        String api = System.getProperty("reader.api");
        if (!TextUtils.isEmpty(api) && address.startsWith(Contance.BASE_URL)) {
            return api + address.substring(Contance.BASE_URL.length());
        }
        return address;
    }

    /**
     * Nothing is checked at build, so url must be set before get or post.
     */
    public static class Builder {
        private String url;
        private Map<String, Object> params;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
