// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which can't be had here (not on Maven Central).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Shows its content child. Pulling down at the top of the content, or autoRefresh(), starts a
 * refresh and calls the refresh listener; scrolling the content to its end, or pulling up at the
 * end, starts a load-more and calls the load-more listener. Each lasts until the matching
 * finish call. No header or footer is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private RecyclerView watchedList;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- settings ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // Like the library, a load-more listener turns load-more on unless it was set by hand.
        if (!manualLoadMore) {
            this.enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    // ---- state ----

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library closes its header with an animation; this stub has no header and only clears
        // the flag, so a new refresh can start at once.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        // The library also makes the footer show that there is no more data; here it is only this
        // flag, which stops startLoadMore until notifyRefresh clears it.
        noMoreData = true;
        return this;
    }

    /** Starts a refresh (the listener runs on the main thread); false if one can't start now. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        refreshing = true;
        mainHandler.post(this::notifyRefresh);
        return true;
    }

    private void startRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return;
        }
        refreshing = true;
        notifyRefresh();
    }

    private void notifyRefresh() {
        // A new refresh starts from the first page, so "no more data" no longer holds.
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            refreshing = false;
        }
    }

    private void startLoadMore() {
        if (loading || refreshing || noMoreData || !enableLoadMore || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    // ---- content ----

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View scrollTarget() {
        RecyclerView list = findList(getContent());
        return list != null ? list : getContent();
    }

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RecyclerView list = findList(getContent());
        if (list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(endWatcher);
            }
            watchedList = list;
            if (list != null) {
                list.addOnScrollListener(endWatcher);
            }
        }
    }

    // ---- pull gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if (target == null) {
                    break;
                }
                if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !target.canScrollVertically(1)) {
                    boolean full = target.canScrollVertically(-1);
                    if (full || enableLoadMoreWhenContentNotFull) {
                        dragDirection = -1;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragDirection == 0) {
            return super.onTouchEvent(event);
        }
        // The library moves the content with the finger while pulling. This stub leaves the
        // content in place and acts only on release: the distance from the press must reach
        // triggerDistance, or nothing starts.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dragDirection > 0 && dy >= triggerDistance) {
                startRefresh();
            } else if (dragDirection < 0 && -dy >= triggerDistance) {
                startLoadMore();
            }
            dragDirection = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragDirection = 0;
        }
        return true;
    }
}
