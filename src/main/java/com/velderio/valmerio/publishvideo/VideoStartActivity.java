/*
 * Plays one local video given by path, moves a seconds-based seek bar alongside it, and on a
 * confirmed delete posts an event and closes. The tag passed to start decides whether the delete
 * icon shows. Player callbacks and the lifecycle methods share one RxJava one-second interval
 * through progressSubscription. Prepare, resume clicks and onResume start that interval; stop
 * clicks and onPause dispose it; resetProgress disposes it and zeroes the counters. playedSeconds
 * lives across these restarts, so the bar keeps counting where it left off.
 */
package com.velderio.valmerio.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;
import com.lxj.xpopup.core.BasePopupView;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import utils.NetworkUtils;

import app.doctor.constants.ResultCodes;
import io.reactivex.schedulers.Schedulers;

public class VideoStartActivity extends BaseActivity {
    @BindView(R.id.video_player)
    public SmallVideoGSYVideoPlayer videoPlayer;
    @BindView(R.id.video_progress_bar)
    public SeekBar videoProgressBar;     // 播放进度
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;

    /**
     * Built once by showDeleteConfirm inside initView; onClick only shows it, so a delete click
     * needs initView to have run first.
     */
    public BasePopupView deletePopup;

    public String videoPath;
    public Integer tag;

    /**
     * Each startProgressTimer call disposes the earlier subscription before it assigns a new one,
     * so at most one interval feeds the bar.
     */
    public Disposable progressSubscription; // 进度条动画订阅
    public int durationSeconds;                 // 视频总时长（秒）
    /**
     * Survives pause and resume, so a restarted interval carries on counting from this value; only
     * resetProgress puts it back to 0.
     */
    public long playedSeconds = 0;              // 累计播放秒数
    public long progressOffset = 0;             // 进度条动画偏移

    /**
     * The tag goes into the intent as an Integer object and initData reads it back with
     * getIntExtra; only a tag of 1 shows the delete icon.
     */
    public static void start(Context context, String path, Integer tag) {
        Intent intent = new Intent();
        intent.setClass(context, VideoStartActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /**
     * Opens a throwaway MediaPlayer just to read the length and releases it before returning. A
     * failed prepare is swallowed and getDuration is still called. Integer division truncates, so
     * 12,500 ms gives 12 seconds.
     */
    public final Integer readDurationSeconds(String videoPath) {
        Integer timeLong = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // 读取失败时仍按下方取时长
        }
        timeLong = mediaPlayer.getDuration();                     // 获取时长（毫秒）
        mediaPlayer.release();
        return timeLong / 1000;
    }

    /**
     * Starts playback at once. The callbacks then drive the timer: prepare and resume clicks start
     * it, stop clicks dispose it, and auto-completion calls playVideo again.
     */
    public final void setupPlayer() {
        // 设置播放地址和标题
        videoPlayer.setUp(videoPath, true, "");

        videoPlayer.loadCoverImage(videoPath);
        videoPlayer.startPlayLogic();
        // Both onPrepared and onClickResume start the timer. startProgressTimer
        // disposes any earlier subscription, so only one timer ticks at a time.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
                startProgressTimer();
            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                super.onAutoComplete(s, objects);
                VideoStartActivity.this.playVideo();
            }

            @Override
            public void onClickResume(String s, Object... objects) {
                super.onClickResume(s, objects);
                startProgressTimer();
            }

            @Override
            public void onClickStop(String s, Object... objects) {
                super.onClickStop(s, objects);
                VideoStartActivity.this.disposeProgressTimer();
            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {
                super.onEnterFullscreen(s, objects);
            }

            @Override
            public void onPlayError(String s, Object... objects) {
                super.onPlayError(s, objects);
            }
        });
    }

    public void disposeProgressTimer() {
        if (null != progressSubscription && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
    }

    public void onVideoPrepared() {
        // 启动进度计时
        startProgressTimer();
    }

    /**
     * Every call reads the duration from the file again, so each start or resume opens a new
     * MediaPlayer.
     */
    public void startProgressTimer() {
        if (videoProgressBar == null) return;
        // 若之前有订阅，先释放
        if (null != progressSubscription && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }

        durationSeconds = readDurationSeconds(videoPath); // 单位：秒
        videoProgressBar.setMax(durationSeconds);
        videoProgressBar.setVisibility(View.VISIBLE);

        // The interval's own tick count is ignored; map returns playedSeconds + 1, so the bar goes
        // on from where it stopped. observeOn comes before map, so map and the consumer both run
        // on the main thread and touch playedSeconds from that thread alone.
        progressSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return playedSeconds + 1; // 当前秒
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        playedSeconds = value;
                        // 每秒累加 100
                        progressOffset += 100L;
                        // 按秒推动进度，到达总时长后重置
                        int sec = value.intValue();
                        // For a 10-second video, ticks give 1 through 10. At 10, resetProgress
                        // disposes the interval and zeroes the counters and bar; the next line
                        // then sets the bar to 10, so it ends full and stopped. A duration of 0
                        // resets on the first tick.
                        if (sec >= durationSeconds) {
                            sec = durationSeconds;
                            resetProgress();
                        }
                        videoProgressBar.setProgress(sec);
                    }
                });
    }

    /**
     * The null checks let this run with no subscription yet or with no bound bar.
     */
    public void resetProgress() {
        if (null != progressSubscription && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        playedSeconds = 0;
        progressOffset = 0;
        if (videoProgressBar != null) videoProgressBar.setProgress(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_start;
    }

    @Override
    public void initView() {
        showDeleteConfirm();
        // tag is unboxed and compared with 1. Any other value, including the -1 that getIntExtra
        // yields when no tag was passed, hides the delete icon.
        if (tag == 1) {
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            deleteIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyImmersionIfEnabled() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
    }

    @Override
    public void initListener() {
        setupPlayer();
    }

    @Override
    public void initData() {
        tag = getIntent().getIntExtra("tag", -1);
        setSwipeBackEnable(false);
        videoPath = getIntent().getStringExtra("path");
        // These factories are static, so this choice of Exo-based play and cache managers holds
        // for the whole process, not just this activity.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    @OnClick(value = {R.id.back_iv, R.id.delete_iv})
    public void onClick(View view) {
        // The back and delete icons share this handler, so it dispatches by view id.
        int i = view.getId();
        if (i == R.id.back_iv) {
            finish();
        } else if (i == R.id.delete_iv) {
            deletePopup.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here disposes any running interval, so it stops writing to the bar once the
        // activity is destroyed.
        resetProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
            videoPlayer.setUserVisibleHint(false);
        }
        // Stops the interval but leaves playedSeconds as it is, so onResume continues the count.
        disposeProgressTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            // A current state of 5 resumes in place and restarts the timer here. Any other state
            // goes through playVideo, which does not start the timer itself.
            if (videoPlayer.getCurrentState() == 5) {
                videoPlayer.onVideoResume(false);
                videoPlayer.setUserVisibleHint(true);
                startProgressTimer();
            } else {
                playVideo();
            }
        }
    }

    /**
     * Shared by onResume and auto-completion. A state of 5 resumes the player; any other state
     * calls startPlayLogic.
     */
    public final void playVideo() {
        if (videoPlayer != null) {
            if (videoPlayer.getCurrentState() == 5) {
                videoPlayer.onVideoResume(false); // 继续播放
            } else {
                videoPlayer.startPlayLogic();     // 开始播放
            }
        }
    }

    /**
     * Confirming stops the interval, posts ResultCodes.VIDEO_DELETED through
     * NetworkUtils.postEvent and finishes. The cancel button gets no listener, and the file at
     * videoPath is not touched here.
     */
    public final void showDeleteConfirm() {
        deletePopup = new XPopup.Builder(this)
                .asConfirm("",
                        "是否确认删除此视频？\n\n",
                        "取消", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                resetProgress();
                                NetworkUtils.postEvent(ResultCodes.VIDEO_DELETED);
                                finish();
                            }
                        }, null, false);
    }

}
