/*
 * Hosts two tabs of short-video lists ("my" and "doctor") and a release button that opens a bottom
 * dialog to record a new video or pick one from the gallery. A chosen or recorded video is checked
 * for a length of at most 300 seconds, then its path goes to PublishVideoActivity and is broadcast
 * as a CODE_61 event. The uploadInProgress flag is set from a stored preference at start, then
 * changed by message events and by going offline; while it is set, the release button shows a
 * warning instead of the dialog. For recording, startVideoCapture picks the output target (a
 * MediaStore row on Android 10+, an app-private file below) and keeps it in videoUri/recordPath,
 * which survive recreation and are read back in onActivityResult. initPageList must run before
 * initPagers, and the navigator must be constructed before createNavigator runs.
 */
package com.velderio.valmerio.publishvideo;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import util.PicturePicker;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.doctor.constants.ResultCodes;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.publishvideo.adapter.MineAndDoctorPageAdapter;
import com.velderio.valmerio.publishvideo.service.UploadVideoservice;
import com.velderio.valmerio.widget.NoScrollViewPager;
import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.liys.dialoglib.LDialog;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import picker.PickerResults;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import event.MessageEvent;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MineAndDoctorActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;

    /**
     * Tab models in fixed order: index 0 is the user's own list and index 1 the doctors' list.
     * handleMessageEvent renames the tabs by these indexes.
     */
    public List<PageEntity> pageList;
    public MineAndDoctorPageAdapter pageAdapter;
    /**
     * Constructed in initPagers before createNavigator fills it. handleMessageEvent calls
     * notifyDataSetChanged on it so renamed tabs are redrawn.
     */
    public CommonNavigator navigator;
    @BindView(R.id.bar_release_ll)
    public LinearLayout barReleaseLl;

    public LDialog actionDialog;//拍摄或选择视频弹窗
    /**
     * Request code passed to the gallery picker and matched in onActivityResult.
     */
    public static final int REQUEST_CHOOSE_VIDEO = 0x4D8;
    private static final int REQUEST_SHOT_VIDEO = 0x5AB;

    @BindView(R.id.release_video_iv)
    public ImageView releaseVideoIv;
    /**
     * Set from the stored preference in initView and by a CODE_60 event with data 1. Cleared by
     * CODE_60 with 100, by CODE_70, by CODE_72 and by onOffline. While it is true, the release
     * button shows showUploadingWarning instead of the dialog.
     */
    public boolean uploadInProgress;//是否有一个正在发布科普
    /**
     * Output target handed to the camera app. It is saved in instance state so onActivityResult
     * still has it if the activity is recreated while the camera app is open.
     */
    public Uri videoUri;
    public File recordFile;
    public String videoPath;
    /**
     * Absolute path of the private file used below Android 10. It is read back in onActivityResult
     * and saved with videoUri.
     */
    public String recordPath;
    // 适配android 10
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public RxPermissions rxPermissions;
    public BasePopupView warningPopup;
    /**
     * Set by CODE_67 and CODE_68 events. Cleared when a gallery video passes the checks or when
     * CODE_60 reports 100.
     */
    public boolean videoSelectionPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_and_doctor;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineAndDoctorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters here: initPagers builds the adapter and tabs from pageList, so initPageList
     * must come first.
     */
    @Override
    public void initData() {
        initPageList();
        initPagers();
    }

    /**
     * A non-empty "upload_video_image_path" preference is treated as an upload still running. The
     * release button is greyed and flagged so the dialog will not open.
     */
    @Override
    public void initView() {
        barTitle.setText("科普");
        initActionDialog();

        // 视频正在上传
        String path = SpHelper.getInstance().getString("upload_video_image_path");
        if (!TextUtils.isEmpty(path)) {
            uploadInProgress = true;
            barReleaseLl.setBackground(getResources().getDrawable(R.drawable.bar_title_grey_bg));
            releaseVideoIv.setImageDrawable(getResources().getDrawable(R.mipmap.grey_release_popular_science_video));
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Keeps the capture target across recreation; onRestoreInstanceState puts both values back
     * before the result arrives.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("videoUri", videoUri);
        outState.putString("recordPath", recordPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        videoUri = savedInstanceState.getParcelable("videoUri");
        recordPath = savedInstanceState.getString("recordPath");
    }

    /**
     * Confirm-only popup with an empty title. The listener dismisses it through the warningPopup
     * field, which is assigned before the user can tap.
     */
    public final void showUploadingWarning() {
        warningPopup = new XPopup.Builder(this)
                .asConfirm("", "您当前有一个正在发布中的科普，暂时不可再次发布，请等待发布成功之后，再发布其他科普内容。\n\n", "", "知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        warningPopup.dismiss();
                    }
                }, null, true).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Null or empty selections are ignored. Only the first item is used, and only when its
            // getMediaType() is 2.
            case REQUEST_CHOOSE_VIDEO: {
                List<LocalMedia> selectList = PickerResults.getSelectedMedia(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    if (localMedia.getMediaType() == 2) {
                        String videoPath = localMedia.getPath();
                        // -1 means the file could not be read. A clip under one second yields 0
                        // and is accepted here, unlike in the capture branch. 300,999 ms truncates
                        // to 300 and passes; 301 s is rejected.
                        Integer duration = getVideoDurationSeconds(videoPath);
                        if (duration < 0) {
                            ToastUtils.show(this, "该视频无法读取，请重新选择", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (duration > 300) {
                            ToastUtils.show(this, "您拍摄的视频不可超过5分钟", Toast.LENGTH_SHORT);
                            return;
                        }
                        // The picked path is stored in the videoPath field before the publish
                        // screen starts and the path is broadcast.
                        videoSelectionPending = false;
                        this.videoPath = videoPath;
                        PublishVideoActivity.start(this, videoPath);
                        // 发送视频已经选中
                        NetworkUtils.postEvent(ResultCodes.CODE_61, videoPath);
                    }
                }
                break;
            }
            // A cancelled result means nothing was recorded. The path comes from the output
            // target chosen before launch; many camera apps return no Uri.
            case REQUEST_SHOT_VIDEO: {
                if (resultCode != RESULT_OK) {
                    ToastUtils.show(this, "请您拍摄视频后上传", Toast.LENGTH_SHORT);
                    return;
                }
                String path = "";
                // On Android 10+ the path is looked up from the MediaStore row in videoUri. Below
                // that it is the file path saved before launch.
                if (isAndroidQ) {
                    File file = uriToFile(videoUri);
                    path = file.getPath();
                } else {
                    path = recordPath;
                }
                videoPath = path;
                Integer duration = getVideoDurationSeconds(path);
                // Here 0 is rejected too, so a recording under one second counts as nothing
                // recorded.
                if (duration <= 0) {
                    ToastUtils.show(this, "请您拍摄视频后上传", Toast.LENGTH_SHORT);
                    return;
                }
                if (duration > 300) {
                    ToastUtils.show(this, "您拍摄的视频不可超过5分钟", Toast.LENGTH_SHORT);
                    return;
                }
                PublishVideoActivity.start(this, path);
                // 发送视频已经选中
                NetworkUtils.postEvent(ResultCodes.CODE_61, path);
                break;
            }
        }
    }

    /**
     * Builds a file named from the local time to the second, so two recordings in the same second
     * get the same name. Returns null when the storage is not mounted; startVideoCapture then
     * leaves videoUri null and does not launch the camera.
     */
    public final File createVideoFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String videoName = timeStamp + ".mp4";

        // 拍摄的视频保存到应用私有目录
        File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PODCASTS);

        // mkdir creates only the last directory level.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }

        File videoFile = new File(mediaStorageDir, videoName);

        //判断存储是否已挂载
        String state = EnvironmentCompat.getStorageState(videoFile);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return videoFile;
        }
        return null;
    }

    /**
     * 在媒体库中插入一条视频记录
     */
    public final Uri insertVideoUri() {
        // Inserts an empty row and returns its content Uri, which becomes EXTRA_OUTPUT for the
        // camera app. The external volume is used when it is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Errors from setDataSource or prepare give -1. Otherwise callers judge the duration only by
     * its value. The player is always released. Result is whole seconds, e.g. 4,500 ms gives 4.
     */
    public final Integer getVideoDurationSeconds(String videoPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            return -1;
        }
        Integer duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration / 1000;
    }


    /**
     * Only the order of the entries is relied on elsewhere: index 0 is "我的科普" and index 1 is
     * "医生科普".
     */
    public final void initPageList() {
        pageList = new ArrayList<>();
        pageList.add(new PageEntity("我的科普", 1, 20, 0));
        pageList.add(new PageEntity("医生科普", 1, 20, 0));
    }


    /**
     * tab切换事件及tab名称
     */
    public final CommonNavigator createNavigator() {
        // Fills the navigator field in place, so it must already be constructed; initPagers does
        // that just before calling.
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One tab for each pageList entry.
                return pageList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width line (MODE_EXACTLY), 15dp wide and 3dp high, in the green accent
                // color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(3f);
                indicator.setColors(getResources().getColor(R.color.green_new));
                return indicator;
            }


            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.item_navigator_layout, null);
                TextView titleTv = view.findViewById(R.id.title_tv);
                TextView unreadView = view.findViewById(R.id.unread_number_tv);
                titleTv.setText(pageList.get(index).getName());

                // Unread badge: 5 shows "(5)", 120 shows "99+", and 0 hides the badge.
                if (pageList.get(index).getNoReading() > 0) {
                    unreadView.setVisibility(View.VISIBLE);
                    if (pageList.get(index).getNoReading() > 99) {
                        unreadView.setText("99+");
                    } else {
                        unreadView.setText("(" + pageList.get(index).getNoReading() + ")");
                    }
                } else {
                    unreadView.setVisibility(View.GONE);
                }

                titleView.setContentView(view);
                // Recolors this tab's own titleTv: green while selected, black otherwise.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavingPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleTv.setTextColor(getResources().getColor(R.color.green_new));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the pager is moved here; ViewPagerHelper keeps the indicator in
                        // step with it.
                        selectPage(index, v);
                    }
                });
                return titleView;
            }


            // Only the index is used; v is ignored.
            private void selectPage(int index, View v) {
                viewPager.setCurrentItem(index);
            }
        });

        return navigator;
    }

    /**
     * 设置管理
     */
    public final void initPagers() {
        // The adapter receives the same pageList instance used by the tabs.
        pageAdapter = new MineAndDoctorPageAdapter(getSupportFragmentManager(), pageList);
        viewPager.setAdapter(pageAdapter);
        viewPager.setScroll(true);
        //tab设置
        navigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the navigator width instead of scrolling.
        navigator.setScrollPivotX(0.25f);
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(createNavigator());
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onMobileConnected() {
        super.onMobileConnected();
        Intent intent = new Intent();
        intent.setAction(UploadVideoservice.RESUME_ACTION);
        LocalBroadcastManager.getInstance(MineAndDoctorActivity.this).sendBroadcast(intent);
    }

    /**
     * back closes the screen. The release button either warns about the running upload or opens
     * the record/choose dialog.
     */
    @OnClick({R.id.back, R.id.bar_release_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.bar_release_ll://发布科普
                if (uploadInProgress) {
                    showUploadingWarning();
                } else {
                    actionDialog.show();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ResultCodes.CODE_65_2) {
            if ((Integer) messageEvent.getData() > 0) {
                pageList.get(0).setName("我的科普（" + messageEvent.getData() + "）");
            } else {
                pageList.get(0).setName("我的科普");
            }
            navigator.notifyDataSetChanged();
        } else if (messageEvent.getCode() ==  ResultCodes.CODE_66) {
            pageList.get(1).setName("医生科普（" + messageEvent.getData() + "）");
            navigator.notifyDataSetChanged();
        } else if (messageEvent.getCode() == ResultCodes.CODE_67) {
            videoSelectionPending = true;
        } else if (messageEvent.getCode() == ResultCodes.CODE_60) {
            if ((Integer) messageEvent.getData() == 1) {
                uploadInProgress = true;
                barReleaseLl.setBackground(getResources().getDrawable(R.drawable.bar_title_grey_bg));
                releaseVideoIv.setImageDrawable(getResources().getDrawable(R.mipmap.grey_release_popular_science_video));
            }
            if ((Integer) messageEvent.getData() == 100) {
                uploadInProgress = false;
                videoSelectionPending = false;
                barReleaseLl.setBackground(getResources().getDrawable(R.drawable.button_new_bg));
                releaseVideoIv.setImageDrawable(getResources().getDrawable(R.mipmap.release_video));
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_68) {
            videoSelectionPending = true;
        } else if (messageEvent.getCode() == ResultCodes.CODE_72) {
            uploadInProgress = false;
            barReleaseLl.setBackground(getResources().getDrawable(R.drawable.button_new_bg));
            releaseVideoIv.setImageDrawable(getResources().getDrawable(R.mipmap.release_video));
        } else if (messageEvent.getCode() == ResultCodes.CODE_70) {
            uploadInProgress = false;
            barReleaseLl.setBackground(getResources().getDrawable(R.drawable.button_new_bg));
            releaseVideoIv.setImageDrawable(getResources().getDrawable(R.mipmap.release_video));
        }
    }

    @Override
    public void onOffline() {
        super.onOffline();
        if (uploadInProgress) {
            uploadInProgress = false;
            NetworkUtils.postEvent(ResultCodes.CODE_73, 1);
            barReleaseLl.setBackground(getResources().getDrawable(R.drawable.button_new_bg));
            releaseVideoIv.setImageDrawable(getResources().getDrawable(R.mipmap.release_video));
        }
    }

    /**
     * Reads the DATA column of the row behind the Uri. If the query returns no cursor, it falls
     * back to the Uri's own path. managedQuery lets the activity manage the cursor, so the cursor
     * is not closed here.
     */
    public final File uriToFile(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = this.managedQuery(uri, proj, null, null, null);

        String actual_image_path = null;
        if (actualimagecursor == null) {
            actual_image_path = uri.getPath();
        } else {
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            actual_image_path = actualimagecursor.getString(actual_image_column_index);
        }

        return new File(actual_image_path);
    }

    /**
     * Built once from initView. Back and outside taps do not close it, so only its three buttons
     * do.
     */
    public final void initActionDialog() {

        //弹窗
        actionDialog = LDialog.newInstance(MineAndDoctorActivity.this, R.layout.video_diaolig_layout);
        actionDialog.setGravity(Gravity.BOTTOM);//位于底部
        actionDialog.setMaskValue(0.5f);//透明度0-1
        actionDialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);//底部位移动画
        actionDialog.setCancelable(false);//返回键点击不消失
        actionDialog.setCancelableOutside(false);//点击空白不消失

        actionDialog.setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog ldialog) {
                switch (view.getId()) {
                    case R.id.shot_video_rl://拍摄视频
                        // Recording needs both CAMERA and RECORD_AUDIO. If either is denied and
                        // the last request was under 2*24*60*60*1000 = 172,800,000 ms ago, the app
                        // settings screen opens instead of asking again; otherwise permissions are
                        // requested. In both denied paths the dialog stays open.
                        int check = ContextCompat.checkSelfPermission(MineAndDoctorActivity.this, Manifest.permission.CAMERA);
                        int checkRecodeAudio = ContextCompat.checkSelfPermission(MineAndDoctorActivity.this, Manifest.permission.RECORD_AUDIO);
                        //权限判断:相机和录音权限
                        if ((check == PackageManager.PERMISSION_DENIED) | (checkRecodeAudio == PackageManager.PERMISSION_DENIED)) {
                            //判定是否超过两天不再询问
                            long lastApply = SpHelper.getInstance().getLong("permission_camera_recode_audio");
                            if (System.currentTimeMillis() - lastApply < 2 * 24 * 60 * 60 * 1000) {
                                ToastUtils.showWarning(MineAndDoctorActivity.this, "请前往权限管理打开相机和音频权限", Toast.LENGTH_SHORT);
                                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(MineAndDoctorActivity.this), null));
                                try {
                                    startActivity(localIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                requestCameraAndAudio();
                            }
                        } else {
                            startVideoCapture();
                            actionDialog.dismiss();
                        }
                        break;
                    case R.id.choice_video_rl://选择视频
                        // The result arrives in onActivityResult under REQUEST_CHOOSE_VIDEO.
                        PicturePicker.openVideoGallery(MineAndDoctorActivity.this, REQUEST_CHOOSE_VIDEO);
                        actionDialog.dismiss();
                        break;
                    case R.id.cancel_bt://取消
                        actionDialog.dismiss();
                        break;
                }
            }
        }, R.id.choice_video_rl, R.id.shot_video_rl, R.id.cancel_bt);

    }

    /**
     * 请求拍摄和麦克风权限
     */
    public final void requestCameraAndAudio() {
        // The timestamp is stored before the request, so the two-day window starts at the request.
        // Recording does not start from here; after granting, the shoot button must be tapped
        // again.
        rxPermissions = new RxPermissions(this);
        SpHelper.getInstance().putLong("permission_camera_recode_audio", System.currentTimeMillis());
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> handlePermissionResult(permissionEvent),
                        throwable -> handlePermissionError(throwable));
    }

    public static void handlePermissionResult(Permission permissionEvent) throws Exception {
        String permission = permissionEvent.name;
    }

    public static void handlePermissionError(Throwable e) throws Exception {
    }

    public final void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            videoUri = null;
            recordFile = null;
            if (isAndroidQ) {
                videoUri = insertVideoUri();
            } else {
                try {
                    recordFile = createVideoFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (recordFile != null) {
                    recordPath = recordFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        videoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", recordFile);
                    } else {
                        videoUri = Uri.fromFile(recordFile);
                    }
                }
            }

            if (videoUri != null) {
                // set the maximum time limit of moving image in seconds, 300=5*60 300s == 5min
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 300);
                //指定前置摄像头
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                // Lets the camera app write to the content Uri given as output.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_SHOT_VIDEO);
            }
        }
    }
}
