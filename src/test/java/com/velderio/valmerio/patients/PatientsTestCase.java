package com.velderio.valmerio.patients;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.MinePatientActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the patient screens' tests share: the row of a list, the dialog shown last, toasts. */
public abstract class PatientsTestCase extends AppTestCase {

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static Dialog shownDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void waitForToast(String text) {
        waitFor("the toast '" + text + "'", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The detail screen of one of the doctor's patients, opened from "my patients". */
    static InformationActivity openPatient(String name) {
        signIn(1);
        MinePatientActivity list = launch(MinePatientActivity.class, new Intent(RuntimeEnvironment.getApplication(), MinePatientActivity.class));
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

    /** Starts the activity the application context started last, as the system would. */
    static Activity nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
