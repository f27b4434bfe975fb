/*
 * Keeps the views a search needs as public fields: the query is read from the EditText input and
 * results go to the RecyclerView resultList, while rootView is the same ConstraintLayout that
 * getRoot returns.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The search screen: input with cancel, progress, result list and the hint shown instead of results.
 */
public final class SearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView emptyListHintText;

    @NonNull
    public final EditText input;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView resultList;

    /**
     * Every kept view is stored under its parameter's name. cancel and emptyListHintText are both
     * TextViews, so only their order at the call site tells them apart.
     */
    public SearchBinding(ConstraintLayout rootView, TextView cancel, TextView emptyListHintText, EditText input, ProgressBar progress, RecyclerView resultList, ConstraintLayout searchLayout, ImageView topIcon) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.emptyListHintText = emptyListHintText;
        this.input = input;
        this.progress = progress;
        this.resultList = resultList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
