/*
 * Shows the user's own videos in a two-column staggered grid with pull-to-refresh and paging, and
 * reacts to upload events. initData creates the presenter and asks for page 1. showVideoListResult
 * then replaces the list on page 1 and appends to it on later pages. pageNum is shared by the
 * refresh and load-more listeners, the result and error callbacks and the event handler: it moves
 * before each request and steps back when a later page comes back empty or fails.
 * handleMessageEvent reloads the list on CODE_59, CODE_62 or CODE_63, shows upload progress on
 * CODE_60 and a cover frame on CODE_61.
 */
package com.velderio.valmerio.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.contract2.ViewContracts;
import app.doctor.constants.ResultCodes;
import app.presenter5.ScienceVideoSearchPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.publishvideo.adapter.ZalleLiaVideoListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.MessageEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Desc : 我的科普界面
 */
public class ZalleLiaActivity extends BaseActivity<ViewContracts.CountView> implements ViewContracts.VideoListView {


    //返回按钮
    @BindView(R.id.back)
    ImageView back;
    //标题
    @BindView(R.id.bar_title)
    TextView barTitle;
    //完成
    @BindView(R.id.bar_complete)
    TextView barComplete;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.video_cover_iv)
    ImageView videoCoverIv;
    @BindView(R.id.video_progress_tv)
    TextView videoProgressTv;
    @BindView(R.id.video_progress_rl)
    RelativeLayout videoProgressRl;

    /**
     * Page to request next; starts at 1 and is reset to 1 by a refresh and by CODE_62.
     */
    private int pageNum = 1;
    /**
     * Sent with every list request and passed to the player screen when an item is opened.
     */
    private int pageSize = 20;

    private ZalleLiaVideoListAdapter adapter;

    /**
     * 是否正在上传中
     */
    private boolean uploading;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ZalleLiaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void showVideoListResult(ZalleLiaVideoListEntity entity) {
        // A null page leaves the current list as it is, so the items already shown stay on
        // screen. An empty first page clears the list.
        if (entity != null
                && entity.getRecords() != null) {
            // pageNum 1 means a first load or a refresh, so the records replace the adapter's
            // data; any other page is appended.
            if (pageNum == 1) {
                adapter.setNewData(entity.getRecords());
            } else {
                adapter.addData(entity.getRecords());
            }
            adapter.notifyDataSetChanged();
            // An empty later page undoes the step, so the next load-more asks for the same page
            // again. Example: at page 3 an empty reply sets pageNum to 2, and the next pull asks
            // for 3 again.
            if (pageNum > 1 && entity.getRecords().isEmpty()) {
                pageNum--;
            }
        }
    }

    @Override
    public void showVideoListError(Throwable e) {
        // The failed page is undone so the next load-more retries it; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        handleLoginError(e.getCause());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_popular_science;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        presenter = new ScienceVideoSearchPresenter(this);
        // The first request asks for page 1 with 20 items.
        presenter.onCountChanged(pageNum, pageSize);
    }

    public final void initRv() {
        // Starts with null data; the first result fills it through setNewData.
        adapter = new ZalleLiaVideoListAdapter(R.layout.item_popular_science_video_layout, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the player screen the adapter's whole loaded list and the tapped position,
                // not just the tapped item.
                SmallVideoChinaSoActivity.launch(ZalleLiaActivity.this,
                        ZalleLiaActivity.this.adapter.getData(), position,
                        pageSize, 3);
            }
        });
    }

    public final void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so the result replaces the list instead of appending.
                pageNum = 1;
                presenter.onCountChanged(pageNum, pageSize);
                // Closes the header after 500 ms without waiting for the reply.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the request, so showVideoListResult sees the page
                // number that was asked for.
                pageNum++;
                presenter.onCountChanged(pageNum, pageSize);
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only back has a case here, so a click on bar_complete leaves the screen unchanged.
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        barTitle.setText("我的科普");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setText("发布");

        initRefresh();

        // initRv creates the adapter that showVideoListResult and the item click listener use.
        initRv();
    }


    @Override
    public void handleMessageEvent(MessageEvent event) {
        // The non-short-circuit | just ORs the two comparisons; either code triggers autoRefresh,
        // which runs the refresh listener and so reloads page 1.
        boolean isRefresh = event.getCode() == ResultCodes.CODE_59 | event.getCode() == ResultCodes.CODE_63;
        if (isRefresh) {
            refreshLayout.autoRefresh();
        } else if (event.getCode() == ResultCodes.CODE_60) {
            //更新上传进度
            videoProgressRl.setVisibility(View.VISIBLE);
            // CODE_60 data is cast to an int percentage; for example 42 shows "（42%）", and exactly
            // 100 hides the bar again.
            videoProgressTv.setText("视频正在上传中。。。（" + (int) event.getData() + "%）");
            if ((int) event.getData() == 100) {
                videoProgressRl.setVisibility(View.GONE);
                uploading = false;
            }
        } else if (event.getCode() == ResultCodes.CODE_61) {
            // CODE_61 carries a String that getVideoFrame turns into the bitmap shown as the
            // cover.
            videoCoverIv.setImageBitmap(PublishVideoActivity.getVideoFrame((String) event.getData()));
        } else if (event.getCode() == ResultCodes.CODE_62) {
            // Reloads page 1 directly, without the header animation that autoRefresh shows.
            pageNum = 1;
            presenter.onCountChanged(pageNum, pageSize);
        } else if (event.getCode() == ResultCodes.CODE_64) {
            // CODE_64 carries a Boolean that sets the uploading flag.
            uploading = (boolean) event.getData();
        }

    }
}
