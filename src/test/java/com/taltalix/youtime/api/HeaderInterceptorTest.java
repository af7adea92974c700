/*
 * Checks that HeaderInterceptor reads the session from AppUtils at request time, not once: the
 * same client sends two requests, one before and one after a token and uid are stored.
 */
package com.taltalix.youtime.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taltalix.youtime.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    /**
     * The recording interceptor is appended after the client's own, so it sees the headers
     * HeaderInterceptor added; it answers 200 with an empty JSON body itself, so the loopback port
     * 1 address is never dialed.
     */
    private Request send(OkHttpClient client) throws Exception {
        Request[] seen = new Request[1];
        OkHttpClient capturing = client.newBuilder().addInterceptor(chain -> {
            seen[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();
        capturing.newCall(new Request.Builder().url("http://127.0.0.1:1/user/user/info").build()).execute().close();
        return seen[0];
    }

    @Test
    public void sendsTheStoredTokenAndUidOnEachRequest() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        Request before = send(client);
        // With no session stored yet, neither header is present at all.
        assertNull(before.header("token"));
        assertNull(before.header("sec_uid"));

        AppUtils.setToken("t-123");
        AppUtils.setUid("u-9");
        Request after = send(client);
        assertEquals("t-123", after.header("token"));
        assertEquals("u-9", after.header("sec_uid"));
        assertEquals("android", after.header("os"));
    }
}
