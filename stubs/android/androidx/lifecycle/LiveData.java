/** Stand-in for AndroidX Lifecycle's LiveData (androidx.lifecycle:lifecycle-livedata-core): only the members the app calls. */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a value and hands each new one to its observers while their owner is at least started;
 * an observer whose owner becomes started gets the latest value it has not seen, and observers
 * are dropped when their owner is destroyed.
 */
public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private Object pending = NOT_SET;
    private int version;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || bindings.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        bindings.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
        binding.considerNotify();
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
    }

    protected void setValue(T value) {
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(bindings.values())) {
            binding.considerNotify();
        }
    }

    /** Sets the value on the main thread; values posted before it runs are replaced by the last. */
    protected void postValue(T value) {
        boolean post;
        synchronized (this) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Object next;
                synchronized (LiveData.this) {
                    next = pending;
                    pending = NOT_SET;
                }
                @SuppressWarnings("unchecked") T t = (T) next;
                setValue(t);
            });
        }
    }

    private final class Binding implements Lifecycle.StateObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (data == NOT_SET || lastVersion >= version
                    || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                considerNotify();
            }
        }
    }
}
