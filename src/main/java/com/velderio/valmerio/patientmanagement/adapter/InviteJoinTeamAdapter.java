/*
 * Groups patients under pinyin initial headers. Each outer row shows the letter and hosts a nested
 * RecyclerView whose ItemInviteJoinTeamAdapter lists that letter's patients. Tapping a patient
 * flips its choice flag and redraws the nested list. Selections therefore live in the
 * NewPatientListEntity objects, not in either adapter.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.NewPatientListClassifyEntity;

import java.util.List;

public class InviteJoinTeamAdapter extends BaseQuickAdapter<NewPatientListClassifyEntity, BaseViewHolder> {
    public InviteJoinTeamAdapter(int layoutResId, @Nullable List<NewPatientListClassifyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPatientListClassifyEntity item) {
        // A null or empty letter hides both header and list (setGone false means GONE), so such a
        // group takes no space.
        if (!TextUtils.isEmpty(item.getPinyinFirstLetter())){
            helper.setText(R.id.classify_tv,item.getPinyinFirstLetter());
            helper.setGone(R.id.classify_tv,true);
            helper.setGone(R.id.classify_recyclerView,true);
            RecyclerView classifyRecyclerView = helper.getView(R.id.classify_recyclerView);
            if (item.getEntityList()!=null && item.getEntityList().size()>0){
                // A fresh layout manager and inner adapter are made on every bind, so a recycled
                // row never keeps an earlier group's adapter. The inner adapter holds the group's
                // own list, so toggles change that group's data.
                classifyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ItemInviteJoinTeamAdapter itemInviteJoinTeamAdapter = new ItemInviteJoinTeamAdapter(R.layout.item_new_classify_patientlayout, item.getEntityList());
                classifyRecyclerView.setAdapter(itemInviteJoinTeamAdapter);
                itemInviteJoinTeamAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Example: a patient with choice false becomes true, and
                        // notifyDataSetChanged rebinds the inner rows so its icon switches to the
                        // checked drawable.
                        itemInviteJoinTeamAdapter.getData().get(position).setChoice(!itemInviteJoinTeamAdapter.getData().get(position).isChoice());
                        itemInviteJoinTeamAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Removing the adapter stops a recycled row from showing an earlier group's
                // patients when this group has none.
                classifyRecyclerView.setAdapter(null);
            }
        }else {
            helper.setGone(R.id.classify_tv,false);
            helper.setGone(R.id.classify_recyclerView,false);
        }
    }
}
