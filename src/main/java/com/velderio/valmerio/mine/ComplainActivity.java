/*
 * Collects complaint or feedback text for one record and submits it through RecordUpdatePresenter.
 * launch puts the record id in the intent, and initData reads it and creates the presenter. The
 * submit tap checks the network and the text before passing both to the presenter, and onSuccess
 * or onError reports the outcome.
 */
package com.velderio.valmerio.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;

import app.contract3.ViewContracts;

import toast.ToastUtils;

import app.presenter6.RecordUpdatePresenter;

public class ComplainActivity extends BaseActivity<ViewContracts.SendCodeView> implements ViewContracts.DataResultView{
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.content_tv)
    public EditText contentTv;
    @BindView(R.id.commint_bt)
    public Button commintBt;

    /**
     * Set to 0 when the intent carries no receptId extra.
     */
    public int receptId;
    /**
     * Description: 跳转方法
     *
     */
    public static void launch(Context act,Integer receptId) {
        Intent intent = new Intent();
        intent.setClass(act, ComplainActivity.class);
        intent.putExtra("receptId",receptId);
        act.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        barTitle.setText("投诉与反馈");

    }

    @Override
    public void initData() {
        receptId = getIntent().getIntExtra("receptId",0);
        presenter = new RecordUpdatePresenter(this);

    }

    @OnClick({R.id.back, R.id.commint_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commint_bt:
                if (!NetworkUtils.isConnected()){
                    return;
                }
                // Only empty text is refused; text made only of spaces is sent as typed.
                if (TextUtils.isEmpty(contentTv.getText().toString())){
                    ToastUtils.show(this,"请输入投诉原因或反馈内容",0);
                    return;
                }
                presenter.onCodeSent(contentTv.getText().toString(), receptId);
                break;
        }
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this,"投诉与反馈成功，我们将第一时间为您处理。",0);
            // The page closes only on a true result. A false result leaves the typed text in place
            // and shows no message.
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only code 50000 shows the server's message as a toast. Other codes, 50001 among them, go
        // to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")){
            ToastUtils.show(this,throwable.getMessage(),0);

        }else {
            handleLoginError(throwable.getCause());
        }
    }


}
