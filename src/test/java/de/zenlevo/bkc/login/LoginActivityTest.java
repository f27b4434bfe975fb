/*
 * Covers the login flow: a first sign-in that passes the location screen, a restart that skips
 * both screens, the terms check box gating the login button, and a Graph lookup that yields null
 * when its host refuses connections. AppFlow provides the launched activities and the backend
 * whose recorded location choice is checked.
 */
package de.zenlevo.bkc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.auth.WebUrlHandler;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;

import java.net.ServerSocket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The location id the backend must have recorded as picked during sign-in.
     */
    private static final String BERLIN = "6a1f0000-0000-4000-8000-000000000011";

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void signInAsksForALocationOnceThenOpensTheMainScreen() {
        Activity main = AppFlow.signInToMain();
        assertEquals(MainActivity.class, main.getClass());
        // No location was chosen: the location screen opened and the pick reached the backend.
        assertEquals(BERLIN, AppFlow.server.selectedLocationId());

        // Signed in with a location: the next start goes to the main screen without login or location screen.
        Activity login = AppFlow.launch();
        Activity again = AppFlow.afterSignIn(login);
        // The login layout was never inflated, so its button is absent.
        assertNull(login.findViewById(R.id.login_button));
        assertEquals(MainActivity.class, again.getClass());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginButtonWorksOnlyWithTheTermsAccepted() {
        Activity login = AppFlow.launch();
        AppFlow.waitFor(() -> login.findViewById(R.id.login_button) != null);
        View button = login.findViewById(R.id.login_button);
        View terms = login.findViewById(R.id.terms_of_use_check_box);
        assertFalse(button.isEnabled());
        // A disabled button is drawn at half opacity; checking the box restores full opacity.
        assertEquals(0.5f, button.getAlpha(), 0f);

        terms.performClick();
        assertTrue(button.isEnabled());
        assertEquals(1f, button.getAlpha(), 0f);

        terms.performClick();
        assertFalse(button.isEnabled());
    }

    @Test
    public void theWebUrlIsNullWhenGraphCannotBeReached() throws Exception {
        String graph = AppFlow.start().graphUrl();
        int closed;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Points the Graph base URL at that closed port; the previous value was saved from
        // AppFlow.start above.
        System.setProperty("graph.baseUrl", "http://127.0.0.1:" + closed + "/");
        try {
            // runBlocking drives the suspending getWebUrl from Java by passing the lambda's
            // continuation through.
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> WebUrlHandler.INSTANCE.getWebUrl("standin-token-test", continuation)));
        } finally {
            // Restored in finally so a failed assertion does not leave later calls aimed at the
            // closed port.
            System.setProperty("graph.baseUrl", graph);
        }
    }
}
