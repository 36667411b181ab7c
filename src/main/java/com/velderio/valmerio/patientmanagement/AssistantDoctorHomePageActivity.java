/*
 * Shows a doctor's profile header and a two-column grid of their videos that loads page by page.
 * initData reads userAccountId from the intent, creates the presenter, and requests the profile
 * and page 1. Results return through showDoctorInfo and showVideoList. The load-more listener and
 * showVideoList share the paging state: the listener stores the page it asks for in requestedPage,
 * and showVideoList copies it into pageIndex when data arrives. The four error callbacks toast for
 * known codes and pass any other cause to handleLoginError.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AssistantDoctorHomePageEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.doctor.adapter.HomePagePopularSciencesAdapter;
import com.velderio.valmerio.publishvideo.SmallVideoChinaSoActivity;
import com.velderio.valmerio.publishvideo.adapter.ZalleLiaVideoListAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import homepresenter.AssistantDoctorHomePresenterImpl;

import contract.FlockContract;

import com.bumptech.glide.Glide;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import utils.NetworkUtils;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

public class AssistantDoctorHomePageActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.View {

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.assis_head_iv)
    public RoundedImageView assisHeadIv;
    @BindView(R.id.assis_name_tv)
    public TextView assisNameTv;
    @BindView(R.id.assis_sex_age_tv)
    public TextView assisSexAgeTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.null_data_tv)
    public TextView nullDataTv;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;


    public HomePagePopularSciencesAdapter homePageAdapter;
    public ZalleLiaVideoListAdapter videoAdapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Read from the intent in initData. It is 0 when the activity was opened without the extra
     * that start puts there.
     */
    public Integer userAccountId;
    public Integer selectedId = -1;
    /**
     * The page number is 1-based. showVideoList sets it to the requested page once a page arrives,
     * and uses it to choose between replacing and appending.
     */
    public int pageIndex = 1;
    /**
     * The page most recently requested. It starts at 1, so the result of the request made in
     * initData is treated as page 1.
     */
    private int requestedPage = 1;
    /**
     * Sent with every request. A returned page shorter than this is taken as the last page.
     */
    public int pageSize = 10;
    public int removePosition;

    public static void start(Context context, Integer userAccountId) {
        Intent intent = new Intent();
        intent.setClass(context, AssistantDoctorHomePageActivity.class);
        intent.putExtra("userAccountId", userAccountId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        userAccountId = getIntent().getIntExtra("userAccountId", 0);
        presenter = new AssistantDoctorHomePresenterImpl(this);
        presenter.loadDoctorInfo(userAccountId);
        // pageIndex is still 1 here, so this asks for the first page.
        presenter.loadVideoList(pageIndex, pageSize);
    }

    @Override
    public void initListener() {

    }

    public final void initRv() {

        videoAdapter = new ZalleLiaVideoListAdapter(R.layout.item_popular_science_video_layout, null);
        recyclerView.setAdapter(videoAdapter);
        // Two spans in a vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Hands the whole loaded list, the tapped position and pageSize to the video
                // screen.
                SmallVideoChinaSoActivity.launch(AssistantDoctorHomePageActivity.this, videoAdapter.getData(), position, pageSize, 1);

            }
        });
    }


    @Override
    public void initView() {
        initRv();
        initRefresh();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_assistant_doctor_home_page;
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Only one code is toasted here, whereas onFailure and onFetchError also toast the second
        // code.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void showVideoList(ZalleLiaVideoListEntity zalleLiaVideoListEntity) {
        // Commits the requested page before the branch, so the first-page check below sees the
        // page just received. Example: after page 1 arrives, load-more sets requestedPage to 2;
        // when that reply arrives, pageIndex becomes 2 and the records are appended with addData.
        pageIndex = requestedPage;
        if (zalleLiaVideoListEntity.getRecords() != null && zalleLiaVideoListEntity.getRecords().size() > 0) //判断是否有数据
        {
            if (pageIndex == 1) {
                videoAdapter.setNewData(zalleLiaVideoListEntity.getRecords());
            } else {
                videoAdapter.addData(zalleLiaVideoListEntity.getRecords());
            }
            // Example: with pageSize 10, a page of 7 records is treated as the end. The footer is
            // removed and load-more is disabled, so onLoadMore is not triggered again.
            if (zalleLiaVideoListEntity.getRecords().size() < pageSize) {
                videoAdapter.removeAllFooterView();
                smartRefresh.setEnableLoadMore(false);

            }
            // Publishes the server's total under ResultCodes.CODE_65_2 through
            // NetworkUtils.postEvent.
            NetworkUtils.postEvent(ResultCodes.CODE_65_2, zalleLiaVideoListEntity.getTotal());
            videoAdapter.notifyDataSetChanged();
        } else {
            // An empty first page clears the data, shows the empty layout and stops load-more. An
            // empty later page leaves the list and the paging state as they are.
            if (pageIndex <= 1) {
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.null_popular_science_video_layout, null);
                TextView nullTips = view.findViewById(R.id.tips_tv);
                nullTips.setText("您还未发布科普视频");
                videoAdapter.setNewData(null);
                videoAdapter.setEmptyView(view);
                smartRefresh.setEnableLoadMore(false);
                NetworkUtils.postEvent(ResultCodes.CODE_65_2, zalleLiaVideoListEntity.getTotal());
            }
        }
    }

    @Override
    public void showDoctorInfo(AssistantDoctorHomePageEntity assistantDoctorHomePageEntity) {
        if (assistantDoctorHomePageEntity != null) {
            Glide.with(this).load(assistantDoctorHomePageEntity.getHeadImg()).into(assisHeadIv);
            assisNameTv.setText(assistantDoctorHomePageEntity.getUserName());
            // The title is the user name followed by a fixed suffix.
            barTitle.setText(assistantDoctorHomePageEntity.getUserName() + "助理医生");
        }
    }

    @Override
    public void onRemoveResult(Boolean aBoolean) {
        // A null result is ignored. True removes the item at removePosition from the adapter data
        // and redraws. False opens the video screen on the current list at position 1.
        if (aBoolean != null) {
            if (aBoolean) {
                videoAdapter.getData().remove(removePosition);
                videoAdapter.notifyDataSetChanged();
            } else {
                SmallVideoChinaSoActivity.launch(AssistantDoctorHomePageActivity.this, videoAdapter.getData(), 1, pageSize, 1);
            }
        }
    }

    @Override
    public void onFetchError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    /**
     * Bound to the back view; it closes this screen.
     */
    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    public final void initRefresh() {
        // Pull-to-refresh is off, so after initData only load-more sends further video requests.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setRefreshFooter(new ClassicsFooter(this)); //设置刷新的尾部
        // pageIndex is advanced only when the page arrives, because showVideoList reads it to tell
        // a first page from later ones.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() { //加载更多的监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pageIndex 3, this asks for page 4 with pageSize items.
                requestedPage = pageIndex + 1;
                presenter.loadVideoList(requestedPage, pageSize);
                // Ends the footer's loading state after 500 ms, whether or not the reply has
                // arrived.
                smartRefresh.finishLoadMore(500);
            }
        });
    }

    @Override
    public void showPopularSciences(List<HomePagePopularSciencesEntity> list) {

    }

}
