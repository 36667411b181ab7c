/** Stand-in for AndroidX's LinearLayoutManager (androidx.recyclerview:recyclerview): only the members the app calls. */
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items out in one vertical or horizontal line. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is not supported: items always run from the start. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }
}
