/*
 * Checks, on the shared Robolectric setup of AppTestCase, that the started app's application
 * object is a MainApplication, is the one MainApplication.getInstance returns and has installed
 * its crash handler.
 */
package com.velderio.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velderio.base.MainApplication;
import com.velderio.base.im.util.crash.AppCrashHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J01: the application's onCreate runs whole. */
public class AppStartTest extends AppTestCase {
    @Test
    public void applicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
        // The crash handler being the thread default shows that onCreate got as far as installing
        // it.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof AppCrashHandler);
    }
}
