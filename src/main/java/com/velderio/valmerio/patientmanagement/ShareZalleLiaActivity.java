/*
 * Lets the user pick videos across two tabs and sends the picked ids in one presenter call, whose
 * kind depends on the launch type. initData resets the shared selectedIds set and reads teamNo,
 * type and receptId. It then builds the two tab entries and wires the ViewPager to a
 * MagicIndicator navigator whose pages come from MineAndDoctorShareVideoAdapter. This activity
 * only reads selectedIds, and message events update the tab titles and the send button's count.
 * Each success callback shows the same toast and closes the screen when the result is true.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.patientmanagement.adapter.MineAndDoctorShareVideoAdapter;
import com.velderio.valmerio.widget.NoScrollViewPager;

import contract.FlockContract;

import app.presenter3.TeamManagePresenter;

import app.doctor.constants.ResultCodes;

import event.MessageEvent;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ShareZalleLiaActivity extends BaseActivity<FlockContract.TeamManagePresenter> implements FlockContract.TeamManageView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.send_bt)
    Button sendBt;

    private String teamNo;
    /**
     * The launch mode comes from the intent as -1 when absent; send_bt acts only on 1, 2 or 3.
     */
    private Integer type;
    /**
     * Used only when type is 3; read as an int extra with -1 as the default.
     */
    private Integer receptId;

    /**
     * Holds the tab entries in display order, indexes 0 and 1. The navigator adapter reads count,
     * title and badge from it, and handleMessageEvent renames the entries.
     */
    private List<PageEntity> list;

    private MineAndDoctorShareVideoAdapter adapter;
    private CommonNavigator navigator;

    /**
     * Public and static, so it outlives any one instance and any class can reach it. This activity
     * never adds to it, only reads its size and contents, and initData swaps in a new empty set on
     * every launch.
     */
    public static HashSet<Integer> selectedIds;

    public static void start(Context context, String teamNo, int type, Integer receptId) {
        Intent intent = new Intent();
        intent.setClass(context, ShareZalleLiaActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("type", type);
        intent.putExtra("receptId", receptId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_popular_science;
    }

    @Override
    public void initData() {
        // The set is recreated before anything else, so selections from an earlier visit are not
        // counted.
        selectedIds = new HashSet<>();
        teamNo = getIntent().getStringExtra("teamNo");
        type = getIntent().getIntExtra("type", -1);
        receptId = getIntent().getIntExtra("receptId", -1);
        presenter = new TeamManagePresenter(this);
        // initPageList must run before initPager, because the pager adapter and the navigator both
        // read list.
        initPageList();
        initPager();
    }

    @Override
    public void initView() {
        barTitle.setText("选择科普视频");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back, R.id.send_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_bt:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Send accepts 1 to 9 selections. With 0 selected one toast is shown and with 10
                // or more another; both return without a request.
                if (selectedIds.size() <= 0) {
                    ToastUtils.show(this, "请选择要发送的科普视频", Toast.LENGTH_SHORT);
                    return;
                }
                if (selectedIds.size() > 9) {
                    ToastUtils.show(this, "一次最多可以选择9个视频", Toast.LENGTH_SHORT);
                    return;
                }
                // Each branch copies the set into a new list, so ids go out in HashSet iteration
                // order, not tap order. Type 1 wraps teamNo in a single-element list, type 2
                // passes teamNo and type 3 passes receptId; any other type sends nothing.
                if (type == 1) {
                    presenter.inviteTeamMembers(new ArrayList<>(selectedIds), Collections.singletonList(teamNo));
                } else if (type == 2) {
                    presenter.updateTeamMembers(teamNo, new ArrayList<>(selectedIds));
                } else if (type == 3) {
                    presenter.deleteTeamMembers(receptId, new ArrayList<>(selectedIds));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onInviteSuccess(DataBean dataBean) {
        // Only a non-null bean with a true result toasts and closes. Otherwise the screen stays
        // open with the selection kept; onUpdateSuccess and onAddSuccess follow the same rule.
        if (dataBean != null) {
            if (dataBean.isResult()) {
                ToastUtils.show(this, "分享成功", Toast.LENGTH_SHORT);
                finish();
            }
        }
    }

    @Override
    public void onInviteFailed(Throwable e) {
        // Cause messages "50000" and "50001" show the throwable's message as a toast; every other
        // cause goes to handleLoginError. onUpdateFailed and onAddFailed use the same rule.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onUpdateFailed(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onUpdateSuccess(DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.isResult()) {
                ToastUtils.show(this, "分享成功", Toast.LENGTH_SHORT);
                finish();
            }
        }
    }

    @Override
    public void onAddFailed(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onAddSuccess(DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.isResult()) {
                ToastUtils.show(this, "分享成功", Toast.LENGTH_SHORT);
                finish();
            }
        }
    }

    private void initPageList() {
        list = new ArrayList<PageEntity>();
        // Both tabs are built with identical numeric arguments and differ only in name.
        list.add(new PageEntity("我的科普", 1, 20, 0));
        list.add(new PageEntity("医生科普", 1, 20, 0));
    }

    private void initPager() {
        adapter = new MineAndDoctorShareVideoAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setScroll(true);
        navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(.25f);
        navigator.setAdjustMode(true);
        // createNavigator fills the navigator built just above and returns that same object, so
        // navigator must be assigned first. ViewPagerHelper.bind then forwards page changes to the
        // indicator, so the line and title colours follow swipes.
        magicIndicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private CommonNavigator createNavigator() {
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and turned into pixels: a 15 dp by 3 dp line with a 1.5 dp
                // corner radius. MODE_EXACTLY draws it at exactly that width.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5f));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setYOffset(3f);
                linePagerIndicator.setColors(getResources().getColor(R.color.green_new));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_navigator_layout, null);
                TextView titleText = customLayout.findViewById(R.id.title_tv);
                TextView unreadNumberText = customLayout.findViewById(R.id.unread_number_tv);
                // Title and badge are built from the entry at index on each call, so they show
                // list only as of the last navigator refresh.
                titleText.setText(list.get(index).getName());
                // A count of 0 or less hides the badge, counts up to 99 appear in parentheses, and
                // larger counts show 99+. For example, 5 gives (5) and 150 gives 99+.
                if (list.get(index).getNoReading() > 0) {
                    unreadNumberText.setVisibility(View.VISIBLE);
                    if (list.get(index).getNoReading() > 99) {
                        unreadNumberText.setText("99+");
                    } else {
                        unreadNumberText.setText("(" + list.get(index).getNoReading() + ")");
                    }
                } else {
                    unreadNumberText.setVisibility(View.GONE);
                }
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Selection changes only the title colour: black when deselected,
                        // green_new when selected. onEnter and onLeave do nothing.
                        titleText.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.green_new));
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPage(index, v);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }


            private void selectPage(int index, View view) {
                // Tapping a title switches the pager to that tab; the view argument is not used.
                viewPager.setCurrentItem(index);
            }
        });

        return navigator;
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Codes 65_2 and 66 carry a count in getData and rename tab 0 or tab 1. The whole name is
        // replaced, so repeated events do not stack: 12 gives 我的科普(12). notifyDataSetChanged makes
        // the navigator rebuild its titles from list. Codes 69, 108 and 111 redraw the send button
        // from the size of selectedIds: 3 gives 确认发送（3） and 0 gives the bare label.
        if (messageEvent.getCode() == ResultCodes.CODE_65_2) {
            int number = (int) messageEvent.getData();
            list.get(0).setName("我的科普(" + number + ")");
            navigator.notifyDataSetChanged();
        } else if (messageEvent.getCode() == ResultCodes.CODE_66) {
            int number = (int) messageEvent.getData();
            list.get(1).setName("医生科普(" + number + ")");
            navigator.notifyDataSetChanged();
        } else if (messageEvent.getCode() == ResultCodes.CODE_69) {
            if (selectedIds.size() > 0) {
                sendBt.setText("确认发送（" + selectedIds.size() + "）");
            } else {
                sendBt.setText("确认发送");
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_108) {
            if (selectedIds.size() > 0) {
                sendBt.setText("确认发送（" + selectedIds.size() + "）");
            } else {
                sendBt.setText("确认发送");
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_111) {
            if (selectedIds.size() > 0) {
                sendBt.setText("确认发送（" + selectedIds.size() + "）");
            } else {
                sendBt.setText("确认发送");
            }
        }
    }
}
