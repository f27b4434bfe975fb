/*
 * Applies a loading result to a list fragment's screen. For status ordinal 0 with data, it sorts
 * the apps by title into the fragment's adapter and hides the empty-list hint. With null or empty
 * data it hides the spinner and shows a none-found message. For ordinal 1 it shows a failure
 * message and hides only the spinner. Any other status leaves the screen unchanged.
 */
package app.apps;

import android.view.View;
import android.widget.TextView;

import app.repository.Resource;

import com.bbraun.bkc.R;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AppsStateObserver<T> implements Observer {
    public final AppsListFragment fragment;

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Branches on the enum ordinal, so reordering the status constants changes which branch
        // runs.
        int ordinal = resource.status.ordinal();
        View hiddenView;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            this.fragment.getBinding().emptyListHintText.setText(R.string.apps_loading_failed);
            hiddenView = this.fragment.getBinding().emptyListHintSpinner;
            Intrinsics.checkNotNullExpressionValue(hiddenView, "binding.emptyListHintSpinner");
        } else {
            Object data = resource.data;
            // data is cast to Collection only after the null check; a value that is not a
            // collection would throw here.
            if (data == null || ((Collection) data).isEmpty()) {
                View spinner = this.fragment.getBinding().emptyListHintSpinner;
                Intrinsics.checkNotNullExpressionValue(spinner, "binding.emptyListHintSpinner");
                spinner.setVisibility(View.GONE);
                TextView hintText = this.fragment.getBinding().emptyListHintText;
                Intrinsics.checkNotNullExpressionValue(hintText, "binding.emptyListHintText");
                hintText.setText(this.fragment.getString(R.string.apps_none_found));
                return;
            }
            AppListAdapter appListAdapter = this.fragment.adapter;
            List list = (List) resource.data;
            Objects.requireNonNull(appListAdapter);
            Intrinsics.checkNotNullParameter(list, "value");
            // sortedWith returns a new sorted list, so the resource's data is left in its order
            // and the adapter keeps the sorted copy.
            appListAdapter.apps = kotlin.collections.CollectionsKt.sortedWith(list, new AppTitleComparator<>());
            // The whole list was replaced, so every row is rebound.
            appListAdapter.notifyDataSetChanged();
            hiddenView = this.fragment.getBinding().emptyListHint;
            Intrinsics.checkNotNullExpressionValue(hiddenView, "binding.emptyListHint");
        }
        // Shared by both displaying branches: it hides the whole hint after a list arrives, but
        // only the spinner after a failure, leaving the failure text visible.
        hiddenView.setVisibility(View.GONE);
    }

    public AppsStateObserver(AppsListFragment appsListFragment) {
        this.fragment = appsListFragment;
    }
}
