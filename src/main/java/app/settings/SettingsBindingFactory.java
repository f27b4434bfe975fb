/*
 * Binds an inflated settings layout to a ListOnlyBinding by looking up the list and title views by
 * id. If either view is absent, it throws a NullPointerException that names the first one missing.
 * The shared INSTANCE is passed to the fragment's view-binding delegate.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListOnlyBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final SettingsBindingFactory INSTANCE = new SettingsBindingFactory();

    public SettingsBindingFactory() {
        // Arity 1 and the owner, name and signature strings describe the referenced bind function
        // for Kotlin reflection and for the reference's string form.
        super(1, ListOnlyBinding.class, "bind", "bind(Landroid/view/View;)Lde/zenlevo/bkc/databinding/FragmentSettingsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public ListOnlyBinding invoke(Object rootView) {
        View view = (View) rootView;
        // missingId tracks the id being looked up, so the exception names the first missing view.
        int missingId = R.id.settings_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.settings_list);
        if (recyclerView != null) {
            missingId = R.id.settings_screen_title;
            TextView screenTitle = (TextView) view.findViewById(R.id.settings_screen_title);
            if (screenTitle != null) {
                // The root view must itself be a ConstraintLayout, or this cast throws.
                return new ListOnlyBinding((ConstraintLayout) view, recyclerView, screenTitle);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
