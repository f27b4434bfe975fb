/*
 * View binding for the location selection layout. bind looks up the back button, title and list in
 * an inflated view and passes them, with the root, to the constructor, which stores them as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

/**
 * One level of the location tree (fragment_select_location): back button, title and list.
 */
public final class FragmentSelectLocationBinding implements ViewBinding {

    @NonNull
    public final View backButton;

    @NonNull
    public final TextView screenTitle;

    @NonNull
    public final RecyclerView selectList;

    @NonNull
    private final ConstraintLayout root;

    public FragmentSelectLocationBinding(ConstraintLayout root, View backButton, TextView screenTitle, RecyclerView selectList) {
        this.root = root;
        this.backButton = backButton;
        this.screenTitle = screenTitle;
        this.selectList = selectList;
    }

    @NonNull
    public static FragmentSelectLocationBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so the exception names the first missing view:
        // with the back button and title found but no select_list, the message names select_list.
        int id = R.id.back_button;
        View backButton = view.findViewById(id);
        if (backButton != null) {
            id = R.id.screen_title;
            TextView screenTitle = view.findViewById(id);
            if (screenTitle != null) {
                id = R.id.select_list;
                RecyclerView selectList = view.findViewById(id);
                if (selectList != null) {
                    // The bound view must itself be a ConstraintLayout; the cast throws otherwise.
                    return new FragmentSelectLocationBinding((ConstraintLayout) view, backButton, screenTitle, selectList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
