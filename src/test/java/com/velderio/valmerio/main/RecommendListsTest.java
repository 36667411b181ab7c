/*
 * Covers the two recommendation lists. The first test opens the waiting list from the workbench
 * row and taps a patient. It checks the ChoiceDoctorActivity intent's patientId extra and the
 * patient_record_id kept in SpHelper. The second builds the already-recommended list straight from
 * a JSON doctorList extra. It checks that tapping a doctor starts DoctorHomePageActivity with that
 * doctor's account id.
 */
package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.doctor.ChoiceDoctorActivity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.recommendeddoctor.AlreadyRecommendDoctorListActivity;

import org.junit.Test;

import util.SpHelper;

/** J17: the patients waiting for a recommendation, and a recommendation's doctors. */
public class RecommendListsTest extends AppTestCase {

    @Test
    public void waitingPatientOpensTheDoctorChoice() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.recommend_doctor_rl));
        Activity waiting = next(main);
        waitForText(waiting, "赵敏");
        click(row(findText(waiting, "赵敏")));
        // The shadow only records the started intent, so the test stays on the waiting list while
        // reading it.
        Intent choice = shadowOf(waiting).getNextStartedActivity();
        assertEquals(ChoiceDoctorActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals("503", choice.getStringExtra("patientId"));
        // The record id is saved to preferences rather than put in the intent, so it is checked
        // there. It differs from the patient id (2 vs 503), which shows the row passes both
        // values.
        assertEquals("2", SpHelper.getInstance().getString("patient_record_id"));
    }

    /** A quoted recommendation lists its doctors; a tap opens the doctor's home page. */
    @Test
    public void recommendedDoctorsOpenTheirHomePages() {
        signIn(1);
        // build creates the list activity from this intent without navigating to it. The extra is
        // a JSON string whose doctorList holds one doctor, with account id 1.
        AlreadyRecommendDoctorListActivity list = (AlreadyRecommendDoctorListActivity) build(
                card("com.velderio.valmerio.recommendeddoctor.AlreadyRecommendDoctorListActivity")
                .putExtra("doctorList", "{\"doctorList\":[{\"doctorAccountId\":1,\"doctorName\":\"李明\","
                        + "\"doctorHospital\":\"云诊第一医院\",\"doctorDept\":\"心内科\"}]}"));
        click(row(findText(list, "李明")));
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(DoctorHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison with 1.
        assertEquals(1, home.getIntExtra("doctor_account_id", 0));
    }
}
