/** Stand-in for AndroidX's GridLayoutManager (androidx.recyclerview:recyclerview): only the members the app calls. */
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items out in rows of spanCount equal cells. */
public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
