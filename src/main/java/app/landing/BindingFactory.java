/*
 * Binds the landing-pages layout: given the inflated root view, it finds six required child views
 * by id and wraps them, with the root, in a FragmentMobileLandingPagesBinding. It is a
 * one-argument function object, so one shared instance can be handed to code that takes a
 * Function1, as LandingPagesFragment does for its view-binding delegate. The first missing child
 * stops the lookup and raises an exception naming that view's resource.
 */
package app.landing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentMobileLandingPagesBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; invoke keeps no fields, so one object serves every caller.
     */
    public static final BindingFactory instance = new BindingFactory();

    public BindingFactory() {
        super(1, FragmentMobileLandingPagesBinding.class, "bind", "bind(Landroid/view/View;)Lde/zenlevo/bkc/databinding/FragmentMobileLandingPagesBinding;", 0);
    }

    @Override
    public Object invoke(Object rootView) {
        View view = (View) rootView;
        Intrinsics.checkNotNullParameter(view, "p1");
        // missingId always holds the id being checked, so the exception names the first missing view.
        int missingId = R.id.empty_list_hint;
        LinearLayout emptyListHint = (LinearLayout) view.findViewById(R.id.empty_list_hint);
        if (emptyListHint != null) {
            missingId = R.id.empty_list_hint_spinner;
            ProgressBar emptyListHintSpinner = (ProgressBar) view.findViewById(R.id.empty_list_hint_spinner);
            if (emptyListHintSpinner != null) {
                missingId = R.id.empty_list_hint_text;
                TextView emptyListHintText = (TextView) view.findViewById(R.id.empty_list_hint_text);

                if (emptyListHintText != null) {
                    missingId = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
                    if (recyclerView != null) {
                        missingId = R.id.screen_title;
                        TextView screenTitle = (TextView) view.findViewById(R.id.screen_title);
                        if (screenTitle != null) {
                            missingId = R.id.screen_title_layout;
                            ConstraintLayout screenTitleLayout = (ConstraintLayout) view.findViewById(R.id.screen_title_layout);
                            if (screenTitleLayout != null) {
                                // The root itself is cast to ConstraintLayout, so a root of
                                // another type fails with ClassCastException even when all six
                                // children exist.
                                return new FragmentMobileLandingPagesBinding((ConstraintLayout) view, emptyListHint, emptyListHintSpinner, emptyListHintText, recyclerView, screenTitle, screenTitleLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first three views are found but R.id.list is not, missingId is R.id.list
        // and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
