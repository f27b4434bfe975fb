/*
 * View model for the landing pages screen that holds the list state in items and the repository
 * that fills it. The constructor seeds items before taking the repository from the application's
 * dependency graph.
 */
package app.landing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.client.model.MobileLandingPage;
import app.di.ServiceLocator;
import app.repository.MobileLandingPagesRepository;
import app.repository.Resource;
import app.repository.Status;

import de.zenlevo.bkc.BkcApplication;

import java.util.List;

import kotlin.collections.EmptyList;

public final class MobileLandingPagesViewModel extends ViewModel {
    public final MutableLiveData<Resource<List<MobileLandingPage>>> items;
    public MobileLandingPagesRepository repository;

    /**
     * Starts in LOADING with an empty list, so observers see a non-null value before any data
     * arrives.
     */
    public MobileLandingPagesViewModel() {
        MutableLiveData<Resource<List<MobileLandingPage>>> mutableLiveData = new MutableLiveData<>();
        // setValue must run on the main thread, so this view model must be created there.
        mutableLiveData.setValue(new Resource<>(Status.LOADING, EmptyList.INSTANCE, null));
        this.items = mutableLiveData;
        // The cast requires the application's locator to be app.di.ServiceLocator. Any other type
        // fails here with ClassCastException.
        ServiceLocator serviceLocator = (ServiceLocator) BkcApplication.Companion.getDependencyGraph();
        // The repository is taken once; a later change to the graph does not reach this view
        // model.
        this.repository = serviceLocator.mobileLandingPagesRepository.get();
    }
}
