package com.velderio.valmerio.recommendeddoctor;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.StayRecommendListEntity;
import com.velderio.valmerio.doctor.ChoiceDoctorActivity;
import com.velderio.valmerio.recommendeddoctor.adapter.StayRecommendAdapter;

import app.contract.DoctorContracts.StayRecommendPresenterContract;
import app.contract.DoctorContracts.StayRecommendViewContract;
import app.doctor.constants.ResultCodes;
import app.presenter2.StayRecommendPresenter;
import event.MessageEvent;
import util.SpHelper;

/**
 * The patients waiting for doctors to be recommended. A tap marks the patient's messages read and
 * opens the doctor choice for that patient.
 */
public class StayRecommendActivity extends PageListActivity<StayRecommendPresenterContract, StayRecommendListEntity.RecordsDTO>
        implements StayRecommendViewContract {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StayRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new StayRecommendPresenter(this);
    }

    @Override
    public String title() {
        return "待推荐医生";
    }

    @Override
    public BaseQuickAdapter<StayRecommendListEntity.RecordsDTO, BaseViewHolder> createAdapter() {
        return new StayRecommendAdapter(R.layout.item_consult_patient_layout, null);
    }

    @Override
    public void requestPage(int page) {
        presenter.loadStayRecommend(page, PAGE_SIZE);
    }

    @Override
    public void showStayRecommend(StayRecommendListEntity entity) {
        if (entity != null) {
            showPage(entity.getRecords(), entity.getPages());
        }
    }

    @Override
    public void showStayRecommendError(Throwable t) {
        showPageError(t);
    }

    @Override
    public void open(StayRecommendListEntity.RecordsDTO record) {
        if (record.getYxChatVo() != null) {
            readLastUnread(record.getYxChatVo().getTeamId(), presenter::loadData);
        }
        // The doctor choice reads the record it recommends for from here.
        SpHelper.getInstance().putString("patient_record_id", String.valueOf(record.getRecordId()));
        Intent intent = new Intent(this, ChoiceDoctorActivity.class);
        intent.putExtra("patientId", String.valueOf(record.getPatientId()));
        startActivity(intent);
    }

    /** Nothing to show for a read mark. */
    @Override
    public void showData(DataBean dataBean) {

    }

    @Override
    public void showDataError(Throwable t) {
        handleRequestError(t);
    }

    /** A recommendation was made or asked for: the list is loaded again. */
    @Override
    public void handleMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.CODE_43 || event.getCode() == ResultCodes.END_RECOMMEND || event.getCode() == ResultCodes.CODE_34) {
            load(1);
        }
    }
}
