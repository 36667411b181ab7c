/*
 * Shows the signed-in assistant's profile header on the "mine" screen and routes its menu rows. A
 * ConsultPresenter created in initView is asked to start a session, and onUserLoaded fills the
 * avatar, name and job views and keeps the user in userData for the personal-information screen.
 * USER_INFO_UPDATED and USER_NAME_UPDATED events re-run that load, so edits made on other screens
 * show up here. The customer-service row asks the presenter for a contact. onCustomerServiceLoaded
 * then stores session values in SpHelper, reports the latest unread message and opens the chat.
 */
package com.velderio.valmerio.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UserDataEntity;
import com.velderio.valmerio.im.CustomerServiceChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.newki.circle_round.RoundCircleImageView;

import java.util.List;

import utils.NetworkUtils;

import app.contract3.ViewContracts;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import app.presenter6.ConsultPresenter;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

public class MineFragment extends BaseFragment<ViewContracts.SessionView> implements ViewContracts.AddressListView {
    @BindView(R.id.doctor_assistant_iv)
    public RoundCircleImageView valmeRioIv;
    @BindView(R.id.assistant_name_tv)
    public TextView assistantNameTv;
    @BindView(R.id.assistana_job_tv)
    public TextView assistanaJobTv;
    @BindView(R.id.customer_service_rl)
    public RelativeLayout customerServiceRl;
    /**
     * Holds the user last passed to onUserLoaded. It stays null until then, and the
     * personal-information row hands this object to the next screen.
     */
    public UserDataEntity userData;



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        presenter = new ConsultPresenter(this);
        presenter.onSessionStarted();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.assistant_setting_rl, R.id.about_us_rl, R.id.customer_service_rl,
            R.id.personal_information_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.assistant_setting_rl:
                SettingNewActivity.start(hostContext);
                break;
            case R.id.about_us_rl:
                AboutusActivity.launch(hostContext);
                break;
            case R.id.customer_service_rl:
                // With no network nothing is requested and the click is dropped without feedback.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                presenter.onSessionEnded();
                break;
            case R.id.personal_information_rl:
                PersonalInformationActivity.start(hostContext,userData);
                break;
        }
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        // Both update codes trigger the same reload, so a name change also refreshes the avatar
        // and the visibility of the customer-service row.
        if (event.getCode() == ResultCodes.USER_INFO_UPDATED){
            presenter.onSessionStarted();
        }else if (event.getCode() == ResultCodes.USER_NAME_UPDATED){
            presenter.onSessionStarted();
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.USER_NAME_UPDATED){
            // The event data is cast straight to String, so USER_NAME_UPDATED events must carry
            // the new name as a String.
            assistantNameTv.setText((String)event.getData());
        }
    }

    @Override
    public void onSaved(DataBean dataBean) {

    }

    @Override
    public void onSaveError(Throwable error) {
        // If the cause's message is "50000" or "50001", only the outer error's message is shown in
        // a toast. Any other cause message, for example "40100", goes to handleLoginError.
        if (!error.getCause().getMessage().equals("50000") && !error.getCause().getMessage().equals("50001")) {
            handleLoginError(error.getCause());
        } else {
            ToastUtils.showMessage(hostContext, error.getMessage(), 0);
        }
    }

    @Override
    public void onAddressError(Throwable error) {
        // Uses the same split as onSaveError: the two listed cause messages get a toast, and every
        // other cause goes to handleLoginError.
        if (!error.getCause().getMessage().equals("50000") && !error.getCause().getMessage().equals("50001")) {
            handleLoginError(error.getCause());
        } else {
            ToastUtils.showMessage(hostContext, error.getMessage(), 0);
        }
    }

    @Override
    public void onUserLoaded(UserDataEntity data) {
        if (data!=null){
            this.userData = data;
            assistantNameTv.setText(data.getUserName());
            // The job label is fixed text and does not depend on the loaded data.
            assistanaJobTv.setText("助理医生");
            // Sub-role "E2" shows the customer-service row and "E1" hides it. An empty value or
            // any other value leaves the row's current visibility untouched.
            if (!TextUtils.isEmpty(data.getUserSubRole())){
                if (data.getUserSubRole().equals("E2")){
                    customerServiceRl.setVisibility(View.VISIBLE);
                }else if (data.getUserSubRole().equals("E1")){
                    customerServiceRl.setVisibility(View.GONE);
                }
            }
            // Glide shows the default head image as a placeholder while the avatar URL loads.
            Glide.with(this).load(data.getHeadImg()).placeholder(R.mipmap.doctor_assistant_default_head).into(valmeRioIv);
         }
    }


    @Override
    public void onListError(Throwable error) {
        handleLoginError(error.getCause());
    }



    @Override
    public void onCustomerServiceLoaded(ConsultCustomerServiceEntity data) {
        if (data!=null){
            if (data.getBizType()!=null){
                // bizType is stored only when present, so a null keeps whatever value was stored
                // earlier.
                SpHelper.getInstance().putInt("messageBizType",data.getBizType());
            }
            // The contact id is stored as a string, and business_status is always set to "2"
            // before the chat opens.
            SpHelper.getInstance().putString("patient_detail_id",String.valueOf(data.getId()));
            SpHelper.getInstance().putString("business_status","2");
            // The unread-message query runs asynchronously. The chat is launched below without
            // waiting for it, so onSessionJoined may run after the chat screen has opened.
            NIMClient.getService(MsgService.class).queryUnreadMessageList(data.getCsYxAccid(), SessionTypeEnum.P2P).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> param) {
                      if (param !=null && param.size()>0){
                          // Only the last message in the list is reported, by its time and server
                          // id. A null or empty list reports nothing, and query failures are
                          // ignored.
                          presenter.onSessionJoined(param.get(param.size()-1).getTime(),String.valueOf(param.get(param.size()-1).getServerId()));
                      }
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
            CustomerServiceChatActivity.launch(hostContext,data.getCsYxAccid(),data.getId());
        }
    }
}
