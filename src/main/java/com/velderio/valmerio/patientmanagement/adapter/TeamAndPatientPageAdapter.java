/*
 * Supplies the fragments and tab titles for a two-kind pager. Position 0 is the team list, and
 * every other position is the new-patient list. The count and titles come from pages, so the order
 * of that list must match these positions. Being a state pager, it creates fragments afresh
 * through newInstance when a page is needed.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.patientmanagement.fragment.NewPatientFragment;
import com.velderio.valmerio.patientmanagement.fragment.TeamFragment;

import java.util.List;

public class TeamAndPatientPageAdapter extends FragmentStatePagerAdapter {
    public List<PageEntity> pages;

    public TeamAndPatientPageAdapter(@NonNull FragmentManager fm, List<PageEntity> pages) {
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
        // The decision uses only the position, not the PageEntity, so any page after the first
        // gets a NewPatientFragment.
        if (position == 0) {
            return TeamFragment.newInstance();
        } else {
            return NewPatientFragment.newInstance();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }
}
