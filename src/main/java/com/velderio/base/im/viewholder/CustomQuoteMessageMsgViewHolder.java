/*
 * Renders a reply message that quotes an earlier message, and sends taps on the quote to other
 * screens. inflateContentView finds the views and aligns the reply text to the sender's side.
 * bindContentView parses the attachment's JSON with Gson and shows the reply text. It then fills
 * the quote line and media area by the quoted message's type and installs two click listeners that
 * branch on that same type. Both listeners capture the quoted object ori, so taps act on the
 * message bound last. Most taps launch implicit intents, while audio goes to the shared
 * AudioMessageLiveData.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderio.base.R;
import com.velderio.base.im.session.CustomQuoteMessageAttchment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.bean.CustomMessageQuote;
import com.netease.nim.uikit.business.bean.CustomMessageQuoteOriEntity;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.livedata.AudioMessageLiveData;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import com.alibaba.fastjson.JSONObject;

public class CustomQuoteMessageMsgViewHolder extends MsgViewHolderBase {

    /**
     * quoteNameTv holds the quoted sender's name plus the quoted text or a label, and
     * messageContentTv holds the reply itself.
     */
    private TextView messageContentTv,quoteNameTv;
    private RelativeLayout imageVideoRl,rl;

    /**
     * These three sit inside imageVideoRl, and each quote type turns on a different subset of
     * them.
     */
    private ImageView image,videoIcon,audioIv;

    public CustomQuoteMessageMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {

        CustomQuoteMessageAttchment attachment= (CustomQuoteMessageAttchment) message.getAttachment();
        String jsonString=attachment.getJsonString();
        Gson gsonParser=new Gson();
        // Gson maps the JSON onto CustomMessageQuote by field name; msg is the reply text and ori
        // the quoted original, which may be absent.
        CustomMessageQuote customMessageQuote=gsonParser.fromJson(jsonString, CustomMessageQuote.class);

        if (!TextUtils.isEmpty(customMessageQuote.getMsg())){
            // Renders emoji tags inside the text instead of setting plain text. An empty msg
            // clears the view.
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(),messageContentTv,customMessageQuote.getMsg(),0);
        }else {
            messageContentTv.setText("");
        }


        CustomMessageQuoteOriEntity ori=customMessageQuote.getOri();
        if (ori!=null){
            // Cleared before any branch so a recycled row never shows the previous message's
            // picture while a new load is pending or when this quote has no url.
            image.setImageDrawable(null);
            // The display name comes from the user info provider, keyed by the quoted sender's
            // account. The branches below put it before a full-width colon, e.g. "Name：hello".
            String name=NimUIKit.getUserInfoProvider().getUserInfo(ori.getFromAccid()).getName();

            // Types are compared as exact strings. A type other than the five handled here changes
            // nothing beyond the cleared drawable, so the text and visibilities stay as the last
            // bind left them.
            if (ori.getType().equals("TEXT")){

                if (!TextUtils.isEmpty(ori.getTextMsg())){
                    quoteNameTv.setText(name+"："+ori.getTextMsg());

                }else {
                    quoteNameTv.setText(name+"：");
                }
                imageVideoRl.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                audioIv.setVisibility(View.GONE);
            }else if (ori.getType().equals("PICTURE")){

                quoteNameTv.setText(name+"：");
                imageVideoRl.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                audioIv.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);

                // The picture loads only when attachMsg exists and its url renders as a non-empty
                // string; otherwise the image view stays visible but empty.
                if (ori.getAttachMsg()!=null&&!TextUtils.isEmpty(ori.getAttachMsg().get("url").toString())){
                    String url=ori.getAttachMsg().get("url").toString();
                    Glide.with(context)
                            .load(url)
                            .into(image);
                }

            }else if (ori.getType().equals("VIDEO")){
                //quoteName  video视频icon显示
                quoteNameTv.setText(name+"：");
                imageVideoRl.setVisibility(View.VISIBLE);
                videoIcon.setVisibility(View.VISIBLE);
                audioIv.setVisibility(View.GONE);
                // Video uses the same url for the image view and also shows videoIcon, which is
                // what sets it apart from a picture quote.
                image.setVisibility(View.VISIBLE);
                if (ori.getAttachMsg()!=null&&!TextUtils.isEmpty(ori.getAttachMsg().get("url").toString())){
                    String url=ori.getAttachMsg().get("url").toString();
                    Glide.with(context)
                            .load(url)
                            .into(image);
                }

            }else if (ori.getType().equals("AUDIO")){
                quoteNameTv.setText(name+"：");
                imageVideoRl.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                // Audio shows only audioIv in the media area, and no url is read until the area is
                // clicked.
                audioIv.setVisibility(View.VISIBLE);
            }else if (ori.getType().equals("CUSTOM")){

                //根据type显示自定义消息的内容
                if (!TextUtils.isEmpty(ori.getTextMsg())){
                    // A custom quote prefers its own text, and only without text does it fall back
                    // to a label chosen by the numeric type in attachMsg.
                    quoteNameTv.setText(name+"："+ori.getTextMsg());
                }else {

                    JSONObject attach=ori.getAttachMsg();
                    Integer type;
                    // A type outside 3, 4, 6, 7, 10 and 11, or no type at all, leaves the quote
                    // line unchanged from the previous bind.
                    if (attach.getInteger("type") != null) {
                        //判断消息中的类型
                        type=attach.getInteger("type");
                        if (type==3){//电子病历
                            quoteNameTv.setText(name+"："+"[患者电子病历]");
                        }else if (type==4){//电子处方
                            quoteNameTv.setText(name+"："+"[患者电子处方]");
                        }else if (type==10){//医生推荐
                            // Type 10 adds the doctor name from the nested data object; a
                            // doctorName of X gives "Name：[推荐医生：X]".
                            JSONObject dataJso=attach.getObject("data");

                            String doctorName=dataJso.getString("doctorName");
                            quoteNameTv.setText(name+"：[推荐医生："+doctorName+"]");
                        }else if (type==7){
                            quoteNameTv.setText(name+"："+"[患者问诊信息]");
                        }else if (type==6){
                            quoteNameTv.setText(name+"："+"[推荐名医列表]");
                        }else if (type==11){
                            quoteNameTv.setText(name+"："+"[当前就诊人]");
                        }
                    }

                }

                // Custom quotes always hide the media area, whichever label was chosen.
                imageVideoRl.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                audioIv.setVisibility(View.GONE);
            }

        }else {
            // Without a quoted message, everything in the quote area is cleared and hidden.
            quoteNameTv.setText("");
            image.setImageDrawable(null);
            imageVideoRl.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
            audioIv.setVisibility(View.GONE);
        }


        // A new listener replaces the old one on every bind, so it captures this bind's ori.
        imageVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ori!=null){

                    if (ori.getType().equals("PICTURE")){

                        //跳转到图片详情中
                        Intent intent = new Intent();
                        intent.setAction("com.velderio.valmerio.patientmanagement.qute.ImageViewLookBigActivity");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setType("vnd.android.cursor.dir/vnd.google.note");
                        // Passes the quoted url and the current message itself; this key is
                        // "immessage", while the video branch uses "imMessage".
                        intent.putExtra("url", ori.getAttachMsg().get("url").toString());
                        intent.putExtra("immessage",message);
                        context.startActivity(intent);
                    }
                    else if (ori.getType().equals("VIDEO")){
                        //判断为视频点击显示
                        Double dur=ori.getAttachMsg().getDouble("dur");
                        // Unlike the other intents, this one adds no category. startActivity still
                        // matches it only against intent filters that declare the default
                        // category.
                        Intent intentVideo = new Intent();
                        intentVideo.setAction("com.velderio.valmerio.patientmanagement.qute.QuoteVideoActivity");
                        intentVideo.setType("vnd.android.cursor.dir/vnd.google.note");
                        intentVideo.putExtra("url", ori.getAttachMsg().get("url").toString());

                        // dur is read as a Double and sent as a long, which drops the fraction:
                        // 12345.6 becomes 12345.
                        intentVideo.putExtra("dur", dur.longValue());
                        intentVideo.putExtra("imMessage",message);
                        context.startActivity(intentVideo);
                    }else if (ori.getType().equals("AUDIO")){
                        //获取音频的地址进行播放操作
                        String audioUrl=ori.getAttachMsg().get("url").toString();
                        // Audio opens no screen. The url is handed to the shared
                        // AudioMessageLiveData instance, and playback is left to whatever observes
                        // it.
                        AudioMessageLiveData.getInstance().setData(audioUrl);
                    }
                    else if (ori.getType().equals("CUSTOM")){
                        //自定义消息的跳转

                        JSONObject attach=ori.getAttachMsg();
                        Integer type;
                        // From the media area, only type 10 navigates. It opens the doctor's page
                        // with data.id and tag "1", the same intent the quote line sends for type
                        // 10.
                        if (attach.getInteger("type") != null) {
                            //判断消息中的类型
                            type=attach.getInteger("type");
                            JSONObject objectWrapper=attach.getObject("data");
                            if (type==10){//医生推荐
                                Intent intent = new Intent();
                                intent.setAction("com.velderio.valmerio.doctor.DoctorHomePageActivity");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setType("vnd.android.cursor.dir/vnd.google.note");
                                intent.putExtra("doctor_account_id", objectWrapper.getInteger("id"));
                                intent.putExtra("tag", "1");
                                context.startActivity(intent);

                            }
                        }

                    }
                }
            }
        });

        // The quote line's listener covers text and custom quotes only; picture, video and audio
        // quotes do nothing here.
        quoteNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ori==null) return;
                if (ori.getType().equals("TEXT")){
                    //跳转到text点击页面
                    Intent intent = new Intent();
                    intent.setAction("com.velderio.valmerio.patientmanagement.QuoteTextClickActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setType("vnd.android.cursor.dir/vnd.google.note");
                    // Sends the raw quoted text to a page that shows it in full.
                    intent.putExtra("quote_message", ori.getTextMsg());
                    context.startActivity(intent);
                }else if (ori.getType().equals("CUSTOM")){
                    //自定义消息的跳转

                    JSONObject attach=ori.getAttachMsg();
                    Integer type;
                    if (attach.getInteger("type") != null) {
                        //判断消息中的类型
                        type=attach.getInteger("type");
                        JSONObject objectWrapper=attach.getObject("data");
                        if (type==3){//电子病历
                            // receptId starts at 0 and keeps that value when subType is present
                            // but neither 1 nor 2. subType 1 reads data.receptId, subType 2 reads
                            // data.id, and a missing subType falls back to data.receptId. For
                            // example, {subType:2,id:55} sends 55.
                            Integer isSource,receptId =0;
                            //判断来源
                            if (objectWrapper.getInteger("subType")!=null){
                                isSource=objectWrapper.getInteger("subType");
                                if (isSource==1){
//                                就诊
                                    receptId=objectWrapper.getInteger("receptId");

                                }else if (isSource==2){
//                                App
                                    receptId=objectWrapper.getInteger("id");
                                }
                            }else {
                                //就诊
                                receptId=objectWrapper.getInteger("receptId");
                            }


                            //电子病历就诊来源以及app来源

                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.doctor.assistant.SendRecordActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("receptId", receptId);
                            intent.putExtra("status", true);
                            context.startActivity(intent);
                        }else if (type==4){//电子处方
                            // Unlike the Integer ids of the other types, the prescription id is
                            // read as a String, and it is sent under "prescribeId".
                            String receptId=objectWrapper.getString("prescribeId");
                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.patient.PrescribingDetailActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("prescribeId", receptId);
                            context.startActivity(intent);
                        }else if (type==10){//医生推荐
                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.doctor.DoctorHomePageActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("doctor_account_id",  objectWrapper.getInteger("id"));
                            intent.putExtra("tag", "1");
                            context.startActivity(intent);

                        }else if (type==10000){
                            //跳转到text点击页面
                            Intent intent = new Intent();
                            // Type 10000 is handled like a plain text quote and shows ori's text.
                            intent.setAction("com.velderio.valmerio.patientmanagement.QuoteTextClickActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("quote_message", ori.getTextMsg());
                            context.startActivity(intent);
                        }else if (type==7){

                            // Sends the same action and extras as the card click in
                            // InquiriesInformationMsgViewHolder's receptId branch, with is_edit
                            // false.
                            Integer receptId = objectWrapper.getInteger("receptId");
                            Integer isAfterArchive = objectWrapper.getInteger("isAfterArchive");

                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.patient.DataArrangementActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("patient_recept_id", receptId);
                            intent.putExtra("is_edit", false);
                            intent.putExtra("isAfterArchive", isAfterArchive);
                            context.startActivity(intent);

                        }else if (type==6){

                            //跳转推荐医生列表
                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.recommendeddoctor.AlreadyRecommendDoctorListActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            intent.putExtra("doctorList", objectWrapper.asList());
                            context.startActivity(intent);

                        }else if (type==11){

                            //跳转当前就诊
                            Integer receptId = objectWrapper.getInteger("patientId");
                            Intent intent = new Intent();
                            intent.setAction("com.velderio.valmerio.patient.InformationActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/vnd.google.note");
                            // patientId is sent as a String, so String.valueOf turns a missing id
                            // into the text "null" rather than a null extra.
                            intent.putExtra("patient_id", String.valueOf(receptId));
                            context.startActivity(intent);

                        }
                    }

                }
            }
        });

    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_quote_message_view_holder;
    }

    @Override
    public void inflateContentView() {
        messageContentTv=view.findViewById(R.id.message_content_tv);
        quoteNameTv=view.findViewById(R.id.quote_name_tv);
        imageVideoRl=view.findViewById(R.id.image_video_rl);
        rl=view.findViewById(R.id.rl);
        image=view.findViewById(R.id.image);
        videoIcon=view.findViewById(R.id.video_icon);
        audioIv=view.findViewById(R.id.audio_iv);

        // The cast requires messageContentTv's parent to be a LinearLayout. Sent messages align
        // the reply text to the end and received ones to the start.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) messageContentTv.getLayoutParams();
        if (!isReceivedMessage()){
            layoutParams.gravity = Gravity.END;
        }else {
            layoutParams.gravity = Gravity.START;
        }

        messageContentTv.setLayoutParams(layoutParams);


    }

    @Override
    public void onItemClick() {
        // A tap on the row only gets the base class's handling; taps on the quote go through the
        // two listeners set in bindContentView.
        super.onItemClick();
    }

    @Override
    public int leftBackground() {
        // Both sides are transparent, so this card draws no bubble, unlike the other two cards
        // here, which use im_prescribing_msg_bg.
        return R.color.base_transparent;
    }

    @Override
    public int rightBackground() {
        return R.color.base_transparent;
    }
}
