/*
 * Drives the contacts screen along the full sign-in path and checks what the rows show and which
 * intents the row buttons start. openContacts opens the section from the main screen's menu and
 * waits until the fragment's adapter holds eight items. It then lays the list out tall enough that
 * every row is a child, so the tests can take rows by child index; index 1 is the boss row. The
 * third test registers packages and a resolve entry with Robolectric's package manager before the
 * list opens, and the row buttons then start different intents.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuManager;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;
import de.zenlevo.bkc.MainScreenNav;
import de.zenlevo.bkc.view.PersonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    @After
    public void tearDown() {
        // Stopping here also rethrows any crash the app recorded on its threads during the test.
        AppFlow.stop();
    }

    /** Signs in, opens the contacts section from the main screen and waits for the server's groups. */
    static RecyclerView openContacts(MainActivity main) {
        MainScreenNav.open(main, "Contacts");
        ContactsFragment contacts = (ContactsFragment) MenuManager.contactsFragment;
        // Eight counts headings and people together: the three group headings and five people that
        // the expected row list in the first test spells out.
        AppFlow.waitFor(() -> contacts.isVisible() && contacts.adapter != null && contacts.adapter.items.size() == 8);
        RecyclerView list = contacts.requireView().findViewById(R.id.list);
        // A height of 4000 px leaves room for all eight rows, so callers can take any row by child
        // index.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void showsTheServersGroupsWithTheBossGroupFirst() {
        RecyclerView list = openContacts(AppFlow.signInToMain());
        List<String> rows = new ArrayList<>();
        // A heading row has a title view and a person row a name view; the loop reads whichever is
        // there, so rows keeps the on-screen order of both kinds.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            rows.add(title != null ? title.getText().toString() : ((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        // The server sends Team, Vorgesetzter, Assistenz; the boss group comes first under its own heading.
        assertEquals(Arrays.asList("Supervisor", "Sabine Keller", "Team", "Jonas Becker", "Aylin Demir", "Lukas Fischer",
                "Assistenz", "Mia Schneider"), rows);
        // The boss's photo comes from Graph by the person's id: the stand-in's square of one colour (the hash of the id).
        PersonView photo = AppFlow.find(list.getChildAt(1), PersonView.class);
        // Opaque alpha over the low 24 bits of the id's String.hashCode gives the colour the
        // centre pixel must have; the wait passes only once a bitmap of that colour, not a
        // placeholder drawable, is on the PersonView.
        int colour = 0xFF000000 | ("a0000000-0000-4000-8000-000000000001".hashCode() & 0xFFFFFF);
        AppFlow.waitFor(() -> {
            if (!(photo.imageView.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap bitmap = ((BitmapDrawable) photo.imageView.getDrawable()).getBitmap();
            return bitmap != null && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == colour;
        });
    }

    @Test
    public void aPersonsActionDialsAndItsSwipeActionMails() {
        MainActivity main = AppFlow.signInToMain();
        View boss = openContacts(main).getChildAt(1);
        // getNextStartedActivity takes started intents in order, so this call sees the dial intent
        // and the next one sees the mail intent.
        boss.findViewById(R.id.action_button).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+49 30 555001", dial.getDataString());
        boss.findViewById(R.id.email_button).performClick();
        assertEquals("mailto:sabine.keller@company.example", shadowOf(main).getNextStartedActivity().getDataString());
        // With no chat package installed, the teams button stays GONE.
        assertEquals(View.GONE, boss.findViewById(R.id.teams).getVisibility());
    }

    @Test
    public void withOutlookAndTeamsInstalledTheSwipeActionsMailThroughOutlookAndChatInTeams() {
        MainActivity main = AppFlow.signInToMain();
        // Packages and the resolve entry are set up before the list opens, because the assertions
        // below expect the rows to reflect them from their first binding.
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        for (String name : new String[] {"com.microsoft.office.outlook", "com.microsoft.teams"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            packages.installPackage(info);
        }
        // The resolve entry is registered for this intent, and the last assertion compares the
        // started intent's data with this intent's data.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("msteams://teams.microsoft.com/l/chat/0/0?users=sabine.keller@company.example"));
        ResolveInfo teams = new ResolveInfo();
        teams.activityInfo = new ActivityInfo();
        teams.activityInfo.packageName = "com.microsoft.teams";
        teams.activityInfo.name = "Chat";
        packages.addResolveInfoForIntent(chat, teams);

        View boss = openContacts(main).getChildAt(1);
        boss.findViewById(R.id.email_button).performClick();
        // With the mail package installed, the mail button's intent uses that app's own scheme
        // instead of mailto:.
        assertEquals("ms-outlook://emails/new?to=sabine.keller@company.example", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, boss.findViewById(R.id.teams).getVisibility());
        boss.findViewById(R.id.teams).performClick();
        assertEquals(chat.getData(), shadowOf(main).getNextStartedActivity().getData());
    }
}
