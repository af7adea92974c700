/*
 * Acts as one banner slot for GiftRootLayout. The constructor inflates the row and starts hidden,
 * show fills the views and schedules the release, and getGift lets the root tell a busy slot from
 * a free one. The gift field is the only busy flag: show sets it, and the delayed task clears it.
 */
package com.taltalix.youtime.video.livelayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltalix.youtime.video.livelayout.bean.GiftBean;
import com.youtime.youtime.R;

import java.util.Locale;

/**
 * One gift banner: sender's avatar and name, "sent <gift>", the gift's picture and "x<count>".
 * It slides in, stays SHOW_MILLIS and hides again, then tells its GiftRootLayout it is free.
 */
public class GiftItemLayout extends LinearLayout {
    static final long SHOW_MILLIS = 3000;

    private GiftBean gift;
    private final ImageView avatar;
    private final TextView name;
    private final TextView text;
    private final ImageView giftImage;
    private final TextView count;

    public GiftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_gift_bar);
        inflate(context, R.layout.layout_gift_item, this);
        avatar = findViewById(R.id.gift_avatar);
        name = findViewById(R.id.gift_user);
        text = findViewById(R.id.gift_text);
        giftImage = findViewById(R.id.gift_picture);
        count = findViewById(R.id.gift_count);
        setVisibility(INVISIBLE);
    }

    /** The gift shown now; null while the slot is free. */
    public GiftBean getGift() {
        return gift;
    }

    void show(GiftBean gift, Runnable onFree) {
        this.gift = gift;
        name.setText(gift.getUserName());
        text.setText("sent " + gift.getGiftName());
        // A group below 1 still reads x1, so a group of 0 shows "x1".
        count.setText("x" + Math.max(1, gift.getGroup()));
        // Looks the picture up by the lower-cased gift name; a null name, or a name missing from
        // the map, falls back to ic_gift.
        Integer picture = gift.getGiftName() == null ? null
                : GiftBean.giftImageIdMap.get(gift.getGiftName().toLowerCase(Locale.ROOT));
        giftImage.setImageResource(picture != null ? picture : R.drawable.ic_gift);
        Glide.with(avatar).load(gift.getUserAvatar()).placeholder(R.drawable.ic_avatar).circleCrop().into(avatar);
        setVisibility(VISIBLE);
        // Starts one own width to the left, so the 300 ms animation slides it in. Before the first
        // layout getWidth is 0 and the banner appears without sliding.
        setTranslationX(-getWidth());
        animate().translationX(0).setDuration(300);
        postDelayed(() -> {
            // Clearing gift before onFree runs matters: the root's showGifts checks getGift, and
            // would skip this slot while it still held the old gift.
            this.gift = null;
            setVisibility(INVISIBLE);
            onFree.run();
        }, SHOW_MILLIS);
    }
}
