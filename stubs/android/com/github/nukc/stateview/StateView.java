package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for StateView (com.github.nukc.stateview:library): a layer over a target view that shows
 * an empty, retry or loading page (each inflated from its layout on first use) or nothing, so that
 * the content shows.
 */
public class StateView extends FrameLayout {

    private static final int EMPTY = 0;
    private static final int RETRY = 1;
    private static final int LOADING = 2;

    /**
     * The ids start at 0 here, so a page whose layout was never set cannot be inflated; StateView
     * itself falls back to layouts that it ships.
     */
    private final int[] resources = new int[3];
    private final SparseArray<View> views = new SparseArray<>();
    private OnInflateListener onInflateListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Puts a StateView over the target: inside it when it is a layout that overlaps its children,
     * else in a FrameLayout that takes the target's place and holds both.
     */
    public static StateView inject(View target) {
        StateView stateView = new StateView(target.getContext());
        LayoutParams fill = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewParent parent = target.getParent();
        boolean stacks = target instanceof LinearLayout || target instanceof ScrollView;
        if (target instanceof ViewGroup && !(stacks && parent instanceof ViewGroup)) {
            ((ViewGroup) target).addView(stateView, fill);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            group.removeView(target);
            FrameLayout wrapper = new FrameLayout(target.getContext());
            wrapper.setId(View.generateViewId());
            wrapper.addView(target, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(stateView, fill);
            group.addView(wrapper, index, targetParams);
        } else {
            throw new IllegalStateException("the target view has no parent to hold a StateView");
        }
        return stateView;
    }

    public void setEmptyResource(int emptyResource) {
        resources[EMPTY] = emptyResource;
    }

    public void setRetryResource(int retryResource) {
        resources[RETRY] = retryResource;
    }

    public void setLoadingResource(int loadingResource) {
        resources[LOADING] = loadingResource;
        View old = views.get(LOADING);
        if (old != null) {
            removeView(old);
            views.remove(LOADING);
        }
    }

    public void setOnInflateListener(OnInflateListener onInflateListener) {
        this.onInflateListener = onInflateListener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public View showEmpty() {
        return show(EMPTY);
    }

    public View showRetry() {
        return show(RETRY);
    }

    public View showLoading() {
        return show(LOADING);
    }

    private View show(int viewType) {
        View view = views.get(viewType);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resources[viewType], this, false);
            views.put(viewType, view);
            addView(view);
            if (onInflateListener != null) {
                onInflateListener.onInflate(viewType, view);
            }
        }
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setVisibility(views.keyAt(i) == viewType ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
        return view;
    }

    /** Told when a page is inflated: viewType is 0 (empty), 1 (retry) or 2 (loading). */
    public interface OnInflateListener {
        void onInflate(int viewType, View view);
    }
}
