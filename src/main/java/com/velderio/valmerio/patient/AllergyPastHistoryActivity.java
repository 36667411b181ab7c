package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.DataBean;

import app.api.callback.DoctorApiCallbacks;
import app.doctor.constants.ResultCodes;
import app.presenter.SubmitFormPresenterImpl;
import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * Edits one of a patient's histories as free text: allergies (type 1), past illnesses (type 2) or
 * personal history (type 3). Saving marks the history as present and tells the basics screen to
 * reload.
 */
public class AllergyPastHistoryActivity extends BaseActivity<DoctorApiCallbacks.MedicalRecordUpdateCallback> implements DoctorApiCallbacks.JobTitleErrorCallback {
    public static final int TYPE_ALLERGY = 1;
    public static final int TYPE_PAST = 2;
    public static final int TYPE_PERSONAL = 3;

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.history_content_et)
    public EditText historyContentEt;
    @BindView(R.id.back)
    public ImageView back;
    public Integer patientId;
    public int type;

    /**
     * @param text     the history's current text
     * @param type     1 allergies, 2 past illnesses, 3 personal history
     * @param hasOther the flag of the other history (past for allergies, allergies for past); the
     *                 save sends only this history's fields, so it and the entity stay as they are
     */
    public static void start(Context context, Integer patientId, String text, int type, Integer hasOther, BasicsEntity basicsEntity) {
        Intent intent = new Intent(context, AllergyPastHistoryActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_allergy_past_history;
    }

    @Override
    public void initData() {
        patientId = getIntent().getIntExtra("patientId", 0);
        type = getIntent().getIntExtra("type", TYPE_ALLERGY);
        presenter = new SubmitFormPresenterImpl(this);
    }

    @Override
    public void initView() {
        if (type == TYPE_PAST) {
            barTitle.setText("既往史");
            historyContentEt.setHint("请输入患者既往病史");
        } else if (type == TYPE_PERSONAL) {
            barTitle.setText("个人史");
            historyContentEt.setHint("请输入患者个人史");
        } else {
            barTitle.setText("过敏史");
            historyContentEt.setHint("请输入患者过敏史");
        }
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            historyContentEt.setText(text);
        }
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bar_complete:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                String text = historyContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(this, "请输入内容", Toast.LENGTH_SHORT);
                    return;
                }
                // Positional like NewBasicsFragment's saves: allergies are slots 1, 2 and 6, past
                // illnesses 7, 14 and 15, personal history 16 and 17; the patient id is last.
                if (type == TYPE_PAST) {
                    presenter.onRecordSaved(null, null, null, null, null, null, 1, null, null, null, null, null, null, text, true, null, null, patientId);
                } else if (type == TYPE_PERSONAL) {
                    presenter.onRecordSaved(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, text, true, patientId);
                } else {
                    presenter.onRecordSaved(text, true, null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, patientId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(DataBean dataBean) {
        if (dataBean != null) {
            NetworkUtils.postEvent(ResultCodes.HISTORY_CHANGED);
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        handleRequestError(throwable);
    }
}
