/*
 * Attached popup offering edit and delete actions, each forwarding a tap to a callback supplied
 * through its setter. onCreate binds both rows after the library inflates the layout. The
 * listeners read the callback fields only at tap time, so the setters may be called before or
 * after the popup is shown, but must be called before a tap.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velderio.valmerio.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 编辑、删除弹窗
 **/
public class CompletePopupView extends AttachPopupView {

    public CompletePopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.complete_popup_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout deleteLayout = (LinearLayout) findViewById(R.id.delete_ll);
        LinearLayout editLayout = (LinearLayout) findViewById(R.id.edit_ll);


        editLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.ClickListener();
            }
        });

        deleteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.ClickListener();
            }
        });


    }

    //编辑
    public interface EditClickListener {
        /**
         * Both interfaces use the method name ClickListener. They are told apart only by which
         * setter receives them.
         */
        void ClickListener();
    }

    private EditClickListener editListener;

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editListener = editClickListener;
    }

    //删除
    public interface DeleteClickListener {
        void ClickListener();
    }

    private DeleteClickListener deleteListener;

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteListener = deleteClickListener;
    }

}
