package com.example.bzc.myteacher.reader.http;

/**
 * 请求回调，在发起请求的线程上回调
 */
public interface RequestCallback {
    /**
     * 服务端有应答：result 为应答原文
     */
    void onSuccess(String result);

    /**
     * 没有应答（网络错误等）
     */
    void onFailed(String errorMsg);
}
