package app.apps;

import android.view.View;
import android.widget.TextView;

import app.repository.Resource;

import com.bbraun.bkc.R;

import j.q.c0;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import q.r.c.j_2;

public final class AppsStateObserver<T> implements c0 {
    public final AppsListFragment fragment;

    @Override
    public void a(Object obj) {
        Resource resource = (Resource) obj;
        // Ordinal 0 is handled as success and 1 as failure. Any other status leaves the views
        // unchanged.
        int ordinal = resource.status.ordinal();
        View hiddenView;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            // On failure only the spinner is hidden, so the hint stays visible with the error
            // text.
            this.fragment.getBinding().emptyListHintText.setText(R.string.apps_loading_failed);
            hiddenView = this.fragment.getBinding().emptyListHintSpinner;
            j_2.d(hiddenView, "binding.emptyListHintSpinner");
        } else {
            Object data = resource.data;
            // Null or empty data keeps the hint, hides the spinner and shows the none-found text.
            // The adapter keeps its previous list.
            if (data == null || ((Collection) data).isEmpty()) {
                View spinner = this.fragment.getBinding().emptyListHintSpinner;
                j_2.d(spinner, "binding.emptyListHintSpinner");
                spinner.setVisibility(8);
                TextView textView = this.fragment.getBinding().emptyListHintText;
                j_2.d(textView, "binding.emptyListHintText");
                textView.setText(this.fragment.getString(R.string.apps_none_found));
                return;
            }
            AppListAdapter appListAdapter = AppsListFragment.access$getAdapter$p(this.fragment);
            List list = (List) resource.data;
            Objects.requireNonNull(appListAdapter);
            j_2.e(list, "value");
            // The hint is hidden only after the adapter has received rows sorted by title.
            appListAdapter.apps = q.o.e.q(list, new AppTitleComparator<>());
            appListAdapter.f();
            hiddenView = this.fragment.getBinding().emptyListHint;
            j_2.d(hiddenView, "binding.emptyListHint");
        }
        hiddenView.setVisibility(8);
    }

    public AppsStateObserver(AppsListFragment appsListFragment) {
        this.fragment = appsListFragment;
    }
}
