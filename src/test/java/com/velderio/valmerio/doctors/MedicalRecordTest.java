package com.velderio.valmerio.doctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.R;
import com.velderio.valmerio.doctor.assistant.SendRecordActivity;

import java.util.Map;

import backend.ApiException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J70-J71: writing a medical record for a private-doctor patient, and the online records. */
public class MedicalRecordTest extends AppTestCase {

    /** The record form, by its own start method (nothing in the app starts it to write yet), for service S0001 (team 4). */
    static SendRecordActivity writeFor(String patientId) {
        signIn(1);
        SendRecordActivity.launch(RuntimeEnvironment.getApplication(), false, 4, patientId, "S0001");
        return (SendRecordActivity) started();
    }

    /** J70: a record needs a chief complaint; it is sent for the patient picked, and its card shows it. */
    @Test
    public void sendsRecordForPickedPatient() {
        SendRecordActivity form = writeFor("501");
        waitForText(form, "张三");
        click(form.findViewById(R.id.select_ll));
        Activity patients = next(form);
        waitForText(patients, "张小宝");
        click(row(findText(patients, "张小宝")));
        assertTrue(patients.isFinishing());
        waitForText(form, "张小宝");

        click(form.sendPatientBt);
        waitForToast("请填写主诉");
        form.patientNarrationEt.setText("咳嗽一周");
        form.diagnosisEt.setText("急性支气管炎");
        click(form.sendPatientBt);
        waitFor("the record sent", form::isFinishing);
        JsonObject record = server.store.rows("medicalRecords", r -> r.get("receptId").getAsInt() == 4).get(0);
        assertEquals(502, record.get("patientId").getAsInt());
        assertEquals("急性支气管炎", record.get("diagnoseDesc").getAsString());

        SendRecordActivity shown = (SendRecordActivity) build(card("com.velderio.valmerio.doctor.assistant.SendRecordActivity")
                .putExtra("receptId", 4).putExtra("status", true));
        waitForText(shown, "咳嗽一周");
        assertTrue(!((EditText) shown.findViewById(R.id.diagnosis_et)).isEnabled());
    }

    /** J71: an earlier online record, opened from the history, fills the form. */
    @Test
    public void earlierRecordFillsTheForm() {
        SendRecordActivity form = writeFor("501");
        waitFor("the history link", () -> form.barComplete.isShown());
        click(form.barComplete);
        Activity list = next(form);
        waitForText(list, "高血压2级");
        click(row(findText(list, "高血压2级")));
        Activity detail = next(list);
        waitForText(detail, "头晕三天");
        assertNotNull(findText(detail, "继续服用降压药，低盐饮食"));

        click(detail.findViewById(R.id.send_patient_bt));
        assertTrue(detail.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals("头晕三天", form.patientNarrationEt.getText().toString());
        assertEquals("高血压2级", form.diagnosisEt.getText().toString());

        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("a volume key asks about saving", form.popupView.isShow());
        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(form.popupView.isShow());
    }

    /** Leaving a form whose query failed asks whether to save what is on it. */
    @Test
    @SuppressWarnings("unchecked")
    public void leavingAFormThatFailedToLoadAsksToSave() {
        String path = "hulu-doctor/api/patientMedicalRecordTemp/v1/writeQuery";
        Object query = server.routes.remove(path);
        server.route(path, call -> {
            throw new ApiException(50001, "系统繁忙");
        });
        try {
            SendRecordActivity form = writeFor("501");
            waitForToast("系统罢工，IT小哥正在努力调解中，请稍后重试");
            click(form.back);
            assertTrue(form.popupView.isShow());
        } finally {
            ((Map<String, Object>) (Map<String, ?>) server.routes).put(path, query);
        }
    }
}
