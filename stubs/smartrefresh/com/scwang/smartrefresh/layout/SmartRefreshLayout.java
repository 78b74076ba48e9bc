/*
 * Holds one content view with the header laid out above it and the footer below, and drives them
 * from the touch stream. drag reads each gesture, pull moves every child and picks a state from
 * the offset, and release starts a refresh or load-more or springs back. setState hands each new
 * state to both header and footer.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: holds one content view, shows a header
 * above it when pulled down and a footer below it when pulled up (when the content can scroll no further),
 * and on release past the header's or footer's height starts a refresh or a load-more and calls the
 * listener. finishRefresh/finishLoadMore end them. A child that is a RefreshHeader or RefreshFooter is used
 * as such; otherwise the default creators (or the classic ones) make them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private final int touchSlop;
    private float downY;
    private int dragging; // 1 下拉, -1 上拉, 0 无
    private Integer primaryColor;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    private void setUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        applyPrimaryColor();
    }

    private void applyPrimaryColor() {
        if (primaryColor != null && header != null && footer != null) {
            header.getView().setBackgroundColor(primaryColor);
            footer.getView().setBackgroundColor(primaryColor);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left, height = bottom - top;
        if (header != null) {
            View v = header.getView();
            v.layout(0, -v.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            View v = footer.getView();
            v.layout(0, height, width, height + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    /** 判断并处理拖动，返回是否正在拖动 */
    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (dragging == 0) {
                    if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                        dragging = 1;
                    } else if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
                        dragging = -1;
                    }
                }
                if (dragging != 0) {
                    pull(dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    release();
                }
                dragging = 0;
                break;
        }
        return dragging != 0;
    }

    private void pull(float offset) {
        moveTo(offset);
        if (offset > 0) {
            setState(offset >= header.getView().getHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0) {
            setState(-offset >= footer.getView().getHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            moveTo(-footer.getView().getHeight());
            setState(RefreshState.Loading);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        moveTo(header.getView().getHeight());
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Jumps straight to the offset by translating all children, with no animation, unlike the
     * library, which animates the header or footer into place and back.
     */
    private void moveTo(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(newState);
        }
        if (footer != null) {
            footer.onStateChanged(newState);
        }
    }

    /** 结束刷新或加载：头部或底部收回，成功与否不另行显示 */
    private void finish(RefreshState from) {
        if (state == from) {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        // Only the first id is used, and only as the header and footer background. The library
        // hands all the given colors to the header and footer, and the classic ones take the
        // second as their text color.
        if (colorIds.length > 0) {
            primaryColor = ContextCompat.getColor(getContext(), colorIds[0]);
            applyPrimaryColor();
        }
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** 稍后自动开始一次刷新（监听器可在此之后再设置） */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) {
                    setUp();
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        finish(RefreshState.Refreshing);
    }

    @Override
    public void finishRefresh(boolean success) {
        finish(RefreshState.Refreshing);
    }

    @Override
    public void finishLoadMore() {
        finish(RefreshState.Loading);
    }

    @Override
    public void finishLoadMore(boolean success) {
        finish(RefreshState.Loading);
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
