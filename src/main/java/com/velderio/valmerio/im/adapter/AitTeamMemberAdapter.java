package com.velderio.valmerio.im.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * Team members to @mention, already sorted by pinyin first letter. The letter heads the first
 * member of each letter. In multi-choice mode every row shows its check mark.
 */
public class AitTeamMemberAdapter extends BaseQuickAdapter<AitTeamMumberEntity, BaseViewHolder> {

    private boolean multiChoice;

    public AitTeamMemberAdapter(int layoutResId, @Nullable List<AitTeamMumberEntity> data) {
        super(layoutResId, data);
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AitTeamMumberEntity item) {
        int position = helper.getLayoutPosition();
        String letter = item.getPinyinFirstLetter();
        boolean firstOfLetter = position <= 0
                || !TextUtils.equals(letter, getData().get(position - 1).getPinyinFirstLetter());
        helper.setGone(R.id.classify_tv, firstOfLetter);
        helper.setText(R.id.classify_tv, letter);

        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.head_iv));
        // The doctor's remark for the member, when set, is shown in place of the user name.
        helper.setText(R.id.name_tv, TextUtils.isEmpty(item.getRemark()) ? item.getUserName() : item.getRemark());

        ImageView choiceIv = helper.getView(R.id.choice_iv);
        helper.setGone(R.id.choice_iv, multiChoice);
        choiceIv.setImageResource(item.isChoice() ? R.mipmap.ait_team_choice_icon : R.mipmap.ait_team_not_choice_icon);
    }
}
