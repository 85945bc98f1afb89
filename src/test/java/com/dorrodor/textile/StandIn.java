package com.dorrodor.textile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubs.server.StubServer;

/**
 * The stand-in backend for one test (a JUnit rule): started before it with the app pointed at it,
 * stopped after it, once the requests still on their way have answered.
 */
public class StandIn extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        // The permissions the app asks for are allowed, as the start command allows them: a
        // request no test answers would leave the permission library (Dexter) busy for the
        // tests after it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        serve(new File("stubs/server/data"));
    }

    @Override
    protected void after() {
        waitFor(() -> false, 10);
        StubServer.stop(server);
    }

    /** Answers from another data folder from now on. */
    public void serve(File dataDir) throws IOException {
        if (server != null) {
            after();
        }
        server = StubServer.start(0, dataDir);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Answers from a copy of the data folder from now on, which the test may change; returns the copy. */
    public Path serveCopy() throws IOException {
        Path from = Path.of("stubs/server/data");
        Path data = Files.createTempDirectory("data");
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path dest = data.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(dest);
                } else {
                    Files.copy(path, dest);
                }
            }
        }
        serve(data.toFile());
        return data;
    }

    /** A logged-in buyer, as the login screen leaves it. */
    public static void logIn() {
        User user = new User();
        user.setKey("k1");
        user.setMember_name("buyer");
        LoginManager.setUser(user);
    }

    /** The log lines of the requests answered so far. */
    public List<String> requests() {
        return StubServer.requests(server);
    }

    /** The first request whose log line holds the text, waiting for it; null when none came. */
    public String request(String text) {
        String[] found = new String[1];
        waitFor(() -> {
            for (String line : requests()) {
                if (line.contains(text)) {
                    found[0] = line;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper until done holds (answers come on other threads), for at most 5 s. */
    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 100);
    }

    /** Like waitFor(done), for at most rounds times 50 ms. */
    public static boolean waitFor(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Taps the view showing the text (or the clickable view holding it); false when none shows it. */
    public static boolean tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view != null && view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view or one below it shows the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }
}
