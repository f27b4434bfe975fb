/*
 * Shows a swipe hint on a contact row by opening the holder's swipe layout and scheduling it to
 * close again. The holder's binding is read anew when the close runs.
 */
package app.contacts;

import android.os.Handler;
import android.os.Looper;

public final class SwipeHintRunnable implements Runnable {
    public final ContactsAdapter.PersonViewHolder owner;

    public SwipeHintRunnable(ContactsAdapter.PersonViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.getBinding().swipeLayout.open();
        // close() runs 800 ms after open(), on the main looper, whatever thread ran this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                owner.getBinding().swipeLayout.close();
            }
        }, 800L);
    }
}
