/*
 * Adapts a Kotlin one-argument function to Android's click listener, passing the clicked view and
 * discarding whatever the function returns.
 */
package app;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Forwards clicks to a Kotlin function.
public final class LambdaClickListener implements View.OnClickListener {
    public final Function1<? super View, ?> action;

    public LambdaClickListener(Function1<? super View, ?> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        action.invoke(it);
    }
}
