package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContactsSummaryBinding implements ViewBinding {

    @NonNull
    public final InnerLayoutBinding summaryCard;

    @NonNull
    private final ConstraintLayout root;

    public ContactsSummaryBinding(ConstraintLayout layoutRoot, TextView subtitleText, TextView name, TextView role, TextView phone, ImageView email, InnerLayoutBinding companyName, TextView address) {
        this.root = layoutRoot;
        // summaryCard is the InnerLayoutBinding passed in the companyName position; it is the only
        // field this binding exposes.
        this.summaryCard = companyName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
