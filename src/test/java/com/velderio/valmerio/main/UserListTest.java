/*
 * Opens the user list from the workbench row and checks its title. It then switches pages by their
 * tab labels, waiting on each page for names the test server returns and checking that their rows
 * lie on screen.
 */
package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.home.UserListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J16: the user list's three pages: doctors, users and private assistants. */
public class UserListTest extends AppTestCase {

    @Test
    @Config(qualifiers = PHONE)
    public void pagesListUsersOfTheirType() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.user_list_ll));
        UserListActivity users = (UserListActivity) next(main);
        assertEquals("用户列表", users.barTitle.getText().toString());
        waitForText(users, "王芳");
        assertOnScreen(row(findText(users, "王芳")));

        // Each page loads its list on its own, so every switch is followed by a wait before the
        // on-screen checks. The second page must show two rows.
        tap(users, "用户");
        waitForText(users, "赵敏");
        assertOnScreen(row(findText(users, "赵敏")));
        assertOnScreen(row(findText(users, "李华")));
        tap(users, "私人助理");
        waitForText(users, "王助理");
        assertOnScreen(row(findText(users, "王助理")));
    }
}
