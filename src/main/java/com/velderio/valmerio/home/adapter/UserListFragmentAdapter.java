package com.velderio.valmerio.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.home.ui.UserListFragment;

import java.util.List;

/**
 * User list tabs: one list page per PageEntity, whose receptStatus is the user type the page
 * loads (1 doctors, 2 users, 3 private assistants). Count and titles come from pages.
 */
public class UserListFragmentAdapter extends FragmentStatePagerAdapter {

    public List<PageEntity> pages;

    public UserListFragmentAdapter(@NonNull FragmentManager fm, List<PageEntity> pages) {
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
        return UserListFragment.newInstance(pages.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }
}
