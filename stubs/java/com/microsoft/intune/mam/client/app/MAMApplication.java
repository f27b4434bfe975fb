// Stand-in for the Intune App SDK (device management): enrollment always succeeds once the app's
// authentication callback hands out a token; no policies, no network. Only the members the app calls.
package com.microsoft.intune.mam.client.app;

import android.app.Application;

public class MAMApplication extends Application {
    @Override
    public void onCreate() {
        // A new application is a new process: the components start afresh.
        MAMComponents.reset();
        onMAMCreate();
    }

    public void onMAMCreate() {
        super.onCreate();
    }
}
