/*
 * Binds patients from a combined search result to rows with an avatar, a display name and a sex
 * and age line.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.SearchSynthesizeEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class SearchPatientAdapter extends BaseQuickAdapter<SearchSynthesizeEntity.UserListDTO, BaseViewHolder> {


    public SearchPatientAdapter(int layoutResId, @Nullable List<SearchSynthesizeEntity.UserListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchSynthesizeEntity.UserListDTO item) {
        // Glide loads the head image URL asynchronously into the row's rounded image view, tied to
        // the adapter's context.
        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));
        // A non-empty remark set for the patient takes precedence over the user name.
        if (!TextUtils.isEmpty(item.getUserRemark())) {
            helper.setText(R.id.patient_name_tv, item.getUserRemark());
        } else {
            helper.setText(R.id.patient_name_tv, item.getUserName());
        }
        // Sex and age are separated by three spaces.
        helper.setText(R.id.information_tv, item.getUserSex() + "   " + item.getUserAge());
    }
}
