/*
 * Drives the imaging-data section of the patient that openPatient opens, through Robolectric. The
 * first test goes from the hub to the section list and checks that a record's 2D view and its
 * report pictures open the expected screens. It then adds a cloud-drive link with one report
 * picture and follows the new entry into the test server's store and back into the list as a
 * processing row. The second test starts the add screen directly and checks that a text which is
 * not a web address is refused before anything is stored.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.login.privacy.PrivacyActivity;
import com.velderio.valmerio.patient.AddImageDataActivity;
import com.velderio.valmerio.patient.ImagingReportActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.PatientInformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J65: a patient's imaging data: the 2D and 3D views, the report pictures, and adding a cloud-drive link. */
public class ImagingTest extends PatientsTestCase {

    /**
     * Takes the next started intent from the activity's shadow, which removes it from the queue,
     * and fails unless it targets PrivacyActivity, the screen that shows both the 2D view and the
     * processing page here.
     */
    static Intent viewerOf(Activity activity) {
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer;
    }

    @Test
    public void viewsReportsAndAddsLink() {
        InformationActivity hub = openPatient("张三");
        click(hub.findViewById(R.id.image_data_rl));
        PatientInformationActivity page = (PatientInformationActivity) next(hub);
        waitForText(page, "头颅CT平扫");

        click(row(findText(page, "头颅CT平扫")));
        click(shownDialog().findViewById(R.id.plane_tv));
        // The viewer is started only after a further step, so the test waits until an intent is
        // queued before viewerOf consumes it.
        waitFor("the 2D view", () -> shadowOf(page).peekNextStartedActivity() != null);
        // build creates the viewer from that intent, so its url field holds what the list passed
        // on for this record's 2D view.
        assertEquals("https://image.example/dimension2/IMG0001", ((PrivacyActivity) build(viewerOf(page))).url);

        click(row(findText(page, "头颅CT平扫")).findViewById(R.id.view_report_bt));
        ImagingReportActivity reports = (ImagingReportActivity) next(page);
        // The counter shows the total after a slash, so "/2" means the record is expected to have
        // two report pictures.
        assertEquals("/2", reports.totalTv.getText().toString());

        // Storage permission is granted before the add flow, so that a permission check does not
        // stop the picker from opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page.findViewById(R.id.add_image_data_bt));
        click(shownDialog().findViewById(R.id.upload_cloud_disk_tv));
        AddImageDataActivity add = (AddImageDataActivity) next(page);
        ((EditText) add.findViewById(R.id.extracted_code_et)).setText("https://pan.example/s/mri0501");
        RecyclerView pictures = add.findViewById(R.id.recyclerView);
        // The first cell of the picture grid opens the source dialog; choosing the album there
        // makes the screen start a picker that pick answers.
        click(pictures.getChildAt(0));
        Dialog source = shownDialog();
        click(source.findViewById(R.id.dialog_album_tv));
        pick(add, picture("report.png"));
        // The first cell plus the one picked picture makes two adapter items.
        waitFor("the report picture", () -> pictures.getAdapter().getItemCount() == 2);
        click(add.findViewById(R.id.commint_bt));
        waitForToast("提交成功");
        assertTrue(add.isFinishing());

        // The saved row is looked up by its cloud-drive link, and its inspection report field must
        // name the uploaded file.
        JsonObject saved = server.store.find("medicineImages", "cloudStoreInfo", "https://pan.example/s/mri0501");
        assertTrue(saved.get("inspectionReport").getAsString().contains("report.png"));
        // Back in the list, the new entry shows as processing; its row opens the viewer with url
        // "2" and the under-construction panel visible.
        waitForText(page, "影像资料正在处理中...");
        click(row(findText(page, "影像资料正在处理中...")));
        waitFor("the processing page", () -> shadowOf(page).peekNextStartedActivity() != null);
        PrivacyActivity processing = (PrivacyActivity) build(viewerOf(page));
        assertEquals("2", processing.url);
        assertEquals(View.VISIBLE, processing.underConstructionLl.getVisibility());
    }

    /** Only a web address is taken as the cloud-drive link. */
    @Test
    public void linkMustBeWebAddress() {
        InformationActivity hub = openPatient("张三");
        // The add screen is started directly for patient 501, skipping the section list.
        AddImageDataActivity.launch(hub, 501);
        AddImageDataActivity add = (AddImageDataActivity) next(hub);
        ((EditText) add.findViewById(R.id.extracted_code_et)).setText("提取码 8d3k");
        click(add.findViewById(R.id.commint_bt));
        waitForToast("云盘地址格式不正确");
        // The link is refused by a toast, and the table still holds only its one existing row.
        assertEquals(1, server.store.table("medicineImages").size());
    }
}
