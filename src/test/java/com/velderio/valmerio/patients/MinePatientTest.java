/*
 * Checks the doctor's patient list: adding a patient through the add dialog, finding patients on
 * the search screen, and refusing a patient already on the list. Every test opens the list through
 * myPatients and waits for an existing name first, so the list has loaded before the add or search
 * button is used.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.MinePatientActivity;
import com.velderio.valmerio.patient.MinePatientSearchActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** J59: the doctor's patients, adding one, and finding one by name. */
public class MinePatientTest extends PatientsTestCase {

    /**
     * Fills all three fields of the add dialog, always with the same diagnosis, and confirms;
     * callers then wait for the outcome themselves.
     */
    static void addPatient(MinePatientActivity list, String name, String idCard) {
        click(list.findViewById(R.id.add_patient_bt));
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.add_patient_name_et)).setText(name);
        ((EditText) dialog.findViewById(R.id.add_patient_id_card_et)).setText(idCard);
        ((EditText) dialog.findViewById(R.id.add_patient_diagnose_et)).setText("偏头痛");
        click(dialog.findViewById(R.id.add_patient_confirm_bt));
    }

    @Test
    public void addedPatientIsListedAndFound() {
        MinePatientActivity list = myPatients();
        waitForText(list, "赵敏");
        addPatient(list, "王五", "110101199001011235");
        waitForText(list, "王五");
        // The new row is expected to show 男 followed by a slash, and the entered diagnosis.
        assertNotNull(findText(list, "男 / "));
        assertNotNull(findText(list, "最近诊断：偏头痛"));

        click(list.findViewById(R.id.hospital_rl));
        MinePatientSearchActivity search = (MinePatientSearchActivity) next(list);
        search.patientSearchEt.setText("王");
        waitForText(search, "王五");
        // A search for 王 must list only matching names, so the other patient is absent.
        assertNull(findText(search, "赵敏"));
        click(row(findText(search, "王五")));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject added = server.store.find("patients", "patientName", "王五");
        // The hub is started with the new row's id as a string extra, and the row belongs to
        // doctor 1.
        assertEquals(added.get("id").getAsString(), detail.getStringExtra("patient_id"));
        assertEquals(1, added.get("doctorAccountId").getAsInt());
    }

    /** A search that finds nobody, then one that does, shows the found patients. */
    @Test
    public void searchShowsMatchesAfterOneThatFoundNobody() {
        MinePatientActivity list = myPatients();
        waitForText(list, "赵敏");
        click(list.findViewById(R.id.hospital_rl));
        MinePatientSearchActivity search = (MinePatientSearchActivity) next(list);
        // A name nobody has shows the empty label; the next search must still list its matches
        // afterwards.
        search.patientSearchEt.setText("无此人");
        waitFor("nobody found", () -> search.nullDataTv.getVisibility() == View.VISIBLE);
        search.patientSearchEt.setText("赵");
        waitForText(search, "赵敏");
    }

    /** The same patient twice is refused and nothing is added. */
    @Test
    public void samePatientTwiceIsRefused() {
        MinePatientActivity list = myPatients();
        waitForText(list, "赵敏");
        addPatient(list, "张三", "110101197901011234");
        waitForToast("该患者已在您的患者列表中");
        // The store still has its three patient rows, so the refused add inserted nothing.
        assertEquals(3, server.store.rows("patients", p -> true).size());
    }
}
