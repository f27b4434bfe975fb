package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the contact detail root, title, header binding and nested contact list; arguments are
 * positional, so same-typed TextViews must come in declared order.
 */
public final class ContactsDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearBinding header;

    @NonNull
    public final InnerLayoutBinding contactList;

    public ContactsDetailBinding(ConstraintLayout layoutRoot, TextView titleText, LinearBinding header, TextView subtitleText, TextView name, TextView role, TextView phone, ImageView email, InnerLayoutBinding companyName, TextView address) {
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
        this.header = header;
        this.contactList = companyName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
