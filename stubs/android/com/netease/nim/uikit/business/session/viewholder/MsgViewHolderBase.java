package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Stand-in for NIM UIKit's MsgViewHolderBase: one row of the message list. The row (avatar, the
 * sender's name in teams, and a bubble) is built in code; a subclass fills the bubble with its
 * content layout and binds the message to it. Received messages sit on the left, sent ones on the
 * right.
 */
public abstract class MsgViewHolderBase {

    private static final int AVATAR_COLOR = 0xFFB0BEC5;

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row; the content layout's views are found through it. */
    protected View view;
    protected IMMessage message;

    private LinearLayout line;
    private ImageView avatarLeft;
    private ImageView avatarRight;
    private TextView nameView;
    private FrameLayout contentContainer;
    private int position;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The layout put into the bubble. */
    protected abstract int getContentResId();

    /** Looks up the content views; runs before each bind, with {@link #message} already set. */
    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** A tap on the bubble. */
    protected void onItemClick() {
    }

    /** Bubble background of a received message; 0 for none. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble background of a sent message; 0 for none. */
    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Puts the content into the bubble; by default the layout of {@link #getContentResId()}. */
    protected void createContentView(ViewGroup bubble) {
        LayoutInflater.from(context).inflate(getContentResId(), bubble, true);
    }

    /** Builds the row once, for a holder of the given list. */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        int avatarSize = (int) (40 * context.getResources().getDisplayMetrics().density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        row.addView(nameView);

        line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        avatarLeft = newAvatar(avatarSize);
        avatarRight = newAvatar(avatarSize);
        contentContainer = new FrameLayout(context);
        line.addView(avatarLeft);
        line.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        line.addView(avatarRight);
        row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = row;

        createContentView(contentContainer);
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> {
            adapter.onMessageLongClick(view, contentContainer, message, position);
            return true;
        });
        View.OnClickListener avatarClick = v -> adapter.onAvatarClick(message);
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
        return row;
    }

    private ImageView newAvatar(int size) {
        ImageView avatar = new ImageView(context);
        avatar.setImageDrawable(new ColorDrawable(AVATAR_COLOR));
        avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return avatar;
    }

    /** Shows the given message in this row. */
    public void bind(IMMessage message, int position) {
        this.message = message;
        this.position = position;
        boolean received = isReceivedMessage();
        line.setGravity(received ? Gravity.START : Gravity.END);
        avatarLeft.setVisibility(received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(received ? View.GONE : View.VISIBLE);
        if (received && message.getSessionType() == SessionTypeEnum.Team) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(senderName());
        } else {
            nameView.setVisibility(View.GONE);
        }
        int background = received ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        inflateContentView();
        bindContentView();
    }

    private String senderName() {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        if (user != null && user.getName() != null) {
            return user.getName();
        }
        return message.getFromNick() != null ? message.getFromNick() : message.getFromAccount();
    }
}
