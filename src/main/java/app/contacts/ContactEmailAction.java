/*
 * A two-argument function object that opens mail to a contact. It casts its arguments to a Context
 * and an address, checks both for null, and hands them to EmailLauncher.openEmail with null for
 * the last two arguments. It returns Unit.
 */
package app.contacts;

import android.content.Context;

import app.graph.EmailLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a mail to the given address through EmailLauncher. The static instance below is shared by
 * all callers.
 */
public final class ContactEmailAction extends Lambda implements Function2 {

    public ContactEmailAction() {
        super(2);
    }

    /**
     * The arguments must be a Context and a String; anything else throws ClassCastException at the
     * casts.
     */
    @Override
    public Object invoke(Object contextObject, Object emailObject) {
        Context context = (Context) contextObject;
        String contact = (String) emailObject;
        // A null argument passes the casts and fails here, with 'context' or 'email' as the name.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contact, "email");

        EmailLauncher emailLauncher = EmailLauncher.INSTANCE;
        emailLauncher.openEmail(context, contact, null, null);
        return Unit.INSTANCE;
    }

    public static final ContactEmailAction instance = new ContactEmailAction();
}
