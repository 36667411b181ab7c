/*
 * Connects a NewHomeFragment to the views of its layout. The constructor finds each required view
 * by resource id inside the given root, casts it to the declared widget type and writes it into
 * the fragment's fields. Twelve of those views also get a click listener that passes the tapped
 * view to the fragment's single onClick(View) method, and each of those twelve is kept in a field
 * here. unbind undoes this: it clears the fragment's fields, removes every listener, and may run
 * only once per binding.
 */
package com.velderio.valmerio.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and treats that null as the sign that the
   * bindings were already cleared.
   */
  public NewHomeFragment target;

  /**
   * Kept only so unbind can detach the click listener. The same view also sits in the fragment's
   * mineDoctorLl field, which unbind clears separately. Each View field below plays the same role
   * for its own clickable view.
   */
  public View mineDoctorView;

  public View minePatientView;

  public View zalleLiaView;

  public View consultingServicerView;

  public View recommendDoctorView;

  public View toBeReceivedView;

  public View notStartedView;

  public View haveInHandView;

  public View closedView;

  public View contactCustomerServiceView;

  public View userListView;

  public View privateDoctorView;

  /**
   * Must run on the main thread once the fragment's layout exists, because every lookup searches
   * source for a fixed id. A missing id or a view of another class makes the ButterKnife helpers
   * throw IllegalStateException, and the quoted text names the field and method in that message.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View, then cast into the
    // fragment field, so the same object both fills the field and receives the listener.
    View view;
    // Display-only views are found and cast in one step and get no listener.
    target.headPortraitIv = Utils.findRequiredViewAsType(source, R.id.head_portrait_iv, "field 'headPortraitIv'", RoundedImageView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_doctor_ll, "field 'mineDoctorLl' and method 'onClick'");
    target.mineDoctorLl = Utils.castView(view, R.id.mine_doctor_ll, "field 'mineDoctorLl'", LinearLayout.class);
    mineDoctorView = view;
    // Each listener calls the fragment's onClick with the clicked view itself, so one method
    // serves all twelve views and must tell them apart by view or id. Debouncing drops further
    // debounced clicks until the main thread has handled the first one, so a quick double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_patient_ll, "field 'minePatientLl' and method 'onClick'");
    target.minePatientLl = Utils.castView(view, R.id.mine_patient_ll, "field 'minePatientLl'", LinearLayout.class);
    minePatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id popular_science_ll is bound to the field zalleLiaLl. The id and field name differ, so
    // search by id when tracing this view in the layout.
    view = Utils.findRequiredView(source, R.id.popular_science_ll, "field 'zalleLiaLl' and method 'onClick'");
    target.zalleLiaLl = Utils.castView(view, R.id.popular_science_ll, "field 'zalleLiaLl'", LinearLayout.class);
    zalleLiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each status block binds its number and tip text views before its clickable container. Each
    // lookup is independent, so this order carries no dependency.
    target.consultingServicerNumberTv = Utils.findRequiredViewAsType(source, R.id.consulting_servicer_number_tv, "field 'consultingServicerNumberTv'", TextView.class);
    target.consultingServicerTipTv = Utils.findRequiredViewAsType(source, R.id.consulting_servicer_tip_tv, "field 'consultingServicerTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consulting_servicer_rl, "field 'consultingServicerRl' and method 'onClick'");
    target.consultingServicerRl = Utils.castView(view, R.id.consulting_servicer_rl, "field 'consultingServicerRl'", RelativeLayout.class);
    consultingServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommendDoctorNumberTv = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_number_tv, "field 'recommendDoctorNumberTv'", TextView.class);
    target.recommendDoctorTipTv = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_tip_tv, "field 'recommendDoctorTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_doctor_rl, "field 'recommendDoctorRl' and method 'onClick'");
    target.recommendDoctorRl = Utils.castView(view, R.id.recommend_doctor_rl, "field 'recommendDoctorRl'", RelativeLayout.class);
    recommendDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tobeReceivedNumberTv = Utils.findRequiredViewAsType(source, R.id.tobe_received_number_tv, "field 'tobeReceivedNumberTv'", TextView.class);
    target.tobeReceivedTipTv = Utils.findRequiredViewAsType(source, R.id.tobe_received_tip_tv, "field 'tobeReceivedTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_be_received_rl, "field 'toBeReceivedRl' and method 'onClick'");
    target.toBeReceivedRl = Utils.castView(view, R.id.to_be_received_rl, "field 'toBeReceivedRl'", RelativeLayout.class);
    toBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notStartedNumberTv = Utils.findRequiredViewAsType(source, R.id.not_started_number_tv, "field 'notStartedNumberTv'", TextView.class);
    target.notStartedTipTv = Utils.findRequiredViewAsType(source, R.id.not_started_tip_tv, "field 'notStartedTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_started_rl, "field 'notStartedRl' and method 'onClick'");
    target.notStartedRl = Utils.castView(view, R.id.not_started_rl, "field 'notStartedRl'", RelativeLayout.class);
    notStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.haveInHandNumberTv = Utils.findRequiredViewAsType(source, R.id.have_in_hand_number_tv, "field 'haveInHandNumberTv'", TextView.class);
    target.haveInHandTipTv = Utils.findRequiredViewAsType(source, R.id.have_in_hand_tip_tv, "field 'haveInHandTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.have_in_hand_rl, "field 'haveInHandRl' and method 'onClick'");
    target.haveInHandRl = Utils.castView(view, R.id.have_in_hand_rl, "field 'haveInHandRl'", RelativeLayout.class);
    haveInHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.closedNumberTv = Utils.findRequiredViewAsType(source, R.id.closed_number_tv, "field 'closedNumberTv'", TextView.class);
    target.closedTipTv = Utils.findRequiredViewAsType(source, R.id.closed_tip_tv, "field 'closedTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closed_rl, "field 'closedRl' and method 'onClick'");
    target.closedRl = Utils.castView(view, R.id.closed_rl, "field 'closedRl'", RelativeLayout.class);
    closedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These private doctor text views are bound here, but the private_doctor_rl container is bound
    // last and only for clicks.
    target.privateDoctorTipTv = Utils.findRequiredViewAsType(source, R.id.private_doctor_tip_tv, "field 'privateDoctorTipTv'", TextView.class);
    target.privateDoctorNumberTv = Utils.findRequiredViewAsType(source, R.id.private_doctor_number_tv, "field 'privateDoctorNumberTv'", TextView.class);
    // The id and the fragment field use the spelling costomer, while the holder field here is
    // contactCustomerServiceView. Both spellings must be searched when tracing this view.
    view = Utils.findRequiredView(source, R.id.contact_costomer_service_ll, "field 'contactCostomerServiceLl' and method 'onClick'");
    target.contactCostomerServiceLl = Utils.castView(view, R.id.contact_costomer_service_ll, "field 'contactCostomerServiceLl'", LinearLayout.class);
    contactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_list_ll, "field 'userListLl' and method 'onClick'");
    target.userListLl = Utils.castView(view, R.id.user_list_ll, "field 'userListLl'", LinearLayout.class);
    userListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment has no field for this view, so privateDoctorView is its only reference here.
    // The view must still exist in the layout, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.private_doctor_rl, "method 'onClick'");
    privateDoctorView = view;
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
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared the fragment no longer holds the old view tree. Fragment code that
    // touches these fields afterwards gets null.
    target.headPortraitIv = null;
    target.doctorNameTv = null;
    target.mineDoctorLl = null;
    target.minePatientLl = null;
    target.zalleLiaLl = null;
    target.consultingServicerNumberTv = null;
    target.consultingServicerTipTv = null;
    target.consultingServicerRl = null;
    target.recommendDoctorNumberTv = null;
    target.recommendDoctorTipTv = null;
    target.recommendDoctorRl = null;
    target.tobeReceivedNumberTv = null;
    target.tobeReceivedTipTv = null;
    target.toBeReceivedRl = null;
    target.notStartedNumberTv = null;
    target.notStartedTipTv = null;
    target.notStartedRl = null;
    target.haveInHandNumberTv = null;
    target.haveInHandTipTv = null;
    target.haveInHandRl = null;
    target.closedNumberTv = null;
    target.closedTipTv = null;
    target.closedRl = null;
    target.privateDoctorTipTv = null;
    target.privateDoctorNumberTv = null;
    target.contactCostomerServiceLl = null;
    target.userListLl = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the fragment; the holder field is then cleared. privateDoctorView is handled the
    // same way although the fragment has no field for it.
    mineDoctorView.setOnClickListener(null);
    mineDoctorView = null;
    minePatientView.setOnClickListener(null);
    minePatientView = null;
    zalleLiaView.setOnClickListener(null);
    zalleLiaView = null;
    consultingServicerView.setOnClickListener(null);
    consultingServicerView = null;
    recommendDoctorView.setOnClickListener(null);
    recommendDoctorView = null;
    toBeReceivedView.setOnClickListener(null);
    toBeReceivedView = null;
    notStartedView.setOnClickListener(null);
    notStartedView = null;
    haveInHandView.setOnClickListener(null);
    haveInHandView = null;
    closedView.setOnClickListener(null);
    closedView = null;
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    userListView.setOnClickListener(null);
    userListView = null;
    privateDoctorView.setOnClickListener(null);
    privateDoctorView = null;
  }
}
