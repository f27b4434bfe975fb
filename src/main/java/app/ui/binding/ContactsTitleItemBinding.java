/*
 * Binds the contacts title row. inflate creates the view, optionally adds it to the parent, looks
 * up the title TextView and wraps both in a binding whose root is the inflated ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bbraun.bkc.R;

public final class ContactsTitleItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView titleText;

    public static ContactsTitleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false makes inflate return the row itself rather than the parent, which
        // the ConstraintLayout cast below relies on.
        View viewInflate = layoutInflater.inflate(R.layout.item_contacts_title, viewGroup, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null viewGroup.
            viewGroup.addView(viewInflate);
        }
        TextView textView = (TextView) viewInflate.findViewById(R.id.title);
        if (textView != null) {
            return new ContactsTitleItemBinding((ConstraintLayout) viewInflate, textView);
        }
        // This line is reached only if the layout lacks R.id.title; the exception message names
        // the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.title)));
    }

    public ContactsTitleItemBinding(ConstraintLayout layoutRoot, TextView title) {
        this.layoutRoot = layoutRoot;
        this.titleText = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
