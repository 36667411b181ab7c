/*
 * Exercises the medical-records section of a patient's hub. records() opens the list and waits for
 * the existing online record; PrescriptionTest calls it as well. The first test opens that
 * record's detail and then fills the add form with a date, five texts and one CT picture. After
 * saving, it checks the stored row, the patient's updated last diagnosis and the offline detail
 * screen. The second test checks the order in which the form refuses a record.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.AddMedicalRecordActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.OfflineMedicalRecordDatailActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;
import com.velderio.valmerio.patient.RecordDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J62: a patient's medical records: the list, an online record, and adding an offline one with a CT picture. */
public class MedicalRecordTest extends PatientsTestCase {

    /**
     * Returns the section list only after the online record's diagnosis appears, so callers can
     * click its row at once.
     */
    static PatientInformationActivity records() {
        InformationActivity hub = openPatient("张三");
        click(hub.findViewById(R.id.medical_records_rl));
        PatientInformationActivity page = (PatientInformationActivity) next(hub);
        waitForText(page, "诊断：高血压2级");
        return page;
    }

    @Test
    public void listsOpensAndAddsRecords() {
        PatientInformationActivity page = records();
        click(row(findText(page, "诊断：高血压2级")).findViewById(R.id.see_medical_record_bt));
        RecordDetailActivity online = (RecordDetailActivity) next(page);
        waitForText(online, "主诉：头晕三天");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page.findViewById(R.id.add_medical_record_bt));
        AddMedicalRecordActivity form = (AddMedicalRecordActivity) next(page);
        click(form.findViewById(R.id.visit_time_rl));
        Dialog picker = shownDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months are zero-based, so month 5 is June and the label must read 2024-06-08.
        date.updateDate(2024, 5, 8);
        // The dialog is confirmed by its button text, which writes the chosen date into the form.
        click(findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("2024-06-08", form.visitTimeTv.getText().toString());
        form.visitHospitalEt.setText("云诊第二医院");
        form.visitDepartmentEt.setText("神经内科");
        form.diagnosisEt.setText("偏头痛");
        form.presentIllnessEt.setText("反复头痛一月");
        form.treatmentOpinionsEt.setText("规律作息，必要时服止痛药");
        // The first CT cell opens the source dialog; after one picked picture the adapter holds
        // two entries.
        click(form.ctRecyclerView.getChildAt(0));
        click(shownDialog().findViewById(R.id.dialog_album_tv));
        pick(form, picture("ct.png"));
        waitFor("the CT picture", () -> form.ctAdapter.getData().size() == 2);
        click(form.saveBt);
        waitFor("the record saved", form::isFinishing);

        // The new row is found by medType 2, and its ct field must name the uploaded file.
        JsonObject saved = server.store.find("medicalRecords", "medType", 2);
        assertTrue(saved.get("ct").getAsString().contains("ct.png"));
        // Saving also replaces the patient's last diagnosis with the new record's.
        assertEquals("偏头痛", server.store.find("patients", "id", 501).get("lastDiagnose").getAsString());
        waitForText(page, "诊断：偏头痛");
        click(row(findText(page, "诊断：偏头痛")).findViewById(R.id.see_medical_record_bt));
        OfflineMedicalRecordDatailActivity offline = (OfflineMedicalRecordDatailActivity) next(page);
        waitForText(offline, "就诊医院：云诊第二医院");
        assertNotNull(findText(offline, "CT"));
        // The second child of imagesLl is the CT picture list, holding exactly the one picture.
        assertEquals(1, ((RecyclerView) offline.imagesLl.getChildAt(1)).getAdapter().getItemCount());
    }

    /** A record needs every text; the server refuses a visit in the future. */
    @Test
    public void incompleteRecordIsRefused() {
        PatientInformationActivity page = records();
        click(page.findViewById(R.id.add_medical_record_bt));
        AddMedicalRecordActivity form = (AddMedicalRecordActivity) next(page);
        // The visit is set three days ahead (86400000 ms is one day) so that, once the texts are
        // filled, the date check is reached.
        form.visitTime = System.currentTimeMillis() + 86400000L * 3;
        click(form.saveBt);
        // The empty hospital is refused first, before the date is looked at.
        waitForToast("请输入患者就诊医院");
        form.visitHospitalEt.setText("云诊第二医院");
        form.visitDepartmentEt.setText("神经内科");
        form.diagnosisEt.setText("偏头痛");
        form.presentIllnessEt.setText("反复头痛一月");
        form.treatmentOpinionsEt.setText("观察");
        click(form.saveBt);
        // With every text filled, the future date is refused and no medType 2 row is stored.
        waitForToast("就诊时间不能晚于今天");
        assertEquals(null, server.store.find("medicalRecords", "medType", 2));
    }
}
