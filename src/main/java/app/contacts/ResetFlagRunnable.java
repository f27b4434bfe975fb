/*
 * Clears the adapter's animateOnBind flag when run, which ends the first-time row animation.
 */
package app.contacts;

public final class ResetFlagRunnable implements Runnable {
    public final ContactsAdapter owner;

    public ResetFlagRunnable(ContactsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.animateOnBind = false;
    }
}
