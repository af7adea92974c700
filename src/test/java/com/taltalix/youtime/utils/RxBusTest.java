/*
 * Checks RxBus sticky posting: a subscriber that joins after two sticky posts gets only the latest
 * one, then each later post, and after removeAllStickyEvents a new subscriber gets nothing.
 */
package com.taltalix.youtime.utils;

import com.taltalix.youtime.event.GetHistoryEvent;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

public class RxBusTest {

    @Test
    public void aLateSubscriberGetsTheLastStickyPostThenNewOnes() {
        RxBus bus = new RxBus();
        bus.postSticky(new GetHistoryEvent("old"));
        bus.postSticky(new GetHistoryEvent("cats"));

        TestObserver<GetHistoryEvent> late = bus.toObservable(GetHistoryEvent.class).test();
        bus.postSticky(new GetHistoryEvent("dogs"));
        // Fresh event objects are compared here, so the assertion relies on how GetHistoryEvent
        // compares.
        late.assertValues(new GetHistoryEvent("cats"), new GetHistoryEvent("dogs"));

        bus.removeAllStickyEvents();
        bus.toObservable(GetHistoryEvent.class).test().assertNoValues();
    }
}
