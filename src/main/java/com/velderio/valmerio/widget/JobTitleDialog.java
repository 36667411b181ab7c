package com.velderio.valmerio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.patientmanagement.adapter.JobTitleAdapter;

import java.util.List;

/**
 * Bottom dialog listing dictionary entries (job titles, history options) by name. Tapping one
 * hands its dictCode to onSelect and closes the dialog; the close button calls onCancel.
 */
public class JobTitleDialog extends Dialog {

    private final List<JobTitleEntity> jobTitles;
    private OnSelectClickListener onSelectClickListener;

    /**
     * @param cancelable        whether the back key closes the dialog
     * @param cancelableOutside whether a touch outside the dialog closes it
     */
    public JobTitleDialog(@NonNull Context context, List<JobTitleEntity> jobTitles, boolean cancelable, boolean cancelableOutside) {
        super(context);
        this.jobTitles = jobTitles;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelableOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_attestation_jobtitle_dialog);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        RecyclerView jobTitleRv = findViewById(R.id.jobtitle_rv);
        ImageView closeIv = findViewById(R.id.jobtitle_bt);
        jobTitleRv.setLayoutManager(new LinearLayoutManager(getContext()));
        JobTitleAdapter adapter = new JobTitleAdapter(R.layout.layout_jobtitle_pop_tiem, jobTitles);
        jobTitleRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                dismiss();
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelect(adapter.getData().get(position).getDictCode());
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSelectClickListener != null) {
                    onSelectClickListener.onCancel();
                }
            }
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    /** Told which entry was picked (its dictCode), or that the dialog was closed without one. */
    public interface OnSelectClickListener {
        void onSelect(String item);

        void onCancel();
    }
}
