/*
 * Tests the basic-information page of patient 501, opened through openPatient from
 * PatientsTestCase. Each edit is made on the page or in one of its editor screens. It is then
 * checked both on screen and in the patients record on the test server, looked up through
 * patient501. The second test checks that an empty editor is refused, and that the "none" choice
 * clears the past history.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.AllergyPastHistoryActivity;
import com.velderio.valmerio.patient.FamilyHistoryActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;

import org.junit.Test;

/** J61: a patient's basic record: histories, height and weight, family and obstetric history. */
public class BasicsTest extends PatientsTestCase {

    static JsonObject patient501() {
        // Looks the record up in the store on each call, so a poll sees whatever the store holds
        // at that moment.
        return server.store.find("patients", "id", 501);
    }

    @Test
    public void editsHistoriesAndMeasurements() {
        InformationActivity hub = openPatient("张三");
        click(hub.findViewById(R.id.basic_information_rl));
        PatientInformationActivity page = (PatientInformationActivity) next(hub);
        // The past-history text marks that the page has loaded.
        waitForText(page, "高血压五年");
        TextView family = page.findViewById(R.id.family_history_content_tv);
        assertEquals("高血压", family.getText().toString());

        TextView height = page.findViewById(R.id.height_content_et);
        // The height loads as 172 asynchronously. Setting the text to 175 is enough to save it,
        // with no button, so the store is polled for the new value.
        waitFor("the height", () -> "172".equals(height.getText().toString()));
        height.setText("175");
        waitFor("the height saved", () -> patient501().get("height").getAsInt() == 175);

        click(page.findViewById(R.id.allergy_history_choice_ll));
        AllergyPastHistoryActivity allergy = (AllergyPastHistoryActivity) next(page);
        allergy.historyContentEt.setText("青霉素过敏");
        click(allergy.barComplete);
        waitFor("the allergy saved", allergy::isFinishing);
        waitForText(page, "青霉素过敏");
        // Writing allergy text must also set hasAllergyHistory to 1.
        assertEquals(1, patient501().get("hasAllergyHistory").getAsInt());

        click(page.findViewById(R.id.family_history_ll));
        FamilyHistoryActivity familyEditor = (FamilyHistoryActivity) next(page);
        waitForText(familyEditor, "糖尿病");
        // Ticking one more disease adds it to the existing family history. The page then shows
        // both, joined by 、, in that order.
        click(findText(familyEditor, "糖尿病"));
        click(familyEditor.barComplete);
        waitFor("the family history saved", familyEditor::isFinishing);
        waitFor("the family history shown", () -> "高血压、糖尿病".equals(family.getText().toString()));

        click(page.findViewById(R.id.obsterical_history_ll));
        // The obstetric choices come in a dialog whose options load after it shows. The chosen
        // option is stored as the string "3".
        Dialog options = shownDialog();
        waitFor("the options", () -> findText(options.getWindow().getDecorView(), "已婚已育") != null);
        click(row(findText(options.getWindow().getDecorView(), "已婚已育")));
        waitForText(page, "已婚已育");
        assertEquals("3", patient501().get("obstericalHistory").getAsString());
    }

    /** "None" clears the history and its text; an empty editor saves nothing. */
    @Test
    public void noneClearsHistory() {
        InformationActivity hub = openPatient("张三");
        click(hub.findViewById(R.id.basic_information_rl));
        PatientInformationActivity page = (PatientInformationActivity) next(hub);
        waitForText(page, "高血压五年");
        click(page.findViewById(R.id.past_history_choice_ll));
        AllergyPastHistoryActivity past = (AllergyPastHistoryActivity) next(page);
        // An empty editor is refused with a toast and saves nothing. The screen is then finished
        // by hand to return to the page.
        past.historyContentEt.setText("");
        click(past.barComplete);
        waitForToast("请输入内容");
        past.finish();

        click(page.findViewById(R.id.past_history_not_choice_ll));
        // The "none" row must set hasPastHistory to 2, set pastHistory to JSON null, and hide the
        // text view.
        waitFor("the past history cleared", () -> patient501().get("hasPastHistory").getAsInt() == 2);
        waitFor("the text hidden", () -> !page.findViewById(R.id.past_history_content_tv).isShown());
        assertEquals(true, patient501().get("pastHistory").isJsonNull());
    }
}
