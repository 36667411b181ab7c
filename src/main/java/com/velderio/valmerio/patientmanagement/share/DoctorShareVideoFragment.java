/*
 * Shows the doctor's videos in a three-column grid, one page at a time. Pull-to-refresh and
 * load-more move the page counter, and onVideosLoaded either replaces or extends the list
 * depending on that counter. An empty later page or a failed request steps the counter back. The
 * checked state of each item is kept in step with the static ShareZalleLiaActivity.selectedIds
 * collection, which other screens also share. That collection is read when records arrive, changed
 * when the choice icon is tapped, and patched per id by CODE_69 and CODE_108 message events.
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

import app.presenter3.DoctorShareVideoModel;

import java.util.Iterator;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import event.MessageEvent;

import utils.NetworkUtils;

/**
 * 医生科普视频发布列表
 */
public class DoctorShareVideoFragment extends BaseFragment<FlockContract.DoctorSharePresenter> implements FlockContract.DoctorShareView{
    /**
     * Assigned by DoctorShareVideoFragment_ViewBinding from the inflated layout and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * Created in setupRecyclerView; its data list is the only in-memory copy of the loaded records
     * that clicks and events act on.
     */
    public ShareZalleLiaAdapter adapter;
    /**
     * One-based index of the page most recently requested. For example, after two load-mores it is
     * 3; if page 3 comes back empty it returns to 2, so the next load-more asks for page 3 again.
     */
    public int page=1;
    public int pageSize=20;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_doctor_share_video;
    }

    @Override
    public void initView() {
        // The first request always goes out for page 1, which makes onVideosLoaded treat its
        // result as a replacement.
        presenter = new DoctorShareVideoModel(this);
        presenter.loadVideos(page,pageSize);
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
        // A null entity, null records and an empty list all fall through to the empty branch.
        if(entity!=null&&entity.getRecords()!=null&&entity.getRecords().size()>0){
            // Records whose ids were already chosen keep their check after a refresh or a new page
            // arrives.
            if (ShareZalleLiaActivity.selectedIds.size()>0){
                entity.getRecords().forEach(this::markSelected);
            }
            // A value of 1 means a new list, so the data is replaced; any higher value appends to
            // what is already shown.
            if (page==1){
                adapter.setNewData(entity.getRecords());
                adapter.notifyDataSetChanged();
            }else if (page>1){
                adapter.addData(entity.getRecords());
                adapter.notifyDataSetChanged();
            }
            //记录科普视频总数
            NetworkUtils.postEvent(ResultCodes.CODE_66, entity.getTotal());
        }else {
            // Only an empty first page shows the placeholder; an empty later page just undoes the
            // load-more increment.
            if (page==1){
                adapter.setNewData(null);
                View emptyView = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
                TextView tipsTv = emptyView.findViewById(R.id.tips_tv);
                tipsTv.setText("医生暂无发布科普视频");
                adapter.setEmptyView(emptyView);
            }else if (page>1){
                page--;
            }
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (page>1){
            page--;
        }
        // These two cause messages show the outer throwable's message as a toast; any other cause
        // goes to handleLoginError.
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
                // Resetting to 1 makes the result replace the grid instead of appending to it.
                page=1;
                presenter.loadVideos(page,pageSize);
                // The indicator closes after a fixed 500 ms whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so onVideosLoaded sees page > 1 and appends. The
                // page is stepped back if the result is empty or the request fails.
                page++;
                presenter.loadVideos(page,pageSize);
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(hostContext,3));
        // Starts with no data; the rows come only from onVideosLoaded.
        adapter = new ShareZalleLiaAdapter(R.layout.item_share_popular_science_layout,null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole loaded list, the tapped position, the constant 2 and the
                // current page to the video screen.
                ShareZalleLiaVideoActivity.start(hostContext,DoctorShareVideoFragment.this.adapter.getData(), position,2,page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id==R.id.choice_iv){
                    // The check reads the flag before it is flipped below. Removing through the
                    // iterator deletes every equal id without a ConcurrentModificationException,
                    // and Objects.equals compares the boxed values, not the references.
                    if (DoctorShareVideoFragment.this.adapter.getData().get(position).isChoice()){
                        for (Iterator<Integer> iterator=ShareZalleLiaActivity.selectedIds.iterator();iterator.hasNext();){
                            Integer selectedId=iterator.next();
                            if (Objects.equals(DoctorShareVideoFragment.this.adapter.getData().get(position).getId(),selectedId)){
                                iterator.remove();
                            }
                        }
                    }else {
                        ShareZalleLiaActivity.selectedIds.add(DoctorShareVideoFragment.this.adapter.getData().get(position).getId());
                    }
                    // CODE_111 is posted once per toggle, after the shared collection has changed.
                    NetworkUtils.postEvent(ResultCodes.CODE_111);
                    // Flipping the flag after the collection update keeps the item's checkmark in
                    // step with selectedIds.
                    DoctorShareVideoFragment.this.adapter.getData().get(position).setChoice(!DoctorShareVideoFragment.this.adapter.getData().get(position).isChoice());
                    DoctorShareVideoFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void handleMessageEvent(MessageEvent messageEvent) {
        // The payload of both codes must be a non-null Integer id, because it is cast and unboxed.
        if (messageEvent.getCode()== ResultCodes.CODE_69){
            int positionId= (Integer) messageEvent.getData();
            adapter.getData().forEach(recordsDTO -> unmarkById(positionId, recordsDTO));
            adapter.notifyDataSetChanged();
        }else if (messageEvent.getCode()== ResultCodes.CODE_108){
            int id=(Integer) messageEvent.getData();
            adapter.getData().forEach(recordsDTO -> markById(id, recordsDTO));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only ever sets the flag to true; records that are not selected keep whatever flag they
     * arrived with.
     */
    private void markSelected(ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        if(ShareZalleLiaActivity.selectedIds.contains(recordsDTO.getId())){
            recordsDTO.setChoice(true);
        }
    }

    /**
     * Clears the flag only on records with a matching id and leaves selectedIds unchanged.
     */
    private void unmarkById(int i, ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        if(recordsDTO.getId()==i){
            recordsDTO.setChoice(false);
        }
    }
    /**
     * Sets the flag on matching records without adding the id to selectedIds.
     */
    private void markById(int i, ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        if(recordsDTO.getId()==i){
            recordsDTO.setChoice(true);
        }
    }
}
