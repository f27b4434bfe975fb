// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.client.notification;

import android.os.Handler;
import android.os.Looper;

import com.microsoft.intune.mam.policy.notification.MAMNotification;
import com.microsoft.intune.mam.policy.notification.MAMNotificationType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class MAMNotificationReceiverRegistry {
    private final Map<MAMNotificationType, List<MAMNotificationReceiver>> receivers = new EnumMap<>(MAMNotificationType.class);

    public synchronized void registerReceiver(MAMNotificationReceiver receiver, MAMNotificationType type) {
        receivers.computeIfAbsent(type, t -> new ArrayList<>()).add(receiver);
    }

    public synchronized void unregisterReceiver(MAMNotificationReceiver receiver, MAMNotificationType type) {
        List<MAMNotificationReceiver> registered = receivers.get(type);
        if (registered != null) registered.remove(receiver);
    }

    /** Delivers the notification on the main thread to the receivers of its type registered then. */
    public void send(MAMNotification notification) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<MAMNotificationReceiver> targets;
            synchronized (this) {
                targets = new ArrayList<>(receivers.getOrDefault(notification.getType(), List.of()));
            }
            // Each receiver's boolean result is ignored here, unlike the Intune SDK, which reads
            // it as whether the notification was handled.
            for (MAMNotificationReceiver receiver : targets) receiver.onReceive(notification);
        });
    }
}
