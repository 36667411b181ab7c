package com.velderio.base.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.nukc.stateview.StateView;
import com.velderio.base.R;

import app.base.Subscribable;

/**
 * Base fragment that injects a StateView (empty, retry and loading pages) into a target view.
 */
public abstract class InjectTargetBaseFragment<T extends Subscribable> extends BaseFragment {
    /**
     *  Presenter of this fragment
     */
    public T presenter3;

    /**
     * This stays null until initPresenter finds a non-null target view, and every show method
     * dereferences it.
     */
    public StateView stateView;

    /**
     * The view the state pages are injected into, such as a list or its wrapping layout
     * @return the target view, provided by the subclass
     */
    public abstract View getStateTargetView();

    /**
     * Sets up the load failed page
     */
    public void setupRetryView(View retryView) {
        // The retry layout must contain tv_go_load, or setOnClickListener throws on null.
        TextView btnRetry = (TextView) retryView.findViewById(R.id.tv_go_load);
        // retry button: show loading, then reload after a short delay
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading page replaces the retry page at once, so it stays visible through
                // the 400 ms wait before onRetry. Repeated clicks each queue an onRetry.
                showLoading();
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
     * Unlike the activity version, this takes no hint text and leaves the retry page's text
     * unchanged.
     */
    public void showError() {
        stateView.showRetry();
    }

    /**
     * Sets up the StateView on the target view
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        // getStateTargetView is evaluated twice and must return the same view both times.
        if(getStateTargetView()!=null){
            stateView = StateView.inject(getStateTargetView());
            stateView.setEmptyResource(R.layout.base_layout_phone_no_data);
            stateView.setRetryResource(R.layout.base_layout_load_failed);
            stateView.setLoadingResource(R.layout.base_layout_lottie_loading);

            stateView.setOnInflateListener(new StateView.OnInflateListener() {
                @Override
                public void onInflate(int layoutResource, View inflatedView) {
                    ViewGroup parent = (ViewGroup) inflatedView;
                    switch (layoutResource) {
                        // 0, 1 and 2 are the values of the activity's STATE_EMPTY, STATE_RETRY and
                        // STATE_LOADING.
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
