/*
 * Shows a bottom-anchored gift picker with three swipeable pages of eight fixed gifts each, plus a
 * button that tries to play an interstitial ad. onCreate sets the layout and then builds
 * everything in loadGiftLists: the gift lists, one RecyclerView page per list, the indicator dots,
 * and the tab and close handlers. Tapping a gift passes it to the GiftSelectListener given through
 * setListener and closes the dialog. A red image slides over the dots as the ViewPager scrolls,
 * using a dot spacing measured once after the first layout pass.
 */
package com.taltalix.youtime.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.adapter.BindingRecyclerAdapter;
import com.taltalix.youtime.fragment.HomeFragment;
import com.taltalix.youtime.utils.DisplayUtils;
import com.taltalix.youtime.video.livelayout.bean.GiftBean;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

public class GiftPopupDialog extends Dialog implements View.OnClickListener  {

    /**
     * Holds the three RecyclerView pages in page order; GiftPagerAdapter reads its size and hands
     * out these same instances, so it is filled before the adapter is attached.
     */
    private ArrayList<RecyclerView> pageViews;
    /**
     * Called with no null check from every page's item click, so it must be set before the user
     * can tap a gift.
     */
    public GiftSelectListener listener;
    /**
     * Pixel distance between the first two dots; it stays 0 until the global layout callback runs,
     * so the red indicator does not move before then.
     */
    private int dotSpacing;
    private Button getButton;

    /**
     * The dialog is anchored to the bottom of the screen and spans the full width.
     */
    public GiftPopupDialog(Context context) {
        super(context, R.style.SoBad_BottomDialog);

        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        // Replaces the WRAP_CONTENT height with 45% of DisplayUtils.height, truncated to an int;
        // for example, a height of 2000 gives 900.
        params.height = (int) (DisplayUtils.height*0.45);
        window.setAttributes(params);
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated
     * popup_gift_dialog layout and would otherwise return null.
     */
    private void loadGiftLists() {

        // Every gift gets group 1 and a sort number whose tens digit is its page (1 to 3) and
        // whose units digit is its slot (1 to 8); for example, Rose is 18 and Taj Mahal is 38.
        List<GiftBean> list1 = new ArrayList<GiftBean>();

        GiftBean one = new GiftBean();
        one.giftImage = R.drawable.gift_balloon;
        one.giftName = "Balloon";
        one.setGroup(1);
        one.setCoinsNum(1);
        one.setSortNum(11L);
        list1.add(one);

        GiftBean two = new GiftBean();

        two.giftImage = R.drawable.gift_kiss;
        two.giftName = "Kiss";
        two.setGroup(1);
        two.setCoinsNum(2);
        two.setSortNum(12L);
        list1.add(two);
        GiftBean three = new GiftBean();
        three.giftImage = R.drawable.gift_chocolate;
        three.giftName = "Chocolate";
        three.setGroup(1);
        three.setCoinsNum(2);
        three.setSortNum(13L);
        list1.add(three);

        GiftBean four = new GiftBean();
        four.giftImage = R.drawable.gift_ring;
        four.giftName = "Ring";
        four.setGroup(1);
        four.setCoinsNum(10);
        four.setSortNum(14L);
        list1.add(four);

        GiftBean five = new GiftBean();
        five.giftImage = R.drawable.gift_crown;
        five.giftName = "Crown";
        five.setGroup(1);
        five.setCoinsNum(10);
        five.setSortNum(15L);
        list1.add(five);

        GiftBean six = new GiftBean();
        six.giftImage = R.drawable.gift_phone;
        six.giftName = "Phone";
        six.setGroup(1);
        six.setCoinsNum(88);
        six.setSortNum(16L);
        list1.add(six);

        GiftBean seven = new GiftBean();
        seven.giftImage = R.drawable.gift_milky_tea;
        seven.giftName = "Milky Tea";
        seven.setGroup(1);
        seven.setCoinsNum(1);
        seven.setSortNum(17L);
        list1.add(seven);

        GiftBean eight = new GiftBean();
        eight.giftImage = R.drawable.gift_rose;
        eight.giftName = "Rose";
        eight.setGroup(1);
        eight.setCoinsNum(4);
        eight.setSortNum(18L);
        list1.add(eight);

        List<GiftBean> list2 = new ArrayList<GiftBean>();
        GiftBean f_one = new GiftBean();
        f_one.giftImage = R.drawable.gift_lion;
        f_one.giftName = "Lion";
        f_one.setGroup(1);
        f_one.setCoinsNum(500);
        f_one.setSortNum(21L);
        list2.add(f_one);

        GiftBean f_two = new GiftBean();
        f_two.giftImage = R.drawable.gift_bra;
        f_two.giftName = "Bra";
        f_two.setGroup(1);
        f_two.setCoinsNum(10);
        f_two.setSortNum(22L);
        list2.add(f_two);

        GiftBean f_three = new GiftBean();
        f_three.giftImage = R.drawable.bikini;
        f_three.giftName = "Bikini";
        f_three.setGroup(1);
        f_three.setCoinsNum(20);
        f_three.setSortNum(23L);
        list2.add(f_three);

        GiftBean f_four = new GiftBean();
        f_four.giftImage = R.drawable.gift_super_briefs;
        f_four.giftName = "Super Briefs";
        f_four.setGroup(1);
        f_four.setCoinsNum(10);
        f_four.setSortNum(24L);
        list2.add(f_four);

        GiftBean f_five = new GiftBean();
        f_five.giftImage = R.drawable.gift_cow;
        f_five.giftName = "Cow";
        f_five.setGroup(1);
        f_five.setCoinsNum(100);
        f_five.setSortNum(25L);
        list2.add(f_five);

        GiftBean f_six = new GiftBean();
        f_six.giftImage = R.drawable.gift_chick;
        f_six.giftName = "Chick";
        f_six.setGroup(1);
        f_six.setCoinsNum(5);
        f_six.setSortNum(26L);
        list2.add(f_six);

        GiftBean f_seven = new GiftBean();
        f_seven.giftImage = R.drawable.gift_diwali;
        f_seven.giftName = "Diwali";
        f_seven.setGroup(1);
        f_seven.setCoinsNum(1);
        f_seven.setSortNum(27L);
        list2.add(f_seven);

        GiftBean f_eight = new GiftBean();
        f_eight.giftImage = R.drawable.gift_pads;
        f_eight.giftName = "Pads";
        f_eight.setGroup(1);
        f_eight.setCoinsNum(10);
        f_eight.setSortNum(28L);
        list2.add(f_eight);

        List<GiftBean> list3 = new ArrayList<GiftBean>();

        GiftBean t_one = new GiftBean();
        t_one.giftImage = R.drawable.gift_roadster;
        t_one.giftName = "Roadster";
        t_one.setGroup(1);
        t_one.setCoinsNum(500);
        t_one.setSortNum(31L);
        list3.add(t_one);

        GiftBean t_two = new GiftBean();
        t_two.giftImage = R.drawable.gift_sports_cycling;
        t_two.giftName = "Sports Cycling";
        t_two.setGroup(1);
        t_two.setCoinsNum(200);
        t_two.setSortNum(32L);
        list3.add(t_two);

        GiftBean t_three = new GiftBean();
        t_three.giftImage = R.drawable.gift_titanic;
        t_three.giftName = "Titanic";
        t_three.setGroup(1);
        t_three.setCoinsNum(1000);
        t_three.setSortNum(33L);
        list3.add(t_three);

        GiftBean t_four = new GiftBean();
        t_four.giftImage = R.drawable.gift_airplane;
        t_four.giftName = "Airplane";
        t_four.setGroup(1);
        t_four.setCoinsNum(1100);
        t_four.setSortNum(34L);
        list3.add(t_four);

        GiftBean t_five = new GiftBean();
        t_five.giftImage = R.drawable.gift_rocket;
        t_five.giftName = "Rocket";
        t_five.setGroup(1);
        t_five.setCoinsNum(2000);
        t_five.setSortNum(35L);
        list3.add(t_five);

        GiftBean t_six = new GiftBean();
        t_six.giftImage = R.drawable.gift_diamond;
        t_six.giftName = "Diamond";
        t_six.setGroup(1);
        t_six.setCoinsNum(100);
        t_six.setSortNum(36L);
        list3.add(t_six);

        GiftBean t_seven = new GiftBean();
        t_seven.giftImage = R.drawable.gift_lotus_temple;
        t_seven.giftName = "Lotus Temple";
        t_seven.setGroup(1);
        t_seven.setCoinsNum(3000);
        t_seven.setSortNum(37L);
        list3.add(t_seven);

        GiftBean t_eight = new GiftBean();
        t_eight.giftImage = R.drawable.gift_taj_mahal;
        t_eight.giftName = "Taj Mahal";
        t_eight.setGroup(1);
        t_eight.setCoinsNum(5000);
        t_eight.setSortNum(38L);
        list3.add(t_eight);

        final ViewPager viewPager = this.findViewById(R.id.vp_guide);
        final ImageView redImage = this.findViewById(R.id.iv_red);
        final TextView popText = findViewById(R.id.tv_pop);
        final TextView funText = findViewById(R.id.tv_fun);
        getButton = findViewById(R.id.get);
        getButton.setOnClickListener(this);
        // Closing this way dismisses without calling the listener.
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The two tabs jump only to pages 0 and 1; the third page is reached only by swiping, and
        // onPageSelected then highlights the second tab.
        popText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        funText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        final LinearLayout dotContainer = this.findViewById(R.id.ll_container);
        pageViews = new ArrayList<RecyclerView>();

        // Each page is its own RecyclerView with its own adapter, built the same way with one item
        // layout and the argument 4 passed to setupRecyclerView.
        RecyclerView page1= new RecyclerView(getContext());

        BindingRecyclerAdapter.ItemTypeResolver<GiftBean> itemTypeResolver1 =
                (item, position) -> R.layout.dialog_item_gift;

        BindingRecyclerAdapter recyclerAdapter = BindingRecyclerAdapter.setupRecyclerView(getContext(), page1, itemTypeResolver1, 4);

        // The tapped item is cast to GiftBean, which holds because only GiftBean lists are added;
        // the dialog closes after the listener returns.
        recyclerAdapter.setItemClickListener(new BindingRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                listener.onGiftSelected((GiftBean) item);
                dismiss();
            }
        });

        recyclerAdapter.addItems(list1);

        RecyclerView page2= new RecyclerView(getContext());

        BindingRecyclerAdapter.ItemTypeResolver<GiftBean> itemTypeResolver2 =
                (item, position) -> R.layout.dialog_item_gift;

        BindingRecyclerAdapter recyclerAdapter2 = BindingRecyclerAdapter.setupRecyclerView(getContext(), page2, itemTypeResolver2, 4);

        recyclerAdapter2.setItemClickListener(new BindingRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                listener.onGiftSelected((GiftBean) item);
                dismiss();
            }
        });

        recyclerAdapter2.addItems(list2);

        RecyclerView Page3= new RecyclerView(getContext());
        BindingRecyclerAdapter.ItemTypeResolver<GiftBean> itemTypeResolver3 =
                (item, position) -> R.layout.dialog_item_gift;

        BindingRecyclerAdapter recyclerAdapter3 = BindingRecyclerAdapter.setupRecyclerView(getContext(), Page3, itemTypeResolver3, 4);

        recyclerAdapter3.setItemClickListener(new BindingRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                listener.onGiftSelected((GiftBean) item);
                dismiss();
            }
        });

        recyclerAdapter3.addItems(list3);

        // Page order here fixes the ViewPager indices the tabs and dots use: list1 is page 0,
        // list2 is page 1 and list3 is page 2.
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(Page3);

        // The first dot keeps default params with no margin, and each later dot gets a 20 px left
        // margin.
        ImageView imageView1 = new ImageView(getContext());
        imageView1.setImageResource(R.drawable.shape_point1);
        dotContainer.addView(imageView1);
        ImageView imageView2 = new ImageView(getContext());
        imageView2.setImageResource(R.drawable.shape_point1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 20;
        imageView2.setLayoutParams(params);
        dotContainer.addView(imageView2);
        ImageView imageView3 = new ImageView(getContext());
        imageView3.setImageResource(R.drawable.shape_point1);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.leftMargin = 20;
        imageView3.setLayoutParams(params3);
        dotContainer.addView(imageView3);

        ImageView imageView4 = new ImageView(getContext());
        imageView4.setImageResource(R.drawable.shape_point1);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.leftMargin = 20;
        imageView4.setLayoutParams(params4);
        // The fourth dot is GONE, so only three show, one per page; the spacing measure reads only
        // children 0 and 1, so it is unaffected.
        imageView4.setVisibility(View.GONE);
        dotContainer.addView(imageView4);

        GiftPagerAdapter giftPagerAdapter = new GiftPagerAdapter();
        viewPager.setAdapter(giftPagerAdapter);
        // Waits for a layout pass because getLeft is 0 before views are placed; the listener
        // removes itself so the spacing is measured only once.
        redImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                redImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                dotSpacing = dotContainer.getChildAt(1).getLeft() - dotContainer.getChildAt(0).getLeft();
                System.out.println("距离：" + dotSpacing);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("state:" + state);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // slide the red indicator along the dots as the page scrolls
                int leftMargin = (int) (dotSpacing * offset) + position * dotSpacing;
                // For example, with dotSpacing 40, page 1 and offset 0.25, the margin is 10 + 40 =
                // 50 px. The params are cast to RelativeLayout's, so the red image must sit
                // directly in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redImage.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                redImage.setLayoutParams(layoutParams);
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageSelected(int position) {
                System.out.println("position:" + position);
                if (position == 0) {
                    popText.setTextColor(getContext().getResources().getColor(R.color.white));
                    funText.setTextColor(getContext().getResources().getColor(R.color.black565));
                } else {
                    popText.setTextColor(getContext().getResources().getColor(R.color.black565));
                    funText.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Returns this so calls can chain, as in new GiftPopupDialog(ctx).setListener(l).show().
     */
    public GiftPopupDialog setListener(GiftSelectListener myListener) {
        this.listener = myListener;
        return this;
    }

    /**
     * Marks the ad as requested on HomeFragment before either ad is tried, so the flag is set even
     * when only the toast appears.
     */
    @Override
    public void onClick(View v) {
        HomeFragment.Companion.setAdRequested(true);
        // interstitialAd is preferred, and facebookInterstitialAd is tried only when the first is
        // not loaded. If neither is ready, the user sees a toast and nothing else happens.
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
        } else if(MainActivity.facebookInterstitialAd.isAdLoaded()){
            MainActivity.facebookInterstitialAd.show();
        }else {
            Toast.makeText(getContext(), "Failed to load ad video", Toast.LENGTH_SHORT).show();
            Log.e("xc", "The rewarded ad wasn't loaded yet.");
        }

    }

    /**
     * Receives the gift the user tapped; the dialog dismisses right after this call returns.
     */
    public interface GiftSelectListener {
        void onGiftSelected(GiftBean giftBean) ;
    }

    /**
     * setContentView must come before loadGiftLists, which looks up views and attaches the pager
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_gift_dialog);
        loadGiftLists();
        initAdapter();
        initSettings();
    }

    private void initSettings() {

    }

    private void initAdapter() {

    }

    /**
     * Serves the prebuilt pages rather than creating views, so each page keeps its adapter and
     * items when the ViewPager removes and re-adds it.
     */
    class GiftPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key object, which is why isViewFromObject
            // compares by identity.
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Dialog.show runs onCreate on the first show, so the layout and pages exist before the rest
     * of this method runs.
     */
    @Override
    public void show() {
        super.show();
        initAdapter();
    }
}
