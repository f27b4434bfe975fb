/*
 * View binding for the apps list layout. bind looks up the list, the empty-list hint with its text
 * and spinner, and the alphabetik bar in an inflated view, and throws if any is missing. Otherwise
 * it passes them, with the root, to the constructor, which stores them as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.apps.AlphabetBar;

public final class FragmentAppsListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View emptyListHint;

    @NonNull
    public final TextView emptyListHintText;

    @NonNull
    public final ProgressBar emptyListHintSpinner;

    @NonNull
    public final AlphabetBar alphabetik;

    @NonNull
    private final ConstraintLayout root;

    public static FragmentAppsListBinding bind(@NonNull View view) {
        // Lookups run in this order and id keeps the last one, so the message names the first
        // missing view. With recycler_view and empty_list_hint found but no empty_list_hint_text,
        // it names empty_list_hint_text even if the spinner is missing too.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.empty_list_hint;
            View emptyListHint = view.findViewById(id);
            if (emptyListHint != null) {
                id = R.id.empty_list_hint_text;
                TextView emptyListHintText = view.findViewById(id);
                if (emptyListHintText != null) {
                    id = R.id.empty_list_hint_spinner;
                    ProgressBar emptyListHintSpinner = view.findViewById(id);
                    if (emptyListHintSpinner != null) {
                        id = R.id.alphabetik;
                        // Assigning the found view to AlphabetBar throws ClassCastException if the
                        // view under alphabetik has another type.
                        AlphabetBar alphabetik = view.findViewById(id);
                        if (alphabetik != null) {
                            return new FragmentAppsListBinding((ConstraintLayout) view, recyclerView, emptyListHint, emptyListHintText, emptyListHintSpinner, alphabetik);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in the form package:id/entry, for example one ending
        // in id/alphabetik.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FragmentAppsListBinding(ConstraintLayout root, RecyclerView recyclerView, View emptyListHint, TextView emptyListHintText, ProgressBar emptyListHintSpinner, AlphabetBar alphabetik) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyListHint = emptyListHint;
        this.emptyListHintText = emptyListHintText;
        this.emptyListHintSpinner = emptyListHintSpinner;
        this.alphabetik = alphabetik;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
