/** Stand-in for AndroidX's StaggeredGridLayoutManager (androidx.recyclerview:recyclerview): only the members the app calls. */
package androidx.recyclerview.widget;

/** Lays the items out in lines of spanCount equal cells (row by row, not staggered). */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;

    private final int spanCount;
    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public void setGapStrategy(int gapStrategy) {
    }

    public void invalidateSpanAssignments() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
