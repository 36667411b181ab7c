package com.velderio.valmerio;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the backend stand-in and the app from its launcher under Robolectric, and prints what the
 * first screen shows. Run it with {@code mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false};
 * its name keeps it out of the plain test run.
 */
public class StartExample extends AppTestCase {
    @Test
    public void start() {
        System.out.println("backend stand-in at " + server.baseUrl());
        Activity screen = launchApp();
        System.out.println("first screen: " + screen.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog:");
            print(texts(dialog.getWindow().getDecorView()));
        }
        System.out.println("page:");
        print(texts(screen.getWindow().getDecorView()));
    }

    static void print(Iterable<TextView> views) {
        for (TextView view : views) {
            CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint() == null ? "" : "[" + view.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        }
    }
}
