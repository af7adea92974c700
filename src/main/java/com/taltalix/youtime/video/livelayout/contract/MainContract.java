/*
 * Declares three empty nested interfaces, View, Presenter and Model, which require no methods.
 */
package com.taltalix.youtime.video.livelayout.contract;

public interface MainContract {
    interface View {
    }

    interface Presenter {
    }

    interface Model {
    }
}
