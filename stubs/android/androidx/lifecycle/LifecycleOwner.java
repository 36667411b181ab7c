/** Stand-in for AndroidX Lifecycle's LifecycleOwner (androidx.lifecycle:lifecycle-common). */
package androidx.lifecycle;

/** Something with a lifecycle, such as an activity. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
