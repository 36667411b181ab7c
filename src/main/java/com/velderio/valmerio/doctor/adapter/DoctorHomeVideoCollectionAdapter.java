/*
 * Binds each short-video row: the player, the copy text with an expand control shown only when the
 * text is cut off, and an inner ScrollView that keeps its own drag gestures. A one-second RxJava
 * ticker, shared by all rows through adapter fields, moves a SeekBar measured in seconds. Player
 * callbacks drive this ticker: prepare resets and starts it, resume restarts it, stop cancels it,
 * and natural completion calls the listener. videoPlayer, the ticker and the bar reference always
 * describe the row bound or started last. releaseVideo and removeEntry stop the ticker when
 * playback ends or a row goes away.
 */
package com.velderio.valmerio.doctor.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import utils.NetworkUtils;
import toast.ToastUtils;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

/**
 * 医生端首页-视频合集
 */
public class DoctorHomeVideoCollectionAdapter extends BaseQuickAdapter<HomePagePopularSciencesEntity, BaseViewHolder> {

    /**
     * Same list object that was passed to the constructor; removeEntry edits it directly.
     */
    public List<HomePagePopularSciencesEntity> dataList;
    /**
     * Called when a video finishes by itself; it has no null check there, so it must be set before
     * any video can complete.
     */
    public OnCompleteListener completeListener;

    /**
     * Counted in seconds, because it is compared against the one-second tick count and used as the
     * SeekBar maximum.
     */
    public int videoDuration = 0;// 视频时长

    // 进度条相关
    public long playedSeconds = 0;   // 已播放的秒
    public long playedMillis = 0;
    public Disposable disposable;
    public SmallVideoGSYVideoPlayer videoPlayer;
    /**
     * Entity and bar of the last startProgress call, kept so refreshProgress can restart the
     * ticker without arguments.
     */
    public HomePagePopularSciencesEntity currentEntity;
    public SeekBar progressBar;

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public DoctorHomeVideoCollectionAdapter(int layoutResId, @Nullable List<HomePagePopularSciencesEntity> data) {
        super(layoutResId, data);
        this.dataList = data;
    }


    @Override
    public void convert(BaseViewHolder helper, HomePagePopularSciencesEntity item) {
        // A null item skips all view setup; only the child click registrations below still happen.
        if (item != null) {

            // 视频播放器
            bindVideoPlayer(helper, item);
            //更多弹窗
            helper.setGone(R.id.video_dialog_iv, false);

            final ScrollView mScrollView = helper.getView(R.id.scrollView);
            final TextView copywritingTv = helper.getView(R.id.video_copywriting_tv);
            final TextView expand_collapse_tv = helper.getView(R.id.expand_collapse_tv);
            copywritingTv.setText(item.getPsAllotment());

            //计算文字显示
            copywritingTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // A last visible line with ellipsized characters means the text is truncated,
                    // so the expand control is shown. Its tag is 1 when the text is expandable and
                    // 2 when it is not.
                    int ellipsisCount = copywritingTv.getLayout().getEllipsisCount(copywritingTv.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        expand_collapse_tv.setVisibility(View.VISIBLE);
                        expand_collapse_tv.setTag(1);
                    } else {
                        expand_collapse_tv.setVisibility(View.GONE);
                        expand_collapse_tv.setTag(2);
                    }

                    // Removed after the first measurement so the check runs once per bind.
                    // Returning false skips this one draw pass so the visibility change is applied
                    // before anything is shown.
                    copywritingTv.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });

            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // While a finger is down or moving, parents are told not to intercept,
                            // so the copy text scrolls instead of the outer list; the flag is
                            // released on ACTION_UP.
                            mScrollView.requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            mScrollView.requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    return false;
                }
            });
        }

        helper.addOnClickListener(R.id.share_video_iv);
        helper.addOnClickListener(R.id.expand_collapse_tv);
    }

    /**
     * 设置视频播放器
     */
    public void bindVideoPlayer(BaseViewHolder helper, HomePagePopularSciencesEntity item) {
        // Overwrites the shared field, so it points at the player of the row bound last.
        videoPlayer = helper.getView(R.id.video_player);
        videoPlayer.loadCoverImage(item.getFrontCoverImg());
        videoPlayer.setUp(item.getPsUrls(), true, "");
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            // 开始播放
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Start zeroes the count and restarts the ticker; resume restarts it. Pause only
                // stops it, so a resume counts on from playedSeconds.
                resetProgress();
                startProgress(item, helper.getView(R.id.video_progress_bar));
            }

            // 继续播放
            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                startProgress(item, helper.getView(R.id.video_progress_bar));
            }

            // 切换成横向
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            // 播放暂停
            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                cancelProgressTimer();
            }

            // 播放错误
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // A network error toast is shown only when the device is offline; other playback
                // errors are silent.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.toast_net_exception), Toast.LENGTH_SHORT);
                }
            }

            // 播放完成
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                completeListener.onComplete(); // 执行自定义播放完成回调
            }
        });
        videoPlayer.setDoubleClickListener(new SmallVideoGSYVideoPlayer.DoubleClickListener() {
            @Override
            public void onDoubleClick() {

            }
        });
    }

    /**
     * 开始进度计时
     */
    public void startProgress(HomePagePopularSciencesEntity item, SeekBar seekBar) {
        // Without a bar nothing starts, which also makes refreshProgress a no-op before the first
        // start.
        if (seekBar == null) {
            return;
        }
        // Disposes any running ticker first, so at most one ticker updates progress at a time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.progressBar = seekBar;
        this.currentEntity = item;
        // With no duration the bar is hidden, and videoDuration keeps the value it already had,
        // which is 0 until a duration has been seen.
        if (item.getVideoDuration() != null) {
            videoDuration = item.getVideoDuration();
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.INVISIBLE);
        }

        seekBar.setMax(videoDuration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Ticks are produced on the io scheduler and handled on the main thread, so the SeekBar is
        // only touched from the UI thread.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // The tick index is ignored and the count continues from playedSeconds.
                        // After a pause at 7 s, the first tick after resume yields 8, not 1.
                        return playedSeconds + 1;
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        playedSeconds = aLong;
                        playedMillis += 100;
                        int realSeconds = aLong.intValue();
                        // Once the count reaches the duration, the ticker is disposed and the
                        // counters are zeroed. The bar is still set to the clamped value, so with
                        // a duration of 30 the last tick leaves the bar full at 30.
                        if (realSeconds >= videoDuration) {
                            realSeconds = videoDuration;
                            resetProgress();
                        }
                        seekBar.setProgress(realSeconds);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 取消进度时间
     */
    public void cancelProgressTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 重置进度
     */
    public void resetProgress() {
        // Stops the ticker and zeros both counters, so the next start counts from 1 again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // 重置播放器时间
        playedSeconds = 0;
        playedMillis = 0;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    /**
     * 刷新进度
     */
    public void refreshProgress() {
        startProgress(currentEntity, progressBar);
    }

    /**
     * 释放视频
     */
    public void releaseVideo() {
        // Releases every GSY player, not just one row's, then drops the ticker so it has no
        // disposable left.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        resetProgress();
        disposable = null;
    }

    /**
     * 移除条目
     */
    public void removeEntry(int pos) {
        // Removes from the shared list, then notifies the removal and a full refresh so the
        // remaining rows are rebound with correct positions, and finally stops the progress
        // ticker.
        dataList.remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged(); // 刷新列表的位置
        resetProgress();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
