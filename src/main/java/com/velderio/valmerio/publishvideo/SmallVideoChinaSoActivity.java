/*
 * Full-screen vertical pager of short videos, opened through launch with a list, a start index, a
 * page number and a source type in the intent. A RecyclerView with ViewPagerLayoutManager shows
 * one item per page. Its page-open callback starts the visible item's player and asks the
 * presenter for more records at the end of the list or for page 1 again at the top. Presenter
 * results come back through the show* callbacks, which append to the list, replace it, or step
 * page back. The position field is the current index, and the share, delete, edit and event
 * handlers all read it.
 */
package com.velderio.valmerio.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import com.velderio.valmerio.publishvideo.adapter.VideoCollectionAdapter;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;
import com.velderio.valmerio.widget.ViewPagerLayoutManager;
import com.velderio.valmerio.widget.custompop.ZalleLiaVideoEditPopupView;
import com.liys.dialoglib.LDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.doctor.constants.ResultCodes;

import app.contract2.ViewContracts;

import event.MessageEvent;

import java.io.Serializable;
import java.util.List;

import app.ui.PanelStateListener;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.lxj.xpopup.XPopup;

import app.presenter5.HomeContentPresenter;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import toast.ToastUtils;

import utils.NetworkUtils;

public class SmallVideoChinaSoActivity extends BaseActivity<ViewContracts.ArticleActionView> implements ViewContracts.ShareInfoView {
    @BindView(R.id.small_video_rv)
    public RecyclerView smallVideoRv;
    @BindView(R.id.root_cl)
    public ConstraintLayout rootCl;
    @BindView(R.id.guide_cl)
    public ConstraintLayout guideCl;
    @BindView(R.id.finish_iv)
    public ImageView finishIv;

    //当前正在播放 position 某个播放变量，称为播放索引
    public int playingPosition = -1;
    //记录滑动的position
    public int position = 0;
    /**
     * Starts as the list passed in the intent. A page-1 reload replaces it with the response list,
     * and later pages are appended to it.
     */
    public List<ZalleLiaVideoListEntity.RecordsDTO> videoList;

    public ViewPagerLayoutManager viewPagerLayoutManager;
    public VideoCollectionAdapter videoAdapter;
    /**
     * Null until playVideo first finds a player in an item view, so onPause and onResume check it
     * before use.
     */
    public SmallVideoGSYVideoPlayer videoPlayer;
    public int currentIndex;
    /**
     * Cleared on every page change. No other shown code reads or sets it.
     */
    public boolean pendingPlay;
    //弹窗
    public BasePopupView popupView;
    //分享弹窗
    public LDialog shareDialog;

    //来源
    public int type;
    /**
     * Page of 20 records last requested. It is incremented before a load-more request and stepped
     * back when a later page fails or returns nothing.
     */
    public int page;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_small_video_china_so;
    }

    @Override
    public void initData() {
        super.initData();
        // Unchecked cast of the list launch put under CLASS_NAME. Without that extra the field is
        // null.
        videoList = (List<ZalleLiaVideoListEntity.RecordsDTO>) getIntent().getSerializableExtra(CLASS_NAME);
        position = getIntent().getIntExtra("position", 0);
        page = getIntent().getIntExtra("currPage", 1);
        presenter = new HomeContentPresenter(this);
        type = getIntent().getIntExtra("type", 0);

        // These factory setters are static, so the Exo-based player kernel and cache manager apply
        // to every GSY player created afterward in the process, not only to this screen.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Hides the base title bar so the pager fills the screen, together with the transparent
        // bars set in applyImmersionIfEnabled.
        setShowTitleBar(false);
        initRecyclerView();
    }

    @Override
    public void applyImmersionIfEnabled() {
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
    }

    /**
     * Only entry point shown. The list travels as a Serializable extra, so its implementation must
     * be serializable, or the cast below throws ClassCastException.
     */
    public static void launch(Context context, List<ZalleLiaVideoListEntity.RecordsDTO> videoList, int position, int currPage, int type) {
        Intent starter = new Intent();
        starter.setClass(context, SmallVideoChinaSoActivity.class);
        starter.putExtra(CLASS_NAME, (Serializable) videoList);
        starter.putExtra("position", position);
        starter.putExtra("currPage", currPage);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    public void showShareInfo(ShareInfoEntity shareInfoEntity) {
        // A null entity does nothing, and the share dialog stays open.
        if (shareInfoEntity != null) {
            UMWeb umWeb = new UMWeb(shareInfoEntity.getLink());
            umWeb.setTitle(shareInfoEntity.getTitle());//标题
            umWeb.setThumb(new UMImage(this, shareInfoEntity.getImg()));  //缩略图
            umWeb.setDescription(shareInfoEntity.getDesc());//描述


            //分享
            ShareAction shareAction = new ShareAction(this);
            shareAction.withMedia(umWeb);
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);//微信分享
            // Each of the four outcomes (start, result, error, cancel) dismisses shareDialog,
            // which showShareDialog creates. The dialog therefore closes as soon as the share
            // starts.
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    shareDialog.dismiss();
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    shareDialog.dismiss();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    shareDialog.dismiss();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    shareDialog.dismiss();
                }
            });
            shareAction.share();
        }
    }

    @Override
    public void showShareInfoError(Throwable tr) {
        // Expects the throwable to carry a cause whose message is a numeric code. Only 50000 shows
        // the server's own message. Unmatched codes go to handleLoginError.
        if (tr.getCause().getMessage().equals("50000")) {
            ToastUtils.showToast(this, tr.getMessage(), Toast.LENGTH_SHORT);
        } else if (tr.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(this, "微信分享出错了，请稍后重试", Toast.LENGTH_SHORT);
        } else if (tr.getCause().getMessage().equals("38001")) {
            ToastUtils.showToast(this, "该视频已被删除", Toast.LENGTH_SHORT);
            NetworkUtils.postEvent(ResultCodes.CODE_83);
            // Deleted-video case. If the current item is the last, the screen closes. Otherwise it
            // is removed and the next one takes its place. Example: with 5 items, position 4
            // finishes, and position 2 calls removeItem(2).
            if (position == videoAdapter.getData().size() - 1) {
                finish();
            }
            if (position < videoAdapter.getData().size() - 1) {
                videoAdapter.removeItem(position);
                shareDialog.dismiss();
            }
        } else {
            handleLoginError(tr.getCause());
        }
    }

    /**
     * 删除弹窗
     */
    public final void showDeleteDialog() {
        new XPopup.Builder(this).asConfirm("", "是否确认删除此作品，删除之后不可恢复\n\n", "取消", "确认", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // With one item or none left, the index is forced to 0 so get(position) reads the
                // only remaining item.
                if (videoAdapter.getData().size() <= 1) {
                    position = 0;
                }
                //删除数据
                presenter.deleteVideo(videoAdapter.getData().get(position).getId());
            }
        }, null, false).show();
    }

    public final void initRecyclerView() {
        videoAdapter = new VideoCollectionAdapter(R.layout.item_video_collection_detail, videoList);
        viewPagerLayoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Clears any fling listener already set on the view before the paging layout manager is
        // attached.
        smallVideoRv.setOnFlingListener(null);
        smallVideoRv.setLayoutManager(viewPagerLayoutManager);
        smallVideoRv.setAdapter(videoAdapter);
        videoAdapter.bindToRecyclerView(smallVideoRv);
        // Jumps straight to the tapped index from the previous screen, with no scroll animation.
        smallVideoRv.scrollToPosition(position);

        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.share_video_iv://分享
                        presenter.checkVideoDeleted(videoAdapter.getData().get(position).getId());
                        break;
                    case R.id.video_dialog_iv://视频的弹窗按钮：编辑和删除
                        showEditPopup(view);
                        break;

                    case R.id.expand_collapse_tv:
                        TextView expandTv = view.findViewById(R.id.expand_collapse_tv);
                        TextView copywritingTv = (TextView) adapter.getViewByPosition(position, R.id.video_copywriting_tv);
                        ScrollView scrollView = (ScrollView) adapter.getViewByPosition(position, R.id.scrollView);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                        // The tag holds the text state, where 1 means collapsed and 2 means
                        // expanded. It must already be an Integer on the view for the unboxing to
                        // work.
                        if ((Integer) expandTv.getTag() == 1) {//展开
                            copywritingTv.setMaxLines(Integer.MAX_VALUE);
                            expandTv.setText("收起");
                            expandTv.setTag(2);
                            // Long copy (over 180 characters) gets a fixed 150dp scroll area so
                            // the expanded text scrolls instead of covering the video. Example:
                            // 200 characters gives 150dp, while 100 characters wraps its content.
                            if (videoAdapter.getData().get(position).getPsAllotment().length() > 180) {
                                linearParams.height = NetworkUtils.dp2px(SmallVideoChinaSoActivity.this, 150.0F);// 控件的高强制设成x
                            } else {
                                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            }
                        } else {//收起
                            // Collapsing returns to two lines with an ellipsis and lets the scroll
                            // view wrap again.
                            copywritingTv.setMaxLines(2);
                            copywritingTv.setEllipsize(TextUtils.TruncateAt.END);
                            expandTv.setText("展开");
                            expandTv.setTag(1);
                            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                        scrollView.setLayoutParams(linearParams);
                        break;
                }
            }
        });

        //设置视频滑动动画监听器
        viewPagerLayoutManager.setOnViewPagerListener(new PanelStateListener() {

            @Override
            public void onPanelToggled(boolean isOpen, int currentIndex) {
                // Records the index reported on each toggle, separate from position and
                // playingPosition.
                SmallVideoChinaSoActivity.this.currentIndex = currentIndex;
            }

            @Override
            public void onPanelClosed() {
                // Plays whatever item is now attached, then marks the current position field as
                // playing so the next open of the same page is ignored.
                playVideo();
                playingPosition = position;
            }

            @Override
            public void onPanelOpened(int position, boolean hasOpened) {
                // Reopening the page that is already playing returns early, so its video is not
                // restarted.
                if (videoAdapter == null || playingPosition == position) {
                    return;
                }
                playingPosition = position;
                SmallVideoChinaSoActivity.this.position = position;
                // Adapter-side release runs before the newly shown item's player is started.
                videoAdapter.release();
                pendingPlay = false;

                playVideo();
                List<ZalleLiaVideoListEntity.RecordsDTO> data = videoAdapter.getData();
                if (data != null && (SmallVideoChinaSoActivity.this.position) <= data.size() - 1) {
                    ZalleLiaVideoListEntity.RecordsDTO workDTO = data.get(SmallVideoChinaSoActivity.this.position);
                }
                // An edit popup anchored to the previous item would otherwise stay over the new
                // page.
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();//关闭弹窗
                }

                //上滑二级界面更多
                if (data.size() - 1 <= position) {
                    page++;
                    if (type == 1) {
                        presenter.loadVideos(page, 20);
                    } else if (type == 2) {
                        presenter.loadVideoList(page, 20);
                    }
                }
                //下滑一级界面数据
                if (position == 0) {
                    // At the top (index 0) page is reset to 1 and page 1 is requested, which
                    // replaces the list. With a single item both branches can run on one open,
                    // and page ends at 1.
                    page = 1;
                    if (type == 1) {
                        presenter.loadVideos(page, 20);
                    } else if (type == 2) {
                        presenter.loadVideoList(page, 20);
                    }
                }
            }
        });

        //设置监听器
        videoAdapter.setCompleteListener(new VideoCollectionAdapter.OnCompleteListener() {
            @Override
            public void onComplete() {
                //视频播放完毕代码回调
                if (videoAdapter != null) {
                    // On completion the current item is played again through playVideo, so the
                    // video loops until the user swipes.
                    playVideo();
                }
            }
        });
    }

    @OnClick({R.id.finish_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.finish_iv) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the player and cancelling the adapter timer keeps the progress display from
        // running while the screen is hidden.
        if (videoPlayer != null && videoAdapter != null) {
            videoPlayer.onVideoPause();//暂停播放
            videoAdapter.cancelTimer();
            videoPlayer.setUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null && videoAdapter != null) {
            //根据暂停时状态判断是否走 onResume()方法恢复播放
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                videoPlayer.onVideoResume(false);   //如果是暂停时候，则走 onResume()恢复播放时要初始化播放进度
                videoAdapter.resumeProgress();
                videoPlayer.setUserVisibleHint(true);
            } else {
                // Any state other than paused counts as not started, so progress is reset and
                // playback begins from the start.
                videoAdapter.resetProgress();
                playVideo();
            }
        }
    }

    //播放当前条目的视频
    public final void playVideo() {
        if (viewPagerLayoutManager == null) {
            return;
        }
        // The first attached child is taken as the current page. No child, no player view or no
        // layout manager means nothing is played.
        View itemView = viewPagerLayoutManager.getChildAt(0);
        if (itemView == null) {
            return;
        }
        // Reassigned on each call so onPause and onResume always act on the most recently started
        // player.
        videoPlayer = itemView.findViewById(R.id.video_player);

        if (videoPlayer == null) {
            return;
        }
        // A paused player resumes where it stopped. Otherwise startPlayLogic begins a fresh
        // playback.
        if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            videoPlayer.onVideoResume(false);   //如果是暂停时候，则走 onResume()恢复播放时要初始化播放进度
        } else {
            videoPlayer.startPlayLogic();  //播放视频
        }

        videoAdapter.resetProgress();

        List<ZalleLiaVideoListEntity.RecordsDTO> data = videoAdapter.getData();
    }

    /**
     * Builds a new bottom sheet on every call and replaces the shareDialog field. It cannot be
     * cancelled by back or an outside tap, so only its buttons or the share callbacks close it.
     */
    public final void showShareDialog(int position) {
        shareDialog = LDialog.newInstance(this, R.layout.popular_science_share_video_layout);
        shareDialog.setGravity(Gravity.BOTTOM);
        shareDialog.setMaskValue(0.5f);
        shareDialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);//当使用底部弹出时
        shareDialog.setCancelable(false);
        shareDialog.setCancelableOutside(false);
        LinearLayout wxLl = (LinearLayout) shareDialog.getView(R.id.share_wx_ll);
        LinearLayout patientLl = (LinearLayout) shareDialog.getView(R.id.share_patient_ll);
        LinearLayout chatLl = (LinearLayout) shareDialog.getView(R.id.share_chat_ll);
        Button cancel = (Button) shareDialog.getView(R.id.cancel_share_bt);
        wxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When canClick reports false, the tap is ignored and no share info is requested.
                if (!NetworkUtils.canClick()) {
                    return;
                }
                // Uses the position argument captured for this dialog, not the field, to pick the
                // video whose share info is fetched.
                presenter.getShareInfo(String.valueOf(videoAdapter.getData().get(position).getId()), 1);
            }
        });
        patientLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享给患者
                shareDialog.dismiss();
                ShareVideoGivePatientActivity.start(SmallVideoChinaSoActivity.this, videoAdapter.getData().get(position).getId());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        chatLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享聊天
                shareDialog.dismiss();
                ShareChatListActivity.startShareChatList(SmallVideoChinaSoActivity.this, videoAdapter.getData().get(position).getId());
            }
        });
        shareDialog.show();
    }

    /**
     * Intent extra key for the video list, shared by launch and initData.
     */
    public static final String CLASS_NAME = SmallVideoChinaSoActivity.class.getName();


    @Override
    public void showShareError(Throwable tr) {
        // Stepping page back after a failed load means the next load-more asks for the same page
        // again. Example: page 3 fails and becomes 2, and the next end-of-list open requests 3.
        if (page > 1) {
            page--;
        }
        handleLoginError(tr.getCause());

    }

    @Override
    public void showShareVideo(ZalleLiaVideoListEntity entity) {
        // A null or empty response leaves the list as it was, and a later page steps back.
        if (entity != null && entity.getRecords() != null && entity.getRecords().size() > 0) {
            // A later page is appended to the current list. Page 1 clears the old list object,
            // points the field at the response, and hands it to the adapter with setNewData.
            if (page > 1) {
                videoList.addAll(entity.getRecords());
            } else {
                videoList.clear();
                videoList = entity.getRecords();
                videoAdapter.setNewData(videoList);
            }
            videoAdapter.notifyDataSetChanged();//刷新视频
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void showShareFavorite(Boolean favorite) {
        // A null value does nothing. True takes the deleted-video path, and false opens the share
        // dialog for the current position.
        if (favorite != null) {
            if (favorite) {
                ToastUtils.showToast(this, "该视频已被删除", Toast.LENGTH_SHORT);
                // Same last-item rule as the deleted case in showShareInfoError, except here the
                // share dialog is not dismissed.
                if (position == videoAdapter.getData().size() - 1) {
                    finish();
                }
                if (position < videoAdapter.getData().size() - 1) {
                    videoAdapter.removeItem(position);
                }
                NetworkUtils.postEvent(ResultCodes.CODE_83);
            } else {
                showShareDialog(position);
            }
        }
    }

    @Override
    public void showShareFailure(Throwable tr) {
        // Page rollback happens before the code check, so it applies whatever the error is.
        if (page > 1) {
            page--;
        }
        if (tr.getCause().getMessage().equals("50000")) {
            ToastUtils.showNotice(this, tr.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(tr.getCause());
        }
    }

    @Override
    public void showShareResult(DataBean dataBean) {
        // On a true result, the current item is dropped and the edit popup is closed. When no
        // items remain, the screen finishes. Example: one item left, removeItem(0) leaves 0, so it
        // finishes.
        if (dataBean != null && dataBean.isResult()) {

            NetworkUtils.postEvent(ResultCodes.CODE_62);
            if (popupView != null) {
                popupView.dismiss();//关闭弹窗
            }
            videoAdapter.removeItem(position);
            if (videoAdapter.getData().size() <= 0) {
                finish();
            }
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // The event data is cast to String and stored as the current item's copy, and the list is
        // then redrawn.
        if (event.getCode() == ResultCodes.COPYWRITING_UPDATED) {
            //文案修改后刷新
            videoAdapter.getData().get(position).setPsAllotment((String) event.getData());
            videoAdapter.notifyDataSetChanged();
        } else if (event.getCode() == ResultCodes.VIDEO_REMOVED_NOTICE) {
            NetworkUtils.postEvent(ResultCodes.CODE_83);
            if (position == videoAdapter.getData().size() - 1) {
                finish();
            } else if (position < videoAdapter.getData().size() - 1) {
                videoAdapter.removeItem(position);
                shareDialog.dismiss();
            }
        }
    }

    @Override
    public void showShareRetry(Throwable tr) {
        // Hands the cause straight to handleLoginError, with no message or page change.
        handleLoginError(tr.getCause());
    }

    @Override
    public void showShareVideoList(ZalleLiaVideoListEntity entity) {
        if (entity != null && entity.getRecords() != null && entity.getRecords().size() > 0) {
            if (page > 1) {
                videoList.addAll(entity.getRecords());
            } else {
                videoList.clear();
                videoList = entity.getRecords();
                videoAdapter.setNewData(videoList);
            }
            videoAdapter.notifyDataSetChanged();//刷新视频
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void showShareVideoFailure(Throwable tr) {
        // Unlike showShareFailure, this leaves page unchanged and only reports the error.
        if (tr.getCause().getMessage().equals("50000")) {
            ToastUtils.showNotice(this, tr.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(tr.getCause());
        }
    }

    /**
     * The popup is anchored at the tapped button without a shadow and kept in popupView, so a page
     * change or a successful delete can close it.
     */
    public final void showEditPopup(View view) {
        ZalleLiaVideoEditPopupView editPopup = new ZalleLiaVideoEditPopupView(SmallVideoChinaSoActivity.this);
        popupView = new XPopup
                .Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(editPopup)
                .show();
        //删除点击
        editPopup.setVideoClickListener(new ZalleLiaVideoEditPopupView.VideoClickListener() {
            @Override
            public void ClickListener() {
                // Closes the edit popup first, so only the confirm dialog is on screen.
                popupView.dismiss();
                showDeleteDialog();
            }
        });
        //文案编辑
        editPopup.setEditClickListener(new ZalleLiaVideoEditPopupView.EditClickListener() {

            @Override
            public void ClickListener() {
                popupView.dismiss();
                // Opens the copy editor for the item at the position field, which is the currently
                // shown page.
                PublishCopywritingActivity.start(SmallVideoChinaSoActivity.this, videoAdapter.getData().get(position));
            }
        });
    }
}
