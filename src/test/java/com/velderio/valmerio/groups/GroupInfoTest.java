package com.velderio.valmerio.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TimePicker;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.velderio.valmerio.patientmanagement.FlockDataActivity;
import com.velderio.valmerio.patientmanagement.FlockMemberActivity;
import com.velderio.valmerio.patientmanagement.FlockNoticeActivity;
import com.velderio.valmerio.patientmanagement.FlockUserHomeActivity;
import com.velderio.valmerio.patientmanagement.InviteJoinTeamActivity;
import com.velderio.valmerio.patientmanagement.MessageReplyDateActivity;
import com.velderio.valmerio.patientmanagement.ModifyFlockNameActivity;
import com.velderio.valmerio.patientmanagement.RemoveTeamActivity;

import org.junit.Test;

/** J42-J47: the patient group's info page and what it leads to, as the group chat opens it. */
public class GroupInfoTest extends GroupsTestCase {

    static FlockDataActivity openInfo() {
        FlockDataActivity info = (FlockDataActivity) open(main -> FlockDataActivity.start(main, FLOCK, FLOCK_SESSION, "doc_1"));
        waitForText(info, "糖尿病患者交流群");
        return info;
    }

    static Team imTeam() {
        return NIMClient.getService(TeamService.class).queryTeamBlock(FLOCK_SESSION);
    }

    static boolean inTeam(String accid) {
        for (JsonElement member : team(FLOCK).getAsJsonArray("members")) {
            if (member.getAsString().equals(accid)) {
                return true;
            }
        }
        return false;
    }

    /** J42. */
    @Test
    public void infoPageShowsTheGroupAndSavesDoNotDisturb() {
        FlockDataActivity info = openInfo();
        waitForText(info, "本周三下午两点线上义诊");
        waitForText(info, "赵阿姨");
        assertEquals("共4人", info.numberTv.getText().toString());
        assertEquals("未设置", info.replyTimeSlotTv.getText().toString());
        assertEquals("王助理助理医生", info.assistantDoctorTv.getText().toString());

        click(info.messageDisturbSwitch);
        waitFor("do-not-disturb saved", () -> team(FLOCK).get("muteNotifications").getAsInt() == 1);
        assertTrue(info.messageDisturbSwitch.isChecked());
    }

    /** J43: the member list, then removing a member; the list and the IM team lose her. */
    @Test
    public void removesAMember() {
        FlockDataActivity info = openInfo();
        click(info.flockMemberLl);
        FlockMemberActivity members = (FlockMemberActivity) next(info);
        waitForText(members, "赵敏");
        // The tiles after the 4 members: invite, then remove.
        click(members.recyclerView.getChildAt(5));
        RemoveTeamActivity remove = (RemoveTeamActivity) next(members);
        clickText(remove, "赵阿姨");
        assertEquals(null, findText(remove, "李明"));
        click(remove.findViewById(com.velderio.valmerio.R.id.bar_complete));

        waitFor("member removed", () -> !inTeam("user_102"));
        waitFor("IM team without her", () -> imTeam().getMemberCount() == 3);
        waitFor("member list reloaded", () -> members.adapter.getData().stream().noneMatch(m -> "user_102".equals(m.getAccid())));
        assertTrue(remove.isFinishing());
        // The invite and remove tiles that now follow the 3 members carry no name, here and on the info page.
        assertEquals(null, findText(members, "赵敏"));
        waitFor("info page reloaded", () -> info.adapter.getData().stream().noneMatch(m -> "user_102".equals(m.getAccid())));
        assertEquals(null, findText(info, "赵阿姨"));
    }

    /** J44: inviting a patient from the member list; the list and the IM team gain him. */
    @Test
    public void invitesAPatient() {
        FlockDataActivity info = openInfo();
        click(info.flockMemberLl);
        FlockMemberActivity members = (FlockMemberActivity) next(info);
        waitForText(members, "赵敏");
        click(members.recyclerView.getChildAt(4));
        InviteJoinTeamActivity invite = (InviteJoinTeamActivity) next(members);
        clickText(invite, "李华");
        click(invite.barComplete);

        waitFor("patient invited", () -> inTeam("user_103"));
        waitFor("IM team with him", () -> imTeam().getMemberCount() == 5);
        waitForText(members, "李华");
        waitFor("info page reloaded", () -> "共5人".contentEquals(info.numberTv.getText()));
    }

    /** J45: the owner renames the group; the info page and the IM team (the chat's title) show it. */
    @Test
    public void renamesTheGroup() {
        FlockDataActivity info = openInfo();
        waitFor("owner rows", () -> info.iv.getVisibility() == View.VISIBLE);
        click(info.flockNameRl);
        ModifyFlockNameActivity rename = (ModifyFlockNameActivity) next(info);
        assertEquals("糖尿病患者交流群", rename.patientNotesEt.getText().toString());
        rename.patientNotesEt.setText("控糖互助群");
        click(rename.barComplete);

        waitForText(info, "控糖互助群");
        assertEquals("控糖互助群", team(FLOCK).get("name").getAsString());
        assertEquals("控糖互助群", imTeam().getName());
        // The announcement set on the IM server stays; the chat opens with the new title.
        assertEquals("本周三下午两点线上义诊", imTeam().getAnnouncement());
        FlockUserHomeActivity.start(info, FLOCK, 102, FLOCK_SESSION);
        FlockUserHomeActivity home = (FlockUserHomeActivity) next(info);
        waitForText(home, "赵阿姨");
        assertEquals("控糖互助群", chatTitle(home));
    }

    /** J46: a new announcement is published to the group and shown on the info page. */
    @Test
    public void publishesTheAnnouncement() {
        FlockDataActivity info = openInfo();
        waitFor("owner rows", () -> info.iv2.getVisibility() == View.VISIBLE);
        click(info.flockNoticeRl);
        FlockNoticeActivity notice = (FlockNoticeActivity) next(info);
        notice.feedBackEt.setText("本周五停诊一天");
        click(notice.barComplete);
        tapInDialog("发布");

        waitForText(info, "本周五停诊一天");
        assertEquals("本周五停诊一天", imTeam().getAnnouncement());
        IMMessage last = StandInImServer.allMessages().get(StandInImServer.allMessages().size() - 1);
        assertEquals("群公告：\n本周五停诊一天", last.getContent());
    }

    static void pickTime(View field, int hour) {
        click(field);
        TimePicker picker = find(shownDialog().getWindow().getDecorView(), TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(0);
        tapInDialog("确定");
    }

    /** J47: the reply window; an end before the start is refused, then a right one is saved. */
    @Test
    public void setsTheReplyWindow() {
        FlockDataActivity info = openInfo();
        click(info.replyTimeSlotRl);
        MessageReplyDateActivity window = (MessageReplyDateActivity) next(info);
        assertFalse(window.messageDisturbSwitch.isChecked());
        click(window.messageDisturbSwitch);
        assertEquals(View.VISIBLE, window.ll.getVisibility());
        pickTime(window.startTimeTv, 20);
        pickTime(window.endTimeTv, 8);
        click(window.barComplete);
        waitForToast("结束时间需晚于开始时间");

        pickTime(window.startTimeTv, 8);
        pickTime(window.endTimeTv, 20);
        click(window.barComplete);
        waitFor("window saved", () -> team(FLOCK).get("msgDealOpenFlag").getAsInt() == 1);
        waitFor("info page reloaded", () -> "08:00-20:00".contentEquals(info.replyTimeSlotTv.getText()));
        assertTrue(window.isFinishing());
    }

    /** Only the owner may rename: the assistant sees no editor arrows, and the backend refuses him. */
    @Test
    public void onlyTheOwnerRenames() {
        Activity main = openMain(2);
        FlockDataActivity.start(main, FLOCK, FLOCK_SESSION, "doc_1");
        FlockDataActivity info = (FlockDataActivity) next(main);
        waitForText(info, "糖尿病患者交流群");
        assertEquals(View.GONE, info.iv.getVisibility());
        // Two tiles fewer: no invite or remove for him.
        waitFor("members", () -> info.recyclerView.getChildCount() == 4);

        ModifyFlockNameActivity.start(info, FLOCK, "糖尿病患者交流群");
        ModifyFlockNameActivity rename = (ModifyFlockNameActivity) next(info);
        rename.patientNotesEt.setText("别的名字");
        click(rename.barComplete);
        waitForToast("只有群主才能修改群聊名称");
        assertEquals("糖尿病患者交流群", team(FLOCK).get("name").getAsString());
    }
}
