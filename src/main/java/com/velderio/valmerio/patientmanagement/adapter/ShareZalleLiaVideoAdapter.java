/*
 * Binds each video record to a page with a video player, an optional doctor row, a caption that
 * can be expanded and a choice checkbox. The adapter-level fields are shared by every row, so they
 * describe only one row at a time: the row bound last (videoPlayer) or the row whose timer started
 * last (progressBar, currentRecord). The player callbacks drive a one-second RxJava timer.
 * onPrepared and onClickResume start it, onClickStop pauses it, and resetProgress or release end
 * it. setCompleteListener and setChoiceListener must be called before playback finishes or a
 * checkbox is tapped, since both listeners are called without a null check.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ShareZalleLiaVideoAdapter extends BaseQuickAdapter<ZalleLiaVideoListEntity.RecordsDTO, BaseViewHolder> {

    /**
     * Overwritten by every bindVideoPlayer call, so it holds the player of the row bound most
     * recently, which need not be the one that is playing.
     */
    public SmallVideoGSYVideoPlayer videoPlayer;
    public CompleteListener completeListener;
    public ChoiceListener choiceListener;
    /**
     * Saved by startProgressTimer so that refreshProgress and resetProgress can reach the same bar
     * later.
     */
    public SeekBar progressBar;
    /**
     * Holds the running interval subscription. Disposing it pauses the count but keeps
     * playedSeconds.
     */
    public Disposable timerDisposable;
    public int videoDuration = 0;
    /**
     * Seconds counted since the last reset, kept across pause and resume. Each tick stores its new
     * value here.
     */
    public long playedSeconds = 0;
    public long progressOffset = 0;
    public ZalleLiaVideoListEntity.RecordsDTO currentRecord;


    public ShareZalleLiaVideoAdapter(int layoutResId, @Nullable List<ZalleLiaVideoListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ZalleLiaVideoListEntity.RecordsDTO item) {
        // A null item leaves the recycled views exactly as they were.
        if (item == null) return;

        // The doctor row is shown only when both the name and the head image are non-empty.
        // BaseViewHolder.setGone(id, true) makes the view visible.
        if (!TextUtils.isEmpty(item.getDoctorName()) && !TextUtils.isEmpty(item.getDoctorHeadImg())) {
            helper.setGone(R.id.origin_ll, true);
            Glide.with(this.mContext)
                    .load(item.getDoctorHeadImg())
                    .into((ImageView) helper.getView(R.id.head_portraitiv));
            helper.setText(R.id.original_source_tv, item.getDoctorName());
        } else {
            helper.setGone(R.id.origin_ll, false);
        }


        bindVideoPlayer(helper, item);

        ScrollView scrollView = (ScrollView) helper.getView(R.id.scrollView);

        TextView copywritingTv = (TextView) helper.getView(R.id.video_copywriting_tv);
        TextView expandCollapseTv = (TextView) helper.getView(R.id.expand_collapse_tv);

        copywritingTv.setText(item.getPsAllotment());

        // The pre-draw listener runs after the caption has been laid out, so getLayout is filled
        // in. An ellipsis count above zero on the last line means the text was cut short.
        copywritingTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Layout layout = copywritingTv.getLayout();
                int lineIndex = copywritingTv.getLineCount() - 1;
                if (layout.getEllipsisCount(lineIndex) > 0) {
                    // 有省略，显示展开/收起按钮
                    expandCollapseTv.setVisibility(View.VISIBLE);
                    // The tag records the state: 1 when the caption is cut short, 2 when it fits.
                    expandCollapseTv.setTag(1);
                } else {
                    // 没有省略，隐藏展开/收起按钮
                    expandCollapseTv.setVisibility(View.GONE);
                    expandCollapseTv.setTag(2);
                }

                // 测量一次后移除监听
                copywritingTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame, so the next frame draws with the toggle's
                // new visibility.
                return false;
            }
        });

        // 开始滚动时阻止滑动事件向父View传递
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the ScrollView to scroll itself. Only the parent's
                // interception is switched off, and ACTION_UP switches it back on.
                return false;
            }
        });


        CheckBox choiceCb = helper.getView(R.id.choice_cb);
        // The checkbox state comes from the record, so a recycled checkbox always shows this
        // item's choice.
        choiceCb.setChecked(item.isChoice());
        helper.addOnClickListener(R.id.choice_cb);
        helper.addOnClickListener(R.id.expand_collapse_tv);

        // A view keeps a single click listener, so this one replaces the one registered just
        // above. Taps call choiceListener with the adapter position and the record id.
        choiceCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceListener.onChoiceClick(helper.getPosition(), item.getId());
            }
        });

        choiceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });


    }


    /**
     * 绑定视频播放器及播放回调
     */
    public void bindVideoPlayer(BaseViewHolder helper, ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {
        // Replaces the shared reference with this row's player.
        videoPlayer = helper.getView(R.id.video_player);
        videoPlayer.loadCoverImage(recordsDTO.getFrontCoverImg());   /***设置视频封面***/
        // The second argument turns on caching while the video plays. The title is left empty.
        videoPlayer.setUp(recordsDTO.getPsUrls(), true, "");  /***设置视频地址***/
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                //开始时启动进度条
                startProgressTimer(recordsDTO, helper.getView(R.id.video_progress_bar));
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

                //播放完成的监听
                completeListener.onComplete();

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // The toast appears only when there is no network. Other playback errors show
                // nothing.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.toast_net_exception), 0);
                }
            }


            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                // playedSeconds is not reset here, so after a pause at 12 seconds the first tick
                // shows 13.
                startProgressTimer(recordsDTO, helper.getView(R.id.video_progress_bar));

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // Stops the ticks but keeps playedSeconds, so a later resume carries on the count.
                disposeTimer();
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
     * 停止进度计时器
     */
    public void disposeTimer() {
        // Leaves playedSeconds and the bar as they are, unlike resetProgress.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 释放播放器并重置进度计时器
     */
    public void release() {
        // Releases every GSY player in the process, not only this adapter's. resetProgress then
        // zeroes the count and the bar before the subscription reference is dropped.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        resetProgress();
        timerDisposable = null;
    }

    /**
     * 重新启动进度计时器
     */
    public void refreshProgress() {
        // Does nothing until startProgressTimer has run once, because progressBar is still null
        // and startProgressTimer returns early on a null bar.
        startProgressTimer(currentRecord, progressBar);
    }


    /**
     * 播放完成监听
     */
    public interface CompleteListener {
        void onComplete();
    }

    public interface ChoiceListener {
        void onChoiceClick(int position, int recordId);
    }

    /**
     * 设置播放完成监听
     */
    public void setCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }

    /**
     * RxJava -- 启动进度计时器
     */
    public void startProgressTimer(ZalleLiaVideoListEntity.RecordsDTO recordsDTO, SeekBar seekBar) {
        // A null bar returns before any shared state changes, so an earlier timer keeps running.
        if (seekBar == null)
            return;

        //防止没有释放  导致多次计时
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // progressBar and currentRecord are always set together, so refreshProgress never passes a
        // null record with a non-null bar.
        progressBar = seekBar;
        currentRecord = recordsDTO;

        // The duration is compared with the count of elapsed seconds, so the bar's max and
        // progress are both in seconds. With no duration the bar is hidden but still counts.
        if (recordsDTO.getVideoDuration() != null) {
            videoDuration = recordsDTO.getVideoDuration();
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


        // The first tick comes after one second. map ignores the tick index and returns
        // playedSeconds + 1, so the count goes on from the stored value and does not start again
        // at zero.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return playedSeconds + 1L;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long currentVideoTime) throws Exception {
                        playedSeconds = currentVideoTime;
                        progressOffset += 100;
                        int intCurrentVideoTime = currentVideoTime.intValue();
                        // For example, with videoDuration 30 the tick that reaches 30 calls
                        // resetProgress, which disposes the timer and zeroes the count. The next
                        // line then sets the bar to 30, so it stays full. With videoDuration 0 the
                        // first tick already ends the timer.
                        if (intCurrentVideoTime >= videoDuration) {
                            intCurrentVideoTime = videoDuration;
                            resetProgress();
                        }
                        seekBar.setProgress(intCurrentVideoTime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only printed. The subscription ends, and nothing restarts it
                        // until the next start call.
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 重置进度
     */
    public void resetProgress() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // Zeroing the count means the next timer's first tick shows 1.
        playedSeconds = 0;
        progressOffset = 0;

        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }
}
