/*
 * Binds PersonalInformationActivity's layout to its view fields and to its back and head-row
 * clicks. The one-argument constructor uses the activity window's decor view as the lookup root.
 * The two-argument constructor fills back, barTitle, assistantHeadIv and assistantNameTv, and
 * forwards debounced clicks on back and update_head_ll to the activity's onClick. unbind clears
 * those fields and listeners and throws if called a second time.
 */
package com.velderio.valmerio.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.newki.circle_round.RoundCircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    public PersonalInformationActivity target;

    /**
     * These views are held only so that unbind can detach their listeners.
     */
    public View viewBack;
    public View viewUpdateHead;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // The decor view is the window's root, so every view in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        View view;
        // back is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.assistantHeadIv = Utils.findRequiredViewAsType(source, R.id.assistant_head_iv, "field 'assistantHeadIv'", RoundCircleImageView.class);
        target.assistantNameTv = Utils.findRequiredViewAsType(source, R.id.assistant_name_tv, "field 'assistantNameTv'", TextView.class);
        // update_head_ll has no field. It is looked up only to attach the listener that leads to
        // the photo dialog.
        view = Utils.findRequiredView(source, R.id.update_head_ll, "method 'onClick'");
        viewUpdateHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInformationActivity target = this.target;
        // target also serves as the bound flag: it becomes null after the first unbind, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.assistantHeadIv = null;
        target.assistantNameTv = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUpdateHead.setOnClickListener(null);
        viewUpdateHead = null;
    }
}
