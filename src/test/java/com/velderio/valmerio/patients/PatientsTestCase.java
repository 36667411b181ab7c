package com.velderio.valmerio.patients;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.MinePatientActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the patient screens' tests share: a patient's detail screen, picture files and the picker's answer. */
public abstract class PatientsTestCase extends AppTestCase {

    /** "My patients", as the workbench opens it for the signed-in doctor. */
    static MinePatientActivity myPatients() {
        signIn(1);
        return launch(MinePatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), MinePatientActivity.class));
    }

    /** The detail screen of one of the doctor's patients, opened from "my patients". */
    static InformationActivity openPatient(String name) {
        MinePatientActivity list = myPatients();
        waitForText(list, name);
        click(row(findText(list, name)));
        InformationActivity hub = (InformationActivity) next(list);
        waitFor("the patient's counts", () -> hub.basicsEntity != null && hub.resourceCountEntity != null);
        return hub;
    }

    /** A small picture file of the app, as a picker hands one over. */
    static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the picker the activity opened last with the file. */
    static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", request);
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
