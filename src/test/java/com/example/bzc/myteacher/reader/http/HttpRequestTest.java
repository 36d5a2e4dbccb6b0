/*
 * Tests HttpRequest's GET path against a local ApiServer: that it adds the stored token, puts
 * params in the query and reports failures through onFailed. code() runs one request and turns its
 * outcome into the reply's code field.
 */
package com.example.bzc.myteacher.reader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.TestApp;
import com.example.bzc.myteacher.reader.stubserver.ApiServer;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private ApiServer server;
    /**
     * Slot 0 holds the last onSuccess result, and slot 1 the last onFailed message.
     */
    private final String[] answer = new String[2];

    @Before
    public void setUp() {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private int code(String url, Map<String, Object> params) {
        answer[0] = answer[1] = null;
        new HttpRequest.Builder().setUrl(url).setParams(params).build().get(new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFailed(String errorMsg) {
                answer[1] = errorMsg;
            }
        });
        // Gives -1 when no success result has arrived by the time get returns, as when onFailed
        // ran instead.
        return answer[0] == null ? -1 : JSON.parseObject(answer[0]).getIntValue("code");
    }

    @Test
    public void sendsStoredTokenToTheConfiguredServer() {
        // 401 without a token, 0 once login has stored one, and 401 again after clearUserInfo
        // removes it.
        assertEquals(401, code(Contance.URL_MODIFY_USER_INFO, null));
        TestApp.login(server);
        assertEquals(0, code(Contance.URL_MODIFY_USER_INFO, null));
        SharePreferenceUtil.clearUserInfo();
        assertEquals(401, code(Contance.URL_MODIFY_USER_INFO, null));
    }

    @Test
    public void getParamsGoInTheQuery() {
        TestApp.login(server);
        Map<String, Object> params = new HashMap<>();
        params.put("key", "VDIAN_ENTRY_BANNER");
        assertEquals(0, code(Contance.URL_CONFIGS, params));
        params.put("key", "NO_SUCH_KEY");
        // An unknown key gives a non-zero code.
        assertNotEquals(0, code(Contance.URL_CONFIGS, params));
    }

    @Test
    public void noAnswerCallsOnFailed() {
        // Nothing listens on port 1, so the connection fails; the next test's startServer resets
        // the property.
        System.setProperty("reader.api", "http://127.0.0.1:1/");
        assertEquals(-1, code(Contance.URL_MODIFY_USER_INFO, null));
        assertNotNull(answer[1]);
        assertNull(answer[0]);
    }
}
