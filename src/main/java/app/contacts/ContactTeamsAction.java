/*
 * A two-argument function object that opens a chat with a contact through a deep link. It casts
 * and null-checks a Context and an address, then builds a VIEW intent whose users parameter
 * carries the address. It starts that intent only when an activity can resolve it.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Starts a Teams chat with the given address through the msteams deep link.
 */
public final class ContactTeamsAction extends Lambda implements Function2 {

    public ContactTeamsAction() {
        super(2);
    }

    @Override
    public Object invoke(Object contextObject, Object emailObject) {
        Context context = (Context) contextObject;
        String contact = (String) emailObject;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contact, "email");

        // The address is appended to the query URI-encoded ("@" may stand in a query as it is).
        Intent launchMSTeamsIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("msteams://teams.microsoft.com/l/chat/0/0?users=" + Uri.encode(contact, "@")));
        // When no app handles the link, nothing happens. Without this check, startActivity would
        // throw ActivityNotFoundException.
        if (launchMSTeamsIntent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(launchMSTeamsIntent);
        // Unit is returned whether or not the chat was started, so callers cannot tell the two
        // apart.
        return Unit.INSTANCE;
    }

    public static final ContactTeamsAction instance = new ContactTeamsAction();
}
