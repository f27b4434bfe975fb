package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListOnlyBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Builds the list binding from the inflated fragment view. It is the factory passed to the binding
 * delegate.
 */
public final class SettingsBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final SettingsBindingFactory INSTANCE = new SettingsBindingFactory();

    public SettingsBindingFactory() {
        super(1, ListOnlyBinding.class, "bind", "bind(Landroid/view/View;)Lde/zenlevo/bkc/databinding/FragmentSettingsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public ListOnlyBinding invoke(Object view) {
        View p1 = (View) view;
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = R.id.settings_list;
        RecyclerView recyclerView = (RecyclerView) p1.findViewById(R.id.settings_list);
        if (recyclerView != null) {
            i = R.id.settings_screen_title;
            TextView textView = (TextView) p1.findViewById(R.id.settings_screen_title);
            if (textView != null) {
                // Assumes the layout root is a ConstraintLayout; any other root type throws
                // ClassCastException.
                return new ListOnlyBinding((ConstraintLayout) p1, recyclerView, textView);
            }
        }
        String resourceName = p1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
