/*
 * Builds an attached long-press menu for a team chat message. Which actions show depends on the
 * media type, withdraw state, reply permission and reply mode passed to the constructor. onCreate
 * binds every action row and applies the visibility rules in a fixed order, with later steps
 * overriding earlier ones. All row clicks go through one shared listener, which dispatches by view
 * id to the callback stored by the matching setter. The setter for any row that can be visible
 * must therefore be called before the user taps that row.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.velderio.valmerio.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 团队聊天消息长按显示的内容
 **/
public class ChatTeamLongPopupView extends AttachPopupView {

    private RelativeLayout imageVideoLayout;//图片视频
    private LinearLayout replyLayout;
    private LinearLayout copyLayout;//复制
    private LinearLayout quoteLayout;//引用
    private LinearLayout commonPhrasesLayout;//常用语保存
    private LinearLayout saveImageLayout;//保存图片
    private LinearLayout saveVideoLayout;//保存视频
    private LinearLayout enterLayout;//进入问诊
    private LinearLayout withdrawLayout;//撤回


    private int messageType;//消息类型
    /**
     * Selects the per-media branch at the end of onCreate. Values 1 to 5 have rules; any other
     * value leaves the earlier settings and the layout defaults in place.
     */
    private int mediaType;//媒体类型
    /**
     * Values 1 and 2 hide the withdraw row; any other value shows it.
     */
    private int withdrawState;//撤回状态
    private boolean canReply;
    /**
     * Modes 1 and 2 hide both the reply row and the enter row; other modes leave reply to
     * canReply.
     */
    private int replyMode;


    public ChatTeamLongPopupView(@NonNull Context context, int messageType, int mediaType, int withdrawState, boolean canReply, int replyMode) {
        super(context);
        this.messageType = messageType;
        this.mediaType = mediaType;
        this.withdrawState = withdrawState;
        this.canReply = canReply;
        this.replyMode = replyMode;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.single_team_chat_message_long_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        replyLayout = (LinearLayout) findViewById(R.id.long_reply_ll);
        copyLayout = (LinearLayout) findViewById(R.id.long_copy_ll);
        quoteLayout = (LinearLayout) findViewById(R.id.long_quote_ll);
        commonPhrasesLayout = (LinearLayout) findViewById(R.id.long_common_phrases_ll);
        enterLayout = (LinearLayout) findViewById(R.id.long_enter_ll);
        withdrawLayout = (LinearLayout) findViewById(R.id.long_withdraw_ll);
        imageVideoLayout = (RelativeLayout) findViewById(R.id.image_video_rl);
        saveImageLayout = (LinearLayout) findViewById(R.id.long_save_image_ll);
        saveVideoLayout = (LinearLayout) findViewById(R.id.long_save_video_ll);

        // Reply shows only when canReply is true and replyMode is neither 1 nor 2. For example,
        // canReply true with mode 0 shows it, while mode 2 hides it.
        if (canReply) {
            if (replyMode == 1) {
                replyLayout.setVisibility(View.GONE);
            } else if (replyMode == 2) {
                replyLayout.setVisibility(View.GONE);
            } else {
                replyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            replyLayout.setVisibility(View.GONE);
        }

        if (replyMode == 1 || replyMode == 2) {
            enterLayout.setVisibility(View.GONE);
        }
        //撤回显示
        if (withdrawState == 1) {
            withdrawLayout.setVisibility(View.GONE);
        } else if (withdrawState == 2) {
            withdrawLayout.setVisibility(View.GONE);
            enterLayout.setVisibility(View.GONE);
        } else {
            //可撤回
            withdrawLayout.setVisibility(View.VISIBLE);
            enterLayout.setVisibility(View.GONE);

        }


        // Media rules run last and override the steps above. For example, mediaType 4 hides reply
        // and withdraw even when canReply and withdrawState would show them. The quote row is
        // never changed in this method, so it keeps the layout's visibility for every message.
        switch (mediaType) {
            case 1:
                imageVideoLayout.setVisibility(View.GONE);
                commonPhrasesLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                copyLayout.setVisibility(View.GONE);
                break;
            case 3:
                copyLayout.setVisibility(View.GONE);
                saveImageLayout.setVisibility(View.GONE);
                saveVideoLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                imageVideoLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.GONE);
                enterLayout.setVisibility(View.GONE);
                break;
            case 4:
                if (replyMode == 1 || replyMode == 2) {
                    enterLayout.setVisibility(View.GONE);
                }
                imageVideoLayout.setVisibility(View.GONE);
                replyLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.GONE);
                commonPhrasesLayout.setVisibility(View.GONE);
                withdrawLayout.setVisibility(View.GONE);
                break;
        }
        // Listeners are attached whether or not a row is visible. A hidden row simply cannot be
        // tapped, so its callback never fires.
        copyLayout.setOnClickListener(itemClickListener);
        quoteLayout.setOnClickListener(itemClickListener);
        commonPhrasesLayout.setOnClickListener(itemClickListener);
        enterLayout.setOnClickListener(itemClickListener);
        withdrawLayout.setOnClickListener(itemClickListener);
        saveImageLayout.setOnClickListener(itemClickListener);
        saveVideoLayout.setOnClickListener(itemClickListener);
        replyLayout.setOnClickListener(itemClickListener);

    }

    /**
     * Shared by all eight rows; it picks the callback from the clicked view's id. Callbacks are
     * invoked without a null check, so each visible row needs its setter called first.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.long_quote_ll:
                    quoteMessageClick.onQuote();
                    break;
                case R.id.long_copy_ll:
                    copyClick.onCopy();
                    break;
                case R.id.long_common_phrases_ll:
                    addCommonPhrasesClick.onAddCommonPhrases();
                    break;
                case R.id.long_save_image_ll:
                    saveImageClick.onSaveImage();
                    break;
                case R.id.long_save_video_ll:
                    saveVideoClick.onSaveVideo();
                    break;
                case R.id.long_enter_ll:
                    enterPatientFileClick.onEnterPatientFile();
                    break;
                case R.id.long_withdraw_ll:
                    withdrawClick.onWithdraw();
                    break;
                case R.id.long_reply_ll:
                    replyClick.onReply();
                    break;
            }
        }
    };

    /**
     * 引用
     */
    public interface QuoteClickListener {
        void onQuote();
    }

    private QuoteClickListener quoteMessageClick;


    /**
     * The callback field is read at tap time, so this and the other setters work whether they are
     * called before or after the popup is shown.
     */
    public void setQuoteMessageClick(QuoteClickListener quoteMessageClick) {
        this.quoteMessageClick = quoteMessageClick;
    }


    /**
     * 常用语
     */
    public interface CommonPhrasesClickListener {
        void onAddCommonPhrases();
    }

    private CommonPhrasesClickListener addCommonPhrasesClick;

    public void setAddCommonPhrasesClick(CommonPhrasesClickListener addCommonPhrasesClick) {
        this.addCommonPhrasesClick = addCommonPhrasesClick;
    }

    /**
     * 保存图片
     */
    public interface SaveImageClickListener {
        void onSaveImage();
    }

    private SaveImageClickListener saveImageClick;

    public void setChatLongSaveImageClick(SaveImageClickListener saveImageClick) {
        this.saveImageClick = saveImageClick;
    }


    /**
     * 保存视频
     */
    public interface SaveVideoClickListener {
        void onSaveVideo();
    }

    private SaveVideoClickListener saveVideoClick;

    public void setChatLongSaveVideoClick(SaveVideoClickListener saveVideoClick) {
        this.saveVideoClick = saveVideoClick;
    }

    /**
     * 复制
     */
    public interface CopyClickListener {
        void onCopy();
    }

    private CopyClickListener copyClick;

    public void setCopyClick(CopyClickListener copyClick) {
        this.copyClick = copyClick;
    }

    /**
     * 回复
     */
    public interface ReplyClickListener {
        void onReply();
    }

    private ReplyClickListener replyClick;

    public void setReplyClick(ReplyClickListener replyClick) {
        this.replyClick = replyClick;
    }

    /**
     * 撤回
     */
    public interface WithdrawClickListener {
        void onWithdraw();
    }

    private WithdrawClickListener withdrawClick;

    public void setWithdrawClick(WithdrawClickListener withdrawClick) {
        this.withdrawClick = withdrawClick;
    }


    /**
     * 进入问诊
     */
    public interface EnterPatientFileListener {
        void onEnterPatientFile();
    }

    private EnterPatientFileListener enterPatientFileClick;

    /**
     * Stores the callback for the enter row, which the shared listener calls for long_enter_ll.
     */
    public void setEnterPatientFileClick(EnterPatientFileListener connectClick) {
        enterPatientFileClick = connectClick;
    }
}
