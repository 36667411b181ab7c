/** Stand-in for AndroidX's ViewPager (androidx.viewpager:viewpager): only the members the app calls. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows one page of its adapter at a time. The current page and offscreenPageLimit pages on
 * each side are instantiated and laid out side by side; the pager scrolls to the current one.
 * Pages change through setCurrentItem (no swiping).
 */
public class ViewPager extends ViewGroup {

    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final Map<Integer, Object> items = new TreeMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                this.adapter.destroyItem(this, item.getKey(), item.getValue());
            }
            this.adapter.finishUpdate(this);
            items.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            populate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page at item and tells the listeners. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        // The new page is reached by scrollTo at the next layout, with no animation, unlike the
        // library's setCurrentItem, which scrolls smoothly once the pager has been laid out.
        populate();
        // Listeners hear onPageScrolled on every call, even when the page stays the same, and
        // never hear onPageScrollStateChanged; the library's ViewPager returns early when the item
        // is already shown and reports scroll states while it animates.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            if (changed) {
                listener.onPageSelected(item);
            }
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (adapter != null) {
            populate();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Instantiates the current page and its neighbours within the limit, and destroys the others. */
    private void populate() {
        int count = adapter.getCount();
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (Map.Entry<Integer, Object> item : new ArrayList<>(items.entrySet())) {
            if (item.getKey() < first || item.getKey() > last) {
                items.remove(item.getKey());
                adapter.destroyItem(this, item.getKey(), item.getValue());
            }
        }
        if (count > 0 && !items.containsKey(currentItem)) {
            items.put(currentItem, adapter.instantiateItem(this, currentItem));
        }
        for (int i = first; i <= last; i++) {
            if (!items.containsKey(i)) {
                items.put(i, adapter.instantiateItem(this, i));
            }
        }
        if (items.containsKey(currentItem)) {
            adapter.setPrimaryItem(this, currentItem, items.get(currentItem));
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    private int positionOf(View child) {
        for (Map.Entry<Integer, Object> item : items.entrySet()) {
            if (adapter.isViewFromObject(child, item.getValue())) {
                return item.getKey();
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : positionOf(child);
            if (position >= 0) {
                int left = position * width + getPaddingLeft();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        scrollTo(currentItem * width, 0);
    }

    /** Told when the shown page changes. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
