/*
 * Lets the user edit the description text of one video record, then save it or back out. start()
 * passes the record as a serializable extra, and initData() reads it back, creates the presenter
 * and fills the edit box with the record's current text, so the record field is set before any
 * click handler uses it. Confirm sends the record id and the edited text through
 * presenter.onNoticeRead. A successful showDataResult posts the new text as a CODE_63 event and
 * closes the screen. Cancel and the back key both go through one confirmation popup built in
 * initView.
 */
package com.velderio.valmerio.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract2.ViewContracts;
import app.doctor.constants.ResultCodes;
import app.presenter5.ConsultDataPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import utils.NetworkUtils;
import com.lxj.xpopup.XPopup;

/**
 * @Desc : 修改文案
 */
public class PublishCopywritingActivity extends BaseActivity<ViewContracts.NoticeView> implements ViewContracts.DataLoadView {

    //标题
    @BindView(R.id.bar_title)
    TextView barTitle;
    //完成
    @BindView(R.id.bar_complete)
    TextView barComplete;
    //取消
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    @BindView(R.id.publishCopywriting_et)
    EditText publishCopywritingEt;

    /**
     * The extra key is the fully qualified class name, so start() and initData() agree on it
     * without a separate literal.
     */
    public static final String EXTRA_RECORD = PublishCopywritingActivity.class.getName();

    /**
     * Set once in initData from the launching intent; onClick reads its id when saving.
     */
    private ZalleLiaVideoListEntity.RecordsDTO record;

    /**
     * Built in initDialog and shared by the cancel button, the back key and the popup's own cancel
     * callback.
     */
    private BasePopupView popupView;

    @BindView(R.id.back)
    ImageView back;

    /**
     * The record goes into the intent as a serializable extra, which initData casts back to
     * RecordsDTO.
     */
    public static void start(Context context
            , ZalleLiaVideoListEntity.RecordsDTO record) {
        Intent intent = new Intent();
        intent.setClass(context, PublishCopywritingActivity.class);
        intent.putExtra(EXTRA_RECORD, record);
        context.startActivity(intent);
    }

    @Override
    public void showDataResult(DataBean resultBean) {
        // Only a non-null bean whose isResult() is true counts as saved; any other result keeps
        // the screen open with the edit intact. The event carries the edit box text as it is now,
        // and ZalleLiaActivity treats CODE_63 as a cue to refresh its list.
        if (resultBean != null && resultBean.isResult()) {
            NetworkUtils.postEvent(ResultCodes.CODE_63
                    , publishCopywritingEt.getText().toString());
            finish();
        }
    }

    @Override
    public void showDataError(Throwable e) {
        // Only the cause of the error is handed to handleLoginError, not the error itself.
        handleLoginError(e.getCause());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_copywriting;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        record = (ZalleLiaVideoListEntity.RecordsDTO)
                getIntent().getSerializableExtra(EXTRA_RECORD);
        presenter = new ConsultDataPresenter(this);
        // Prefills the box with the record's current text, so confirming without edits resends
        // that same text.
        publishCopywritingEt.setText(record.getPsAllotment());
    }

    @Override
    public void initView() {
        setWindowMode(false);
        back.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setText("取消");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setText("确认");
        barTitle.setText("修改描述");
        // Cancel and the back key both call popupView.show(), so the dialog must be built here before
        // either can be used.
        initDialog();
    }

    @OnClick({R.id.bar_complete, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_complete:
                // With no network the method returns before the presenter is called, so nothing is
                // sent and the screen stays open.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Sends the whole edit box text, which may be empty; the screen closes only when
                // showDataResult later gets a successful bean.
                presenter.onNoticeRead(record.getId(), publishCopywritingEt.getText().toString());
                break;
            case R.id.cancel_tv:
                popupView.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key and stops the default finish, so leaving by back
        // goes through the confirmation popup; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupView.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 弹框
     */
    public final void initDialog() {
        // The OnConfirmListener callback finishes without saving. The OnCancelListener callback calls dismiss() on the same popup.
        popupView = new XPopup.Builder(this).asConfirm("",
                "是否确认取消修改，取消之后，所修改的内容将不会生效。\n\n",
                "取消", "确认",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        popupView.dismiss();
                    }
                }, false);
    }

}
