/*
 * Tests how WebViewActivity treats URLs. A page from an outside host, here the terms of use opened
 * from the login screen, shows a leaving hint and opens in an outside browser, while a company
 * page from the main screen loads inside the WebView with fullscreen=true. Inside, the
 * WebViewClient decides per link: company links are reloaded with the flag, other web links load
 * as they are, and tel: links go to the dialer.
 */
package de.zenlevo.bkc.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void pagesOfOtherHostsOpenOutsideAfterTheHint() {
        Activity login = AppFlow.launch();
        AppFlow.waitFor(() -> login.findViewById(R.id.login_button) != null);
        login.findViewById(R.id.terms_of_use_text).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first entry of the choice dialog the terms text opens; a null view is enough
        // for the click.
        choice.getListView().performItemClick(null, 0, 0);

        WebViewActivity web = AppFlow.nextActivity(login);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(web.getString(R.string.news_leaving_dialog_message),
                ((TextView) hint.findViewById(android.R.id.message)).getText().toString());
        // For an outside host the activity shows only the hint and never the WebView.
        assertNull(web.findViewById(R.id.web_view));

        ((AlertDialog) hint).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.waitFor(web::isFinishing);
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        // After the positive button the activity finishes and hands the URL to ACTION_VIEW
        // unchanged.
        assertEquals("https://intro.example/terms-of-use", outside.getDataString());
    }

    @Test
    public void companyPagesOpenInsideAndKeepTheirLinksThere() {
        MainActivity main = AppFlow.signInToMain();
        View decor = main.getWindow().getDecorView();
        // The tile text appears only once the main screen has loaded its content, so the test
        // waits for it.
        AppFlow.waitFor(() -> tappable(decor, "Berlin 1: Parkplatz") != null);
        tappable(decor, "Berlin 1: Parkplatz").performClick();

        WebViewActivity web = AppFlow.nextActivity(main);
        WebView page = web.findViewById(R.id.web_view);
        // The company page is loaded with fullscreen=true appended as a query parameter.
        assertEquals("https://company.sharepoint.com/sites/news/ber-01?fullscreen=true", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "https://company.sharepoint.com/sites/hr"));
        assertEquals("https://company.sharepoint.com/sites/hr?fullscreen=true", shadowOf(page).getLastLoadedUrl());
        // A link to another host is not handed outside here: it loads in the WebView unchanged,
        // without the fullscreen flag.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.example.org/"));
        assertEquals("https://www.example.org/", shadowOf(page).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:+4930555000"));
        // The tel: link goes to ACTION_DIAL, and the method still reports it as handled.
        assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());

        web.findViewById(R.id.icon).performClick();
        assertTrue(web.isFinishing());
    }

    /** The clickable view that holds the shown text, or null. */
    private static View tappable(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.isClickable()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
