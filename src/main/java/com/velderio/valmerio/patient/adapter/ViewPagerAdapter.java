/*
 * Supplies the patient detail tabs: each ViewPagerEntity gives a tab title and the entity handed
 * to its fragment, and getItem picks the fragment class from the title or the position. As a
 * FragmentStatePagerAdapter it creates fragments on demand and may destroy off-screen ones, saving
 * their state.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velderio.valmerio.bean.ViewPagerEntity;
import com.velderio.valmerio.patient.ui.ImagingDataFragment;
import com.velderio.valmerio.patient.ui.MedicalRecordFragment;
import com.velderio.valmerio.patient.ui.NewBasicsFragment;
import com.velderio.valmerio.patient.ui.PatientDataSummarizeFragment;
import com.velderio.valmerio.patient.ui.PatientEnterFileFragment;

import java.util.List;

/**
 * @Description viewpager适配器
 **/
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so the pager sees changes to this list only after notifyDataSetChanged.
     */
    public List<ViewPagerEntity> entities;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<ViewPagerEntity> entities) {
        super(fm);
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The checks run in order, and the last-position check comes before the summary title
        // check, so a last tab titled 患者资料总结 still gets PatientEnterFileFragment; any other title
        // falls through to MedicalRecordFragment.
        if (entities.get(position).getTitle().equals("基础信息")) {
            return NewBasicsFragment.newInstance(entities.get(position).getEntity());
        } else if (entities.get(position).getTitle().equals("影像资料")) {
            return ImagingDataFragment.newInstance(entities.get(position).getEntity());
        } else if (position == getCount() - 1) {
            return PatientEnterFileFragment.newInstance(entities.get(position).getEntity());
        } else if (entities.get(position).getTitle().equals("患者资料总结")) {
            return PatientDataSummarizeFragment.newInstance(entities.get(position).getEntity());
        } else {
            return MedicalRecordFragment.newInstance(entities.get(position).getEntity());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entities.get(position).getTitle();
    }


}
