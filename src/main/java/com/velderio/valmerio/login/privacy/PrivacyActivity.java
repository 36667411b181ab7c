/*
 * Shows a titled page inside a WebView, or a placeholder layout when the requested address is "2".
 * open() packs the title and url into the intent, initData reads them back, and initView sets the
 * bar title and then configures and loads the WebView. Pause, resume and destroy are forwarded to
 * the WebView so the page follows the activity's lifecycle. The back button only finishes the
 * activity.
 */
package com.velderio.valmerio.login.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;
import java.util.Map;

import utils.NetworkUtils;
import tools.AppUtils;
import util.SpHelper;

/**
 * 隐私政策 activity
 */


public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.under_construction_ll)
    public LinearLayout underConstructionLl;
    @BindView(R.id.rl)
    public RelativeLayout rl;

    public AgentWeb agentWeb;
    public String title,url;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy;
    }

    /**
     * The extra keys "title" and "url" must match the ones initData reads, or both fields come
     * back null.
     */
    public static void open(Context context,String title,String url){
        Intent intent=new Intent(context,PrivacyActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        // Both values come from the launching intent; initView depends on them, so this must run
        // before initView.
        title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        barTitle.setText(title);
        initWebView();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the base class runs its own teardown.
        webview.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The WebView is paused before the base class pauses, and resumed only after the base
        // class has resumed.
        webview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }




    public final void initWebView(){
        // An empty url only hides the placeholder; execution still continues into the checks
        // below.
        if (TextUtils.isEmpty(url)){
            underConstructionLl.setVisibility(View.GONE);
        }

        // The literal address "2" never loads a page: the WebView is hidden and the placeholder
        // shown instead.
        if (url.equals("2")){
            webview.setVisibility(View.GONE);
            underConstructionLl.setVisibility(View.VISIBLE);
        }else{
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // These entries go out as extra HTTP request headers with the load: two fixed
            // client-type values, the saved user token, the current time in milliseconds and the
            // app's version name.
            Map<String, String> map=new HashMap<>();
            map.put("clientType","1");
            map.put("systemClientType","E");
            map.put("token", SpHelper.getInstance().getString("user_token"));
            map.put("timestamp",String.valueOf(System.currentTimeMillis()));
            map.put("version", AppUtils.getVersionName(MainApplication.getInstance()));
            webSettings.setTextZoom(130);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            // With LOAD_NO_CACHE, each opening fetches the page from the network rather than from
            // the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDefaultTextEncodingName("utf-8");
            webview.loadUrl(url,map);
            // Only for this exact title is the root background set to black and the WebView given
            // 10dp bottom and right margins. The cast requires the WebView's parent to be a
            // RelativeLayout.
            if (title.equals("影像资料")) {
                rl.setBackground(getResources().getDrawable(R.color.black));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                layoutParams.bottomMargin = NetworkUtils.dpToPx(this, 10.0F); // 设置底部外边距为 10dp
                layoutParams.rightMargin = NetworkUtils.dpToPx(this, 10.0F); // 设置右边外边距为 10dp
                webview.setLayoutParams(layoutParams);
            }
        }


    }
}
