/*
 * Lets ItemTouchHelper reorder the selected-image strip by dragging: each move hands the dragged
 * and target adapter positions to the adapter's moveItem.
 */
package com.taltalix.youtime.shortvideo.fragment;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.adapter.SelectedImageAdapter;

/**
 * 用于图片的拖拽
 */
public class ImageDragCallback extends ItemTouchHelper.Callback {

    private SelectedImageAdapter imageAdapter;

    public ImageDragCallback(SelectedImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so items can be dragged but not swiped.
        final int movementFlags = ItemTouchHelper.Callback.makeMovementFlags(12, 0);
        return movementFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        imageAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move has been applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
