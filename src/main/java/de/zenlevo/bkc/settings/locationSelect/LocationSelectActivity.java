/*
 * Lets the user pick a location. On create, the activity loads the location list through the view
 * model and shows a progress bar while loading. It then puts a selection fragment with the
 * sub-locations of the first top-level location into the container. selectLocation runs
 * LocationSelectedCoroutine for a pick through a LiveData. On success it returns the picked name
 * as the activity result, deletes the local news and finishes; on error it shows a toast. All
 * views come from a lazily inflated binding that holds a container frame and a progress bar.
 * Fragments are pushed with back stack entries, and onBackPressed finishes the activity when one
 * entry is left.
 */
package de.zenlevo.bkc.settings.locationSelect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.client.model.Location;
import app.client.model.LocationsList;
import app.locationselect.LoadLocationsCoroutine;
import app.locationselect.LocationSelectFragment;
import app.locationselect.LocationSelectViewModel;
import app.locationselect.LocationSelectedCoroutine;
import app.news.NewsTab;
import app.news.database.NewsDatabase;
import app.repository.Resource;
import app.repository.Status;
import app.ui.binding.FrameProgressBinding;

import com.bbraun.bkc.R;
import com.microsoft.intune.mam.client.support.v7.app.MAMAppCompatActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationSelectActivity extends MAMAppCompatActivity {

    /**
     * Read in onMAMCreate. If the intent has no extras bundle, or the bundle lacks this key, the
     * value is true.
     */
    private static final String INTENT_EXTRA_SHOW_BACK_BUTTON = "INTENT_EXTRA_SHOW_BACK_BUTTON";
    /**
     * Built through the DefaultConstructorMarker overload, which just delegates to the private
     * constructor.
     */
    public static final Companion Companion = new Companion(null);

    private HashMap viewCache;
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    /**
     * Assigned in onMAMCreate. Reading it earlier through getViewModel or selectLocation throws
     * UninitializedPropertyAccessException.
     */
    public LocationSelectViewModel viewModel;

    public final LocationSelectViewModel getViewModel() {
        LocationSelectViewModel locationSelectViewModel = this.viewModel;
        if (locationSelectViewModel != null) {
            return locationSelectViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Each call builds a new LiveData and observes it with this activity as lifecycle owner.
     * Updates therefore arrive only while the activity is active, and observation ends when it is
     * destroyed. A status other than SUCCESS, ERROR or LOADING changes nothing.
     */
    public final void selectLocation(final Location location) {
        Intrinsics.checkNotNullParameter(location, "item");
        LocationSelectViewModel locationSelectViewModel = this.viewModel;
        if (locationSelectViewModel != null) {
            CoroutineLiveDataKt.liveData(new LocationSelectedCoroutine(locationSelectViewModel, location)).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    // SUCCESS returns the pick, ERROR keeps the screen open and LOADING shows the
                    // spinner.
                    Status status = ((Resource) o).status;
                    if (status != Status.SUCCESS) {
                        if (status != Status.ERROR) {
                            if (status == Status.LOADING) {
                                ProgressBar progressBar = getBinding().progressBar;
                                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The spinner is hidden and the activity stays open, so the user can
                            // pick again.
                            Toast.makeText(LocationSelectActivity.this, R.string.settings_location_error, Toast.LENGTH_SHORT).show();
                            ProgressBar progressBar = getBinding().progressBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        Intent intent = new Intent();
                        // Only the location's name goes back to the caller, not the Location
                        // object.
                        intent.putExtra("LOCATION_SELECTED_ARGUMENT", location.getName());
                        // The caller reads the picked name under
                        // "LOCATION_SELECTED_ARGUMENT".
                        LocationSelectActivity.this.setResult(RESULT_OK, intent);
                        ProgressBar progressBar = getBinding().progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                        progressBar.setVisibility(View.GONE);
                        // NewsDatabase.INSTANCE is a static instance. If it is still null, the
                        // code throws before deleting anything or finishing.
                        NewsDatabase newsRepo = NewsDatabase.INSTANCE;
                        if (newsRepo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newsRepo");
                            throw null;
                        }
                        // News of the previous location are no longer valid
                        newsRepo.deleteNews(NewsTab.LOCAL);
                        // finish runs after setResult, so the caller receives RESULT_OK together
                        // with the name extra.
                        LocationSelectActivity.this.finish();
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Rejects null, so a null view model cannot be set through this setter.
     */
    public final void setViewModel(LocationSelectViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * The first call inflates activity_location_select. Every later call returns the same binding.
     */
    private final FrameProgressBinding getBinding() {
        return (FrameProgressBinding) bindingLazy.getValue();
    }

    /**
     * A fragment that is already added is shown again; any other fragment is added into the
     * container. Every call adds a back stack entry, which onBackPressed relies on.
     */
    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        // An already added fragment is only shown, because adding it to the FragmentManager a
        // second time would throw.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            FrameLayout frameLayout = this.getBinding().frameLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.container");
            transaction.add(frameLayout.getId(), fragment);
        }
        // Throws if back stack entries are not allowed, so the transaction is never committed without its back stack
        // entry.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // The entry is unnamed, so it can only be popped by position, not by name.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // For example, with count 2 a back press pops the top fragment and shows the previous list
        // again. With count 1, popping would leave an empty container, so the activity closes
        // instead. With count 0, the default handling runs.
        int count = supportFragmentManager.getBackStackEntryCount();
        // Exactly one entry finishes the activity rather than delegating.
        if (count == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        // ViewModelProvider(this) returns the same LocationSelectViewModel for this activity
        // across configuration changes, so a rotation reuses the view model.
        LocationSelectViewModel locationSelectViewModel = new ViewModelProvider(this).get(LocationSelectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(locationSelectViewModel, "ViewModelProvider(this).\u2026ectViewModel::class.java)");
        this.viewModel = locationSelectViewModel;
        if (locationSelectViewModel != null) {
            // Only SUCCESS with a non-null, non-empty location list shows the fragment and returns
            // early. Every other case falls through to the status checks below.
            CoroutineLiveDataKt.liveData(new LoadLocationsCoroutine(locationSelectViewModel)).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Resource resource = (Resource) o;
                    if (resource.status == Status.SUCCESS) {
                        LocationsList locationsList = (LocationsList) resource.data;
                        if (locationsList != null) {
                            Collection collection = locationsList.getLocations();
                            if (collection != null) {
                                boolean empty = collection.isEmpty();
                                boolean showBackButtonDefault = true;
                                // An empty list falls through with status SUCCESS. That status is
                                // not LOADING, so it reaches the else branch: a SUCCESS with zero
                                // locations shows the error toast and finishes.
                                if (!empty) {
                                    ProgressBar progressBar = getBinding().progressBar;
                                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                                    progressBar.setVisibility(View.GONE);
                                    LocationSelectFragment.Factory companion = LocationSelectFragment.Factory;
                                    String title = LocationSelectActivity.this.getString(R.string.settings_location_select_title);
                                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.settings_location_select_title)");
                                    List<Location> locations = ((LocationsList) resource.data).getLocations();
                                    Intrinsics.checkNotNullExpressionValue(locations, "it.data.locations");
                                    // first would throw on an empty list, but the isEmpty check
                                    // above guarantees at least one element here.
                                    Object first = CollectionsKt.first(locations);
                                    Intrinsics.checkNotNullExpressionValue(first, "it.data.locations.first()");
                                    // Only the children of the first top-level location are
                                    // listed. Any further top-level locations are not shown.
                                    List<Location> subLocations = ((Location) first).getLocations();
                                    Intrinsics.checkNotNullExpressionValue(subLocations, "it.data.locations.first().locations");
                                    Intent intent = LocationSelectActivity.this.getIntent();
                                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                                    Bundle extras = intent.getExtras();
                                    // The third argument is true unless the intent explicitly sets
                                    // the extra to false.
                                    LocationSelectFragment fragment = companion.create(title, subLocations,
                                            extras != null ? extras.getBoolean(INTENT_EXTRA_SHOW_BACK_BUTTON, true) : showBackButtonDefault);
                                    LocationSelectActivity.this.showFragment(fragment);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached on LOADING, on ERROR, and on SUCCESS whose data is null, has no
                    // list, or has an empty list.
                    if (resource.status == Status.LOADING) {
                        ProgressBar progressBar = getBinding().progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        // Any non-LOADING case that reaches this point ends the screen, with the
                        // error toast and no result set.
                        Toast.makeText(LocationSelectActivity.this, R.string.settings_location_error, Toast.LENGTH_SHORT).show();
                        LocationSelectActivity.this.finish();
                        ProgressBar progressBar = getBinding().progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Clears any system UI flags set earlier on this window.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * The first lookup of an id calls findViewById and stores the result. A null result is stored
     * too, so a missing id is searched again on each call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Clears the map but keeps it, so later lookups refill it.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Serves as the initializer that the Lazy calls once. It inflates the layout without a parent
     * and checks that both required views exist.
     */
    private static final class BindingInflater extends Lambda<FrameProgressBinding> implements Function0<FrameProgressBinding> {
        public final AppCompatActivity activity;

        BindingInflater(AppCompatActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public FrameProgressBinding invoke() {
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            View inflate = layoutInflater.inflate(R.layout.activity_location_select, null, false);
            // missingId holds the id being checked, so the exception names the first missing view:
            // container, then progress.
            int missingId = R.id.container;
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.container);
            if (frameLayout != null) {
                missingId = R.id.progress;
                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
                if (progressBar != null) {
                    // The layout's root must be a ConstraintLayout, since it is cast to that type
                    // for the binding.
                    return new FrameProgressBinding((ConstraintLayout) inflate, frameLayout, progressBar);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
