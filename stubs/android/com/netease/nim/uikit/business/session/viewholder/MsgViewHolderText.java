package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * Stand-in for NIM UIKit's MsgViewHolderText: a text message's content. It also shows any message
 * whose attachment has no registered holder, by its text or a short label of its kind.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView textView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void createContentView(ViewGroup bubble) {
        textView = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        bubble.addView(textView);
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        if (content != null && !content.isEmpty()) {
            textView.setText(content);
        } else {
            textView.setText(label(message.getMsgType()));
        }
    }

    /** The stand-in IM server carries text, custom and notification messages only. */
    private static String label(MsgTypeEnum type) {
        return type == MsgTypeEnum.notification ? "[通知]" : "[消息]";
    }
}
