/*
 * Opens the main screen on its workbench fragment and waits for the counters to arrive from the
 * backend. It then checks the four counter texts and clicks the rows, one by one, to check which
 * activity each starts. Rows that start their screen at once go through assertOpens. The
 * customer-service row is polled, because its chat starts only after an asynchronous step, and its
 * account extra is checked too.
 */
package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.home.NewHomeFragment;
import com.velderio.valmerio.home.UserListActivity;
import com.velderio.valmerio.im.CustomerServiceChatActivity;
import com.velderio.valmerio.minedoctor.MineDoctorListActivity;
import com.velderio.valmerio.patient.MinePatientActivity;
import com.velderio.valmerio.privatedoctor.PrivateDoctorApplyActivity;
import com.velderio.valmerio.publishvideo.MineAndDoctorActivity;

import org.junit.Test;

/** J14: the workbench counters from the backend and the rows to the doctor's other screens. */
public class WorkbenchTest extends AppTestCase {

    @Test
    public void countersShowAndRowsOpenTheirScreens() {
        MainActivity main = openMain(1);
        NewHomeFragment home = (NewHomeFragment) main.currentFragment;
        // A non-null workStatis marks that the counters response has arrived. The text views are
        // read only after that.
        waitFor("counters", () -> home.workStatis != null);
        assertEquals("1", home.tobeReceivedNumberTv.getText().toString());
        assertEquals("1", home.haveInHandNumberTv.getText().toString());
        assertEquals("0", home.closedNumberTv.getText().toString());
        assertEquals("1", home.recommendDoctorNumberTv.getText().toString());

        assertOpens(main, R.id.mine_doctor_ll, MineDoctorListActivity.class);
        assertOpens(main, R.id.mine_patient_ll, MinePatientActivity.class);
        assertOpens(main, R.id.popular_science_ll, MineAndDoctorActivity.class);
        assertOpens(main, R.id.user_list_ll, UserListActivity.class);
        assertOpens(main, R.id.private_doctor_rl, PrivateDoctorApplyActivity.class);

        // Unlike the rows above, this one starts its chat later, so the test peeks at the queue
        // until an intent appears and only then takes it. The chat must be opened for the account
        // cs_950.
        click(main.findViewById(R.id.contact_costomer_service_ll));
        waitFor("customer service", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("cs_950", chat.getStringExtra("account"));
    }

    /**
     * Clicks a row and takes the next started intent off the shadow's queue, so each call checks
     * only the intent its own click produced. If the row starts nothing, getNextStartedActivity
     * returns null and the getComponent call throws, failing the test.
     */
    static void assertOpens(MainActivity main, int rowId, Class<?> screen) {
        click(main.findViewById(rowId));
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
