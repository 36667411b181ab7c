/*
 * Inserts two entered files for patient 501 on one day, a video and a picture. It opens the
 * patient and checks the hub's entered-file count, the type summary on the day row, and the day
 * page's text. Finally it checks that tapping the report row's image area starts the video screen.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.velderio.valmerio.R;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;
import com.velderio.valmerio.patient.ui.PatientEnterFileDetailActivity;
import com.velderio.valmerio.publishvideo.VideoStartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

/** J66: the files entered for a patient from the chats, by day; a day shows its texts, and its videos open. */
public class EnteredFileTest extends PatientsTestCase {

    @Test
    public void daysOpenTheirFiles() {
        // Both records share one contentDate, so they group into the same day row. They differ in
        // profileCategory, 4 for the video and 2 for the picture.
        server.store.insert("patientProfiles", JsonParser.parseString("{\"patientId\": 501, \"content\": \"files/checkup.mp4\","
                + " \"contentDate\": \"2024-05-02\", \"profileCategory\": 4, \"profileType\": \"2\", \"accountId\": 1,"
                + " \"createTime\": 1714621000000}").getAsJsonObject());
        server.store.insert("patientProfiles", JsonParser.parseString("{\"patientId\": 501, \"content\": \"files/pills.png\","
                + " \"contentDate\": \"2024-05-02\", \"profileCategory\": 2, \"profileType\": \"3\", \"accountId\": 1,"
                + " \"createTime\": 1714622000000}").getAsJsonObject());
        // The video's address can't be read for a frame: its row shows without one.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("files/checkup.mp4", new HashMap<>()),
                new IllegalArgumentException("unreachable"));
        InformationActivity hub = openPatient("张三");
        // The count is 3 with only two files inserted here, so one more was already held for this
        // patient. Its text shows on the same day's page.
        assertEquals("3", hub.enterFileNumberTv.getText().toString());
        click(hub.findViewById(R.id.enter_file_rl));
        PatientInformationActivity page = (PatientInformationActivity) next(hub);
        // The day row lists the types of all the files it groups.
        waitForText(page, "类型：病情描述、检查报告、用药记录");
        click(row(findText(page, "2024-05-02")));
        PatientEnterFileDetailActivity day = (PatientEnterFileDetailActivity) next(page);
        waitForText(day, "近一周血压波动在140/90左右");
        assertNotNull(findText(day, "检查报告"));
        // The click must land on the image area inside the report row. The started intent is only
        // recorded, not run.
        click(row(findText(day, "检查报告")).findViewById(R.id.image_rl));
        Intent video = shadowOf(day).getNextStartedActivity();
        assertEquals(VideoStartActivity.class.getName(), video.getComponent().getClassName());
    }
}
