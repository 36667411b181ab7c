/*
 * Checks the common phrases both where they are used, in a consultation chat, and in the shared
 * editor, comparing the screen with the backend's rows after each step. Picking a phrase in the
 * chat fills the chat's input, and the editor adds, edits, moves up and deletes phrases. stored()
 * reads account 1's phrase rows from the server store in their sort order, so the checks cover the
 * order that is kept and not only the order the list shows. rowAction taps a control inside a row
 * that the editor's RecyclerView has laid out. The second test checks that a blank phrase is
 * refused at once and a repeated one after the save request.
 */
package com.velderio.valmerio.chats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.MyP2PActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** J35: a chat's common phrases, and the editor the chats share. */
public class CommonPhrasesTest extends ChatTestCase {

    /** The doctor's phrases as the backend keeps them, in their order. */
    static List<String> stored() {
        // Only account 1's rows count, since the tests sign in as that account.
        List<JsonObject> rows = rows("commonPhrases", p -> p.get("userAccountId").getAsInt() == 1);
        // Sorts in place by the numeric sort field, so index 2 means the third phrase in kept
        // order, which is what the move-up check reads.
        rows.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
        List<String> out = new ArrayList<>();
        rows.forEach(p -> out.add(p.get("phraseText").getAsString()));
        return out;
    }

    /** The row's action (edit_ll, move_up_ll or delete_ll) of the editor's position-th phrase. */
    static void rowAction(CommonPhrasesEditActivity editor, int position, int action) {
        // The row must be laid out, because findViewByPosition returns null for a row it has not
        // bound.
        click(editor.phrasesRv.getLayoutManager().findViewByPosition(position).findViewById(action));
    }

    @Test
    public void phrasesAreUsedInTheChatAndEditedForAllChats() {
        signInDoctor();
        MyP2PActivity chat = ConsultationChatTest.openChat();
        View root = chat.getWindow().getDecorView();
        // The 常用语 button opens the phrase list, and choosing a phrase puts its text into the
        // chat's input.
        click(button(root, "常用语"));
        waitForText(chat, "请按时服药，注意休息。");
        click(findText(chat, "请按时服药，注意休息。"));
        assertEquals("请按时服药，注意休息。", find(root, EditText.class).getText().toString());

        click(button(root, "常用语"));
        click(button(root, "编辑常用语"));
        // The editor is the activity the chat started, reached through the same 常用语 panel.
        CommonPhrasesEditActivity editor = (CommonPhrasesEditActivity) next(chat);
        waitForText(editor, "请上传近期的检查报告。");

        // An empty phraseEt adds a new phrase, which takes the three seeded phrases to four.
        editor.phraseEt.setText("明天上午来复诊");
        click(editor.saveBt);
        waitFor("4 phrases", () -> editor.adapter.getItemCount() == 4);
        // The open chat reloads its phrase list.
        waitForText(chat, "明天上午来复诊");

        // Editing row 0 turns the save button into 保存修改, and saving then clears the input.
        rowAction(editor, 0, R.id.edit_ll);
        assertEquals("保存修改", editor.saveBt.getText().toString());
        editor.phraseEt.setText("您好，我是李医生。");
        click(editor.saveBt);
        waitFor("saved", () -> editor.phraseEt.length() == 0 && findText(editor, "您好，我是李医生。") != null);

        // Row 3 is the phrase just added, the last of four, so moving it up puts it at index 2 in
        // both the store and the adapter.
        rowAction(editor, 3, R.id.move_up_ll);
        waitFor("new order", () -> stored().get(2).equals("明天上午来复诊")
                && editor.adapter.getData().get(2).getPhraseText().equals("明天上午来复诊"));
        // Order is now [edited, second seeded, added, third seeded]; deleting row 1 leaves the
        // three rows that the next assertion lists.
        rowAction(editor, 1, R.id.delete_ll);
        waitFor("deleted", () -> stored().size() == 3);
        assertEquals(List.of("您好，我是李医生。", "明天上午来复诊", "请上传近期的检查报告。"), stored());
        waitFor("editor list", () -> findText(editor, "请按时服药") == null);
    }

    @Test
    public void emptyAndRepeatedPhrasesAreRefused() {
        // The editor is opened on its own from the application context, with no chat behind it.
        signIn(1);
        CommonPhrasesEditActivity.launch(RuntimeEnvironment.getApplication());
        CommonPhrasesEditActivity editor = (CommonPhrasesEditActivity) started();
        waitForText(editor, "请上传近期的检查报告。");
        // Input made only of spaces counts as empty, and its toast is checked at once, with no
        // waiting.
        editor.phraseEt.setText("   ");
        click(editor.saveBt);
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast());

        // A phrase that is already kept is refused after the request, so the count stays 3 and the
        // text stays in the input to be corrected.
        editor.phraseEt.setText("请按时服药，注意休息。");
        click(editor.saveBt);
        waitForToast("该常用语已存在");
        assertEquals(3, stored().size());
        assertEquals("请按时服药，注意休息。", editor.phraseEt.getText().toString());
    }

}
