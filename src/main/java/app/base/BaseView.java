package app.base;

import lifecycle.LifecycleBinding;

/**
 * Presenters compose requests with getRxLifecycle so those requests end with the view.
 */
public interface BaseView {

    LifecycleBinding getRxLifecycle();

    void requestPermissions(String... permissions);

    void hideLoading();
}
