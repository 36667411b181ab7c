/*
 * Looks up the activity's three view fields and sends taps on the back and submit buttons to its
 * onClick through debounced listeners. unbind clears those fields and listeners and may run only
 * once per binding.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class AddImageDataActivity_ViewBinding implements Unbinder {
    private AddImageDataActivity target;

    private View backView;
    private View commitView;

    @UiThread
    public AddImageDataActivity_ViewBinding(AddImageDataActivity target) {
        // Finds views under the window's decor view, so setContentView must already have been
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddImageDataActivity_ViewBinding(final AddImageDataActivity target, View source) {
        this.target = target;

        View view;
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.extractedCodeEt = Utils.findRequiredViewAsType(source, R.id.extracted_code_et, "field 'extractedCodeEt'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap on submit
        // sends a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commint_bt, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddImageDataActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.barTitle = null;
        target.extractedCodeEt = null;
        target.recyclerView = null;

        // Removing the listeners drops their references to the activity before the views are
        // released.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
