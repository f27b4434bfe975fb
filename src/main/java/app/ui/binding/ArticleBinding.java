package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A card of the global news pager (item_global_news).
 */
public final class ArticleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActionButtonsBinding favoriteButtons;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextBinding shareButtons;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView subtitleView;

    public ArticleBinding(ConstraintLayout rootView, ActionButtonsBinding actions, Space actionsNegativeMargin, TextView date, TextView description, ImageView image, Barrier imageBarrier, TextBinding label, FrameLayout spinner, TextView title) {
        this.rootView = rootView;
        this.favoriteButtons = actions;
        this.imageView = image;
        this.frameLayout = spinner;
        this.titleView = date;
        this.shareButtons = label;
        this.footerView = title;
        this.subtitleView = description;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
