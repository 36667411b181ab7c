/*
 * Covers a consultation's pre-consult answers and its organised data, all for reception 1 of the
 * test server. The first two tests sign in and build the detail and data screens straight from the
 * intent a chat card would send. The third walks from the main screen into the chat, edits an
 * answer in the organising screen and saves it. It then checks that the floating button's
 * read-only view and a newly delivered team message both show the edited text.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.home.InquiriesActivity;
import com.velderio.valmerio.im.MyP2PActivity;
import com.velderio.valmerio.im.activity.ConsultationInformationOrganizationActivity;
import com.velderio.valmerio.patient.PatientInformationDetailActivity;
import com.velderio.valmerio.patient.SortOutDataActivity;

import org.junit.Test;

/** J68-J69 (and J25's data entry): a consultation's pre-consult answers and its organised data. */
public class InquiryDataTest extends PatientsTestCase {

    /** J68: the answers of the pre-consult form, where a picture answer left empty shows 无. */
    @Test
    public void inquiryAnswers() {
        signIn(1);
        // The fourth answer of reception 1's form is blanked in the store before the screen loads,
        // so the empty picture answer must render as 无.
        server.store.find("inquiryForms", "receptId", 1).getAsJsonArray("inquiryFormData").get(3).getAsJsonObject()
                .addProperty("value", "");
        // card builds the intent a chat card would send for the named screen; findId selects the
        // form to show.
        PatientInformationDetailActivity detail = (PatientInformationDetailActivity) build(
                card("com.velderio.valmerio.patient.PatientInformationDetailActivity").putExtra("findId", 1));
        waitForText(detail, "头晕三天");
        assertNotNull(findText(detail, "张三"));
        assertNotNull(findText(detail, "既往史"));
        // row finds the list row holding the heading, so the 无 must sit in that same row.
        assertNotNull(findText(row(findText(detail, "检查报告")), "无"));
    }

    /** J69: the organised data of a consultation; the edit button leads to organising it. */
    @Test
    public void organisedData() {
        signIn(1);
        // The screen is opened with isEdit set, and its edit button is expected to start the
        // organising screen.
        SortOutDataActivity data = (SortOutDataActivity) build(
                card("com.velderio.valmerio.patient.SortOutDataActivity").putExtra("receptId", 1).putExtra("isEdit", true));
        waitForText(data, "患者头晕三天，晨起明显，既往高血压五年。");
        assertEquals("张三", data.patientNameTv.getText().toString());
        // The empty-data label is expected to be visible alongside the loaded summary text.
        assertEquals(View.VISIBLE, data.nullDataTv.getVisibility());
        click(data.editBt);
        assertEquals(ConsultationInformationOrganizationActivity.class.getName(),
                shadowOf(data).getNextStartedActivity().getComponent().getClassName());
    }

    /** J25/J69: in the chat the workbench opens, organising the data archives an edited answer that the data views show. */
    @Test
    public void organisingTheDataArchivesAnEditedAnswer() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.to_be_received_rl));
        InquiriesActivity inquiries = (InquiriesActivity) next(main);
        // Switching to the not-started tab is needed to reach reception 1's patient in the list.
        click(inquiries.pageTabBar.getChildAt(InquiriesActivity.TAB_NOT_STARTED));
        waitForText(inquiries, "张三");
        click(row(findText(inquiries, "张三")));
        MyP2PActivity chat = (MyP2PActivity) nextWhenStarted(inquiries);

        tap(chat, "整理资料");
        ConsultationInformationOrganizationActivity organise = (ConsultationInformationOrganizationActivity) next(chat);
        waitForText(organise, "头晕三天");
        // The chief complaint is edited in place, so the extra input in its row stays hidden,
        // while the medication text and the report's picture are shown.
        assertFalse(row(findText(organise, "头晕三天")).findViewById(R.id.ext_text_et).isShown());
        assertTrue(findText(organise, "每日一片降压药").isShown());
        assertTrue(find(row(findText(organise, "检查报告")), RoundedImageView.class).isShown());
        ((EditText) findText(organise, "头晕三天")).setText("头晕一周");
        // Saving archives the data and finishes the screen; waiting on isFinishing keeps the later
        // checks after the save.
        click(organise.saveBt);
        waitFor("archived", organise::isFinishing);

        // After archiving, the floating button opens a view that must show the edited answer and
        // still the report picture.
        click(chat.findViewById(R.id.float_ll));
        Activity readOnly = next(chat);
        waitForText(readOnly, "头晕一周");
        assertTrue(find(row(findText(readOnly, "检查报告")), RoundedImageView.class).isShown());

        // A type 2 custom message for reception 1 is delivered into the team session from another
        // account, giving the chat an entry whose screen shows the edited chief complaint.
        StandInImServer.deliverCustom("assis_2", "team_recept_1", SessionTypeEnum.Team, "{\"type\":2,\"data\":{\"receptId\":1}}");
        waitForText(chat, "问诊资料");
        tap(chat, "问诊资料");
        waitForText(next(chat), "主诉：头晕一周");
    }
}
