/*
 * Checks the contact search end to end. It opens Contacts from the main screen, taps the search
 * icon to start ContactSearchActivity, types queries into its input and polls the adapter until
 * the results it expects are there.
 */
package de.zenlevo.bkc.contacts.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.client.model.Person;
import app.contacts.ContactsFragment;
import app.menu.MenuManager;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.MainScreenNav;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactSearchActivityTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void findsPersonsByTheTypedQueryAndSaysWhenThereAreNone() {
        MainActivity main = AppFlow.signInToMain();
        MainScreenNav.open(main, "Contacts");
        ContactsFragment contacts = (ContactsFragment) MenuManager.contactsFragment;
        // Waits until the fragment is visible before using requireView on it.
        AppFlow.waitFor(contacts::isVisible);
        // The search icon ignores a click within a second of the last one (and of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contacts.requireView().findViewById(R.id.contact_search_icon).performClick();
        ContactSearchActivity search = AppFlow.nextActivity(main);

        EditText input = search.findViewById(R.id.input);
        input.setText("keller");
        // Results are filled in after the text change, so the test polls the adapter rather than
        // reading it at once.
        AppFlow.waitFor(() -> search.getAdapter().items.size() == 2);
        assertEquals("Sabine Keller", ((Person) search.getAdapter().items.get(1)).getDisplayName());

        input.setText("nobody");
        TextView hint = search.findViewById(R.id.empty_list_hint_text);
        // An empty result must both clear the list and show the hint; waiting on both avoids
        // reading the hint before it is updated.
        AppFlow.waitFor(() -> search.getAdapter().items.isEmpty() && hint.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.search_no_results), hint.getText().toString());
    }
}
