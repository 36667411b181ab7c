/*
 * Walks one patient's data-summary list in a single test. It first tries to save an empty editor.
 * It then writes a summary with a picked picture and checks the stored record, and opens and
 * deletes that summary. Finally it deletes the summary that was already there and expects the
 * empty-list message.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.AddPatientDataSummarizeActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.PatientDataDetailActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;

import org.junit.Test;

/** J67: a patient's data summaries: writing one with a picture, reading it, deleting it. */
public class DataSummaryTest extends PatientsTestCase {

    @Test
    public void writesReadsAndDeletesSummary() {
        InformationActivity hub = openPatient("张三");
        click(hub.findViewById(R.id.data_summary_rl));
        PatientInformationActivity page = (PatientInformationActivity) next(hub);
        waitForText(page, "高血压");

        click(page.findViewById(R.id.add_patient_data_summarize_bt));
        AddPatientDataSummarizeActivity editor = (AddPatientDataSummarizeActivity) next(page);
        click(editor.barComplete);
        // The disease name is required; saving without it shows a toast and the editor stays open.
        waitForToast("请输入疾病名称");
        editor.diseaseEt.setText("颈椎病");
        editor.describeEt.setText("长期伏案，颈肩疼痛");
        click(editor.findViewById(R.id.add_image_bt));
        // pick delivers the picture to the editor, and its adapter must then hold exactly one
        // item.
        pick(editor, picture("neck.png"));
        waitFor("the picture", () -> editor.adapter.getData().size() == 1);
        click(editor.barComplete);
        waitFor("the summary saved", editor::isFinishing);
        // The record is found by its disease name. It must belong to patient 501 and keep a
        // picture path that contains the file name.
        JsonObject saved = server.store.find("patientDiseaseArchives", "disease", "颈椎病");
        assertEquals(501, saved.get("patientId").getAsInt());
        assertTrue(saved.get("picture").getAsString().contains("neck.png"));

        waitForText(page, "颈椎病");
        click(row(findText(page, "颈椎病")));
        PatientDataDetailActivity detail = (PatientDataDetailActivity) next(page);
        waitForText(detail, "长期伏案，颈肩疼痛");
        assertEquals(1, detail.adapter.getData().size());
        click(detail.findViewById(R.id.delete_bt));
        // Deleting asks for confirmation in a dialog first.
        click(findText(shownDialog().getWindow().getDecorView(), "确定"));
        waitFor("the summary deleted", detail::isFinishing);
        // The record must be gone from the store, and the list must refresh without its row.
        assertNull(server.store.find("patientDiseaseArchives", "disease", "颈椎病"));
        waitFor("the list without it", () -> findText(page, "颈椎病") == null);

        // This summary was already held for the patient before the test began.
        click(row(findText(page, "高血压")));
        PatientDataDetailActivity last = (PatientDataDetailActivity) next(page);
        waitForText(last, "患者高血压五年，规律服药，血压控制尚可。");
        click(last.findViewById(R.id.delete_bt));
        click(findText(shownDialog().getWindow().getDecorView(), "确定"));
        // With the last summary deleted, the list must show its empty message instead of rows.
        waitFor("the last one deleted, the list empty", () -> findText(page, "暂无资料总结内容") != null);
        assertNull(findText(page, "高血压"));
    }
}
