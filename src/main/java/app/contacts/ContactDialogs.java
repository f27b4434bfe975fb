package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import q.m_2;
import q.r.b.p_2;
import q.r.c.j_2;
import q.r.c.k_2;

/**
 * Starts a Teams chat with the given address through the msteams deep link.
 */
public final class ContactDialogs extends k_2 implements p_2<Context, String, m_2> {

    public ContactDialogs() {
        super(2);
    }

    @Override
    public Object d(Object contextObject, Object emailObject) {
        Context context = (Context) contextObject;
        String contact = (String) emailObject;
        j_2.e(context, "context");
        j_2.e(contact, "email");

        // The address is appended to the query exactly as given, with no URI encoding.
        Intent launchMSTeamsIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("msteams://teams.microsoft.com/l/chat/0/0?users=" + contact));
        // When no app handles the link, nothing happens. Without this check, startActivity would
        // throw ActivityNotFoundException.
        if (launchMSTeamsIntent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(launchMSTeamsIntent);
        return m_2.a;
    }

    public static final ContactDialogs instance = new ContactDialogs();
}
