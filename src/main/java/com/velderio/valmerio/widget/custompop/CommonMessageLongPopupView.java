/*
 * Builds an attached long-press menu for a chat message, choosing its action rows from a session
 * type and message type pair plus flags that can hide the enter and quote rows. The constructors
 * store these values and the message. onCreate binds the rows and runs four if-chains, one each
 * for session types 3, 1, 2 and 4. Each branch shows the rows suited to its pair and hides
 * whichever image or video save row does not fit; rows a branch does not touch keep the layout's
 * visibility. quoteHidden then decides the quote row last. For session type 2, the withdraw row
 * also depends on the message's direction and age through updateWithdrawVisibility. Taps on any
 * row go through one shared listener to the callback set by the matching setter.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.velderio.valmerio.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class CommonMessageLongPopupView extends AttachPopupView {
    /**
     * Compared against 1 to 4 in onCreate. It must be non-null, because the comparisons unbox it.
     */
    private Integer sessionType;//消息类型
    /**
     * Must be non-null for the same reason: each comparison unboxes it. Pairs with no branch, such
     * as session 1 with type 11, change no row.
     */
    private Integer msgType;
    private IMMessage message;
    /**
     * Defaults to false, so the five-argument constructor leaves enter eligible. Only the text and
     * forwarded-text branches of session type 3 consult it; the image and video branches show
     * enter regardless.
     */
    private Boolean enterHidden = false;
    /**
     * Applied after every type rule, so it alone decides whether the quote row shows. It must be
     * non-null because it is unboxed.
     */
    private Boolean quoteHidden;
    private RelativeLayout imageVideoLayout;//图片视频
    private LinearLayout copyLayout;//复制
    private LinearLayout quoteLayout;//引用
    private LinearLayout commonPhrasesLayout;//常用语保存
    private LinearLayout saveImageLayout;//保存图片
    private LinearLayout saveVideoLayout;//保存视频
    private LinearLayout enterLayout;//进入问诊
    private LinearLayout withdrawLayout;//撤回

    /**
     * Leaves enterHidden at its default of false.
     */
    public CommonMessageLongPopupView(@NonNull Context context, Integer sessionType, Integer msgType, IMMessage message, Boolean quoteHidden) {
        super(context);
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.message = message;
        this.quoteHidden = quoteHidden;
    }

    public CommonMessageLongPopupView(@NonNull Context context, Integer sessionType, Integer msgType, IMMessage message, Boolean enterHidden, Boolean quoteHidden) {
        super(context);
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.message = message;
        this.enterHidden = enterHidden;
        this.quoteHidden = quoteHidden;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.common_message_long_popup_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        copyLayout = (LinearLayout) findViewById(R.id.long_copy_ll);
        quoteLayout = (LinearLayout) findViewById(R.id.long_quote_ll);
        commonPhrasesLayout = (LinearLayout) findViewById(R.id.long_common_phrases_ll);
        enterLayout = (LinearLayout) findViewById(R.id.long_enter_ll);
        withdrawLayout = (LinearLayout) findViewById(R.id.long_withdraw_ll);
        imageVideoLayout = (RelativeLayout) findViewById(R.id.image_video_rl);
        saveImageLayout = (LinearLayout) findViewById(R.id.long_save_image_ll);
        saveVideoLayout = (LinearLayout) findViewById(R.id.long_save_video_ll);
        // Session type 3 chain. Each branch only sets the rows it names; for example, msgType 11
        // just shows copy and leaves every other row as laid out.
        if (sessionType == 3 && msgType == 1) {
            //讨论组消息-文本
            copyLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            if (!enterHidden) enterLayout.setVisibility(View.VISIBLE);
            commonPhrasesLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 3 && msgType == 2) {
            //讨论组消息-音频
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 3 && msgType == 3) {
            //讨论组消息-图片
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.VISIBLE);
            saveVideoLayout.setVisibility(View.GONE);
            enterLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 3 && msgType == 4) {
            //讨论组消息-视频
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.GONE);
            saveVideoLayout.setVisibility(View.VISIBLE);
            enterLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 3 && msgType == 5) {
            //讨论组消息-带文本转发的消息
            copyLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            if (!enterHidden) enterLayout.setVisibility(View.VISIBLE);
            commonPhrasesLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 3 && msgType == 7) {
            //讨论组消息-文件
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 3 && msgType == 11) {
            //讨论组消息-电子病历
            copyLayout.setVisibility(View.VISIBLE);
        }

        // The four chains are separate if statements, but each tests a different sessionType, so
        // at most one branch in total runs.
        if (sessionType == 1 && msgType == 1) {
            //个人消息-文本
            copyLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            commonPhrasesLayout.setVisibility(View.VISIBLE);

        } else if (sessionType == 1 && msgType == 2) {
            //个人消息-音频
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 1 && msgType == 3) {
            //个人消息-图片
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.VISIBLE);
            saveVideoLayout.setVisibility(View.GONE);
        } else if (sessionType == 1 && msgType == 4) {
            //个人消息-视频
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.GONE);
            saveVideoLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 1 && msgType == 5) {
            //个人消息-带文本转发的消息
            copyLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            commonPhrasesLayout.setVisibility(View.VISIBLE);

        } else if (sessionType == 1 && msgType == 8) {
            //个人消息-文件
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 1 && msgType == 9) {
            //个人消息-系统通知
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 1 && msgType == 10) {
            //个人消息-推荐卡片
            quoteLayout.setVisibility(View.VISIBLE);
        }

        // Only this chain calls updateWithdrawVisibility, and only for msgTypes 1 to 4. No other
        // session type changes the withdraw row, so that row keeps the layout's visibility there.
        if (sessionType == 2 && msgType == 1) {
            //处方消息消息-文本
            copyLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            commonPhrasesLayout.setVisibility(View.VISIBLE);
            updateWithdrawVisibility();
        } else if (sessionType == 2 && msgType == 2) {
            //处方消息消息-音频
            quoteLayout.setVisibility(View.VISIBLE);
            updateWithdrawVisibility();
        } else if (sessionType == 2 && msgType == 3) {
            //处方消息消息-图片
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.VISIBLE);
            saveVideoLayout.setVisibility(View.GONE);
            updateWithdrawVisibility();
        } else if (sessionType == 2 && msgType == 4) {
            //处方消息消息-视频
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.GONE);
            saveVideoLayout.setVisibility(View.VISIBLE);
            updateWithdrawVisibility();
        } else if (sessionType == 2 && msgType == 5) {
            //处方消息消息-带文本转发的消息
        } else if (sessionType == 2 && msgType == 7) {
            //处方消息消息-文件
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 2 && msgType == 16) {
            //处方消息消息-处方
            quoteLayout.setVisibility(View.VISIBLE);
        }

        if (sessionType == 4 && msgType == 1) {
            //个人消息-文本
            copyLayout.setVisibility(View.VISIBLE);
            quoteLayout.setVisibility(View.VISIBLE);
            commonPhrasesLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 4 && msgType == 2) {
            //个人消息-音频
            quoteLayout.setVisibility(View.VISIBLE);
        } else if (sessionType == 4 && msgType == 3) {
            //个人消息-图片
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.VISIBLE);
            saveVideoLayout.setVisibility(View.GONE);
        } else if (sessionType == 4 && msgType == 4) {
            //个人消息-视频
            quoteLayout.setVisibility(View.VISIBLE);
            imageVideoLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setVisibility(View.GONE);
            saveVideoLayout.setVisibility(View.VISIBLE);
        }


        // Overrides every quote setting made above. For example, a session 1 text message with
        // quoteHidden true ends with quote hidden.
        if (quoteHidden) {
            quoteLayout.setVisibility(View.GONE);
        } else {
            quoteLayout.setVisibility(View.VISIBLE);
        }
        // imageVideoLayout gets no listener; only the seven rows below dispatch clicks.
        copyLayout.setOnClickListener(itemClickListener);
        quoteLayout.setOnClickListener(itemClickListener);
        saveImageLayout.setOnClickListener(itemClickListener);
        saveVideoLayout.setOnClickListener(itemClickListener);
        enterLayout.setOnClickListener(itemClickListener);
        commonPhrasesLayout.setOnClickListener(itemClickListener);
        withdrawLayout.setOnClickListener(itemClickListener);
    }


    // 自己发出的消息两分钟内可撤回
    public final void updateWithdrawVisibility() {
        // onCreate only calls this method for msgTypes 1 to 4, so this early return matters only
        // for calls made from outside.
        if (msgType == 8) return;
        if (message.getDirect() != MsgDirectionEnum.In) {
            long now = System.currentTimeMillis();
            long wTime = now - message.getTime();
            // 2 * 60 * 1000 is 120000 ms. The test is strictly greater-than, so a message exactly
            // 120000 ms old still shows the row.
            boolean bTime = wTime > 2 * 60 * 1000;
            if (bTime) {
                withdrawLayout.setVisibility(View.GONE);
            } else {
                withdrawLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches by view id to the stored callback without a null check. Every row that can be
     * visible needs its setter called before it is tapped.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.long_quote_ll:
                    quoteClick.onQuote();
                    break;
                case R.id.long_copy_ll:
                    copyClick.onCopy();
                    break;
                case R.id.long_common_phrases_ll:
                    commonPhrasesClick.onAddCommonPhrases();
                    break;
                case R.id.long_save_image_ll:
                    saveImageClick.onSaveImage();
                    break;
                case R.id.long_save_video_ll:
                    saveVideoClick.onSaveVideo();
                    break;
                case R.id.long_enter_ll:
                    enterClick.onEnterPatientFile();
                    break;
                case R.id.long_withdraw_ll:
                    withdrawClick.onWithdraw();
                    break;
            }
        }
    };

    /**
     * 常用语
     */
    public interface CommonPhrasesCallback {
        void onAddCommonPhrases();
    }

    private CommonPhrasesCallback commonPhrasesClick;

    /**
     * Callback fields are read at tap time, so these setters may be called before or after the
     * popup is shown.
     */
    public void setLongCommonPhrases(CommonPhrasesCallback commonPhrasesClick) {
        this.commonPhrasesClick = commonPhrasesClick;
    }

    /**
     * 复制
     */
    public interface CopyCallback {
        void onCopy();
    }

    private CopyCallback copyClick;

    public void setLongCopy(CopyCallback copyClick) {
        this.copyClick = copyClick;
    }

    /**
     * 进入问诊
     */
    public interface EnterCallback {
        void onEnterPatientFile();
    }

    private EnterCallback enterClick;

    public void setLongEnter(EnterCallback enterClick) {
        this.enterClick = enterClick;
    }

    /**
     * 引用
     */
    public interface QuoteCallback {
        void onQuote();
    }

    private QuoteCallback quoteClick;

    public void setLongQuote(QuoteCallback quoteClick) {
        this.quoteClick = quoteClick;
    }

    /**
     * 保存图片
     */
    public interface SaveImageCallback {
        void onSaveImage();
    }

    private SaveImageCallback saveImageClick;

    public void setLongSaveImage(SaveImageCallback saveImageClick) {
        this.saveImageClick = saveImageClick;
    }

    /**
     * 保存视频
     */
    public interface SaveVideoCallback {
        void onSaveVideo();
    }

    private SaveVideoCallback saveVideoClick;

    public void setLongSaveVideo(SaveVideoCallback saveVideoClick) {
        this.saveVideoClick = saveVideoClick;
    }

    /**
     * 撤回
     */
    public interface WithdrawCallback {
        void onWithdraw();
    }

    private WithdrawCallback withdrawClick;

    public void setLongWithdraw(WithdrawCallback withdrawClick) {
        this.withdrawClick = withdrawClick;
    }

}
