package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velderio.valmerio.im.activity.ConsultationInformationOrganizationActivity;
import com.velderio.valmerio.patient.PatientInformationDetailActivity;
import com.velderio.valmerio.patient.SortOutDataActivity;

import org.junit.Test;

/** J68-J69: a consultation's pre-consult answers and its organised data, opened from the chat cards. */
public class InquiryDataTest extends PatientsTestCase {

    /** J68: the answers of the pre-consult form. */
    @Test
    public void inquiryAnswers() {
        signIn(1);
        PatientInformationDetailActivity detail = (PatientInformationDetailActivity) build(
                card("com.velderio.valmerio.patient.PatientInformationDetailActivity").putExtra("findId", 1));
        waitForText(detail, "头晕三天");
        assertNotNull(findText(detail, "张三"));
        assertNotNull(findText(detail, "既往史"));
    }

    /** J69: the organised data of a consultation; the edit button leads to how data is organised. */
    @Test
    public void organisedData() {
        signIn(1);
        SortOutDataActivity data = (SortOutDataActivity) build(
                card("com.velderio.valmerio.patient.SortOutDataActivity").putExtra("receptId", 1).putExtra("isEdit", true));
        waitForText(data, "患者头晕三天，晨起明显，既往高血压五年。");
        assertEquals("张三", data.patientNameTv.getText().toString());
        assertEquals(View.VISIBLE, data.nullDataTv.getVisibility());
        click(data.editBt);
        assertEquals(ConsultationInformationOrganizationActivity.class.getName(),
                shadowOf(data).getNextStartedActivity().getComponent().getClassName());
    }
}
