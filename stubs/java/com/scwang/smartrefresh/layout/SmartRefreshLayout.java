// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (its first child). A drag down while the content can't scroll up starts a
 * refresh, a drag up while it can't scroll down starts a load-more; each runs until its finish call.
 * The header and footer from the default creators show over the top and bottom edge meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
    private float downY;
    private int[] primaryColors;
    private View header, footer;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (sHeaderCreater != null) {
            RefreshHeader h = sHeaderCreater.createRefreshHeader(getContext(), this);
            if (primaryColors != null) {
                h.setPrimaryColors(primaryColors);
            }
            header = addEdge(h.getView(), Gravity.TOP);
        }
        if (sFooterCreater != null) {
            RefreshFooter f = sFooterCreater.createRefreshFooter(getContext(), this);
            if (primaryColors != null) {
                f.setPrimaryColors(primaryColors);
            }
            footer = addEdge(f.getView(), Gravity.BOTTOM);
        }
    }

    private View addEdge(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = getResources().getColor(colorIds[i]);
        }
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        showEdge(header, false);
    }

    public void finishLoadmore() {
        loading = false;
        showEdge(footer, false);
    }

    private void showEdge(View edge, boolean show) {
        if (edge != null) {
            edge.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullDirection(ev.getY() - downY) != 0;
        }
        return false;
    }

    /**
     * Takes the rest of a gesture the content let through or that the intercept claimed; the pull
     * counts when the finger is lifted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - downY);
            if (direction > 0) {
                refreshing = true;
                showEdge(header, true);
                refreshListener.onRefresh(this);
            } else if (direction < 0) {
                loading = true;
                showEdge(footer, true);
                loadmoreListener.onLoadmore(this);
            }
        }
        return true;
    }

    /**
     * 1 for a pull down at the content's top, -1 for a pull up at its end, 0 for anything else or
     * for a direction already at work or without listener.
     */
    private int pullDirection(float dy) {
        View content = getChildAt(0);
        if (dy > touchSlop && !refreshing && refreshListener != null && !canScroll(content, -1)) {
            return 1;
        }
        if (dy < -touchSlop && !loading && loadmoreListener != null && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    /**
     * The content may wrap its scrolling list, so any visible descendant that can scroll counts.
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
