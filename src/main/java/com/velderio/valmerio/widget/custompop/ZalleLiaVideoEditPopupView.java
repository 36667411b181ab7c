/*
 * Shows an attach-style popup with two rows, each of which forwards its tap to a callback the
 * caller supplies. The edit_ll row calls editListener and the delete_ll row calls videoListener.
 * Setters and getters only store and return these references; the callbacks first run when a row
 * is tapped.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velderio.valmerio.R;
import com.lxj.xpopup.core.AttachPopupView;

public class ZalleLiaVideoEditPopupView extends AttachPopupView {
    public ZalleLiaVideoEditPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popural_science_video_edit_layout;
    }


    /**
     * Called when the edit_ll row is tapped.
     */
    public EditClickListener editListener;

    /**
     * Called when the delete_ll row is tapped.
     */
    public VideoClickListener videoListener;


    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoListener = videoClickListener;
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editListener = editClickListener;
    }

    public EditClickListener getEditClickListener() {
        return editListener;
    }

    public VideoClickListener getVideoClickListener() {
        return videoListener;
    }

    /**
     * Wires the row clicks after super.onCreate(). Both listeners must be set before a row is tapped,
     * because the handlers call them with no null check.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout editLl = (LinearLayout) this.findViewById(R.id.edit_ll);
        LinearLayout deleteLl = (LinearLayout) this.findViewById(R.id.delete_ll);
        editLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editListener.ClickListener();
            }
        });
        deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoListener.ClickListener();
            }
        });
    }

    public interface EditClickListener {
        void ClickListener();
    }

    public interface VideoClickListener {
        void ClickListener();
    }

}
