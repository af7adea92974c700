/*
 * Presents a horizontal, bottom-anchored list of five bubble images and returns the user's pick.
 * onCreate first fills the list with the bubble resources, then builds the RecyclerView around it.
 * A tap passes the chosen ValueHolder and its position to the BubbleSelectListener and then closes
 * the dialog.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.adapter.BubbleAdapter;
import com.taltalix.youtime.shortvideo.model.ValueHolder;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

/*
* 选择气泡
* */
public class BubbleDialog extends Dialog {

    private Activity activity;
    private BubbleSelectListener listener;
    /**
     * Filled by addBubbles in onCreate; positions reported to the listener index into this list,
     * from 0 to 4.
     */
    private List<ValueHolder> bubbles;
    private BubbleAdapter adapter;

    public BubbleDialog(Activity context, BubbleSelectListener listener) {
        super(context, R.style.StickerDialog);
        this.activity = context;
        this.listener = listener;
        bubbles = new ArrayList<>();
    }

    private void setupRecyclerView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bubble_text, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BubbleAdapter(bubbles);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BubbleAdapter.BubbleItemClickListener() {
            @Override
            public void onItemClick(ValueHolder bubbleItem, int position) {
                // The listener runs before dismiss and must be non-null. The position is the
                // adapter position, e.g. 2 for the third bubble image.
                listener.onBubbleSelected(bubbleItem, position);
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Factor 1.0 gives the full screen width; with bottom gravity and zero dim, the list shows
        // as an undimmed bottom strip.
        params.width = (int) (metrics.widthPixels * 1.0);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);
    }

    private void addBubbles() {
        // The order of these adds sets list order, and therefore the position value passed to the
        // listener.
        ValueHolder bubble1 = new ValueHolder(R.mipmap.iv_bubble1);
        bubbles.add(bubble1);
        ValueHolder bubble2 = new ValueHolder(R.mipmap.iv_bubble2);
        bubbles.add(bubble2);
        ValueHolder bubble3 = new ValueHolder(R.mipmap.iv_bubble3);
        bubbles.add(bubble3);
        ValueHolder bubble4 = new ValueHolder(R.mipmap.iv_bubble4);
        bubbles.add(bubble4);
        ValueHolder bubble5 = new ValueHolder(R.mipmap.iv_bubble5);
        bubbles.add(bubble5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addBubbles must run before setupRecyclerView so the list already holds its five items
        // when it is handed to BubbleAdapter.
        addBubbles();
        setupRecyclerView();
    }

    public interface BubbleSelectListener {
        void onBubbleSelected(ValueHolder bubbleItem, int position);
    }
}
