/*
 * Connects AudioVideoRoomActivity to its layout. The constructor looks up each id under a root
 * view, casts it to the declared widget class and stores it in the matching activity field. It
 * also gives eight views debounced click listeners, and every one of them forwards to the
 * activity's single onClick(View). unbind() reverses all of this by nulling each field and
 * detaching each listener. The constructor must run before unbind(), and unbind() may be called
 * only once per instance.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.VideoViewMatrix;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the activity and the eight clicked views. Four of those views (voice_ll, speaker_ll,
 * close_ll, small_window_iv) have no activity field at all, so these copies are the only way
 * unbind() can reach their listeners. The other four also need copies, because unbind() nulls the
 * activity's fields before it removes any listener.
 */
public class AudioVideoRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(). A null value here means the binding has
   * already been released.
   */
  public AudioVideoRoomActivity target;
  public View viewScreenShareNERtvVideoView;
  public View viewVideoLl;
  public View viewHorizontalVerticalLl;
  public View viewTipsButtonIv;
  public View viewVoiceLl;
  public View viewSpeakerLl;
  public View viewCloseLl;
  public View viewSmallWindowIv;

  /**
   * Searches the window's decor view, so the activity must already have set its content view.
   * Before that none of the ids are in the tree, and the first required lookup throws.
   */
  @UiThread
  public AudioVideoRoomActivity_ViewBinding(AudioVideoRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. A missing id, or a view that is not of the declared class, throws
   * IllegalStateException, and the message includes the quoted description, e.g. "field
   * 'patientNertcVideoView'". The first failure stops binding, so fields bound earlier stay set
   * and later ones stay null.
   */
  @UiThread
  public AudioVideoRoomActivity_ViewBinding(AudioVideoRoomActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. The view is found once as
    // a plain View, cast for the field, and kept uncast for the listener and for unbind().
    View view;
    target.patientNertcVideoView = Utils.findRequiredViewAsType(source, R.id.patient_nertcVideoView, "field 'patientNertcVideoView'", NERtcVideoView.class);
    target.assistantDoctorNertvVideoView = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_nertvVideoView, "field 'assistantDoctorNertvVideoView'", NERtcVideoView.class);
    target.docrotNertvVideoView = Utils.findRequiredViewAsType(source, R.id.docrot_nertvVideoView, "field 'docrotNertvVideoView'", NERtcVideoView.class);
    target.patientRedialLl = Utils.findRequiredViewAsType(source, R.id.patient_redial_ll, "field 'patientRedialLl'", LinearLayout.class);
    target.patientGifIv = Utils.findRequiredViewAsType(source, R.id.patient_gif_iv, "field 'patientGifIv'", GifImageView.class);
    target.patientGifLl = Utils.findRequiredViewAsType(source, R.id.patient_gif_ll, "field 'patientGifLl'", LinearLayout.class);
    target.patientHeadIv = Utils.findRequiredViewAsType(source, R.id.patient_head_iv, "field 'patientHeadIv'", ImageView.class);
    target.assistantDoctorHeadIv = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_head_iv, "field 'assistantDoctorHeadIv'", ImageView.class);
    target.assistantDoctorGifLl = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_gif_ll, "field 'assistantDoctorGifLl'", LinearLayout.class);
    target.doctorHeadIv = Utils.findRequiredViewAsType(source, R.id.doctor_head_iv, "field 'doctorHeadIv'", ImageView.class);
    target.doctorGifLl = Utils.findRequiredViewAsType(source, R.id.doctor_gif_ll, "field 'doctorGifLl'", LinearLayout.class);
    target.voiceIv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
    target.voiceTv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voiceTv'", TextView.class);
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speaker_iv, "field 'speakerIv'", ImageView.class);
    target.speakerTv = Utils.findRequiredViewAsType(source, R.id.speaker_tv, "field 'speakerTv'", TextView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'videoTv'", TextView.class);
    target.answerStatusTv = Utils.findRequiredViewAsType(source, R.id.answer_status_tv, "field 'answerStatusTv'", TextView.class);
    target.patientRl = Utils.findRequiredViewAsType(source, R.id.patient_rl, "field 'patientRl'", RelativeLayout.class);
    target.doctorLl = Utils.findRequiredViewAsType(source, R.id.doctor_ll, "field 'doctorLl'", LinearLayout.class);
    // The same object ends up in three places: cast into the activity field, kept in this binding,
    // and handed the listener. Its description names both the field and the method, so an error
    // message shows both uses.
    view = Utils.findRequiredView(source, R.id.screen_share_NERtvVideoView, "field 'screenShareNERtvVideoView' and method 'onClick'");
    target.screenShareNERtvVideoView = Utils.castView(view, R.id.screen_share_NERtvVideoView, "field 'screenShareNERtvVideoView'", VideoViewMatrix.class);
    viewScreenShareNERtvVideoView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the re-enable task posted by
    // the previous click has run on the main thread, so a quick double tap reaches onClick only
    // once. The flag is static and shared by all such listeners, so rapid taps on two different
    // buttons here are also reduced to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener forwards the tapped view itself. The one onClick method is shared by all
        // eight clicked views, so the passed View is the only thing that tells which one fired.
        target.onClick(v);
      }
    });
    target.screenShareRl = Utils.findRequiredViewAsType(source, R.id.screen_share_rl, "field 'screenShareRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_ll, "field 'videoLl' and method 'onClick'");
    target.videoLl = Utils.castView(view, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    viewVideoLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.patientStatusTv = Utils.findRequiredViewAsType(source, R.id.patient_status_tv, "field 'patientStatusTv'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.whole_ll, "field 'wholeLl'", LinearLayout.class);
    target.patientMuteLl = Utils.findRequiredViewAsType(source, R.id.patient_mute_ll, "field 'patientMuteLl'", LinearLayout.class);
    target.doctorMuteLl = Utils.findRequiredViewAsType(source, R.id.doctor_mute_ll, "field 'doctorMuteLl'", LinearLayout.class);
    target.assistantDoctorMuteLl = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_mute_ll, "field 'assistantDoctorMuteLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.horizontal_vertical_ll, "field 'horizontalVerticalLl' and method 'onClick'");
    target.horizontalVerticalLl = Utils.castView(view, R.id.horizontal_vertical_ll, "field 'horizontalVerticalLl'", LinearLayout.class);
    viewHorizontalVerticalLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.horizontalVerticalTv = Utils.findRequiredViewAsType(source, R.id.horizontal_vertical_tv, "field 'horizontalVerticalTv'", TextView.class);
    target.horizontalVerticalIv = Utils.findRequiredViewAsType(source, R.id.horizontal_vertical_iv, "field 'horizontalVerticalIv'", ImageView.class);
    // The recommend-doctor group uses the same required lookups. Its head image must be a
    // RoundedImageView or a subclass, not just any ImageView, or the cast check throws.
    target.recommendDoctorNertvVideoView = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_nertvVideoView, "field 'recommendDoctorNertvVideoView'", NERtcVideoView.class);
    target.recommendDoctorHeadIv = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_head_iv, "field 'recommendDoctorHeadIv'", RoundedImageView.class);
    target.recommendDoctorMuteLl = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_mute_ll, "field 'recommendDoctorMuteLl'", LinearLayout.class);
    target.recommendDoctorGifLl = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_gif_ll, "field 'recommendDoctorGifLl'", LinearLayout.class);
    target.recommendDoctorStatusTv = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_status_tv, "field 'recommendDoctorStatusTv'", TextView.class);
    target.recommendDoctorRedialTv = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_redial_tv, "field 'recommendDoctorRedialTv'", TextView.class);
    target.recommendDoctorRedialLl = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_redial_ll, "field 'recommendDoctorRedialLl'", LinearLayout.class);
    target.recommendDoctorRl = Utils.findRequiredViewAsType(source, R.id.recommend_doctor_rl, "field 'recommendDoctorRl'", RelativeLayout.class);
    target.screenShareTipRl = Utils.findRequiredViewAsType(source, R.id.screen_share_tip_rl, "field 'screenShareTipRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tips_button_iv, "field 'tipsButtonIv' and method 'onClick'");
    target.tipsButtonIv = Utils.castView(view, R.id.tips_button_iv, "field 'tipsButtonIv'", ImageView.class);
    viewTipsButtonIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only for clicks get no activity field. If the id is missing, the error names
    // "method 'onClick'".
    viewVoiceLl = Utils.findRequiredView(source, R.id.voice_ll, "method 'onClick'");
    viewVoiceLl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSpeakerLl = Utils.findRequiredView(source, R.id.speaker_ll, "method 'onClick'");
    viewSpeakerLl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewCloseLl = Utils.findRequiredView(source, R.id.close_ll, "method 'onClick'");
    viewCloseLl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSmallWindowIv = Utils.findRequiredView(source, R.id.small_window_iv, "method 'onClick'");
    viewSmallWindowIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioVideoRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity keeps no references into the view tree, and any later use of these
    // fields in the activity will see null.
    target.patientNertcVideoView = null;
    target.assistantDoctorNertvVideoView = null;
    target.docrotNertvVideoView = null;
    target.patientRedialLl = null;
    target.patientGifIv = null;
    target.patientGifLl = null;
    target.patientHeadIv = null;
    target.assistantDoctorHeadIv = null;
    target.assistantDoctorGifLl = null;
    target.doctorHeadIv = null;
    target.doctorGifLl = null;
    target.voiceIv = null;
    target.voiceTv = null;
    target.speakerIv = null;
    target.speakerTv = null;
    target.videoIv = null;
    target.videoTv = null;
    target.answerStatusTv = null;
    target.patientRl = null;
    target.doctorLl = null;
    target.screenShareNERtvVideoView = null;
    target.screenShareRl = null;
    target.videoLl = null;
    target.patientStatusTv = null;
    target.rl2 = null;
    target.ll = null;
    target.wholeLl = null;
    target.patientMuteLl = null;
    target.doctorMuteLl = null;
    target.assistantDoctorMuteLl = null;
    target.horizontalVerticalLl = null;
    target.horizontalVerticalTv = null;
    target.horizontalVerticalIv = null;
    target.recommendDoctorNertvVideoView = null;
    target.recommendDoctorHeadIv = null;
    target.recommendDoctorMuteLl = null;
    target.recommendDoctorGifLl = null;
    target.recommendDoctorStatusTv = null;
    target.recommendDoctorRedialTv = null;
    target.recommendDoctorRedialLl = null;
    target.recommendDoctorRl = null;
    target.screenShareTipRl = null;
    target.tipsButtonIv = null;

    // Each listener captured the activity passed to the constructor, so clearing it drops the
    // view's reference back to the activity. This step uses the binding's own copies because the
    // activity's fields were nulled above and four of these views never had one.
    viewScreenShareNERtvVideoView.setOnClickListener(null);
    viewScreenShareNERtvVideoView = null;
    viewVideoLl.setOnClickListener(null);
    viewVideoLl = null;
    viewHorizontalVerticalLl.setOnClickListener(null);
    viewHorizontalVerticalLl = null;
    viewTipsButtonIv.setOnClickListener(null);
    viewTipsButtonIv = null;
    viewVoiceLl.setOnClickListener(null);
    viewVoiceLl = null;
    viewSpeakerLl.setOnClickListener(null);
    viewSpeakerLl = null;
    viewCloseLl.setOnClickListener(null);
    viewCloseLl = null;
    viewSmallWindowIv.setOnClickListener(null);
    viewSmallWindowIv = null;
  }
}
