package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for MagicIndicator's ViewPagerHelper (com.github.hackware1993:MagicIndicator). */
public class ViewPagerHelper {

    /** Makes the indicator follow the pager's selected page. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll progress is dropped here, while the library forwards it so that the indicator
            // slides with the swipe.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
