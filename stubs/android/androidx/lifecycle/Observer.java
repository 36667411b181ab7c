/** Stand-in for AndroidX Lifecycle's Observer (androidx.lifecycle:lifecycle-livedata-core). */
package androidx.lifecycle;

/** Receives a LiveData's values. */
public interface Observer<T> {
    void onChanged(T t);
}
