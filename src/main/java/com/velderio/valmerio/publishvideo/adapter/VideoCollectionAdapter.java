/*
 * Shows a list of video rows, each with its own embedded player, and drives one shared progress
 * SeekBar from a one-second RxJava timer. convert binds text and click targets and calls
 * bindVideo. When a row's video is prepared or resumed, bindVideo's callback stores that row's
 * player in videoPlayer and calls startProgressTimer. That method replaces any running timer and
 * copies the player's position onto the bar on each tick. Dragging the bar cancels the timer,
 * seeks the player, and restarts the timer through resumeProgress from the stored currentDto and
 * progressBar. All timer and progress fields are shared across rows, so only the most recently
 * started row is tracked.
 */
package com.velderio.valmerio.publishvideo.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import utils.NetworkUtils;
import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.bumptech.glide.Glide;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class VideoCollectionAdapter extends BaseQuickAdapter<ZalleLiaVideoListEntity.RecordsDTO, BaseViewHolder> {
    /**
     * Holds the single running timer. Each start disposes the previous one first, so at most one
     * is live.
     */
    public Disposable timerDisposable;
    /**
     * While this is 0 the end-of-video check in the timer tick is skipped.
     */
    public int duration = 0;
    public long currentPosition = 0;//当前进行的时间，跟着定时时长增加
    public List<ZalleLiaVideoListEntity.RecordsDTO> records;//数据
    public SeekBar progressBar;//播放进度条
    public long playedTime = 0;//视频播放时长 ，如果快进，快进的时间就不进行精力
    public SmallVideoGSYVideoPlayer videoPlayer;
    /**
     * onAutoComplete calls this without a null check, so setCompleteListener must run before any
     * video plays to its end.
     */
    public OnCompleteListener completeListener;
    /**
     * Saved together with progressBar so resumeProgress can restart the timer after a seek without
     * a row reference.
     */
    public ZalleLiaVideoListEntity.RecordsDTO currentDto;

    public VideoCollectionAdapter(int layoutResId, @Nullable List<ZalleLiaVideoListEntity.RecordsDTO> data) {
        super(layoutResId, data);
        records = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ZalleLiaVideoListEntity.RecordsDTO item) {
        // The bar is hidden on every bind. startProgressTimer shows it again once this row's video
        // is prepared or resumed.
        helper.setVisible(R.id.video_progress_bar, false);
        if (item != null) {
            bindVideo(helper, item);

            // The source block appears only when both the doctor name and head image are
            // non-empty. Otherwise the close icon appears in its place, so exactly one of the two
            // is shown.
            if (TextUtils.isEmpty(item.getDoctorName()) || TextUtils.isEmpty(item.getDoctorHeadImg())) {
                helper.setGone(R.id.origin_ll, false);
                helper.setGone(R.id.video_dialog_iv, true);
            } else {
                helper.setGone(R.id.origin_ll, true);
                Glide.with(mContext).load(item.getDoctorHeadImg()).into((ImageView) helper.getView(R.id.head_portraitiv));
                helper.setText(R.id.original_source_tv, item.getDoctorName());
                helper.setGone(R.id.video_dialog_iv, false);
            }
        }

        ScrollView scrollView = helper.getView(R.id.scrollView);
        TextView commitTv = helper.getView(R.id.video_copywriting_tv);
        TextView expandCollapseTv = helper.getView(R.id.expand_collapse_tv);
        commitTv.setText(item.getPsAllotment());
        // The text's line layout exists only at draw time, so a pre-draw listener checks whether
        // the last line is ellipsized. If it is, the toggle is shown and tagged 1; if not, it is
        // hidden and tagged 2.
        commitTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = commitTv.getLineCount();
                Layout layout = commitTv.getLayout();
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    expandCollapseTv.setVisibility(View.VISIBLE);
                    expandCollapseTv.setTag(1);
                } else {
                    expandCollapseTv.setVisibility(View.GONE);
                    expandCollapseTv.setTag(2);
                }
                // The listener removes itself so the check runs once per bind. Returning false
                // skips this frame, and the next frame draws with the toggle already set.
                commitTv.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        // Returning false lets the ScrollView still scroll itself. Only the parent's right to
        // intercept is switched, so dragging the caption scrolls the text instead of the outer
        // list.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int act = event.getAction();
                switch (act) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 通知父布局不可拦截滑动事件
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 通知父布局可拦截滑动事件
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        // These child clicks reach the adapter's item-child click listener, which handles closing,
        // expanding and sharing.
        helper.addOnClickListener(R.id.video_dialog_iv);//关闭
        helper.addOnClickListener(R.id.expand_collapse_tv);//展开收起
        helper.addOnClickListener(R.id.share_video_iv);//分享视频

        // Non-recyclable rows keep each player and its callbacks tied to their own item.
        helper.setIsRecyclable(false);
    }

    /**
     * 播放视频
     */
    public void bindVideo(BaseViewHolder helper, ZalleLiaVideoListEntity.RecordsDTO dto) {
        // The field is set only when this row's video starts or resumes, so the timer and seek
        // code follow the playing row's player, not the last bound one.
        SmallVideoGSYVideoPlayer player = helper.getView(R.id.video_player);
        // The cover is shown until playback starts.
        player.loadCoverImage(dto.getFrontCoverImg());
        player.setUp(dto.getPsUrls(), true, "");
        player.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Both these callbacks restart the progress timer with this row's item, player and
                // progress bar.
                videoPlayer = player;
                startProgressTimer(dto, helper.getView(R.id.video_progress_bar));
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                videoPlayer = player;
                startProgressTimer(dto, helper.getView(R.id.video_progress_bar));
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                //播放结束时的数据
                completeListener.onComplete();
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // Stopping only cancels the timer. currentPosition, playedTime and the bar's
                // progress are kept.
                cancelTimer();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // A toast appears only when the network is unavailable. Other playback errors show
                // nothing.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.toast_net_exception), 0);
                }
            }
        });

        player.setDoubleClickListener(new SmallVideoGSYVideoPlayer.DoubleClickListener() {
            @Override
            public void onDoubleClick() {
            }
        });
    }


    /**
     * 进度条定时器
     */
    public void startProgressTimer(ZalleLiaVideoListEntity.RecordsDTO dto, SeekBar seekBar) {
        // With no bar this returns before touching the timer, so any timer already running keeps
        // going.
        if (seekBar == null) {
            return;
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        progressBar = seekBar;
        currentDto = dto;
        // duration is read from the player for every item.
        duration = videoPlayer.getDuration();
        if (dto.getVideoDurationl() != null) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.INVISIBLE);
        }

        // The bar's max and, in the tick, its progress both come from the player, so they share
        // the player's units.
        seekBar.setMax(videoPlayer.getDuration());
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //调用拖动
                cancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The dropped position is saved, the player seeks there, and resumeProgress starts
                // a fresh timer with the same item and bar.
                currentPosition = seekBar.getProgress();
                videoPlayer.seekTo(seekBar.getProgress());//快进
                resumeProgress();
            }
        });

        // The timer ticks each second on the io scheduler and is observed on the main thread so
        // the SeekBar can be updated. map ignores the tick count and returns currentPosition + 1,
        // so after a drag to 5000 the next value is 5001.
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return (currentPosition + 1);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long value) throws Exception {
                        currentPosition = value;

                        // playedTime grows by 100 per tick, so 10 ticks give 1000, until
                        // resetProgress sets it back to 0.
                        playedTime += 100;
                        // When the player's position reaches a known duration, this timer is
                        // disposed and the counters are zeroed. The bar is still set after the reset.
                        if (duration > 0 && videoPlayer.getCurrentPosition() >= duration) {
                            resetProgress();
                        }
                        seekBar.setProgress(videoPlayer.getCurrentPosition());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // An error is only printed, and the subscription ends with it, so progress
                        // stops until the next start.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Unlike resetProgress, this leaves counters and the bar as they are, so a later resume
     * continues from the same state.
     */
    public void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 视频消失
     */
    public void release() {
        // releaseAllVideos releases every GSY player, not just this list's. Clearing the
        // disposable afterwards leaves the next start nothing to dispose.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        resetProgress();
        timerDisposable = null;
    }

    public void removeItem(int position) {
        // position must be within the range of the shown list.
        getData().remove(position);
        // After removal the whole list rebinds and progress is cleared, since the shared timer may
        // belong to the removed row.
        notifyItemRemoved(position);
        notifyDataSetChanged();
        resetProgress();
    }

    /**
     * 重新挂上定时器
     */
    public void resumeProgress() {
        // If no timer has started yet, progressBar is still null and startProgressTimer returns at
        // once.
        startProgressTimer(currentDto, progressBar);
    }

    /**
     * 重置动画状态，进度清0
     */
    public void resetProgress() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        currentPosition = 0;
        playedTime = 0;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    /**
     * 设置监听
     */
    public void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    /**
     * Called once per video that plays to its end.
     */
    public interface OnCompleteListener {
        void onComplete();
    }
}
