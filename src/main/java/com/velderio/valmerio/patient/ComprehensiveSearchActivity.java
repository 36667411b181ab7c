/*
 * Searches as the user types. Each change to the trimmed text is stored in keyword and, when the
 * text is not empty, sent to the presenter. Each answer rebuilds a three-entry page list that
 * shares the same result entity, installs a new page adapter built from that list and the current
 * keyword, and refreshes the tab strip. The tab strip's count is read from the same list. Emptying
 * the box clears the list, detaches the adapter and leaves no tabs. Message events with codes 125
 * and 126, posted by the first page's "more" rows, jump to the patients or chats page.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ComprehensiveSearchPageEntity;
import com.velderio.valmerio.bean.SearchSynthesizeEntity;
import com.velderio.valmerio.patient.adapter.ComprehensiveSearchPageAdapter;
import com.velderio.valmerio.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import app.api.callback.DoctorApiCallbacks;
import app.doctor.constants.ResultCodes;
import app.presenter.SearchPresenterImpl;
import event.MessageEvent;

/**
 * Searches the doctor's patients and patient chats at once. Each answer fills three pages: all
 * results, patients and chats; the "more" rows of the first page show the other two.
 */
public class ComprehensiveSearchActivity extends BaseActivity<DoctorApiCallbacks.PatientTagCallback> implements DoctorApiCallbacks.SearchCallback {
    /**
     * Pager indexes that match the order in which onSearchResult adds the pages: 0 is all results,
     * 1 is patients, 2 is chats.
     */
    public static final int PAGE_PATIENTS = 1;
    public static final int PAGE_CHATS = 2;

    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.search_eliminate_iv)
    public ImageView searchEliminateIv;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    /**
     * Cleared and refilled in place rather than replaced, so the navigator adapter below, which
     * reads it through this field, sees the new size after notifyDataSetChanged.
     */
    public List<ComprehensiveSearchPageEntity> pages = new ArrayList<>();
    public ComprehensiveSearchPageAdapter pageAdapter;
    public CommonNavigator navigator;
    /** The text of the search whose answer is awaited. */
    public String keyword;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ComprehensiveSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comprehensive_search;
    }

    @Override
    public void initData() {
        presenter = new SearchPresenterImpl(this);
    }

    @Override
    public void initView() {
        navigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the strip's full width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero while the box is empty, so no tabs are drawn until the first answer
                // arrives.
                return pages.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each tab inflates its own title layout. Its text view is captured by the
                // listener below, which recolours only that tab.
                View content = LayoutInflater.from(context).inflate(R.layout.item_navigator_layout, null);
                TextView titleTv = content.findViewById(R.id.title_tv);
                titleTv.setText(pages.get(index).getTitle());
                titleView.setContentView(content);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab turns green and each deselected one turns black, so one
                        // title stands out at a time.
                        titleTv.setTextColor(getResources().getColor(R.color.green_new));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // The tab index doubles as the pager index, which holds because tabs and pages
                // both come from pages in the same order.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the tabs, so the title colour alone
                // marks the current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection changes to the indicator, which then fires the
        // select and deselect callbacks above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initListener() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty, which clears the results
                // instead of searching.
                String text = s.toString().trim();
                searchEliminateIv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                // Set before the request is sent, so onSearchResult can tell whether the box has
                // since been emptied.
                keyword = text;
                if (TextUtils.isEmpty(text)) {
                    pages.clear();
                    // Detaching the adapter removes the old pages. notifyDataSetChanged then sees
                    // zero pages and removes every tab.
                    viewPager.setAdapter(null);
                    navigator.notifyDataSetChanged();
                } else {
                    // Each change to non-empty text sends a search. For example, typing "ab" sends
                    // one search for "a" and one for "ab".
                    presenter.onTagged(text);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.search_cancel_tv, R.id.search_eliminate_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.search_cancel_tv:
                finish();
                break;
            case R.id.search_eliminate_iv:
                // Emptying the text runs afterTextChanged, which hides this icon and clears the
                // pages.
                searchEt.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchResult(SearchSynthesizeEntity entity) {
        // An answer that comes after the box was emptied is dropped.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A null answer is treated as an empty result, so the three tabs still appear for the
        // keyword.
        if (entity == null) {
            entity = new SearchSynthesizeEntity();
        }
        pages.clear();
        // All three pages get the same entity; the page adapter decides what each page shows.
        pages.add(new ComprehensiveSearchPageEntity("综合", entity));
        pages.add(new ComprehensiveSearchPageEntity("患者", entity));
        pages.add(new ComprehensiveSearchPageEntity("群聊", entity));
        // A new adapter for each answer carries the keyword that produced it.
        pageAdapter = new ComprehensiveSearchPageAdapter(getSupportFragmentManager(), pages, keyword);
        viewPager.setAdapter(pageAdapter);
        // A limit of 2 around the current page keeps all three pages alive, so switching tabs
        // doesn't rebuild them.
        viewPager.setOffscreenPageLimit(2);
        navigator.notifyDataSetChanged();
        // Marks the first tab as selected, so its title turns green along with the first page.
        magicIndicator.onPageSelected(0);
    }

    @Override
    public void onSearchError(Throwable throwable) {
        handleRequestError(throwable);
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // The first page's "more" rows ask for the full patient or chat list.
        if (event.getCode() == ResultCodes.CODE_125) {
            // Index 1 is the patients page and index 2 the chats page, as added in onSearchResult.
            viewPager.setCurrentItem(PAGE_PATIENTS);
        } else if (event.getCode() == ResultCodes.CODE_126) {
            viewPager.setCurrentItem(PAGE_CHATS);
        }
    }
}
