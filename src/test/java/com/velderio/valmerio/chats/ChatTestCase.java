package com.velderio.valmerio.chats;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.velderio.valmerio.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The doctor signed in, in the app and on the IM server, and the chat screens' common moves. */
public abstract class ChatTestCase extends AppTestCase {

    static void signInDoctor() {
        signIn(1);
        NIMClient.getService(AuthService.class).login(new LoginInfo("doc_1", "im-doc-1"));
        idle();
    }

    /** Lets a request that changes nothing on screen come back (a second of main-looper turns). */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    /** Builds the activity the application context started last. */
    static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return build(intent);
    }

    static Activity build(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity's next start, once its request has come back. */
    static Activity nextWhenStarted(Activity from) {
        waitFor("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The shown button with exactly this text. */
    static Button button(View root, String text) {
        for (android.widget.TextView view : texts(root)) {
            if (view instanceof Button && text.equals(view.getText().toString())) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Waits for a shown dialog holding the text. */
    static Dialog waitForDialog(String text) {
        waitFor("dialog with '" + text + "'", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && findText(root(ShadowDialog.getLatestDialog()), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the chat's input and sends it. */
    static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        EditText input = find(root, EditText.class);
        input.setText(text);
        click(button(root, "发送"));
    }

    static List<JsonObject> rows(String table, java.util.function.Predicate<JsonObject> filter) {
        return server.store.rows(table, filter);
    }
}
