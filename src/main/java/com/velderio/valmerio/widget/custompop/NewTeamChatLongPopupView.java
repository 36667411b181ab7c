/*
 * Attached long-press menu for a chat entry, offering pin, unpin and delete. The isTopping flag
 * from the constructor decides in onCreate which of the pin and unpin rows is shown, so exactly
 * one of the two is visible; the delete row keeps the layout's visibility. All three rows share
 * one click listener, which dispatches by view id to the callback from the matching setter.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velderio.valmerio.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 新医生团队聊天长按显示的内容
 **/
public class NewTeamChatLongPopupView extends AttachPopupView {
    /**
     * True means the entry is already pinned, so the unpin row shows and the pin row is hidden.
     */
    private boolean isTopping;
    private TextView toppingChatView;
    private TextView deleteChatView;
    private TextView cancelToppingView;

    public NewTeamChatLongPopupView(@NonNull Context context, boolean isTopping) {
        super(context);
        this.isTopping = isTopping;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.new_team_chat_long_popup_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        toppingChatView = (TextView) findViewById(R.id.topping_chat_tv);
        deleteChatView = (TextView) findViewById(R.id.delete_chat_tv);
        cancelToppingView = (TextView) findViewById(R.id.cancel_topping_tv);
        // Listeners go on all three rows, including the one about to be hidden. A GONE view
        // receives no taps, so only the visible toggle can fire.
        toppingChatView.setOnClickListener(clickListener);
        deleteChatView.setOnClickListener(clickListener);
        cancelToppingView.setOnClickListener(clickListener);
        if (isTopping) {
            toppingChatView.setVisibility(View.GONE);
            cancelToppingView.setVisibility(View.VISIBLE);
        } else {
            toppingChatView.setVisibility(View.VISIBLE);
            cancelToppingView.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks are read at tap time without a null check. The setter for each visible row must be
     * called before the user taps it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.topping_chat_tv:
                    toppingChatClick.onToppingChat();
                    break;
                case R.id.delete_chat_tv:
                    deleteChatClick.onDeleteChat();

                    break;
                case R.id.cancel_topping_tv:
                    cancelToppingClick.onCancelTopping();

                    break;

            }
        }
    };


    /**
     * 置顶聊天
     */
    public interface ToppingChatClickListener {
        void onToppingChat();
    }

    private ToppingChatClickListener toppingChatClick;

    public void setToppingChatClick(ToppingChatClickListener toppingChatClick) {
        this.toppingChatClick = toppingChatClick;
    }

    /**
     * 删除聊天
     */
    public interface DeleteChatClickListener {
        void onDeleteChat();
    }

    private DeleteChatClickListener deleteChatClick;

    public void setDeleteChatClick(DeleteChatClickListener deleteChatClick) {
        this.deleteChatClick = deleteChatClick;
    }

    /**
     * 取消置顶
     */
    public interface CancelToppingClickListener {
        void onCancelTopping();
    }

    private CancelToppingClickListener cancelToppingClick;

    /**
     * Named differently from the other setters, but it stores the callback for the unpin row.
     */
    public void setPopupCancelToppingClick(CancelToppingClickListener cancelToppingClick) {
        this.cancelToppingClick = cancelToppingClick;
    }
}
