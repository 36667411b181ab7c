/*
 * Holds a view and a lazily created CompositeDisposable. subscribe collects disposables, and
 * unsubscribe disposes all of them and drops the view reference.
 */
package app.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<T extends BaseView> implements Subscribable {

    public T view;
    public CompositeDisposable disposables;

    public BasePresenter(T view) {
        this.view = view;
    }

    @Override
    public void subscribe(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // Subclasses read view in every request, so none of their methods may run after this.
        view = null;
    }
}
