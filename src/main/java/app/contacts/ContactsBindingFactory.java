/*
 * Builds a ListBinding for the contacts screen from an inflated root view by looking up seven
 * child views by ID. The shared instance is handed to the fragment's view-binding delegate, which
 * calls invoke with the fragment's root view. Lookups run in a fixed order and stop at the first
 * absent view, whose resource name goes into the thrown exception.
 */
package app.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsBindingFactory extends FunctionReferenceImpl implements Function1 {

    public ContactsBindingFactory() {
        // Registers this object as a one-argument reference named bind on ListBinding with the
        // given signature; invoke below does the actual work.
        super(1, ListBinding.class, "bind", "bind(Landroid/view/View;)Lde/zenlevo/bkc/databinding/FragmentContactsBinding;", 0);
    }

    @Override
    public Object invoke(Object rootView) {
        View view = (View) rootView;
        Intrinsics.checkNotNullParameter(view, "p1");
        // missingId always holds the ID about to be looked up, so when a lookup returns null it
        // already names the absent view.
        int missingId = R.id.contact_search_icon;
        ImageView contactSearchIcon = (ImageView) view.findViewById(R.id.contact_search_icon);
        if (contactSearchIcon != null) {
            missingId = R.id.empty_list_hint;
            LinearLayout emptyListHint = (LinearLayout) view.findViewById(R.id.empty_list_hint);
            if (emptyListHint != null) {
                missingId = R.id.empty_list_hint_spinner;
                ProgressBar emptyListHintSpinner = (ProgressBar) view.findViewById(R.id.empty_list_hint_spinner);
                if (emptyListHintSpinner != null) {
                    missingId = R.id.empty_list_hint_text;
                    TextView emptyListHintText = (TextView) view.findViewById(R.id.empty_list_hint_text);
                    if (emptyListHintText != null) {
                        missingId = R.id.list;
                        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
                        if (list != null) {
                            missingId = R.id.screen_title;
                            TextView screenTitle = (TextView) view.findViewById(R.id.screen_title);
                            if (screenTitle != null) {
                                missingId = R.id.screen_title_layout;
                                ConstraintLayout screenTitleLayout = (ConstraintLayout) view.findViewById(R.id.screen_title_layout);
                                if (screenTitleLayout != null) {
                                    // The root itself is cast to ConstraintLayout, so a layout
                                    // with a different root type throws ClassCastException here.
                                    return new ListBinding((ConstraintLayout) view, contactSearchIcon, emptyListHint,
                                            emptyListHintSpinner, emptyListHintText, list, screenTitle, screenTitleLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means one lookup failed. For example, a layout without the list view
        // produces a message ending in the list ID's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final ContactsBindingFactory instance = new ContactsBindingFactory();
}
