/*
 * Shows a screen of three swipeable tabs whose pages come from UserListFragmentAdapter over the
 * pages list. initData fills pages with three PageEntity entries. initPager builds the pager
 * adapter and a MagicIndicator navigator from that same list, so pages must be non-null by then.
 * Each tab title uses a custom layout with an unread badge. A tap or a swipe moves both the pager
 * and the green underline, which ViewPagerHelper keeps in step, and the back button finishes the
 * activity.
 */
package com.velderio.valmerio.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.home.adapter.UserListFragmentAdapter;
import com.velderio.valmerio.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * <p>
 * 用户列表
 * </p>
 */
public class UserListActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    public UserListFragmentAdapter fragmentAdapter;
    public CommonNavigator commonNavigator;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.back)
    public ImageView back;
    /**
     * Tab data shared by the pager adapter, the navigator adapter and getPages; all of them
     * receive this same list object.
     */
    public List<PageEntity> pages;

    /**
     * Starts this activity through an explicit intent with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initListener() {
        // 初始化viewpage的一系列
        initPager();

    }

    @Override
    public void initData()
    {
        // The list is created only if absent. An existing list is appended to, so calling again
        // adds three more entries and the tab count goes from three to six.
        if (pages == null) {
            pages = new ArrayList<>();
        }
        // Insertion order is tab order. Indexes 0, 1 and 2 refer to these entries in both the
        // pager adapter and the title views.
        pages.add(new PageEntity("医生",  1,  20,  1));
        pages.add(new PageEntity("用户",  1,  20,  2));
        pages.add(new PageEntity("私人助理",  1,  20,  3));
    }

    @Override
    public void initView() {
        barTitle.setText("用户列表");
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * 初始化viewpage的一系列
     */
    public final void initPager() {

        // The adapter gets the pages list itself, so the list must already be filled here.
        fragmentAdapter = new UserListFragmentAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setScroll(true);
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll. The pivot sets where a selected title is placed when scrolling applies.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(initNavigator());
        // Forwards page scroll and selection events from the pager to the indicator, which moves
        // the underline and fires each title's onSelected/onDeselected callbacks.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }
    /**
     * Needs commonNavigator to exist, as set in initPager just before the call, because it
     * installs the adapter on that field and returns it.
     */
    public final CommonNavigator initNavigator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // 标签数量
            @Override
            public int getCount() {
                return pages.size();
            }

            // 标签标题控件
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflating with a null parent means layout parameters on the layout's root are
                // not applied at this point.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_navigator_layout, null);
                TextView titleTv = customLayout.findViewById(R.id.title_tv);
                TextView unreadNumberTv = customLayout.findViewById(R.id.unread_number_tv);
                titleTv.setText(pages.get(index).getName());
                // A count of 0 or less hides the badge, 1 to 99 show the number, and anything
                // larger shows "99+". For example, 7 shows "7" and 150 shows "99+".
                if (pages.get(index).getNoReading() > 0) {
                    unreadNumberTv.setVisibility(View.VISIBLE);
                    if (pages.get(index).getNoReading() > 99) {
                        unreadNumberTv.setText("99+");
                    } else {
                        unreadNumberTv.setText(String.valueOf(pages.get(index).getNoReading()));
                    }
                } else {
                    unreadNumberTv.setVisibility(View.GONE);
                }
                commonPagerTitleView.setContentView(customLayout);
                // Selection only swaps the title colour between green_new and black. onLeave and
                // onEnter are left empty, so the colour changes at once rather than fading during
                // a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中
                        titleTv.setTextColor(getResources().getColor(R.color.green_new));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中
                        titleTv.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tap moves the pager to this tab's index, and ViewPagerHelper then moves the
                // indicator, so no direct indicator call is needed.
                commonPagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return commonPagerTitleView;
            }

            // 标签下方的指示线
            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15 dp width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置高度
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                //设置宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                //设置圆角半径
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                // The line's two ends follow different interpolators while swiping, so it
                // stretches and then shrinks. The Y offset below is passed as a raw 3, not
                // converted from dp like the sizes above.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //y轴的偏移量
                indicator.setYOffset(3);
                //设置颜色
                indicator.setColors(getResources().getColor(R.color.green_new));
                //返回自定义控制器
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Returns the base weight for every index, so in adjust mode all three titles get
                // equal width.
                return super.getTitleWeight(context, index);
            }

        });
        return commonNavigator;
    }

    /**
     * Setting the current item fires the pager's change events, which the indicator follows
     * through the binding made in initPager.
     */
    private void selectPage(int position, View view) {


        viewPager.setCurrentItem(position);

    }

    /**
     * Returns the activity's own field as a raw List, not a copy. It is null until initData runs.
     */
    public static List getPages(UserListActivity activity) {
        return activity.pages;
    }

    /**
     * This layout must contain every id bound in UserListActivity_ViewBinding, or binding throws.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_list;
    }
}
