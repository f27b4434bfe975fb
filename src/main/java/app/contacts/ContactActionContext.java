package app.contacts;

import android.content.Context;

import q.r.c.j_2;

/**
 * Carries the view's Context into ContactsAdapter. The reference is kept, not copied.
 */
public final class ContactActionContext {
    public final Context context;

    public ContactActionContext(Context context) {
        j_2.e(context, "context");
        this.context = context;
    }
}
