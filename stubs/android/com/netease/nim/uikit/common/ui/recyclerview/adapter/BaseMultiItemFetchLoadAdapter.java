/*
 * Only lists messages and passes on avatar taps and long presses. The UIKit adapter also fetches
 * older rows at the top and loads more at the bottom, which this stub does not.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NIM UIKit's BaseMultiItemFetchLoadAdapter, as the kit's message list uses it: each
 * message is shown by a new instance of the holder class registered for its attachment.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.RowHolder> {

    /** What a row reports back to the list that shows it. */
    public interface MessageEventListener {
        void onAvatarClick(IMMessage message);

        void onMessageLongClick(View row, View content, IMMessage message, int position);
    }

    /** A row and the kit holder that fills it. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        RowHolder(View row, MsgViewHolderBase holder) {
            super(row);
            this.holder = holder;
        }
    }

    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();
    private final MessageEventListener listener;

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data, MessageEventListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = MsgViewHolderFactory.getViewHolderByType(data.get(position));
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderTypes.get(viewType), e);
        }
        return new RowHolder(holder.createView(parent), holder);
    }

    @Override
    public void onBindViewHolder(RowHolder row, int position) {
        row.holder.bind(data.get(position), position);
    }

    public void onAvatarClick(IMMessage message) {
        if (listener != null) {
            listener.onAvatarClick(message);
        }
    }

    public void onMessageLongClick(View row, View content, IMMessage message, int position) {
        if (listener != null) {
            listener.onMessageLongClick(row, content, message, position);
        }
    }
}
