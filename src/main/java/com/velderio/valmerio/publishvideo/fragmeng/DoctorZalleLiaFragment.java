/*
 * Shows a paged, two-column grid of a doctor's videos, with pull-to-refresh and load-more
 * requesting pages through ScienceVideoPresenter.onStatusUpdated(page, pageSize). The shared page
 * counter decides how showVideo applies a reply: page 1 replaces the list and later pages append,
 * while showVideoFailure rolls the counter back so the same page is asked for again. Tapping a
 * card stores its index in clickedPosition and sends the item id to onStatusChanged, and
 * showVideoFavorite later uses that index to either drop the card or open the player screen. An
 * incoming CODE_83 event starts a full refresh.
 */
package com.velderio.valmerio.publishvideo.fragmeng;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.publishvideo.SmallVideoChinaSoActivity;
import com.velderio.valmerio.publishvideo.adapter.ZalleLiaVideoListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.MessageEvent;

import app.doctor.constants.ResultCodes;

import app.contract2.ViewContracts;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import utils.NetworkUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter5.ScienceVideoPresenter;

import toast.ToastUtils;

public class DoctorZalleLiaFragment extends BaseFragment<ViewContracts.ReadStatusView> implements ViewContracts.ScienceVideoView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public ZalleLiaVideoListAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * 1-based page for the next request; refresh resets it to 1, load-more raises it and
     * showVideoFailure lowers it again.
     */
    public int page = 1;
    public int pageSize = 20;

    /**
     * Adapter index of the last tapped card, read back by showVideoFavorite once the presenter
     * replies.
     */
    public int clickedPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_doctor_popular_science;
    }

    @Override
    public void initView() {
        presenter = new ScienceVideoPresenter(this);
        presenter.onStatusUpdated(page, pageSize);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        initRefreshLayout();
        initRecyclerView();
    }

    public final void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(hostContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to the first page removes any end-of-list footer and re-enables
                // load-more, since showVideo turns load-more off after an empty page.
                page = 1;
                adapter.removeAllFooterView();
                refreshLayout.setEnableLoadMore(true);
                presenter.onStatusUpdated(page, pageSize);
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, e.g. page 2 becomes 3; showVideoFailure undoes this step
                // if the request fails.
                page++;
                presenter.onStatusUpdated(page, pageSize);
                refreshLayout.finishLoadMore(500);

            }
        });
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ResultCodes.CODE_83){
            // autoRefresh runs the refresh listener set in initRefreshLayout, so the list restarts
            // from page 1.
            refreshLayout.autoRefresh();
        }
    }

    public final void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZalleLiaVideoListAdapter(R.layout.item_popular_science_video_layout, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition  =position;
                // The listener's adapter parameter shadows the field, so the item is read from the
                // fragment's own adapter and cast to RecordsDTO to get its id.
                presenter.onStatusChanged(((ZalleLiaVideoListEntity.RecordsDTO)DoctorZalleLiaFragment.this.adapter.getData().get(position)).getId());
            }
        });
    }

    @Override
    public void showVideo(ZalleLiaVideoListEntity result) {
        if (result != null) {
            View footView = LayoutInflater.from(hostContext).inflate(R.layout.item_stay_recommend_footer_layout, null);
            // On a non-empty page, page 1 replaces the list and later pages append to it; the
            // total is then posted as CODE_66.
            if (result.getRecords() != null && result.getRecords().size() > 0){
                if (page == 1) {
                    adapter.setNewData(result.getRecords());
                } else {
                    adapter.addData(result.getRecords());
                }
                result.getRecords().size();
                NetworkUtils.postEventWithData(ResultCodes.CODE_66, result.getTotal());
                adapter.notifyDataSetChanged();
            } else {
                // On an empty first page, the list is cleared, the empty-state view with its tip
                // text is shown and load-more is stopped.
                if (page <= 1) {
                    View headerView = LayoutInflater.from(hostContext).inflate(R.layout.null_popular_science_video_layout, null);
                    ((TextView) headerView.findViewById(R.id.tips_tv)).setText("医生还未发布科普视频");
                    adapter.setNewData(null);
                    adapter.setEmptyView(headerView);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    // An empty later page means the end was passed: the footer is added and
                    // load-more stays off until the next refresh removes the footer.
                    adapter.addFooterView(footView);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void showVideoError(Throwable e) {
        // Only a cause message of "50000" shows the exception's own message as a toast; any other
        // cause goes to handleLoginError.
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.showToast(hostContext, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void showVideoFailure(Throwable e) {
        // Undoes the load-more increment so the next pull repeats the same page, e.g. page 3 fails
        // and the counter returns to 2; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.showToast(hostContext, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void showVideoFavorite(Boolean result) {
        // True removes the tapped card from the adapter's list after a toast; false opens
        // SmallVideoChinaSoActivity with the whole list, the tapped index, pageSize and 2.
        // clickedPosition must still point at the same item as when it was tapped.
        if (result != null){
            if (result){
                ToastUtils.showToast(hostContext,"该视频已被删除",0);
                adapter.getData().remove(clickedPosition);
                adapter.notifyDataSetChanged();
            } else {
                SmallVideoChinaSoActivity.launch(hostContext,adapter.getData(),clickedPosition,pageSize,2);
            }

        }
    }
}
