/*
 * Binds a FrameLayout around one TextView and, unlike the other bindings in this package, can
 * build itself from an inflated view through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

/**
 * The label above a news item (include_label).
 */
public final class TextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    public TextBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * The view must be the FrameLayout root of the layout, or the cast throws ClassCastException;
     * the TextView is then found by R.id.text_view within that root and its descendants.
     */
    @NonNull
    public static TextBinding bind(View view) {
        return new TextBinding((FrameLayout) view, view.findViewById(R.id.text_view));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
