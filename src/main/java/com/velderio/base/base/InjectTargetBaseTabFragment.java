package com.velderio.base.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.nukc.stateview.StateView;
import com.velderio.base.R;

import app.base.Subscribable;

/**
 * Tab fragment that injects a StateView (empty, retry and loading pages) into a target view.
 */

public abstract class InjectTargetBaseTabFragment<T extends Subscribable> extends BaseTabFragment {
    /**
     * Called after the retry button is clicked
     */
    public void onRetry() {
    }

    /**
     * Whether the loading page is shown when retrying
     */
    public boolean isShowLoadingOnRetry(){
        // Override this to return false to keep the retry page on screen during the 400 ms delay
        // before onRetry.
        return true;
    }

    /**
     * Sets up the load failed page
     */
    public void setupRetryView(View retryView) {
        TextView btnRetry = (TextView) retryView.findViewById(R.id.tv_go_load);
        // retry button: optionally show loading, then reload after a short delay
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowLoadingOnRetry()) {
                    showLoading();
                }
                // Each click posts its own runnable, so repeated clicks within 400 ms call onRetry
                // more than once.
                btnRetry.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRetry();
                    }
                }, 400);
            }
        });
    }

    /**
     * Shows the content
     */
    public void showContent() {
        stateView.showContent();
    }

    /**
     * Shows the empty page
     */
    public void showEmpty() {
        stateView.showEmpty();
    }

    /**
     * Shows the loading page
     */
    public void showLoading() {
        stateView.showLoading();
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
     */
    public void showError() {
        // This throws if initStateView found no target view, because stateView is then null.
        stateView.showRetry();
    }

    /**
     * The view the state pages are injected into; it is hidden while a state page is shown
     * @return
     */
    public abstract View getStateTargetView();

    /**
     *  Presenter of this fragment
     */
    public T presenter4;

    /**
     * This is null until initStateView runs, and it is injected again each time the view is
     * recreated.
     */
    public StateView stateView;

    /**
     * Sets up the StateView on the target view
     */
    @Override
    public void initStateView() {
        // This runs from onCreateView after binding, initView and initListener, so views bound in
        // the subclass already exist here.
        super.initStateView();
        if(getStateTargetView()!=null){
            // getStateTargetView is called twice above and must return the same view both times.
            stateView = StateView.inject(getStateTargetView());

            stateView.setEmptyResource(R.layout.base_layout_phone_no_data);
            stateView.setRetryResource(R.layout.base_layout_load_failed);
            stateView.setLoadingResource(R.layout.base_layout_lottie_loading);

            stateView.setOnInflateListener(new StateView.OnInflateListener() {
                @Override
                public void onInflate(int layoutResource, View inflatedView) {
                    ViewGroup parent = (ViewGroup) inflatedView;
                    switch (layoutResource) {
                        // 0, 1 and 2 match the STATE_ constants in InjectTargetBaseActivity.
                        case 0: // empty
                            initEmptyView(parent);
                            break;
                        case 1: // retry
                            setupRetryView(parent);
                            break;
                        case 2: // loading
                            initLoadingView(parent);
                            break;
                    }
                }
            });
        }
    }


}
