// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.client.app;

import com.microsoft.intune.mam.client.identity.MAMPolicyManagerBehavior;
import com.microsoft.intune.mam.client.notification.MAMNotificationReceiverRegistry;
import com.microsoft.intune.mam.policy.MAMComplianceManager;
import com.microsoft.intune.mam.policy.MAMEnrollmentManager;

import java.util.Map;

public final class MAMComponents {
    private static Map<Class<?>, Object> components;

    static {
        reset();
    }

    private MAMComponents() {
    }

    static synchronized void reset() {
        components = Map.of(
                MAMEnrollmentManager.class, new MAMEnrollmentManager(),
                MAMNotificationReceiverRegistry.class, new MAMNotificationReceiverRegistry(),
                MAMPolicyManagerBehavior.class, new MAMPolicyManagerBehavior(),
                MAMComplianceManager.class, new MAMComplianceManager());
    }

    /** The one instance of the component, or null for a component this stand-in does not have. */
    public static synchronized <T> T get(Class<T> component) {
        return component.cast(components.get(component));
    }
}
