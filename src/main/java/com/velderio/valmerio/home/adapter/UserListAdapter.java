package com.velderio.valmerio.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.UserListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * One row per user: avatar, name, department and title, hospital. Users without a department,
 * title or hospital (patients) leave those lines empty.
 */
public class UserListAdapter extends BaseQuickAdapter<UserListEntity, BaseViewHolder> {

    public UserListAdapter(int layoutResId, @Nullable List<UserListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListEntity item) {
        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.user_head_iv));
        helper.setText(R.id.user_name_tv, item.getUserName());
        helper.setText(R.id.department_and_title_tv, joinNonEmpty(item.getDept(), item.getTitle()));
        helper.setText(R.id.hospital_tv, item.getHospital() == null ? "" : item.getHospital());
    }

    /** "dept/title", or whichever of the two is present. */
    private static String joinNonEmpty(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return TextUtils.isEmpty(second) ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + "/" + second;
    }
}
