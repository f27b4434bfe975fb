/*
 * Wraps the Context that contact actions use and rejects null at construction; the fragment passes
 * its view's context here.
 */
package app.contacts;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContactActionContext {
    public final Context activity;

    public ContactActionContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }
}
