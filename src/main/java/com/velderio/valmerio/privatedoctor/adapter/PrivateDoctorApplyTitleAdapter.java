/*
 * Gives the pager one fragment per PageEntity and uses each entity's name as its tab title.
 */
package com.velderio.valmerio.privatedoctor.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.privatedoctor.fragment.PatientApplyFragment;
import com.velderio.valmerio.privatedoctor.fragment.PrivateDoctorTeamListFragment;

import java.util.List;

public class PrivateDoctorApplyTitleAdapter extends FragmentStatePagerAdapter {


    /**
     * getCount and getPageTitle read this list on every call, so its size and order decide the
     * tabs.
     */
    public List<PageEntity> pages;

    public PrivateDoctorApplyTitleAdapter(@NonNull FragmentManager fm, List<PageEntity> pages) {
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
        // The fragment type depends only on index: positions 0 and 3 get an application list and
        // every other position gets a team list. With five pages, tabs 0 and 3 are application
        // lists and tabs 1, 2 and 4 are team lists.
        if (position == 0 || position == 3) {
            return PatientApplyFragment.newInstance(pages.get(position));
        } else {
            return PrivateDoctorTeamListFragment.newInstance(pages.get(position));
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }
}
