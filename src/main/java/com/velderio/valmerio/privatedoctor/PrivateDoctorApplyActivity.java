package com.velderio.valmerio.privatedoctor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.PrivateDoctorToBeAcceptedEntity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.privatedoctor.adapter.PrivateDoctorApplyTitleAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import app.doctor.constants.ResultCodes;
import app.presenter4.PrivateDoctorPresenter;

import contracts.PrivateDoctorContract;

import event.MessageEvent;

/**
 * 私人医生服务: four tabs, the applications waiting for acceptance, the services in progress, the
 * ended ones and the refused applications (the order PrivateDoctorApplyTitleAdapter expects). The
 * first tab shows how many applications wait.
 */
public class PrivateDoctorApplyActivity extends BaseActivity<PrivateDoctorContract.PrivateDoctorActions> implements PrivateDoctorContract.PrivateDoctorView {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public List<PageEntity> pages;
    public CommonNavigator commonNavigator;
    /** The tab on show; the lists save it before they open a screen. */
    public static int scrollPosition;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PrivateDoctorApplyActivity.class);
        context.startActivity(intent);
    }

    public static int getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_private_doctor_apply;
    }

    @Override
    public void initData() {
        pages = new ArrayList<>();
        pages.add(new PageEntity("待接受", 1, 20, 1));
        pages.add(new PageEntity("服务中", 1, 20, 2));
        pages.add(new PageEntity("已结束", 1, 20, 3));
        pages.add(new PageEntity("已拒绝", 1, 20, 4));
        presenter = new PrivateDoctorPresenter(this);
        presenter.count();
    }

    @Override
    public void initView() {
        barTitle.setText("私人医生服务");
        scrollPosition = 0;
        viewPager.setAdapter(new PrivateDoctorApplyTitleAdapter(getSupportFragmentManager(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                scrollPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View tab = LayoutInflater.from(context).inflate(R.layout.item_navigator_layout, null);
                TextView titleTv = tab.findViewById(R.id.title_tv);
                TextView unreadNumberTv = tab.findViewById(R.id.unread_number_tv);
                titleTv.setText(pages.get(index).getName());
                int waiting = pages.get(index).getNoReading();
                unreadNumberTv.setVisibility(waiting > 0 ? View.VISIBLE : View.GONE);
                unreadNumberTv.setText(waiting > 99 ? "99+" : String.valueOf(waiting));
                titleView.setContentView(tab);
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /** An application accepted or refused changes the count of those waiting. */
    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ResultCodes.CODE_80 || messageEvent.getCode() == ResultCodes.CODE_81) {
            presenter.count();
        }
    }

    @Override
    public void onCountLoaded(PrivateDoctorToBeAcceptedEntity entity) {
        if (entity != null && entity.getWaitReceptCnt() != null) {
            pages.get(0).setNoReading(entity.getWaitReceptCnt());
            commonNavigator.notifyDataSetChanged();
        }
    }

    @Override
    public void onCountFailed(Throwable throwable) {
        handleLoginError(throwable.getCause());
    }

    @Override
    public void onApplyListLoaded(List<PrivateDoctorApplyListEntity> list) {
    }

    @Override
    public void onApplyListFailed(Throwable throwable) {
    }

    @Override
    public void onSessionStatusLoaded(List<SessionBizStatusEntity> list) {
    }

    @Override
    public void onSessionStatusFailed(Throwable throwable) {
    }
}
