/*
 * Implements the empty Presenter interface and adds no state or behavior.
 */
package com.taltalix.youtime.video.livelayout.presenter;

import com.taltalix.youtime.video.livelayout.contract.MainContract;

public class MainPresenter implements MainContract.Presenter {
}
