package com.dorrodor.textile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.user.LoginManager;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import stubs.server.StubServer;

/**
 * The start command (README): starts the stand-in backend, launches the app's launcher activity as a
 * phone does (under Robolectric), prints the visible texts of each screen it reaches and saves a PNG
 * of it, then does the steps given in -Drun.steps (separated by ';'): tap:TEXT, tap:#id, tap:#id/N
 * (its N-th child, from 0; e.g. tap:#main_nav_bar/3 for the cart tab; tap:#id/N/M that child's M-th
 * child), long:TEXT (long-press), a step ending in "?" is skipped when its view is not on the screen
 * (after the wait any step has), open:ROUTE (as a server link, push or web page opens a route),
 * type:#id=TEXT, swipe:left|right (pager), swipe:up|down (the first list on the screen), back. A
 * showing popup, else a showing dialog, is the screen the steps reach; a view below the fold is
 * scrolled into view first, and a tap, long-press or typing on a view that still lies outside its
 * window fails, naming it and where it lies; a disabled view does nothing; a tap on an item of a
 * list (a list dialog's too) clicks that item. After each step, once the app has settled (no new
 * screen and no new request to the stand-in), it prints the toasts shown since the last one. A
 * screen covered by another is paused and stopped; a screen that finishes hands its result to the
 * one that started it for a result, which restarts and resumes. A service the app starts runs. An
 * intent that leaves the app (dialer, browser, installer, share, settings) is printed; a request for
 * a picture (also in a chooser) is answered with a placeholder from stubs/server/images, as a
 * phone's user picking a photo. -Drun.keep=true keeps the app's settings, database and login between
 * runs (in target/run/state), and the stand-in's port, so kept picture addresses still load.
 * -Drun.data=DIR serves DIR's data files in place of the stand-in's own at the same paths (from a
 * temporary copy, deleted after the run).
 * Not a test (the default test run leaves it out): run it with  mvn -B test -Dtest=AppRunner
 * -Drun.steps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    private static final File OUT = new File("target/run");
    private static final File STATE = new File(OUT, "state");
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request of each screen started for a result, to hand its result back. */
    private final Map<Activity, ShadowActivity.IntentForResult> forResult = new HashMap<>();
    private int shot;
    private int toasts;
    private HttpServer server;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean keep = Boolean.getBoolean("run.keep");
        File data = app.getDataDir();
        if (keep) {
            // the application opened its database and read its settings before the test began:
            // close the database, copy the kept state in, and let both be read again from the copies
            Object manager = ReflectionHelpers.getStaticField(GDaoManager.class, "instance");
            if (manager != null) {
                ((AbstractDaoMaster) ReflectionHelpers.getField(manager, "daoMaster")).getDatabase().close();
                ReflectionHelpers.setStaticField(GDaoManager.class, "instance", null);
            }
            ReflectionHelpers.setStaticField(LoginManager.class, "userDao", null);
            copyTree(STATE, data);
            ReflectionHelpers.callInstanceMethod(app.getBaseContext(), "reloadSharedPreferences");
            LoginManager.getUser();
            BaseApplication.loadSite();
        }
        OUT.mkdirs();
        // keep the unclosed-file warnings of the picture loads out of the output
        ReflectionHelpers.callStaticMethod(Class.forName("dalvik.system.CloseGuard"), "setEnabled",
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        // a phone's storage is there, for downloads and saved pictures, its public folders inside it;
        // the application made its folders before it was mounted: make them again
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        FileTools.initStorageDirs(null);
        // the phone's user allows what the app asks for, installs from it too
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // a kept run keeps the stand-in's port (0 = a free one)
        int port = keep ? Math.max(0, Uri.parse(SettingManager.getString("KEY_API_ADDRESS", "")).getPort()) : 0;
        // -Drun.data=DIR: the stand-in answers from DIR's files before its own (stubs/server/update
        // offers a new version)
        File stub = new File("stubs/server");
        File merged = null;
        if (!System.getProperty("run.data", "").isEmpty()) {
            merged = Files.createTempDirectory("stand-in").toFile();
            copyTree(stub, merged);
            copyTree(new File(System.getProperty("run.data")), new File(merged, "data"));
            stub = merged;
        }
        server = StubServer.start(port, new File(stub, "data"));
        try {
            Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            start(launch);
            show("start");
            String steps = System.getProperty("run.steps", "");
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                act(step.trim());
                if (stack.isEmpty()) {
                    System.out.println("== the app closed");
                    break;
                }
                show(step.trim());
            }
        } finally {
            StubServer.stop(server);
            if (merged != null) {
                // the temporary copy goes, deepest files first
                try (Stream<Path> paths = Files.walk(merged.toPath())) {
                    paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            if (keep) {
                copyTree(data, STATE);
            }
        }
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /**
     * Runs the looper, opens each activity that was started over the one it covers, drops the
     * finished ones (the one uncovered comes back), prints what leaves the app, runs started services.
     */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 20; round++) {
            int requests = StubServer.requests(server).size();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            ShadowActivity.IntentForResult request = next == null || stack.isEmpty() ? null
                    : shadowOf(stack.peek().get()).getNextStartedActivityForResult();
            boolean leaves = next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()));
            Intent service = shadowOf(app).getNextStartedService();
            boolean changed = false;
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.close();
                ShadowActivity.IntentForResult asked = forResult.remove(done.get());
                if (asked != null && !stack.isEmpty()) {
                    shadowOf(stack.peek().get()).receiveResult(asked.intent,
                            shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                changed = true;
            }
            if (changed && (next == null || leaves) && !stack.isEmpty() && !resumed(stack.peek())) {
                stack.peek().restart().resume();
            }
            ActivityController<? extends Activity> existing = next == null || leaves ? null : singleTask(next);
            if (existing != null) {
                // a singleTask screen already open comes back to the top with the new intent (the one
                // showing pauses for it, a covered one restarts)
                boolean showing = resumed(existing);
                while (stack.peek() != existing) {
                    stack.pop().close();
                }
                (showing ? existing.pause() : existing).newIntent(next);
                (showing ? existing : existing.restart()).resume();
                changed = true;
            } else if (leaves) {
                Intent out = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                String uri = out.toUri(0);
                System.out.println("== leaves the app: " + out.getAction() + " " + uri);
                if (request != null && request.requestCode >= 0 && uri.contains("image")
                        && (Intent.ACTION_GET_CONTENT.equals(out.getAction()) || Intent.ACTION_PICK.equals(out.getAction()))) {
                    // the phone's user picks a photo
                    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picked.png");
                    Files.copy(Path.of("stubs/server/images/goods.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    shadowOf(stack.peek().get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
                    changed = true;
                }
            } else if (next != null) {
                if (!stack.isEmpty() && resumed(stack.peek())) {
                    stack.peek().pause().stop();
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(cls, next).setup());
                if (request != null && request.intent.filterEquals(next)) {
                    forResult.put(stack.peek().get(), request);
                }
                changed = true;
            }
            if (service != null && service.getComponent() != null) {
                // a service the app starts runs (a bound one is bound by Robolectric)
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
                changed = true;
            }
            // the app is still at work while it asks the stand-in (the pay dialog's second request)
            if (!changed && StubServer.requests(server).size() == requests) {
                return;
            }
        }
    }

    private static boolean resumed(ActivityController<? extends Activity> screen) {
        return ReflectionHelpers.getField(screen.get(), "mResumed");
    }

    /** The popup window showing now, or null. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static class NotOnScreen extends IllegalStateException {
        NotOnScreen(String message) {
            super(message);
        }
    }

    /** The open screen the intent starts when it is a singleTask screen already open, else null. */
    private ActivityController<? extends Activity> singleTask(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        for (ActivityController<? extends Activity> open : stack) {
            if (open.get().getClass().getName().equals(info.name)) {
                return open;
            }
        }
        return null;
    }

    /** The top screen's dialog shown last that still shows (one closed may uncover another), or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == stack.peek().get()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View screen() {
        if (popup() != null) {
            return popup().getContentView();
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return stack.peek().get().getWindow().getDecorView();
    }

    private void act(String step) throws Exception {
        System.out.println("== step: " + step);
        if (step.endsWith("?")) {
            // a step that may find nothing to do, e.g. closing a dialog that a race may show later
            try {
                act(step.substring(0, step.length() - 1));
            } catch (NotOnScreen e) {
                // skipped after the wait that follows any step, so the next step finds the screen ready
                settle();
                System.out.println("   (" + e.getMessage() + ": skipped)");
            }
            return;
        }
        View root = screen();
        if (step.equals("back")) {
            Dialog dialog = dialog();
            if (popup() != null) {
                popup().dismiss();
            } else if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                stack.peek().get().onBackPressed();
            }
        } else if (step.startsWith("tap:#") && step.contains("/")) {
            String[] parts = step.substring(5).split("/");
            View view = byId(root, parts[0]);
            for (int i = 1; i < parts.length; i++) {
                view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[i]));
            }
            click(reach(view));
        } else if (step.startsWith("tap:#")) {
            click(reach(byId(root, step.substring(5))));
        } else if (step.startsWith("tap:")) {
            click(reach(byText(root, step.substring(4))));
        } else if (step.startsWith("open:")) {
            Router.open(stack.peek().get(), step.substring(5));
        } else if (step.startsWith("long:")) {
            View target = reach(byText(root, step.substring(5)));
            while (!target.isLongClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performLongClick();
        } else if (step.startsWith("type:#")) {
            String[] parts = step.substring(6).split("=", 2);
            ((EditText) reach(byId(root, parts[0]))).setText(parts[1]);
        } else if (step.equals("swipe:up") || step.equals("swipe:down")) {
            androidx.recyclerview.widget.RecyclerView list = find(root, androidx.recyclerview.widget.RecyclerView.class);
            if (list == null) {
                throw new IllegalStateException("no list on the screen");
            }
            list.scrollBy(0, (step.endsWith("up") ? 1 : -1) * list.getHeight() * 2 / 3);
        } else if (step.startsWith("swipe:")) {
            ViewPager pager = find(root, ViewPager.class);
            if (pager == null) {
                throw new IllegalStateException("no pager on the screen");
            }
            pager.setCurrentItem(pager.getCurrentItem() + (step.endsWith("left") ? 1 : -1), false);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    private View byId(View root, String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View view = id == 0 ? null : onScreen(root, id);
        if (view == null && id != 0) {
            // below the fold (reach scrolls it into view)
            view = root.findViewById(id);
            if (view != null && !view.isShown()) {
                view = null;
            }
        }
        if (view == null) {
            throw new NotOnScreen("no view with id " + name + " on the screen");
        }
        return view;
    }

    /** The view with this id that shows on the screen (a pager holds one per page). */
    private static View onScreen(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = onScreen(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View byText(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        // those in the window first, then those below the fold
        texts.sort(Comparator.comparing(view -> !view.getGlobalVisibleRect(new Rect())));
        for (TextView view : texts) {
            if (view.getText().toString().trim().equals(text)) {
                return view;
            }
        }
        for (TextView view : texts) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        throw new NotOnScreen("no view showing \"" + text + "\" on the screen");
    }

    /**
     * The view, scrolled into view when below the fold (the lists and scroll views that hold it
     * scroll); a view that still lies outside its window, where a phone's user could not touch it,
     * fails the step.
     */
    private static View reach(View view) {
        if (!view.getGlobalVisibleRect(new Rect())) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = view.getRootView();
            String name = view.getClass().getSimpleName();
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // a view with no id of its own
            }
            if (view instanceof TextView) {
                name += " \"" + ((TextView) view).getText() + "\"";
            }
            throw new IllegalStateException(name + " lies at (" + at[0] + "," + at[1] + ")-(" + (at[0] + view.getWidth())
                    + "," + (at[1] + view.getHeight()) + "), outside its window (0,0)-(" + window.getWidth() + "," + window.getHeight()
                    + "): a phone's user cannot touch it");
        }
        return view;
    }

    private static void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // an item of a list: the list clicks it
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        target = target.isClickable() ? target : view;
        if (!target.isEnabled() || !view.isEnabled()) {
            System.out.println("   (disabled: the tap does nothing)");
            return;
        }
        target.performClick();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void show(String label) throws Exception {
        Activity top = stack.peek().get();
        View root = screen();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            System.out.println("== toast: " + text);
        }
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        String layer = root == top.getWindow().getDecorView() ? "" : popup() != null ? " (popup on top)" : " (dialog on top)";
        System.out.println("== screen after " + label + ": " + top.getClass().getSimpleName() + layer);
        for (TextView view : texts) {
            System.out.println("   " + view.getText().toString().replace('\n', ' '));
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (root != decor) {
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        File png = new File(OUT, String.format("screen-%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved " + png.getPath() + ")");
    }

    private static void copyTree(File from, File to) throws Exception {
        if (!from.isDirectory()) {
            return;
        }
        Path src = from.toPath();
        try (Stream<Path> paths = Files.walk(src)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                if (path.startsWith(to.toPath())) {
                    continue;
                }
                Path dest = to.toPath().resolve(src.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(dest);
                } else {
                    Files.copy(path, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
