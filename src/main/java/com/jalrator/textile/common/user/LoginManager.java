package com.jalrator.textile.common.user;

import android.content.Context;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.UserDao;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The logged-in user. It is kept in the local database (one row) so a login survives restarts.
 * A user counts as logged in when it has a key. A change of who is logged in (another key) posts a
 * {@link UserChangeEvent}; fresh details of the same user (the Mine header's reload) post none.
 * The user's key goes to ZData, which sends it with every request; it is also the session token
 * (the login answer carries no other).
 */
public class LoginManager {

    private static User user;
    private static UserDao userDao;
    /** Runs once the login screen has set a user. */
    private static Runnable afterLogin;

    private static UserDao getUserDao() {
        if (userDao == null) {
            userDao = GDaoManager.getInstance().newSession().getUserDao();
        }
        return userDao;
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static User getUser() {
        if (user == null) {
            List<User> users = getUserDao().loadAll();
            user = users.isEmpty() ? null : users.get(0);
            handOn(user);
        }
        return user;
    }

    /**
     * Like {@link #getUser()}, but an empty user when nobody is logged in.
     */
    public static User getUserInfo() {
        User u = getUser();
        return u != null ? u : new User();
    }

    public static boolean isLogin() {
        User u = getUser();
        return u != null && StringUtil.isNotEmpty(u.getKey());
    }

    public static boolean isNotLogin() {
        return !isLogin();
    }

    /**
     * Stores the user (replacing any other) and posts UserChangeEvent when its key differs. A
     * logged-in user also runs the action waiting for the login, if any.
     */
    public static void setUser(User newUser) {
        User old = getUser();
        boolean changed = !StringUtil.isEqual(old == null ? null : old.getKey(), newUser == null ? null : newUser.getKey());
        UserDao dao = getUserDao();
        dao.deleteAll();
        if (newUser != null) {
            newUser.set_id(null);
            dao.insert(newUser);
        }
        user = newUser;
        handOn(newUser);
        if (changed) {
            EventBus.getDefault().post(new UserChangeEvent());
        }
        if (isLogin() && afterLogin != null) {
            Runnable action = afterLogin;
            afterLogin = null;
            action.run();
        }
    }

    private static void handOn(User u) {
        String key = u == null ? null : u.getKey();
        ZData.setKey(key);
        ZData.setToken(key);
    }

    public static void logout() {
        afterLogin = null;
        setUser(null);
    }

    /**
     * Opens the login screen; onLoggedIn runs after a successful login.
     */
    public static void login(Context context, Runnable onLoggedIn) {
        afterLogin = onLoggedIn;
        Router.open(context, "LoginActivity");
    }

    /**
     * Runs the action now when logged in, otherwise after the login the login screen asks for.
     */
    public static void checkLogin(Context context, Runnable action) {
        if (isLogin()) {
            action.run();
        } else {
            login(context, action);
        }
    }

    public static void runAfterLogin(Context context, Runnable action) {
        checkLogin(context, action);
    }

    /**
     * Runs the action only when logged in; otherwise opens the login screen and drops the action.
     */
    public static void runWithLogin(Context context, Runnable action) {
        if (isLogin()) {
            action.run();
        } else {
            login(context, null);
        }
    }
}
