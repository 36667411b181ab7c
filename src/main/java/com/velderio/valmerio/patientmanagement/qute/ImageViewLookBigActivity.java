/*
 * Shows one chat image full screen, with buttons to close, forward the image to another
 * conversation, or save it. start passes the image URL and the chat message, and initData reads
 * both back. initView loads the URL into the zoomable view with Glide, and onClick switches on the
 * tapped view's id. Forwarding works from the message's attachment JSON, while saving uses only
 * the URL.
 */
package com.velderio.valmerio.patientmanagement.qute;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import utils.ImageSaver;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patientmanagement.ForwardTeamListActivity;
import com.lxj.xpopup.photoview.PhotoView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ImageViewLookBigActivity extends BaseActivity {

    @BindView(R.id.zoomImageView)
    public PhotoView zoomImageView;
    @BindView(R.id.finish_iv)
    public ImageView finishIv;
    @BindView(R.id.share_iv)
    public ImageView shareIv;
    @BindView(R.id.download_iv)
    public ImageView downloadIv;

    public String url;
    public IMMessage message;

    public static void start(Context context, String url, IMMessage message){
        Intent intent=new Intent();
        intent.setClass(context,ImageViewLookBigActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("immessage",message);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_view_look_big;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        // The message is read back through Java serialization; only the share branch uses it.
        message = (IMMessage) getIntent().getSerializableExtra("immessage");
    }

    @Override
    public void initView() {
        Glide.with(this).load(url).into(zoomImageView);

    }

    @Override
    public void applyImmersionIfEnabled() {
        // Both system bars are made transparent so the image can extend under them.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.finish_iv, R.id.share_iv, R.id.download_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_iv:
              finish();
                break;
            case R.id.share_iv:
                // When offline, the tap is dropped without any message to the user.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // fastjson parses a plain number as an Integer, so equals(10000) matches only an
                // unquoted number; a quoted "10000" takes the else branch and the attachment is
                // forwarded unchanged.
                JSONObject jsonParser = JSON.parseObject(message.getAttachStr());
                jsonParser.get("type");
                // type 10000 wraps the original picture attachment inside data.ori.attachMsg
                if (jsonParser.get("type")!=null&&jsonParser.get("type").equals(10000)){
                    // The inner attachMsg object is turned back into a JSON string, so both
                    // branches hand ForwardTeamListActivity a string tagged PICTURE.
                    ForwardTeamListActivity.start(this,jsonParser.getJSONObject("data").
                            getJSONObject("ori").getJSONObject("attachMsg").toJSONString(),"PICTURE");

                }else{
                    ForwardTeamListActivity.start(this,message.getAttachStr(),"PICTURE");
                }
                break;
            case R.id.download_iv:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }

                // Saving needs only the URL, yet it is also skipped when offline.
                ImageSaver.saveImage(this,url);
                break;
        }
    }

}
