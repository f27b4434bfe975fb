/*
 * Binds a ConstraintLayout screen holding a RecyclerView and an empty-list hint, which is a
 * LinearLayout with a ProgressBar and a TextView. The root is private and returned only by
 * getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A titled list with its empty-list hint (spinner and text); built by ContactsBindingFactory.
 */
public final class ListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Fields take generic names: emptyListHint becomes linearLayout, emptyListHintSpinner becomes
     * progressBar, emptyListHintText becomes textView and list becomes recyclerView, so textView
     * is the hint text, not the screen title.
     */
    public ListBinding(ConstraintLayout layoutRoot, ImageView searchIcon, LinearLayout emptyListHint, ProgressBar emptyListHintSpinner, TextView emptyListHintText, RecyclerView list, TextView screenTitle, ConstraintLayout screenTitleLayout) {
        this.root = layoutRoot;
        this.linearLayout = emptyListHint;
        this.progressBar = emptyListHintSpinner;
        this.textView = emptyListHintText;
        this.recyclerView = list;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
