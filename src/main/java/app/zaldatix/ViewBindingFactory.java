/*
 * Builds a ProgressListBinding for the quick-news fragment layout by finding six child views by
 * ID. Before each lookup missingId is set to the ID about to be searched, so the exception names
 * the first one that is absent. The root view is cast to ConstraintLayout, and INSTANCE is the
 * shared function the fragment's binding delegate calls.
 */
package app.zaldatix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressListBinding;

import com.bbraun.bkc.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingFactory implements Function1<View, ProgressListBinding> {
  public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

  public ViewBindingFactory() {
  }

  @Override // kotlin.jvm.functions.Function1
  public ProgressListBinding invoke(View view) {
    Intrinsics.checkNotNullParameter(view, "p1");
    // Holds the ID of the lookup in progress, so the failure message can report it.
    int missingId = R.id.empty_list_hint;
    LinearLayout emptyListHint = (LinearLayout) view.findViewById(R.id.empty_list_hint);
    if (emptyListHint != null) {
      missingId = R.id.empty_list_hint_spinner;
      ProgressBar spinner = (ProgressBar) view.findViewById(R.id.empty_list_hint_spinner);
      if (spinner != null) {
        missingId = R.id.empty_list_hint_text;
        TextView emptyText = (TextView) view.findViewById(R.id.empty_list_hint_text);
        if (emptyText != null) {
          missingId = R.id.loading_view;
          FrameLayout loadingView = (FrameLayout) view.findViewById(R.id.loading_view);
          if (loadingView != null) {
            missingId = R.id.quick_news_list;
            RecyclerView itemList = (RecyclerView) view.findViewById(R.id.quick_news_list);
            if (itemList != null) {
              missingId = R.id.quick_news_title;
              TextView title = (TextView) view.findViewById(R.id.quick_news_title);
              if (title != null) {
                // Reached only when all six views were found; the arguments follow
                // ProgressListBinding's constructor order.
                return new ProgressListBinding((ConstraintLayout) view, emptyListHint, spinner, emptyText, loadingView, itemList, title);
              }
            }
          }
        }
      }
    }
    // For example, if the spinner is absent, missingId is still empty_list_hint_spinner and its
    // resource name goes into the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
