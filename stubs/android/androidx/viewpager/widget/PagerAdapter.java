/** Stand-in for AndroidX's PagerAdapter (androidx.viewpager:viewpager): the members the app and its pager use. */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/** Supplies a ViewPager's pages; a page is any object the adapter can match to its view. */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
