/*
 * Lists a patient's online consultation records and opens the detail screen for the tapped one.
 * start passes the patient id, and initData reads it and asks OnLineListPresenter to load. The
 * adapter is created in initView, and onOnLineList either fills it or shows an empty-state view. A
 * tap passes the record's id to OnLineListDetailActivity.start. The screen also finishes when a
 * SEND_RECORD_TO_PATIENT event arrives, which the detail screen posts after sending.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.OnLineListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.OnLineListEntity;
import com.velderio.valmerio.patient.adapter.OnLineListAdapter;

import java.util.List;

import event.MessageEvent;

import app.doctor.constants.ResultCodes;

public class OnlineListActivity extends BaseActivity<DoctorApiCallbacks.OwnerCountCallback> implements DoctorApiCallbacks.OnLineListCallback {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public OnLineListAdapter adapter;

    /**
     * Static accessor for the adapter field, used by the item click listener in initRv.
     */
    public static OnLineListAdapter getAdapter(OnlineListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Other event codes are ignored.
        if (messageEvent.getCode() == ResultCodes.SEND_RECORD_TO_PATIENT) {
            finish();
        }
    }

    public static void start(Context context,Integer patientId) {
        Intent intent = new Intent();
        intent.setClass(context, OnlineListActivity.class);
        intent.putExtra("patientId",patientId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_list;
    }

    @Override
    public void initData() {
        presenter = new OnLineListPresenter(this);
        // If the extra is missing, the id defaults to 0 and is still passed to the presenter.
        int patientId = getIntent().getIntExtra("patientId",0);
        presenter.onCount(patientId);
    }

    @Override
    public void initView() {


        barTitle.setText("");

        initRv();

    }

    public final void initRv() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data, so rows appear only after onOnLineList supplies them.
        adapter = new OnLineListAdapter(R.layout.item_on_line_list_layout,null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, so a tap after an update resolves
                // against the latest list. The entity id becomes the detail screen's "receptId".
                OnLineListDetailActivity.start(OnlineListActivity.this,getAdapter(OnlineListActivity.this).getData().get(i).getId());

            }
        });

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void onOnLineListError(Throwable throwable) {

    }

    @Override
    public void onOnLineList(List<OnLineListEntity> onLineListEntityList) {
        // A null list and an empty list are handled the same way.
        if (onLineListEntityList != null && onLineListEntityList.size() >0){
            adapter.setNewData(onLineListEntityList);
            adapter.notifyDataSetChanged();
        }else {
            // For a null or empty result, the adapter's data is left as it was and an empty-state
            // view with a tip text is attached.
            View view = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tips_tv = view.findViewById(R.id.tips_tv);
            tips_tv.setText("暂无历史病历");
            adapter.setEmptyView(view);
        }
    }
}
