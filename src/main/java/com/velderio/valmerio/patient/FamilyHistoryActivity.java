/*
 * Lets the user pick family-history entries from a dictionary list plus optional free text for one
 * patient, then saves them. The entry codes already stored and the free text arrive as extras and
 * are read in initData, which also asks the presenter for the dictionary list. onJobTitles marks
 * the stored codes and fills a flexbox list. The first entry is kept apart from the other entries
 * and from the free text. Saving joins the chosen codes with "、" and sends them with the free text
 * and patientId through presenter.onRecordSaved. A successful result posts PATIENT_INFO_CHANGED
 * and closes the screen.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.BasicInfoFormPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.patient.adapter.FamilyHistoryAdapter;

import java.util.List;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

public class FamilyHistoryActivity extends BaseActivity<DoctorApiCallbacks.MedicalRecordSaveCallback> implements DoctorApiCallbacks.JobTitleCallback{

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.famliy_et)
    public EditText famliyEt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public FamilyHistoryAdapter adapter;
    public Integer patientId;
    public String familyHistory,familyHistoryOther;

    /**
     * The extra keys must stay the same as the ones initData reads, including the spelling
     * "familHistory".
     */
    public static void start(Context context, Integer patientId, String  familyHistory, String familyHistoryOther) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyHistoryActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("familHistory", familyHistory);
        intent.putExtra("familyHistoryOther", familyHistoryOther);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_family_history;
    }

    @Override
    public void initData() {

        // Falls back to -1 when the caller supplied no patientId.
        patientId = getIntent().getIntExtra("patientId",-1);

        familyHistory = getIntent().getStringExtra("familHistory");

        familyHistoryOther = getIntent().getStringExtra("familyHistoryOther");

        presenter = new BasicInfoFormPresenter(this);

        // onJobTitles marks and shows the entries of this dictionary, so the list stays empty
        // until they arrive.
        presenter.getDictList("FAMILYL_HISTORY_TYPE");

    }

    @Override
    public void initView() {
        
        barTitle.setText("家族史");

        barComplete.setText("保存");

        barComplete.setTextColor(getResources().getColor(R.color.green_new));

        barComplete.setVisibility(View.VISIBLE);

        initRv();

        // Restores earlier free text so that saving again does not drop it.
        if (!TextUtils.isEmpty(familyHistoryOther)){

            famliyEt.setText(familyHistoryOther);

        }

    }

    @Override
    public void initListener() {

        famliyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including the setText("") made when the first entry is
            // tapped. Empty text is skipped, so clearing the field never changes the selection.
            // The data check is needed because the dictionary may not have loaded yet.
            @Override
            public void afterTextChanged(Editable s) {
                // free text deselects the first entry
                if (!TextUtils.isEmpty(s.toString()) && !adapter.getData().isEmpty()){

                    if (adapter.getData().get(0).isChoice()){

                        adapter.getData().get(0).setChoice(false);

                        adapter.notifyDataSetChanged();

                    }

                }
            }
        });

    }

    @Override
    public void onJobTitles(List<JobTitleEntity> data) {

        // A null or empty dictionary leaves the list untouched, so nothing can be chosen or saved
        // except free text.
        if (data!=null&&data.size()>0){

            if (!TextUtils.isEmpty(familyHistory)){

                // Stored codes such as "A、B" split into "A" and "B". Each code marks every entry
                // whose dictCode equals it exactly. Codes that match no entry are ignored.
                if (familyHistory.contains("、")){

                    String [] strings = familyHistory.split("、");

                    for (String strItem : strings){

                        for (JobTitleEntity entity : data){

                            if (entity.getDictCode().equals(strItem)){

                                entity.setChoice(true);

                            }

                        }

                    }

                }else {

                    for (JobTitleEntity entity : data){

                        // A single stored code without "、" is compared whole.
                        if (entity.getDictCode().equals(familyHistory)){

                            entity.setChoice(true);

                        }

                    }


                }

            }else {

                // With neither stored codes nor free text, the first entry is chosen as the
                // default. With free text it stays unchosen, in line with the rule the text
                // watcher keeps.
                if (TextUtils.isEmpty(familyHistoryOther)){
                    data.get(0).setChoice(true);
                }

            }

            adapter.setNewData(data);

            adapter.notifyDataSetChanged();

        }
        
    }

    @Override
    public void onSaved(DataBean data) {

        if (data != null) {
            // Only a non-null result counts as success; a null result leaves the screen open.
            NetworkUtils.postEvent(ResultCodes.PATIENT_INFO_CHANGED);
            finish();
        }

    }

    @Override
    public void onRecordUpdated(DataBean data) {

        // Unlike onSaved, this closes the screen whatever data holds.
        NetworkUtils.postEvent(ResultCodes.PATIENT_INFO_CHANGED);
        finish();

    }

    @Override
    public void onSaveError(Throwable throwable) {
        // Codes "50000" and "50001" in the cause's message show the outer throwable's message as a
        // toast. Any other cause goes to handleLoginError. onLoadError and onFailure follow the
        // same rule.
        if (throwable.getCause().getMessage().equals("50000")||throwable.getCause().getMessage().equals("50001")){

            ToastUtils.show(this,throwable.getMessage(),0);

        }else {

            handleLoginError(throwable.getCause());

        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000")||throwable.getCause().getMessage().equals("50001")){

            ToastUtils.show(this,throwable.getMessage(),0);

        }else {

            handleLoginError(throwable.getCause());

        }
    }

    public final void initRv(){

        recyclerView.setLayoutManager(new FlexboxLayoutManager(this));

        adapter = new FamilyHistoryAdapter(R.layout.item_family_history_layout,null);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){

                    case R.id.title_tv:

                        // the first entry excludes all the others
                        if (position == 0){

                            // Tapping an already chosen first entry does nothing, so it cannot be
                            // switched off by tapping it.
                            if (!FamilyHistoryActivity.this.adapter.getData().get(position).isChoice()){

                                FamilyHistoryActivity.this.adapter.getData().get(position).setChoice(true);

                                for (int i = 0; i < FamilyHistoryActivity.this.adapter.getData().size(); i++) {

                                    if (position!=i){

                                        ((JobTitleEntity)FamilyHistoryActivity.this.adapter.getData().get(i)).setChoice(false);

                                    }

                                }

                                // Choosing the first entry also clears the free text. The watcher
                                // then sees empty text and leaves the selection alone.
                                famliyEt.setText("");

                            }

                        }else {

                            // Other entries toggle on and off. Turning one on drops the first
                            // entry. Turning the last one off does not bring the first entry back,
                            // so nothing may be chosen and an empty code string is saved.
                            if (FamilyHistoryActivity.this.adapter.getData().get(position).isChoice()){

                                FamilyHistoryActivity.this.adapter.getData().get(position).setChoice(false);

                            }else {

                                if (FamilyHistoryActivity.this.adapter.getData().get(0).isChoice()){

                                    FamilyHistoryActivity.this.adapter.getData().get(0).setChoice(false);

                                }

                                FamilyHistoryActivity.this.adapter.getData().get(position).setChoice(true);

                            }

                        }

                        FamilyHistoryActivity.this.adapter.notifyDataSetChanged();

                        break;
                }

            }
        });

    }

    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                finish();
                break;
            case R.id.bar_complete:

                // Saving is silently skipped when isNetworkAvailable returns false.
                if (!NetworkUtils.isNetworkAvailable()) return;

                String selectedFactor = "";

                // Chosen codes join in list order: "X" and "Y" give "X、Y", and no choice gives "".
                for (JobTitleEntity datum : adapter.getData()) {

                    if (datum.isChoice()) {

                        if (TextUtils.isEmpty(selectedFactor)) {

                            selectedFactor = datum.getDictCode();

                        } else {

                            selectedFactor += "、" + datum.getDictCode();

                        }

                    }

                }

                // Only the joined codes, true, the free text, 2 and patientId are passed; every
                // other argument is null.
                presenter.onRecordSaved(null,null,selectedFactor, true,famliyEt.getText().toString(),
                        null,2,null,null,null
                ,null,null,null,null,null,null,null,patientId);

                break;

        }
    }

    @Override
    public void onFailure(Throwable throwable) {

        if (throwable.getCause().getMessage().equals("50000")||throwable.getCause().getMessage().equals("50001")){

            ToastUtils.show(this,throwable.getMessage(),0);

        }else {

            handleLoginError(throwable.getCause());

        }

    }
}
