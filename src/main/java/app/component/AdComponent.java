/*
 * Builds the full set of providers for one ad session in its constructor. It takes shared
 * providers from the BaseComponent and AppComponent, wraps most new bindings in SingletonProvider,
 * and merges listener bindings into typed SetProviders that each feed one dispatcher. Data flows
 * from session state through the config provider into request parameters, caches and the page
 * loader. From there it reaches the view, host and listener bindings, and finally the dispatchers
 * that AdAssemblyFactory and getAdsState consume. The wiring runs once, in a fixed order, because
 * each factory captures providers that earlier statements must already have assigned.
 */
package app.component;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every binding is a public final field, assigned once in the constructor, so other code can read
 * any provider directly without going through a getter.
 */
public final class AdComponent extends AdComponentBase {
    /**
     * Created with argument 3 and handed to the loader, signal and lookup binding factories, so
     * those three bindings share this one instance.
     */
    public final base.EventModule eventBus;
    /**
     * Its only consumer here is WebViewHolderFactory.
     */
    public final util.TimerModule timer;
    /**
     * Its only consumer here is RenderServiceFactory.
     */
    public final com.google.android.gms.internal.ads.o_2 requestQueue;
    public final BaseComponent baseComponent;
    public final AppComponent appComponent;
    public final SessionState sessionState;
    public final Callbacks callbacks;
    /**
     * Built from sessionState and left unwrapped; most request, host, network, timeout and
     * page-listener bindings below read it.
     */
    public final Provider<AdConfig> configProvider;

    /**
     * Raw Provider produced by ThreeArgFactory over the application context, config and service
     * refs; the loader binding and the signal binding both pair it with eventBus.
     */
    public final Provider storageProvider;
    public final Provider<ListenerBinding<LoadListener>> loaderSetProvider;
    public final Provider<AdSettings> adSettingsProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<RequestParams> requestParamsProvider;
    public final Provider<AdCache> cacheProvider;
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<PageLoader> pageLoaderProvider;
    public final Provider<Set<ListenerBinding<LoadListener>>> loadersProvider;
    /**
     * Unwrapped SetProvider merging the app's two load-listener sets, loadersProvider and the
     * single loaderSetProvider binding; it is the sole input of the load dispatcher.
     */
    public final Provider<Set<ListenerBinding<LoadListener>>> combinedLoaders;
    public final Provider<LoadDispatcher> listenerProvider;
    public final Provider<SettingsHolder> settingsProvider;
    public final Provider<ListenerBinding<BannerListener>> interstitialProvider;
    public final Provider<ViewState> viewStateProvider;
    public final Provider<ViewTracker> viewTrackerProvider;
    public final Provider<WebViewSettings> webViewProvider;
    public final Provider<View> viewProvider;
    public final Provider<AdHost> hostProvider;
    public final Provider<ListenerBinding<BannerListener>> bannerProvider;
    public final Provider<Set<ListenerBinding<BannerListener>>> bannerSetProvider;
    public final Provider<BannerDispatcher> bidderProvider;
    public final Provider<NetworkMonitor> networkProvider;
    public final Provider<TokenSource> tokenProvider;
    public final Provider<ListenerBinding<NativeListener>> nativeProvider;
    public final Provider<ListenerBinding<NativeListener>> nativeAdProvider;
    public final Provider<ListenerBinding<NativeListener>> nativeVideoProvider;
    public final Provider<Set<ListenerBinding<NativeListener>>> nativeSetProvider;
    public final Provider<NativeDispatcher> rewardProvider;
    public final Provider<ListenerBinding<AdStateListener>> appOpenProvider;
    public final Provider<ListenerBinding<AdStateListener>> splashProvider;
    public final Provider<ListenerBinding<RewardedListener>> rewardedProvider;
    public final Provider<Set<ListenerBinding<RewardedListener>>> rewardedSetProvider;
    public final Provider<RewardedDispatcher> consentProvider;
    public final Provider<ListenerBinding<AdStateListener>> interstitialAdProvider;
    public final Provider<ListenerBinding<AdStateListener>> previewProvider;
    public final Provider<Set<ListenerBinding<AdStateListener>>> adSetProvider;
    public final Provider<Set<ListenerBinding<AdStateListener>>> previewSetProvider;
    /**
     * Dispatcher over the merged ad-state set; getAdsState returns its value and trackingProvider
     * is built on it.
     */
    public final Provider<AdStateDispatcher> adsProvider;
    public final Provider<TimeoutListener> timeoutProvider;
    public final Provider<ListenerBinding<TimeoutListener>> timeoutAdProvider;
    public final Provider<Set<ListenerBinding<TimeoutListener>>> timeoutSetProvider;
    public final Provider<TimeoutDispatcher> eventProvider;
    public final Provider<ListenerBinding<AdEventListener>> eventAdProvider;
    public final Provider<Set<ListenerBinding<AdEventListener>>> eventSetProvider;
    public final Provider<AdEventDispatcher> dispatchProvider;
    public final Provider<ListenerBinding<RefreshListener>> refreshProvider;
    public final Provider<ListenerBinding<RefreshListener>> refreshAdProvider;
    public final Provider<Set<ListenerBinding<RefreshListener>>> refreshSetProvider;
    public final Provider<RefreshDispatcher> placementProvider;
    public final Provider<TrackingState> trackingProvider;
    public final Provider<Set<ListenerBinding<SignalListener>>> signalsProvider;
    public final Provider<ListenerBinding<SignalListener>> signalAdProvider;
    public final Provider<ListenerBinding<SignalListener>> signalBidProvider;
    public final Provider<Set<ListenerBinding<SignalListener>>> signalListsProvider;
    public final Provider<SignalDispatcher> auctionProvider;
    public final Provider<BannerResolver> resolverProvider;
    public final Provider<ListenerBinding<base.LookupListener>> lookupProvider;
    public final Provider<ListenerBinding<base.LookupListener>> lookupAdProvider;
    public final Provider<Set<ListenerBinding<base.LookupListener>>> lookupSetProvider;
    public final Provider<LookupDispatcher> requestBuilderProvider;
    public final Provider<Set<ListenerBinding<client.MediationClient.Listener>>> adapterSetProvider;
    public final Provider<MediationDispatcher> mediationProvider;
    public final Provider<ListenerBinding<CookieListener>> cookieProvider;
    public final Provider<Set<ListenerBinding<CookieListener>>> cookieSetProvider;
    public final Provider<CookieDispatcher> cookieStoreProvider;
    public final Provider<ListenerBinding<FetchListener>> fetchProvider;
    public final Provider<ListenerBinding<FetchListener>> fetchAdProvider;
    public final Provider<Set<ListenerBinding<FetchListener>>> fetchSetProvider;
    public final Provider<FetchDispatcher> inventoryProvider;
    public final Provider<ListenerBinding<LoadEventListener>> loadProvider;
    public final Provider<Set<ListenerBinding<LoadEventListener>>> loadEventSetProvider;
    public final Provider<LoadEventMonitor> loadEventMonitorProvider;
    public final Provider<Set<ListenerBinding<PageListener>>> callbackPageListenersProvider;
    public final Provider<Set<ListenerBinding<PageListener>>> pageLoaderListenersProvider;
    public final Provider<Set<ListenerBinding<PageListener>>> pageListenerSetProvider;
    public final Provider<PageListenerHost> pageListenerHostProvider;
    public final Provider<WebViewHolder> webViewHolderProvider;
    public final Provider<render.RenderService> renderServiceProvider;
    public final Provider<Set<ListenerBinding<ReportListener>>> reportListenerSetProvider;
    public final Provider<ReportDispatcher> reportDispatcherProvider;
    /**
     * Last binding assigned, because its factory takes dispatchers and services that every earlier
     * step produces.
     */
    public final Provider<AdAssembly> adAssemblyProvider;

    /**
     * app supplies executors, services and trackers, and component supplies contexts and app-level
     * listener sets. sessionState seeds the config, view state and view tracker, and callbacks
     * feeds the view, signal and page-listener bindings.
     */
    public AdComponent(BaseComponent app, AppComponent component, SessionState sessionState, Callbacks callbacks) {
        this.baseComponent = app;
        this.appComponent = component;
        this.eventBus = new base.EventModule(3);
        this.sessionState = sessionState;
        this.callbacks = callbacks;
        this.requestQueue = new com.google.android.gms.internal.ads.o_2(7);
        this.timer = new util.TimerModule(5);
        // Config is not wrapped in SingletonProvider, so each get() on it goes straight to
        // AdConfigFactory.
        Provider<AdConfig> provider = new AdConfigFactory(sessionState);
        this.configProvider = provider;
        Provider<Context> applicationContext = component.applicationContextProvider;
        Provider<common.ServiceRef> serviceRefs = app.serviceRefProvider;
        Provider storage = new factory.ThreeArgFactory(applicationContext, this.configProvider, serviceRefs, 18);
        Object unset = SingletonProvider.UNSET;
        // The raw factory is wrapped in SingletonProvider unless it already is one, so a provider
        // is never wrapped twice. The same guard repeats for most bindings below, and later
        // factories receive the wrapped provider rather than the raw factory.
        this.storageProvider = !(storage instanceof SingletonProvider) ? new SingletonProvider<>(storage) : storage;
        ModulePairFactory loaderFactory = new ModulePairFactory(this.eventBus, this.storageProvider, 1);
        // The (Object) widening keeps the instanceof legal, since Java rejects instanceof between
        // provably unrelated class types. The cast through raw Provider then gives the field its
        // generic type without a checked conversion.
        this.loaderSetProvider = (Object) loaderFactory instanceof SingletonProvider ? (Provider<ListenerBinding<LoadListener>>) (Provider) loaderFactory : new SingletonProvider<>(loaderFactory);
        Provider<AdSettingsSource> adSettingsSource = app.adSettingsSourceProvider;
        OneArgFactory adSettingsFactory = new OneArgFactory(adSettingsSource, 11);
        this.adSettingsProvider = (Object) adSettingsFactory instanceof SingletonProvider ? (Provider<AdSettings>) (Provider) adSettingsFactory : new SingletonProvider<>(adSettingsFactory);
        // JSON value derived from config alone; later bindings reach it through the local alias
        // json.
        OneArgFactory jsonFactory = new OneArgFactory(this.configProvider, 12);
        this.jsonProvider = (Object) jsonFactory instanceof SingletonProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new SingletonProvider<>(jsonFactory);
        Provider<RequestContext> requestContext = app.requestContextProvider;
        ParamsFactory paramsFactory = DefaultParams.INSTANCE;
        // The adSettings alias feeds both the cache store and the page loader. The json alias
        // feeds request params and the loader, ad-set and page-loader-listener bindings.
        Provider<AdSettings> adSettings = this.adSettingsProvider;
        Provider<JSONObject> json = this.jsonProvider;
        // Request params combine config, the app's request context, json and the default params
        // factory; both the cache and the cache store are built on them.
        Provider requestParams = new FourArgFactory(this.configProvider, requestContext, json, paramsFactory, 0);
        this.requestParamsProvider = !(requestParams instanceof SingletonProvider) ? new SingletonProvider<>(requestParams) : requestParams;
        Provider<Context> context = component.contextProvider;
        // The cache needs the request-params provider, so it must follow the assignment of
        // requestParamsProvider.
        Provider cache = new PairFactory(context, this.requestParamsProvider, 4);
        this.cacheProvider = !(cache instanceof SingletonProvider) ? new SingletonProvider<>(cache) : cache;
        StoreFactory storeFactory = DefaultStore.INSTANCE;
        Provider cacheStore = new factory.ThreeArgFactory(this.requestParamsProvider, adSettings, storeFactory, 4);
        this.cacheStoreProvider = !(cacheStore instanceof SingletonProvider) ? new SingletonProvider<>(cacheStore) : cacheStore;
        Provider<Executor> executor = app.executorProvider;
        Provider<shared.SharedService> sharedService = app.sharedServiceProvider;
        // The page loader needs settings, cache, executor, cache store and the shared service, so
        // it waits for the whole request-params chain. Three listener bindings and the final
        // assembly reuse it.
        FiveArgFactory pageLoaderFactory = new FiveArgFactory(adSettings, this.cacheProvider, executor, this.cacheStoreProvider, sharedService, 1);
        this.pageLoaderProvider = (Object) pageLoaderFactory instanceof SingletonProvider ? (Provider<PageLoader>) (Provider) pageLoaderFactory : new SingletonProvider<>(pageLoaderFactory);
        // This one direct-executor factory goes to the page-loader, host, network, timeout and
        // rewarded-dispatcher bindings. The settings-based bindings take app.executorProvider
        // instead.
        DirectExecutorFactory directExecutor = DirectExecutors.INSTANCE;
        Provider loaders = new factory.ThreeArgFactory(this.pageLoaderProvider, directExecutor, json, 6);
        this.loadersProvider = !(loaders instanceof SingletonProvider) ? new SingletonProvider<>(loaders) : loaders;
        int defaultSize = SetProvider.DEFAULT_SIZE;
        // SetProvider takes a list of single-binding providers and a list of whole-set providers.
        // Here there is one single (loaderSetProvider) and three sets, the app's two plus
        // loadersProvider. The capacities equal the number of adds and are only sizing hints.
        List loaderList = new ArrayList<>(1);
        List loaderSetList = new ArrayList<>(3);
        loaderSetList.add(component.loadListenersProvider);
        loaderSetList.add(component.extraLoadListenersProvider);
        loaderList.add(this.loaderSetProvider);
        loaderSetList.add(this.loadersProvider);
        this.combinedLoaders = new SetProvider<>(loaderList, loaderSetList);
        Provider loadDispatcher = new OneArgFactory(this.combinedLoaders, 19);
        // The load dispatcher is built by OneArgFactory from the merged set, then guarded like the
        // other bindings.
        this.listenerProvider = !(loadDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(loadDispatcher) : loadDispatcher;
        Provider settings = SettingsHolderFactory.INSTANCE;
        this.settingsProvider = !(settings instanceof SingletonProvider) ? new SingletonProvider<>(settings) : settings;
        // Paired from the settings holder and the app executor; despite its type it is added to
        // the banner set below through the local alias interstitial.
        PairFactory interstitialFactory = new PairFactory(this.settingsProvider, app.executorProvider, 7);
        this.interstitialProvider = (Object) interstitialFactory instanceof SingletonProvider ? (Provider<ListenerBinding<BannerListener>>) (Provider) interstitialFactory : new SingletonProvider<>(interstitialFactory);
        // View state and view tracker come straight from sessionState without a SingletonProvider
        // wrapper. View state feeds the host and network bindings, and the tracker feeds
        // webViewProvider.
        this.viewStateProvider = new ViewStateFactory(sessionState);
        this.viewTrackerProvider = new ViewTrackerFactory(sessionState);
        Provider<RequestTracker> requestTracker = app.requestTrackerProvider;
        Provider<TaskRunner> taskRunner = app.taskRunnerProvider;
        Provider<ViewState> viewState = this.viewStateProvider;
        Provider<ListenerBinding<BannerListener>> interstitial = this.interstitialProvider;
        Provider<PageLoader> pageLoader = this.pageLoaderProvider;
        // WebView settings combine the request tracker, task runner, config and view tracker; only
        // the host factory consumes them.
        Provider webViewSettings = new FourArgFactory(requestTracker, taskRunner, this.configProvider, this.viewTrackerProvider, 28);
        this.webViewProvider = !(webViewSettings instanceof SingletonProvider) ? new SingletonProvider<>(webViewSettings) : webViewSettings;
        // The View provider is created from callbacks and passed only to AdHostFactory, after an
        // unchecked cast to Provider<View>.
        this.viewProvider = (Provider<View>) (Provider) new ViewFactory(callbacks);
        Provider<SettingsHolder> settingsHolder = this.settingsProvider;
        // The host takes twelve providers: contexts, both executors, view state, config, services,
        // WebView settings, the view, and display and version info. Five bindings then pair
        // hostProvider with directExecutor: banner, native video, preview, signal bid and fetch
        // ad.
        Provider host = new AdHostFactory(component.contextProvider, directExecutor, app.executorProvider, app.scheduledExecutorProvider, viewState, this.configProvider, component.backgroundServiceProvider, this.webViewProvider, this.viewProvider, app.asyncServiceProvider, component.displayInfoProvider, app.versionInfoProvider, 0);
        this.hostProvider = !(host instanceof SingletonProvider) ? new SingletonProvider<>(host) : host;
        this.bannerProvider = (Provider<ListenerBinding<BannerListener>>) (Provider) new LinkedPairFactory(this.hostProvider, directExecutor, 2);
        // The banner set holds three singles (the app's banner listener, interstitial and
        // bannerProvider) and the app's two banner-listener sets.
        List bannerList = new ArrayList<>(3);
        List bannerSetList = new ArrayList<>(2);
        bannerList.add(component.bannerListenerProvider);
        bannerSetList.add(component.bannerListenersProvider);
        bannerSetList.add(component.extraBannerListenersProvider);
        bannerList.add(interstitial);
        bannerList.add(this.bannerProvider);
        this.bannerSetProvider = new SetProvider<>(bannerList, bannerSetList);
        Provider bannerDispatcher = new OneArgFactory(this.bannerSetProvider, 20);
        // bidderProvider is the banner dispatcher. It also feeds resolverProvider and the final
        // assembly, so both reach the same guarded provider.
        this.bidderProvider = !(bannerDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(bannerDispatcher) : bannerDispatcher;
        // The network monitor and token source share context, feature flags, view state, config
        // and the request tracker. The token source also takes device info and an id provider.
        Provider networkMonitor = new SixArgFactory(component.contextProvider, app.featureFlagsProvider, app.errorReporterProvider, viewState, this.configProvider, requestTracker, 1);
        this.networkProvider = !(networkMonitor instanceof SingletonProvider) ? new SingletonProvider<>(networkMonitor) : networkMonitor;
        SevenArgFactory tokenFactory = new SevenArgFactory(component.contextProvider, app.featureFlagsProvider, viewState, this.configProvider, requestTracker, app.deviceInfoProvider, component.idProvider, 2);
        this.tokenProvider = (Object) tokenFactory instanceof SingletonProvider ? (Provider<TokenSource>) (Provider) tokenFactory : new SingletonProvider<>(tokenFactory);
        // networkProvider, directExecutor and tokenProvider feed four bindings that differ only in
        // the trailing integer: native (15), app-open (16), cookie (14) and load-event (13).
        Provider nativeListener = new factory.ThreeArgFactory(this.networkProvider, directExecutor, this.tokenProvider, 15);
        this.nativeProvider = !(nativeListener instanceof SingletonProvider) ? new SingletonProvider<>(nativeListener) : nativeListener;
        // The native-ad binding pairs the settings holder with the app executor, like the splash,
        // rewarded, event, refresh, lookup and fetch bindings below.
        Provider nativeAd = new BoundPairFactory(settingsHolder, app.executorProvider, 3);
        this.nativeAdProvider = !(nativeAd instanceof SingletonProvider) ? new SingletonProvider<>(nativeAd) : nativeAd;
        this.nativeVideoProvider = (Provider<ListenerBinding<NativeListener>>) (Provider) new PairFactory(this.hostProvider, directExecutor, 5);
        // The native set takes five singles (the app's two, native, native-ad and native-video)
        // and the app's two native-listener sets.
        List nativeList = new ArrayList<>(5);
        List nativeSetList = new ArrayList<>(2);
        nativeList.add(component.nativeListenerProvider);
        nativeList.add(component.extraNativeListenerProvider);
        nativeSetList.add(component.nativeListenersProvider);
        nativeSetList.add(component.extraNativeListenersProvider);
        nativeList.add(this.nativeProvider);
        nativeList.add(this.nativeAdProvider);
        nativeList.add(this.nativeVideoProvider);
        this.nativeSetProvider = new SetProvider<>(nativeList, nativeSetList);
        Provider nativeDispatcher = new OneArgFactory(this.nativeSetProvider, 17);
        // rewardProvider holds the native dispatcher and is the first argument to
        // AdAssemblyFactory.
        this.rewardProvider = !(nativeDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(nativeDispatcher) : nativeDispatcher;
        Provider appOpen = new factory.ThreeArgFactory(this.networkProvider, directExecutor, this.tokenProvider, 16);
        this.appOpenProvider = !(appOpen instanceof SingletonProvider) ? new SingletonProvider<>(appOpen) : appOpen;
        Provider splash = new BoundPairFactory(settingsHolder, this.baseComponent.executorProvider, 4);
        this.splashProvider = !(splash instanceof SingletonProvider) ? new SingletonProvider<>(splash) : splash;
        Provider rewarded = new PairFactory(settingsHolder, this.baseComponent.executorProvider, 9);
        this.rewardedProvider = !(rewarded instanceof SingletonProvider) ? new SingletonProvider<>(rewarded) : rewarded;
        // The rewarded set has one single, rewardedProvider, and one set, the app's rewarded
        // listeners.
        List rewardedList = new ArrayList<>(1);
        List rewardedSetList = new ArrayList<>(1);
        rewardedSetList.add(this.appComponent.rewardedListenersProvider);
        rewardedList.add(this.rewardedProvider);
        this.rewardedSetProvider = new SetProvider<>(rewardedList, rewardedSetList);
        // Unlike the other dispatchers, this one is built by LinkedPairFactory and also takes
        // configProvider.
        Provider rewardedDispatcher = new LinkedPairFactory(this.rewardedSetProvider, this.configProvider, 7);
        this.consentProvider = !(rewardedDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(rewardedDispatcher) : rewardedDispatcher;
        // The rewarded dispatcher is itself bound, with directExecutor, into both the ad-state set
        // and the refresh set, so consentProvider must exist before either set is built.
        this.interstitialAdProvider = new LinkedPairFactory(this.consentProvider, directExecutor, 0);
        this.previewProvider = (Provider<ListenerBinding<AdStateListener>>) (Provider) new PairFactory(this.hostProvider, directExecutor, 6);
        Provider adSet = new factory.ThreeArgFactory(pageLoader, directExecutor, json, 5);
        this.adSetProvider = !(adSet instanceof SingletonProvider) ? new SingletonProvider<>(adSet) : adSet;
        // The ad-state set takes six singles (the app's two, app-open, splash, interstitialAd and
        // preview) and three sets (the app's two plus adSetProvider).
        List adStateList = new ArrayList<>(6);
        List adStateSetList = new ArrayList<>(3);
        adStateList.add(this.appComponent.adStateListenerProvider);
        adStateList.add(this.appComponent.extraAdStateListenerProvider);
        adStateSetList.add(this.appComponent.adStateListenersProvider);
        adStateSetList.add(this.appComponent.extraAdStateListenersProvider);
        adStateList.add(this.appOpenProvider);
        adStateList.add(this.splashProvider);
        adStateList.add(this.interstitialAdProvider);
        adStateList.add(this.previewProvider);
        adStateSetList.add(this.adSetProvider);
        this.previewSetProvider = new SetProvider<>(adStateList, adStateSetList);
        Provider adStateDispatcher = new OneArgFactory(this.previewSetProvider, 18);
        this.adsProvider = !(adStateDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(adStateDispatcher) : adStateDispatcher;
        // The timeout listener pairs config with the app task runner. timeoutAdProvider then binds
        // that listener with directExecutor, unwrapped, as the only single in the timeout set.
        Provider timeout = new BoundPairFactory(this.configProvider,
                this.baseComponent.taskRunnerProvider, 5);
        this.timeoutProvider = !(timeout instanceof SingletonProvider) ? new SingletonProvider<>(timeout) : timeout;
        this.timeoutAdProvider = (Provider<ListenerBinding<TimeoutListener>>) (Provider) new BoundPairFactory(this.timeoutProvider, directExecutor, 1);
        List timeoutList = new ArrayList<>(1);
        List timeoutSetList = new ArrayList<>(1);
        timeoutSetList.add(this.appComponent.timeoutListenersProvider);
        timeoutList.add(this.timeoutAdProvider);
        this.timeoutSetProvider = new SetProvider<>(timeoutList, timeoutSetList);
        // Timeout and ad-event dispatchers are built by SetArgFactory rather than OneArgFactory.
        Provider timeoutDispatcher = new SetArgFactory(this.timeoutSetProvider, 1);
        this.eventProvider = !(timeoutDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(timeoutDispatcher) : timeoutDispatcher;
        Provider adEvent = new LinkedPairFactory(settingsHolder, this.baseComponent.executorProvider, 6);
        this.eventAdProvider = !(adEvent instanceof SingletonProvider) ? new SingletonProvider<>(adEvent) : adEvent;
        List eventList = new ArrayList<>(1);
        List eventSetList = new ArrayList<>(1);
        eventSetList.add(this.appComponent.adEventListenersProvider);
        eventList.add(this.eventAdProvider);
        this.eventSetProvider = new SetProvider<>(eventList, eventSetList);
        Provider adEventDispatcher = new SetArgFactory(this.eventSetProvider, 0);
        // dispatchProvider, the ad-event dispatcher, is the last provider passed to
        // AdAssemblyFactory.
        this.dispatchProvider = !(adEventDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(adEventDispatcher) : adEventDispatcher;
        Provider refresh = new PairFactory(settingsHolder,
                this.baseComponent.executorProvider, 8);
        this.refreshProvider = !(refresh instanceof SingletonProvider) ? new SingletonProvider<>(refresh) : refresh;
        // Second binding of the rewarded dispatcher, this time into the refresh set, left
        // unwrapped.
        this.refreshAdProvider = new BoundPairFactory(this.consentProvider, directExecutor, 0);
        List refreshList = new ArrayList<>(2);
        List refreshSetList = new ArrayList<>(1);
        refreshSetList.add(this.appComponent.refreshListenersProvider);
        refreshList.add(this.refreshProvider);
        refreshList.add(this.refreshAdProvider);
        this.refreshSetProvider = new SetProvider<>(refreshList, refreshSetList);
        Provider refreshDispatcher = new OneArgFactory(this.refreshSetProvider, 23);
        this.placementProvider = !(refreshDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(refreshDispatcher) : refreshDispatcher;
        // Tracking takes config, the ad-state dispatcher and the refresh dispatcher, so it must
        // follow both. It then feeds signalsProvider and callbackPageListenersProvider, each built
        // together with callbacks.
        Provider tracking = new factory.ThreeArgFactory(this.configProvider, this.adsProvider, this.placementProvider, 11);
        this.trackingProvider = !(tracking instanceof SingletonProvider) ? new SingletonProvider<>(tracking) : tracking;
        // This yields a whole set, not a single binding, which is why it goes into signalSetList
        // below.
        this.signalsProvider = new ModuleBindingFactory(callbacks, this.trackingProvider);
        // Same inputs as the loader binding (eventBus and storage) but a different factory,
        // producing a signal-listener binding.
        Provider signalAd = new ModuleBindingFactory(this.eventBus, this.storageProvider);
        this.signalAdProvider = !(signalAd instanceof SingletonProvider) ? new SingletonProvider<>(signalAd) : signalAd;
        this.signalBidProvider = (Provider<ListenerBinding<SignalListener>>) (Provider) new LinkedPairFactory(this.hostProvider, directExecutor, 3);
        // The signal set takes six singles (the app's four, signalAd and signalBid) and four sets
        // (the app's three plus signalsProvider).
        List signalList = new ArrayList<>(6);
        List signalSetList = new ArrayList<>(4);
        signalList.add(this.appComponent.primarySignalListenerProvider);
        signalList.add(this.appComponent.secondarySignalListenerProvider);
        signalList.add(this.appComponent.tertiarySignalListenerProvider);
        signalSetList.add(this.appComponent.primarySignalListenersProvider);
        signalSetList.add(this.appComponent.secondarySignalListenersProvider);
        signalSetList.add(this.appComponent.tertiarySignalListenersProvider);
        signalList.add(this.appComponent.quaternarySignalListenerProvider);
        signalSetList.add(this.signalsProvider);
        signalList.add(this.signalAdProvider);
        signalList.add(this.signalBidProvider);
        this.signalListsProvider = new SetProvider<>(signalList, signalSetList);
        Provider signalDispatcher = new OneArgFactory(this.signalListsProvider, 21);
        this.auctionProvider = !(signalDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(signalDispatcher) : signalDispatcher;
        // The banner resolver wraps the banner dispatcher. lookupProvider then pairs it with
        // eventBus and is added to the lookup set without a SingletonProvider wrapper.
        Provider bannerResolver = new OneArgFactory(this.bidderProvider, 15);
        this.resolverProvider = !(bannerResolver instanceof SingletonProvider) ? new SingletonProvider<>(bannerResolver) : bannerResolver;
        this.lookupProvider = new ModulePairFactory(this.eventBus, this.resolverProvider, 0);
        Provider lookupAd = new LinkedPairFactory(this.settingsProvider, this.baseComponent.executorProvider, 5);
        this.lookupAdProvider = !(lookupAd instanceof SingletonProvider) ? new SingletonProvider<>(lookupAd) : lookupAd;
        List lookupList = new ArrayList<>(2);
        List lookupSetList = new ArrayList<>(1);
        lookupSetList.add(this.appComponent.lookupListenersProvider);
        lookupList.add(this.lookupProvider);
        lookupList.add(this.lookupAdProvider);
        this.lookupSetProvider = new SetProvider<>(lookupList, lookupSetList);
        // The lookup dispatcher, held in requestBuilderProvider, is passed to AdAssemblyFactory.
        Provider lookupDispatcher = new OneArgFactory(this.lookupSetProvider, 24);
        this.requestBuilderProvider = !(lookupDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(lookupDispatcher) : lookupDispatcher;
        // Mediation has no single bindings of its own. Collections.emptyList is acceptable because
        // nothing is added to it, and the set comes only from the app's mediation listeners.
        List mediationList = Collections.emptyList();
        List mediationSetList = new ArrayList<>(1);
        mediationSetList.add(this.appComponent.mediationListenersProvider);
        this.adapterSetProvider = new SetProvider<>(mediationList, mediationSetList);
        Provider mediationDispatcher = new MediationDispatcherFactory(this.adapterSetProvider);
        this.mediationProvider = !(mediationDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(mediationDispatcher) : mediationDispatcher;
        Provider cookie = new factory.ThreeArgFactory(this.networkProvider, directExecutor, this.tokenProvider, 14);
        this.cookieProvider = !(cookie instanceof SingletonProvider) ? new SingletonProvider<>(cookie) : cookie;
        List cookieList = new ArrayList<>(1);
        // Cookie bindings have the reverse shape: one single and no set providers, so the set list
        // is empty.
        List cookieSetList = Collections.emptyList();
        cookieList.add(this.cookieProvider);
        this.cookieSetProvider = new SetProvider<>(cookieList, cookieSetList);
        Provider cookieDispatcher = new OneArgFactory(this.cookieSetProvider, 26);
        this.cookieStoreProvider = !(cookieDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(cookieDispatcher) : cookieDispatcher;
        Provider fetch = new LinkedPairFactory(this.settingsProvider, this.baseComponent.executorProvider, 4);
        this.fetchProvider = !(fetch instanceof SingletonProvider) ? new SingletonProvider<>(fetch) : fetch;
        // The fetch set combines the settings-based fetch binding, a host-based binding and the
        // app's fetch listeners.
        this.fetchAdProvider = (Provider<ListenerBinding<FetchListener>>) (Provider) new BoundPairFactory(this.hostProvider, directExecutor, 2);
        List fetchList = new ArrayList<>(2);
        List fetchSetList = new ArrayList<>(1);
        fetchSetList.add(this.appComponent.fetchListenersProvider);
        fetchList.add(this.fetchProvider);
        fetchList.add(this.fetchAdProvider);
        this.fetchSetProvider = new SetProvider<>(fetchList, fetchSetList);
        // The fetch dispatcher is left unwrapped and is consumed by the load-event monitor below.
        this.inventoryProvider = new FetchDispatcherFactory(this.fetchSetProvider);
        Provider loadEvent = new factory.ThreeArgFactory(this.networkProvider, directExecutor, this.tokenProvider, 13);
        this.loadProvider = !(loadEvent instanceof SingletonProvider) ? new SingletonProvider<>(loadEvent) : loadEvent;
        // The load-event set holds only loadProvider, the network and token binding with trailing
        // 13.
        List loadEventList = new ArrayList<>(1);
        List loadEventSetList = Collections.emptyList();
        loadEventList.add(this.loadProvider);
        this.loadEventSetProvider = new SetProvider<>(loadEventList, loadEventSetList);
        Provider<ScheduledExecutorService> scheduledExecutor = this.baseComponent.scheduledExecutorProvider;
        // The monitor takes the fetch dispatcher, the load-event set, directExecutor and the app's
        // scheduled executor, so both dispatcher inputs must be built first.
        Provider loadEventMonitor = new FourArgFactory(this.inventoryProvider, this.loadEventSetProvider, directExecutor, scheduledExecutor, 5);
        this.loadEventMonitorProvider = !(loadEventMonitor instanceof SingletonProvider) ? new SingletonProvider<>(loadEventMonitor) : loadEventMonitor;
        this.callbackPageListenersProvider = (Provider<Set<ListenerBinding<PageListener>>>) (Provider) new CallbackSetFactory(callbacks, this.trackingProvider);
        Provider pageLoaderListeners = new factory.ThreeArgFactory(this.pageLoaderProvider, directExecutor, this.jsonProvider, 7);
        this.pageLoaderListenersProvider = !(pageLoaderListeners instanceof SingletonProvider) ? new SingletonProvider<>(pageLoaderListeners) : pageLoaderListeners;
        // The page-listener set has no singles. Its three sets are the app's page listeners, the
        // callback and tracking set, and the page-loader set.
        List pageList = Collections.emptyList();
        List pageSetList = new ArrayList<>(3);
        pageSetList.add(this.appComponent.pageListenersProvider);
        pageSetList.add(this.callbackPageListenersProvider);
        pageSetList.add(this.pageLoaderListenersProvider);
        this.pageListenerSetProvider = new SetProvider<>(pageList, pageSetList);
        // The page-listener host needs the application context, the merged page set and config; it
        // is one of the assembly's inputs.
        factory.ThreeArgFactory pageListenerHostFactory = new factory.ThreeArgFactory(this.appComponent.applicationContextProvider, this.pageListenerSetProvider, this.configProvider, 19);
        this.pageListenerHostProvider = (Object) pageListenerHostFactory instanceof SingletonProvider ? (Provider<PageListenerHost>) (Provider) pageListenerHostFactory : new SingletonProvider<>(pageListenerHostFactory);
        // The WebView holder uses timer, the application context, the request context, config and
        // the web service ref. Both RenderServiceFactory and AdAssemblyFactory receive this same
        // guarded provider.
        WebViewHolderFactory webViewHolderFactory = new WebViewHolderFactory(this.timer, this.appComponent.applicationContextProvider, this.baseComponent.requestContextProvider, this.configProvider, this.baseComponent.webServiceRefProvider);
        this.webViewHolderProvider = (Object) webViewHolderFactory instanceof SingletonProvider ? (Provider<WebViewHolder>) (Provider) webViewHolderFactory : new SingletonProvider<>(webViewHolderFactory);
        RenderServiceFactory renderServiceFactory = new RenderServiceFactory(this.requestQueue, this.appComponent.applicationContextProvider, this.webViewHolderProvider);
        this.renderServiceProvider = (Object) renderServiceFactory instanceof SingletonProvider ? (Provider<render.RenderService>) (Provider) renderServiceFactory : new SingletonProvider<>(renderServiceFactory);
        // The report set draws only on the app's report listeners, and its dispatcher goes to the
        // assembly.
        List reportList = Collections.emptyList();
        List reportSetList = new ArrayList<>(1);
        reportSetList.add(this.appComponent.reportListenersProvider);
        this.reportListenerSetProvider = new SetProvider<>(reportList, reportSetList);
        Provider reportDispatcher = new OneArgFactory(this.reportListenerSetProvider, 25);
        this.reportDispatcherProvider = !(reportDispatcher instanceof SingletonProvider) ? new SingletonProvider<>(reportDispatcher) : reportDispatcher;
        // The assembly takes seventeen providers: the native, banner, lookup and ad-event
        // dispatchers, the page-listener host, page loader, render service, WebView holder, report
        // dispatcher, and app services such as executors, trackers and device info.
        Provider adAssembly = new AdAssemblyFactory(this.rewardProvider, this.bidderProvider, this.appComponent.
                nativeHandlerProvider, this.requestBuilderProvider, this.appComponent.delegateRegistryProvider, this.baseComponent.executorProvider, this.pageListenerHostProvider, this.pageLoaderProvider, this.renderServiceProvider, this.webViewHolderProvider, this.baseComponent.asyncServiceProvider, this.reportDispatcherProvider, this.baseComponent.requestTrackerProvider, this.baseComponent.taskRunnerProvider, this.baseComponent.errorReporterProvider, app.deviceInfoProvider, this.dispatchProvider, 1);
        this.adAssemblyProvider = !(adAssembly instanceof SingletonProvider) ? new SingletonProvider<>(adAssembly) : adAssembly;
    }

    @Override
    public final AdStateDispatcher getAdsState() {

        // Resolves through adsProvider, the guarded ad-state dispatcher binding, on each call; no
        // other field is read.
        return this.adsProvider.get();
    }
}
