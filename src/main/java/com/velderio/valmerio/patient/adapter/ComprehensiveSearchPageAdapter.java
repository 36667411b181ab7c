/*
 * Supplies the pages of a search screen's view pager. Positions 0, 1 and 2 build the
 * comprehensive, patient and patient-chat fragments, each given its page entity and the shared
 * keyword. Page titles come from the same list, and getItem builds fragments only for those three
 * positions, so the list should hold at most three entries.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.ComprehensiveSearchPageEntity;
import com.velderio.valmerio.patient.fragment.ComprehensiveFragment;
import com.velderio.valmerio.patient.fragment.SearchPatientChatFragment;
import com.velderio.valmerio.patient.fragment.SearchPatientFragment;

import java.util.List;

public class ComprehensiveSearchPageAdapter extends FragmentStatePagerAdapter {
    public List<ComprehensiveSearchPageEntity> entities;
    /**
     * Captured at construction and passed to every fragment this adapter creates. Changing it
     * later affects only fragments created afterwards.
     */
    public String keyword;

    public ComprehensiveSearchPageAdapter(@NonNull FragmentManager fm, List<ComprehensiveSearchPageEntity> mTitleDataList, String keyword) {
        super(fm);
        this.entities = mTitleDataList;
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must be non-null before the pager asks
        // for it.
        return entities.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ComprehensiveFragment.newInstance(entities.get(position).getEntity(), keyword);
        } else if (position == 1) {
            return SearchPatientFragment.newInstance(entities.get(position).getEntity(), keyword);
        } else if (position == 2) {
            return SearchPatientChatFragment.newInstance(entities.get(position).getEntity(), keyword);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entities.get(position).getTitle();
    }
}
