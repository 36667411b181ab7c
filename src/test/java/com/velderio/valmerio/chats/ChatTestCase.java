package com.velderio.valmerio.chats;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velderio.valmerio.AppTestCase;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The chat screens' common moves. */
public abstract class ChatTestCase extends AppTestCase {

    /**
     * Does the action with the requests it makes answered on the spot (on this thread, not a
     * background one), so that an answer that changes nothing on screen has come back once it returns.
     */
    static void answeredAtOnce(Runnable action) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            action.run();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        idle();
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
