package com.taltalix.youtime.video.livelayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taltalix.youtime.video.livelayout.bean.GiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift overlay of a video: its GiftItemLayout children are the banner slots. Gifts wait in
 * a queue, in the order they came, and each free slot shows the next one.
 */
public class GiftRootLayout extends LinearLayout {
    private final ArrayList<GiftBean> queue = new ArrayList<>();

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Queues a gift just sent and shows it as soon as a slot is free. */
    public void loadGift(GiftBean gift) {
        queue.add(gift);
        showGifts();
    }

    /** Replaces the waiting gifts with the given ones (the video's gift history). */
    public void setGiftlist(List<GiftBean> gifts) {
        queue.clear();
        queue.addAll(gifts);
    }

    /** Fills every free slot from the queue; a slot that ends its banner takes the next gift. */
    public void showGifts() {
        for (int i = 0; i < getChildCount() && !queue.isEmpty(); i++) {
            View child = getChildAt(i);
            if (child instanceof GiftItemLayout && ((GiftItemLayout) child).getGift() == null) {
                ((GiftItemLayout) child).show(queue.remove(0), this::showGifts);
            }
        }
    }
}
