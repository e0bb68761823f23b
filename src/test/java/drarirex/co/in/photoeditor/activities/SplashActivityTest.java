/*
 * Tests SplashActivity's login against a local Backend server, with Facebook's login screen
 * answered by hand. setUp gives the package a signature, empties the shared users list, starts a
 * backend on a free port and points RetrofitBuilder at it through the system property; tearDown
 * stops it. Each test launches the splash, moves the clock past its 2 s check, then checks where
 * the activity went, what the backend stored and whether the session flag was set.
 */
package drarirex.co.in.photoeditor.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;

import backend.Backend;
import com.facebook.login.widget.LoginButton;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import drarirex.co.in.photoeditor.Retrofit.RetrofitBuilder;
import drarirex.co.in.photoeditor.baseclass.SessionManagement;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * These extras become the account fields that the login result carries to the Graph /me
     * answer.
     */
    private static final Intent ACCOUNT = new Intent()
            .putExtra("first_name", "Ann").putExtra("last_name", "Lee").putExtra("email", "ann@example.com");

    private HttpServer backend;

    @Before
    public void setUp() throws Exception {
        // Robolectric's package has no signatures, which the key-hash loop reads.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("drarirex.co.in.photoeditor").signatures = new Signature[] {new Signature("0a0b")};
        // users is static and outlives each test, so it is emptied first or earlier registrations
        // would break the list comparisons.
        Backend.users.clear();
        // Port 0 takes a free port, which is read back for the URL.
        backend = Backend.start(0);
        // Retrofit's base URL must end with a slash. The property must be set before the login,
        // since getRetrofit reads it on each call.
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, "http://localhost:" + backend.getAddress().getPort() + "/users/");
    }

    @After
    public void tearDown() {
        backend.stop(0);
    }

    /** Starts the splash and lets its 2 s check run. */
    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by 2 s, running the delayed check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Taps the login button, shown when not logged in, and answers Facebook's login screen. */
    private void logIn(SplashActivity activity, int resultCode, Intent account) {
        // A visible button shows the splash took the logged-out path.
        assertEquals(View.VISIBLE, activity.btnFacebookLogin.getVisibility());
        activity.btnFacebookLogin.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginButton.ACTION_LOGIN, login.getAction());
        // The result goes to onActivityResult with the login request code, where CallbackManager
        // passes it to the registered callback.
        shadowOf(activity).receiveResult(login, resultCode, account);
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 200 × 25 ms = 5 s, idling the main looper each round so callbacks
        // posted from the network thread run; on timeout it just returns and the test's asserts
        // fail.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void start_loggedIn_opensMainMenu() {
        // Setting the flag before launch makes the splash skip the login and open the main menu.
        new SessionManagement(RuntimeEnvironment.getApplication()).user_is_login();
        SplashActivity activity = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void login_registersUserAndOpensMainMenu() throws Exception {
        SplashActivity activity = launch();
        logIn(activity, Activity.RESULT_OK, ACCOUNT);
        waitFor(activity::isFinishing);
        // Exactly one registration arrived, with these form fields.
        assertEquals(List.of(Map.of("FirstName", "Ann", "LastName", "Lee", "Email", "ann@example.com", "Age", "Demo")), Backend.users);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new SessionManagement(activity).isloggedin());
    }

    @Test
    public void login_withoutEmailOrCancelled_staysOnSplash() {
        SplashActivity activity = launch();
        logIn(activity, Activity.RESULT_OK, new Intent().putExtra("first_name", "Ann"));
        // An account without an email gives this toast and no registration.
        assertEquals("hatt", ShadowToast.getTextOfLatestToast());
        logIn(activity, Activity.RESULT_CANCELED, null);
        // Neither the missing email nor the cancel reached the backend or left the splash.
        assertTrue(Backend.users.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void login_backendDown_toastsAndStaysLoggedOut() throws Exception {
        // With the server stopped, the registration request fails to connect.
        backend.stop(0);
        SplashActivity activity = launch();
        logIn(activity, Activity.RESULT_OK, ACCOUNT);
        // The failure toast comes asynchronously, so the test waits for any toast before checking
        // its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManagement(activity).isloggedin());
    }
}
