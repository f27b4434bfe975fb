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
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppView appView;

    @NonNull
    public final TextView subtitleText;

    /**
     * The appView field takes the AppView passed as streamView; titleText and subtitleText are
     * both TextViews, so passing them in the wrong order compiles silently.
     */
    public AppItemBinding(ConstraintLayout layoutRoot, ImageView icon, TextView titleText, View divider, AppView streamView, TextView subtitleText) {
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
        this.divider = divider;
        this.appView = streamView;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
