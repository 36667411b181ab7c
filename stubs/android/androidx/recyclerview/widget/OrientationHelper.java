/** Stand-in for AndroidX's OrientationHelper (androidx.recyclerview:recyclerview): only the constant the app uses. */
package androidx.recyclerview.widget;

public abstract class OrientationHelper {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
}
