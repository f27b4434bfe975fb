package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextItemBinding implements j.a0.a {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageTextItemBinding(ConstraintLayout layoutRoot, ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }
}
