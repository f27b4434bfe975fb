/*
 * Binds one person row: a LinearLayout root holding a PersonView, name, role, phone and email
 * TextViews, a call ImageButton and a divider. The binding only stores the views it is given and
 * does no inflation itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.zenlevo.bkc.view.PersonView;

public final class PersonItemBinding implements ViewBinding {

    @NonNull
    public final ImageButton callButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final PersonView personView;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView roleText;

    @NonNull
    private final LinearLayout root;

    /**
     * When SwipeContactBinding.inflate builds this binding, callButton takes R.id.action_button,
     * personView takes R.id.image, phoneText takes R.id.telephone and roleText takes
     * R.id.position. Four of the parameters are TextViews, so swapping them still compiles but
     * binds the wrong views.
     */
    public PersonItemBinding(LinearLayout layoutRoot, ImageButton callIcon, View divider, TextView name, PersonView personView, TextView phone, Space streamView, TextView email, TextView role) {
        this.root = layoutRoot;
        this.callButton = callIcon;
        this.divider = divider;
        this.nameText = name;
        this.personView = personView;
        this.phoneText = phone;
        this.emailText = email;
        this.roleText = role;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
