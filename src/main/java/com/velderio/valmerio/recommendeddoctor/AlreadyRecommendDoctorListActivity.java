package com.velderio.valmerio.recommendeddoctor;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velderio.base.base.BaseActivity;
import com.velderio.base.entity.RecommendDoctorEntity;
import com.velderio.base.im.viewholder.adapter.RecommendDoctorMsgAdapter;
import com.velderio.valmerio.R;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;

import java.util.ArrayList;

/**
 * The doctors a quoted recommendation message named. The message's data comes as the JSON
 * "doctorList" extra; a tap opens that doctor's home page.
 */
public class AlreadyRecommendDoctorListActivity extends BaseActivity {

    public ImageView back;
    public TextView barTitle;
    public RecyclerView recyclerView;
    public RecommendDoctorMsgAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_already_recommend_doctor_list;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        barTitle = findViewById(R.id.bar_title);
        recyclerView = findViewById(R.id.recyclerView);
        barTitle.setText("推荐医生");
        RecommendDoctorEntity entity = new Gson().fromJson(getIntent().getStringExtra("doctorList"), RecommendDoctorEntity.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendDoctorMsgAdapter(R.layout.recommend_doctor_item_layout,
                entity == null || entity.getDoctorList() == null ? new ArrayList<>() : entity.getDoctorList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(view -> finish());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, DoctorHomePageActivity.class);
            intent.putExtra("doctor_account_id", adapter.getData().get(position).getDoctorAccountId());
            startActivity(intent);
        });
    }
}
