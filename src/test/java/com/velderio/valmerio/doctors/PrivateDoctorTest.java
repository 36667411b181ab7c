/*
 * Tests the private-doctor services screen as doctor 1. Every test starts from services(), so each
 * begins with exactly one waiting application, from 赵敏. The tests move between tabs by setting the
 * view pager's page directly. They open rows into detail, refusal or team screens, then check the
 * result in the server store, in the IM team service or in what the screen shows.
 */
package com.velderio.valmerio.doctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.PrivateDoctorTeamActivity;
import com.velderio.valmerio.privatedoctor.PrivateDoctorApplyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J72-J73: the private-doctor services: applications, services under way, accepting and refusing. */
public class PrivateDoctorTest extends AppTestCase {

    /**
     * Signing in has to come before the launch, because the screen loads that doctor's
     * applications when it starts; waiting for the banner means the first query has returned
     * before any test acts.
     */
    static PrivateDoctorApplyActivity services() {
        signIn(1);
        PrivateDoctorApplyActivity screen = launch(PrivateDoctorApplyActivity.class);
        waitForText(screen, "您有一个患者申请待接受");
        return screen;
    }

    /** J72: the tabs list the waiting and refused applications and the services; a service opens its team. */
    @Test
    @Config(qualifiers = PHONE)
    public void tabsListApplicationsAndServices() {
        PrivateDoctorApplyActivity screen = services();
        assertNotNull(findText(screen, "赵敏"));
        // The tab indicator counts waiting applications, and the single seeded one makes it read
        // "1".
        waitFor("the waiting count", () -> findText(screen.magicIndicator, "1") != null);
        // Setting the pager page skips tapping the indicator; page 3 is only checked for 李华's row.
        screen.viewPager.setCurrentItem(3);
        waitForText(screen, "李华");

        screen.viewPager.setCurrentItem(1);
        waitForText(screen, "张三");
        View service = row(findText(screen, "张三"));
        // The row must be visible before the drag, or the 200-pixel pull would not reach the list
        // and the refresh header would not appear.
        assertOnScreen(service);
        drag(service, 200);
        assertNotNull("the refresh header", find(screen.viewPager, ClassicsHeader.class));
        click(row(findText(screen, "张三")));
        PrivateDoctorTeamActivity team = (PrivateDoctorTeamActivity) nextWhenStarted(screen);
        waitForText(team, "张三");
        waitForText(team, "剩余服务时长");
        // The messages take most of the screen; the input bar stays on it.
        View messages = team.findViewById(R.id.message_fragment_container);
        // The message area has to be taller than half the window, and the input bar inside it must
        // stay visible.
        assertTrue(messages.getHeight() > team.getWindow().getDecorView().getHeight() / 2);
        assertOnScreen(find(messages, EditText.class));
    }

    /** J73: accepting starts the service with its team; the application leaves the waiting list. */
    @Test
    public void acceptingStartsTheService() {
        PrivateDoctorApplyActivity screen = services();
        click(row(findText(screen, "赵敏")));
        Activity detail = next(screen);
        waitForText(detail, "待接受");
        assertNotNull(findText(detail, "6个月"));
        assertNotNull(findText(detail, "199.00元"));
        click(detail.findViewById(R.id.patient_phone_tv));
        // Tapping the number binds a masked line whose secretB is the applicant's phone; the bind
        // is written asynchronously, so the test polls instead of asserting.
        waitFor("the applicant's number", () -> server.store.find("phoneBinds", "secretB", "13900000102") != null);

        click(detail.findViewById(R.id.accept_apply_bt));
        waitFor("the acceptance", detail::isFinishing);
        JsonObject apply = server.store.find("privateDoctorApplies", "id", 1);
        // An accepted application moves from status 1 to 2.
        assertEquals(2, apply.get("status").getAsInt());
        JsonObject team = server.store.find("teams", "serverNo", apply.get("serverNo").getAsString());
        // The new team's members are the doctor, the assistant and the applicant, in that order.
        assertEquals("[\"doc_1\",\"assis_2\",\"user_102\"]", team.get("members").toString());
        assertNotNull(NIMClient.getService(TeamService.class).queryTeamBlock(team.get("teamId").getAsString()));
        // The only waiting application is gone, so the list falls back to its empty text.
        waitForText(screen, "暂无待接受的患者申请");

        // Page 1 lists services under way, which now includes 赵敏.
        screen.viewPager.setCurrentItem(1);
        waitForText(screen, "赵敏");
    }

    /** J73: refusing needs a reason; the refused application closes its detail. */
    @Test
    public void refusingNeedsAReason() {
        PrivateDoctorApplyActivity screen = services();
        click(row(findText(screen, "赵敏")));
        Activity detail = next(screen);
        waitForText(detail, "待接受");
        click(detail.findViewById(R.id.refuse_apply_bt));
        Activity refuse = next(detail);

        click(refuse.findViewById(R.id.commit_bt));
        waitForToast("请填写拒绝原因");
        // Without a reason nothing is sent, and the application keeps its waiting status 1.
        assertEquals(1, server.store.find("privateDoctorApplies", "id", 1).get("status").getAsInt());

        ((EditText) refuse.findViewById(R.id.reason_et)).setText("暂不接收新患者");
        click(refuse.findViewById(R.id.commit_bt));
        waitFor("the refusal", refuse::isFinishing);
        // A successful refusal closes the detail screen along with the reason form.
        assertTrue(detail.isFinishing());
        JsonObject apply = server.store.find("privateDoctorApplies", "id", 1);
        assertEquals(3, apply.get("status").getAsInt());
        assertEquals("暂不接收新患者", apply.get("refuseReason").getAsString());
    }
}
