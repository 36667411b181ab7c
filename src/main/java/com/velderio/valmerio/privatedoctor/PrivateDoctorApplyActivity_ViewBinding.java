package com.velderio.valmerio.privatedoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PrivateDoctorApplyActivity_ViewBinding implements Unbinder {
  public PrivateDoctorApplyActivity target;

  public View backView;

  @UiThread
  public PrivateDoctorApplyActivity_ViewBinding(PrivateDoctorApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateDoctorApplyActivity_ViewBinding(final PrivateDoctorApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateDoctorApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
