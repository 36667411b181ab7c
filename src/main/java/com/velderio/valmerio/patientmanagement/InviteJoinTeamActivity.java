/*
 * Shows the patients a doctor can still invite into a team, grouped by the first letter of their
 * name, with a name filter, and sends the chosen ones in one request. initData reads the team
 * number and asks NewPatientPresenter for the candidates, which arrive in showNewPatients. That
 * method keeps them in patients and builds the letter groups for the grouped adapter. The search
 * rows and the groups hold the same entity objects, so a choice toggled in one view is seen by the
 * other and by the complete button. The complete button collects every patient whose choice flag
 * is set and calls addMembers. A true result posts TEAM_MEMBER_ADDED and closes the screen.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.NewPatientListClassifyEntity;
import com.velderio.valmerio.bean.NewPatientListEntity;
import com.velderio.valmerio.patientmanagement.adapter.InviteJoinTamSearchAdapter;
import com.velderio.valmerio.patientmanagement.adapter.InviteJoinTeamAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.doctor.constants.ResultCodes;
import app.presenter3.NewPatientPresenter;
import contract.FlockContract;
import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * 邀请入群: the doctor's patients who are not in the group, by the first letter of their name,
 * with a name search; the chosen ones are added in one request.
 */
public class InviteJoinTeamActivity extends BaseActivity<FlockContract.NewPatientPresenter> implements FlockContract.NewPatientView {

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.search_recyclerView)
    public RecyclerView searchRecyclerView;

    /**
     * Read from the "teamNo" extra. The same value goes to loadNewPatients and to addMembers.
     */
    public String teamNo;
    /** Every patient that can be invited; the grouped list and the search rows share these objects. */
    public List<NewPatientListEntity> patients = new ArrayList<>();
    public InviteJoinTeamAdapter adapter;
    public InviteJoinTamSearchAdapter searchAdapter;

    /**
     * The extra key must match the one initData reads; otherwise teamNo is null.
     */
    public static void start(Context context, String teamNo) {
        Intent intent = new Intent();
        intent.setClass(context, InviteJoinTeamActivity.class);
        intent.putExtra("teamNo", teamNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_join_team;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        // The presenter must exist before loadNewPatients is called. The answer comes back in
        // showNewPatients or showNewPatientsError.
        presenter = new NewPatientPresenter(this);
        presenter.loadNewPatients(teamNo);
    }

    @Override
    public void initView() {
        barTitle.setText("邀请成员");
        barComplete.setText("完成");
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showNewPatients fills it once the candidates load.
        adapter = new InviteJoinTeamAdapter(R.layout.item_invite_join_team_layout, null);
        recyclerView.setAdapter(adapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new InviteJoinTamSearchAdapter(R.layout.item_invite_join_tam_search_layout, null);
        searchRecyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void initListener() {
        // Flips the flag on the shared entity and redraws only this search row. The grouped list
        // shows the change when the filter is cleared, because search then calls
        // notifyDataSetChanged on it.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                NewPatientListEntity patient = searchAdapter.getData().get(position);
                patient.setChoice(!patient.isChoice());
                searchAdapter.notifyItemChanged(position);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with trimmed text, so a query of only spaces counts as empty
                // and brings back the grouped list.
                search(s.toString().trim());
            }
        });
    }

    /** An empty search shows the grouped list again, with the choices made in the search. */
    public final void search(String text) {
        // The grouped adapter is redrawn in full here because its rows may have been toggled while
        // hidden behind the search list.
        if (TextUtils.isEmpty(text)) {
            searchRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        // This is a case-sensitive substring match on userName, so patients with a null name never
        // match. For example, "王" matches both "王小明" and "小王".
        List<NewPatientListEntity> found = new ArrayList<>();
        for (NewPatientListEntity patient : patients) {
            if (patient.getUserName() != null && patient.getUserName().contains(text)) {
                found.add(patient);
            }
        }
        // The search list is replaced with each query's matches, and only it is shown while the
        // text is non-empty.
        searchAdapter.setNewData(found);
        searchAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bar_complete:
                // When no network is reported, the button returns without sending anything.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                List<Integer> userAccountIds = new ArrayList<>();
                // Choices are read from patients rather than from either adapter, so picks made in
                // search and in the grouped list are both counted.
                for (NewPatientListEntity patient : patients) {
                    if (patient.isChoice()) {
                        userAccountIds.add(patient.getUserAccountId());
                    }
                }
                // Nothing is sent when no one is chosen; the user is only prompted.
                if (userAccountIds.isEmpty()) {
                    ToastUtils.show(this, "请选择要邀请的成员", Toast.LENGTH_SHORT);
                    return;
                }
                // The outcome arrives in showAddMembers or showAddMembersError.
                presenter.addMembers(teamNo, userAccountIds);
                break;
            default:
                break;
        }
    }

    /** Groups the patients by first letter, in the order the server sorted them. */
    @Override
    public void showNewPatients(List<NewPatientListEntity> list) {
        // A null answer becomes an empty list, so the loop and the isEmpty check below need no
        // null test. Search also reads this list.
        patients = list == null ? new ArrayList<>() : list;
        // LinkedHashMap keeps the groups in the order each letter first appears. Patients without
        // a letter go under "#" wherever the first such patient comes. For example, letters B,
        // none, A give the groups B, #, A.
        Map<String, NewPatientListClassifyEntity> groups = new LinkedHashMap<>();
        for (NewPatientListEntity patient : patients) {
            String letter = TextUtils.isEmpty(patient.getPinyinFirstLetter()) ? "#" : patient.getPinyinFirstLetter();
            NewPatientListClassifyEntity group = groups.get(letter);
            if (group == null) {
                group = new NewPatientListClassifyEntity();
                group.setPinyinFirstLetter(letter);
                group.setEntityList(new ArrayList<>());
                groups.put(letter, group);
            }
            group.getEntityList().add(patient);
        }
        // The grouped adapter gets a fresh list of the group objects; the patients inside are the
        // same objects as in patients.
        adapter.setNewData(new ArrayList<>(groups.values()));
        adapter.notifyDataSetChanged();
        if (patients.isEmpty()) {
            ToastUtils.show(this, "暂无可邀请的患者", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showNewPatientsError(Throwable throwable) {
        handleRequestError(throwable);
    }

    @Override
    public void showAddMembers(DataBean dataBean) {
        // A null body or a false result shows nothing and leaves the screen open with its choices.
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "邀请成功", Toast.LENGTH_SHORT);
            NetworkUtils.postEvent(ResultCodes.TEAM_MEMBER_ADDED);
            finish();
        }
    }

    @Override
    public void showAddMembersError(Throwable throwable) {
        handleRequestError(throwable);
    }
}
