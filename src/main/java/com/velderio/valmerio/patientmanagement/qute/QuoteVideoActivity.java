/*
 * Shows a video from an IM message full screen, plays it through the Exo-backed player and lets
 * the user forward or download it. The launcher passes the URL, the message and a length in
 * milliseconds as intent extras. initData reads the extras, and initView then sets up the player.
 * Player callbacks start and stop a once-per-second RxJava timer that advances the SeekBar. The
 * share and download buttons both parse the message's attachment JSON and unwrap a nested
 * attachment when its type is 10000. initListener inserts a blank media-store row, and onDestroy
 * deletes that row through videoUri.
 */
package com.velderio.valmerio.patientmanagement.qute;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AttachStrEntity;
import com.velderio.valmerio.patientmanagement.ForwardTeamListActivity;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils;
import utils.NetworkUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * @描述 全屏视频播放界
 */
public class QuoteVideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    SmallVideoGSYVideoPlayer videoPlayer;
    @BindView(R.id.video_progress_bar)
    SeekBar videoProgressBar;  // 视频加载进度条

    private Disposable progressDisposable;
    private String videoUrl;   // 视频播放地址
    private IMMessage imMessage;
    private long durationMillis ; // 视频播放的长度 是毫秒
    private int durationSeconds;
    private long playedSeconds = 0L;
    private long playedOffset = 0L;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private File moviesDir;
    private Uri videoUri; // 视频文件的路径
    private String videoPath;

    /**
     * The keys must match those read in initData. dur is the video length in milliseconds.
     */
    public static void start(Context context, String imagePath, IMMessage imMessage, Long dur) {
        Intent intent = new Intent();
        intent.setClass(context, QuoteVideoActivity.class);
        intent.putExtra("url", imagePath);
        intent.putExtra("imMessage", imMessage);
        intent.putExtra("dur", dur);

        context.startActivity(intent);
    }

    /**
     * Each call inserts a new, empty row into the media store and returns its Uri; onDestroy
     * deletes the row of videoUri. The external table is used only when storage is mounted.
     */
    private Uri createMediaUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        return getContentResolver().insert(android.provider.MediaStore.Video.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }


    /**
     * These callbacks tie the progress timer to playback. Preparing or resuming starts it, and
     * stopping cancels it without clearing the count. Completion plays the video again through
     * playVideo.
     */
    private void initVideoPlayer() {
        videoPlayer.setUp(videoUrl, true, "");
        videoPlayer.loadCoverImage(videoUrl);
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // playedSeconds is kept, so a later resume continues the count from this point
                // rather than from zero.
                cancelProgressTimer();
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                startProgressTimer();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                startProgressTimer();
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // This restarts playback through playVideo, which calls startPlayLogic unless the
                // player reports state 5.
                playVideo();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
            }

        });
    }

    /**
     * This stops the ticks but leaves playedSeconds as it is. Only resetProgress sets the count
     * back to zero.
     */
    public void cancelProgressTimer() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    public void restartProgressTimer() {
        startProgressTimer();
    }

    /**
     * Progress is counted by ticks and not read from the player's position. Each second,
     * playedSeconds goes up by one and the bar is set to that value.
     */
    public void startProgressTimer() {
        if (videoProgressBar == null) {
            return;
        }
        // 活动界面，获取播放进度
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            // Disposing any earlier subscription keeps a single timer running, so repeated
            // onPrepared or onClickResume calls don't make the bar advance faster.
            progressDisposable.dispose();
        }

        // The cast binds before the division, so 15000 ms becomes 15000 / 1000 = 15 seconds, and
        // the bar's max becomes 15.
        durationSeconds = (int) durationMillis / 1000;
        videoProgressBar.setMax(durationSeconds); // 进度条 max 为多少秒
        videoProgressBar.setVisibility(View.VISIBLE);
        // observeOn comes before map, so both map and subscribe run on the main thread and are the
        // only places that touch playedSeconds and the SeekBar.
        progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // The tick value itself is ignored. The next count is built from
                        // playedSeconds, so a restarted timer resumes from the stored count.
                        return playedSeconds + 1;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        playedSeconds = integer;
                        playedOffset += 100L;
                        int cur = integer.intValue();
                        // 更新进度条
                        if (cur >= durationSeconds) {
                            // With durationSeconds 15, the 15th tick clamps cur to 15.
                            // resetProgress then disposes the timer and zeros the counters and the
                            // bar. The setProgress call below then sets the bar back to 15. With a
                            // duration of 0, the first tick (1 >= 0) stops the timer at once.
                            cur = durationSeconds;
                            // 重置进度
                            resetProgress();
                        }
                        videoProgressBar.setProgress(cur);
                    }
                });
    }

    /**
     * This stops the timer and sets playedSeconds, playedOffset and the bar back to zero.
     * onDestroy calls it.
     */
    public void resetProgress() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
        playedSeconds = 0L;
        playedOffset = 0L;
        if (videoProgressBar != null) {
            videoProgressBar.setProgress(0);
        }
    }

    /**
     * If the query returns no cursor, or a row without a path, the Uri's own path is used instead.
     * With a cursor, only the first row is read.
     */
    private File getFileFromUri(Uri uri) {
        String path = null;
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            // getColumnIndexOrThrow throws if the result has no DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        }
        return new File(path != null ? path : uri.getPath());
    }

    /**
     * The URL comes from the attachment JSON, not from the videoUrl field, which this local
     * variable shadows. The file is downloaded to Downloads, and on completion it is moved to
     * Movies and registered in the media store.
     */
    private void download() {
        String videoUrl = "";

        if (!TextUtils.isEmpty(imMessage.getAttachStr())) {
            JSONObject jsonObjectAttachStr = JSON.parseObject(imMessage.getAttachStr());
            jsonObjectAttachStr.getInteger("type");

            // For type 10000 the attachment to use is nested at data.ori.attachMsg. It is
            // serialized back to a string so that Gson can map it to AttachStrEntity.
            if (jsonObjectAttachStr.getInteger("type") != null
                    && jsonObjectAttachStr.getInteger("type").equals(10000)) {
                // 引用消息
                JSONObject jsonObjectData = jsonObjectAttachStr.getJSONObject("data");
                JSONObject jsonObjectOri = jsonObjectData.getJSONObject("ori");
                JSON jsonObjectAttachMsg = jsonObjectOri.getJSONObject("attachMsg");

                String jsonString = jsonObjectAttachMsg.toJSONString();
                Gson gsonParser = new Gson();
                AttachStrEntity attachStrEntityAttach = gsonParser.fromJson(jsonString, AttachStrEntity.class);
                // Both branches take getUrl, so ext does not change the result.
                if (attachStrEntityAttach.getExt().equals("mp4")) {
                    videoUrl = attachStrEntityAttach.getUrl();
                } else {
                    videoUrl = attachStrEntityAttach.getUrl();
                }
            } else {
                Gson gsonParser = new Gson();
                AttachStrEntity attachStrEntity = gsonParser.fromJson(imMessage.getAttachStr(), AttachStrEntity.class);
                if (attachStrEntity.getExt().equals("mp4")) {
                    videoUrl = attachStrEntity.getUrl();
                } else {
                    videoUrl = attachStrEntity.getUrl();
                }

            }
        }
        // 创建下载请求
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The file name in the request is fixed, so the receiver below finds the file by that name
        // and does not query the download.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 设置下载中通知栏提示的标题
        request.setTitle("My Video");
        // 设置下载中通知栏提示的介绍
        request.setDescription("Downloading");
        // 设置通知栏是否可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置下载文件保存的路径和文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");

        // 将下载请求放入队列
        final long downloadId = downloadManager.enqueue(request);
        // 注册广播接收器，监听下载状态
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // ACTION_DOWNLOAD_COMPLETE arrives for any download. Only the id returned by this
                // call's enqueue is handled. The receiver unregisters itself on the first match,
                // so each download click removes its own receiver.
                if (id == downloadId) {
                    // 下载完成，将文件移动到相册中
                    unregisterReceiver(this);
                    File srcFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                    File dstFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");
                    // If renameTo returns false, no media-store row is inserted and only the
                    // completion toast posted below appears.
                    if (srcFile.renameTo(dstFile)) {
                        // 文件移动成功，添加到媒体库
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        // DATE_ADDED and DATE_MODIFIED are in seconds, which is why the
                        // milliseconds are divided by 1000.
                        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Video.Media.SIZE, dstFile.length());
                        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");
                        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);

                        ToastUtils.show(QuoteVideoActivity.this,"下载成功，已保存到相册",Toast.LENGTH_SHORT);
                    }
                    // 在主线程上执行 UI 更新操作
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(QuoteVideoActivity.this,"下载完成", Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        };
        // The receiver is registered after enqueue and stays registered until the broadcast for
        // its own download arrives.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, filter);
    }


    /**
     * This stores a blank media-store row's Uri and the file path resolved from it. It then builds
     * the app's Movies directory under external storage from the package name and creates the
     * directory if it is missing.
     */
    @Override
    public void initListener() {
        //将 Uri 转换成 File 的形式来表示释放存储的路径
        videoUri = createMediaUri();
        File videoFile = getFileFromUri(videoUri);
        videoPath = videoFile.getPath();

        String packageName = getPackageName();
        moviesDir = new File(Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/" + packageName + "/files/Movies");
        if (!moviesDir.exists()) {
            moviesDir.mkdirs();
        }
    }

    @Override
    public void initData() {
        setSwipeBackEnable(false);

        videoUrl = this.getIntent().getStringExtra("url");
        imMessage = (IMMessage) this.getIntent().getSerializableExtra("imMessage");
        // A missing dur gives 0. durationSeconds then becomes 0, and the progress timer stops on
        // its first tick.
        durationMillis = this.getIntent().getLongExtra("dur", 0);

        // The Exo player and its cache manager are selected through the static GSY factory setters
        // before initView creates playback.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    @Override
    public void initView() {
        initVideoPlayer();
    }


    @Override
    public void applyImmersionIfEnabled() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
    }

    /**
     * The generated ViewBinding routes clicks on these three ids here, behind debouncing
     * listeners.
     */
    @OnClick({R.id.finish_iv, R.id.share_iv, R.id.download_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_iv:
                finish();
                break;
            case R.id.share_iv:
                //转发
                if (!NetworkUtils.canClick()) {
                    return;
                }
                JSONObject jsonObjectAttachStr = JSON.parseObject(imMessage.getAttachStr());
                jsonObjectAttachStr.getInteger("type");

                // For type 10000 the nested attachMsg is forwarded; otherwise the raw attachment
                // string is forwarded. Both are tagged VIDEO.
                if (jsonObjectAttachStr.getInteger("type") != null
                        && jsonObjectAttachStr.getInteger("type").equals(10000)) {
                    // 引用消息
                    JSONObject jsonObjectData = jsonObjectAttachStr.getJSONObject("data");
                    JSONObject jsonObjectOri = jsonObjectData.getJSONObject("ori");
                    JSON jsonObjectAttachMsg = jsonObjectOri.getJSONObject("attachMsg");

                    String jsonString = jsonObjectAttachMsg.toJSONString();
                    ForwardTeamListActivity.start(this, jsonString, "VIDEO");

                } else {

                    ForwardTeamListActivity.start(this, imMessage.getAttachStr(), "VIDEO");
                }

                break;
            case R.id.download_iv:
                if (!NetworkUtils.canClick()) {
                    return;
                }

                // This method returns early when canClick is false, as the share branch does.
                download();
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        resetProgress();
        // This removes the blank row that createMediaUri inserted during initListener.
        getContentResolver().delete(videoUri, null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
            videoPlayer.setUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            // 5 为暂停状态
            if (videoPlayer.getCurrentState() == 5) {
                // A paused player is resumed here. Any other state goes through playVideo.
                videoPlayer.onVideoResume(false);
                videoPlayer.setUserVisibleHint(true);
            } else {
                playVideo();
            }
        }
    }

    /**
     * onResume and onAutoComplete share this method. It resumes the player when the state is 5 and
     * otherwise runs startPlayLogic.
     */
    private void playVideo() {
        if (videoPlayer != null) {
            // 5 为暂停状态
            if (videoPlayer.getCurrentState() == 5) {
                videoPlayer.onVideoResume(false);
            } else {
                videoPlayer.startPlayLogic();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_quote_video;
    }

}
