/*
 * Shows and edits a patient's basic history and body measurements: yes/no toggles for allergy and
 * past history, summary labels for personal, obstetric and family history, and height and weight
 * fields that save as the user types. The fragment is built with newInstance, and initView asks a
 * BasicsPresenter for the record by patient id. Each non-null record arrives in onBasics, which
 * replaces the held entity and repaints every section. Save or load results reported through
 * onData and onDataLoaded, and two message-event codes, trigger another fetch, so the screen
 * always redraws from a fresh record rather than from local edits.
 */
package com.velderio.valmerio.patient.ui;

import app.api.callback.DoctorApiCallbacks;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.BasicsPresenter;

import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.patient.AllergyPastHistoryActivity;
import com.velderio.valmerio.patient.FamilyHistoryActivity;
import com.velderio.valmerio.widget.JobTitleDialog;

import java.util.List;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import event.MessageEvent;

import utils.NetworkUtils;

/**
 * Generic parameter is the record-edit callback type expected by BaseFragment, while the
 * implemented BasicsCallback supplies the load, save and error callbacks the presenter reports to.
 */
public class NewBasicsFragment extends BaseFragment<DoctorApiCallbacks.RecordEditCallback> implements DoctorApiCallbacks.BasicsCallback {
    /**
     * The fully qualified class name serves as the bundle key, shared by newInstance when writing
     * the entity and initView when reading it back.
     */
    public static final String ENTITY_ARG_KEY = NewBasicsFragment.class.getName();

    @BindView(R.id.past_history_choice_iv)
    public ImageView pastHistoryChoiceIv;
    @BindView(R.id.past_history_not_choice_iv)
    public ImageView pastHistoryNotChoiceIv;
    @BindView(R.id.past_history_content_tv)
    public TextView pastHistoryContentTv;
    @BindView(R.id.allergy_history_choice_iv)
    public ImageView allergyHistoryChoiceIv;
    @BindView(R.id.allergy_history_not_choice_iv)
    public ImageView allergyHistoryNotChoiceIv;
    @BindView(R.id.allergy_history_content_tv)
    public TextView allergyHistoryContentTv;
    @BindView(R.id.personal_history_content_tv)
    public TextView personalHistoryContentTv;
    @BindView(R.id.personal_history_ll)
    public LinearLayout personalHistoryLl;
    @BindView(R.id.height_content_et)
    public EditText heightContentEt;
    @BindView(R.id.weight_content_et)
    public EditText weightContentEt;
    @BindView(R.id.obsterical_history_content_tv)
    public TextView obstericalHistoryContentTv;
    /**
     * Starts as the entity passed through the arguments and is replaced by each non-null record in
     * onBasics; its patient id is sent with every presenter call on this screen.
     */
    public BasicsEntity basicsEntity;
    /**
     * Set to 1 only in the obstetric-history click branch and never reset here; the dialog's
     * onSelect saves only while it equals 1.
     */
    public Integer obstericalChoiceFlag;
    @BindView(R.id.family_history_content_tv)
    public TextView familyHistoryContentTv;


    /**
     * The only place in this class that sets the arguments, so initView depends on the fragment
     * being created through this factory.
     */
    public static NewBasicsFragment newInstance(BasicsEntity basicsEntity) {
        NewBasicsFragment newBasicsFragment = new NewBasicsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ENTITY_ARG_KEY, basicsEntity);
        newBasicsFragment.setArguments(arguments);
        return newBasicsFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_basics;
    }

    @Override
    public void initView() {
        // Reads back the Serializable entity stored by newInstance; without those arguments
        // getArguments() returns null and this line throws before the presenter exists.
        basicsEntity = (BasicsEntity) getArguments().getSerializable(ENTITY_ARG_KEY);
        // The presenter receives this fragment as its callback, so load and save results come back
        // through the overridden callback methods below.
        presenter = new BasicsPresenter(this);
        presenter.onPrepared(String.valueOf(basicsEntity.getPatientId()));
    }


    @Override
    public void onData(DataBean dataBean) {
        // Refetches only when the result object is present and reports success; a failed result
        // leaves the screen as it is.
        if (dataBean != null && dataBean.isResult()) {
            presenter.onPrepared(String.valueOf(basicsEntity.getPatientId()));
        }
    }

    @Override
    public void onDataLoaded(DataBean dataBean) {
        // Unlike onData, any non-null result triggers a refetch, whatever its result flag says.
        if (dataBean != null) {
            presenter.onPrepared(String.valueOf(basicsEntity.getPatientId()));
        }
    }

    /**
     * When the cause's message is exactly "50000" or "50001", the outer exception's message is
     * shown as a short toast. Any other cause goes to handleLoginError. The cause must be non-null
     * and carry a message, because both are dereferenced before either comparison.
     */
    @Override
    public void onError(Throwable err) {
        if (err.getCause().getMessage().equals("50000") || err.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, err.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(err.getCause());
        }
    }

    /**
     * Same dispatch as onError, applied to load failures.
     */
    @Override
    public void onLoadError(Throwable err) {
        if (err.getCause().getMessage().equals("50000") || err.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, err.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(err.getCause());
        }
    }

    /**
     * Same dispatch as onError, applied to timeouts.
     */
    @Override
    public void onTimeout(Throwable err) {
        if (err.getCause().getMessage().equals("50000") || err.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, err.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(err.getCause());
        }
    }

    /**
     * Same dispatch as onError, applied to general failures.
     */
    @Override
    public void onFailure(Throwable err) {
        if (err.getCause().getMessage().equals("50000") || err.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, err.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(err.getCause());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


    }

    /**
     * Attached to the height field by onBasics, which detaches it before filling in the stored
     * value so programmatic updates don't save; every real edit fires a save.
     */
    public TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                // The typed text is parsed as an integer and sent in the eighth argument, with
                // true in the ninth; every other slot is null except the patient id in the last.
                // For example, typing "170" sends 170 there.
                presenter.onRecordSaved(null, null, null, null, null, null, null, Integer.valueOf(s.toString()), true, null, null, null, null, null, null, null, null, basicsEntity.getPatientId());

            } else {
                // Clearing the field still saves, sending null in the height slot with the same
                // true flag.
                presenter.onRecordSaved(null, null, null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, basicsEntity.getPatientId());
            }
        }
    };

    /**
     * Mirror of heightWatcher for the weight field, with the same detach and reattach handling in
     * onBasics.
     */
    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                // Weight goes in the tenth argument and true in the eleventh; for "65" the value
                // 65 is sent.
                presenter.onRecordSaved(null, null, null, null, null, null, null, null, null, Integer.valueOf(s.toString()), true, null, null, null, null, null, null, basicsEntity.getPatientId());
            } else {
                // An emptied weight field sends null in the weight slot with the flag still true.
                presenter.onRecordSaved(null, null, null, null, null, null, null, null, null, null, true, null, null, null, null, null, null, basicsEntity.getPatientId());
            }
        }
    };

    @OnClick({R.id.past_history_choice_ll, R.id.past_history_content_tv, R.id.past_history_not_choice_ll,
            R.id.personal_history_ll, R.id.allergy_history_choice_ll,
            R.id.allergy_history_content_tv, R.id.allergy_history_not_choice_ll,
            R.id.obsterical_history_ll, R.id.family_history_ll})
    public void onClick(View view) {
        // Every branch returns without any message when NetworkUtils reports no connection, so
        // taps do nothing offline.
        if (R.id.past_history_choice_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // Tapping the row opens the editor with the past-history text, mode number 2, the
            // entity's allergy flag and the whole entity.
            AllergyPastHistoryActivity.start(hostContext, basicsEntity.getPatientId(), basicsEntity.getPastHistory(), 2, basicsEntity.getHasAllergyHistory(), basicsEntity);
        } else if (R.id.past_history_content_tv == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // The content label opens exactly the same editor as its row.
            AllergyPastHistoryActivity.start(hostContext, basicsEntity.getPatientId(), basicsEntity.getPastHistory(), 2, basicsEntity.getHasAllergyHistory(), basicsEntity);
        } else if (R.id.past_history_not_choice_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // Choosing "no" saves immediately, without opening a screen: 2 goes in the seventh
            // slot and true in the fifteenth. The refreshed record then arrives through the
            // callbacks.
            presenter.onRecordSaved(null, null, null, null, null, null, 2, null, null, null, null, null, null, null, true, null, null, basicsEntity.getPatientId());
        } else if (R.id.personal_history_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // Personal history reuses the allergy/past editor with mode number 3 and a fixed 0 in
            // the flag position.
            AllergyPastHistoryActivity.start(hostContext, basicsEntity.getPatientId(), basicsEntity.getPersonalHistory(), 3, 0, basicsEntity);
        } else if (R.id.family_history_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // Family history has its own editor, which receives the stored family history together
            // with its separate "other" text.
            FamilyHistoryActivity.start(hostContext, basicsEntity.getPatientId(), basicsEntity.getFamilyHistory(), basicsEntity.getFamilyHistoryOther());
        } else if (R.id.obsterical_history_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // The flag must be set before the request, because the dialog's onSelect later checks
            // it. Sex value 1 requests the "OBSTERICAL_HISTORY_MAN_TYPE" option set; every other
            // value, including any besides 1, requests "OBSTERICAL_HISTORY_TYPE".
            obstericalChoiceFlag = 1;
            if (basicsEntity.getSex() == 1) {
                presenter.onSaved("OBSTERICAL_HISTORY_MAN_TYPE");
            } else {
                presenter.onSaved("OBSTERICAL_HISTORY_TYPE");
            }
        } else if (R.id.allergy_history_choice_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // Allergy uses mode number 1 and passes the entity's past-history flag in the flag
            // position.
            AllergyPastHistoryActivity.start(hostContext, basicsEntity.getPatientId(), basicsEntity.getAllergyHistory(), 1, basicsEntity.getHasPastHistory(), basicsEntity);
        } else if (R.id.allergy_history_content_tv == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            AllergyPastHistoryActivity.start(hostContext, basicsEntity.getPatientId(), basicsEntity.getAllergyHistory(), 1, basicsEntity.getHasPastHistory(), basicsEntity);
        } else if (R.id.allergy_history_not_choice_ll == view.getId()) {
            if (!NetworkUtils.isAvailable()) {
                return;
            }
            // Choosing "no" for allergy saves true in the second slot and 2 in the sixth, again
            // without opening a screen.
            presenter.onRecordSaved(null, true, null, null, null, 2, null, null, null, null, null, null, null, null, null, null, null, basicsEntity.getPatientId());
        }
    }

    @Override
    public void onBasics(BasicsEntity basicsEntity) {
        // A null record is ignored, so the previous entity and views stay in place. Otherwise the
        // new entity replaces the held one, so later clicks and saves use its values.
        if (basicsEntity != null) {
            this.basicsEntity = basicsEntity;
            // With no allergy text, flag 1 selects the "yes" icon and shows the empty label; null,
            // 2 and 0 all select "no" and hide the label.
            if (TextUtils.isEmpty(basicsEntity.getAllergyHistory())) {
                if (basicsEntity.getHasAllergyHistory() == null) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasAllergyHistory() == 2) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasAllergyHistory() == 1) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.VISIBLE);
                    allergyHistoryContentTv.setText(basicsEntity.getAllergyHistory());
                } else if (basicsEntity.getHasAllergyHistory() == 0) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.GONE);
                }
            } else {
                // With allergy text present, only null, 2 and 1 are handled. A flag of 0, or any
                // other value, leaves the icons and label exactly as the previous record painted
                // them.
                if (basicsEntity.getHasAllergyHistory() == null) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasAllergyHistory() == 2) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasAllergyHistory() == 1) {
                    allergyHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    allergyHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    allergyHistoryContentTv.setVisibility(View.VISIBLE);
                    allergyHistoryContentTv.setText(basicsEntity.getAllergyHistory());
                }
            }
            // Past history follows the same rules as allergy: flag 1 shows "yes" with its text,
            // null and 2 show "no", and 0 is handled only when the text is empty.
            if (TextUtils.isEmpty(basicsEntity.getPastHistory())) {
                if (basicsEntity.getHasPastHistory() == null) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasPastHistory() == 2) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasPastHistory() == 1) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryContentTv.setVisibility(View.VISIBLE);
                    pastHistoryContentTv.setText(basicsEntity.getPastHistory());
                } else if (basicsEntity.getHasPastHistory() == 0) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryContentTv.setVisibility(View.GONE);
                }
            } else {
                if (basicsEntity.getHasPastHistory() == null) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasPastHistory() == 2) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryContentTv.setVisibility(View.GONE);
                } else if (basicsEntity.getHasPastHistory() == 1) {
                    pastHistoryChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_choice_icon));
                    pastHistoryNotChoiceIv.setImageDrawable(getResources().getDrawable(R.mipmap.common_not_choice_icon));
                    pastHistoryContentTv.setVisibility(View.VISIBLE);
                    pastHistoryContentTv.setText(basicsEntity.getPastHistory());
                }
            }


            // An empty value shows a grey_b6 placeholder label, while a filled value is shown in
            // grey_33; the other text sections use the same pattern.
            if (TextUtils.isEmpty(basicsEntity.getPersonalHistory())) {
                personalHistoryContentTv.setTextColor(getResources().getColor(R.color.grey_b6));
                personalHistoryContentTv.setText("添加");
            } else {
                personalHistoryContentTv.setTextColor(getResources().getColor(R.color.grey_33));
                personalHistoryContentTv.setText(basicsEntity.getPersonalHistory());
            }

            // Detach the watchers while filling in values so they don't trigger a save
            heightContentEt.removeTextChangedListener(heightWatcher);
            // Emptiness is judged by the height description, but the field is filled from the
            // numeric height. When the description is empty, only the hint is set and any text
            // already in the field stays.
            if (TextUtils.isEmpty(basicsEntity.getHeightDesc())) {
                heightContentEt.setHint("请输入");

            } else {
                heightContentEt.setText(basicsEntity.getHeight() + "");
                // Moving the cursor is posted to the view's queue so it runs after setText has
                // been applied, placing it after the last character.
                heightContentEt.post(new Runnable() {
                    @Override
                    public void run() {
                        heightContentEt.setSelection(heightContentEt.getText().length());
                    }
                });

            }
            // Reattached only after the value is written, so the setText above does not echo back
            // as a save.
            heightContentEt.addTextChangedListener(heightWatcher);
            weightContentEt.removeTextChangedListener(weightWatcher);
            if (TextUtils.isEmpty(basicsEntity.getWeightDesc())) {
                weightContentEt.setHint("请输入");
            } else {
                weightContentEt.setText(basicsEntity.getWeight() + "");
                weightContentEt.post(new Runnable() {
                    @Override
                    public void run() {
                        weightContentEt.setSelection(weightContentEt.getText().length());
                    }
                });
            }
            // Reattached only after the weight value is written, matching the height handling.
            weightContentEt.addTextChangedListener(weightWatcher);
            // Obstetric history shows its description text, or the placeholder when the
            // description is empty.
            if (TextUtils.isEmpty(basicsEntity.getObstericalHistoryDesc())) {
                obstericalHistoryContentTv.setTextColor(getResources().getColor(R.color.grey_b6));
                obstericalHistoryContentTv.setText("添加");
            } else {
                obstericalHistoryContentTv.setTextColor(getResources().getColor(R.color.grey_33));
                obstericalHistoryContentTv.setText(basicsEntity.getObstericalHistoryDesc());
            }

            // Family history shows its description text, or the placeholder when the description
            // is empty.
            if (TextUtils.isEmpty(basicsEntity.getFamilyHistoryDesc())) {
                familyHistoryContentTv.setTextColor(getResources().getColor(R.color.grey_b6));
                familyHistoryContentTv.setText("添加");
            } else {
                familyHistoryContentTv.setTextColor(getResources().getColor(R.color.grey_33));
                familyHistoryContentTv.setText(basicsEntity.getFamilyHistoryDesc());
            }
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Either code means data shown here may be stale elsewhere, so the record is refetched for
        // the current patient id. Other codes are ignored.
        if (messageEvent.getCode() == ResultCodes.PATIENT_INFO_CHANGED
                || messageEvent.getCode() == ResultCodes.HISTORY_CHANGED) {

            presenter.onPrepared(String.valueOf(basicsEntity.getPatientId()));
        }
    }

    @Override
    public void onJobTitles(List<JobTitleEntity> jobTitles) {
        // A null or empty option list shows nothing.
        if (jobTitles != null && jobTitles.size() > 0) {
            showJobTitleDialog(jobTitles);
        }
    }

    public final void showJobTitleDialog(List<JobTitleEntity> jobTitles) {
        // The dialog is shown on the host context with the received options and two false
        // settings, and is rebuilt on every call.
        JobTitleDialog jobTitleDialog = new JobTitleDialog(hostContext, jobTitles, false, false);
        jobTitleDialog.setOnSelectClickListener(new JobTitleDialog.OnSelectClickListener() {
            @Override
            public void onSelect(String item) {
                // Compares the Integer field by unboxing, so it requires the obstetric click to
                // have set the flag before a selection arrives.
                if (obstericalChoiceFlag == 1) {
                    // The selected item string is parsed as an integer into the twelfth slot, with
                    // true in the thirteenth; an item "3" sends 3. Cancelling saves nothing.
                    presenter.onRecordSaved(null, null, null, null, null, null, null, null, null, null, null, Integer.valueOf(item), true, null, null, null, null, basicsEntity.getPatientId());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        jobTitleDialog.show();
    }
}
