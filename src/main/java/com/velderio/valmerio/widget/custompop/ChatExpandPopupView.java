/*
 * Shows a full-screen editor prefilled with the text passed to the constructor, and hands the
 * edited text back when the retract icon is tapped. The constructor only stores the text. onCreate
 * runs after the popup library inflates the layout returned by getImplLayoutId; it binds the
 * views, fills the editor and wires the icon to the retract callback. setRetractClick must be
 * called before the icon is tapped.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velderio.valmerio.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * 团队聊天编辑内容全屏显示
 **/
public class ChatExpandPopupView extends FullScreenPopupView {
    private ImageView retractIv;
    private EditText contentEt;
    /**
     * Used only once, to fill the editor in onCreate. Later edits live in contentEt, not here.
     */
    private String initialContent;

    public ChatExpandPopupView(@NonNull Context context, String content) {
        super(context);
        initialContent = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.chat_expand_popup_view_layout;
    }

    @Override

    public void onCreate() {
        super.onCreate();

        retractIv = (ImageView) findViewById(R.id.retract_iv);
        contentEt = (EditText) findViewById(R.id.content_et);
        contentEt.setText(initialContent);
        // Posted to the view's message queue so the caret move runs after setText has been
        // applied. This puts the caret after the last character; for example, 12 characters place
        // it at index 12.
        contentEt.post(new Runnable() {
            @Override
            public void run() {
                contentEt.setSelection(contentEt.getText().toString().length());
            }
        });
        retractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the editor's current text, so the callback receives the user's edits
                // rather than initialContent.
                retractClick.onRetract(contentEt.getText().toString());
            }
        });
    }

    /**
     * 内容
     */
    public String getContent() {
        // Reads the live editor text, so it only works after onCreate has bound contentEt.
        return contentEt.getText().toString();
    }

    /**
     * 收起的接口
     */
    public interface RetractClickListener {
        void onRetract(String content);
    }

    private RetractClickListener retractClick;

    public RetractClickListener getRetractClick() {
        return retractClick;
    }

    public void setRetractClick(RetractClickListener retractClick) {
        this.retractClick = retractClick;
    }
}
