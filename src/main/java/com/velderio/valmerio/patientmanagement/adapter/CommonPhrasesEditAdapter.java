/*
 * Shows a list of common phrases, each row with its text and edit and delete buttons that report
 * to an OnPhraseActionListener. The adapter holds the caller's list reference directly; removeItem
 * and setNewData change it and redraw every row. The delete callback removes nothing itself, so
 * the caller decides when to call removeItem.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;

import java.util.List;

public class CommonPhrasesEditAdapter extends RecyclerView.Adapter<CommonPhrasesEditAdapter.MyViewHolder> {

    public Context context;
    /**
     * The same list object is returned by getData, so changes made through either reference are
     * what the rows show after a refresh.
     */
    public List<CommonPhrasesListEntity> phrases;

    public OnPhraseActionListener actionListener;

    public CommonPhrasesEditAdapter(Context context, List<CommonPhrasesListEntity> phrases) {
        this.context = context;
        this.phrases = phrases;
    }

    /**
     * Removes by index and then refreshes all rows, so every row is rebound and the positions
     * captured by its click listeners are renewed; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        phrases.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        if (viewHolder != null) {
            // Newlines are stripped so a multi-line phrase shows on one line, e.g. "a\nb" is shown
            // as "ab".
            viewHolder.contentText.setText(phrases.get(position).getPhraseText().replace("\n",""));
            // 编辑
            viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position, id and text are read when the button is tapped, using the position
                    // captured at the last bind.
                    actionListener.onEdit(position,phrases.get(position).getId(),phrases.get(position).getPhraseText());
                }
            });
            // 删除
            viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onDelete(position,phrases.get(position).getId());
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters of the item layout's root are
        // not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_edit_common_phrases_list_layout, null);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    public void setActionListener(OnPhraseActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public List<CommonPhrasesListEntity> getData(){
        return this.phrases;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return phrases != null ? phrases.size() : 0;
    }

    /**
     * Swaps the list reference and redraws all rows; a null list is allowed and gives an empty
     * view.
     */
    public void setNewData(List<CommonPhrasesListEntity> phrases) {
        this.phrases = phrases;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public LinearLayout editLayout;
        public LinearLayout deleteLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.contentText_tv);
            editLayout = itemView.findViewById(R.id.edit_ll);
            deleteLayout = itemView.findViewById(R.id.delete_ll);
        }
    }

    public interface OnPhraseActionListener{
        /**
         * id is the phrase's id from its entity, passed along so the listener can act on the right
         * phrase.
         */
        void onEdit(int position , int id,String phraseText);
        void onDelete(int position , int id);
    }
}
