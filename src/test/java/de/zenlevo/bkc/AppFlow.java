/*
 * Takes the app under Robolectric along the path a user takes, and gives tests shared helpers for
 * waiting, laying out lists, finding views and changing the server's data. start creates server
 * once and stop clears it; crash holds the last uncaught exception from any thread until
 * checkCrash rethrows it, which waitFor does on every step and stop does at the end. signInToMain
 * chains launch, signIn and afterSignIn, and each step drops or reads the record of started
 * activities, so callers must keep that order. Without stop, the next start reuses the old server
 * and one test's crash surfaces in another.
 */
package de.zenlevo.bkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bbraun.bkc.R;
import com.google.gson.JsonObject;
import com.microsoft.appcenter.AppCenter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The way into the app for tests, as a user takes it: stand-in server up, the launcher activity that the
 * manifest names, sign-in through the sign-in stand-in, a location if the app asks, the main screen.
 * Call {@link #stop()} in {@code @After}.
 */
public final class AppFlow {
    /** The stand-in server of the current test. */
    public static StandInServer server;

    /** When set, is shown each screen that the sign-in passes on its way (the location screen, once loaded). */
    public static Consumer<Activity> onScreen;

    /** An exception the app threw on one of its threads (the analytics would end the JVM on it). */
    private static volatile Throwable crash;

    private AppFlow() {
    }

    /**
     * Starts the server; the analytics of the app started for the test send nothing off this machine, and
     * an exception the app throws on a thread fails the test in {@link #waitFor} or {@link #stop}.
     */
    public static StandInServer start() {
        // AppCenter's network requests are turned off before anything of the app is built.
        AppCenter.setNetworkRequestsAllowed(false);
        crash = null;
        // The handler replaces the JVM default for all threads and only records the exception;
        // crash is volatile, so a value set on an app thread is seen by the test thread's next
        // check.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        // A second call within a test, from launch or serverData, returns the running server.
        if (server == null) {
            server = StandInServer.start();
        }
        return server;
    }

    /** Stops the server; fails the test if the app crashed on one of its threads since the last check. */
    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        // The crash check runs after the server is stopped, so a failing check still leaves no
        // server running.
        checkCrash();
    }

    private static void checkCrash() {
        // Reading and clearing first means each crash is reported once.
        Throwable e = crash;
        crash = null;
        if (e != null) {
            throw new AssertionError("the app crashed", e);
        }
    }

    /** Starts the server if needed and builds the activity that the manifest names as the launcher. */
    public static <T extends Activity> T launch() {
        start();
        forgetStartedActivities();
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent points at the manifest's launcher activity, so the
        // test starts where a user's tap would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher activity", intent);
        return build(intent);
    }

    /** Waits for the login screen of the launcher activity, ticks the terms box and taps login. */
    public static void signIn(Activity login) {
        waitFor(() -> login.findViewById(R.id.login_button) != null);
        // Clearing here makes afterSignIn's started checks see only activities the login tap
        // opened.
        forgetStartedActivities();
        login.findViewById(R.id.terms_of_use_check_box).performClick();
        login.findViewById(R.id.login_button).performClick();
    }

    /** Launches the app, signs in, picks a location if asked, and returns the main screen that opens. */
    public static <T extends Activity> T signInToMain() {
        Activity login = launch();
        signIn(login);
        return afterSignIn(login);
    }

    /**
     * Follows the login screen to the main screen: when it opens the location selection, picks the first
     * location offered (drilling down while the list goes on) and hands the result back, as the system
     * would.
     */
    public static <T extends Activity> T afterSignIn(Activity login) {
        // started only peeks at the last started activity, so its intent stays for
        // getNextStartedActivity or nextActivity below.
        waitFor(() -> started("MainActivity") || started("LocationSelectActivity"));
        if (started("LocationSelectActivity")) {
            Intent request = shadowOf(login).getNextStartedActivity();
            FragmentActivity select = build(request);
            // Each pass clicks the first row of the top level, and the loop ends when a click
            // finishes the activity instead of adding a level; for two levels that is two taps,
            // the second one finishing.
            while (!select.isFinishing()) {
                waitFor(() -> select.isFinishing() || firstRow(select) != null);
                if (!select.isFinishing()) {
                    if (onScreen != null) {
                        onScreen.accept(select);
                    }
                    View row = firstRow(select);
                    // depth is taken before the click, so the wait below notices either a new
                    // level or the end.
                    int depth = select.getSupportFragmentManager().getFragments().size();
                    row.performClick();
                    waitFor(() -> select.isFinishing() || select.getSupportFragmentManager().getFragments().size() > depth);
                }
            }
            // The select activity was built by hand, so its result is passed to the login screen
            // by hand, and only after RESULT_OK is asserted.
            assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
            shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            waitFor(() -> started("MainActivity"));
        }
        // Without location selection, the main screen's intent is still recorded, and nextActivity
        // builds it.
        return nextActivity(login);
    }

    /** Builds (created, started, resumed) the activity that was started last, from {@code from} or any other. */
    public static <T extends Activity> T nextActivity(Activity from) {
        // getNextStartedActivity consumes the intent, so each call takes the next one and fails
        // when none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return build(intent);
    }

    /**
     * Idles the main looper (its clock going on as the real one does) until the condition holds; fails
     * after about 10 s, or at once when the app crashed. Use after every action that loads over HTTP.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 000 ms of wall-clock time from the call, while the looper's clock
        // moves 20 ms a step; a condition that already holds returns after one idle.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checking for a crash before the condition means an app crash fails the test even
            // when the condition happens to hold.
            checkCrash();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                // The sleep gives the app's other threads, such as those waiting on the server,
                // real time between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drops the record of the activities started so far (such as the onboarding the first start opens). */
    public static void forgetStartedActivities() {
        // Each call removes one intent, and the loop ends on null when the record is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T build(Intent intent) {
        // An intent with no component, such as an implicit one, names no activity class, so it
        // fails here with the intent in the message.
        assertNotNull("not an intent for an activity of the app: " + intent, intent.getComponent());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create, resume and visible, so the returned activity
            // has its views.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the activity started last is of the named class. */
    private static boolean started(String simpleName) {
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The leading dot makes the match exact on the simple name: a class named XMainActivity
        // does not count as MainActivity.
        return last != null && last.getComponent() != null && last.getComponent().getClassName().endsWith("." + simpleName);
    }

    /** The first row of the list in the top fragment of the location screen, laid out, or null. */
    private static View firstRow(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is the level shown on top; until it has a view, the row
        // is null and the caller keeps waiting.
        View root = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1).getView();
        RecyclerView list = root == null ? null : find(root, RecyclerView.class);
        return list == null ? null : row(list, 0);
    }

    /** The list laid out on a 480 x 800 screen, and its row (child) at the index, or null. */
    public static View row(RecyclerView list, int index) {
        // Measuring and laying out before getChildAt makes the list attach the rows that fit in
        // 800 px; an index beyond them gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    /** The data that the stand-in server answers from, for a test to change before the app asks. */
    public static JsonObject serverData() throws ReflectiveOperationException {
        // The data field is private, so it is read by reflection; the returned object is the
        // server's own, so changes to it reach its next answers.
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        // start() lets a test change the data before sign-in, when no server would otherwise be
        // running yet.
        return (JsonObject) data.get(start());
    }

    /** The first view of the type in the tree, depth first. */
    public static <V extends View> V find(View view, Class<V> type) {
        // The view itself counts, so a root of the type is returned as it is; the search goes
        // depth first, children in index order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
