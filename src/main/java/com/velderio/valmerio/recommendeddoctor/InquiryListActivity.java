package com.velderio.valmerio.recommendeddoctor;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.InquiryPageListEntity;
import com.velderio.valmerio.im.MyTeamMessageActivity;
import com.velderio.valmerio.recommendeddoctor.adapter.InquiryListAdapter;

import app.contract.DoctorContracts.InquiryPresenterContract;
import app.contract.DoctorContracts.InquiryViewContract;
import app.doctor.constants.ResultCodes;
import app.presenter2.InquiryPresenter;
import event.MessageEvent;

/**
 * All the consultations, newest first. A tap marks the consultation's messages read and opens its
 * team chat.
 */
public class InquiryListActivity extends PageListActivity<InquiryPresenterContract, InquiryPageListEntity.RecordsDTO>
        implements InquiryViewContract {
    /** Every status. */
    public static final int STATUS_ALL = 0;
    /** Scene and type of a consultation's chat. */
    public static final int BIZ_SCENE_INQUIRY = 4;
    public static final int BIZ_TYPE_INQUIRY = 100;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InquiryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new InquiryPresenter(this);
    }

    @Override
    public String title() {
        return "全部问诊";
    }

    @Override
    public BaseQuickAdapter<InquiryPageListEntity.RecordsDTO, BaseViewHolder> createAdapter() {
        return new InquiryListAdapter(R.layout.item_consult_patient_layout, null);
    }

    @Override
    public void requestPage(int page) {
        presenter.loadInquiryPage(page, PAGE_SIZE, STATUS_ALL);
    }

    @Override
    public void showInquiryPage(InquiryPageListEntity entity) {
        if (entity != null) {
            showPage(entity.getRecords(), entity.getPages());
        }
    }

    @Override
    public void showInquiryPageError(Throwable t) {
        showPageError(t);
    }

    @Override
    public void open(InquiryPageListEntity.RecordsDTO record) {
        InquiryPageListEntity.RecordsDTO.YxChatVoDTO chat = record.getYxChatVo();
        readLastUnread(chat.getTeamId(), presenter::loadData);
        MyTeamMessageActivity.start3(this, chat.getTeamId(), String.valueOf(record.getPatientId()),
                String.valueOf(record.getDoctorAccountId()), record.getReceptId(), BIZ_SCENE_INQUIRY, chat.getFromUid(),
                record.getStartSecend() == null ? 0 : record.getStartSecend(), record.getReceptId(), BIZ_TYPE_INQUIRY,
                record.getStatus(), record.getRecommendDoctorYxAccid());
    }

    /** Nothing to show for a read mark. */
    @Override
    public void showData(DataBean dataBean) {

    }

    @Override
    public void showDataError(Throwable t) {
        handleRequestError(t);
    }

    /** A consultation changed status: the list is loaded again. */
    @Override
    public void handleMessageEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == ResultCodes.INQUIRY_WAIT_RECEPT || code == ResultCodes.CODE_45 || code == ResultCodes.CODE_46
                || code == ResultCodes.CODE_47) {
            load(1);
        }
    }
}
