package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.home.UserListActivity;

import org.junit.Test;

/** J16: the user list's three pages: doctors, users and private assistants. */
public class UserListTest extends AppTestCase {

    @Test
    public void pagesListUsersOfTheirType() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.user_list_ll));
        UserListActivity users = (UserListActivity) next(main);
        assertEquals("用户列表", users.barTitle.getText().toString());
        waitForText(users, "赵敏");
        assertNotNull(findText(users, "李华"));

        users.viewPager.setCurrentItem(2);
        waitForText(users, "王助理");
    }
}
