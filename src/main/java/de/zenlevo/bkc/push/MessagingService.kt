/*
 * Turns incoming push messages that carry a notification part into system notifications that open
 * MainActivity. onMessageReceived copies the message data into the launch intent and wraps it in a
 * MAM pending intent. It makes sure the "Default" channel exists on Android 8 and later, then
 * posts through MAM. notificationCount supplies both the request code and the notification id, and
 * it advances after each post. onNewToken only logs the new token before the base call.
 */
package de.zenlevo.bkc.push

import android.content.Intent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bbraun.bkc.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.microsoft.intune.mam.client.app.MAMNotificationManagement
import com.microsoft.intune.mam.client.app.MAMPendingIntent
import de.zenlevo.bkc.MainActivity

class MessagingService : FirebaseMessagingService() {

    companion object {

        const val PUSH_ARG_KEY = "PUSH_ARG"
        const val OPEN_QUICK_NEWS_ACTION = "PUSH_OPEN_QUICK_NEWS"
    }

    /**
     * Kept per service instance and starting at 0, so a new instance counts from 0 again and can
     * reuse an id, replacing the notification shown under it.
     */
    var notificationCount = 0

    override fun onMessageReceived(message: RemoteMessage) {

        // Without a notification part nothing is shown.
        val remoteNotification = message.notification
        if (remoteNotification != null) {

            Log.d(MessagingService::class.simpleName, "onMessageReceived: " + message.data["message"])

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(PUSH_ARG_KEY, OPEN_QUICK_NEWS_ACTION)
            // Data entries are added after the push argument, so a data key equal to PUSH_ARG_KEY
            // overwrites it.
            message.data.forEach {(key, value) ->
                intent.putExtra(key, value)
            }

            // One request code per notification id, so each notification keeps its own extras.
            val pendingIntent =
                    MAMPendingIntent.getActivity(this, notificationCount, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val CHANNEL_ID = "Default"
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            builder.setSmallIcon(R.drawable.ic_logo)
            builder.setContentTitle(remoteNotification.title)
            builder.setColor(getColor(R.color.bbraun_green))
            builder.setContentText(remoteNotification.body)
            builder.setAutoCancel(true)
            builder.setStyle(NotificationCompat.BigTextStyle())
            builder.setContentIntent(pendingIntent)

            val manager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android 8; creating one with an id that already exists does
            // not add a second channel, so this runs safely for every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(channel)
            }

            // Posted with the current count, which is then incremented: the first message gets id
            // 0 and request code 0, the second gets 1 and 1.
            MAMNotificationManagement.notify(manager, notificationCount++, builder.build())
        }

    }

    /**
     * The token is written to the debug log and is not stored or sent anywhere in this class.
     */
    override fun onNewToken(token: String) {
        Log.d("PUSH_TOKEN", token)
        super.onNewToken(token)
    }
}
