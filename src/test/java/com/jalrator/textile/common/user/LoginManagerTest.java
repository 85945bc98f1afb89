/*
 * Drives LoginManager through logout, a gated action while logged out, login by setUser, a second
 * setUser with the same key, and logout again. After each step it checks the action count in runs,
 * the UserChangeEvents counted by an EventBus subscriber, and the rows in the user table. Router
 * maps LoginActivity to LoginScreen, so the start of the login screen shows up on the
 * application's shadow. The first logout sets a known logged-out state before anything is counted.
 */
package com.jalrator.textile.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Login state kept in the database, the change events, and the login-gated actions. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    public static class LoginScreen extends Activity {
    }

    public static class Events {
        int changes;

        @Subscribe
        public void onUserChange(UserChangeEvent event) {
            changes++;
        }
    }

    /**
     * A one-element array lets the anonymous Runnable change the count from inside.
     */
    private final int[] runs = new int[1];
    private final Runnable action = new Runnable() {
        @Override
        public void run() {
            runs[0]++;
        }
    };

    @Test
    public void loginStoresUserRunsPendingActionAndLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        ZData.init(app, null);
        Router.register("LoginActivity", LoginScreen.class);
        Events events = new Events();
        EventBus.getDefault().register(events);
        LoginManager.logout();

        // Logged out: runWithLogin drops the action and opens the login screen.
        LoginManager.runWithLogin(app, action);
        assertEquals(0, runs[0]);
        assertEquals(LoginScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // checkLogin keeps the action until the login screen sets a user.
        LoginManager.checkLogin(app, action);
        User user = new User();
        user.setKey("k1");
        user.setMember_name("buyer");
        // Changes are counted from here, so any event from the setup logout does not affect the
        // assertions.
        int before = events.changes;
        LoginManager.setUser(user);
        // The pending action runs exactly once, during setUser.
        assertEquals(1, runs[0]);
        assertEquals(before + 1, events.changes);
        assertTrue(LoginManager.isLogin());
        List<User> stored = GDaoManager.getInstance().newSession().getUserDao().loadAll();
        // Exactly one stored row is expected after the first login.
        assertEquals(1, stored.size());
        assertEquals("buyer", stored.get(0).getMember_name());

        // Now that a user is logged in, runWithLogin runs the action at once.
        LoginManager.runWithLogin(app, action);
        assertEquals(2, runs[0]);

        // Fresh details of the same user (same key) are stored without a change event.
        User details = new User();
        details.setKey("k1");
        details.setMember_name("buyer2");
        LoginManager.setUser(details);
        assertEquals(before + 1, events.changes);
        // getUser returns the newer details, so the stored user was replaced and not left as it
        // was.
        assertEquals("buyer2", LoginManager.getUser().getMember_name());

        LoginManager.logout();
        assertTrue(LoginManager.isNotLogin());
        assertNull(LoginManager.getUser());
        assertTrue(GDaoManager.getInstance().newSession().getUserDao().loadAll().isEmpty());
        // Logout adds exactly one change event beyond the one from login.
        assertEquals(before + 2, events.changes);
        // Unregistering stops later tests from counting into this subscriber.
        EventBus.getDefault().unregister(events);
    }
}
