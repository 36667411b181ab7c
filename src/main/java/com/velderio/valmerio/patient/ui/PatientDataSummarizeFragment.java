/*
 * Shows the data summaries for one patient, whose BasicsEntity arrives through the arguments built
 * by newInstance. initView reads the arguments, creates the presenter and calls
 * presenter.onDeleted with the patient id. onSummaries then fills the adapter or shows an empty
 * view. The same call runs again when onData returns a non-null result and when a
 * DATA_SUMMARY_REFRESH event arrives. Row taps open the detail screen, and the delete child opens
 * a confirmation that calls presenter.delete. Row taps, delete and the add button return early
 * when the network is unavailable.
 */
package com.velderio.valmerio.patient.ui;

import app.api.callback.DoctorApiCallbacks;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.PatientDataSummaryPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientDataSummearizeEntity;
import com.velderio.valmerio.patient.AddPatientDataSummarizeActivity;
import com.velderio.valmerio.patient.PatientDataDetailActivity;
import com.velderio.valmerio.patient.adapter.PatientDataSummarizeAdapter;
import com.liys.dialoglib.LDialog;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import toast.ToastUtils;

import event.MessageEvent;

import utils.NetworkUtils;

import app.doctor.constants.ResultCodes;

/**
 * 患者资料总结
 */
public class PatientDataSummarizeFragment extends BaseFragment<DoctorApiCallbacks.DataSummaryPresenter> implements DoctorApiCallbacks.PatientDataSummaryView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in initRecyclerView, which initListener calls. onSummaries and both click listeners
     * need it, so initListener must have run before results arrive.
     */
    public PatientDataSummarizeAdapter adapter;
    /**
     * The class name serves as the bundle key, so newInstance and initView always use the same
     * key.
     */
    public static final String ARGUMENT_KEY = PatientDataSummarizeFragment.class.getName();

    /**
     * Patient read from the arguments in initView. Its patient id is sent with every list request
     * in this fragment.
     */
    public BasicsEntity basics;

    /**
     * Stores value under ARGUMENT_KEY in the fragment arguments, so it is still available when the
     * system recreates the fragment.
     */
    public static PatientDataSummarizeFragment newInstance(BasicsEntity value) {
        PatientDataSummarizeFragment fragment = new PatientDataSummarizeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_KEY, value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Without newInstance the fragment has no arguments, getArguments returns null, and this
        // line fails.
        basics = (BasicsEntity) getArguments().getSerializable(ARGUMENT_KEY);
        presenter = new PatientDataSummaryPresenter(this);
        // Issues the patient's request at startup. onData and handleMessageEvent repeat the same
        // call to reload the list.
        presenter.onDeleted(basics.getPatientId());
    }

    @Override
    public void initListener() {
        initRecyclerView();
    }

    @Override
    public void initData() {


    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_data_summarize;
    }


    @Override
    public void onSummaries(List<PatientDataSummearizeEntity> entityList) {
        // For a non-empty list the adapter's data is replaced in full. For a null or empty list
        // the data is cleared before the empty view is shown, so rows from an earlier load do not
        // remain.
        if (entityList != null && entityList.size() > 0) {
            adapter.setNewData(entityList);
            adapter.notifyDataSetChanged();
        } else {
            //数据为空
            View emptyView = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView tips_tv = emptyView.findViewById(R.id.tips_tv);
            tips_tv.setText("暂无资料总结内容");
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onData(DataBean data) {
        // Any non-null DataBean triggers a fresh request for this patient. A null result leaves
        // the list unchanged.
        if (data != null) {
            presenter.onDeleted(basics.getPatientId());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Expects e to carry a cause whose message is not null. For a cause message of "50000" or
        // "50001", the outer exception's message is shown as a toast. Any other cause goes to
        // handleLoginError.
        Throwable error = e.getCause();
        if (error.getMessage().equals("50000") || error.getMessage().equals("50001")) {
            ToastUtils.show(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Same branching as onError. The cause message chooses between a toast of e's message and
        // handleLoginError.
        Throwable error = e.getCause();
        if (error.getMessage().equals("50000") || error.getMessage().equals("50001")) {
            ToastUtils.show(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    /**
     * archiveNo is captured by the confirm listener, so nothing is deleted until the user
     * confirms. The cancel listener is null, so cancelling only closes the popup.
     */
    public final void showDeleteConfirm(String archiveNo) {
        new XPopup.Builder(hostContext)
                .asConfirm("", "是否确认删除此患者资料总结内容， \n删除之后无法恢复。\n", "", Html.fromHtml("<font color='#0FC285'>确认</font>"), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.delete(archiveNo);
                    }
                }, null, false).show();
    }

    /**
     * When the device is offline, this returns without any message. Otherwise it opens the
     * add-summary screen.
     */
    @OnClick(R.id.add_patient_data_summarize_bt)
    public void onClick() {
        if (!NetworkUtils.isNetworkAvailable()) {

            return;
        }
        AddPatientDataSummarizeActivity.start(hostContext);
    }

    /**
     * Shows a dialog with a 0.6 mask. The copy button writes to the clipboard and shows a toast
     * but leaves the dialog open; only the cancel text dismisses it.
     */
    public final void showEditDialog() {
        LDialog lDialog = LDialog.newInstance(hostContext, R.layout.patient_data_summarize_edit_dialog_layout);
        lDialog.setMaskValue(0.6f);
        Button copy_bt = (Button) lDialog.getView(R.id.copy_bt);
        TextView cancel_tv = (TextView) lDialog.getView(R.id.cancel_tv);

        copy_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) hostContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText("");
                ToastUtils.show(hostContext, "", Toast.LENGTH_SHORT);
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        });

        lDialog.show();
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with null data until onSummaries supplies rows.
        adapter = new PatientDataSummarizeAdapter(R.layout.item_patient_data_summarize_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isNetworkAvailable()) {

                    return;
                }
                // The listener parameter named adapter hides the field, so the fragment's adapter
                // is qualified. The archive number of the row at position is passed to the detail
                // screen.
                PatientDataDetailActivity.start(hostContext, ((PatientDataSummearizeEntity) PatientDataSummarizeFragment.this.adapter.getData().get(position)).getArchiveNo());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are dispatched by view id. Delete checks the network first; edit
                // does not, and it opens the add screen without passing the tapped entry.
                switch (view.getId()) {
                    case R.id.delete_tv://删除

                        if (!NetworkUtils.isNetworkAvailable()) {

                            return;
                        }
                        showDeleteConfirm(((PatientDataSummearizeEntity) PatientDataSummarizeFragment.this.adapter.getData().get(position)).getArchiveNo());

                        break;
                    case R.id.edit_tv://编辑
                        AddPatientDataSummarizeActivity.start(hostContext);

                        break;
                }
            }
        });
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.DATA_SUMMARY_REFRESH) {
            presenter.onDeleted(basics.getPatientId());
        }
    }
}
