/** Stand-in for AndroidX's PagerSnapHelper (androidx.recyclerview:recyclerview): only the members the app calls. */
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Finds the page that sits in the middle of a RecyclerView. Nothing flings in the stand-in
 * RecyclerView, so there is no motion to snap; the list moves only by scrollToPosition.
 */
public class PagerSnapHelper {

    public void attachToRecyclerView(RecyclerView recyclerView) {
    }

    /** The item view whose centre lies nearest the centre of the visible area, or null. */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = layoutManager.recyclerView;
        if (recyclerView == null) {
            return null;
        }
        boolean vertical = layoutManager.getOrientation() == RecyclerView.VERTICAL;
        int center = vertical ? recyclerView.getScrollY() + recyclerView.getHeight() / 2
                : recyclerView.getScrollX() + recyclerView.getWidth() / 2;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childCenter = vertical ? (child.getTop() + child.getBottom()) / 2
                    : (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
