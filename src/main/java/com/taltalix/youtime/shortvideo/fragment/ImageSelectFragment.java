/*
 * Shows the device's images in a four-column grid and lets the user pick up to 15 of them, in
 * order, for a video. Tapping a grid item toggles it in the shared selectedImages list, which a
 * horizontal strip displays and which can be reordered by dragging through ImageDragCallback. The
 * cancel button in the strip removes an item and clears its grid mark through the grid position
 * stored when it was picked. A count label and the strip's container are shown only while
 * something is selected, and getSelectedImages hands the live list to the caller.
 */
package com.taltalix.youtime.shortvideo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.combineimages.model.SelectImageInfo;
import com.taltalix.youtime.shortvideo.adapter.ImageAdapter;
import com.taltalix.youtime.shortvideo.adapter.SelectedImageAdapter;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择用来合成视频的图片
 */
public class ImageSelectFragment extends Fragment {

    private RecyclerView imageRecyclerView;
    private RecyclerView selectedRecyclerView;
    private ImageAdapter imageAdapter;
    private SelectedImageAdapter selectedAdapter;
    /**
     * One list instance is shared with the strip's adapter, so changes made here are what the
     * strip shows.
     */
    private List<SelectImageInfo> selectedImages = new ArrayList<>();
    private View rootView;
    private Activity activity;
    private TextView selectedCountText;
    private LinearLayout selectedContainer;

    public ImageSelectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_image, null);
        activity = getActivity();
        initView();
        return rootView;
    }

    private void initView() {
        imageRecyclerView = rootView.findViewById(R.id.rv_select_image);
        selectedRecyclerView = rootView.findViewById(R.id.rv_selected_images);
        selectedCountText = rootView.findViewById(R.id.tv_selected_images);
        selectedContainer = rootView.findViewById(R.id.ll_selected_images);
        // Item changes and insertions in the grid appear without animation.
        imageRecyclerView.getItemAnimator().setChangeDuration(0);//设置动画时间
        imageRecyclerView.getItemAnimator().setAddDuration(0);
        final List<SelectImageInfo> images = DensityUtil.getImageList(activity);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        imageRecyclerView.setLayoutManager(layoutManager);

        imageAdapter = new ImageAdapter(images);
        imageRecyclerView.setAdapter(imageAdapter);

        selectedAdapter = new SelectedImageAdapter(selectedImages);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerView.setLayoutManager(layoutManager1);
        selectedRecyclerView.setAdapter(selectedAdapter);
        //选择的图片拖拽
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ImageDragCallback(selectedAdapter));
        itemTouchHelper.attachToRecyclerView(selectedRecyclerView);

        imageAdapter.setOnItemClickListener(new ImageAdapter.ImageItemClickListener() {
            @Override
            public void onItemClick(SelectImageInfo item, int position) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    selectedImages.remove(item);
                } else {
                    // At 15 items the check fails, so a sixteenth pick is refused with a toast and
                    // nothing changes.
                    if (selectedImages.size() > 14) {
                        DensityUtil.showToast(activity, "You can only select up to 15 pictures");
                        return;
                    }
                    item.setSelected(true);
                    // The grid position is stored so a cancel from the strip can find and clear
                    // this grid item later.
                    item.setSelectedPos(position);
                    selectedImages.add(item);
                }
                imageAdapter.notifyItemChanged(position);
                // The whole strip is refreshed because an add or remove may be anywhere in it.
                selectedAdapter.notifyDataSetChanged();
                if (selectedImages.size() > 0) {
                    selectedContainer.setVisibility(View.VISIBLE);
                    selectedCountText.setText("" + selectedImages.size());
                    // Scrolls to the newest pick at the end of the strip.
                    selectedRecyclerView.scrollToPosition(selectedImages.size() - 1);
                } else {
                    selectedContainer.setVisibility(View.GONE);
                }
            }
        });

        selectedAdapter.setOnCancelSelectedListener(new SelectedImageAdapter.CancelSelectedListener() {
            @Override
            public void onCancel(SelectImageInfo item, int position) {
                selectedImages.remove(item);
                selectedAdapter.notifyItemRemoved(position);
                int selectedPos = item.getSelectedPos();
                // Clears the mark through the stored grid position rather than the strip position,
                // since the two differ once items are reordered.
                images.get(selectedPos).setSelected(false);
                imageAdapter.notifyItemChanged(selectedPos);
                if (selectedImages.size() > 0) {
                    selectedContainer.setVisibility(View.VISIBLE);
                    selectedCountText.setText("" + selectedImages.size());
                } else {
                    selectedContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the fragment's own list, so later picks and removals show up in it for the caller.
     */
    public List<SelectImageInfo> getSelectedImages() {
        return selectedImages;
    }
}
