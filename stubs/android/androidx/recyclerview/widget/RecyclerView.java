/** Stand-in for AndroidX's RecyclerView (androidx.recyclerview:recyclerview): only the members the app calls. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds one view holder per adapter item and keeps their views as children, laid out
 * by the layout manager's orientation and span count (a list, or a grid line by line). Nothing is
 * recycled; the view scrolls over the laid-out children.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private int pendingScrollPosition = NO_POSITION;
    private int contentWidth;
    private int contentHeight;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncAll();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                rebind(i);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            if (holders.size() + count != adapter.getItemCount()) {
                syncAll();
                return;
            }
            for (int i = start; i < start + count; i++) {
                ViewHolder holder = create(i);
                holders.add(i, holder);
                attach(holder, i);
            }
            renumber();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            if (holders.size() - count != adapter.getItemCount()) {
                syncAll();
                return;
            }
            for (int i = 0; i < count; i++) {
                detach(holders.remove(start));
            }
            renumber();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(observer);
        }
        for (ViewHolder holder : new ArrayList<>(holders)) {
            detach(holder);
        }
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(observer);
            adapter.onAttachedToRecyclerView(this);
            syncAll();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // A layout manager still set on another RecyclerView is simply taken over here, unlike
        // RecyclerView, which throws an IllegalArgumentException when the layout manager is
        // already attached elsewhere.
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
            layoutManager.onAttachedToWindow(this);
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Nothing flings here, so there is no fling listener to set. */
    public void setOnFlingListener(OnFlingListener listener) {
    }

    public void invalidateItemDecorations() {
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls so that the item at the position starts the visible area (after the next layout). */
    public void scrollToPosition(int position) {
        // LinearLayoutManager scrolls only as far as needed to bring the item into view, so an
        // item already visible does not move; this stub always puts the item at the start, clamped
        // to the content's end.
        pendingScrollPosition = position;
        if (isLaidOut() && !isLayoutRequested()) {
            applyPendingScroll();
        }
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        // Every adapter item has a holder here, so any in-range position gives one; RecyclerView
        // returns null for positions whose views are not currently laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // ---- holders ----

    private void syncAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            detach(holders.remove(holders.size() - 1));
        }
        for (int i = 0; i < count; i++) {
            if (i < holders.size()) {
                rebind(i);
            } else {
                ViewHolder holder = create(i);
                holders.add(holder);
                attach(holder, i);
            }
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private ViewHolder create(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.itemViewType = type;
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position) {
        ViewHolder holder = holders.get(position);
        if (holder.itemViewType != adapter.getItemViewType(position)) {
            detach(holder);
            holder = create(position);
            holders.set(position, holder);
            attach(holder, position);
        } else {
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void attach(ViewHolder holder, int index) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        // An item view that already has a parent is moved over in this stub, whereas RecyclerView
        // throws an IllegalStateException because view holder views must not be attached when
        // created.
        if (holder.itemView.getParent() instanceof ViewGroup) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        addView(holder.itemView, index, lp);
        adapter.onViewAttachedToWindow(holder);
    }

    private void detach(ViewHolder holder) {
        removeView(holder.itemView);
        holder.position = NO_POSITION;
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        requestLayout();
    }

    // ---- measure and layout ----

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private boolean isVertical() {
        // With no layout manager this stub still lays the items out as a vertical single-column
        // list, whereas RecyclerView skips layout and shows no items until a layout manager is
        // set.
        return layoutManager == null || layoutManager.getOrientation() == VERTICAL;
    }

    private int spans() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.getSpanCount());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int acrossSpec = vertical ? widthSpec : heightSpec;
        int alongSpec = vertical ? heightSpec : widthSpec;
        int acrossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int alongPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int cell = (MeasureSpec.getSize(acrossSpec) - acrossPadding) / spans();
        int alongSize = MeasureSpec.getSize(alongSpec) - alongPadding;
        int along = 0;
        int maxAcross = 0;
        int lineAcross = 0;
        int lineSize = 0;
        for (int i = 0; i < holders.size(); i++) {
            if (i % spans() == 0) {
                along += lineSize;
                lineSize = 0;
                lineAcross = 0;
            }
            View child = holders.get(i).itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int insetAcross = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int insetAlong = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int acrossChild = childSpec(cell - insetAcross, MeasureSpec.getMode(acrossSpec),
                    vertical ? lp.width : lp.height, false);
            int alongChild = childSpec(alongSize - insetAlong, MeasureSpec.getMode(alongSpec),
                    vertical ? lp.height : lp.width, true);
            child.measure(vertical ? acrossChild : alongChild, vertical ? alongChild : acrossChild);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            lineSize = Math.max(lineSize, (vertical ? h : w) + insetAlong);
            lineAcross += (vertical ? w : h) + insetAcross;
            maxAcross = Math.max(maxAcross, lineAcross);
        }
        along += lineSize + alongPadding;
        maxAcross += acrossPadding;
        contentWidth = vertical ? maxAcross : along;
        contentHeight = vertical ? along : maxAcross;
        setMeasuredDimension(resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    /** An item's measure spec on one axis; on the scrolling axis only a fixed size or match_parent limits it. */
    private static int childSpec(int size, int mode, int lpSize, boolean scrolling) {
        if (lpSize >= 0) {
            return MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY);
        }
        if (mode == MeasureSpec.UNSPECIFIED || (scrolling && lpSize != LayoutParams.MATCH_PARENT)) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (scrolling) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, size), mode);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, size),
                lpSize == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int cell = (vertical ? r - l - getPaddingLeft() - getPaddingRight()
                : b - t - getPaddingTop() - getPaddingBottom()) / spans();
        int along = vertical ? getPaddingTop() : getPaddingLeft();
        int lineSize = 0;
        for (int i = 0; i < holders.size(); i++) {
            if (i % spans() == 0) {
                along += lineSize;
                lineSize = 0;
            }
            View child = holders.get(i).itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int start = cell * (i % spans());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int x = getPaddingLeft() + start + lp.leftMargin;
                int y = along + lp.topMargin;
                child.layout(x, y, x + w, y + h);
                lineSize = Math.max(lineSize, h + lp.topMargin + lp.bottomMargin);
            } else {
                int x = along + lp.leftMargin;
                int y = getPaddingTop() + start + lp.topMargin;
                child.layout(x, y, x + w, y + h);
                lineSize = Math.max(lineSize, w + lp.leftMargin + lp.rightMargin);
            }
        }
        applyPendingScroll();
    }

    private void applyPendingScroll() {
        ViewHolder holder = findViewHolderForLayoutPosition(pendingScrollPosition);
        pendingScrollPosition = NO_POSITION;
        if (holder == null) {
            return;
        }
        int oldX = getScrollX();
        int oldY = getScrollY();
        if (isVertical()) {
            // The stub moves its own scroll offset with View.scrollTo, so getScrollX and
            // getScrollY change; RecyclerView instead offsets its children and overrides scrollTo
            // to log a warning and do nothing.
            scrollTo(0, Math.max(0, Math.min(holder.itemView.getTop() - getPaddingTop(), contentHeight - getHeight())));
        } else {
            scrollTo(Math.max(0, Math.min(holder.itemView.getLeft() - getPaddingLeft(), contentWidth - getWidth())), 0);
        }
        // Only onScrolled is ever sent here; RecyclerView also calls onScrollStateChanged when a
        // drag, fling or smooth scroll starts and ends.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, getScrollX() - oldX, getScrollY() - oldY);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth;
    }

    /** The item views that lie in the visible area, in order (all of them before the first layout). */
    List<View> visibleChildren() {
        if (isLayoutRequested() && getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
        List<View> visible = new ArrayList<>();
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            boolean shown = isVertical()
                    ? child.getBottom() > getScrollY() && child.getTop() < getScrollY() + getHeight()
                    : child.getRight() > getScrollX() && child.getLeft() < getScrollX() + getWidth();
            if (shown || getWidth() == 0) {
                visible.add(child);
            }
        }
        return visible;
    }

    /** Holds one item's view and its position in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        /** Nothing is recycled here, so this changes nothing. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    /** Supplies the items' view holders and tells the attached RecyclerViews of changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(start, count);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(start, count);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(start, count);
            }
        }
    }

    /** Told of an adapter's changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
        }

        public void onItemRangeInserted(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }
    }

    /** Says how items are arranged: orientation and span count. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int getOrientation() {
            return VERTICAL;
        }

        int getSpanCount() {
            return 1;
        }

        /** The index-th of the item views in the visible area, or null. */
        public View getChildAt(int index) {
            List<View> visible = recyclerView == null ? new ArrayList<>() : recyclerView.visibleChildren();
            return index >= 0 && index < visible.size() ? visible.get(index) : null;
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
            return holder == null ? null : holder.itemView;
        }

        /** The adapter position of an item view, or NO_POSITION. */
        public int getPosition(View view) {
            if (recyclerView != null) {
                for (ViewHolder holder : recyclerView.holders) {
                    if (holder.itemView == view) {
                        return holder.position;
                    }
                }
            }
            return NO_POSITION;
        }

        /** Called when the layout manager is set on a RecyclerView (here the view counts as attached then). */
        public void onAttachedToWindow(RecyclerView view) {
        }

        public void setAutoMeasureEnabled(boolean enabled) {
        }
    }

    /** Layout parameters of an item view. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Told when the list scrolls. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Handles flings (none happen here). */
    public abstract static class OnFlingListener {
    }
}
