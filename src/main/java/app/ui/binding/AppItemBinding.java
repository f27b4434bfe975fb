package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.zenlevo.bkc.view.AppView;

public final class AppItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView description;

    @NonNull
    public final View divider;

    @NonNull
    public final AppView appView;

    @NonNull
    public final TextView title;

    /**
     * The appView field takes the AppView passed as image; description and title are
     * both TextViews, so passing them in the wrong order compiles silently.
     */
    public AppItemBinding(ConstraintLayout layoutRoot, ImageView icon, TextView description, View divider, AppView image, TextView title) {
        this.layoutRoot = layoutRoot;
        this.description = description;
        this.divider = divider;
        this.appView = image;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
