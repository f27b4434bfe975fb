package de.zenlevo.bkc.push

import android.content.Intent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import com.bbraun.bkc.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.microsoft.intune.mam.d.e.p0
import com.microsoft.intune.mam.d.e.q0
import de.zenlevo.bkc.MainActivity
import j.i.b.k_2
import j.i.b.l_2
import l.e.b.u.t_2
import l.e.b.u.u

class MessagingService : FirebaseMessagingService() {

    companion object {

        const val PUSH_ARG_KEY = "PUSH_ARG"
        const val OPEN_QUICK_NEWS_ACTION = "PUSH_OPEN_QUICK_NEWS"
    }

    var notificationCount = 0

    override fun onMessageReceived(message: u) {

        // Without a notification part, one is built from the data map when t_2.l accepts it;
        // otherwise nothing is shown.
        if (message.h == null && t_2.l(message.d)) {
            message.h = u.b_2(t_2(message.d), null)
        }
        val remoteNotification = message.h
        if (remoteNotification != null) {

            Log.d(MessagingService::class.simpleName, "onMessageReceived: " + message.f()["message"])

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(PUSH_ARG_KEY, OPEN_QUICK_NEWS_ACTION)
            // Data entries are copied after PUSH_ARG, so a data key of that name overrides it.
            message.f().forEach {(key, value) ->
                intent.putExtra(key, value)
            }

            val pendingIntent =
                    q0.a(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
            val CHANNEL_ID = "Default"
            val builder = l_2(this, CHANNEL_ID)
            builder.r.icon = R.drawable.ic_logo
            builder.e(remoteNotification.a)
            builder.n = getColor(R.color.bbraun_green)
            builder.d(remoteNotification.b)
            builder.c(true)
            builder.g(k_2())
            builder.f = pendingIntent

            val manager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O, where one must be created before notifying.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(channel)
            }

            // Each notification takes the next id so earlier ones are not replaced; the counter
            // restarts with every new service instance.
            p0.a.a().notify(manager, notificationCount++, builder.a())
        }

    }

    override fun onNewToken(token: String) {
        Log.d("PUSH_TOKEN", token)
        super.onNewToken(token)
    }
}
