package app.di;

import app.client.AppApi;
import app.api.ContactsApi;
import app.client.LandingPagesApi;
import app.client.LocationsApi;
import app.client.NewsApi;
import app.api.SearchApi;
import app.client.TopicsApi;
import app.graph.GraphApi;
import app.repository.AppRepository;
import app.repository.ContactsRepository;
import app.repository.GraphRepository;
import app.repository.LocationsRepository;
import app.repository.MobileLandingPagesRepository;
import app.repository.NewsRepository;
import app.repository.SearchRepository;
import app.repository.TopicsRepository;

import javax.inject.Provider;

/**
 * Holds one provider per API and repository, all created from the same ApiModule when the locator
 * is constructed.
 */
public final class ServiceLocator implements DependencyGraph {
    public Provider<NewsApi> newsApi;
    public Provider<ContactsApi> contactsApi;
    public Provider<AppApi> appApi;
    public Provider<SearchApi> searchApi;
    public Provider<LocationsApi> locationsApi;
    public Provider<GraphApi> graphApi;
    public Provider<TopicsApi> topicsApi;
    public Provider<LandingPagesApi> landingPagesApi;
    public Provider<NewsRepository> newsRepository;
    public Provider<ContactsRepository> contactsRepository;
    public Provider<AppRepository> appRepository;
    public Provider<SearchRepository> searchRepository;
    public Provider<LocationsRepository> locationsRepository;
    public Provider<GraphRepository> graphRepository;
    public Provider<TopicsRepository> topicsRepository;
    public Provider<MobileLandingPagesRepository> mobileLandingPagesRepository;

    // Each provider is wrapped in n.a.a unless it already is one.
    public ServiceLocator(final ApiModule module, final ServiceLocatorModule serviceLocators) {
        // Every provider is built with the same module; none reads another field here, so
        // reordering these blocks does not change any result.
        final Provider newsApiProvider = new NewsApiProvider(module);
        Object uninitialized = n.a.a.c;
        Object instance = newsApiProvider;
        // Freshly built providers are concrete classes that never extend n.a.a, so this branch
        // always wraps; the check only matters if a provider arrives already wrapped.
        if (!(newsApiProvider instanceof n.a.a)) {
            instance = new n.a.a(newsApiProvider);
        }
        // Unchecked cast: generics are erased, so a mismatched provider type only fails where a
        // consumer uses the returned object.
        this.newsApi = (Provider<NewsApi>) instance;
        final Provider contactsApiProvider = new ContactsApiProvider(module);
        Object instance2 = contactsApiProvider;
        if (!(contactsApiProvider instanceof n.a.a)) {
            instance2 = new n.a.a(contactsApiProvider);
        }
        this.contactsApi = (Provider<ContactsApi>) instance2;
        // Like the other API providers, this one builds its own ApiClient whenever its get() runs.
        final Provider appApiProvider = new AppApiProvider(module);
        Object instance3 = appApiProvider;
        if (!(appApiProvider instanceof n.a.a)) {
            instance3 = new n.a.a(appApiProvider);
        }
        this.appApi = (Provider<AppApi>) instance3;
        final Provider searchApiProvider = new SearchApiProvider(module);
        Object instance4 = searchApiProvider;
        if (!(searchApiProvider instanceof n.a.a)) {
            instance4 = new n.a.a(searchApiProvider);
        }
        this.searchApi = (Provider<SearchApi>) instance4;
        final Provider locationsApiProvider = new LocationsApiProvider(module);
        Object instance5 = locationsApiProvider;
        if (!(locationsApiProvider instanceof n.a.a)) {
            instance5 = new n.a.a(locationsApiProvider);
        }
        this.locationsApi = (Provider<LocationsApi>) instance5;
        // The graph API goes through GraphApiProvider, which does not call getApiClient on the
        // module.
        final Provider graphApiProvider = new GraphApiProvider(module);
        Object instance6 = graphApiProvider;
        if (!(graphApiProvider instanceof n.a.a)) {
            instance6 = new n.a.a(graphApiProvider);
        }
        this.graphApi = (Provider<GraphApi>) instance6;
        final Provider topicsApiProvider = new TopicsApiProvider(module);
        Object instance7 = topicsApiProvider;
        if (!(topicsApiProvider instanceof n.a.a)) {
            instance7 = new n.a.a(topicsApiProvider);
        }
        this.topicsApi = (Provider<TopicsApi>) instance7;
        final Provider landingPagesApiProvider = new LandingPagesApiProvider(module);
        Object instance8 = landingPagesApiProvider;
        if (!(landingPagesApiProvider instanceof n.a.a)) {
            instance8 = new n.a.a(landingPagesApiProvider);
        }
        this.landingPagesApi = (Provider<LandingPagesApi>) instance8;
        // Repository providers take only the module, not the API providers above, so repositories
        // are not handed those APIs here.
        final Provider newsRepositoryProvider = new NewsRepositoryProvider(module);
        Object instance9 = newsRepositoryProvider;
        if (!(newsRepositoryProvider instanceof n.a.a)) {
            instance9 = new n.a.a(newsRepositoryProvider);
        }
        this.newsRepository = (Provider<NewsRepository>) instance9;
        final Provider contactsRepositoryProvider = new ContactsRepositoryProvider(module);
        Object instance10 = contactsRepositoryProvider;
        if (!(contactsRepositoryProvider instanceof n.a.a)) {
            instance10 = new n.a.a(contactsRepositoryProvider);
        }
        this.contactsRepository = (Provider<ContactsRepository>) instance10;
        final Provider appRepositoryProvider = new AppRepositoryProvider(module);
        Object instance11 = appRepositoryProvider;
        if (!(appRepositoryProvider instanceof n.a.a)) {
            instance11 = new n.a.a(appRepositoryProvider);
        }
        this.appRepository = (Provider<AppRepository>) instance11;
        final Provider searchRepositoryProvider = new SearchRepositoryProvider(module);
        Object instance12 = searchRepositoryProvider;
        if (!(searchRepositoryProvider instanceof n.a.a)) {
            instance12 = new n.a.a(searchRepositoryProvider);
        }
        this.searchRepository = (Provider<SearchRepository>) instance12;
        final Provider locationsRepositoryProvider = new LocationsRepositoryProvider(module);
        Object instance13 = locationsRepositoryProvider;
        if (!(locationsRepositoryProvider instanceof n.a.a)) {
            instance13 = new n.a.a(locationsRepositoryProvider);
        }
        this.locationsRepository = (Provider<LocationsRepository>) instance13;
        final Provider graphRepositoryProvider = new GraphRepositoryProvider(module);
        Object instance14 = graphRepositoryProvider;
        if (!(graphRepositoryProvider instanceof n.a.a)) {
            instance14 = new n.a.a(graphRepositoryProvider);
        }
        this.graphRepository = (Provider<GraphRepository>) instance14;
        final Provider topicsRepositoryProvider = new TopicsRepositoryProvider(module);
        Object instance15 = topicsRepositoryProvider;
        if (!(topicsRepositoryProvider instanceof n.a.a)) {
            instance15 = new n.a.a(topicsRepositoryProvider);
        }
        this.topicsRepository = (Provider<TopicsRepository>) instance15;
        // Last of sixteen; a new dependency needs its field, provider class and wrapping block
        // added in the same pattern.
        final Provider mobileLandingPagesRepositoryProvider = new MobileLandingPagesRepositoryProvider(module);
        Object instance16 = mobileLandingPagesRepositoryProvider;
        if (!(mobileLandingPagesRepositoryProvider instanceof n.a.a)) {
            instance16 = new n.a.a(mobileLandingPagesRepositoryProvider);
        }
        // Every field is assigned exactly once, in this constructor; they stay public and
        // non-final, so code elsewhere can replace them.
        this.mobileLandingPagesRepository = (Provider<MobileLandingPagesRepository>) instance16;
    }

}
