/*
 * Pages between two share-video fragments: position 0 builds MineShareVideoFragment and every
 * other position a DoctorShareVideoFragment. The page count and tab titles come from the pages
 * list. FragmentStatePagerAdapter calls getItem only for pages with no saved instance, keeping
 * state for pages that go off screen.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.patientmanagement.share.DoctorShareVideoFragment;
import com.velderio.valmerio.patientmanagement.share.MineShareVideoFragment;

import java.util.List;

public class MineAndDoctorShareVideoAdapter extends FragmentStatePagerAdapter {
    private List<PageEntity> pages;

    public MineAndDoctorShareVideoAdapter(@NonNull FragmentManager fm, List<PageEntity> pages) {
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
        // With more than two entries in pages, every page after the first is a doctor fragment, so
        // the first entry's title must belong to the "mine" page.
        if (position == 0) {
            return new MineShareVideoFragment();
        } else {
            return new DoctorShareVideoFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }
}
