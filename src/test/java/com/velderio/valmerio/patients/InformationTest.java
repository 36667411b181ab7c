/*
 * Checks the patient detail hub against the test server's data. It verifies the header text, the
 * five file counters, and that each section row starts the section list with its own type and
 * patient. It also checks how the call and share dialogs behave. Every test opens the hub through
 * openPatient, so all the values come from the same patient.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;

import org.junit.Test;

/** J60: a patient's detail hub: the counts of his files, the five sections, sharing and calling. */
public class InformationTest extends PatientsTestCase {

    @Test
    public void hubShowsCountsAndOpensSections() {
        InformationActivity hub = openPatient("张三");
        assertEquals("张三、男、45岁", hub.basicsNameTv.getText().toString());
        assertEquals("最近诊断：高血压", hub.diagnosisTv.getText().toString());
        // Each counter is expected to read 1 for this patient's data.
        assertEquals("1", hub.medicalRecordsNumberTv.getText().toString());
        assertEquals("1", hub.imageDataNumberTv.getText().toString());
        assertEquals("1", hub.inspectionReportNumberTv.getText().toString());
        assertEquals("1", hub.enterFileNumberTv.getText().toString());
        assertEquals("1", hub.dataSummaryNumberTv.getText().toString());

        // rows and types are parallel arrays: the i-th row must start PatientInformationActivity
        // with the i-th type, so the data summary row (index 3) must pass type 5, and no row here
        // passes type 4.
        int[] rows = {R.id.basic_information_rl, R.id.medical_records_rl, R.id.image_data_rl, R.id.data_summary_rl, R.id.enter_file_rl};
        int[] types = {1, 2, 3, 5, 6};
        for (int i = 0; i < rows.length; i++) {
            click(hub.findViewById(rows[i]));
            // getNextStartedActivity consumes the intent, so each loop pass sees only the screen
            // its own click started.
            Intent section = shadowOf(hub).getNextStartedActivity();
            assertEquals(PatientInformationActivity.class.getName(), section.getComponent().getClassName());
            assertEquals(types[i], section.getIntExtra("type", -1));
            // The patient travels as a Serializable BasicsEntity whose patient id must be 501, the
            // opened patient.
            assertEquals(501, ((BasicsEntity) section.getSerializableExtra("entity")).getPatientId().intValue());
        }
    }

    /** The call dialog shows the doctor's number masked and the patient's virtual number; cancelling releases it. */
    @Test
    public void callBindsAndReleasesVirtualNumber() {
        InformationActivity hub = openPatient("张三");
        click(hub.callPhoneLl);
        Dialog call = shownDialog();
        // The virtual number is bound through the server; waiting for the shown prefix ensures the
        // bind has come back before the store is read.
        waitFor("the virtual number", () -> hub.patientPhoneTv.getText().toString().startsWith("+86  170"));
        assertEquals(true, ((TextView) call.findViewById(R.id.popup_tips_tv)).getText().toString().contains("138****0001"));
        // The first bind row must carry 13900000101 as secretB.
        assertEquals("13900000101", server.store.table("phoneBinds").get(0).getAsJsonObject().get("secretB").getAsString());
        click(hub.phoneCancelTv);
        // Cancelling must delete the bind row and then close the dialog; both checks wait, because
        // the release goes through the server.
        waitFor("the number released", () -> server.store.table("phoneBinds").size() == 0);
        waitFor("the dialog closed", () -> !call.isShowing());
    }

    @Test
    public void shareToWeChat() {
        InformationActivity hub = openPatient("张三");
        click(hub.shareLl);
        Dialog share = shownDialog();
        click(share.findViewById(R.id.share_wx_ll));
        waitFor("the share dialog closed", () -> !share.isShowing());
        // Choosing the share target only closes the dialog, and the hub itself stays open.
        assertFalse(hub.isFinishing());
    }
}
