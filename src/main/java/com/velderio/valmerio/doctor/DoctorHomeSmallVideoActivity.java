package com.velderio.valmerio.doctor;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.doctor.adapter.DoctorHomeVideoCollectionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.Subscribable;

/**
 * Plays a doctor's science videos one under the other, starting at the one tapped on the doctor's
 * home page.
 */
public class DoctorHomeSmallVideoActivity extends BaseActivity<Subscribable> {

    public RecyclerView recyclerView;
    public DoctorHomeVideoCollectionAdapter videoAdapter;

    public static void start(Context context, List<HomePagePopularSciencesEntity> videos, int position, int doctorAccountId) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorHomeSmallVideoActivity.class);
        intent.putExtra("videos", (Serializable) new ArrayList<>(videos));
        intent.putExtra("position", position);
        intent.putExtra("doctor_account_id", doctorAccountId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_home_small_video;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new DoctorHomeVideoCollectionAdapter(R.layout.item_doctor_home_video_collection_layout,
                (List<HomePagePopularSciencesEntity>) getIntent().getSerializableExtra("videos"));
        recyclerView.setAdapter(videoAdapter);
        recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        videoAdapter.releaseVideo();
        super.onDestroy();
    }
}
