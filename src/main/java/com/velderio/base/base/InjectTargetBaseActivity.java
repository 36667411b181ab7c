package com.velderio.base.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.nukc.stateview.StateView;
import com.velderio.base.R;

import app.base.Subscribable;

/**
 * Base activity that injects a StateView (empty, retry and loading pages) into a target view.
 */

public abstract class InjectTargetBaseActivity<T extends Subscribable> extends BaseActivity {
    /**
     * The same 0 to 3 values serve as currentState tags and as the case labels in the inflate
     * listener below.
     */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_RETRY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_CONTENT = 3;
    /**
     * It starts as CONTENT; each show method sets it before calling stateView, so getCurrentState
     * reports the last request.
     */
    public int currentState = STATE_CONTENT;

    /**
     * Sets up the load failed page
     */
    public void setupRetryView(View retryView) {
        // The retry layout must contain tv_go_load; without it, findViewById returns null and
        // setOnClickListener throws.
        TextView btnRetry = (TextView) retryView.findViewById(R.id.tv_go_load);
        // retry button: reload after a short delay
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click posts its own runnable, so several clicks within 400 ms call onRetry
                // several times. Unlike the fragments, no loading page is shown first.
                btnRetry.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRetry();
                    }
                }, 400);
            }
        });
    }

    public void onRetry() {
    }

    /**
     * Shows the content
     */
    public void showContent() {
        currentState = STATE_CONTENT;
        // All show methods need stateView, which initPresenter leaves null when getStateTargetView
        // returned null.
        stateView.showContent();
        onContentShown();
    }

    public void onContentShown() {
    }

    /**
     * Shows the empty page
     */
    public void showEmpty() {
        currentState = STATE_EMPTY;
        stateView.showEmpty();
    }

    /**
     * Shows the loading page
     */
    public void showLoading() {
        currentState = STATE_LOADING;
        stateView.showLoading();
        onLoadingShown();
    }

    public void onLoadingShown() {
    }

    /**
     * Customizes the empty page
     */
    public void initEmptyView(View emptyView) {

    }

    /**
     * Customizes the loading page
     */
    public void initLoadingView(View loadingView) {

    }


    /**
     * Shows the retry page; requires the StateView to be set up
     *
     * @param hintString optional hint text shown on the page
     */
    public void showError(String... hintString) {
        currentState = STATE_RETRY;
        View errorView = stateView.showRetry();
        // Only the first hint is used; null, no arguments or an empty string leave the layout's
        // own text.
        if (hintString != null && hintString.length > 0 && !TextUtils.isEmpty(hintString[0])) {
            TextView tvHint = (TextView) errorView.findViewById(R.id.tv_hint);
            // A custom retry layout without tv_hint is skipped instead of throwing.
            if (tvHint != null) {
                tvHint.setText(hintString[0]);
            }
        }
    }


    /**
     * The view the state pages are injected into; it is hidden while a state page is shown
     *
     * @return
     */
    public abstract View getStateTargetView();

    /**
     *  Presenter of this activity
     */
    public T presenter2;

    public StateView stateView;

    /**
     * Sets up the StateView on the target view
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        // getStateTargetView is called twice and must return the same view both times.
        if(getStateTargetView()!=null){
            stateView = StateView.inject(getStateTargetView());
            // The fixed id lets the injected StateView be found by id in the view tree.
            stateView.setId(R.id.base_state_view);

            stateView.setEmptyResource(R.layout.base_layout_phone_no_data);
            stateView.setRetryResource(R.layout.base_layout_load_failed);
            stateView.setLoadingResource(R.layout.base_layout_lottie_loading);

            stateView.setOnInflateListener(new StateView.OnInflateListener() {
                @Override
                public void onInflate(int layoutResource, View inflatedView) {
                    ViewGroup parent = (ViewGroup) inflatedView;
                    switch (layoutResource) {
                        case STATE_EMPTY:
                            initEmptyView(parent);
                            break;
                        case STATE_RETRY:
                            setupRetryView(parent);
                            break;
                        case STATE_LOADING:
                            initLoadingView(parent);
                            break;
                    }
                }
            });
        }
    }

    public int getCurrentState(){
        return this.currentState;
    }

    /**
     * Sets a custom loading layout
     * @param layoutResource
     */
    public void setLoadingLayout(int layoutResource){
        // This only takes effect while stateView exists, after initPresenter has injected it.
        stateView.setLoadingResource(layoutResource);
    }

}
