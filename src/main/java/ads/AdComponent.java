/*
 * Wires a dependency graph for ad loading and hands out the objects at its end. The constructor
 * takes an application-level component, a context module, a Clock, a SignalFactory and an
 * EventBus, then builds over ninety provider fields in dependency order. Most providers come from
 * small generic factories wrapped in SingleCheck. Listener and source collections come from
 * SetProvider, which merges single entries built here with set bindings supplied by the context
 * module. The getters only call get on this finished graph, so the constructor must complete
 * before any getter runs; getAdLoader also assembles its AdLoader by hand from Clock fields,
 * module values and provider results.
 */
package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import adapter.AdapterHost;
import base.TimeSource;
import client.ClientListener;
import client.KeyCache;
import client.Preferences;
import common.TimerFactory;
import factory.TripleFactory;
import render.Renderer;
import runtime.EventBus;
import tasks.TaskTimer;

/**
 * Every provider field is public and final and is assigned exactly once in the constructor, so the
 * wiring cannot be replaced after construction and callers can reach any intermediate provider
 * directly.
 */
public final class AdComponent extends ComponentBase {
    public final AppComponent3 servicesModule;
    public final ContextModule contextModule;
    /**
     * One instance is shared by three bindings: adRequestListProvider, loggerTaskProvider and
     * infoTaskProvider3 all receive this same object.
     */
    public final KeyCache keyCache;
    public final Clock clock;
    public final SignalFactory signalFactory;
    public final EventBus eventBus;
    /**
     * Read only by the factory behind rendererProvider; nothing else in this class uses it.
     */
    public final com.google.android.gms.internal.ads.o_2 lockRegistry;
    /**
     * Used only as the first argument of the ModuleFactory behind renderHostProvider.
     */
    public final TimerFactory timerFactory;
    /**
     * Supplies AdContext values built by AdContextFactory from the clock. More than a dozen
     * factories below take it, including configuration, JSON, network, view state, storage,
     * logging, holder, overlay monitor and render-host bindings, so a change here reaches most of
     * the graph.
     */
    public final Provider<AdContext> timerSource;
    public final Provider configProvider;
    public final Provider<Entry<AdSource>> adRequestListProvider;
    public final Provider<AdConfig> adConfigProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<Scheduler> networkProvider;
    public final Provider<TaskFactory> loaderProvider;
    public final Provider<ResultHandler> responseProvider;
    public final Provider<Loader> requestProvider;
    /**
     * A set contribution built from requestProvider, not a merged set; requestSetProvider below is
     * the merged result that includes it.
     */
    public final Provider<Set<Entry<AdSource>>> requestListProvider;
    public final Provider<Set<Entry<AdSource>>> requestSetProvider;
    public final Provider<SignalSource> signalProvider;
    /**
     * Holds TimerSource values from TimerSourceFactory.INSTANCE; it is also paired with the
     * application executor in seven different entry bindings.
     */
    public final Provider<TimerSource> executorProvider;
    public final Provider<Entry<SignalSource2>> taskProvider;
    /**
     * Provides AdSettings; the constructor aliases it as adSettings before passing it to the
     * banner, storage and logger factories.
     */
    public final Provider<AdSettings> viewHolderProvider;
    public final Provider<ViewData> viewProvider;
    public final Provider<ViewState> viewStateProvider;
    public final Provider<View> viewSourceProvider;
    public final Provider<AdLoaderBase> bannerProvider;
    public final Provider<Entry<SignalSource2>> bannerTaskProvider;
    public final Provider<SessionHandler> storageProvider;
    public final Provider<Logger> cacheProvider;
    public final Provider<Entry<BannerSource>> cacheListProvider;
    public final Provider<Entry<BannerSource>> cacheSetProvider;
    public final Provider<Entry<HolderListener>> cacheHolderProvider;
    public final Provider<Set<Entry<HolderListener>>> cacheListSetProvider;
    public final Provider<HolderListeners> cacheTaskProvider;
    public final Provider<Entry<BannerSource>> cacheTaskListProvider;
    public final Provider<Entry<BannerSource>> cacheTaskSetProvider;
    public final Provider<Set<Entry<BannerSource>>> cacheSetOutProvider;
    public final Provider<Set<Entry<BannerSource>>> bannerSetProvider;
    public final Provider<SignalSource3> signalsSourceProvider;
    public final Provider<AppState> signalsProvider;
    public final Provider<Set<Entry<SignalSource2>>> signalsSetProvider;
    public final Provider<ContextInfo> contextProvider;
    public final Provider<View> viewProvider2;
    public final Provider<Overlay> adSourceProvider;
    public final Provider<Entry<SignalSource2>> adTaskProvider;
    public final Provider<Set<Entry<SignalSource2>>> signalSourceSetProvider;
    public final Provider<Timed> adHolderProvider;
    public final Provider<Entry<StateListener>> adWorkerProvider;
    public final Provider<Entry<StateListener>> adListenerProvider;
    public final Provider<Entry<StateListener>> adTaskProvider2;
    public final Provider<Set<Entry<StateListener>>> stateSetProvider;
    public final Provider<Pipeline> adStateProvider;
    public final Provider<CacheItem> stateProvider;
    public final Provider<Entry<CacheItem>> stateTaskProvider;
    public final Provider<Set<Entry<CacheItem>>> cacheItemSetProvider;
    public final Provider<Runner> stateHolderProvider;
    public final Provider<Entry<Listener>> eventTaskProvider;
    public final Provider<Set<Entry<Listener>>> listenerSetProvider;
    public final Provider<Network> eventHolderProvider;
    public final Provider<Entry<InfoItem>> loggerTaskProvider;
    public final Provider<Entry<InfoItem>> loggerTaskProvider2;
    public final Provider<ViewBinder> infoProvider;
    public final Provider<ViewMonitor> infoTaskProvider;
    public final Provider<Entry<InfoItem>> infoSourceProvider;
    public final Provider<Entry<InfoItem>> infoSetProvider;
    public final Provider<Set<Entry<InfoItem>>> infoItemSetProvider;
    public final Provider<JobQueue> infoListProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Entry<ClientListener>> infoTaskProvider3;
    public final Provider<Entry<ClientListener>> infoTaskProvider4;
    public final Provider<Entry<ClientListener>> infoTaskProvider5;
    public final Provider<Set<Entry<ClientListener>>> clientListenerSetProvider;
    public final Provider<ClientListeners> infoStateProvider2;
    public final Provider<Set<Entry<AdapterHost.Callback>>> callbackSetProvider;
    public final Provider<Storage> infoProvider2;
    public final Provider<Entry<ConfigSource>> settingsTaskProvider;
    public final Provider<Set<Entry<ConfigSource>>> configSourceEntriesProvider;
    public final Provider<Set<Entry<ConfigSource>>> configSourceSetProvider;
    public final Provider<ConfigSources> settingsSourceProvider2;
    public final Provider<Entry<SessionListener>> sessionTaskProvider;
    public final Provider<Entry<SessionListener>> bannerSessionProvider;
    public final Provider<Set<Entry<SessionListener>>> sessionEntriesProvider;
    public final Provider<Set<Entry<SessionListener>>> sessionSetProvider;
    public final Provider<SessionListeners> sessionListenersProvider;
    public final Provider<Entry<RenderListener>> renderTaskProvider;
    public final Provider<Set<Entry<RenderListener>>> renderSetProvider;
    public final Provider<SessionMonitor> sessionMonitorProvider;
    public final Provider<Set<Entry<ReadyListener>>> readyEntriesProvider;
    public final Provider<Set<Entry<ReadyListener>>> readySetProvider;
    public final Provider<ReadyListeners> readyListenersProvider;
    public final Provider<RenderHost> renderHostProvider;
    public final Provider<Renderer> rendererProvider;
    public final Provider<Entry<PlaybackListener>> playbackTaskProvider;
    public final Provider<Set<Entry<PlaybackListener>>> playbackSetProvider;
    public final Provider<PlaybackListeners> playbackListenersProvider;
    public final Provider<AdManager> adManagerProvider;
    public final Provider<ActivityListener> activityListenerProvider;
    public final Provider<Set<Entry<ActivityListener>>> activityEntriesProvider;
    public final Provider<Set<Entry<ActivityListener>>> activitySetProvider;
    public final Provider<ActivityListeners> activityListenersProvider;
    public final Provider<Auth> authProvider;

    /**
     * Assignment order is dependency order: each factory receives providers that earlier lines
     * already assigned. Moving a line above the one that creates its inputs would either fail to
     * compile or hand the factory a null field. The two modules are kept in fields because
     * getAdLoader reads values from them on every call.
     */
    public AdComponent(AppComponent3 applicationComponent, ContextModule applicationContextModule, Clock clock, SignalFactory signalFactory, EventBus eventBus) {
        this.servicesModule = applicationComponent;
        this.contextModule = applicationContextModule;
        // Built before any provider because three factories below take this same instance.
        keyCache = new KeyCache(3);
        this.clock = clock;
        this.signalFactory = signalFactory;
        this.eventBus = eventBus;
        this.lockRegistry = new com.google.android.gms.internal.ads.o_2(7);
        timerFactory = new TimerFactory(5);
        // Left unwrapped, unlike most factories below; every later use of timerSource goes through
        // this one object.
        timerSource = new AdContextFactory(clock);
        Provider<Context> appContext = applicationContextModule.applicationContextProvider;
        Provider<TimeSource> clockSource = applicationComponent.timeSourceProvider;
        // From here on most bindings follow one pattern: construct a factory, then wrap it in a
        // new SingleCheck unless it already is one, so no provider is ever wrapped twice.
        Provider configFactory = new TripleFactory(appContext, timerSource, clockSource, 18);
        Object uninitialized = SingleCheck.UNINITIALIZED;
        this.configProvider = !(configFactory instanceof SingleCheck) ? new SingleCheck<>(configFactory) : configFactory;
        // Takes the same keyCache and configProvider pair as the InfoEntryFactory behind
        // loggerTaskProvider, so the ad-source entry and the info entry are built from the same
        // two inputs.
        Provider adRequestFactory = new CacheFactory(keyCache, this.configProvider, 1);
        adRequestListProvider = !(adRequestFactory instanceof SingleCheck) ? new SingleCheck<>(adRequestFactory) : adRequestFactory;
        Provider<ConfigInput> configInput = applicationComponent.configInputProvider;
        SingleFactory adConfigFactory = new SingleFactory(configInput, 11);
        // The test runs the other way round from the line above: the factory is cast to
        // Provider<AdConfig> only when it already is a SingleCheck, otherwise a new SingleCheck
        // wraps it. The outcome matches the negated form.
        adConfigProvider = (Object) adConfigFactory instanceof SingleCheck ? (Provider<AdConfig>) (Provider) adConfigFactory : new SingleCheck<>(adConfigFactory);
        SingleFactory jsonFactory = new SingleFactory(timerSource, 12);
        this.jsonProvider = (Object) jsonFactory instanceof SingleCheck ? (Provider<JSONObject>) (Provider) jsonFactory : new SingleCheck<>(jsonFactory);
        Provider<AppEnvironment> environment = applicationComponent.environmentProvider;
        Mapper mapper = DefaultMapper.INSTANCE;
        Provider<JSONObject> json;
        // The assignment inside the argument list stores jsonProvider in the local json. Later
        // factories reach the same provider through json and jsonSource, so all of them share one
        // JSON binding.
        Provider networkFactory = new QuadFactory(timerSource, environment, json = this.jsonProvider, mapper, 0);
        networkProvider = !(networkFactory instanceof SingleCheck) ? new SingleCheck<>(networkFactory) : networkFactory;
        Provider<Context> context = applicationContextModule.contextProvider;
        DualFactory loaderFactory = new DualFactory(context, networkProvider, 4);
        loaderProvider = (Object) loaderFactory instanceof SingleCheck ? (Provider<TaskFactory>) (Provider) loaderFactory : new SingleCheck<>(loaderFactory);
        Converter converter = DefaultConverter.INSTANCE;
        // Needs networkProvider and adConfigProvider, so it has to follow both assignments above.
        TripleFactory responseFactory = new TripleFactory(networkProvider, adConfigProvider, converter, 4);
        this.responseProvider = (Object) responseFactory instanceof SingleCheck ? (Provider<ResultHandler>) (Provider) responseFactory : new SingleCheck<>(responseFactory);
        Provider<Executor> executor = applicationComponent.executorProvider;
        Provider<TaskTimer> taskTimer = applicationComponent.taskTimerProvider;
        // Combines adConfigProvider, loaderProvider, the application executor, responseProvider
        // and the task timer. Its result feeds three set contributions (requestListProvider,
        // cacheSetOutProvider, readyEntriesProvider) as well as the AdManager factory.
        QuintFactory requestFactory = new QuintFactory(adConfigProvider, loaderProvider, executor, this.responseProvider, taskTimer, 1);
        this.requestProvider = (Object) requestFactory instanceof SingleCheck ? (Provider<Loader>) (Provider) requestFactory : new SingleCheck<>(requestFactory);
        Selector selector = DefaultSelector.INSTANCE;
        Provider<JSONObject> jsonSource;
        Provider requestListFactory = new TripleFactory(this.requestProvider, selector, jsonSource = json, 6);
        requestListProvider = !(requestListFactory instanceof SingleCheck) ? new SingleCheck<>(requestListFactory) : requestListFactory;
        int initial = SetProvider.INITIAL;
        // SetProvider takes two lists: providers of single entries and providers of whole sets.
        // For the ad-source set that means one entry, adRequestListProvider, and three set
        // contributions: two from the context module plus requestListProvider. The capacities
        // passed to ArrayList match these counts but do not limit them, so adding a contributor
        // needs only another add call.
        ArrayList requestEntries = new ArrayList<>(1);
        ArrayList requestSets = new ArrayList<>(3);
        requestSets.add(applicationContextModule.adSourceBindings);
        requestSets.add(applicationContextModule.extraAdSourceBindings);
        requestEntries.add(adRequestListProvider);
        requestSets.add(requestListProvider);
        requestSetProvider = new SetProvider<>(requestEntries, requestSets);
        // The merged ad-source set is consumed here; this provider is also read directly by
        // getAdLoader and feeds the activity listener chain near the end of the constructor.
        Provider signalSourceFactory = new SingleFactory(requestSetProvider, 19);
        signalProvider = !(signalSourceFactory instanceof SingleCheck) ? new SingleCheck<>(signalSourceFactory) : signalSourceFactory;
        // INSTANCE is a shared object, but the SingleCheck wrapper is created per component, so
        // each AdComponent gets its own wrapper around it.
        Provider timerSourceFactory = TimerSourceFactory.INSTANCE;
        this.executorProvider = !(timerSourceFactory instanceof SingleCheck) ? new SingleCheck<>(timerSourceFactory) : timerSourceFactory;
        Provider<Executor> taskExecutor = applicationComponent.executorProvider;
        // Pairs executorProvider with the application executor. The same two inputs recur for
        // cacheSetProvider, cacheHolderProvider, adListenerProvider, eventTaskProvider,
        // infoTaskProvider4 and sessionTaskProvider, each with a different factory class or
        // trailing int and each stored as a different entry type.
        DualFactory taskFactory = new DualFactory(this.executorProvider, taskExecutor, 7);
        this.taskProvider = (Object) taskFactory instanceof SingleCheck ? (Provider<Entry<SignalSource2>>) (Provider) taskFactory : new SingleCheck<>(taskFactory);
        // Both factories are built from the clock and left unwrapped. getAdLoader reads
        // clock.settings directly instead of calling these providers.
        this.viewHolderProvider = new AdSettingsFactory(clock);
        viewProvider = new ViewDataFactory(clock);
        Provider<Reporter> reporter = applicationComponent.reporterProvider;
        Provider<Tracker> tracker = applicationComponent.trackerProvider;
        // Taken early because the banner, storage and logger factories below all receive it.
        Provider<AdSettings> adSettings = this.viewHolderProvider;
        // Takes viewProvider, so the ViewDataFactory assignment above must come first.
        Provider viewStateFactory = new QuadFactory(reporter, tracker, timerSource, viewProvider, 28);
        viewStateProvider = !(viewStateFactory instanceof SingleCheck) ? new SingleCheck<>(viewStateFactory) : viewStateFactory;
        // The double cast through raw Provider is unchecked. The compiler does not verify the
        // element type, so a mismatch would only surface where a value from get is used.
        viewSourceProvider = (Provider<View>) (Provider) new SignalViewFactory(signalFactory);
        Provider<Context> loaderContext = applicationContextModule.contextProvider;
        Provider<Executor> loaderExecutor = applicationComponent.executorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = applicationComponent.scheduledExecutorProvider;
        Provider<RenderOptions> renderOptions = applicationContextModule.renderOptionsProvider;
        Provider<TaskQueue> taskQueue = applicationComponent.taskQueueProvider;
        // Captured here but first used when the signal set is assembled further down, where it
        // becomes one of that set's four entries.
        Provider<Entry<SignalSource2>> signalTasks = this.taskProvider;
        Provider<Flags> flags = applicationContextModule.flagsProvider;
        Provider<Preferences> preferences = applicationComponent.preferencesProvider;
        // Takes twelve providers plus a trailing int, in a fixed positional order; swapping two
        // arguments of the same provider type, such as the two executors, would still compile.
        Provider bannerFactory = new AdLoaderBaseFactory(loaderContext, selector, loaderExecutor, scheduledExecutor, adSettings, timerSource, renderOptions, viewStateProvider, viewSourceProvider, taskQueue, flags, preferences, 0);
        // One loader binding backs five entries in five different sets: bannerTaskProvider
        // (signal), cacheTaskSetProvider (banner), adTaskProvider2 (state), loggerTaskProvider2
        // (info) and bannerSessionProvider (session).
        bannerProvider = !(bannerFactory instanceof SingleCheck) ? new SingleCheck<>(bannerFactory) : bannerFactory;
        Selector sharedSelector;
        // The selector is aliased as sharedSelector here and passed to most entry bindings below;
        // only the overlay and view monitor factories use MainSelector instead.
        bannerTaskProvider = (Provider<Entry<SignalSource2>>) (Provider) new PairFactory(bannerProvider, sharedSelector = selector, 2);
        Provider<Context> storageContext = applicationContextModule.contextProvider;
        Provider<RequestInfo> requestInfo = applicationComponent.requestInfoProvider;
        Provider<ErrorReporter> errorReporter = applicationComponent.errorReporterProvider;
        Provider<Reporter> storageReporter = applicationComponent.reporterProvider;
        SessionHandlerFactory storageHandlerFactory;
        // storageProvider is later combined with sharedSelector and cacheProvider by four
        // factories, so it must exist before any of them.
        Provider storageFactory = storageHandlerFactory = new SessionHandlerFactory(storageContext, requestInfo, errorReporter, adSettings, timerSource, storageReporter, 1);
        storageProvider = !(storageFactory instanceof SingleCheck) ? new SingleCheck<>(storageFactory) : storageFactory;
        Provider<Context> cacheContext = applicationContextModule.contextProvider;
        Provider<RequestInfo> cacheRequestInfo = applicationComponent.requestInfoProvider;
        Provider<Reporter> cacheReporter = applicationComponent.reporterProvider;
        Provider<Timing> timing = applicationComponent.timingProvider;
        Provider<String> name = applicationContextModule.nameProvider;
        Provider cacheLoggerFactory = new LoggerFactory(cacheContext, cacheRequestInfo, adSettings, timerSource, cacheReporter, timing, name, 2);
        cacheProvider = !(cacheLoggerFactory instanceof SingleCheck) ? new SingleCheck<>(cacheLoggerFactory) : cacheLoggerFactory;
        // This is the first of four TripleFactory calls over storageProvider, sharedSelector and
        // cacheProvider; the others back adWorkerProvider, settingsTaskProvider and
        // renderTaskProvider. They differ only in the trailing int, yet each is stored as a
        // different listener entry type.
        Provider cacheListFactory = new TripleFactory(storageProvider, sharedSelector, cacheProvider, 16);
        cacheListProvider = !(cacheListFactory instanceof SingleCheck) ? new SingleCheck<>(cacheListFactory) : cacheListFactory;
        Provider<Executor> cacheExecutor = applicationComponent.executorProvider;
        Provider cacheSetFactory = new BinaryFactory(this.executorProvider, cacheExecutor, 4);
        cacheSetProvider = !(cacheSetFactory instanceof SingleCheck) ? new SingleCheck<>(cacheSetFactory) : cacheSetFactory;
        Provider<Executor> holderExecutor = applicationComponent.executorProvider;
        Provider holderFactory = new DualFactory(this.executorProvider, holderExecutor, 9);
        cacheHolderProvider = !(holderFactory instanceof SingleCheck) ? new SingleCheck<>(holderFactory) : holderFactory;
        // The holder set has one entry built here plus the context module's holderBindings. Its
        // merged result is paired with timerSource into cacheTaskProvider, which
        // cacheTaskListProvider then turns into a banner entry.
        ArrayList holderEntries = new ArrayList<>(1);
        // Aliased here but first read when adListenerProvider is built.
        Provider<TimerSource> timerSources = this.executorProvider;
        ArrayList holderSets = new ArrayList<>(1);
        holderSets.add(applicationContextModule.holderBindings);
        holderEntries.add(cacheHolderProvider);
        cacheListSetProvider = new SetProvider<>(holderEntries, holderSets);
        Provider holderListenersFactory = new PairFactory(cacheListSetProvider, timerSource, 7);
        cacheTaskProvider = !(holderListenersFactory instanceof SingleCheck) ? new SingleCheck<>(holderListenersFactory) : holderListenersFactory;
        // This entry and the one below are left unwrapped, unlike the cache entries around them.
        cacheTaskListProvider = new PairFactory(cacheTaskProvider, sharedSelector, 0);
        cacheTaskSetProvider = (Provider<Entry<BannerSource>>) (Provider) new DualFactory(bannerProvider, sharedSelector, 6);
        Provider<AdLoaderBase> bannerLoader = bannerProvider;
        // Uses the same three inputs as requestListProvider but a different trailing int, and is
        // stored as a set of banner entries rather than ad-source entries.
        Provider bannerSetFactory = new TripleFactory(this.requestProvider, sharedSelector, jsonSource, 5);
        cacheSetOutProvider = !(bannerSetFactory instanceof SingleCheck) ? new SingleCheck<>(bannerSetFactory) : bannerSetFactory;
        // The banner set is assembled from six entries (two from the context module, four built
        // above) and three set contributions (two from the context module plus
        // cacheSetOutProvider).
        ArrayList bannerEntries = new ArrayList<>(6);
        ArrayList bannerSets = new ArrayList<>(3);
        bannerEntries.add(applicationContextModule.bannerBinding);
        bannerEntries.add(applicationContextModule.extraBannerBinding);
        bannerSets.add(applicationContextModule.bannerBindings);
        bannerSets.add(applicationContextModule.extraBannerBindings);
        bannerEntries.add(cacheListProvider);
        bannerEntries.add(cacheSetProvider);
        bannerEntries.add(cacheTaskListProvider);
        bannerEntries.add(cacheTaskSetProvider);
        bannerSets.add(cacheSetOutProvider);
        bannerSetProvider = new SetProvider<>(bannerEntries, bannerSets);
        // The merged banner set is consumed here. getSignalSource3 returns this provider's value,
        // and the AppState binding below also takes it.
        SingleFactory signalSource3Factory = new SingleFactory(bannerSetProvider, 18);
        signalsSourceProvider = (Object) signalSource3Factory instanceof SingleCheck ? (Provider<SignalSource3>) (Provider) signalSource3Factory : new SingleCheck<>(signalSource3Factory);
        Provider<ScheduledExecutorService> signalsExecutor = applicationComponent.scheduledExecutorProvider;
        // signalsProvider feeds signalsSetProvider, configSourceEntriesProvider and
        // sessionEntriesProvider, so one AppState binding contributes to the signal, config-source
        // and session sets.
        Provider appStateFactory = new QuadFactory(signalsSourceProvider, timerSource, signalsExecutor, sharedSelector, 4);
        signalsProvider = !(appStateFactory instanceof SingleCheck) ? new SingleCheck<>(appStateFactory) : appStateFactory;
        signalsSetProvider = (Provider<Set<Entry<SignalSource2>>>) (Provider) new SignalModuleFactory(signalFactory, signalsProvider, 1);
        Provider<Context> contextInfoContext = applicationContextModule.contextProvider;
        Provider<SizeInfo> size = applicationContextModule.sizeProvider;
        // contextProvider and viewProvider2 are unwrapped and read only by the overlay factory
        // below.
        contextProvider = new ContextInfoFactory(signalFactory, contextInfoContext, size);
        viewProvider2 = new OverlayViewFactory(signalFactory);
        Provider<Context> overlayContext = this.contextModule.contextProvider;
        Provider<ViewCreator> viewCreator = this.servicesModule.viewCreatorProvider;
        Selector mainSelector = MainSelector.INSTANCE;
        Provider overlayFactory = new QuintFactory(contextProvider, overlayContext, viewCreator, viewProvider2, mainSelector, 4);
        adSourceProvider = !(overlayFactory instanceof SingleCheck) ? new SingleCheck<>(overlayFactory) : overlayFactory;
        adTaskProvider = (Provider<Entry<SignalSource2>>) (Provider) new ModuleTripleFactory(signalFactory, adSourceProvider, sharedSelector);
        // The signal set has four entries and three set contributions: the context module's
        // binding and two set bindings, taskProvider via signalTasks, bannerTaskProvider,
        // signalsSetProvider and adTaskProvider.
        ArrayList signalEntries = new ArrayList<>(4);
        ArrayList signalSets = new ArrayList<>(3);
        signalEntries.add(this.contextModule.signalBinding);
        signalSets.add(this.contextModule.signalBindings);
        signalSets.add(this.contextModule.extraSignalBindings);
        signalEntries.add(signalTasks);
        signalEntries.add(bannerTaskProvider);
        signalSets.add(signalsSetProvider);
        signalEntries.add(adTaskProvider);
        signalSourceSetProvider = new SetProvider<>(signalEntries, signalSets);
        // Consumes the merged signal set; the result feeds both settingsProvider and the AdManager
        // factory.
        SingleFactory timedFactory = new SingleFactory(signalSourceSetProvider, 20);
        adHolderProvider = (Object) timedFactory instanceof SingleCheck ? (Provider<Timed>) (Provider) timedFactory : new SingleCheck<>(timedFactory);
        Provider adWorkerFactory = new TripleFactory(storageProvider, sharedSelector, cacheProvider, 15);
        adWorkerProvider = !(adWorkerFactory instanceof SingleCheck) ? new SingleCheck<>(adWorkerFactory) : adWorkerFactory;
        Provider<Executor> adListenerExecutor = this.servicesModule.executorProvider;
        Provider adListenerFactory = new BinaryFactory(timerSources, adListenerExecutor, 3);
        adListenerProvider = !(adListenerFactory instanceof SingleCheck) ? new SingleCheck<>(adListenerFactory) : adListenerFactory;
        Provider<AdLoaderBase> stateLoader;
        adTaskProvider2 = (Provider<Entry<StateListener>>) (Provider) new DualFactory(stateLoader = bannerLoader, sharedSelector, 5);
        // The state set has five entries (two from the context module, adWorkerProvider,
        // adListenerProvider and adTaskProvider2) and two set bindings from the context module;
        // its merged result backs the Pipeline passed to AdManager.
        ArrayList stateEntries = new ArrayList<>(5);
        ArrayList stateSets = new ArrayList<>(2);
        stateEntries.add(this.contextModule.stateBinding);
        stateEntries.add(this.contextModule.extraStateBinding);
        stateSets.add(this.contextModule.stateBindings);
        stateSets.add(this.contextModule.extraStateBindings);
        stateEntries.add(adWorkerProvider);
        stateEntries.add(adListenerProvider);
        stateEntries.add(adTaskProvider2);
        stateSetProvider = new SetProvider<>(stateEntries, stateSets);
        Provider pipelineFactory = new SingleFactory(stateSetProvider, 17);
        adStateProvider = !(pipelineFactory instanceof SingleCheck) ? new SingleCheck<>(pipelineFactory) : pipelineFactory;
        Provider<Tracker> stateTracker = this.servicesModule.trackerProvider;
        // Pairs timerSource with the tracker; the cache item set then merges this one entry with
        // the context module's cacheItemBindings.
        Provider cacheItemFactory = new BinaryFactory(timerSource, stateTracker, 5);
        stateProvider = !(cacheItemFactory instanceof SingleCheck) ? new SingleCheck<>(cacheItemFactory) : cacheItemFactory;
        stateTaskProvider = (Provider<Entry<CacheItem>>) (Provider) new BinaryFactory(stateProvider, sharedSelector, 1);
        ArrayList cacheItemEntries = new ArrayList<>(1);
        ArrayList cacheItemSets = new ArrayList<>(1);
        cacheItemSets.add(this.contextModule.cacheItemBindings);
        cacheItemEntries.add(stateTaskProvider);
        cacheItemSetProvider = new SetProvider<>(cacheItemEntries, cacheItemSets);
        Provider runnerFactory = new UnaryFactory(cacheItemSetProvider, 1);
        stateHolderProvider = !(runnerFactory instanceof SingleCheck) ? new SingleCheck<>(runnerFactory) : runnerFactory;
        Provider<Executor> eventExecutor = this.servicesModule.executorProvider;
        Provider eventTaskFactory = new PairFactory(this.executorProvider, eventExecutor, 6);
        eventTaskProvider = !(eventTaskFactory instanceof SingleCheck) ? new SingleCheck<>(eventTaskFactory) : eventTaskFactory;
        // The listener set has one entry plus the context module's listenerBindings; its merged
        // result backs eventHolderProvider, the last provider handed to the AdManager factory.
        ArrayList listenerEntries = new ArrayList<>(1);
        ArrayList listenerSets = new ArrayList<>(1);
        listenerSets.add(this.contextModule.listenerBindings);
        listenerEntries.add(eventTaskProvider);
        listenerSetProvider = new SetProvider<>(listenerEntries, listenerSets);
        Provider eventHolderFactory = new UnaryFactory(listenerSetProvider, 0);
        eventHolderProvider = !(eventHolderFactory instanceof SingleCheck) ? new SingleCheck<>(eventHolderFactory) : eventHolderFactory;
        // Shares keyCache and configProvider with the CacheFactory behind adRequestListProvider.
        InfoEntryFactory infoEntryFactory = new InfoEntryFactory(keyCache, this.configProvider);
        loggerTaskProvider = (Object) infoEntryFactory instanceof SingleCheck ? (Provider<Entry<InfoItem>>) (Provider) infoEntryFactory : new SingleCheck<>(infoEntryFactory);
        this.loggerTaskProvider2 = (Provider<Entry<InfoItem>>) (Provider) new PairFactory(stateLoader, sharedSelector, 3);
        // Unwrapped; getAdLoader reads signalFactory.viewBinder directly rather than calling this
        // provider.
        this.infoProvider = new ViewBinderFactory(signalFactory);
        Provider<Context> infoContext = this.contextModule.contextProvider;
        Provider<AppEnvironment> infoEnvironment = this.servicesModule.environmentProvider;
        // The resulting view monitor feeds two entries in two sets: infoSourceProvider (info set)
        // and infoTaskProvider5 (client listener set).
        Provider viewMonitorFactory = new QuintFactory(infoContext, this.infoProvider, timerSource, infoEnvironment, mainSelector, 3);
        infoTaskProvider = !(viewMonitorFactory instanceof SingleCheck) ? new SingleCheck<>(viewMonitorFactory) : viewMonitorFactory;
        infoSourceProvider = new SignalModuleFactory(signalFactory, infoTaskProvider, 0);
        Provider<Context> infoAppContext = this.contextModule.applicationContextProvider;
        Provider<AppEnvironment> infoSetEnvironment = this.servicesModule.environmentProvider;
        Provider<SizeInfo> infoSize = this.contextModule.sizeProvider;
        infoSetProvider = new ModuleFactory(signalFactory, infoAppContext, infoSetEnvironment, timerSource, infoSize);
        // The info set is the largest: eight entries (four from the context module, four built
        // here) and three set bindings from the context module.
        ArrayList infoEntries = new ArrayList<>(8);
        ArrayList infoSets = new ArrayList<>(3);
        infoEntries.add(this.contextModule.infoBinding);
        infoEntries.add(this.contextModule.secondInfoBinding);
        infoEntries.add(this.contextModule.thirdInfoBinding);
        infoSets.add(this.contextModule.infoBindings);
        infoSets.add(this.contextModule.secondInfoBindings);
        infoSets.add(this.contextModule.thirdInfoBindings);
        infoEntries.add(this.contextModule.fourthInfoBinding);
        infoEntries.add(loggerTaskProvider);
        infoEntries.add(this.loggerTaskProvider2);
        infoEntries.add(infoSourceProvider);
        infoEntries.add(infoSetProvider);
        infoItemSetProvider = new SetProvider<>(infoEntries, infoSets);
        // The resulting JobQueue is read by getAdLoader on every call.
        Provider jobQueueFactory = new SingleFactory(infoItemSetProvider, 21);
        this.infoListProvider = !(jobQueueFactory instanceof SingleCheck) ? new SingleCheck<>(jobQueueFactory) : jobQueueFactory;
        // Built over adHolderProvider, so the signal set must be complete first. The result feeds
        // infoTaskProvider3, which uses the shared keyCache.
        Provider settingsFactory = new SingleFactory(adHolderProvider, 15);
        this.settingsProvider = !(settingsFactory instanceof SingleCheck) ? new SingleCheck<>(settingsFactory) : settingsFactory;
        this.infoTaskProvider3 = new CacheFactory(keyCache, this.settingsProvider, 0);
        Provider<Executor> clientExecutor = this.servicesModule.executorProvider;
        Provider clientTaskFactory = new PairFactory(this.executorProvider, clientExecutor, 5);
        infoTaskProvider4 = !(clientTaskFactory instanceof SingleCheck) ? new SingleCheck<>(clientTaskFactory) : clientTaskFactory;
        infoTaskProvider5 = (Provider<Entry<ClientListener>>) (Provider) new SignalPairFactory(signalFactory, infoTaskProvider, 1);
        // The client listener set has three entries built here and one set from the context
        // module. The merged result feeds infoStateProvider2, which both AdManager and Auth take.
        ArrayList clientEntries = new ArrayList<>(3);
        ArrayList clientSets = new ArrayList<>(1);
        clientSets.add(this.contextModule.clientListenerBindings);
        clientEntries.add(this.infoTaskProvider3);
        clientEntries.add(infoTaskProvider4);
        clientEntries.add(infoTaskProvider5);
        clientListenerSetProvider = new SetProvider<>(clientEntries, clientSets);
        Provider clientListenersFactory = new SingleFactory(clientListenerSetProvider, 24);
        infoStateProvider2 = !(clientListenersFactory instanceof SingleCheck) ? new SingleCheck<>(clientListenersFactory) : clientListenersFactory;
        // The callback set has no single entries and carries only the context module's
        // callbackBindings.
        List callbackEntries = Collections.emptyList();
        ArrayList callbackSets = new ArrayList<>(1);
        callbackSets.add(this.contextModule.callbackBindings);
        callbackSetProvider = new SetProvider<>(callbackEntries, callbackSets);
        Provider storageSource = new StorageFactory(callbackSetProvider);
        infoProvider2 = !(storageSource instanceof SingleCheck) ? new SingleCheck<>(storageSource) : storageSource;
        Provider configSourceFactory = new TripleFactory(storageProvider, sharedSelector, cacheProvider, 14);
        settingsTaskProvider = !(configSourceFactory instanceof SingleCheck) ? new SingleCheck<>(configSourceFactory) : configSourceFactory;
        // The config-source set has one entry from the storage and logger pair, and one set
        // derived from the AppState binding.
        configSourceEntriesProvider = new SignalSetFactory(signalFactory, signalsProvider, 0);
        ArrayList configSourceEntries = new ArrayList<>(1);
        ArrayList configSourceSets = new ArrayList<>(1);
        configSourceEntries.add(settingsTaskProvider);
        configSourceSets.add(configSourceEntriesProvider);
        configSourceSetProvider = new SetProvider<>(configSourceEntries, configSourceSets);
        Provider configSourcesFactory = new SingleFactory(configSourceSetProvider, 26);
        settingsSourceProvider2 = !(configSourcesFactory instanceof SingleCheck) ? new SingleCheck<>(configSourcesFactory) : configSourcesFactory;
        Provider<Executor> sessionExecutor = this.servicesModule.executorProvider;
        Provider sessionTaskFactory = new PairFactory(this.executorProvider, sessionExecutor, 4);
        sessionTaskProvider = !(sessionTaskFactory instanceof SingleCheck) ? new SingleCheck<>(sessionTaskFactory) : sessionTaskFactory;
        bannerSessionProvider = (Provider<Entry<SessionListener>>) (Provider) new BinaryFactory(bannerProvider, sharedSelector, 2);
        sessionEntriesProvider = new SignalPairFactory(signalFactory, signalsProvider, 0);
        // The session set has two entries (executor pair and banner loader) and two sets (the
        // context module's and the AppState-derived one). It is wrapped by an unwrapped
        // SessionListenersFactory.
        ArrayList sessionEntries = new ArrayList<>(2);
        ArrayList sessionSets = new ArrayList<>(2);
        sessionSets.add(this.contextModule.sessionBindings);
        sessionEntries.add(sessionTaskProvider);
        sessionEntries.add(bannerSessionProvider);
        sessionSets.add(sessionEntriesProvider);
        sessionSetProvider = new SetProvider<>(sessionEntries, sessionSets);
        sessionListenersProvider = new SessionListenersFactory(sessionSetProvider);
        Provider renderTaskFactory = new TripleFactory(storageProvider, sharedSelector, cacheProvider, 13);
        renderTaskProvider = !(renderTaskFactory instanceof SingleCheck) ? new SingleCheck<>(renderTaskFactory) : renderTaskFactory;
        // The render set is the mirror of the callback set: one entry built here and an empty list
        // of set contributions.
        ArrayList renderEntries = new ArrayList<>(1);
        List renderSets = Collections.emptyList();
        renderEntries.add(renderTaskProvider);
        renderSetProvider = new SetProvider<>(renderEntries, renderSets);
        Provider<ScheduledExecutorService> monitorExecutor = this.servicesModule.scheduledExecutorProvider;
        // Combines session listeners, render listeners, sharedSelector and the scheduled executor;
        // getAdLoader reads this provider on every call.
        Provider sessionMonitorFactory = new QuadFactory(sessionListenersProvider, renderSetProvider, sharedSelector, monitorExecutor, 5);
        sessionMonitorProvider = !(sessionMonitorFactory instanceof SingleCheck) ? new SingleCheck<>(sessionMonitorFactory) : sessionMonitorFactory;
        // This is the third binding over requestProvider, the selector and the JSON provider;
        // this.jsonProvider is the same object as the json and jsonSource locals used earlier.
        Provider readyEntriesFactory = new TripleFactory(this.requestProvider, sharedSelector, this.jsonProvider, 7);
        readyEntriesProvider = !(readyEntriesFactory instanceof SingleCheck) ? new SingleCheck<>(readyEntriesFactory) : readyEntriesFactory;
        List readyEntries = Collections.emptyList();
        ArrayList readySets = new ArrayList<>(2);
        readySets.add(this.contextModule.readyBindings);
        readySets.add(readyEntriesProvider);
        // The ready set has no entries, only two set contributions; the ReadyListeners built from
        // it go to AdManager.
        readySetProvider = new SetProvider<>(readyEntries, readySets);
        Provider<Context> readyContext = this.contextModule.applicationContextProvider;
        TripleFactory readyListenersFactory = new TripleFactory(readyContext, readySetProvider, timerSource, 19);
        readyListenersProvider = (Object) readyListenersFactory instanceof SingleCheck ? (Provider<ReadyListeners>) (Provider) readyListenersFactory : new SingleCheck<>(readyListenersFactory);
        Provider<Context> renderHostContext = this.contextModule.applicationContextProvider;
        Provider<AppEnvironment> renderHostEnvironment = this.servicesModule.environmentProvider;
        Provider<TimeSource> secondaryClockSource = this.servicesModule.secondaryTimeSourceProvider;
        // Uses the secondary time source, not the timeSourceProvider given to configProvider,
        // along with timerFactory and timerSource.
        Provider renderHostFactory = new ModuleFactory(timerFactory, renderHostContext, renderHostEnvironment, timerSource, secondaryClockSource);
        renderHostProvider = !(renderHostFactory instanceof SingleCheck) ? new SingleCheck<>(renderHostFactory) : renderHostFactory;
        Provider<Context> rendererContext = this.contextModule.applicationContextProvider;
        // Takes renderHostProvider, so it must follow it. Both the renderer and the render host
        // are passed separately to AdManager.
        ModuleTripleFactory rendererFactory = new ModuleTripleFactory(this.lockRegistry, rendererContext, renderHostProvider);
        rendererProvider = (Object) rendererFactory instanceof SingleCheck ? (Provider<Renderer>) (Provider) rendererFactory : new SingleCheck<>(rendererFactory);
        Provider<Executor> playbackExecutor = this.servicesModule.executorProvider;
        // Unwrapped and given the executor provider directly; it is the only entry in the playback
        // set besides the context module's playbackBindings.
        playbackTaskProvider = (Provider<Entry<PlaybackListener>>) (Provider) new SignalPairFactory(signalFactory, playbackExecutor, 2);
        ArrayList playbackEntries = new ArrayList<>(1);
        ArrayList playbackSets = new ArrayList<>(1);
        playbackSets.add(this.contextModule.playbackBindings);
        playbackEntries.add(playbackTaskProvider);
        playbackSetProvider = new SetProvider<>(playbackEntries, playbackSets);
        Provider playbackListenersFactory = new SingleFactory(playbackSetProvider, 25);
        playbackListenersProvider = !(playbackListenersFactory instanceof SingleCheck) ? new SingleCheck<>(playbackListenersFactory) : playbackListenersFactory;
        Provider<AssetLoader> assetLoader = this.contextModule.assetLoaderProvider;
        Provider<Preloader> preloader = this.contextModule.preloaderProvider;
        Provider<Executor> managerExecutor = this.servicesModule.executorProvider;
        Provider<TaskQueue> managerTaskQueue = this.servicesModule.taskQueueProvider;
        Provider<Reporter> managerReporter = this.servicesModule.reporterProvider;
        Provider<Tracker> managerTracker = this.servicesModule.trackerProvider;
        Provider<ErrorReporter> managerErrorReporter = this.servicesModule.errorReporterProvider;
        Provider<Timing> managerTiming = this.servicesModule.timingProvider;
        // Takes seventeen providers from nearly every branch above plus a trailing int. It must
        // come after all of them, which is why it sits near the end of the constructor.
        Provider adManagerFactory = new AdManagerFactory(adStateProvider, adHolderProvider, assetLoader, infoStateProvider2, preloader, managerExecutor, readyListenersProvider, this.requestProvider, rendererProvider, renderHostProvider, managerTaskQueue, playbackListenersProvider, managerReporter, managerTracker, managerErrorReporter, managerTiming, eventHolderProvider, 1);
        adManagerProvider = !(adManagerFactory instanceof SingleCheck) ? new SingleCheck<>(adManagerFactory) : adManagerFactory;
        // The activity chain runs signalProvider into one UnaryFactory and then another, cast to a
        // set provider. That set becomes the only contribution to a set with no entries, and the
        // result is wrapped into ActivityListeners.
        Provider activityListenerFactory = new UnaryFactory(signalProvider, 5);
        activityListenerProvider = !(activityListenerFactory instanceof SingleCheck) ? new SingleCheck<>(activityListenerFactory) : activityListenerFactory;
        activityEntriesProvider = (Provider<Set<Entry<ActivityListener>>>) (Provider) new UnaryFactory(activityListenerProvider, 3);
        List activityEntries = Collections.emptyList();
        ArrayList activitySets = new ArrayList<>(1);
        activitySets.add(activityEntriesProvider);
        activitySetProvider = new SetProvider<>(activityEntries, activitySets);
        Provider activityListenersFactory = new SingleFactory(activitySetProvider, 29);
        activityListenersProvider = !(activityListenersFactory instanceof SingleCheck) ? new SingleCheck<>(activityListenersFactory) : activityListenersFactory;
        // This is the final binding: it pairs client listeners with activity listeners, and
        // getAuth returns its value.
        Provider authFactory = new BinaryFactory(infoStateProvider2, activityListenersProvider, 6);
        authProvider = !(authFactory instanceof SingleCheck) ? new SingleCheck<>(authFactory) : authFactory;
    }

    /**
     * Builds a new AdLoader on each call. AdBundle, AdRequestInfo, the error listener set and
     * ErrorLogger are created fresh, while SignalSource, JobQueue, TimerSource, Metrics,
     * ErrorHandler and SessionMonitor come from providers. Values read from the clock and the
     * signal factory are cast and null-checked; a null throws NullPointerException with the given
     * message before any later step runs.
     */
    @Override
    public final AdLoader getAdLoader() {
        // clock.settings is read twice, here and for the logger, and clock.adContext twice, for
        // the bundle and for the request info. Each read is cast and checked on its own, so all
        // four must be non-null.
        AdSettings settings = (AdSettings) clock.settings;
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        AdContext adContext = (AdContext) clock.adContext;
        Objects.requireNonNull(adContext, "Cannot return null from a non-@Nullable @Provides method");
        SignalSource signalSource = this.signalProvider.get();
        JobQueue jobQueue = infoListProvider.get();
        // Taken straight from the context module's request module with no null check, unlike the
        // clock values.
        RequestParams request = contextModule.requestModule.request;
        AdContext requestContext = (AdContext) clock.adContext;
        Objects.requireNonNull(requestContext, "Cannot return null from a non-@Nullable @Provides method");
        String name = clock.getName();
        Metrics metrics = contextModule.metricsProvider.get();
        ViewData viewData = clock.getViewData();
        // Combines the second adContext read with the clock's name and view data and with metrics
        // from the context module.
        AdRequestInfo requestInfo = new AdRequestInfo(requestContext, name, metrics, viewData);
        TimerSource timerSourceValue = executorProvider.get();
        int initial = FixedSet.INITIAL;
        // Collects the request module's errorListeners, then adds one entry pairing the context
        // module's ErrorHandler with DefaultExecutors.INSTANCE; the built set is wrapped in
        // ErrorListeners for the bundle.
        FixedSetBuilder builder = new FixedSetBuilder<>(2);
        builder.addAll(contextModule.requestModule.errorListeners);
        ErrorHandler errorHandler = contextModule.errorHandlerProvider.get();
        CallbackExecutor callbackExecutor = DefaultExecutors.INSTANCE;
        Objects.requireNonNull(callbackExecutor, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(new Entry<>(errorHandler, callbackExecutor));
        FixedSet errorListenerSet = builder.build();
        ErrorListeners errorListeners = new ErrorListeners(errorListenerSet);
        // AdBundle receives eight values positionally, so their order must match its constructor.
        AdBundle bundle = new AdBundle(settings, adContext, signalSource, jobQueue, request, requestInfo, timerSourceValue, errorListeners);
        Context context = contextModule.applicationContextProvider.get();
        // Read from signalFactory's field on each call and cast, but not null-checked, unlike
        // renderSettings below.
        ViewBinder viewBinder = (ViewBinder) signalFactory.viewBinder;
        // The mode is read from the event bus at call time, so a change to the bus's field shows
        // up in the next AdLoader built.
        int mode = eventBus.mode;
        ErrorReporter errorReporter = servicesModule.errorReporterProvider.get();
        AdSettings loggerSettings = (AdSettings) clock.settings;
        Objects.requireNonNull(loggerSettings, "Cannot return null from a non-@Nullable @Provides method");
        Timing timing = servicesModule.timingProvider.get();
        // Uses the second settings read together with the application error reporter and timing.
        ErrorLogger errorLogger = new ErrorLogger(errorReporter, loggerSettings, timing);
        RenderSettings renderSettings = (RenderSettings) signalFactory.renderSettings;
        Objects.requireNonNull(renderSettings, "Cannot return null from a non-@Nullable @Provides method");
        SessionMonitor sessionMonitor = sessionMonitorProvider.get();
        return new AdLoader(bundle, context, viewBinder, mode, errorLogger, renderSettings, sessionMonitor);
    }

    @Override
    public final SignalSource3 getSignalSource3() {
        // Returns the value of the provider built over the merged banner set, the same provider
        // that the AppState binding takes.
        return signalsSourceProvider.get();
    }

    @Override
    public final AdManager getAdManager() {
        // Returns the value of the provider that combines the seventeen providers passed to
        // AdManagerFactory.
        return adManagerProvider.get();
    }

    @Override
    public final Auth getAuth() {
        // Returns the value of the last binding the constructor builds, which pairs client and
        // activity listeners.
        return authProvider.get();
    }
}
