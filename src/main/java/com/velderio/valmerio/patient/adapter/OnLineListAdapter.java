/*
 * Binds online record rows with the diagnosis text, or "无" when it is empty, and the record time.
 * The time is formatted by the static formatTime using the adapter's datePattern, which is
 * year-month-day unless a caller changes the public field.
 */
package com.velderio.valmerio.patient.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.OnLineListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OnLineListAdapter extends BaseQuickAdapter<OnLineListEntity, BaseViewHolder> {


    /**
     * Public and mutable, so a caller can change the format for rows bound afterwards, e.g. to
     * "yyyy-MM-dd HH:mm".
     */
    public String datePattern = "yyyy-MM-dd";

    public OnLineListAdapter(int layoutResId, @Nullable List<OnLineListEntity> data) {
        super(layoutResId, data);
    }
    /**
     * param datePattern 时间格式，如："yyyy-MM-dd"
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long timeMS, String datePattern) {
        // A new SimpleDateFormat is built per call with the default locale and time zone; a
        // pattern it cannot parse throws IllegalArgumentException.
        Date date = new Date(timeMS);
        SimpleDateFormat format = new SimpleDateFormat( datePattern);
        return format.format(date);
    }
    @Override
    public void convert(BaseViewHolder helper, OnLineListEntity item) {
        // Null and empty diagnoses both show "无".
        if(!TextUtils.isEmpty(item.getDiagnoseDesc())){
            helper.setText(R.id.disease_tv,item.getDiagnoseDesc());
        }else{
            helper.setText(R.id.disease_tv,"无");
        }
        helper.setText(R.id.time_tv, formatTime(item.getMedTime(),datePattern));
    }
}
