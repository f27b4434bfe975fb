/*
 * Holds the locations repository, taken from the application's dependency graph once at
 * construction. Each openLocationSelectOrHome call wraps a new LocationSelectionBlock in its own
 * liveData, and that block reads locationRepo when it runs.
 */
package app;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.di.ServiceLocator;
import app.repository.LocationsRepository;

import de.zenlevo.bkc.BkcApplication;

public final class LoginViewModel extends ViewModel {
    public LocationsRepository locationRepo;

    public LoginViewModel() {
        // Taken once at construction; the cast fails if the component is not a ServiceLocator.
        locationRepo = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).locationsRepository.get();
    }

    /** Emits once whether the location selection must open (no location chosen yet) or the main screen. */
    public LiveData<Boolean> openLocationSelectOrHome() {
        // The block starts when the returned LiveData first gets an active observer.
        return CoroutineLiveDataKt.<Boolean>liveData((scope, continuation) -> new LocationSelectionBlock(this).invoke(scope, continuation));
    }
}
