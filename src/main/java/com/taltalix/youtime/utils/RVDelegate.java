/*
 * Connects a BaseQuickAdapter to its RecyclerView, an optional SwipeRefreshLayout and an optional
 * empty view, and is configured through the nested Builder. Callers report each page through
 * loadData or loadErr. A refresh goes to setNewData, which replaces the list and stops the
 * spinner. Load-more goes to addData, which appends and decides whether further pages may follow.
 * loading and loadErr swap in placeholder empty views made by EmptyViewHelper.
 */
package com.taltalix.youtime.utils;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RVDelegate<T>{

    /**
     * Used for its context when creating placeholder empty views, and in the constructor for
     * binding.
     */
    private RecyclerView recyclerView;
    /**
     * 列表适配器
     */
    private BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
    /**
     * 单页加载数量默认为20
     */
    private int pageSize ;
    /**
     * 监听页面刷新
     */
    @Nullable private SwipeRefreshLayout refreshLayout;
    /**
     * 空白页
     */
    @Nullable private View emptyView;

    /**
     * 根据页面加载结果，更新UI风格
     * @param data 本次加载的数据，不是全部
     */
    public void addData(List<T> data) {
        // A null page adds nothing but still falls through to loadMoreEnd below.
        if (data != null) {
            adapter.addData(data);
        }

        // A page of at least pageSize items takes loadMoreComplete(); a shorter, empty or null page takes loadMoreEnd().
        // With pageSize 20, 20 items give loadMoreComplete() and 19 give loadMoreEnd().
        if (data!=null && data.size() >= pageSize) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * 加载数据
     * @param data 数据
     * @param refresh 是否为下拉刷新，否则为加载更多
     */
    public void loadData(List<T> data,boolean refresh) {
        // A refresh replaces the whole list; otherwise the page is appended as load-more.
        if (refresh) {
            setNewData(data);
        }else {
            addData(data);
        }
    }

    /**
     * 加载出错时
     */
    public void loadErr(boolean refresh) {
        if (refresh){
            // With a network, a failed refresh shows the configured empty view if one exists;
            // without one, it shows the NO_NET placeholder.
            if (NetUtil.isAvailable()){
                if (emptyView !=null){
                    adapter.setEmptyView(emptyView);
                }
            }else {
                adapter.setEmptyView(EmptyViewHelper.createEmptyView(recyclerView.getContext(), EmptyViewHelper.NO_NET));
            }

            // The refresh spinner is stopped on failure as well as on success.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }else {
            // A failed load-more only marks the load-more footer as failed; the list and empty
            // view are untouched.
            adapter.loadMoreFail();
        }
    }

    public void loading() {
        // Shows the LOADING placeholder as the adapter's empty view, typically before the first
        // page arrives.
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(recyclerView.getContext(), EmptyViewHelper.LOADING));
    }

    public void setHeaderAndEmpty(boolean enable) {
        adapter.setHeaderAndEmpty(enable);
    }

    public void setNewData(List<T> data) {
        adapter.setNewData(data);

        // Empty or null data with no emptyView changes nothing beyond setNewData(data).
        if (emptyView != null && (data==null || data.isEmpty())) {
            adapter.setEmptyView(emptyView);
        }

        // Stops the pull-to-refresh spinner whether or not data arrived.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 构造方法
     * @param adapter 适配器
     * @param layoutManager 布局管理器
     * @param recyclerView 列表视图
     * @param refreshLayout 刷新视图
     * @param emptyView 空白视图
     * @param pageSize  分页大小
     */
    private RVDelegate(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, RecyclerView.LayoutManager layoutManager,
                       RecyclerView recyclerView,
                       @Nullable SwipeRefreshLayout refreshLayout, @Nullable View emptyView, int pageSize) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.pageSize = pageSize;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        // The layout manager is set first, and then the adapter binds itself to the same
        // RecyclerView.
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
    }
    /**
     * The pageSize default of 20 lives here. A value of 0 or less sends every non-null page, even
     * an empty one, to loadMoreComplete().
     */
    public static class Builder<T> {
        private RecyclerView recyclerView;
        /**
         * 列表适配器
         */
        private BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
        /**
         * 布局管理器
         */
        private RecyclerView.LayoutManager layoutManager;
        /**
         * 分页加载数量默认为20
         */
        private int pageSize = 20;
        /**
         * 监听页面下拉刷新
         */
        @Nullable private SwipeRefreshLayout refreshLayout;
        /**
         * 空白页
         */
        @Nullable private View emptyView;

        /**
         * adapter and recyclerView must be set before build, because the constructor calls methods
         * on both.
         */
        public RVDelegate<T> build() {
            return new RVDelegate<T>(adapter, layoutManager, recyclerView, refreshLayout, emptyView, pageSize);
        }

        public Builder<T> setAdapter(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder<T> setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder<T> setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder<T> setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder<T> setRefreshLayout(SwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }
    }
}
