package app.contacts;

import android.content.Context;

import app.graph.EmailLauncher;

import q.m_2;
import q.r.b.p_2;
import q.r.c.j_2;
import q.r.c.k_2;

/**
 * Opens a mail to the given address through EmailLauncher. The static instance below is shared by
 * all callers.
 */
public final class ContactActions extends k_2 implements p_2<Context, String, m_2> {

    public ContactActions() {
        super(2);
    }

    /**
     * The arguments must be a Context and a String; anything else throws ClassCastException at the
     * casts.
     */
    @Override
    public Object d(Object contextObject, Object emailObject) {
        Context context = (Context) contextObject;
        String contact = (String) emailObject;
        j_2.e(context, "context");
        j_2.e(contact, "email");

        EmailLauncher emailLauncher = EmailLauncher.INSTANCE;
        emailLauncher.openEmail(context, contact, null, null);
        return m_2.a;
    }

    public static final ContactActions instance = new ContactActions();
}
