/*
 * Feeds FCM messages into MessagingService after sign-in and inspects the notifications
 * Robolectric records. A data-only message posts nothing, while one with a notification part posts
 * a notification whose tap intent opens MainActivity on Quick news. One Bundle is reused, so later
 * messages still carry the first message's data.
 */
package de.zenlevo.bkc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.menu.MenuManager;

import com.google.firebase.messaging.RemoteMessage;

import de.zenlevo.bkc.AppFlow;
import de.zenlevo.bkc.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @After
    public void tearDown() {
        AppFlow.stop();
    }

    @Test
    public void pushedMessagePostsANotificationThatOpensQuickNews() {
        AppFlow.signInToMain();
        MessagingService service = Robolectric.setupService(MessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle message = new Bundle();
        message.putString("message", "data only");
        service.onMessageReceived(new RemoteMessage(message));
        // A bundle with only data keys posts no notification.
        assertEquals(0, shadowOf(manager).size());

        // The gcm.n. keys are where RemoteMessage reads a notification part from; with them the
        // same data becomes a notification message.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Quick news");
        message.putString("gcm.n.body", "The canteen opens at 11");
        service.onMessageReceived(new RemoteMessage(message));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("The canteen opens at 11", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Starting MainActivity with the tap intent selects Quick news, shown by its fragment and
        // the active third bar button.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertTrue(MenuManager.zaldaTixFragment.isVisible());
        assertTrue(MenuManager.menuButtons.get(2).active);

        // A second message while the first notification is pending: each tap carries its own message's data.
        message.putString("message", "second");
        service.onMessageReceived(new RemoteMessage(message));
        // Two notifications are kept, and each PendingIntent holds the extras of its own message:
        // the first still says data only although the second was sent later.
        assertEquals("data only", shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getStringExtra("message"));
        assertEquals("second", shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent().getStringExtra("message"));
    }
}
