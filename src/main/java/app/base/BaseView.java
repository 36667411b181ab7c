/*
 * Callbacks a presenter needs: a lifecycle transformer, permission requests, and hiding the
 * loading indicator.
 */
package app.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {

    LifecycleTransformer getRxLifecycle();

    void requestPermissions(String... permissions);

    void hideLoading();
}
