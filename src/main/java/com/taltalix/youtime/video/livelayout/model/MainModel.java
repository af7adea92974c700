/*
 * Implements the empty Model interface and adds no state or behavior.
 */
package com.taltalix.youtime.video.livelayout.model;

import com.taltalix.youtime.video.livelayout.contract.MainContract;

public class MainModel implements MainContract.Model {
}
