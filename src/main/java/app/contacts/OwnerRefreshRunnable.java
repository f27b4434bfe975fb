package app.contacts;

import android.os.Handler;
import android.os.Looper;

public final class OwnerRefreshRunnable implements Runnable {
    public final ContactsAdapter.PersonViewHolder owner;

    public OwnerRefreshRunnable(ContactsAdapter.PersonViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.binding.itemLayout.k();
        // c() runs 800 ms after k(), on the main looper, whatever thread ran this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                owner.binding.itemLayout.c();
            }
        }, 800L);
    }
}
