package com.taltalix.youtime;

import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.api.RxTransformers;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.data.Wrapper;
import com.taltalix.youtime.utils.AppUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.nio.file.Paths;

import io.reactivex.Observable;
import stubserver.StubServer;

/**
 * Starts the stub API server on a free loopback port before the app starts, and points the app's
 * base-URL setting (and the YouTube Data API's root URL, which the server also answers) at it.
 */
public abstract class WithStubServer {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("youtube.root.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** One call through the app's own envelope unwrapping, waited for. */
    protected static <T> T call(Observable<Wrapper<T>> request) {
        return request.compose(RxTransformers.<T>unwrapResult()).blockingFirst();
    }

    /** The signed-in user as the server holds it now. */
    protected static UserInfo me() {
        return call(ApiClient.getService().getUserInfo(AppUtils.getUid()));
    }
}
