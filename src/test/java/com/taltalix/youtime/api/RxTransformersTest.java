/*
 * Checks how unwrapResult maps a Wrapper envelope: status 1 emits the data, or the message when
 * the data is null, and any other status becomes an error.
 */
package com.taltalix.youtime.api;

import com.taltalix.youtime.data.Wrapper;

import org.junit.Test;

import io.reactivex.Observable;

public class RxTransformersTest {

    private static <T> Observable<T> unwrap(Wrapper<T> wrapper) {
        return Observable.just(wrapper).compose(RxTransformers.<T>unwrapResult());
    }

    @Test
    public void statusOneGivesTheDataOrElseTheMessage() {
        unwrap(new Wrapper<>(1, "ok", "payload")).test().assertValue("payload");
        unwrap(new Wrapper<String>(1, "saved", null)).test().assertValue("saved");
    }

    @Test
    public void otherStatusesBecomeErrorsCarryingTheMessage() {
        // Status -111 maps to CookieExpireException and status 0 to ServerException; both carry
        // the server's message.
        unwrap(new Wrapper<String>(-111, "login again", null)).test()
                .assertError(e -> e instanceof CookieExpireException && "login again".equals(e.getMessage()));
        unwrap(new Wrapper<String>(0, "Wrong password", null)).test()
                .assertError(e -> e instanceof ServerException && "Wrong password".equals(e.getMessage()));
    }
}
