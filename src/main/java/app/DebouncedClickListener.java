/*
 * Wraps a click action and drops clicks that arrive under 1000 ms after the last accepted one,
 * timing with uptime rather than wall-clock time.
 */
package app;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

// Ignores clicks that come within one second of the last handled click.
public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<? super View, ?> action;
    /**
     * Starts at 0, so the first click passes once the device has been up for more than a second.
     */
    public long lastClickTime;

    public DebouncedClickListener(Function1<? super View, ?> action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        boolean tooSoon;

        long now = SystemClock.elapsedRealtime();

        tooSoon = now - lastClickTime < 1000;

        if (!tooSoon) {
            lastClickTime = SystemClock.elapsedRealtime();
            action.invoke(view);
        }
    }
}
