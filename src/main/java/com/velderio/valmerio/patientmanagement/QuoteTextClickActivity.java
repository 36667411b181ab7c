/*
 * Displays the string passed in the "quote_message" extra and closes the activity when that text
 * is tapped. initData must run before initView, which copies the string into the view. A missing
 * extra leaves the view empty.
 */
package com.velderio.valmerio.patientmanagement;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;

public class QuoteTextClickActivity extends BaseActivity {


    @BindView(R.id.quote_content_tv)
    public TextView quoteContentTv;

    public String quoteMessage;

    @Override
    public void initData() {
        quoteMessage = getIntent().getStringExtra("quote_message");

    }

    @Override
    public void initView() {
        quoteContentTv.setText(quoteMessage);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_quote_text_click;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.quote_content_tv)
    public void onClick(){
        finish();
    }
}
