/*
 * Builds the dependency graph in two stages: the provider objects are made eagerly, but the
 * instances only on demand. The constructor creates one provider per API service and per
 * repository, wraps each in Dagger's DoubleCheck and stores it in a public field. Nothing is
 * fetched or built until a field's get is called. The first call runs the underlying provider, and
 * later calls return the cached result. The API providers other than the graph one each call
 * ApiModule.getApiClient, so every such service gets its own ApiClient, all sharing the single
 * AuthInterceptor.
 */
package app.di;

import app.client.AppApi;
import app.client.GroupMembersApi;
import app.client.LandingPagesApi;
import app.client.LocationsApi;
import app.client.NewsApi;
import app.client.UserSearchApi;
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

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ServiceLocator implements DependencyGraph {
    /**
     * API service providers. Each yields one cached service created from its own ApiClient, except
     * graphApi, which comes from GraphApi's static client.
     */
    public Provider<NewsApi> newsApi;
    public Provider<GroupMembersApi> contactsApi;
    public Provider<AppApi> appApi;
    public Provider<UserSearchApi> searchApi;
    public Provider<LocationsApi> locationsApi;
    public Provider<GraphApi> graphApi;
    public Provider<TopicsApi> topicsApi;
    public Provider<LandingPagesApi> landingPagesApi;
    /**
     * Repository providers. Each caches one repository built with a no-argument constructor, so
     * none of them receives the API services above.
     */
    public Provider<NewsRepository> newsRepository;
    public Provider<ContactsRepository> contactsRepository;
    public Provider<AppRepository> appRepository;
    public Provider<SearchRepository> searchRepository;
    public Provider<LocationsRepository> locationsRepository;
    public Provider<GraphRepository> graphRepository;
    public Provider<TopicsRepository> topicsRepository;
    public Provider<MobileLandingPagesRepository> mobileLandingPagesRepository;

    // Each provider is wrapped in dagger.internal.DoubleCheck unless it already is one.
    public ServiceLocator(final ApiModule module, final ServiceLocatorModule serviceLocatorModule) {
        // The order of construction is free: no provider reads another field and none runs before
        // get, so each block can be moved or removed on its own.
        final Provider newsApiProvider = new NewsApiProvider(module);
        Object instance = newsApiProvider;
        // Freshly built providers are concrete classes that never extend dagger.internal.DoubleCheck, so this branch
        // always wraps; the check only matters if a provider arrives already wrapped.
        if (!(newsApiProvider instanceof DoubleCheck)) {
            // DoubleCheck.provider returns a wrapper that calls the wrapped get at most once,
            // under a lock, and hands back that same instance afterwards. For example, two
            // newsApi.get calls yield one NewsApi and one ApiClient build.
            instance = DoubleCheck.provider(newsApiProvider);
        }
        // The raw provider is cast to the typed field without any runtime check, so a provider
        // returning the wrong type would fail only where get's result is used.
        this.newsApi = (Provider<NewsApi>) instance;
        final Provider contactsApiProvider = new ContactsApiProvider(module);
        Object instance2 = contactsApiProvider;
        if (!(contactsApiProvider instanceof DoubleCheck)) {
            instance2 = DoubleCheck.provider(contactsApiProvider);
        }
        // Each following block repeats the same three steps: build the provider from the shared
        // module, wrap it unless it is already a DoubleCheck, then cast it into its typed field.
        this.contactsApi = (Provider<GroupMembersApi>) instance2;
        final Provider appApiProvider = new AppApiProvider(module);
        Object instance3 = appApiProvider;
        if (!(appApiProvider instanceof DoubleCheck)) {
            instance3 = DoubleCheck.provider(appApiProvider);
        }
        this.appApi = (Provider<AppApi>) instance3;
        final Provider searchApiProvider = new SearchApiProvider(module);
        Object instance4 = searchApiProvider;
        if (!(searchApiProvider instanceof DoubleCheck)) {
            instance4 = DoubleCheck.provider(searchApiProvider);
        }
        this.searchApi = (Provider<UserSearchApi>) instance4;
        final Provider locationsApiProvider = new LocationsApiProvider(module);
        Object instance5 = locationsApiProvider;
        if (!(locationsApiProvider instanceof DoubleCheck)) {
            instance5 = DoubleCheck.provider(locationsApiProvider);
        }
        this.locationsApi = (Provider<LocationsApi>) instance5;
        final Provider graphApiProvider = new GraphApiProvider(module);
        Object instance6 = graphApiProvider;
        if (!(graphApiProvider instanceof DoubleCheck)) {
            instance6 = DoubleCheck.provider(graphApiProvider);
        }
        // graphApi's provider never calls getApiClient, so the date format, base URL and
        // interceptor set there are not applied through this path.
        this.graphApi = (Provider<GraphApi>) instance6;
        final Provider topicsApiProvider = new TopicsApiProvider(module);
        Object instance7 = topicsApiProvider;
        if (!(topicsApiProvider instanceof DoubleCheck)) {
            instance7 = DoubleCheck.provider(topicsApiProvider);
        }
        this.topicsApi = (Provider<TopicsApi>) instance7;
        final Provider landingPagesApiProvider = new LandingPagesApiProvider(module);
        Object instance8 = landingPagesApiProvider;
        if (!(landingPagesApiProvider instanceof DoubleCheck)) {
            instance8 = DoubleCheck.provider(landingPagesApiProvider);
        }
        this.landingPagesApi = (Provider<LandingPagesApi>) instance8;
        // From here on the providers build repositories. Their get only null-checks the module, so
        // a null ApiModule goes unnoticed until the first get on any provider.
        final Provider newsRepositoryProvider = new NewsRepositoryProvider(module);
        Object instance9 = newsRepositoryProvider;
        if (!(newsRepositoryProvider instanceof DoubleCheck)) {
            instance9 = DoubleCheck.provider(newsRepositoryProvider);
        }
        this.newsRepository = (Provider<NewsRepository>) instance9;
        final Provider contactsRepositoryProvider = new ContactsRepositoryProvider(module);
        Object instance10 = contactsRepositoryProvider;
        if (!(contactsRepositoryProvider instanceof DoubleCheck)) {
            instance10 = DoubleCheck.provider(contactsRepositoryProvider);
        }
        this.contactsRepository = (Provider<ContactsRepository>) instance10;
        final Provider appRepositoryProvider = new AppRepositoryProvider(module);
        Object instance11 = appRepositoryProvider;
        if (!(appRepositoryProvider instanceof DoubleCheck)) {
            instance11 = DoubleCheck.provider(appRepositoryProvider);
        }
        this.appRepository = (Provider<AppRepository>) instance11;
        final Provider searchRepositoryProvider = new SearchRepositoryProvider(module);
        Object instance12 = searchRepositoryProvider;
        if (!(searchRepositoryProvider instanceof DoubleCheck)) {
            instance12 = DoubleCheck.provider(searchRepositoryProvider);
        }
        this.searchRepository = (Provider<SearchRepository>) instance12;
        final Provider locationsRepositoryProvider = new LocationsRepositoryProvider(module);
        Object instance13 = locationsRepositoryProvider;
        if (!(locationsRepositoryProvider instanceof DoubleCheck)) {
            instance13 = DoubleCheck.provider(locationsRepositoryProvider);
        }
        this.locationsRepository = (Provider<LocationsRepository>) instance13;
        final Provider graphRepositoryProvider = new GraphRepositoryProvider(module);
        Object instance14 = graphRepositoryProvider;
        if (!(graphRepositoryProvider instanceof DoubleCheck)) {
            instance14 = DoubleCheck.provider(graphRepositoryProvider);
        }
        this.graphRepository = (Provider<GraphRepository>) instance14;
        final Provider topicsRepositoryProvider = new TopicsRepositoryProvider(module);
        Object instance15 = topicsRepositoryProvider;
        if (!(topicsRepositoryProvider instanceof DoubleCheck)) {
            instance15 = DoubleCheck.provider(topicsRepositoryProvider);
        }
        this.topicsRepository = (Provider<TopicsRepository>) instance15;
        final Provider mobileLandingPagesRepositoryProvider = new MobileLandingPagesRepositoryProvider(module);
        Object instance16 = mobileLandingPagesRepositoryProvider;
        if (!(mobileLandingPagesRepositoryProvider instanceof DoubleCheck)) {
            instance16 = DoubleCheck.provider(mobileLandingPagesRepositoryProvider);
        }
        // Each of the sixteen fields is assigned exactly once with a non-null wrapper, so all are
        // set when the constructor returns.
        this.mobileLandingPagesRepository = (Provider<MobileLandingPagesRepository>) instance16;
    }

}
