/*
 * Drives the science-video screens: the doctor's own list and the doctors' list, publishing
 * through the upload service, the player with edit, delete and share, preview of a picked video,
 * and paging. Tests read and change the server's store and routes directly, and swap a route for
 * one that fails before putting the original back. Shared helpers build media-known video files
 * (videoFile), insert videos for account 1 (video, addVideos) and page a list by dragging (rows,
 * pullUp). Paging tests insert 25 videos on top of the 2 the store already lists as mine, which
 * gives 27, or 28 once video adds one more.
 */
package com.velderio.valmerio.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.R;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.publishvideo.MineAndDoctorActivity;
import com.velderio.valmerio.publishvideo.PublishCopywritingActivity;
import com.velderio.valmerio.publishvideo.PublishVideoActivity;
import com.velderio.valmerio.publishvideo.SmallVideoChinaSoActivity;
import com.velderio.valmerio.publishvideo.VideoStartActivity;
import com.velderio.valmerio.publishvideo.fragmeng.MineZalleLiaFragment;
import com.velderio.valmerio.publishvideo.service.UploadVideoservice;
import com.velderio.valmerio.patientmanagement.AssistantDoctorHomePageActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import backend.ApiException;
import backend.Call;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import util.SpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** J74-J78, J86: the science-video lists, publishing, watching, sharing and previewing. */
public class ScienceVideoTest extends AppTestCase {

    /**
     * The doctor's science videos, as the workbench opens them, once both lists have loaded: a tap
     * on one of his videos then lands on its row in his own list, which comes first, and the doctors'
     * list, which no edit or delete reloads, keeps what it first showed.
     */
    static MineAndDoctorActivity openVideos() {
        // Account 1 is the doctor whose own videos the "mine" list shows.
        signIn(1);
        MineAndDoctorActivity screen = launch(MineAndDoctorActivity.class);
        // Both counts read 2 at the start, and the tests below count from there.
        waitForText(screen, "我的科普（2）");
        waitForText(screen, "医生科普（2）");
        return screen;
    }

    /** J74: "mine" lists the doctor's own videos, "doctors" every doctor's with the doctor named. */
    @Test
    public void listsShowOwnAndDoctorsVideos() {
        MineAndDoctorActivity screen = openVideos();
        waitForText(screen, "糖尿病的早期信号");
        tap(screen.getWindow().getDecorView(), "医生科普");
        waitForText(screen, "医生科普（2）");
        // row() takes the text view up to its list row; tapping the row in the doctors' list opens
        // the pager.
        click(row(findText(screen, "李明")));
        // The pager may not have started yet when the tap returns, so nextWhenStarted waits for
        // it.
        SmallVideoChinaSoActivity pager = (SmallVideoChinaSoActivity) nextWhenStarted(screen);
        waitForText(pager, "糖尿病的早期信号");
    }

    /** J75: a picked video is published in the background and then shows in "mine". */
    @Test
    public void publishedVideoShowsInMine() throws IOException {
        MineAndDoctorActivity screen = openVideos();
        File clip = videoFile("clip.mp4");
        click(screen.barReleaseLl);
        // The release dialog's choice_video_rl starts a picker, and the next line answers it.
        click(shownDialog().findViewById(R.id.choice_video_rl));
        Intent picked = new Intent().setData(Uri.fromFile(clip));
        // The picked file's Uri is handed back as the result of the started picker intent, as if a
        // video had been chosen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);

        PublishVideoActivity publish = (PublishVideoActivity) next(screen);
        publish.feedBackEt.setText("春季过敏怎么办");
        click(publish.barComplete);
        // The publish screen closes once it has started the upload, so finishing marks the
        // upload's start.
        waitFor("the upload to start", publish::isFinishing);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is run here by hand with the intent the app started it with.
        runService(UploadVideoservice.class, upload);

        waitForText(screen, "春季过敏怎么办");
        waitForText(screen, "我的科普（3）");
        // Once the upload ends, the uploading note must be gone.
        assertNull(findText(screen, "视频正在上传中"));
        JsonObject video = server.store.find("videos", "psAllotment", "春季过敏怎么办");
        assertEquals(1, video.get("accountId").getAsInt());
        // The stored video belongs to account 1, and its url ends in the picked file's name.
        assertTrue(video.get("psUrls").getAsString().endsWith("/clip.mp4"));
        // The uploaded file lands in the app's files directory, under a path that includes account
        // 1.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/valmerio/zalleLia/1/clip.mp4").isFile());
    }

    /** An upload that fails (the picked file is gone) ends the uploading state and publishes nothing. */
    @Test
    public void failedUploadPublishesNothing() throws IOException {
        MineAndDoctorActivity screen = openVideos();
        File clip = videoFile("clip.mp4");
        // Starting the publish screen with the file path skips the picker.
        PublishVideoActivity.start(screen, clip.getPath());
        PublishVideoActivity publish = (PublishVideoActivity) next(screen);
        publish.feedBackEt.setText("春季过敏怎么办");
        click(publish.barComplete);
        waitFor("the upload to start", publish::isFinishing);
        // Deleting the clip after the upload has started, but before the service runs, makes the
        // upload fail.
        assertTrue(clip.delete());
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        runService(UploadVideoservice.class, upload);
        // The failure ends the uploading state: the progress row is GONE and the saved upload
        // image path is empty.
        waitForToast("已取消上传");
        assertEquals(View.GONE, screen.findViewById(R.id.video_progress_rl).getVisibility());
        assertTrue(TextUtils.isEmpty(SpHelper.getInstance().getString("upload_video_image_path")));
        // No video row may exist for the caption.
        assertNull(server.store.find("videos", "psAllotment", "春季过敏怎么办"));
    }

    /**
     * A publish the server fails ends the upload as a failed one; after one it refuses, the service
     * still running uploads the next video with that video's own path.
     */
    @Test
    public void failedOrRefusedPublishLeavesTheNextUploadItsOwnVideo() throws IOException {
        MineAndDoctorActivity screen = openVideos();
        String path = "hulu-doctor/api/zalleLia/v1/publish";
        // The original route is kept so it can be put back later.
        Object route = server.routes.remove(path);
        server.route(path, call -> {
            // Every publish call now fails with a server error.
            throw new ApiException(50001, "系统繁忙");
        });
        UploadVideoservice failed = runService(UploadVideoservice.class, uploadIntent(screen, "clip.mp4"));
        waitForToast("上传失败，请检查网络后重新上传");
        // After the failed publish, the service stops itself.
        assertTrue(shadowOf(failed).isStoppedBySelf());

        server.routes.remove(path);
        AtomicBoolean refused = new AtomicBoolean();
        // The second route answers publish with false, and the flag records that the call came.
        server.route(path, call -> {
            refused.set(true);
            return Call.result(false);
        });
        // A fresh service run reaches the refused publish, and that service instance stays for the
        // third start.
        UploadVideoservice service = runService(UploadVideoservice.class, uploadIntent(screen, "clip.mp4"));
        waitFor("the refused publish", refused::get);
        ((Map<String, Object>) (Map<String, ?>) server.routes).put(path, route);
        // The same service gets a new start for clip2.mp4 (start id 2), with the original route
        // back in place.
        service.onStartCommand(uploadIntent(screen, "clip2.mp4"), 0, 2);
        waitForText(screen, "春季过敏怎么办");
        // The stored url ends in clip2.mp4, so the new start used its own path and not the refused
        // video's.
        assertTrue(server.store.find("videos", "psAllotment", "春季过敏怎么办").get("psUrls").getAsString().endsWith("/clip2.mp4"));
    }

    /** The upload service's start for the video of that name, published from the video list. */
    static Intent uploadIntent(MineAndDoctorActivity screen, String name) throws IOException {
        // Writes a media-known file of that name and opens the publish screen on its path.
        PublishVideoActivity.start(screen, videoFile(name).getPath());
        PublishVideoActivity publish = (PublishVideoActivity) next(screen);
        publish.feedBackEt.setText("春季过敏怎么办");
        click(publish.barComplete);
        waitFor("the upload to start", publish::isFinishing);
        // Returns the service intent that the publish screen started, so a test can run it itself.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** A video deleted meanwhile is dropped from the player when it is to be shared. */
    @Test
    public void videoDeletedMeanwhileIsDroppedOnShare() {
        MineAndDoctorActivity screen = openVideos();
        // The tapped video has id 2 in the store, which the next steps rely on.
        click(row(findText(screen, "糖尿病的早期信号")));
        SmallVideoChinaSoActivity pager = (SmallVideoChinaSoActivity) next(screen);
        // Removing the video while the pager shows it makes the share find it gone.
        server.store.remove("videos", "id", 2);
        click(pager.findViewById(R.id.share_video_iv));
        waitForToast("该视频已被删除");
        // No share sheet is created for a deleted video.
        assertNull(pager.shareDialog);
        assertNull(findText(pager, "糖尿病的早期信号"));
        // The pager drops the video and shows the next one.
        waitForText(pager, "高血压患者的日常饮食");
        tap(screen.getWindow().getDecorView(), "医生科普");
        // The doctors' tab count falls from 2 to 1.
        waitForText(screen, "医生科普（1）");
    }

    /** J76: the pager plays the tapped video; an edited caption shows, a deleted video is gone. */
    @Test
    public void watchEditAndDeleteVideo() {
        MineAndDoctorActivity screen = openVideos();
        click(row(findText(screen, "糖尿病的早期信号")));
        SmallVideoChinaSoActivity pager = (SmallVideoChinaSoActivity) next(screen);
        // The wait ends when the player exists and reports the playing state.
        waitFor("the first video to play", () -> pager.videoPlayer != null
                && pager.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // video_dialog_iv opens the video's menu, and the edit item in it starts the caption
        // editor.
        click(pager.findViewById(R.id.video_dialog_iv));
        tapInDialog("编辑");
        PublishCopywritingActivity edit = (PublishCopywritingActivity) next(pager);
        ((TextView) edit.findViewById(R.id.publishCopywriting_et)).setText("糖尿病早期的三个信号");
        click(edit.findViewById(R.id.bar_complete));
        waitFor("the caption to be saved", edit::isFinishing);
        waitForText(pager, "糖尿病早期的三个信号");
        // The edited caption must show both in the pager and in the list behind it.
        waitForText(screen, "糖尿病早期的三个信号");

        click(pager.findViewById(R.id.video_dialog_iv));
        tapInDialog("删除");
        // Delete asks for confirmation, so two taps are needed.
        tapInDialog("确认");
        // Mine's count falls from 2 to 1, and the video row is gone from the store.
        waitForText(screen, "我的科普（1）");
        assertNull(findText(screen, "糖尿病早期的三个信号"));
        assertNull(server.store.find("videos", "psAllotment", "糖尿病早期的三个信号"));
    }

    /** J77: a video goes to WeChat (the share card), to a group chat and to patients. */
    @Test
    public void shareVideoToWeChatChatsAndPatients() {
        MineAndDoctorActivity screen = openVideos();
        click(row(findText(screen, "糖尿病的早期信号")));
        SmallVideoChinaSoActivity pager = (SmallVideoChinaSoActivity) next(screen);

        click(pager.findViewById(R.id.share_video_iv));
        // The share sheet is shown as pager.shareDialog.
        waitFor("the share sheet", () -> pager.shareDialog != null && pager.shareDialog.isShowing());
        click(pager.shareDialog.getView(R.id.share_wx_ll));
        // The sheet closes once the WeChat share has finished.
        waitFor("the WeChat share to finish", () -> !pager.shareDialog.isShowing());

        click(pager.findViewById(R.id.share_video_iv));
        waitFor("the share sheet", () -> pager.shareDialog.isShowing());
        click(pager.shareDialog.getView(R.id.share_chat_ll));
        Activity chats = next(pager);
        waitForText(chats, "糖尿病患者交流群");
        click(row(findText(chats, "糖尿病患者交流群")));
        click(chats.findViewById(R.id.bar_complete));
        waitFor("the chat share", chats::isFinishing);
        // The chat share stores psShares with psId 2 and a teamId, and that team's teamNo must be
        // F0001.
        assertEquals("F0001", server.store.find("teams", "teamId",
                server.store.find("psShares", "psId", 2).get("teamId").getAsString()).get("teamNo").getAsString());

        click(pager.findViewById(R.id.share_video_iv));
        waitFor("the share sheet", () -> pager.shareDialog.isShowing());
        click(pager.shareDialog.getView(R.id.share_patient_ll));
        Activity patients = next(pager);
        waitForText(patients, "赵敏");
        click(row(findText(patients, "赵敏")));
        click(patients.findViewById(R.id.send_bt));
        waitFor("the patient share", patients::isFinishing);
        // The patient share stores psPatientShares for video 2, with patientId 503.
        assertEquals(503, server.store.find("psPatientShares", "psId", 2).get("patientId").getAsInt());
    }

    /** J78: the assistant's page, as a chat's avatar opens it, shows the assistant and the videos, which open in the player. */
    @Test
    public void assistantHomePageShowsProfileAndVideos() {
        signIn(1);
        // 2 is the account whose home page opens.
        AssistantDoctorHomePageActivity.start(RuntimeEnvironment.getApplication(), 2);
        AssistantDoctorHomePageActivity page = (AssistantDoctorHomePageActivity) started();
        // The page shows the assistant's name with the role appended.
        waitForText(page, "王助理助理医生");
        waitForText(page, "高血压患者的日常饮食");
        click(row(findText(page, "高血压患者的日常饮食")));
        SmallVideoChinaSoActivity pager = (SmallVideoChinaSoActivity) next(page);
        waitForText(pager, "高血压患者的日常饮食");
    }

    /** J86: the picked video previews, and deleting it empties the publish screen. */
    @Test
    public void previewAndDeletePickedVideo() throws IOException {
        signIn(1);
        File clip = videoFile("clip.mp4");
        PublishVideoActivity.start(RuntimeEnvironment.getApplication(), clip.getPath());
        PublishVideoActivity publish = (PublishVideoActivity) started();
        click(publish.videoRl);
        VideoStartActivity preview = (VideoStartActivity) next(publish);
        // The preview plays as soon as it opens.
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, preview.videoPlayer.getCurrentState());
        click(preview.deleteIv);
        tapInDialog("确认");
        assertTrue(preview.isFinishing());
        // Deleting the picked video clears publish.videoPath to an empty string.
        assertEquals("", publish.videoPath);
        publish.feedBackEt.setText("春季过敏怎么办");
        click(publish.barComplete);
        // With no video, the publish button only shows a toast asking for one.
        assertEquals("请添加发布的科普视频", ShadowToast.getTextOfLatestToast());
    }

    /** The science-video lists page as they are dragged: down reloads the first page, up at the end adds the next. */
    @Test
    public void videoListsPageWhenDragged() {
        // 25 videos on top of the 2 the doctor already has give 27 in mine.
        addVideos(25);
        signIn(1);
        MineAndDoctorActivity screen = launch(MineAndDoctorActivity.class);
        ViewGroup pages = screen.findViewById(R.id.view_pager);
        SmartRefreshLayout mine = pages.getChildAt(0).findViewById(R.id.refreshLayout);
        // The first page holds 10 rows.
        waitFor("the first page", () -> rows(mine) == 10);
        // A 28th video arrives after the first page loaded, and only a reload shows it.
        video("春季过敏怎么办");
        // Dragging down by 200 shows the refresh header and reloads the first page, and the new
        // video appears.
        drag(mine, 200);
        assertNotNull(find(mine, ClassicsHeader.class));
        waitFor("the new video in mine", () -> findText(mine, "春季过敏怎么办") != null);

        // pullUp returns true because the footer showed, so another page loads.
        assertTrue(pullUp(mine));
        waitFor("the second page", () -> rows(mine) == 20);
        pullUp(mine);
        // The third page brings the count to 28 in steps of 10: 10, then 20, then 28.
        waitFor("the last page", () -> rows(mine) == 28);
        // With all 28 rows shown, pulling up brings no footer.
        assertFalse(pullUp(mine));

        tap(screen.getWindow().getDecorView(), "医生科普");
        SmartRefreshLayout doctors = pages.getChildAt(1).findViewById(R.id.refreshLayout);
        pullUp(doctors);
        // The doctors' list holds all 28 rows after a single pull.
        waitFor("the doctors' second page", () -> rows(doctors) == 28);
    }

    /** A page that failed to load is asked for again at the next pull, not skipped. */
    @Test
    public void aPageThatFailedLoadsAtTheNextPull() {
        addVideos(25);
        signIn(1);
        MineAndDoctorActivity screen = launch(MineAndDoctorActivity.class);
        ViewGroup pages = screen.findViewById(R.id.view_pager);
        SmartRefreshLayout mine = pages.getChildAt(0).findViewById(R.id.refreshLayout);
        // instantiateItem returns the page's fragment, whose page field the test reads.
        MineZalleLiaFragment fragment = (MineZalleLiaFragment) screen.pageAdapter.instantiateItem(pages, 0);
        waitFor("the first page", () -> rows(mine) == 10);
        String path = "hulu-doctor/api/assisZalleLia/v1/myDoctorPSPageList";
        Object route = server.routes.remove(path);
        server.route(path, call -> {
            // The next page request fails with a server error.
            throw new ApiException(50001, "系统繁忙");
        });
        pullUp(mine);
        // On failure, the fragment sets page back to 1, so the failed page is asked for again.
        waitFor("the failed page given back", () -> fragment.page == 1);
        ((Map<String, Object>) (Map<String, ?>) server.routes).put(path, route);
        // With the route back, the same pull loads the second page, and the count goes from 10 to
        // 20.
        pullUp(mine);
        waitFor("the second page", () -> rows(mine) == 20);
    }

    /** The share screen's two lists page the same way. */
    @Test
    public void shareListsPageWhenDragged() {
        addVideos(25);
        signIn(1);
        // The share screen is opened for group F0001 with account 1.
        ShareZalleLiaActivity.start(RuntimeEnvironment.getApplication(), "F0001", 1, 0);
        Activity share = started();
        ViewGroup pages = share.findViewById(R.id.view_pager);
        for (int i = 0; i < 2; i++) {
            // Each tab is selected before its list is read.
            tap(share, i == 0 ? "我的科普" : "医生科普");
            SmartRefreshLayout list = pages.getChildAt(i).findViewById(R.id.smartRefresh);
            // The share lists load 20 rows at first, and one pull brings all 27.
            waitFor("the first page", () -> rows(list) == 20);
            pullUp(list);
            waitFor("the second page", () -> rows(list) == 27);
        }
    }

    /** A doctor's home page shows 20 of his videos, then the next ones as its video list is pulled up. */
    @Test
    public void doctorHomePagePagesVideos() {
        addVideos(25);
        signIn(2);
        // Opens account 1's home page while signed in as account 2.
        DoctorHomePageActivity.start(RuntimeEnvironment.getApplication(), 1, false, 0, "", 20, null);
        SmartRefreshLayout list = ((DoctorHomePageActivity) started()).smartRefresh;
        // The first 20 rows show, and one pull brings all 27.
        waitFor("the first videos", () -> rows(list) == 20);
        pullUp(list);
        waitFor("the next videos", () -> rows(list) == 27);
    }

    /** A video of the doctor (account 1), the newest. */
    static void video(String caption) {
        // Inserting the row last makes it the newest video.
        JsonObject video = new JsonObject();
        video.addProperty("accountId", 1);
        video.addProperty("psAllotment", caption);
        // The file name comes from the caption's hash, so each caption gives its own url.
        video.addProperty("psUrls", "https://valmerio.oss.example/zalleLia/1/" + caption.hashCode() + ".mp4");
        server.store.insert("videos", video);
    }

    /**
     * Adds captions numbered 1 to count, all for account 1.
     */
    static void addVideos(int count) {
        for (int i = 1; i <= count; i++) {
            video("视频" + i);
        }
    }

    /**
     * Counts the adapter's data items, not its view rows, so header and footer views are left out.
     */
    static int rows(SmartRefreshLayout layout) {
        return ((BaseQuickAdapter<?, ?>) find(layout, RecyclerView.class).getAdapter()).getData().size();
    }

    /** Scrolls the list to its end and pulls it up; tells whether the footer showed (a next page loads). */
    static boolean pullUp(SmartRefreshLayout layout) {
        // Scrolling to the last item first puts the list at its end, so the upward drag reaches
        // the footer.
        RecyclerView list = find(layout, RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A drag of -200 pulls up; the footer is found only when the layout starts loading another
        // page.
        drag(layout, -200);
        return find(layout, ClassicsFooter.class) != null;
    }

    /** A small file the device's media framework knows as a 15 s 720x1280 video. */
    static File videoFile(String name) throws IOException {
        // 4096 zero bytes are enough for a file; the media framework learns its details from the
        // lines below.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        DataSource source = DataSource.toDataSource(file.getPath());
        // MediaInfo(15000, 0) gives a 15000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(15000, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // A 72x128 frame, one tenth of 720x1280, serves as the thumbnail taken at time 1.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        return file;
    }
}
