/*
 * Shows a message that lists recommended doctors as a nested vertical list, and opens a doctor's
 * home page when a row is tapped. bindContentView takes the doctor list from the attachment. On
 * each bind it gives the inner RecyclerView a fresh LinearLayoutManager and a fresh
 * RecommendDoctorMsgAdapter, and it wires the row click. The click looks up the doctor in the
 * adapter's data at the tapped position, so the intent carries the account id of that row.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.R;
import com.velderio.base.entity.RecommendDoctorEntity;
import com.velderio.base.im.session.RecommendDoctordAttchment;
import com.velderio.base.im.viewholder.adapter.RecommendDoctorMsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.List;

public class RecommendDoctorMsgViewHolder extends MsgViewHolderBase {

    private RecyclerView recyclerView;

    public RecommendDoctorMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        RecommendDoctordAttchment recommendDoctordAttchment = (RecommendDoctordAttchment) message.getAttachment();
        List<RecommendDoctorEntity.DoctorListDTO> doctorListDTOS = recommendDoctordAttchment.getDoctorListDTOS();
        // A new layout manager and a new adapter are created on every bind, so the rows of a
        // previously bound message are replaced rather than merged.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecommendDoctorMsgAdapter doctorMsgAdapter = new RecommendDoctorMsgAdapter(R.layout.recommend_doctor_item_layout, doctorListDTOS);
        recyclerView.setAdapter(doctorMsgAdapter);
        doctorMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setAction("com.velderio.valmerio.doctor.DoctorHomePageActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType("vnd.android.cursor.dir/vnd.google.note");
                // This reads the adapter's current data at the clicked position instead of
                // capturing a row when the listener is created. The bizId extra is the same fixed
                // number on every tap.
                intent.putExtra("doctor_account_id", doctorMsgAdapter.getData().get(position).getDoctorAccountId());
                intent.putExtra("bizId", 10304);
                context.startActivity(intent);
            }
        });
        doctorMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_view_holder_recommend_doctor_layout;
    }

    @Override
    public void inflateContentView() {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public int leftBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }
}
