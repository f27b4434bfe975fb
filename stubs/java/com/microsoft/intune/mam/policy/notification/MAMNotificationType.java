// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.policy.notification;

public enum MAMNotificationType { MAM_ENROLLMENT_RESULT }
