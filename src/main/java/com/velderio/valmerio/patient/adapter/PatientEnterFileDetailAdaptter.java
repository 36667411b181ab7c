/*
 * Renders one row per profile-type group, each holding a nested vertical list of that group's
 * entries built with ItemPatientEnterFileDetailAdapter. Taps on an entry's image area go to the
 * ImageClickListener set by the host, carrying the entry content, its profile category and the
 * tapped image view.
 */
package com.velderio.valmerio.patient.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PatientEnterFileDetailGroupingByEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PatientEnterFileDetailAdaptter extends BaseQuickAdapter<PatientEnterFileDetailGroupingByEntity, BaseViewHolder> {

    /**
     * Read when a tap happens, not at bind time, so setListener may be called after rows are
     * bound.
     */
    public ImageClickListener listener;

    public PatientEnterFileDetailAdaptter(int layoutResId, @Nullable List<PatientEnterFileDetailGroupingByEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PatientEnterFileDetailGroupingByEntity item) {

        helper.setText(R.id.type_tv, item.getProfileTypeDesc());
        if (item.getEntityList().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // A new layout manager and inner adapter are created on every bind, so a recycled row
            // gets fresh state for the group it now shows.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ItemPatientEnterFileDetailAdapter itemPatientEnterFileDetailAdapter = new ItemPatientEnterFileDetailAdapter(R.layout.item_item_patient_enter_file_detail_layout, item.getEntityList());
            recyclerView.setAdapter(itemPatientEnterFileDetailAdapter);
            itemPatientEnterFileDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.image_iv);
                    if (view.getId() == R.id.image_rl) {
                        // position indexes the inner adapter's data; the second argument passed is
                        // the entry's profile category, not that index.
                        listener.onImageClick(itemPatientEnterFileDetailAdapter.getData().get(position).getContent(), itemPatientEnterFileDetailAdapter.getData().get(position).getProfileCategory(), imageView);
                    }
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from showing a previous group's entries.
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setAdapter(null);
        }
    }


    public interface ImageClickListener {
        void onImageClick(String fileUrl, int position, RoundedImageView imageView);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }
}
