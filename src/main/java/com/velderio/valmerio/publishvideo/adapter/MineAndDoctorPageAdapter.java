/*
 * Feeds a ViewPager with one tab per PageEntity. The page count and each tab title come from the
 * pages list. The fragment built for a page depends only on its position.
 * FragmentStatePagerAdapter decides when getItem is called, and it saves and restores fragment
 * state as pages leave and return.
 */
package com.velderio.valmerio.publishvideo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.publishvideo.fragmeng.DoctorZalleLiaFragment;
import com.velderio.valmerio.publishvideo.fragmeng.MineZalleLiaFragment;

import java.util.List;

/**
 * Description:我的/医生 适配器
 */
public class MineAndDoctorPageAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is kept by reference, so getCount and getPageTitle read whatever it holds
     * at call time.
     */
    public List<PageEntity> pages;

    public MineAndDoctorPageAdapter(@NonNull FragmentManager fm, List<PageEntity> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets the "mine" fragment. Every other position, however many pages there
        // are, gets a new DoctorZalleLiaFragment.
        if (position == 0) {
            return new MineZalleLiaFragment();
        }
        return new DoctorZalleLiaFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are taken by index, so the list order must match getItem: the entry at index 0
        // names the MineZalleLiaFragment tab.
        return pages.get(position).getName();
    }
}
