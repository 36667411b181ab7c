package com.velderio.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NIMClient;
import com.velderio.base.MainApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J01: the application's onCreate runs whole. */
public class AppStartTest extends AppTestCase {
    @Test
    public void applicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
    }
}
