/*
 * Shared helpers for the Robolectric tests. startServer launches an ApiServer and publishes its
 * base URL in the reader.api system property. login posts credentials to that server and stores
 * the returned token and user in preferences, and call sends raw JSON requests to it outside the
 * app's own HTTP code. waitFor bridges the app's background replies and the test thread by idling
 * the main looper and polling a condition. Tests call startServer before login or call, since both
 * need the running server.
 */
package com.example.bzc.myteacher.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/** Test support: the stand-in server, a logged-in demo user, waiting for background replies. */
public final class TestApp {
    /**
     * Credentials of the seed's demo user: login(server) sends them, and LoginActivityTest types
     * them into the form.
     */
    public static final String MOBILE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestApp() {
    }

    /** Starts the stand-in server with the shipped seed and points the app at it. */
    public static ApiServer startServer() {
        ApiServer server = new ApiServer(null);
        server.start();
        // The property is JVM-wide, so each startServer replaces whatever an earlier test set,
        // including an address pointed elsewhere.
        System.setProperty("reader.api", server.baseUrl());
        return server;
    }

    /** Logs the demo user in on the server and stores token and user as LoginActivity does. */
    public static void login(ApiServer server) {
        login(server, MOBILE, PASSWORD);
    }

    public static void login(ApiServer server, String mobile, String password) {
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("password", password);
        JSONObject reply = call(server, "POST", "v1/user/login", body.toJSONString(), null);
        // Code 0 marks success; on failure the whole reply becomes the assertion message, so a
        // rejected login shows the server's answer.
        assertEquals(reply.toJSONString(), 0, (int) reply.getInteger("code"));
        JSONObject data = reply.getJSONObject("data");
        SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "access_token", data.getString("access_token"));
        SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "user_info", data.getJSONObject("user").toJSONString());
    }

    /** Calls the stand-in server directly (path relative to its base), with a token when given. */
    public static JSONObject call(ApiServer server, String method, String path, String body, String token) {
        try {
            // path is appended directly to baseUrl, so callers pass it without a leading slash, as
            // in v1/user/login.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
            // Only a non-null body switches the connection to output; with a null body the request
            // is sent without one.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP error status, and that ends up as an
            // AssertionError below, so only replies with a success status are parsed; failures the
            // server reports in the JSON code field parse normally.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            return JSON.parseObject(bytes.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until cond holds (10 s at most). */
    public static void waitFor(String what, Callable<Boolean> cond) {
        // The deadline is fixed once, so the 10 s limit covers all rounds together.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling first runs the main-thread tasks that background replies posted, so the
                // condition then sees their result.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(cond.call())) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                // The short sleep lets background threads make progress between rounds.
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            // Other exceptions, from cond or an interrupted sleep, become an AssertionError
            // labelled with what.
            throw new AssertionError(what, e);
        }
    }
}
