/*
 * Checks prescriptions reached from two places. From the history screen started with a patient id,
 * a record's single prescription opens its detail directly. From the medical-records section, a
 * record with two prescriptions opens a list first. A refused prescription is inserted into the
 * store before the section loads, and its reason is expected only when the detail is opened from a
 * chat card.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonParser;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.HistoricalMedicalRecordActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;
import com.velderio.valmerio.patient.PatientPrescribingActivity;
import com.velderio.valmerio.patient.PrescribingDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J63-J64: the historical records a chat opens, and a record's prescriptions. */
public class PrescriptionTest extends PatientsTestCase {

    /** J63: the chat's history of a patient; a record's single prescription opens its detail. */
    @Test
    public void historyOpensPrescription() {
        signIn(1);
        // start is given the application context and patient 501, and started() takes the activity
        // it launched.
        HistoricalMedicalRecordActivity.start(RuntimeEnvironment.getApplication(), 501);
        HistoricalMedicalRecordActivity history = (HistoricalMedicalRecordActivity) started();
        waitForText(history, "诊断：高血压2级");
        assertNotNull(findText(history, "问诊咨询"));
        // This record has one prescription, so its button leads straight to the detail.
        click(row(findText(history, "诊断：高血压2级")).findViewById(R.id.see_prescription_bt));
        PrescribingDetailActivity detail = (PrescribingDetailActivity) next(history);
        waitForText(detail, "处方编号：RX0001");
        assertNotNull(findText(detail, "1、苯磺酸氨氯地平片"));
        assertEquals("审核通过", detail.prescribingStateTv.getText().toString());
        assertEquals("45岁", detail.patientAgeTv.getText().toString());
    }

    /** J64: two prescriptions are listed; a refused one shows its reason only from the chat card. */
    @Test
    public void prescriptionsListAndRefusedCard() {
        // A second prescription is inserted for medical record 1 with status 5 and a refusal
        // reason; it must be stored before records() loads the list.
        server.store.insert("prescriptions", JsonParser.parseString("{\"id\": 2, \"prescribeNo\": \"RX0002\", \"medicalRecordId\": 1,"
                + " \"patientId\": 501, \"prescribeStatus\": 5, \"prescribeTime\": 1714534000000, \"refuseReason\": \"剂量过大\","
                + " \"diagnoseDesc\": \"高血压2级\", \"medRecordDescList\": [], \"medRecordVoList\": []}").getAsJsonObject());
        PatientInformationActivity page = MedicalRecordTest.records();
        // With two prescriptions, the same button now opens the list instead of the detail.
        click(row(findText(page, "诊断：高血压2级")).findViewById(R.id.see_prescription_bt));
        PatientPrescribingActivity list = (PatientPrescribingActivity) next(page);
        waitForText(list, "处方编号：RX0002");
        click(row(findText(list, "处方编号：RX0002")));
        PrescribingDetailActivity fromRecord = (PrescribingDetailActivity) next(list);
        waitForText(fromRecord, "处方编号：RX0002");
        // Opened from the record, the rl panel is gone and the reason text is absent.
        assertEquals(View.GONE, fromRecord.rl.getVisibility());
        assertNull(findText(fromRecord, "剂量过大"));

        // The chat card passes the id as a string extra, and this path shows both the reason and
        // the refused state.
        PrescribingDetailActivity fromChat = (PrescribingDetailActivity) build(
                card("com.velderio.valmerio.patient.PrescribingDetailActivity").putExtra("prescribeId", "2"));
        waitForText(fromChat, "原因：剂量过大");
        assertEquals("审核未通过", fromChat.prescribingStateTv.getText().toString());
    }
}
