/*
 * Screen showing a caller-supplied title and two buttons that each copy a fixed web address to the
 * clipboard and confirm with a toast. start puts the title into the intent, initData reads it, and
 * initView writes it to the title bar. The title therefore appears only if initData runs before
 * initView.
 */
package com.velderio.valmerio.patient;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;

import toast.ToastUtils;

public class UploadImageDataFileActivity extends BaseActivity {


    @BindView(R.id.bar_title)
    public TextView barTitle;
    public String title;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Null when the launching intent has no title extra.
        this.title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        barTitle.setText(title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_image_data_file;
    }


    @OnClick({R.id.back, R.id.copy_assis_link_bt, R.id.copy_website_link_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy_assis_link_bt:
                //复制链接地址
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText("https://helper.medportal.example");
                ToastUtils.show(this, "链接地址复制成功", Toast.LENGTH_SHORT);
                break;
            case R.id.copy_website_link_bt:
                //复制官网地址
                ClipboardManager managerWebsite = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                managerWebsite.setText("https://www.medportal.example");
                ToastUtils.show(this, "官网地址复制成功", Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    public static void start(Context context,String title) {
        Intent intent = new Intent();
        intent.setClass(context,UploadImageDataFileActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }



}
