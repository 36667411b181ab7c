/*
 * Lets the user pick patients from a list and share to them the item identified by the bizNo
 * extra. initData builds the presenter and the id buffer, and initView titles the screen and sets
 * up the list. Results come back through the PatientListView callbacks: showPatientList fills the
 * adapter, showPatientResult closes the screen on success, and the two error callbacks branch on
 * the cause's message code. Selection is held in each entity's select flag and mirrored by
 * selectCount and selectAll, which item taps and the select-all toggle both keep in step with the
 * toggle's icon and label. Sending gathers the selected patient ids and passes them with bizNo to
 * the presenter.
 */
package com.velderio.valmerio.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.MyPatientListEntity;
import com.velderio.valmerio.publishvideo.adapter.ShareVideoGivePatientAdapter;

import app.contract2.ViewContracts;
import app.doctor.constants.ResultCodes;
import app.presenter5.PatientListPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 分享视频给患者
 */
public class ShareVideoGivePatientActivity extends BaseActivity<ViewContracts.MemberView> implements ViewContracts.PatientListView {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.select_iv)
    public ImageView selectIv;
    @BindView(R.id.send_bt)
    public Button sendBt;
    @BindView(R.id.select_tv)
    public TextView selectTv;
    /**
     * True when every row is selected; it decides what the next tap on select_iv does, and item
     * taps change it only when selectCount reaches or leaves the list size.
     */
    public boolean selectAll = false;
    /**
     * Count of rows whose select flag is set; the send button refuses to send while it is 0.
     */
    public int selectCount;
    public Integer bizNo;
    public ShareVideoGivePatientAdapter adapter;
    /**
     * Reused buffer for the ids of one send; created in initData and rebuilt on every send.
     */
    public List<Integer> selectedIds;

    /**
     * Stores bizNo under the "bizNo" key, which initData reads back.
     */
    public static void start(Context mContext, Integer bizNo) {
        Intent intent = new Intent();
        intent.setClass(mContext, ShareVideoGivePatientActivity.class);
        intent.putExtra("bizNo", bizNo);
        mContext.startActivity(intent);
    }

    @Override
    public void showPatientListError(Throwable throwable) {
        // Code 50000 shows the throwable's own message; 38001 shows a deleted-video notice, posts
        // CODE_84 through NetworkUtils and closes the screen; any other cause goes to
        // handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.showMessage(this, throwable.getMessage(), 0);
        } else if (throwable.getCause().getMessage().equals("38001")) {
            ToastUtils.showNotice(this, "该视频已被删除", 0);
            NetworkUtils.sendEvent(ResultCodes.CODE_84);
            finish();
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void initData() {
        // Falls back to 0 when the screen was opened without the extra.
        bizNo = getIntent().getIntExtra("bizNo", 0);
        presenter = new PatientListPresenter(this);
        ((ViewContracts.MemberView) presenter).onMembersCleared();
        // Must exist before any send, because the send_bt branch clears it without checking for
        // null.
        selectedIds = new ArrayList<>();
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; showPatientList supplies them later.
        adapter = new ShareVideoGivePatientAdapter(R.layout.item_share_video_give_patient_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择
                if (((MyPatientListEntity) ShareVideoGivePatientActivity.this.adapter.getData().get(position)).isSelect()) {
                    // Deselecting can only leave the all-selected state. For example, with 3 rows
                    // all selected, the count drops from 3 to 2, no longer equals 3, so the toggle
                    // returns to unchecked and selectAll becomes false.
                    selectCount--;
                    ((MyPatientListEntity) ShareVideoGivePatientActivity.this.adapter.getData().get(position)).setSelect(false);
                    if (selectCount != ShareVideoGivePatientActivity.this.adapter.getData().size()) {
                        selectIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_unchecked_icon));
                        selectTv.setText("全选");
                        selectAll = false;
                    }
                } else {
                    selectCount++;
                    ((MyPatientListEntity) ShareVideoGivePatientActivity.this.adapter.getData().get(position)).setSelect(true);
                    // For example, with 3 rows and 2 already selected, this tap makes the count 3,
                    // equal to the size, so the toggle switches to its checked state.
                    if (selectCount == ShareVideoGivePatientActivity.this.adapter.getData().size()) {
                        selectIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_select_icon));
                        selectTv.setText("取消全选");
                        selectAll = true;
                    }
                }
                // Redraws every row so the changed flag shows.
                ShareVideoGivePatientActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        barTitle.setText("选择患者");
        initRv();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void showPatientList(List<MyPatientListEntity> data) {
        // A null or empty result leaves the adapter's rows as they were and only installs an empty
        // view carrying a no-patients tip.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        } else {
            //加载空布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tipTv = inflate.findViewById(R.id.tips_tv);
            tipTv.setText("暂无可选择的患者");
            adapter.setEmptyView(inflate);
        }
    }

    @Override
    public void showPatientListFailure(Throwable throwable) {
        // Same code check as showPatientListError, but without the 38001 branch.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.showMessage(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void showPatientResult(DataBean data) {
        // Only a result flagged true shows the success toast and closes; any other result does
        // nothing.
        if (data != null && data.isResult() == true) {
            ToastUtils.showMessage(this, "分享成功", 0);
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_video_give_patient;
    }

    @OnClick({R.id.back, R.id.select_iv, R.id.send_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_iv:
                // The toggle follows selectAll, not selectCount, so both must be updated together
                // here to keep item taps and the send check consistent.
                if (selectAll) {
                    selectAll = false;
                    selectCount = 0;
                    selectIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_unchecked_icon));
                    selectTv.setText("全选");
                    for (MyPatientListEntity data : adapter.getData()) {
                        data.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    selectAll = true;
                    // Selecting all sets the count straight to the row count, e.g. 5 rows give
                    // selectCount 5, so a later tap that deselects one row drops it to 4 and
                    // resets the toggle.
                    selectCount = adapter.getData().size();
                    selectIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_select_icon));
                    selectTv.setText("取消全选");
                    for (MyPatientListEntity data : adapter.getData()) {
                        data.setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.send_bt:
                // Stops before the presenter is called when nothing is selected.
                if (0==selectCount) {
                    ToastUtils.showMessage(this, "请先选择要分享的患者", 0);
                    return;
                }
                // rebuild the list so earlier attempts leave no stale ids behind
                selectedIds.clear();
                // The ids are taken from each row's select flag, not from selectCount.
                for (MyPatientListEntity datum : adapter.getData()) {
                    if (datum.isSelect()) {
                        selectedIds.add(datum.getPatientId());
                    }
                }
                ((ViewContracts.MemberView) presenter).onMembersChanged(bizNo, selectedIds);
                break;
        }
    }
}
