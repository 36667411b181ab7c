/*
 * Lists the current user's own videos in a three-column grid, one page at a time. Pull-to-refresh
 * resets to page 1 and load-more advances the page, with the counter stepped back on an empty
 * later page or an error. The choice icon toggles an item's id in the static
 * ShareZalleLiaActivity.selectedIds collection that other screens also share. Records are marked
 * from that collection when they arrive, and CODE_69 and CODE_108 events clear or set the mark for
 * a single id.
 */
package com.velderio.valmerio.patientmanagement.share;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.patientmanagement.adapter.ShareZalleLiaAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.FlockContract;

import app.presenter3.ScienceVideoPresenter;

import java.util.Iterator;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import event.MessageEvent;

import utils.NetworkUtils;

public class MineShareVideoFragment extends BaseFragment<FlockContract.MineSharePresenter> implements FlockContract.MineShareView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * Built in setupRecyclerView; its data list holds every record loaded so far across pages.
     */
    public ShareZalleLiaAdapter adapter;
    /**
     * Reset to 1 by refresh and raised by load-more. For example, if page 4 fails, the counter
     * falls back to 3, so the next load-more requests page 4 again.
     */
    public int page=1;
    public int pageSize=20;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_share_video;
    }

    @Override
    public void initView() {
        // The first request is for page 1, so its result replaces the adapter's data.
        presenter = new ScienceVideoPresenter(this);
        presenter.loadScienceVideos(page,pageSize);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setupRecyclerView();
        setupRefresh();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onVideosLoaded(ZalleLiaVideoListEntity entity) {
        // Null, missing or empty records are all treated as no data.
        if(entity!=null&&entity.getRecords()!=null&&entity.getRecords().size()>0){
            // Re-applies earlier choices to newly loaded records so they show as checked.
            if (ShareZalleLiaActivity.selectedIds.size()>0){
                entity.getRecords().forEach(this::markSelected);
            }
            // Page 1 replaces the list; pages above 1 add to the end.
            if (page==1){
                adapter.setNewData(entity.getRecords());
                adapter.notifyDataSetChanged();
            }else if (page>1){
                adapter.addData(entity.getRecords());
                adapter.notifyDataSetChanged();
            }
            //记录科普视频总数
            NetworkUtils.postEvent(ResultCodes.CODE_61,entity.getTotal());
        }else {
            // On the first page, a placeholder with the user-facing text stands in for the grid;
            // on later pages, only the increment is reverted.
            if (page==1){
                adapter.setNewData(null);
                View emptyView = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
                TextView tipsTv = emptyView.findViewById(R.id.tips_tv);
                tipsTv.setText("您还未发布科普视频");
                adapter.setEmptyView(emptyView);
            }else if (page>1){
                page--;
            }
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Undoing the load-more increment means the failed page is requested again next time.
        if (page>1)page--;
        // Two specific cause messages are shown as a toast of the outer message; every other cause
        // is passed to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")||throwable.getCause().getMessage().equals("50001")){
            ToastUtils.show(hostContext,throwable.getMessage(),Toast.LENGTH_SHORT);
        }else {
            handleLoginError(throwable.getCause());
        }
    }

    public final void setupRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(hostContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                presenter.loadScienceVideos(page,pageSize);
                // Load-more is switched back on and any adapter footers are removed, so paging
                // starts fresh from page 1.
                refreshLayout.setEnableLoadMore(true);
                if(adapter!=null)adapter.removeAllFooterView();
                // The refresh animation stops after 500 ms regardless of when the request
                // finishes.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the result is appended. The page steps
                // back if nothing comes back.
                page++;
                presenter.loadScienceVideos(page,pageSize);
                refreshLayout.finishLoadMore(500);
            }
        });
    }
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(hostContext,3));
        // The adapter starts empty and is filled only by onVideosLoaded.
        adapter = new ShareZalleLiaAdapter(R.layout.item_share_popular_science_layout,null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video screen with the loaded list, the tapped position, the constant 1
                // and the current page.
                ShareZalleLiaVideoActivity.start(hostContext,MineShareVideoFragment.this.adapter.getData(), position,1,page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only a tap on the choice icon changes the selection.
                if (id==R.id.choice_iv){
                    // The old flag decides the branch. Every equal id is removed through the
                    // iterator, and Objects.equals compares boxed values rather than references.
                    if (MineShareVideoFragment.this.adapter.getData().get(position).isChoice()){
                        for (Iterator<Integer> iterator=ShareZalleLiaActivity.selectedIds.iterator();iterator.hasNext();){
                            Integer selectedId=iterator.next();
                            if (Objects.equals(MineShareVideoFragment.this.adapter.getData().get(position).getId(),selectedId)){
                                iterator.remove();
                            }
                        }
                    }else {
                        ShareZalleLiaActivity.selectedIds.add(MineShareVideoFragment.this.adapter.getData().get(position).getId());
                    }
                    // Sent once per toggle, after selectedIds has been updated.
                    NetworkUtils.postEvent(ResultCodes.CODE_111);
                    // The flag is flipped last so it matches the membership just set in
                    // selectedIds.
                    MineShareVideoFragment.this.adapter.getData().get(position).setChoice(!MineShareVideoFragment.this.adapter.getData().get(position).isChoice());
                    MineShareVideoFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Both event payloads are cast to Integer and unboxed, so they must be non-null Integer
        // ids.
        if (messageEvent.getCode()== ResultCodes.CODE_69){
            int positionId= (Integer) messageEvent.getData();
            adapter.getData().forEach(recordsDTO -> unmarkById(positionId, recordsDTO));
            adapter.notifyDataSetChanged();
        }else if (messageEvent.getCode()== ResultCodes.CODE_108){
            int id= (Integer) messageEvent.getData();
            adapter.getData().forEach(recordsDTO -> markById(id, recordsDTO));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Can only set the flag, never clear it.
     */
    private void markSelected(ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        if(ShareZalleLiaActivity.selectedIds.contains(recordsDTO.getId())){
            recordsDTO.setChoice(true);
        }
    }

    /**
     * Affects only records whose id matches; selectedIds is left as it is.
     */
    private void unmarkById(int i, ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        if(recordsDTO.getId()==i){
            recordsDTO.setChoice(false);
        }
    }
    /**
     * Marks matching records without adding their id to selectedIds.
     */
    private void markById(int i, ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        if(recordsDTO.getId()==i){
            recordsDTO.setChoice(true);
        }
    }
}
