/*
 * Lets a user edit a team chat's announcement and save it through the NIM team service. The
 * launcher passes the session id, the current notice and a team number as extras. initView fills
 * the editor and keeps a live character counter. The save button either clears the announcement at
 * once or asks for confirmation before publishing. Publishing also posts the new text to the team
 * as a message. The back button and back key share one rule: a discard popup appears when the text
 * differs from the notice the page opened with.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.HashMap;
import java.util.Map;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Holds the session id, the opening notice and the team number in fields that the save, back and
 * publish paths read later.
 */
public class FlockNoticeActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.feed_back_et)
    public EditText feedBackEt;
    @BindView(R.id.words_number_tv)
    public TextView wordsNumberTv;

    public String sessionId;
    /**
     * Set only when a non-empty notice was passed in; otherwise it stays null, and the save and
     * back paths treat any non-empty text as a change.
     */
    public String originalNotice;
    /**
     * Keeps the most recent discard popup built by showDiscardDialog; each call replaces it.
     */
    public BasePopupView discardDialog;
    /**
     * Sent as the bizNo remote extension on the announcement message in showPublishDialog.
     */
    public String teamNo;

    /**
     * The extra key is spelled "noteice", and initView reads that exact key, so both must change
     * together.
     */
    public static void start(Context context, String sessionId, String noteice, String teamNo) {
        Intent intText = new Intent();
        intText.setClass(context, FlockNoticeActivity.class);
        intText.putExtra("sessionId", sessionId);
        intText.putExtra("noteice", noteice);
        intText.putExtra("teamNo", teamNo);
        context.startActivity(intText);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Turning off swipe-back leaves the back button and back key as the ways to leave without
        // saving, and both of them check for unsaved edits.
        setSwipeBackEnable(false);
        sessionId = getIntent().getStringExtra("sessionId");
        teamNo = getIntent().getStringExtra("teamNo");
        barTitle.setText("群公告");
        barComplete.setText("保存");
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        barComplete.setVisibility(View.VISIBLE);

    }

    @Override
    public void initView() {
        // The counter reads as the length over 1000. For example, a 12-character notice shows
        // "12/1000". The 1000 is only label text; nothing in this class caps the input.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteice"))) {
            feedBackEt.setText(getIntent().getStringExtra("noteice"));
            originalNotice = getIntent().getStringExtra("noteice");
            String string = "<font color='#0FC285'>" + getIntent().getStringExtra("noteice").length() + "</font>" +
                    "<font color='#999999'>" + "/1000" + "</font>";
            wordsNumberTv.setText(Html.fromHtml(string));
            // setText alone leaves the cursor at the start. This listener moves it to the end
            // after the first layout pass, then removes itself so later layouts do not reset the
            // cursor.
            feedBackEt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    feedBackEt.setSelection(feedBackEt.getText().toString().length());
                    feedBackEt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Focus and the soft keyboard are requested 500 ms later, presumably so the window can
        // finish attaching first.
        feedBackEt.postDelayed(() -> {
            feedBackEt.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(feedBackEt, 0);
        }, 500);
        feedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty Editable takes the else branch, which writes a literal 0 so the label
                // still reads "0/1000".
                if (!TextUtils.isEmpty(s.toString())) {
                    String string = "<font color='#0FC285'>" + s.toString().length() + "</font>" +
                            "<font color='#999999'>" + "/1000" + "</font>";
                    wordsNumberTv.setText(Html.fromHtml(string));
                } else {
                    wordsNumberTv.setText(Html.fromHtml("<font color='#0FC285'>" + "0" + "</font>" + "<font color='#999999'>" + "/1000" + "</font>"));
                }
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_flock_notice;
    }

    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_complete:
                // With no network, the tap does nothing and the page stays open.
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                // Empty text clears the announcement directly, with no confirmation popup. On
                // success it posts CODE_98 and closes the page.
                if (TextUtils.isEmpty(feedBackEt.getText().toString())) {
                    NIMClient.getService(TeamService.class).updateTeam(sessionId, TeamFieldEnum.Announcement,
                            feedBackEt.getText().toString()).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            NetworkUtils.postEvent(ResultCodes.CODE_98);
                            finish();

                        }

                        @Override
                        public void onFailed(int code) {
                            // Only failure code 802 gives feedback, as a toast. Other codes and
                            // exceptions leave the page open with no message.
                            if (code==802){
                                ToastUtils.show(FlockNoticeActivity.this, "您不是管理员，无法设置群公告", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });

                } else {
                    // Non-empty text is compared with the opening notice. A change opens the
                    // publish popup, and identical text closes the page without a network call.
                    // When there was no opening notice, any text counts as new and goes to the
                    // popup.
                    if (!TextUtils.isEmpty(originalNotice)) {
                        if (!originalNotice.equals(feedBackEt.getText().toString())) {

                            showPublishDialog();
                        } else {
                            finish();
                        }
                    } else {
                        if (!TextUtils.isEmpty(feedBackEt.getText().toString())) {
                            showPublishDialog();
                        } else {
                            finish();
                        }
                    }


                }

                break;
            case R.id.back:
                // Example with opening notice "A": text "" or "AB" opens the discard popup, and
                // text "A" closes at once. With no opening notice, only non-empty text opens the
                // popup.
                if (TextUtils.isEmpty(originalNotice)) {
                    if (!TextUtils.isEmpty(feedBackEt.getText().toString())) {
                        showDiscardDialog();
                    } else {
                        finish();
                    }
                } else {
                    if (!TextUtils.isEmpty(feedBackEt.getText().toString())) {
                        if (originalNotice.equals(feedBackEt.getText().toString())) {
                            finish();

                        } else {
                            showDiscardDialog();
                        }
                    } else {
                        showDiscardDialog();
                    }


                }

                break;
        }
    }

    /**
     * Uses the same discard rule as the back button. It returns true so the system does not also
     * close the activity; other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(originalNotice)) {
                if (!TextUtils.isEmpty(feedBackEt.getText().toString())) {
                    showDiscardDialog();

                } else {
                    finish();
                }
            } else {
                if (!TextUtils.isEmpty(feedBackEt.getText().toString())) {
                    if (originalNotice.equals(feedBackEt.getText().toString())) {
                        finish();
                    } else {
                        showDiscardDialog();
                    }
                } else {
                    showDiscardDialog();
                }

            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Builds the same discard popup as showDiscardDialog, but the popup is not kept in a field.
     */
    public final void showDiscardConfirmDialog() {
        new XPopup.Builder(this)
                .asConfirm("", "是否确认放弃编辑群公告?\n", "继续编辑", "放弃编辑", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, false)
                .show();


    }

    /**
     * The confirm button sets the team announcement first. Only after that succeeds does it post
     * CODE_98 and send the text as a team message. The page closes only when the message send also
     * succeeds, so any failure leaves the editor open.
     */
    public final void showPublishDialog() {
        new XPopup.Builder(this)
                .asConfirm("", "发布该公告将通知全部群成员\n", "取消", "发布", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        NIMClient.getService(TeamService.class).updateTeam(sessionId, TeamFieldEnum.Announcement,
                                feedBackEt.getText().toString()).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                NetworkUtils.postEvent(ResultCodes.CODE_98);

                                // 把新公告作为文本消息发到群里
                                IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Team, "群公告：\n" + feedBackEt.getText().toString());
                                Map<String, Object> map = new HashMap<>();
                                // The bizType comes from the "messageBizType" preference, which
                                // FlockUserHomeActivity.onChatDetailLoaded stores before it opens
                                // a chat.
                                map.put("bizType", SpHelper.getInstance().get("messageBizType"));
                                map.put("bizNo", teamNo);
                                message.setRemoteExtension(map);

                                // The false argument marks this as a first send rather than a
                                // resend.
                                NIMClient.getService(MsgService.class).sendMessage( message, false).setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(int code) {

                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                    }
                                });

                            }

                            @Override
                            public void onFailed(int code) {
                                // Same handling as the direct-clear path: only code 802 shows a
                                // toast.
                                if (code==802){
                                    ToastUtils.show(FlockNoticeActivity.this, "您不是管理员，无法设置群公告", Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });

                    }
                }, null, false)
                .show();


    }

    /**
     * Confirming closes the page without saving. Dismissing the popup keeps the current edits.
     */
    public final void showDiscardDialog() {
        discardDialog = new XPopup.Builder(this)
                .asConfirm("", "是否放弃编辑群公告？\n", "继续编辑", "放弃编辑", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, false)
                .show();


    }

}
