/*
 * Shows share-candidate videos as a vertical pager, one video per page, and lets the user mark
 * videos for sharing. start() packs the starting list, position, list type and page number into
 * the Intent; initData reads them and sets up the presenter and the Exo player and cache managers.
 * initRv then builds the pager from that list, so it depends on initData having run first. Each
 * page change plays the visible item and may ask the presenter for another page; results come back
 * through onVideosLoaded or onMoreVideosLoaded. Marked videos are kept in the static
 * ShareZalleLiaActivity.selectedIds collection, shared with that screen, and each change is also
 * sent as an event.
 */
package com.velderio.valmerio.patientmanagement.share;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.patientmanagement.adapter.ShareZalleLiaVideoAdapter;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;
import com.velderio.valmerio.widget.ViewPagerLayoutManager;

import contract.FlockContract;

import app.presenter3.ScienceVideoListPresenter;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import app.ui.PanelStateListener;

import utils.NetworkUtils;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;

/**
 * 功能介绍：科普视频滑动
 */
public class ShareZalleLiaVideoActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.ScienceVideoView {

    /**
     * Pager RecyclerView, filled by the binding class before initView runs.
     */
    @BindView(R.id.small_video_rv)
    public RecyclerView smallVideoRv;
    @BindView(R.id.ok_tv)
    public TextView okTv;
    @BindView(R.id.guide_cl)
    public ConstraintLayout guideCl;
    @BindView(R.id.finish_iv)
    public ImageView finishIv;
    /**
     * Page now in view. It starts from the Intent, is updated on each page change, and is compared
     * with the list size to decide whether loaded results are appended or replace the list.
     */
    public int videoPosition = 0;
    /**
     * Chooses the loader: 1 calls loadScienceVideos and 2 calls loadScienceVideoPage. Any other
     * value, including the default of -1, loads nothing.
     */
    public int listType;
    /**
     * Last page number requested. It is raised before a request and lowered again on an empty
     * result or an error, but only while it is above 1.
     */
    public int currPage;
    public static String classNameExtraKey = "com.velderio.valmerio.patientmanagement.share.ShareZalleLiaVideoActivity";


    public ShareZalleLiaVideoAdapter videoAdapter;
    public ViewPagerLayoutManager layoutManager;
    /**
     * Player in the item now on screen, looked up by playVideo. The lifecycle methods do nothing
     * while it is null.
     */
    public SmallVideoGSYVideoPlayer videoPlayer;
    public List<ZalleLiaVideoListEntity.RecordsDTO> videoRecords;
    public Integer pageTotal;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_popular_science_video;
    }

    @Override
    public void initView() {
        initRv();
    }

    /**
     * 初始化Recyclerview的相关Listener
     */
    public int currentIndex = -1;

    public final void initRv() {
        // The adapter takes the list from the Intent directly as its data.
        videoAdapter = new ShareZalleLiaVideoAdapter(R.layout.item_video_share_popular_science_layout, videoRecords);
        layoutManager = new ViewPagerLayoutManager(this, 1, false);
        smallVideoRv.setOnFlingListener(null);
        smallVideoRv.setLayoutManager(layoutManager);
        smallVideoRv.setAdapter(videoAdapter);
        videoAdapter.bindToRecyclerView(smallVideoRv);
        // Opens on the entry that was tapped on the previous screen.
        smallVideoRv.scrollToPosition(videoPosition);

        //收起  展开
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle's tag must already hold an Integer set at bind time: 1 means
                // collapsed, and any other value is treated as expanded.
                if (view.getId() == R.id.expand_collapse_tv) {
                    TextView expandCollapseTv = view.findViewById(R.id.expand_collapse_tv);
                    TextView videoCopywritingTv = (TextView) adapter.getViewByPosition(position, R.id.video_copywriting_tv);
                    ScrollView scrollView = (ScrollView) adapter.getViewByPosition(position, R.id.scrollView);
                    // The height is written into these params in place, and the cast needs the
                    // ScrollView's parent to be a LinearLayout.
                    final ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;

                    if ((Integer) expandCollapseTv.getTag() == 1) {
                        //展开
                        videoCopywritingTv.setMaxLines(Integer.MAX_VALUE);
                        expandCollapseTv.setText("收起");
                        expandCollapseTv.setTag(2);

                        // Long text caps the scroll area so it scrolls. For example, a
                        // 200-character text gets a 150dp area, while a 100-character text wraps
                        // to its content.
                        if (videoAdapter.getData().get(position).getPsAllotment().length() > 180) {
                            linearParams.height = NetworkUtils.dpToPx(ShareZalleLiaVideoActivity.this, 150f);
                        } else {
                            linearParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        }

                    } else {
                        // Collapsing returns to two lines with a trailing ellipsis and lets the
                        // scroll area wrap again.
                        videoCopywritingTv.setMaxLines(2);
                        videoCopywritingTv.setEllipsize(TextUtils.TruncateAt.END);
                        expandCollapseTv.setText("展开");
                        expandCollapseTv.setTag(1);

                        linearParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        });

        videoAdapter.setChoiceListener(new ShareZalleLiaVideoAdapter.ChoiceListener() {
            @Override
            public void onChoiceClick(int choicePosition, int pos) {

                // If the item is already chosen, every matching id is removed from the shared
                // collection and CODE_69 is sent once per removal. Otherwise the id is added and
                // CODE_108 is sent.
                if (videoAdapter.getData().get(choicePosition).isChoice()) {
                    Iterator<Integer> iterator = ShareZalleLiaActivity.selectedIds.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(videoAdapter.getData().get(choicePosition).getId())) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException during the walk.
                            iterator.remove();
                            NetworkUtils.sendEvent(ResultCodes.CODE_69, videoAdapter.getData().get(choicePosition).getId());
                        }
                    }
                } else {
                    ShareZalleLiaActivity.selectedIds.add(videoAdapter.getData().get(choicePosition).getId());
                    NetworkUtils.sendEvent(ResultCodes.CODE_108, videoAdapter.getData().get(choicePosition).getId());
                }
                // The flag is flipped last so the check above sees the state from before the tap.
                videoAdapter.getData().get(choicePosition).setChoice(!videoAdapter.getData().get(choicePosition).isChoice());
            }
        });

        layoutManager.setOnViewPagerListener(new PanelStateListener() {
            //页面选择监听
            @Override
            public void onPanelOpened(int position, boolean isVisibleToUser) {
                if (videoAdapter == null) {
                    return;
                }
                // When the same position opens again, nothing happens, so the video already
                // playing is not restarted.
                if (currentIndex == position) {
                    return;
                }
                currentIndex = position;
                videoPosition = position;
                // Releases the previous page's player before the newly visible one starts.
                videoAdapter.release();
                playVideo();

                List<ZalleLiaVideoListEntity.RecordsDTO> recordsDTOList = videoAdapter.getData();
                if (null != recordsDTOList && videoPosition <= recordsDTOList.size() - 1) {
                    ZalleLiaVideoListEntity.RecordsDTO dto = recordsDTOList.get(videoPosition);
                }

                // Reaching the last loaded item asks for the next page (currPage + 1), 20 per
                // page. A listType other than 1 or 2 loads nothing.
                if (recordsDTOList.size() - 1 <= position) {
                    currPage++;
                    if (listType == 1) {
                        presenter.loadScienceVideos(currPage, 20);
                    } else if (listType == 2) {
                        presenter.loadScienceVideoPage(currPage, 20);
                    }
                }

                // At the top, a toast is shown and page 1 is reloaded. The two assignments below
                // always leave currPage at 1. With videoPosition at 0, onVideosLoaded replaces the
                // list with the result.
                if (position == 0) {
                    ToastUtils.show(ShareZalleLiaVideoActivity.this, "已经到顶部了哦！！!", 0);
                    currPage -= 1;
                    if (position == 0) {
                        currPage = 1;
                    }

                    if (listType == 1) {
                        presenter.loadScienceVideos(currPage, 20);
                    } else if (listType == 2) {
                        presenter.loadScienceVideoPage(currPage, 20);
                    }
                }
            }

            @Override
            public void onPanelClosed() {  //初始化第一个视频
                // Plays whatever item is attached. Recording videoPosition as current makes a
                // later onPanelOpened for that same position a no-op.
                playVideo();
                currentIndex = videoPosition;
            }

            @Override
            public void onPanelToggled(boolean bar, int position) {

            }

        });

        videoAdapter.setCompleteListener(new ShareZalleLiaVideoAdapter.CompleteListener() {
            @Override
            public void onComplete() {
                // When a video finishes, the item on screen is started again through playVideo.
                if (null != videoAdapter) {
                    playVideo();
                }
            }
        });
    }


    @Override
    public void initData() {
        // Unchecked cast of the list that start() put under classNameExtraKey.
        videoRecords = (List<ZalleLiaVideoListEntity.RecordsDTO>) getIntent().getSerializableExtra(classNameExtraKey);
        videoPosition = getIntent().getIntExtra("videoPosition", 0);

        // When an extra is absent, both values default to -1, so with listType at -1 no further
        // pages are loaded.
        listType = getIntent().getIntExtra("type", -1);
        currPage = getIntent().getIntExtra("curr_page", -1);
        presenter = new ScienceVideoListPresenter(this);
        // These set static factories, so they affect every GSY player created afterwards, not only
        // the ones on this screen.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);

    }

    @Override
    public void initListener() {
    }



    @Override
    public void applyImmersionIfEnabled() {
        // Transparent status and navigation bars let the video draw behind them.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();
    }

    @OnClick({R.id.finish_iv})
    public void onClick() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer == null || videoAdapter == null) {
            return;
        }
        // Pausing also stops the adapter's timer and marks the player as hidden, which onResume
        // reverses.
        videoPlayer.onVideoPause();
        videoAdapter.disposeTimer();
        videoPlayer.setUserVisibleHint(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer == null || videoAdapter == null) {
            return;
        }
        // When the state is 5, the video resumes where it stopped and its progress is refreshed.
        // Any other state resets progress and starts again through playVideo.
        if (videoPlayer.getCurrentState() == 5) {
            videoPlayer.onVideoResume(false);
            videoAdapter.refreshProgress();
            videoPlayer.setUserVisibleHint(true);
        } else {
            videoAdapter.resetProgress();
            playVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAdapter != null) {
            // Releases the adapter's player resources when the screen goes away.
            videoAdapter.release();
        }
    }
    /**
     * 播放当前视频
     */
    public final void playVideo() {
        if (layoutManager == null) {
            return;
        }
        // Takes the first attached child as the current page, which relies on the pager keeping
        // the visible page first. The method returns without effect if the layout manager, the
        // child or its player is missing.
        View itemView = layoutManager.getChildAt(0);
        if (itemView == null) {
            return;
        }
        videoPlayer = itemView.findViewById(R.id.video_player);
        if (null == videoPlayer) {
            return;
        }

        // State 5 resumes the video, while any other state starts playback from the beginning.
        if (videoPlayer.getCurrentState() == 5) {
            videoPlayer.onVideoResume(false);
        } else {
            videoPlayer.startPlayLogic();
        }

        videoAdapter.resetProgress();
        if (videoAdapter != null) {
            List<ZalleLiaVideoListEntity.RecordsDTO> recordsDTOList = videoAdapter.getData();

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onVideosLoaded(ZalleLiaVideoListEntity pager) {
        // Only a non-empty result is merged. An empty or null result undoes the page increment,
        // but only while currPage is above 1.
        if (null != pager && null != pager.getRecords() && pager.getRecords().size() > 0) {
            List<ZalleLiaVideoListEntity.RecordsDTO> recordsDTOList = pager.getRecords();

            if (ShareZalleLiaActivity.selectedIds.size() > 0) {
                // Marks items already chosen so they show as selected again after a reload.
                pager.getRecords().forEach(record -> restoreChoice(record));
            }

            // Results are appended when the viewer is within 5 items of the end; with 20 loaded,
            // this means position 15 or later. When videoPosition is 0 and fewer than 6 items are
            // loaded, both branches run and setNewData wins, leaving only the new page.
            if (videoAdapter.getData().size() - 5 <= videoPosition) {
                videoAdapter.addData(recordsDTOList);
            }
            if (videoPosition <= 0) {
                videoAdapter.setNewData(recordsDTOList);
            }
            videoAdapter.notifyDataSetChanged();
        } else if (currPage > 1) {
            currPage--;
        }
    }


    /**
     * Only sets the flag to true and never clears it, so items not in selectedIds keep their own
     * flag.
     */
    public static void restoreChoice(ZalleLiaVideoListEntity.RecordsDTO v) {
        if (ShareZalleLiaActivity.selectedIds.contains(v.getId())) {
            v.setChoice(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMoreVideosLoaded(ZalleLiaVideoListEntity pager) {
        // Merges the result with the same rules as onVideosLoaded.
        if (null != pager && null != pager.getRecords() && pager.getRecords().size() > 0) {
            List<ZalleLiaVideoListEntity.RecordsDTO> recordsDTOList = pager.getRecords();

            if (ShareZalleLiaActivity.selectedIds.size() > 0) {
                pager.getRecords().forEach(record -> restoreChoiceState(record));
            }

            if (videoAdapter.getData().size() - 5 <= videoPosition) {
                videoAdapter.addData(recordsDTOList);
            }
            if (videoPosition <= 0) {
                videoAdapter.setNewData(recordsDTOList);
            }
            videoAdapter.notifyDataSetChanged();
        } else if (currPage > 1) {
            currPage--;
        }
    }

    public static void restoreChoiceState(ZalleLiaVideoListEntity.RecordsDTO record) {
        if (ShareZalleLiaActivity.selectedIds.contains(record.getId())) {
            record.setChoice(true);
        }
    }

    @Override
    public void onLoadError(Throwable t) {
        // Lowers the page again so a retry asks for the same page. The check below expects t to
        // carry a cause with a message. Causes with message "50000" or "50001" show t's own
        // message as a toast, and everything else goes to handleLoginError.
        if (currPage > 1) {
            currPage--;
        }
        if (t.getCause().getMessage().equals("50000") || t.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, t.getMessage(), 0);
            return;
        }
        handleLoginError(t.getCause());
    }

    @Override
    public void onRequestError(Throwable t) {
        // Same rollback and error routing as onLoadError.
        if (currPage > 1) {
            currPage--;
        }
        if (t.getCause().getMessage().equals("50000") || t.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, t.getMessage(), 0);
            return;
        }
        handleLoginError(t.getCause());
    }




    public static void start(Context context, List<ZalleLiaVideoListEntity.RecordsDTO> videoRecords, int videoPosition, int type, int currPage) {
        Intent intent = new Intent();
        intent.setClass(context, ShareZalleLiaVideoActivity.class);
        // The list must be Serializable at runtime, or this cast throws ClassCastException.
        intent.putExtra(classNameExtraKey, (Serializable) videoRecords);
        intent.putExtra("videoPosition", videoPosition);
        intent.putExtra("type", type);
        intent.putExtra("curr_page", currPage);
        context.startActivity(intent);
    }
}
