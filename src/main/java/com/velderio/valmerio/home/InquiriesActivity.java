package com.velderio.valmerio.home;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;
import com.velderio.valmerio.home.ui.NewHomePageFragment;
import com.velderio.valmerio.widget.NoScrollViewPager;
import com.velderio.valmerio.widget.PageTabBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.contract.DoctorContracts.SessionStatusPresenterContract;
import app.contract.DoctorContracts.SessionStatusViewContract;
import app.doctor.constants.ResultCodes;
import app.presenter2.SessionStatusPresenter;
import event.MessageEvent;

/**
 * The consultations by reception status, one page each (waiting, not started, in progress,
 * ended); each page's title carries the unread messages of its sessions.
 */
public class InquiriesActivity extends BaseActivity<SessionStatusPresenterContract> implements SessionStatusViewContract {
    public static final int TAB_WAIT_RECEPT = 0;
    public static final int TAB_NOT_STARTED = 1;
    public static final int TAB_PROCESSING = 2;
    public static final int TAB_ENDED = 3;

    /** The page shown last, so a chat opened from it can lead back to it. */
    public static int currentPosition;

    public ImageView back;
    public TextView barTitle;
    public PageTabBar pageTabBar;
    public NoScrollViewPager viewPager;
    public List<PageEntity> pages;

    public static void start(Context context, int tab) {
        Intent intent = new Intent();
        intent.setClass(context, InquiriesActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    public static int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inquiries;
    }

    @Override
    public void initData() {
        pages = new ArrayList<>();
        pages.add(new PageEntity("待接诊", 1, 20, 1));
        pages.add(new PageEntity("未开始", 1, 20, 2));
        pages.add(new PageEntity("进行中", 1, 20, 3));
        pages.add(new PageEntity("已结束", 1, 20, 4));
        presenter = new SessionStatusPresenter(this);
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        barTitle = findViewById(R.id.bar_title);
        pageTabBar = findViewById(R.id.page_tab_bar);
        viewPager = findViewById(R.id.view_pager);
        barTitle.setText("问诊");
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return NewHomePageFragment.newInstance(pages.get(position), new ArrayList<>());
            }
        });
        pageTabBar.setup(pages, viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", TAB_WAIT_RECEPT));
        currentPosition = viewPager.getCurrentItem();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(view -> finish());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        loadUnread();
    }

    public final void loadUnread() {
        List<UnreadAccidEntity> sessions = NewHomeFragment.unreadSessions();
        if (sessions.isEmpty()) {
            showSessionStatus(new ArrayList<>());
        } else {
            presenter.loadSessionStatus(sessions);
        }
    }

    @Override
    public void showSessionStatus(List<SessionBizStatusEntity> list) {
        Map<String, Integer> unread = NewHomeFragment.unreadByBizStatus(list);
        for (PageEntity page : pages) {
            Integer count = unread.get(NewHomeFragment.BIZ_INQUIRY + "_" + page.getReceptStatus());
            page.setNoReading(count == null ? 0 : count);
        }
        pageTabBar.refresh();
    }

    @Override
    public void showSessionStatusError(Throwable t) {
        handleLoginError(t.getCause() == null ? t : t.getCause());
    }

    /** A consultation changed status or got messages: the badges are counted again. */
    @Override
    public void handleMessageEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == ResultCodes.INQUIRY_WAIT_RECEPT || code == ResultCodes.CODE_45 || code == ResultCodes.CODE_46
                || code == ResultCodes.CODE_47 || code == ResultCodes.CODE_50 || code == ResultCodes.RECEPTION_STARTED
                || code == ResultCodes.RECEPT_ACCEPTED || code == ResultCodes.CLOSE_CHAT) {
            loadUnread();
        }
    }
}
