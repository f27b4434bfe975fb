/*
 * Walks the first-launch onboarding. The login screen starts OnboardingActivity, whose three pages
 * (Welcome, Requirements, Here we go) are stepped through with their next and back buttons, and a
 * second launch checks that onboarding does not start again. The current page is read as the last
 * fragment in the activity's fragment manager, and each step waits until that page has changed and
 * has a view.
 */
package de.zenlevo.bkc.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.onboarding.HereWeGoFragment;
import app.ui.onboarding.RequirementsFragment;
import app.ui.onboarding.WelcomeFragment;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void firstLaunchShowsTheThreePagesOnce() {
        Activity login = AppFlow.launch();
        AppFlow.waitFor(() -> login.findViewById(R.id.login_button) != null);
        // Onboarding is started from the login screen on first launch, once its button exists.
        OnboardingActivity onboarding = AppFlow.nextActivity(login);
        assertTrue(page(onboarding) instanceof WelcomeFragment);

        next(onboarding);
        assertTrue(page(onboarding) instanceof RequirementsFragment);
        TextView info = page(onboarding).requireView().findViewById(R.id.additional_info);
        assertEquals("Need more information? Read more here.", info.getText().toString());
        info.performClick();
        // The read-more link starts WebViewActivity; the class is compared by name.
        assertEquals("de.zenlevo.bkc.webview.WebViewActivity",
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

        next(onboarding);
        assertTrue(page(onboarding) instanceof HereWeGoFragment);
        // Back goes to the page before, next again to the last one.
        page(onboarding).requireView().findViewById(R.id.back_button).performClick();
        AppFlow.waitFor(() -> page(onboarding) instanceof RequirementsFragment);
        next(onboarding);
        // Next on the last page finishes onboarding.
        page(onboarding).requireView().findViewById(R.id.next_button).performClick();
        assertTrue(onboarding.isFinishing());

        Activity second = AppFlow.launch();
        AppFlow.waitFor(() -> second.findViewById(R.id.login_button) != null);
        // A second launch starts no activity from the login screen, so onboarding shows only once.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    private static void next(OnboardingActivity onboarding) {
        Fragment before = page(onboarding);
        before.requireView().findViewById(R.id.next_button).performClick();
        // Page changes are not immediate, so this polls until a new fragment is on top and its
        // view has been created.
        AppFlow.waitFor(() -> page(onboarding) != before && page(onboarding).getView() != null);
    }

    private static Fragment page(OnboardingActivity onboarding) {
        List<Fragment> fragments = onboarding.getSupportFragmentManager().getFragments();
        // The newest fragment is taken as the shown page; an empty list throws
        // IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }
}
