package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContactsSummaryBinding implements j.a0.a {

    @NonNull
    public final InnerLayoutBinding summaryCard;

    public ContactsSummaryBinding(ConstraintLayout layoutRoot, TextView subtitleText, TextView name, TextView role, TextView phone, ImageView email, InnerLayoutBinding companyName, TextView address) {
        // summaryCard is the InnerLayoutBinding passed in the companyName position; it is the only
        // field this binding exposes.
        this.summaryCard = companyName;
    }
}
