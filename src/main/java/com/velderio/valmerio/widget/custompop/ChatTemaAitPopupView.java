/*
 * Shows a full-screen picker over one flat list of team members gathered from the letter groups,
 * and reports the user's choice through four listeners set from outside. In single mode a tapped
 * row goes straight to the single-click listener. The select button first switches the adapter to
 * multi-choice; tapped again, it hands the whole member list to the choice-complete listener. The
 * whole-team row collects the members' accids for the all-click listener, and cancel notifies the
 * dismiss listener.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.AitTeamMumberLetterEntity;
import com.velderio.valmerio.im.adapter.AitTeamMemberAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 群聊@成员选择
 * Lists the team members by pinyin first letter. A tap on a member @mentions that one; "多选"
 * switches to ticking several and "完成" hands the whole list, ticks in each member's choice flag,
 * to the choice-complete listener. "所有人" @mentions every member. Each listener must be set
 * before its item is tapped.
 **/
public class ChatTemaAitPopupView extends FullScreenPopupView {
    /** The members of all letter groups, in the order given. */
    private final List<AitTeamMumberEntity> members = new ArrayList<>();
    private AitTeamMemberAdapter adapter;

    /**
     * Copies the members of each letter group in list order and skips groups whose member list is
     * null, so an empty letterList yields an empty picker.
     */
    public ChatTemaAitPopupView(@NonNull Context context, CopyOnWriteArrayList<AitTeamMumberLetterEntity> letterList) {
        super(context);
        for (AitTeamMumberLetterEntity letterEntity : letterList) {
            if (letterEntity.getAitTeamMumberList() != null) {
                members.addAll(letterEntity.getAitTeamMumberList());
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.chat_team_ait_popup_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView cancelTv = (TextView) findViewById(R.id.cancel_tv);
        TextView selectTv = (TextView) findViewById(R.id.select_tv);
        LinearLayout wholeLayout = (LinearLayout) findViewById(R.id.whole_ll);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AitTeamMemberAdapter(R.layout.item_ait_team_member_layout, members);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the member from the adapter's data, so the position matches the row that
                // is shown.
                AitTeamMumberEntity member = adapter.getData().get(position);
                if (adapter.isMultiChoice()) {
                    // Flips the flag on the member object itself, which is the same object held in
                    // members, so the list passed on completion carries the tick; only this row is
                    // redrawn.
                    member.setChoice(!member.isChoice());
                    adapter.notifyItemChanged(position);
                } else {
                    aitSingleClick.onAitSingleClick(member.getAccid(), member.getUserName());
                }
            }
        });

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; this handler does not dismiss the popup itself.
                dismissListener.onDismiss();
            }
        });
        selectTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-step button: the first tap only turns on multi-choice and relabels the
                // button; a later tap, with multi-choice on, completes the choice.
                if (adapter.isMultiChoice()) {
                    // Passes every member, ticked or not, so the receiver has to filter on each
                    // member's choice flag.
                    choiceCompleteListener.onChoiceComplete(members);
                } else {
                    adapter.setMultiChoice(true);
                    selectTv.setText("完成");
                }
            }
        });
        wholeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One accid per member, in the order of members, with duplicates kept.
                List<String> accids = new ArrayList<>();
                for (AitTeamMumberEntity member : members) {
                    accids.add(member.getAccid());
                }
                aitAllClickListener.onAitAllClick(accids);
            }
        });
    }

    /**
     * 关闭
     */
    public interface ChatTemaAitDismissListener {
        void onDismiss();
    }

    private ChatTemaAitDismissListener dismissListener;

    public void setDissmissListener(ChatTemaAitDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 提醒单个成员
     */
    public interface AitSingleClickListener {
        void onAitSingleClick(String accid, String userName);
    }

    private AitSingleClickListener aitSingleClick;

    public void setAitSingleClick(AitSingleClickListener aitSingleClick) {
        this.aitSingleClick = aitSingleClick;
    }

    /**
     * 多选完成
     */
    public interface ChatTemaAitChoiceCompleteListener {
        void onChoiceComplete(List<AitTeamMumberEntity> members);
    }

    private ChatTemaAitChoiceCompleteListener choiceCompleteListener;

    public void setChoiceCompleteListener(ChatTemaAitChoiceCompleteListener choiceCompleteListener) {
        this.choiceCompleteListener = choiceCompleteListener;
    }

    /**
     * 提醒所有人
     */
    public interface AitAllClickListener {
        void onAitAllClick(List<String> accids);
    }

    private AitAllClickListener aitAllClickListener;

    public void setChatTeamAitAllClickListener(AitAllClickListener aitAllClickListener) {
        this.aitAllClickListener = aitAllClickListener;
    }
}
