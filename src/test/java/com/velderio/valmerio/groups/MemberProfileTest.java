package com.velderio.valmerio.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patientmanagement.DoctorComplaintUserActivity;
import com.velderio.valmerio.patientmanagement.FlockUserHomeActivity;
import com.velderio.valmerio.patientmanagement.PatientRemarkActivity;
import com.velderio.valmerio.patientmanagement.PersonalDataActivity;
import com.velderio.valmerio.patientmanagement.ProhibitionDetailActivity;
import com.velderio.valmerio.patientmanagement.UserProhibitionActivity;

import org.junit.Test;

import java.util.List;

/** J48-J53: a patient's pages in a group (from the group chat's avatar) and in a patient team. */
public class MemberProfileTest extends GroupsTestCase {

    /** 赵敏 (account 102) in the patient group, as the group chat opens her profile. */
    static FlockUserHomeActivity openZhao() {
        FlockUserHomeActivity home = (FlockUserHomeActivity) open(
                main -> FlockUserHomeActivity.start(main, FLOCK, 102, FLOCK_SESSION));
        waitFor("profile", () -> "女 / 62岁".contentEquals(home.patientSexAgeTv.getText()));
        return home;
    }

    /** 张三 (account 101) in his patient team, as the team chat opens his file. */
    static PersonalDataActivity openZhang() {
        PersonalDataActivity file = (PersonalDataActivity) open(main -> PersonalDataActivity.start(main, 101, "team_1", "T0001"));
        waitFor("file", () -> "张三".contentEquals(file.barTitle.getText()));
        return file;
    }

    static List<JsonObject> muzzles() {
        return server.store.rows("muzzles", m -> true);
    }

    /** J48: the profile shows the remark, sex and age, no mute; the chat opens from it. */
    @Test
    public void profileShowsTheMemberAndOpensTheChat() {
        FlockUserHomeActivity home = openZhao();
        assertEquals("赵阿姨", home.barTitle.getText().toString());
        assertEquals("未设置", home.prohibitionRemarksTv.getText().toString());
        assertEquals("糖尿病患者交流群", chatTitle(home));
    }

    /** J49: the patient's file in his team shows him and saves do-not-disturb. */
    @Test
    public void patientFileShowsThePatientAndSavesDoNotDisturb() {
        PersonalDataActivity file = openZhang();
        assertEquals("暂无备注", file.userRemarksTv.getText().toString());
        assertEquals("未设置", file.replyTimeSlotTv.getText().toString());
        assertEquals("未设置", file.prohibitionTv.getText().toString());
        click(file.messageDisturbSwitch);
        waitFor("do-not-disturb saved", () -> team("T0001").has("muteNotifications")
                && team("T0001").get("muteNotifications").getAsInt() == 1);
        assertTrue(file.messageDisturbSwitch.isChecked());
    }

    /** J50: a new remark is saved and shown on the profile. */
    @Test
    public void remarksThePatient() {
        FlockUserHomeActivity home = openZhao();
        click(home.patientRemarksRl);
        PatientRemarkActivity remark = (PatientRemarkActivity) next(home);
        assertEquals("赵阿姨", remark.patientNotesEt.getText().toString());
        remark.patientNotesEt.setText("赵姐");
        click(remark.barComplete);
        waitFor("profile reloaded", () -> "赵姐".contentEquals(home.barTitle.getText()));
        assertEquals("赵姐", team(FLOCK).getAsJsonObject("remarks").get("user_102").getAsString());
    }

    /** J51: an unmuted member opens the mute settings; a day's mute is saved and shown. */
    @Test
    public void mutesTheMember() {
        FlockUserHomeActivity home = openZhao();
        click(home.prohibitionRemarksRl);
        UserProhibitionActivity mute = (UserProhibitionActivity) nextWhenStarted(home);
        assertEquals("赵阿姨", mute.userNameTv.getText().toString());
        mute.prohibitionReasonEt.setText("发布广告");
        click(mute.findViewById(R.id.confirm_prohibition_bt));
        waitForToast("请选择禁言时长");

        clickText(mute, "1天");
        click(mute.findViewById(R.id.confirm_prohibition_bt));
        waitFor("mute saved", () -> muzzles().size() == 1);
        JsonObject muzzle = muzzles().get(0);
        assertEquals(24 * 3600_000L, muzzle.get("muzzleEndTime").getAsLong() - muzzle.get("muzzleStartTime").getAsLong());
        assertEquals("发布广告", muzzle.get("muzzleReason").getAsString());
        waitFor("profile shows the mute", () -> home.prohibitionRemarksTv.getText().toString().contains("至"));
    }

    /** J52: a muted member's mute is shown in detail and lifted. */
    @Test
    public void liftsTheMute() {
        long now = System.currentTimeMillis();
        JsonObject muzzle = new JsonObject();
        muzzle.addProperty("teamNo", FLOCK);
        muzzle.addProperty("userAccountId", 102);
        muzzle.addProperty("muzzleStartTime", now - 3600_000L);
        muzzle.addProperty("muzzleEndTime", now + 3600_000L);
        muzzle.addProperty("muzzleReason", "辱骂他人");
        server.store.insert("muzzles", muzzle);
        FlockUserHomeActivity home = openZhao();
        waitFor("mute shown", () -> home.prohibitionRemarksTv.getText().toString().contains("至"));

        click(home.prohibitionRemarksRl);
        ProhibitionDetailActivity detail = (ProhibitionDetailActivity) nextWhenStarted(home);
        waitForText(detail, "辱骂他人");
        tap(detail, "解除禁言");
        tapInDialog("确认解除");
        waitFor("mute lifted", () -> muzzle.get("muzzleEndTime").getAsLong() <= System.currentTimeMillis());
        waitFor("profile reloaded", () -> "未设置".contentEquals(home.prohibitionRemarksTv.getText()));
    }

    /** J53: a complaint about the patient is sent from his file; an empty one is refused. */
    @Test
    public void complainsAboutThePatient() {
        PersonalDataActivity file = openZhang();
        click(file.complaintRl);
        DoctorComplaintUserActivity complaint = (DoctorComplaintUserActivity) next(file);
        click(complaint.barComplete);
        waitForToast("请填写投诉内容");

        EditText text = complaint.feedBackEt;
        text.setText("多次发送无关广告");
        assertEquals("8/200", complaint.wordsNumberTv.getText().toString());
        click(complaint.barComplete);
        waitFor("complaint saved", () -> server.store.rows("teamFeedbacks", f -> true).size() == 1);
        JsonObject row = server.store.rows("teamFeedbacks", f -> true).get(0);
        assertEquals("T0001", row.get("teamNo").getAsString());
        assertEquals(101, row.get("userAccountId").getAsInt());
        waitFor("closed", complaint::isFinishing);
    }
}
