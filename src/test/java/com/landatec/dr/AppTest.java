package com.landatec.dr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Base of the tests: the app runs under Robolectric against the backend stand-in (stubs/server), and a test drives
 * its screens as a user would, waiting on the paused main looper until the screen has changed.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void resetBackend() {
        Backend.reset();
    }

    /** The activities start() opened in this test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The test's screens, requests and image loads end inside it, as when the app is closed, so no answer or
     * countdown tick reaches the next test's start. Answers a failed test still held are let go first.
     */
    @After
    public void endRequests() {
        Backend.release();
        waitForRequests();
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets posted work run for a while (requests in flight, timers), with nothing to wait for. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the app's HTTP client has no call left and the main looper has run what the answers posted, so a
     * screen's own earlier requests can no longer overwrite what a step waits for.
     */
    public static void waitForRequests() {
        Dispatcher calls;
        try {
            Field client = OkhttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the app's requests", () -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return false;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(BaseApplication.instance, cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Waits until the activity (or the application) starts an activity of the class, and returns its intent. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            for (Intent i; (i = nextIntent(from)) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the activity (or the application) starts an activity of the class, then starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    private static Intent nextIntent(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        return i != null ? i : Shadows.shadowOf(BaseApplication.instance).getNextStartedActivity();
    }

    public static void type(View editText, String text) {
        ((EditText) editText).setText(text);
    }

    public static void click(View view) {
        assertTrue("clickable " + view, view.performClick() || view.hasOnClickListeners());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Signs a doctor in as the login screens do: the stand-in opens a session, and its sid and user_key are stored. */
    public static void signIn(String phone) {
        String[] session = Backend.login(phone);
        PreferenceUtil.commitString("key_user_sid", session[0]);
        PreferenceUtil.commitString("key_user_userkey", session[1]);
    }

    /** Keeps the stand-in out of Robolectric's sandboxes, so one server and one state serve every test of the JVM. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend").build();
        }
    }
}
