/*
 * Renders a chat message that quotes an earlier one: the reply text, a label naming the quoted
 * sender, and an optional preview, and turns taps on the quote into navigation. bindContentView
 * reads the attachment's JSON and maps it with Gson to a quote whose ori part describes the quoted
 * message by a type string: TEXT, PICTURE, VIDEO, AUDIO or CUSTOM. That type decides the label
 * text and which preview views show. The same type is checked again in two click listeners set on
 * each bind, one on the preview box and one on the label, which open other screens or hand an
 * audio url to a shared live-data object. bindContentView relies on the views looked up in
 * inflateContentView.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.bean.CustomMessageQuote;
import com.netease.nim.uikit.business.bean.CustomMessageQuoteMsgAttachment;
import com.netease.nim.uikit.business.bean.CustomMessageQuoteOriEntity;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.livedata.AudioMessageLiveData;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.google.gson.Gson;

import com.alibaba.fastjson.JSONObject;

/**
 * 引用转发
 */

public class CustomQuoteMessageMsgViewHolder extends MsgViewHolderBase {
    /**
     * Shows the reply text, aligned to the bubble's side in inflateContentView.
     */
    private TextView messageContentTv;
    /**
     * Label for the quoted message: the sender name and a full-width colon, then a snippet or a
     * bracketed tag chosen by the quoted type; tapping it opens text and custom quotes.
     */
    private TextView quoteNameTv;
    /**
     * Box holding the thumbnail, play icon and audio icon; shown only for picture, video and audio
     * quotes, and tapping it opens or plays them.
     */
    private RelativeLayout imageVideoRl;
    private RelativeLayout rl;
    private ImageView image;
    private ImageView videoIcon;
    private ImageView audioIv;


    public CustomQuoteMessageMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // These lookups search the layout from getContentResId, so each id must exist there or the
        // field stays null and binding fails.
        messageContentTv = (TextView) view.findViewById(R.id.message_content_tv);
        quoteNameTv = view.findViewById(R.id.quote_name_tv);
        imageVideoRl = view.findViewById(R.id.image_video_rl);
        rl = view.findViewById(R.id.rl);
        image = view.findViewById(R.id.image);
        videoIcon = view.findViewById(R.id.video_icon);
        audioIv = view.findViewById(R.id.audio_iv);

        // The cast requires the text view's parent to be a LinearLayout; sent messages align to
        // the end and received ones to the start.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageContentTv.getLayoutParams();
        if (!isReceivedMessage()) {
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.START;
        }
        messageContentTv.setLayoutParams(layoutParams);
    }

    /**
     * Both sides return a transparent color, so no visible bubble background is drawn behind this
     * content.
     */
    @Override
    public int leftBackground() {
        return R.color.base_transparent;
    }

    @Override
    public int rightBackground() {
        return R.color.base_transparent;
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_quote_message_view_holder;
    }


    /**
     * Adds nothing to the base behavior; quote taps are handled by the listeners set in
     * bindContentView.
     */
    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    public Observer<String> liveDataObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            TextUtils.isEmpty(s);
        }

    };

    @Override
    public void bindContentView() {
        // The attachment must be a CustomMessageQuoteMsgAttachment; its fastjson data is written
        // back to a JSON string and read again with Gson to get a typed CustomMessageQuote.
        String mes = ((CustomMessageQuoteMsgAttachment) message.getAttachment()).getData().toJSONString();
        Gson parser = new Gson();
        CustomMessageQuote quote = parser.fromJson(mes, CustomMessageQuote.class);
        // MoonUtil renders the reply with emoji images; an empty reply clears the text so a reused
        // holder does not keep the previous message's words.
        if (!TextUtils.isEmpty(quote.getMsg())) {
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), messageContentTv, quote.getMsg(), 0);
        } else {
            messageContentTv.setText("");
        }
        final CustomMessageQuoteOriEntity ori = quote.getOri();
        if (null != ori) {
            // The name shown belongs to the author of the quoted message, looked up by account id
            // through the UI kit's user info provider.
            String name = NimUIKit.getUserInfoProvider().getUserInfo(ori.getFromAccid()).getName();
            // Cleared first so a reused holder never shows an old thumbnail, whichever type
            // follows.
            image.setImageDrawable(null);
            quoteNameTv.setText(name + "：");
            // The quoted type selects the label and previews; a type outside these five keeps only
            // the name label, and a null type throws at equals.
            if (ori.getType().equals("TEXT")) {
                if (!TextUtils.isEmpty(ori.getTextMsg())) {
                    // Sender A with text "ok" gives "A：ok"; empty text leaves "A：".
                    quoteNameTv.setText(name + "：" + ori.getTextMsg());
                }
                imageVideoRl.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                audioIv.setVisibility(View.GONE);
            } else if (ori.getType().equals("PICTURE")) {
                quoteNameTv.setText(name + "：");
                imageVideoRl.setVisibility(View.VISIBLE);
                audioIv.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                videoIcon.setVisibility(View.GONE);
                // Glide loads only when the attachment exists and its url string is non-empty;
                // otherwise the cleared thumbnail stays blank.
                if (null != ori.getAttachMsg()) {
                    if (!TextUtils.isEmpty(ori.getAttachMsg().get("url").toString())) {
                        Glide.with(context).load(ori.getAttachMsg().get("url").toString()).into(image);
                    }
                }
            } else if (ori.getType().equals("VIDEO")) {
                quoteNameTv.setText(name + "：");
                // Same preview as a picture, plus the play icon.
                imageVideoRl.setVisibility(View.VISIBLE);
                videoIcon.setVisibility(View.VISIBLE);
                audioIv.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                if (null != ori.getAttachMsg()) {
                    if (!TextUtils.isEmpty(ori.getAttachMsg().get("url").toString())) {
                        Glide.with(context).load(ori.getAttachMsg().get("url").toString()).into(image);
                    }
                }

            } else if (ori.getType().equals("AUDIO")) {
                quoteNameTv.setText(name + "：");
                // Audio quotes show the box with only the audio icon, and no thumbnail is loaded.
                imageVideoRl.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                audioIv.setVisibility(View.VISIBLE);
            } else if (ori.getType().equals("CUSTOM")) {
                // Custom quotes prefer their own text; only when it is empty is a tag taken from
                // the attachment type.
                if (!TextUtils.isEmpty(ori.getTextMsg())) {
                    quoteNameTv.setText(name + "：" + ori.getTextMsg());
                } else {
                    JSONObject attachMsg = ori.getAttachMsg();
                    // In the CUSTOM branch without text, the label comes from the numeric type in
                    // the attachment: 10 recommended doctor (with its name), 7 consultation info,
                    // 3 medical record, 4 prescription, 6 doctor list, 11 current patient. Any
                    // other value leaves only the sender name in the quote text.
                    if (null != attachMsg.getInteger("type")) {
                        // Unboxed only after the null check above.
                        int type = attachMsg.getInteger("type");
                        if (type == 10) {
                            /**推荐医生*/
                            JSONObject msg = attachMsg.getJSONObject("data");
                            // Reads the name from the nested data object: doctorName "X" gives
                            // "A：[推荐医生：X]".
                            quoteNameTv.setText(name + "：[推荐医生：" + msg.getString("doctorName") + "]");
                        } else if (type == 7) {
                            quoteNameTv.setText(name + "：[患者问诊信息]");
                        } else if (type == 3) {
                            quoteNameTv.setText(name + "：[患者电子病历]");
                        } else if (type == 4) {
                            quoteNameTv.setText(name + "：[患者电子处方]");
                        } else if (type == 6) {
                            quoteNameTv.setText(name + "：[推荐名医列表]");
                        } else if (type == 11) {
                            quoteNameTv.setText(name + "：[当前就诊人]");
                        }
                    }
                }
                // Custom quotes never show a preview, so the box and all its children are hidden.
                imageVideoRl.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                audioIv.setVisibility(View.GONE);
            }
        } else {
            // With no quoted message the label is blanked and the box hidden, which also hides the
            // icons inside it.
            quoteNameTv.setText("");
            image.setImageDrawable(null);
            imageVideoRl.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind and capture this bind's ori, so a reused holder
        // always acts on the message it currently shows.
        imageVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picture and video open viewers, audio starts playback through live data, and
                // custom type 10 opens a doctor page.
                if (null != ori) {
                    if (ori.getType().equals("PICTURE")) {
                        //跳转图片放大页面
                        Intent intent = new Intent();
                        // Each screen is reached by an implicit intent: the action and this MIME
                        // type must match an intent filter in the host app, or startActivity
                        // throws ActivityNotFoundException.
                        intent.setAction("com.velderio.valmerio.patientmanagement.qute.ImageViewLookBigActivity");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setType("vnd.android.cursor.dir/vnd.google.note");
                        intent.putExtra("url", ori.getAttachMsg().get("url").toString());
                        // The whole message goes under the key "immessage", while the video screen
                        // uses "imMessage", so each key must stay as its receiver reads it.
                        intent.putExtra("immessage", message);
                        context.startActivity(intent);
                    } else if (ori.getType().equals("VIDEO")) {
                        //跳转视频页面
                        Double dur = ori.getAttachMsg().getDouble("dur");
                        Intent intent = new Intent();
                        intent.setAction("com.velderio.valmerio.patientmanagement.qute.QuoteVideoActivity");
                        intent.setType("vnd.android.cursor.dir/vnd.google.note");
                        intent.putExtra("url", ori.getAttachMsg().get("url").toString());
                        intent.putExtra("dur", dur.longValue());
                        intent.putExtra("imMessage", message);
                        context.startActivity(intent);
                    } else if (ori.getType().equals("AUDIO")) {
                        //播放语音
                        String url = ori.getAttachMsg().get("url").toString();
                        // Nothing plays here: the url is set on the shared AudioMessageLiveData
                        // instance, and whatever observes it does the playing.
                        AudioMessageLiveData.getInstance().setData(url);
                    } else if (ori.getType().equals("CUSTOM")) {
                        JSONObject attachMsg = ori.getAttachMsg();
                        // On a preview tap only type 10 acts, opening the doctor home page with
                        // the data object's id.
                        if (null != attachMsg.getInteger("type")) {
                            int type = attachMsg.getInteger("type");
                            //跳转到医生主页
                            JSONObject msg = attachMsg.getJSONObject("data");
                            if (type == 10) {
                                /**推荐医生*/
                                Intent intent = new Intent();
                                intent.setAction("com.velderio.valmerio.doctor.DoctorHomePageActivity");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setType("vnd.android.cursor.dir/vnd.google.note");
                                intent.putExtra("doctor_account_id", msg.getInteger("id"));
                                intent.putExtra("RecommendDoctor", "TAG");
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        // A text quote opens the full quoted text; a custom quote opens the screen for its
        // attachment type; other types do nothing.
        quoteNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == ori) {
                    return;
                }
                //跳转到文字显示页面
                if (ori.getType().equals("TEXT")) {
                    //跳转到消息详情
                    Intent intent1 = new Intent();
                    intent1.setAction("com.velderio.valmerio.patientmanagement.QuoteTextClickActivity");
                    intent1.addCategory("android.intent.category.DEFAULT");
                    intent1.setType("vnd.android.cursor.dir/vnd.google.note");
                    intent1.putExtra("quote_message", ori.getTextMsg());
                    context.startActivity(intent1);
                } else if (ori.getType().equals("CUSTOM")) {
                    JSONObject attachMsg = ori.getAttachMsg();
                    if (null != attachMsg.getInteger("type")) {
                        //跳转到自定义消息条目
                        int type = attachMsg.getInteger("type");
                        //跳转到消息页面
                        JSONObject msg = attachMsg.getJSONObject("data");
                        // Types 10, 7, 3, 4, 6 and 11 match the tags shown in bindContentView, and
                        // 10000 has no tag there.
                        if (type == 10) {
                            /**推荐医生*/
                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.doctor.DoctorHomePageActivity");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("doctor_account_id", msg.getInteger("id"));
                            intent.putExtra("RecommendDoctor", "TAG");
                            context.startActivity(intent);
                        } else if (type == 10000) {
                                //跳转到文字显示页面
                                Intent intent1 = new Intent();
                                intent1.setAction("com.velderio.valmerio.patientmanagement.QuoteTextClickActivity");
                                intent1.addCategory("android.intent.category.DEFAULT");
                                intent1.setType("vnd.android.cursor.dir/vnd.google.note");
                                intent1.putExtra("quote_message", ori.getTextMsg());
                                context.startActivity(intent1);

                        } else if (type == 7) {
                            /**问诊信息*/
                            Integer receptId = msg.getInteger("receptId");
                            Integer isAfterArchive = msg.getInteger("isAfterArchive");
                            Intent intent0 = new Intent();
                            intent0.setAction("com.velderio.valmerio.patient.DataArrangementActivity");
                            intent0.addCategory("android.intent.category.DEFAULT");
                            intent0.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent0.putExtra("patient_recept_id", receptId);
                            intent0.putExtra("is_edit", false);
                            intent0.putExtra("isAfterArchive", isAfterArchive);
                            context.startActivity(intent0);
                        } else if (type == 3) {

                            // The record id depends on subType: 1 or absent reads receptId, 2
                            // reads id, and any other value keeps 0, so subType 2 with id 57 sends
                            // receptId 57.
                            Integer receptId = 0;
                            if (null != msg.getInteger("subType")) {
                                Integer subType = msg.getInteger("subType");
                                if (subType == 1) {
                                    receptId = msg.getInteger("receptId");
                                } else if (subType == 2) {
                                    receptId = msg.getInteger("id");
                                }
                            } else {
                                receptId = msg.getInteger("receptId");
                            }
                            /**病历*/
                            Intent intent0 = new Intent();
                            intent0.setAction("com.velderio.valmerio.doctor.assistant.SendRecordActivity");
                            intent0.addCategory("android.intent.category.DEFAULT");
                            intent0.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent0.putExtra("receptId", receptId);
                            intent0.putExtra("status", true);
                            context.startActivity(intent0);
                        } else if (type == 4) {
                            // fastjson's getString also turns a numeric prescribeId into text, so
                            // the extra is a String or null.
                            String prescribeId = msg.getString("prescribeId");
                            /**处方*/
                            Intent intent1 = new Intent();
                            intent1.setAction("com.velderio.valmerio.patient.PrescribingDetailActivity");
                            intent1.addCategory("android.intent.category.DEFAULT");
                            intent1.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent1.putExtra("prescribeId", prescribeId);
                            context.startActivity(intent1);
                        } else if (type == 6) {
                            /**推荐名医列表*/
                            Intent intent2 = new Intent();
                            intent2.setAction("com.velderio.valmerio.recommendeddoctor.AlreadyRecommendDoctorListActivity");
                            intent2.addCategory("android.intent.category.DEFAULT");
                            intent2.setType("vnd.android.cursor.dir/vnd.google.note");
                            // The whole data object is serialized again and passed as a single
                            // JSON string.
                            intent2.putExtra("doctorList", msg.toJSONString());
                            context.startActivity(intent2);
                        } else if (type == 11) {
                            /**就诊人*/
                            Integer patientId = msg.getInteger("patientId");
                            Intent intent3 = new Intent();
                            intent3.setAction("com.velderio.valmerio.patient.InformationActivity");
                            intent3.addCategory("android.intent.category.DEFAULT");
                            intent3.setType("vnd.android.cursor.dir/vnd.google.note");
                            // The patient id is sent as text; String.valueOf on a missing id
                            // yields the word "null".
                            intent3.putExtra("patient_id", String.valueOf(patientId));
                            context.startActivity(intent3);
                        }

                    }
                }
            }
        });
    }
}
