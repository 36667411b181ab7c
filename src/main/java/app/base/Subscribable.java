package app.base;

import disposables.Releasable;

/**
 * BasePresenter implements this; its unsubscribe releases everything held and clears the view.
 */
public interface Subscribable {

    void subscribe(Releasable disposable);

    void unsubscribe();
}
