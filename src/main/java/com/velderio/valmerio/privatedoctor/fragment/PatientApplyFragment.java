/*
 * Shows one tab of patient applications. newInstance stores a PageEntity in the arguments, and
 * initView reads it back and asks a PrivateDoctorApplyPresenter to load applications for that
 * page's receptStatus. initListener builds the RecyclerView and adapter, and results come back
 * through showApplyList. The adapter must therefore exist before the presenter answers. Selected
 * MessageEvent codes reload the same status, and tapping a row opens the detail screen for that
 * application.
 */
package com.velderio.valmerio.privatedoctor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.privatedoctor.PatientApplyServerDetailActivity;
import com.velderio.valmerio.privatedoctor.PrivateDoctorApplyActivity;
import com.velderio.valmerio.privatedoctor.adapter.PatientApplyListAdapter;

import java.util.List;

import app.doctor.constants.ResultCodes;

import app.presenter4.PrivateDoctorApplyPresenter;

import contracts.PrivateDoctorContract;

import event.MessageEvent;

import util.SpHelper;

/**
 *  患者申请列表
 */
public class PatientApplyFragment extends BaseFragment<PrivateDoctorContract.ApplyListPresenter> implements PrivateDoctorContract.ApplyListView {

    /**
     * Assigned by PatientApplyFragment_ViewBinding from the fragment layout.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The class name serves as the argument key, so it can't collide with keys from other
     * fragments.
     */
    public static final String ARG_PAGE_KEY = PatientApplyFragment.class.getName();

    public PageEntity page;
    public PatientApplyListAdapter listAdapter;


    /**
     * The only place here that sets the arguments, which initView depends on.
     */
    public static PatientApplyFragment newInstance(PageEntity page) {
        PatientApplyFragment fragment = new PatientApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PAGE_KEY, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Errors are ignored, so a failed load leaves the list as it was.
     */
    @Override
    public void onError(Throwable e) {}

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // Starts with no data, and showApplyList supplies rows later.
        listAdapter = new PatientApplyListAdapter(R.layout.item_patient_apply_list_layout, null);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the host activity's current scroll position under "scrolled_position"
                // before leaving. The tapped row's renewal id then selects the detail screen.
                SpHelper.getInstance().putInt("scrolled_position",PrivateDoctorApplyActivity.getScrollPosition());
                PatientApplyServerDetailActivity.start(hostContext,listAdapter.getData().get(position).getRenewalId());
            }
        });
    }


    @Override
    public void initView() {
        // Throws if the fragment was created without newInstance, because the arguments would then
        // be null.
        page = (PageEntity) getArguments().getSerializable(ARG_PAGE_KEY);
        presenter = new PrivateDoctorApplyPresenter(this);
        presenter.loadApplyList(page.getReceptStatus());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_apply;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        initRecyclerView();
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Only codes 80, 81, 87, 88 and 90 trigger a reload for this tab's status. Every other
        // code is ignored.
        if(messageEvent.getCode() == ResultCodes.CODE_80 || messageEvent.getCode() == ResultCodes.CODE_81
                || messageEvent.getCode() == ResultCodes.CODE_87 || messageEvent.getCode() == ResultCodes.CODE_88
                || messageEvent.getCode() == ResultCodes.CODE_90){
            presenter.loadApplyList(page.getReceptStatus());
        }
    }

    @Override
    public void showApplyList(List<PrivateDoctorApplyListEntity> applyList) {
        // A non-empty result replaces all rows.
        if(applyList != null && applyList.size() > 0){
            listAdapter.setNewData(applyList);
            listAdapter.notifyDataSetChanged();
        } else {
            // An empty or null result inflates a placeholder. Its tip is set only for status 1
            // (pending) and status 4 (refused). Other statuses keep the layout's default text.
            View nullData = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView tipsTv = nullData.findViewById(R.id.tips_tv);
            if(page.getReceptStatus() == 1){
                tipsTv.setText("暂无待接受的患者申请");
            } else if(page.getReceptStatus() == 4){
                tipsTv.setText("暂无已拒绝的患者申请");
            }
            // Clearing the data is what lets the adapter show the empty view.
            listAdapter.setNewData(null);
            listAdapter.setEmptyView(nullData);
            listAdapter.notifyDataSetChanged();
        }
    }
}
