/*
 * Shows the list of patient teams, filters it by the text typed in the search field, and opens a
 * chat screen for a tapped row. initView creates the presenter and requests the first load, and
 * initListener builds the adapter and pull-to-refresh. Results arrive in showAddressBookList,
 * which sorts them by display name before handing them to the adapter, so the adapter must exist
 * by then. A row tap asks the presenter for team details. onTeamDetailSuccess then stores the
 * team's business fields in SpHelper and launches the patient-management screen (team type 1) or
 * the group chat screen (team type 2).
 */
package com.velderio.valmerio.patientmanagement.fragment;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.DateUtils2;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.patient.ComprehensiveSearchActivity;
import com.velderio.valmerio.patientmanagement.adapter.AddressBookAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.doctor.constants.ResultCodes;
import presenters.NewPatientPresenter;

import contract.FlockContract;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import event.MessageEvent;

import util.SpHelper;
import toast.ToastUtils;

public class NewPatientFragment extends BaseFragment<FlockContract.Presenter> implements FlockContract.View {


    @BindView(R.id.hospital_search_et)
    public TextView hospitalSearchEt;

    @BindView(R.id.hospital_eliminate_iv)
    public ImageView hospitalEliminateIv;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * Holds the rows currently shown: the sorted result of the last load, or the search matches
     * that replaced it.
     */
    public AddressBookAdapter adapter;

    /**
     * Scratch list for search matches, created in initView and cleared on every text change; it is
     * copied into a new ArrayList before reaching the adapter, so the adapter gets a list
     * independent of the next clear().
     */
    public List<AddressBookEntity> addressBookList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_patient;
    }




    @Override
    public void onDataSuccess(DataBean data) {

    }

    /**
     * Needed because List.stream() exists only from API level 24 (Android N).
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showAddressBookList(List<AddressBookEntity> result) {
        // A null or empty result clears the adapter and installs an empty-state view instead of
        // rows.
        if(result != null && result.size() > 0){
            // Rows are ordered by compareByRemarkName, so a remark name, when set, decides a row's
            // position over the user or team name.
            List<AddressBookEntity> resList = result.stream().sorted((n1, n2) ->{
                return compareByRemarkName(n1 , n2);
            }).collect(Collectors.toList());
            adapter.setNewData(resList);
            adapter.notifyDataSetChanged();
        }else {
            adapter.setNewData(null);
            // Inflated with no parent because the adapter attaches the view itself through
            // setEmptyView.
            View inflate = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView tips_tv = inflate.findViewById(R.id.tips_tv);
            tips_tv.setText("暂无内容");
            adapter.setEmptyView(inflate);
        }

    }

    @Override
    public void onUnreadError(Throwable throwable) {
        // Only a cause whose message is exactly "50000" shows the outer exception's message as a
        // toast; any other cause goes to handleLoginError.
        if(throwable.getCause().getMessage().equals("50000")){
            ToastUtils.show(hostContext, throwable.getMessage(), 0);
        }else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onAddressBookError(Throwable throwable) {
        // Same split as onUnreadError, but here both "50000" and "50001" lead to a toast.
        if(throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")){
            ToastUtils.show(hostContext, throwable.getMessage(), 0);
        }else {
            handleLoginError(throwable.getCause());
        }

    }

    @Override
    public void onTeamDetailError(Throwable throwable) {
        if(throwable.getCause().getMessage().equals("50000")){
            ToastUtils.show(hostContext, throwable.getMessage(), 0);
        }else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onTeamDetailSuccess(PatientTeamChatDetailEntity data) {
        if(data != null){
            // teamName stays empty for any team type other than 1 or 2.
            String teamName = "";
            if(data.getTeamType() == 1){
                teamName = data.getUserName();
            }else if(data.getTeamType() == 2){
                teamName = data.getTeamName();
            }
            // These values are written before either screen is launched, including for team types
            // that launch nothing.
            SpHelper.getInstance().putInt("messageBizType", data.getBizType());
            SpHelper.getInstance().putString("messageBizNo", data.getTeamNo());
            // The stored assistant id is only overwritten when the new one is non-empty, so an
            // earlier value survives otherwise.
            if(!TextUtils.isEmpty(data.getAssisAccid())){
                SpHelper.getInstance().putString("assistant_doctor_yunxin_accid", data.getAssisAccid());
            }
            if(data.getTeamType() == 1){
                // The unread query runs asynchronously; the screen launch below does not wait for
                // it.
                NIMClient.getService(MsgService.class).queryUnreadMessageList(data.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if(param != null && param.size() > 0){
                            // Reports the time and server id of the last message in the returned
                            // unread list; an empty or null list reports nothing.
                            presenter.updateUnreadMessage(param.get(param.size() - 1).getTime(), String.valueOf(param.get(param.size() - 1).getServerId()));
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
                /**
                 * 跳转患者管理组圈
                 */
                PatientManagetmentTeamActivity.launch(hostContext, data.getYxTeamId(),
                        teamName, data.getTeamNo(), data.getDoctorAccountId() , data.getDoctorAccid(),
                        data.getAssisAccid(), data.getAssisAccountId(), data.getUserAccid(), data.getUserAccountId(),
                        1,false,"");
            }else if(data.getTeamType() == 2){
                /**
                 * 跳转到患者交流群圈
                 */
                if(!TextUtils.isEmpty(data.getAssisAccid()) && data.getAssisAccountId() != null){
                    // Both branches set business_status to "1"; they differ only in passing the
                    // assistant ids or "" and 0 when either id is missing.
                    SpHelper.getInstance().putString("business_status", "1");
                    FlockTeamChatActivity.launch(hostContext, data.getYxTeamId(),
                            teamName, data.getTeamNo(), data.getDoctorAccid(), data.getDoctorAccountId(),
                            data.getAssisAccid(), data.getAssisAccountId(), 1,false,"", data.getAnnouncementTime());
                }else {
                    SpHelper.getInstance().putString("business_status", "1");
                    FlockTeamChatActivity.launch(hostContext, data.getYxTeamId(),
                            teamName, data.getTeamNo(), data.getDoctorAccid(), data.getDoctorAccountId(),
                            "", 0, 1,false,"", data.getAnnouncementTime());
                }

            }
        }
    }

    @Override
    public void initData() {
        hospitalSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters against adapter.getData(), i.e. whatever rows are currently shown, not a
                // separately kept full list.
                if(addressBookList.size() > 0){
                    addressBookList.clear();
                }
                if(!TextUtils.isEmpty(s.toString())){
                    for (AddressBookEntity data : adapter.getData()) {
                        // contains() is case-sensitive and tests only the team name; for example,
                        // "Ward" matches "Ward 3" but not "ward 3".
                        if(data.getTeamName().contains(s.toString())){
                            addressBookList.add(data);
                        }
                    }
                    // With no matches the adapter keeps its current rows rather than showing an
                    // empty list.
                    if(addressBookList.size() > 0){
                        adapter.setNewData(new ArrayList<>(addressBookList));
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // Clearing the text reloads from the presenter, which restores the full sorted
                    // list via showAddressBookList.
                    presenter.loadData();
                }

            }
        });
    }

    public static NewPatientFragment newInstance() {
        NewPatientFragment fragment = new NewPatientFragment();
        return fragment;
    }

    @Override
    public void initView() {
        addressBookList = new ArrayList<>();
        // The presenter is created here, so presenter calls made before initView runs would find
        // no presenter.
        presenter = new NewPatientPresenter(this);
        presenter.loadData();
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // Starts with no data; rows arrive later through showAddressBookList.
        adapter = new AddressBookAdapter(R.layout.item_address_book_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the fragment's adapter field, so a filtered list maps
                // the position to the filtered row.
                presenter.getTeamDetail(NewPatientFragment.this.adapter.getData().get(position).getTeamNo());
            }
        });
    }



    @OnClick(R.id.hospital_rl)
    public void onClick() {
        // With no network the tap is ignored without any message.
        if (!NetworkUtils.isNetworkConnected()){
            return;
        }
        ComprehensiveSearchActivity.launch(hostContext);
    }

    public final void initSmartRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData();
                // The refresh header closes after 500 ms whether or not the load has finished or
                // succeeded.
                smartRefresh.finishRefresh(500);
            }
        });
    }

    @Override
    public void initListener() {
        initRecyclerView();
        initSmartRefresh();
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // All four event codes trigger the same full reload.
        if(event.getCode() == ResultCodes.CODE_48 || event.getCode() == ResultCodes.CODE_114){
            presenter.loadData();
        }
        else if(event.getCode() == ResultCodes.CODE_115 || event.getCode() == ResultCodes.CODE_116){
            presenter.loadData();
        }
    }



    /**
     * 根据根据自定义备注名排序
     */
    public static int compareByRemarkName(AddressBookEntity n1 , AddressBookEntity n2) {
        String n1Name = n1.getDoctorRemarkUser(); // 自定义备注名
        String n2Name = n2.getDoctorRemarkUser(); // 自定义备注名

        // An empty remark falls back to the user name for type 1 and the team name for type 2;
        // other types keep the empty remark. For example, a type-2 row with team name "Ward A" and
        // no remark is compared by "Ward A".
        if (TextUtils.isEmpty(n1Name)) {
            if (n1.getTeamType() == 1) {
                n1Name = n1.getUserName();
            } else if (n1.getTeamType() == 2) {
                n1Name = n1.getTeamName();
            }

        }
        if (TextUtils.isEmpty(n2Name)) {
            if (n2.getTeamType() == 1) {
                n2Name = n2.getUserName();
            } else if (n2.getTeamType() == 2) {
                n2Name = n2.getTeamName();
            }
        }
        // The final ordering is whatever DateUtils2.compareString returns for the two chosen
        // names.
        return DateUtils2.compareString(n1Name, n2Name);
    }
}
