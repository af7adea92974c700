/*
 * Base for fragments that show a paged list in a BaseQuickAdapter. A subclass sets adapter and
 * supplies the request through createObservable. loadData, onLoadMoreRequested, handleData and
 * onFinally keep page, loadingMore and data in step. A load-more request raises page before
 * loading and a failed one lowers it again. Each result either replaces the adapter's data or
 * extends it.
 */
package com.taltalix.youtime.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltalix.youtime.api.BaseObserver;
import com.youtime.youtime.R;

import java.util.List;

public abstract class BaseRvFragment<K, T extends BaseQuickAdapter<K, com.chad.library.adapter.base.BaseViewHolder>> extends BaseBindingFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    protected T adapter;
    /**
     * 1-based page index, reset to 1 when the view is destroyed.
     */
    protected int page = 1;
    protected int pageSize = 20;
    /**
     * True only from onLoadMoreRequested until that request ends; it decides whether results
     * append or replace.
     */
    protected boolean loadingMore;
    protected List<K> data;
    protected View emptyView;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private View createEmptyView() {
        if (emptyView == null) {
            // While emptyView is unset, a fresh empty layout is inflated on every call.
            return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        } else {
            return emptyView;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadingMore = true;
        page++;
        loadData();
    }

    protected void loadData() {
        // doFinally runs after the observer's callbacks, so loadingMore still holds its value
        // while they choose between appending and replacing.
        createObservable()
                .doFinally(this::onFinally)
                .subscribe(new BaseObserver<List<K>>() {
                    @Override
                    public void showToast(String s) {
                        super.showToast(s);
                        if (loadingMore) {
                            adapter.loadMoreFail();
                            // undo the page increment of the failed load-more
                            page--;
                        } else {
                            // A failed first load puts back the last data held, which is null
                            // before any success.
                            adapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onErrorMessage(String s) {
                        if (loadingMore) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onSuccess(List<K> list) {
                        handleData(list);
                    }
                });
    }

    protected abstract io.reactivex.Observable<List<K>> createObservable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        data = null;
        page = 1;
    }

    public void onFinally() {
        loadingMore = false;
        // Shows the empty view when nothing has been loaded or the last result left the list
        // empty.
        if (data == null || data.size() == 0) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    protected void handleData(List<K> list) {
        if (loadingMore) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        data = adapter.getData();
        // A short page ends paging. With pageSize 20, a page of 7 items calls loadMoreEnd, while a
        // full page of 20 calls loadMoreComplete and leaves load-more open for the next page.
        if (list.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
