/*
 * Shows a paged two-column grid of published videos, plus a progress row for a video upload
 * handled through UploadVideoservice broadcasts. Refresh, load-more and a CODE_62 event all
 * request pages through ScienceVideoSearchPresenter.onCountChanged(page, pageSize), and
 * showVideoListResult fills the list according to the shared page counter. Upload state arrives as
 * message events (a progress percentage, a cover frame, failure or cancel). Tapping the progress
 * row pauses the upload by local broadcast and asks whether to cancel it. The cover path is kept
 * in SpHelper under upload_video_image_path so a recreated fragment can show it again.
 */
package com.velderio.valmerio.publishvideo.fragmeng;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.publishvideo.PublishVideoActivity;
import com.velderio.valmerio.publishvideo.SmallVideoChinaSoActivity;
import com.velderio.valmerio.publishvideo.adapter.ZalleLiaVideoListAdapter;
import com.velderio.valmerio.publishvideo.service.UploadVideoservice;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import app.doctor.constants.ResultCodes;

import app.contract2.ViewContracts;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import utils.NetworkUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter5.ScienceVideoSearchPresenter;

import util.SpHelper;
import toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class MineZalleLiaFragment extends BaseFragment<ViewContracts.CountView> implements ViewContracts.VideoListView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.video_cover_iv)
    public ImageView videoCoverIv;
    @BindView(R.id.video_progress_tv)
    public TextView videoProgressTv;
    @BindView(R.id.video_progress_rl)
    public RelativeLayout videoProgressRl;

    public ZalleLiaVideoListAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * 1-based page for the next request; refresh and CODE_62 reset it to 1, load-more raises it
     * and a failed request lowers it.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_popular_science;
    }

    @Override
    public void initView() {
        // The presenter field comes from BaseFragment; the first page is requested as soon as the
        // view is set up.
        presenter = new ScienceVideoSearchPresenter(this);
        presenter.onCountChanged(page,pageSize);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        initRecyclerView();
        initRefreshLayout();
        // Shows the stored upload cover only if a path was saved; showCancelDialog removes the
        // path when the upload is cancelled.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("upload_video_image_path"))){
            Glide.with(this).load(SpHelper.getInstance().getString("upload_video_image_path")).into(videoCoverIv);
        }
    }

    @OnClick(R.id.video_progress_rl)
    public void onClick(){
        Intent intent =new Intent();
        // The upload is paused first so it stays paused while the dialog is open; cancelling the
        // dialog sends RESUME_ACTION.
        intent.setAction(UploadVideoservice.PAUSE_ACTION);
        LocalBroadcastManager.getInstance(hostContext).sendBroadcast(intent);
        showCancelDialog();
    }

    public final void showCancelDialog(){
        new XPopup.Builder(hostContext)
                .asConfirm("", "是否确认取消科普视频的发布\n\n", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming posts CODE_70, hides the progress row and forgets the cover
                        // path so it is not restored later.
                        NetworkUtils.postEvent(ResultCodes.CODE_70);
                        videoProgressRl.setVisibility(View.GONE);
                        SpHelper.getInstance().remove("upload_video_image_path");
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Intent intent =new Intent();
                        intent.setAction(UploadVideoservice.RESUME_ACTION);
                        LocalBroadcastManager.getInstance(hostContext).sendBroadcast(intent);

                    }
                },false).show();
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // CODE_59 or CODE_63 reload from page 1 through the refresh listener.
        if (messageEvent.getCode() == ResultCodes.CODE_59
                |messageEvent.getCode() == ResultCodes.CODE_63
                ){
            refreshLayout.autoRefresh();
        } else if (messageEvent.getCode() == ResultCodes.CODE_60){
            // The event data is an int percentage, e.g. 42 shows 42%; at 100 the row is hidden
            // again.
            videoProgressRl.setVisibility(View.VISIBLE);
            videoProgressTv.setText("视频正在上传中。。。（" + (int)messageEvent.getData() + "%）");
            if ((int)messageEvent.getData() == 100){
                videoProgressRl.setVisibility(View.GONE);
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_61){
            // Here the data is a video path, and the cover is a frame taken from it by
            // PublishVideoActivity.getVideoFrame.
            videoCoverIv.setImageBitmap(PublishVideoActivity.getVideoFrame((String) messageEvent.getData()));
        } else if (messageEvent.getCode() == ResultCodes.CODE_62){
            // Reloads page 1 directly, without the refresh header animation.
            page = 1;
            presenter.onCountChanged(page,pageSize);
        } else if (messageEvent.getCode() == ResultCodes.CODE_64){

        } else if (messageEvent.getCode() == ResultCodes.CODE_72){
            // Data 1 means the upload failed; any other value is reported as a cancel. In both
            // cases the progress row is hidden.
            if ((int) messageEvent.getData() == 1){
                ToastUtils.showMessage(hostContext, "上传失败，请检查网络后重新上传", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showMessage(hostContext, "已取消上传", Toast.LENGTH_SHORT);
            }
            videoProgressRl.setVisibility(View.GONE);
        }
    }

    public final void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(hostContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1, re-enables load-more and drops the end footer, undoing what
                // showVideoListResult sets at the end of the list.
                page = 1;
                presenter.onCountChanged(page, pageSize);
                refreshLayout.setEnableLoadMore(true);
                // adapter is null until initRecyclerView has run.
                if (adapter != null) {
                    adapter.removeAllFooterView();
                }
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, e.g. 2 to 3; showVideoListError steps back if the
                // request fails.
                page++;
                presenter.onCountChanged(page, pageSize);
                refreshLayout.finishLoadMore(500);

            }
        });
    }

    public final void initRecyclerView() {
        // Two vertical columns of cards with varying heights.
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
                // Opens the player with the whole list, the tapped index, pageSize and 1 as the
                // last argument.
                SmallVideoChinaSoActivity.launch(hostContext,MineZalleLiaFragment.this.adapter.getData(),position,pageSize,1);
            }
        });
    }

    @Override
    public void showVideoListResult(ZalleLiaVideoListEntity result) {
        if (result != null) {
            if (result.getRecords() != null && result.getRecords().size() > 0){
                if (page == 1) {
                    adapter.setNewData(result.getRecords());
                } else {
                    adapter.addData(result.getRecords());
                }
                // A short page is the last one: with pageSize 10, a reply of 7 records turns
                // load-more off.
                if (result.getRecords().size() < pageSize) {
                    adapter.removeAllFooterView();
                    refreshLayout.setEnableLoadMore(false);
                }
                // The total is posted as CODE_65_2 in every branch with a non-null result,
                // including empty pages.
                NetworkUtils.postEventWithData(ResultCodes.CODE_65_2, result.getTotal());
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the list and shows the empty-state view, and an empty
                // later page adds the end footer. In both cases load-more is stopped.
                if (page <= 1) {
                    View headerView = LayoutInflater.from(hostContext).inflate(R.layout.null_popular_science_video_layout, null);
                    ((TextView) headerView.findViewById(R.id.tips_tv)).setText("您还未发布科普视频");
                    adapter.setNewData(null);
                    adapter.setEmptyView(headerView);
                    refreshLayout.setEnableLoadMore(false);
                    NetworkUtils.postEventWithData(ResultCodes.CODE_65_2, result.getTotal());
                } else {
                    View footView = LayoutInflater.from(hostContext).inflate(R.layout.item_stay_recommend_footer_layout, null);
                    adapter.addFooterView(footView);
                    refreshLayout.setEnableLoadMore(false);
                    NetworkUtils.postEventWithData(ResultCodes.CODE_65_2, result.getTotal());

                }
            }
        }
    }

    @Override
    public void showVideoListError(Throwable e) {
        // Undoes the load-more increment so the failed page is asked for again; page 1 is kept.
        if (page > 1) {
            page--;
        }
        handleLoginError(e.getCause());
    }
}
