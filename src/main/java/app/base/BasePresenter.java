package app.base;

import disposables.Releasable;
import disposables.ReleasableGroup;

public class BasePresenter<T extends BaseView> implements Subscribable {

    public T view;
    public ReleasableGroup disposables;

    public BasePresenter(T view) {
        this.view = view;
    }

    @Override
    public void subscribe(Releasable disposable) {
        // The group is created lazily, and again after unsubscribe, so subscribing later still
        // works.
        if (disposables == null) {
            disposables = new ReleasableGroup();
        }
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.releaseAll();
            disposables = null;
        }
        // view is null from here on, so nothing that uses view may run after this.
        view = null;
    }
}
