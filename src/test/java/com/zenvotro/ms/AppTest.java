/*
 * Base of the app's Robolectric journey tests, with static helpers that drive screens like a user.
 * Each test gets a fresh stub server, app statics and preferences reset to a logged-out state, and
 * hosts pointed at the server. After each test the server stops and the static default EventBus is
 * dropped. Helpers sit on top of waitFor, which pumps the main looper until a condition holds, and
 * follow, which starts whatever activity the previous screen launched.
 */
package com.zenvotro.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.login.LoginActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.utils.Config;
import com.zenvotro.ms.utils.FileUtils;
import com.zenvotro.stub.StubServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs a job as a user does: a fresh stub server per test, the app's hosts pointed at it, screens
 * started from the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The credentials login() types; the stub server's merchant is looked up by this phone in the
     * tests.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    /**
     * Recreated in every startServer, so server state changed by one test never reaches the next.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        server = new StubServer().start();
        // Hosts are set before any screen starts, so every request the app builds in the test goes
        // to this server.
        pointAppAt(server);
        // These statics carry the logged-in user across tests; they are blanked so each test
        // starts logged out.
        CommonConstant.x_token = "";
        CommonConstant.userid = "";
        CommonConstant.phone = "";
        CommonConstant.user_name = "";
        CommonConstant.password = "";
        // Clears the shared preferences, so nothing saved by an earlier test's login survives.
        SPUtils.getInstance().clear();
        resetDoubleClickGuard();
        Config.homeIndex = 0;
    }

    /**
     * FileUtils and PictureSelector keep their last click time, and ButterKnife its click debounce
     * switch, in statics that outlive a test (the clock restarts, a pending re-enable may be dropped).
     */
    private static void resetDoubleClickGuard() {
        try {
            // Both classes keep lastClickTime in a static long; setting it to 0 means the first
            // click of a test is never taken as a double click.
            for (Class<?> guard : new Class<?>[]{FileUtils.class, com.luck.picture.lib.tools.DoubleUtils.class}) {
                java.lang.reflect.Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0);
            }
            // The debounce switch is set back to true, so a test's first click is not swallowed if
            // the earlier test left it false.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the launcher (login), logs in as the seeded merchant and returns the main screen. */
    public static MainActivity login() {
        // An empty Intent is enough because the screen is built directly rather than resolved
        // through the manifest.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // Waits for the activity login starts and checks that it is MainActivity, so a failed
        // login ends in a timeout or an assertion.
        return follow(login, MainActivity.class);
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        // screens of this test are never destroyed: drop them from the (static) default EventBus
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The settings that point the app at the stub server (the README's start does the same). */
    public static void pointAppAt(StubServer server) {
        // The main hosts and the upload endpoint all become the stub server's base URL.
        CommonConstant.isDebug = false;
        CommonConstant.BASE_HOST = server.baseUrl();
        CommonConstant.DEV_BASE_URL = server.baseUrl();
        CommonConstant.DEV_BASE_URL2 = server.baseUrl();
        CommonConstant.UPLOAD_IMAGE_URL = server.baseUrl() + "tool/upload_image";
        // only the QR-image service's host changes: the stub server answers its /v1/create-qr-code/
        CommonConstant.GET_QR_CODE = CommonConstant.GET_QR_CODE.replaceFirst("^https?://[^/]+", "http://127.0.0.1:" + server.port());
    }

    public static void idle() {
        // Runs every task already posted to the main looper, such as callbacks that network
        // replies posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (a reply's callback has run), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because replies arrive on real threads from the stub
        // server.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check lets posted callbacks run, so the condition sees their
            // effects.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                // A short real sleep gives the server and the app's background threads time to
                // answer before the next poll.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and the first layout; idle()
        // then runs whatever those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the activity that {@code from} starts next, checks its class and starts it. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        Intent[] next = new Intent[1];
        // the photo picker (a library screen that tests answer themselves) is passed over
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().startsWith("com.luck.picture."));
        assertNotNull(next[0].getComponent());
        // Compares class names, so landing on any other screen fails here rather than at a later
        // cast.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return start(cls, next[0]);
    }

    /** Answers the picture picker that the activity just opened (request 188) with one PNG, as PictureSelector returns it. */
    public static void answerPicker(Activity host) throws IOException {
        // Takes the next result-intent the host started; it must be the picker's, or the request
        // code check fails.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        File png = File.createTempFile("pick", ".png");
        // The temp file lives until the JVM exits, so the app can still read it when the upload
        // runs later.
        png.deleteOnExit();
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438AAAAQBAYDFKhhdAAAAAElFTkSuQmCC"));
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setMimeType("image/png");
        // receiveResult delivers the result to the host's onActivityResult, with the media list
        // packed the way PictureSelector packs it.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        // A missing view fails here rather than with a NullPointerException inside performClick.
        assertNotNull(view);
        view.performClick();
        // Idling after the click runs any work the click posted, such as starting an activity or
        // showing a toast.
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (utilcode's ToastUtils shows its own view). */
    public static String toast() {
        // Idles first so that a toast posted by a callback has been shown.
        idle();
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        // With utilcode's own view the text is read from its android.R.id.message TextView;
        // otherwise from the shadow's recorded text.
        if (view == null) return ShadowToast.getTextOfLatestToast();
        TextView message = view.findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(String expected) {
        // Polls toast(), so an earlier toast with different text does not end the wait.
        waitFor(() -> expected.equals(toast()));
    }

    /** The row of the list that shows the text, after laying the list out. */
    public static View row(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            // RecyclerView only creates and binds rows during layout, so each poll measures and
            // lays it out at 720 × 4000 px.
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 4000);
            // Only the children laid out inside those 4000 px are searched, so a row further down
            // is never found and the wait times out.
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                if (viewWith(rv.getChildAt(i), text) != null) {
                    found[0] = rv.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The TextView under root that shows the text, or null. */
    public static View viewWith(View root, String text) {
        // A view matches only when its whole text equals the given text; part of the text does not
        // match.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    public static View find(View root, Predicate<View> p) {
        // Depth-first and pre-order: the root is tested first, then each child subtree in order,
        // and the first match wins.
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
