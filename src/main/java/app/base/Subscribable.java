/*
 * Lets a holder collect Disposables and release them all together.
 */
package app.base;

import io.reactivex.disposables.Disposable;

public interface Subscribable {

    void subscribe(Disposable disposable);

    void unsubscribe();
}
