/** Stand-in for AndroidX's FragmentStatePagerAdapter (androidx.fragment:fragment): only the members the app calls. */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages that are fragments from getItem: each page's fragment is added to the FragmentManager
 * with the pager as its container, and removed when the pager lets the page go. The current
 * page's fragment gets setUserVisibleHint(true), the others false.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        fragment = getItem(position);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        transaction().add(container, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < fragments.size()) {
            // The fragment is dropped without saving its state. AndroidX keeps its SavedState and
            // hands it back when that page is instantiated again.
            fragments.set(position, null);
        }
        if (object == primaryItem) {
            primaryItem = null;
        }
        transaction().remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Only the visible hint changes here. AndroidX also calls setMenuVisibility on the old and
        // new primary fragments.
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction pending = transaction;
            transaction = null;
            pending.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}
