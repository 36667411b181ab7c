package com.velderio.valmerio.patientmanagement;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.patientmanagement.adapter.TeamAndPatientPageAdapter;
import com.velderio.valmerio.widget.NoScrollViewPager;
import com.velderio.valmerio.widget.PageTabBar;

import java.util.ArrayList;
import java.util.List;

import app.base.Subscribable;
import app.doctor.constants.ResultCodes;
import event.MessageEvent;

/**
 * The patients tab: the doctor's team chats and the patient teams, one page each. The team page's
 * title carries its unread messages.
 */
public class TeamAndPatientFragment extends BaseFragment<Subscribable> {
    public static final int PAGE_TEAM = 0;

    public PageTabBar pageTabBar;
    public NoScrollViewPager viewPager;
    public TeamAndPatientPageAdapter adapter;
    public List<PageEntity> pages;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_team_and_patient;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageTabBar = view.findViewById(R.id.page_tab_bar);
        viewPager = view.findViewById(R.id.view_pager);
        pages = new ArrayList<>();
        pages.add(new PageEntity("我的群聊", 1, 20, 1));
        pages.add(new PageEntity("患者", 1, 20, 2));
        adapter = new TeamAndPatientPageAdapter(getActivity().getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPager.setScroll(false);
        pageTabBar.setup(pages, viewPager);
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.CODE_92 && pages != null) {
            pages.get(PAGE_TEAM).setNoReading((int) event.getData());
            pageTabBar.refresh();
        }
    }
}
