/*
 * Switches a FrameLayout between its own children and four overlays. statusViews caches each
 * overlay by status code after its first show call, and addView appends it after the content so it
 * draws on top. Every show call records the status and then flips visibility, so the chosen
 * overlay is VISIBLE and all other cached ones are GONE. The content children are never hidden, so
 * showContent works only by hiding every overlay. The retry listener goes to every cached overlay
 * except loading, both when it is set and when an overlay is first inflated.
 */
package com.selvaren.ts.widget.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.selvaren.ts.R;

/**
 * 多状态视图：内容 / 加载中 / 空数据 / 出错 / 无网络。
 * XML 中写在它里面的子 View 是内容；其它状态的视图第一次用到时加载，盖在内容上面。
 * 空数据、出错、无网络视图的根是 ShadowLayout，点击时回调 setOnRetryClickListener 设置的监听（参数为该 ShadowLayout）。
 */
public class StatusView extends FrameLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    /**
     * Holds only overlays that have already been inflated, keyed by status code. Content views are
     * never stored here.
     */
    private final SparseArray<View> statusViews = new SparseArray<>();
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Also updates overlays created before the listener was set; overlays inflated later get it in
     * show. Passing null clears the listener from existing overlays.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
        for (int i = 0; i < statusViews.size(); i++) {
            if (statusViews.keyAt(i) != STATUS_LOADING) {
                statusViews.valueAt(i).setOnClickListener(listener);
            }
        }
    }

    public void showContent() {
        // The 0 layout id is never used: the content branch skips inflation and leaves target
        // null.
        show(STATUS_CONTENT, 0);
    }

    public void showLoading() {
        show(STATUS_LOADING, R.layout.msv_layout_loading_view);
    }

    public void showEmpty() {
        show(STATUS_EMPTY, R.layout.msv_layout_empty_view);
    }

    public void showError() {
        show(STATUS_ERROR, R.layout.msv_layout_error_view);
    }

    public void showNoNetwork() {
        show(STATUS_NO_NETWORK, R.layout.msv_layout_no_network_view);
    }

    private void show(int status, int layoutId) {
        viewStatus = status;
        View target = null;
        if (status != STATUS_CONTENT) {
            target = statusViews.get(status);
            if (target == null) {
                // Inflating with this view as parent and attachToRoot false gives the overlay
                // FrameLayout layout params. addView then appends it, so it draws above the
                // content.
                target = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                if (status != STATUS_LOADING) {
                    target.setOnClickListener(onRetryClickListener);
                }
                statusViews.put(status, target);
                addView(target);
            }
        }
        // For STATUS_CONTENT, target is null, so every cached overlay is set to GONE. For
        // showEmpty after showLoading, the loading view goes GONE and the empty view becomes
        // VISIBLE.
        for (int i = 0; i < statusViews.size(); i++) {
            View view = statusViews.valueAt(i);
            view.setVisibility(view == target ? VISIBLE : GONE);
        }
    }
}
