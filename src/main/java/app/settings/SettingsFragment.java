/*
 * Runs the settings screen: a RecyclerView backed by a SettingsAdapter, which calls back into this
 * fragment through SettingsActions. Once the activity exists, the fragment gets an activity-scoped
 * SettingsViewModel and observes two LiveData streams. One feeds user info into the adapter, and
 * the other turns a successful locations load into the location subtitle. Choosing a location
 * opens LocationSelectActivity for a result, and the returned name also updates the subtitle. The
 * other actions open web pages or the system notification settings, or log out.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.model.Location;
import app.client.model.LocationsList;
import app.repository.Resource;
import app.repository.Status;
import app.ui.binding.ListOnlyBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.BkcApplication;
import de.zenlevo.bkc.FragmentViewBindingDelegate;
import de.zenlevo.bkc.settings.locationSelect.LocationSelectActivity;
import de.zenlevo.bkc.webview.WebViewActivity;

import java.util.Iterator;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SettingsFragment extends Fragment implements SettingsActions {
    /**
     * Property metadata for the binding delegate; its single entry, index 0, is passed on every
     * getValue call.
     */
    public static final KProperty[] bindingProperties = {new PropertyReference1Impl(SettingsFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentSettingsBinding;", 0)};
    /**
     * The adapter is created with the fragment, so it keeps its user info and subtitle when the
     * view is recreated; onDestroyView detaches it from the list.
     */
    public final SettingsAdapter adapter = new SettingsAdapter(this);
    public final FragmentViewBindingDelegate binding = de.zenlevo.bkc.util.Helpers.viewBinding(this, SettingsBindingFactory.INSTANCE);
    public SettingsViewModel viewModel;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override // app.settings.SettingsActions
    public void resetApp() {
        // Resetting the app is carried out by logging out through the application.
        BkcApplication application = BkcApplication.Companion.getInstance();
        application.logout();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Only an AppCompatActivity host gets a view model and observers; otherwise viewModel
        // stays null and neither stream is observed.
        AppCompatActivity appCompatActivity = (AppCompatActivity) (!(activity instanceof AppCompatActivity) ? null : activity);
        if (appCompatActivity != null) {
            // Scoping to the activity shares one SettingsViewModel with other owners in that
            // activity and keeps it through configuration changes.
            ViewModel model = new ViewModelProvider(appCompatActivity).get(SettingsViewModel.class);
            this.viewModel = (SettingsViewModel) model;
            // Each liveData block runs while its LiveData is active, and observing with the view
            // lifecycle owner stops delivery once the view is destroyed.
            CoroutineLiveDataKt.liveData(new GetUserDataBlock(this.viewModel)).observe(getViewLifecycleOwner(), new Observer() {
                @Override // androidx.lifecycle.Observer
                public void onChanged(Object value) {
                    // Every result is handed to the adapter whatever its status, including loading
                    // and error.
                    Resource userInfo = (Resource) value;
                    SettingsAdapter settingsAdapter = SettingsFragment.this.adapter;
                    settingsAdapter.setUserInfo(userInfo);
                    // Refresh the row that shows the user info (-1 if there is none).
                    Iterator<?> iterator = settingsAdapter.getItems().iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (iterator.next() instanceof SettingsAdapter.UserInfoItem) {
                            break;
                        }
                        index++;
                    }
                    settingsAdapter.notifyItemChanged(index);
                }
            });
            CoroutineLiveDataKt.liveData(new GetLocationsBlock(this.viewModel)).observe(getViewLifecycleOwner(), new Observer() {
                @Override // androidx.lifecycle.Observer
                public void onChanged(Object value) {
                    Resource locationList = (Resource) value;
                    // Only a successful load changes the subtitle; loading and error results leave
                    // it as it was.
                    if (locationList.status == Status.SUCCESS) {
                        LocationsList data = (LocationsList) locationList.data;
                        // A null payload passes a null list to the helper.
                        Location location = de.zenlevo.bkc.util.Helpers.selectedLocation(data != null ? data.getLocations() : null);
                        String name = location != null ? location.getName() : null;
                        SettingsFragment.this.adapter.setLocationSubtitle(name);
                    }
                }
            });
        }
    }

    @Override // app.settings.SettingsActions
    public void openLocationSelect() {
        View view = getView();
        Intent intent = new Intent(view != null ? view.getContext() : null, LocationSelectActivity.class);
        intent.putExtra("INTENT_EXTRA_SHOW_BACK_BUTTON", true);
        // Request code 150 is matched in onActivityResult to pick out this screen's result.
        startActivityForResult(intent, 150);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other requests leave the subtitle
        // unchanged.
        if (requestCode == 150 && resultCode == Activity.RESULT_OK) {
            SettingsAdapter settingsAdapter = this.adapter;
            // Missing data, extras or key all give a null name, which still replaces the subtitle.
            String selectedLocationName = null;
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    selectedLocationName = extras.getString("LOCATION_SELECTED_ARGUMENT", null);
                }
            }
            settingsAdapter.setLocationSubtitle(selectedLocationName);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is resolved through the delegate, which applies SettingsBindingFactory to
        // the fragment's view.
        RecyclerView settingsList = ((ListOnlyBinding) this.binding.getValue(this, bindingProperties[0])).itemList;
        settingsList.setAdapter(this.adapter);
        settingsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The adapter outlives the view, so the list lets go of it (and its observer) here.
        ((ListOnlyBinding) this.binding.getValue(this, bindingProperties[0])).itemList.setAdapter(null);
        super.onDestroyView();
    }

    @Override // app.settings.SettingsActions
    public void openNotificationSettings() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            // Both the older app_package and app_uid extras and the newer EXTRA_APP_PACKAGE are
            // set, so the system screen can find the app on old and new Android versions.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            startActivity(intent);
        }
    }

    @Override // app.settings.SettingsActions
    public void openTermsOfUse() {
        openWebPage("https://getstarted.company.example/terms-of-use");
    }

    @Override // app.settings.SettingsActions
    public void openFaq() {
        openWebPage("https://intranet.company.example/sites/intranet/SitePages/FAQs%20App.aspx");
    }

    @Override // app.settings.SettingsActions
    public void openImprint() {
        openWebPage("https://www.company.example/de/impressum.html");
    }

    @Override // app.settings.SettingsActions
    public void openPrivacyPolicy() {
        openWebPage("https://getstarted.company.example/privacy-policy");
    }

    public final void openWebPage(String url) {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment is not attached to an activity.
        if (activity != null) {
            WebViewActivity.Companion.start(activity, url, true);
        }
    }
}
