/*
 * Plays back a recording whose location arrives in the "uri" Intent extra. The screen has a
 * play/pause button, a seek bar with elapsed and total time, and an image that spins while audio
 * plays. initView builds the AudioPlayer from the uri that initData reads, so initData must run
 * first. The playing flag records whether playback has been started: the first tap calls play(),
 * later taps toggle pause and resume, and onCompletion clears the flag so the next tap starts over
 * with play(). Progress callbacks update the bar and labels, user drags on the bar seek the
 * player, and onDestroy cancels the animation, then stops and releases the player.
 */
package com.velderio.valmerio.im;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.base.im.util.DateUtils;
import com.velderio.valmerio.R;

import audio.AudioPlayer;
import audio.OnPlayProgressListener;
import audio.OnPlayStateListener;

/**
 * 录音回放界面
 */
public class SoundRecordingActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields from the layout that getLayoutResId returns.
     */
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.animation_iv)
    public ImageView animationIv;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.time_sb)
    public SeekBar timeSb;
    @BindView(R.id.total_time_tv)
    public TextView totalTimeTv;
    /**
     * Created in initView and released in onDestroy. The click and seek-bar handlers use it in
     * between.
     */
    public AudioPlayer player;
    public String uri;


    /**
     * Configured in initListener. It is started on the first play, ended on completion and
     * cancelled in onDestroy.
     */
    public ObjectAnimator rotationAnimator;

    /**
     * Static launcher that puts the recording location under the "uri" key, which initData reads
     * back.
     */
    public static void start(Context context,String uri) {
        Intent intent = new Intent();
        intent.setClass(context, SoundRecordingActivity.class);
        intent.putExtra("uri",uri);
        context.startActivity(intent);
    }
    @Override
    public void initListener() {
        // Rotates animationIv from 0 to 360 degrees. Those two angles look the same, so each
        // restart shows no jump.
        rotationAnimator = ObjectAnimator.ofFloat(animationIv,"rotation", 0f, 360f);
        // One full turn takes 60000 ms, and the linear interpolator keeps the speed even.
        rotationAnimator.setDuration(60000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        //RepeatCount 设置成 -1 就是无限旋转.
        rotationAnimator.setRepeatCount(-1);
        //这个是设置重复的方式，是重新开始，还是反向执行
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);

    }

    @Override
    public void initData() {
        // This is null if the extra was not supplied, and the null is then passed to setDataSource
        // in initView.
        uri = getIntent().getStringExtra("uri");
    }

    @Override
    public void initView() {
        barTitle.setText("录音回放");
        // A new player is built on each initView call. It is set to play once, without looping,
        // and to report progress.
        player = new AudioPlayer();
        player.setDataSource(uri);
        player.setLooping(false);
        player.setProgressUpdateEnabled(true);
        // Progress reporting at an interval of 1000 drives onProgress, which moves the seek bar
        // and the time labels.
        player.setProgressInterval(1000);
        player.setOnProgressListener(progressListener);
        player.setOnPlayStateListener(playbackListener);
        timeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress calls made by onProgress. Without it, every
                // progress tick would seek the player to the position it already has.
                if(player!=null && fromUser){
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * False until the first play and again after completion. While it is true, taps toggle pause
     * and resume instead of calling play().
     */
    public boolean playing = false;
    public OnPlayProgressListener progressListener = new OnPlayProgressListener() {

        @Override
        public void onProgress(int duration) {
            // The callback argument is used as the current position. The max is reset from
            // getDuration() on every tick, so with a duration of 90000 and a position of 30000 the
            // thumb sits one third along.
            timeSb.setMax(player.getDuration());
            timeSb.setProgress(duration);
            timeTv.setText(DateUtils.millSecToTime(duration));
            totalTimeTv.setText(DateUtils.millSecToTime(player.getDuration()));
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Clearing the flag means the next tap on iv calls play() again rather than resume().
            playing = false;
            // The bar and label go back to the start, and the button shows the start icon again.
            timeSb.setProgress(0);
            timeTv.setText("00:00");
            iv.setBackground(getResources().getDrawable(R.mipmap.audio_start));
            // end() stops the infinite spin and sets the end value of 360 degrees, which looks the
            // same as the starting pose.
            rotationAnimator.end();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {

        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {

        }

    };

    /**
     * Of these callbacks, only pause() changes the UI. It switches the button back to the start
     * icon.
     */
    public OnPlayStateListener playbackListener = new OnPlayStateListener() {

        @Override
        public void reset() {
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
            iv.setBackground(getResources().getDrawable(R.mipmap.audio_start));
        }

        @Override
        public void stop() {
        }

        @Override
        public void error() {
        }

    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sound_recording;
    }


    /**
     * ButterKnife binds this handler to back and iv. Any other ID falls through the switch with no
     * action.
     */
    @OnClick({R.id.back, R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv:
                // A false flag means nothing has been started since launch or since the last
                // completion, so play() starts the recording and the spin begins.
                if (!playing) {
                    player.play();
                    iv.setBackground(getResources().getDrawable(R.mipmap.audio_pause));
                    rotationAnimator.start();
                    playing = true;
                } else {
                    // isPlaying() tells a running stream from a paused one. The paused case calls
                    // resume() and shows the pause icon again.
                    if (player.isPlaying()) {
                        // Unlike resume, this branch sets no icon. The start icon is set in
                        // playbackListener.pause().
                        player.pause();

                    } else {
                        player.resume();
                        iv.setBackground(getResources().getDrawable(R.mipmap.audio_pause));
                    }
                }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the animator stops it from updating animationIv after the activity is
        // destroyed.
        rotationAnimator.cancel();
        // stop() is called only while audio is playing, and release() always runs afterwards.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }


}
