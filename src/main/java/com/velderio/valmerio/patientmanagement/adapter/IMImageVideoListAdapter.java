/*
 * Shows chat-record images and videos in one list, with a zoomable image layout for type 1 and a
 * video layout for type 2. Video rows are set up on a GSY player whose callbacks start, restart or
 * cancel a single RxJava one-second timer. Each tick copies the player's current position into
 * that row's SeekBar. The timer, SeekBar, current item and player reference are single fields, so
 * only one video row's progress is tracked at a time. releaseVideo and resetProgress clear that
 * state, restoreProgress restarts it on the last saved row, and OnCompleteListener tells the host
 * when playback ends.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.github.chrisbanes.photoview.PhotoView;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ChatRecordsImageVideoEntity;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import utils.NetworkUtils;
import toast.ToastUtils;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class IMImageVideoListAdapter extends BaseQuickAdapter<ChatRecordsImageVideoEntity.ImageVideoEntity, BaseViewHolder> {
    /**
     * Subscription of the progress timer; startProgressTimer replaces it, and cancelTimer,
     * resetProgress and the next start dispose it.
     */
    private Disposable timerDisposable;
    private Context context;
    /**
     * Each tick stores its previous value plus one; only resetProgress sets it back to 0.
     */
    private long elapsedSeconds = 0; // 已过去的秒数
    /**
     * Holds the player's getDuration value from the last start; it is used as the SeekBar maximum
     * and as the limit that elapsed seconds, converted to milliseconds, are compared against.
     */
    private int duration = 0; // 进度条总长度
    /**
     * Grows by 100 on each one-second tick and is zeroed by resetProgress.
     */
    private long progressMillis = 0; // 用于存储进度的毫秒数
    /**
     * Saved by startProgressTimer together with currentEntity, so restoreProgress can restart the
     * timer on the same row.
     */
    private SeekBar progressBar; // 保留一个进度条引用
    private SmallVideoGSYVideoPlayer videoPlayer; // 保留视频播放器引用
    private ChatRecordsImageVideoEntity.ImageVideoEntity currentEntity; // 保留当前项目引用
    /**
     * Called from onAutoComplete when a video plays to its end.
     */
    private OnCompleteListener completeListener;

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Implemented by the host to learn that the bound video finished playing by itself.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    public IMImageVideoListAdapter(@Nullable List<ChatRecordsImageVideoEntity.ImageVideoEntity> data, Context context) {
        super(data);
        this.context = context;
        // The view type is taken directly from getType, so the type values in the data must match
        // the layout keys registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<ChatRecordsImageVideoEntity.ImageVideoEntity>() {
            @Override
            protected int getItemType(ChatRecordsImageVideoEntity.ImageVideoEntity entity) {
                // 返回对应的布局类型：1 表示图片，2 表示视频
                return entity.getType();
            }
        });
        // 注册不同类型对应的布局
        getMultiTypeDelegate().registerItemType(1, R.layout.item_chat_record_image_layout)
                .registerItemType(2, R.layout.item_chat_record_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecordsImageVideoEntity.ImageVideoEntity item) {
        // Types other than 1 and 2 bind nothing here.
        switch (item.getType()) {
            case 1:
                bindImageItem(item, helper); // 绑定图片数据
                break;
            case 2:
                bindVideoItem(item, helper); // 绑定视频数据
                break;
        }
    }

    private void bindVideoItem(ChatRecordsImageVideoEntity.ImageVideoEntity item, BaseViewHolder holder) {
        // Each bound video row overwrites this field; onPrepared and onClickResume set it back to
        // the playing row's player, so timer ticks and seeks act on that one.
        videoPlayer = holder.getView(R.id.video_player);
        // Passing true asks GSY to cache the video while it plays; the title is left empty.
        videoPlayer.setUp(item.getUrl(), true, "");
        // The cover image is loaded from the same URL as the video.
        videoPlayer.loadCoverImage(item.getUrl());
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // 启动进度定时器
                videoPlayer = holder.getView(R.id.video_player);
                // The SeekBar passed is this row's own, so the timer drives the row that actually
                // started playing.
                startProgressTimer(item, holder.getView(R.id.video_progress_bar));
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

               // Lets the host react to the video ending on its own, as opposed to a user stop.
               completeListener.onComplete();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                // 恢复进度定时器
                videoPlayer = holder.getView(R.id.video_player);
                // Resuming restarts the timer, but elapsedSeconds is not reset, so counting
                // continues from the value reached before the pause.
                startProgressTimer(item, holder.getView(R.id.video_progress_bar));
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // Stop only disposes the timer; the counters and the SeekBar position stay until
                // resetProgress.
                cancelTimer();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // A toast appears only when the network is unavailable; other playback errors show
                // nothing here.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(context,context.getResources().getString(R.string.toast_net_exception),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }


        });
        videoPlayer.setDoubleClickListener(new SmallVideoGSYVideoPlayer.DoubleClickListener() {
            @Override
            public void onDoubleClick() {
            }
        });
    }

    /**
     * Disposes the timer if it is still live; calling it again, or before any start, does nothing.
     */
    public void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Releases every GSY player through the global manager, then zeroes the counters and the
     * SeekBar. The timer reference is dropped after resetProgress has disposed it, so the next
     * start finds no old timer.
     */
    public void releaseVideo() {
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos(); // 释放视频播放器
        resetProgress(); // 重置进度
        timerDisposable = null; // 清除定时器引用
    }

    /**
     * Restarts the timer with the row and SeekBar last saved by startProgressTimer; before any
     * start both are null, so the call returns at once.
     */
    public void restoreProgress() {
        startProgressTimer(currentEntity, progressBar);
    }

    /**
     * Disposes any running timer and records the row and SeekBar. It then sets the bar range from
     * the player duration and wires dragging to seeking. Finally it starts a tick every second
     * that is handled on the main thread.
     */
    public void startProgressTimer(ChatRecordsImageVideoEntity.ImageVideoEntity item, SeekBar seekBar) {
        if (seekBar == null) return; // 防止空指针异常

        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose(); // 重置计时器
        }
        progressBar = seekBar; // 保存进度条引用
        currentEntity = item;   // 保存当前项目引用

        // 设置进度条最大值
        if (item.getDur() != null) {
            duration = videoPlayer.getDuration(); // 从播放器获取总时长
            seekBar.setVisibility(View.VISIBLE); // 显示进度条
        } else {
            seekBar.setVisibility(View.INVISIBLE); // 隐藏进度条
        }
        seekBar.setMax(duration); // 设置进度条最大值
        // Only the end of a drag seeks, using the SeekBar value as the playback position; progress
        // changes during the drag are ignored.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当用户停止拖动时，更新视频播放位置
                videoPlayer.seekTo(seekBar.getProgress());
            }
        });

        // 启动定时器
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // The index that interval emits is ignored; each tick yields the stored
                        // count plus one. For example, after 5 seconds and a pause, the first tick
                        // after resuming yields 6.
                        return elapsedSeconds + 1;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long seconds) throws Exception {
                        elapsedSeconds = seconds; // 更新已过去的秒数
                        progressMillis += 100;

                        // 如果达到视频总长，则重置进度条
                        if (TimeUnit.SECONDS.toMillis(seconds) >= duration) {
                            duration -= 0;
                            resetProgress();
                        }

                        // This runs even on the tick that reset, so the bar shows the player's
                        // real position rather than the counted seconds.
                        seekBar.setProgress(videoPlayer.getCurrentPosition()); // 更新进度条
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // An error ends the interval stream after printing, so the bar stops
                        // updating until a new start.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Stops the timer and zeroes the counters and the saved SeekBar without touching the player or
     * currentEntity. That way restoreProgress can restart counting from zero on the same row.
     */
    public void resetProgress() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose(); // 清除定时器
        }
        elapsedSeconds = 0; // 重置已过去的秒数
        progressMillis = 0; // 重置当前进度
        if (progressBar != null) {
            progressBar.setProgress(0); // 重置进度条
        }
    }

    private void bindImageItem(ChatRecordsImageVideoEntity.ImageVideoEntity item, BaseViewHolder holder) {
        PhotoView zoomImageView = holder.getView(R.id.zoomImageView);
        Glide.with(context).load(item.getUrl()).into(zoomImageView);

        // Setting this listener replaces PhotoView's own double-tap handling. onDoubleTap returns
        // true without acting, so a double tap is consumed without zooming, while the single-tap
        // and event callbacks return false.
        zoomImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 处理双击事件
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

    }
}
