package com.velderio.valmerio.doctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.doctor.ChoiceDoctorActivity;
import com.velderio.valmerio.doctor.DoctorDetailedIntroductionActivity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.doctor.DoctorHomeSmallVideoActivity;
import com.velderio.valmerio.minedoctor.MineDoctorListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J18-J21: recommending doctors to a patient, a doctor's home page and introduction, my doctors. */
public class DoctorsTest extends AppTestCase {

    /**
     * J18: from the workbench's patients waiting for a recommendation, the doctor picked on its home
     * page (filtered by job title) is recommended for the waiting consultation.
     */
    @Test
    public void recommendsDoctorPickedOnHomePage() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.recommend_doctor_rl));
        Activity waiting = next(main);
        waitForText(waiting, "赵敏");
        click(row(findText(waiting, "赵敏")));
        ChoiceDoctorActivity screen = (ChoiceDoctorActivity) next(waiting);
        waitForText(screen, "王芳");
        assertNull("the signed-in doctor is not offered", findText(screen, "李明"));

        click(screen.findViewById(R.id.title_ll));
        Dialog titles = dialogWith("主任医师");
        click(row(findText(titles.getWindow().getDecorView(), "主任医师")));
        click(titles.findViewById(R.id.determine_bt));
        waitFor("only chief physicians", () -> findText(screen, "王芳") == null);

        click(row(findText(screen, "刘洋")));
        Activity home = next(screen);
        waitForText(home, "刘洋医生");
        click(home.findViewById(R.id.selected_bt));
        assertTrue(home.isFinishing());

        click(screen.findViewById(R.id.confirm_bt));
        waitFor("the recommendation", screen::isFinishing);
        JsonObject recept = server.store.find("recepts", "id", 2);
        assertEquals(2, recept.get("recommendStatus").getAsInt());
        assertEquals("[13]", recept.get("recommendDoctorIds").toString());
        waitFor("the waiting list to drop the patient", () -> findText(waiting, "赵敏") == null);
        TextView count = main.findViewById(R.id.recommend_doctor_number_tv);
        waitFor("the workbench count to follow", () -> count.getText().toString().equals("0"));
    }

    /** J19: the home page, as a team chat's avatar opens it, shows the doctor, the services and the videos, which play. */
    @Test
    public void homePageShowsServicesAndVideos() {
        signIn(2);
        DoctorHomePageActivity.start(RuntimeEnvironment.getApplication(), 1, false, 0, "", 20, null);
        DoctorHomePageActivity home = (DoctorHomePageActivity) started();
        waitForText(home, "李明医生");
        assertNotNull(findText(home, "心内科 / 主任医师"));
        assertNotNull(findText(home, "视频问诊"));
        waitForText(home, "糖尿病的早期信号");

        click(row(findText(home, "糖尿病的早期信号")));
        Activity player = nextWhenStarted(home);
        assertEquals(DoctorHomeSmallVideoActivity.class, player.getClass());
    }

    /** J20: the brief on the home page (as the doctor choice opens it) opens the full introduction. */
    @Test
    public void briefOpensFullIntroduction() {
        signIn(1);
        DoctorHomePageActivity.start(RuntimeEnvironment.getApplication(), 11, false, 0, ChoiceDoctorActivity.className, 0, 0);
        DoctorHomePageActivity home = (DoctorHomePageActivity) started();
        waitForText(home, "擅长神经内科常见病的诊治。");
        assertNull("a closed service is not offered", findText(home, "私人医生"));

        click(home.doctorBriefTv);
        Activity intro = next(home);
        assertEquals(DoctorDetailedIntroductionActivity.class, intro.getClass());
        waitForText(intro, "市优秀医师");
        assertNotNull(findText(intro, "发表论文十余篇"));
    }

    /** J21: my doctors lead to their home pages, where a masked number to call the doctor is bound and released. */
    @Test
    public void myDoctorsOpenTheirHomePages() {
        signIn(1);
        MineDoctorListActivity screen = launch(MineDoctorListActivity.class);
        waitForText(screen, "神经内科/副主任医师");
        assertNotNull(findText(screen, "刘洋"));
        assertNull(findText(screen, "陈刚"));

        click(row(findText(screen, "王芳")));
        DoctorHomePageActivity home = (DoctorHomePageActivity) next(screen);
        waitForText(home, "王芳医生");
        click(home.callPhoneBt);
        Dialog call = dialogWith("+86");
        assertEquals(1, server.store.table("phoneBinds").size());
        click(call.findViewById(R.id.phone_cancel_tv));
        waitFor("the number unbound", () -> !call.isShowing());
        assertEquals(0, server.store.table("phoneBinds").size());
    }
}
