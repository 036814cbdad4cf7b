/*
 * Builds the application-wide object graph as Dependency providers, each created with the
 * providers it consumes, and exposes them through accessor overrides and static getters. The
 * constructor runs top to bottom, and each factory is handed only providers assigned above it. To
 * move a line, first move everything it is passed. Most providers are wrapped in CachedDependency;
 * some are stored as the bare factory. Accessors either call get() on a provider at call time or
 * construct a new child component bound to this instance.
 */
package app.component;

import android.content.Context;

import client.ClientConfig;
import component.ScopeBuilder;
import config.ConfigValue;
import flags.FeatureFlags;
import options.ComponentOptions;
import platform.DeviceInfo;
import request.RequestContext;
import session.SessionManager;
import session.SessionManagerFactory;
import session.SessionTracker;
import session.SessionTrackers;
import storage.LocalStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Application-scope dependency graph; every dependency is wired once in the constructor.
 */
public final class AppComponent3 extends AppComponent {
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor hands it to InstanceDependency and when accessors pass it to child components.
     */
    public final AppComponent3 self = this;
    /**
     * Kept as a field; the constructor also feeds it to AppModuleFactory, ContextFactory,
     * PreferencesFactory, WeakContextFactory, the two table factories and LinkedComponentFactory.
     */
    public final AppModule appModule;
    /**
     * Built by SettingsModuleFactory with argument 2 and stored unwrapped. The same factory class
     * with 0, 1, 3 and 4 supplies scopeBuilderProvider, featureFlagsProvider, secondaryConfig and
     * tertiaryConfig.
     */
    public final Dependency<ConfigValue> primaryConfig;
    public final Dependency<String> cacheName;
    public final Dependency<CacheSettings> cacheSettings;
    /**
     * Holds the bare BiFactory. timeSourceLazy is its CachedDependency.wrap form, and only the
     * wrapped one is passed on to the dispatcher.
     */
    public final Dependency<TimeSource> timeSource;
    public final Dependency<TimeSource> timeSourceLazy;
    public final Dependency<Context> appContext;
    public final Dependency<Preferences> prefsProvider;
    public final Dependency<StorageFactory> storageFactory;
    public final Dependency<IoDispatcher> ioDispatcher;
    public final Dependency<NetworkMonitor> networkMonitor;
    public final Dependency<ThreadFactory> threadFactory;
    public final Dependency<ScheduledExecutorService> scheduledExecutor;
    public final Dependency<TaskRunner> taskRunnerProvider;
    public final Dependency<Executor> executorProvider;
    public final Dependency<EventLogger> loggerProvider;
    public final Dependency<ClientConfig> clientConfig;
    public final Dependency<FileStore> fileStoreProvider;
    public final Dependency<Database> dbProvider;
    public final Dependency<RouteTable<RouteKey, RouteValue>> routeTable;
    public final Dependency<SessionStore> sessionStoreProvider;
    public final Dependency<WeakReference<Context>> weakContext;
    public final Dependency<String> userAgent;
    public final Dependency<RequestFactory> requestFactory;
    public final Dependency<TokenStore> tokenProvider;
    public final Dependency<Authenticator> authProvider;
    /**
     * interceptorSet is the wrapped PairFactory provider. interceptorSetProvider is a
     * SetDependency whose single group is interceptorSet, and only the latter feeds
     * InterceptorChainFactory.
     */
    public final Dependency<Set<Binding<Interceptor>>> interceptorSet;
    public final Dependency<Set<Binding<Interceptor>>> interceptorSetProvider;
    public final Dependency<InterceptorChain> interceptorChain;
    public final Dependency<Pipeline> pipelineProvider;
    public final Dependency<Timekeeper> clockProvider;
    public final Dependency<ConfigSource> configProvider;
    public final Dependency<SettingsSource> settingsProvider;
    public final Dependency<SettingsStore> settingsStoreProvider;
    public final Dependency<CacheDirectory> cacheDirProvider;
    public final Dependency<DataSink> sinkProvider;
    public final Dependency<EventHub> eventHubProvider;
    public final Dependency<SyncWrapper> syncWrapper;
    /**
     * Yields this component itself, so graph nodes such as the session manager and
     * linkedComponentProvider can receive the whole component as an input.
     */
    public final Dependency<AppComponent> componentProvider;
    public final Dependency<JobQueue> jobQueueProvider;
    public final Dependency<ScopeBuilder> scopeBuilderProvider;
    public final Dependency<RouteResolver> routeProvider;
    public final Dependency<EventSink> eventSinkProvider;
    public final Dependency<Codec> codecProvider;
    public final Dependency<ResultSource> resultProvider;
    public final Dependency<ListSource<ListItem>> listProvider;
    public final Dependency<SessionManager> sessionProvider;
    public final Dependency<SessionTracker> sessionTrackerProvider;
    public final Dependency<Coordinator> coordinatorProvider;
    public final Dependency<AppState> appStateProvider;
    public final Dependency<Drawer> drawerProvider;
    public final Dependency<EventLogger> secondaryLoggerProvider;
    public final Dependency primaryResourceProvider;
    public final Dependency<Loader<PrimaryResource>> primaryLoaderProvider;
    public final Dependency<PrimaryRegistry> primaryRegistryProvider;
    public final Dependency<SecondaryRegistry> secondaryRegistryProvider;
    public final Dependency<Loader<SecondaryResource>> secondaryLoaderProvider;
    public final Dependency<UsageMonitor> usageMonitorProvider;
    public final Dependency<DeviceInfo> deviceInfoProvider;
    public final Dependency<TextFormatter> formatterProvider;
    public final Dependency<FeatureFlags> featureFlagsProvider;
    public final Dependency<RouteTable<RouteKey, RouteEntry>> entryTableProvider;
    /**
     * Built from appModule and componentProvider and stored unwrapped.
     */
    public final Dependency<AppComponent> linkedComponentProvider;
    public final Dependency<LocalStore> localStoreProvider;
    public final Dependency<HashMap<String, HandlerEntry>> handlerMapProvider;
    public final Dependency<ConfigValue> secondaryConfig;
    public final Dependency<Workspace> workspaceProvider;
    public final Dependency<ConfigValue> tertiaryConfig;
    public final Dependency<Scheduler> schedulerProvider;
    public final Dependency<Notifier> notifierProvider;
    public final Dependency<Tracker> trackerProvider;
    public final Dependency<DisplayMonitor> displayMonitorProvider;
    public final Dependency<AppEnvironment> environmentProvider;
    public final Dependency contextResourceProvider;

    /**
     * values feeds only WorkspaceFactory, clockValues only clockProvider, and options only
     * clientConfig; settingsModule feeds the five SettingsModuleFactory providers.
     */
    public AppComponent3(AppModule appModule, SettingsModule settingsModule, ValueModule values, ValueModule clockValues, ComponentOptions options) {
        this.appModule = appModule;
        // The cast through raw Dependency is unchecked: at runtime only the Dependency type is
        // verified, so a wrong element type would surface later, where a value is read. The same
        // idiom recurs below.
        this.primaryConfig = (Dependency<ConfigValue>) (Dependency) new SettingsModuleFactory(settingsModule, 2);
        Dependency nameSource = new AppModuleFactory(appModule, 3);
        Object marker = CachedDependency.MARKER;
        // Wrap only when the source is not already a CachedDependency, so a provider is never
        // wrapped twice. Every later '!(x instanceof CachedDependency) ? new CachedDependency<>(x)
        // : x' line keeps this rule.
        cacheName = !(nameSource instanceof CachedDependency) ? new CachedDependency<>(nameSource) : nameSource;
        // Combines primaryConfig and cacheName, and goes through LazyDependency.wrap instead of
        // the CachedDependency check used elsewhere.
        cacheSettings = LazyDependency.wrap(new PairFactory(this.primaryConfig, cacheName, 3));
        // One shared constants provider is passed into many factories below, among them the time
        // source, session store, request factory, interceptors, pipeline, codec, list source and
        // both resource factories.
        ConstantProvider constants = ConstantProviders.INSTANCE;
        timeSource = (Dependency<TimeSource>) (Dependency) new BiFactory(constants, cacheSettings, 26);
        timeSourceLazy = CachedDependency.wrap(timeSource);
        this.appContext = new ContextFactory(appModule);
        this.prefsProvider = new PreferencesFactory(appModule);
        // Built from the context and preferences providers and stored unwrapped. The dispatcher,
        // networkMonitor and requestFactory are each given this same object.
        storageFactory = new StorageFactoryBuilder(this.appContext, this.prefsProvider);
        StaticFactory networkDefaults = NetworkDefaults.INSTANCE;
        Dependency dispatcherSource = new TripleFactory(timeSourceLazy, networkDefaults, storageFactory, 19);
        ioDispatcher = !(dispatcherSource instanceof CachedDependency) ? new CachedDependency<>(dispatcherSource) : dispatcherSource;
        this.networkMonitor = (Dependency<NetworkMonitor>) (Dependency) new LinkFactory(networkDefaults, storageFactory, 28);
        Dependency threadFactorySource = ThreadFactories.INSTANCE;
        // The thread factory has to exist before the scheduled executor built from it. That
        // executor is then shared by taskRunner, the pipeline, the session manager and
        // schedulerProvider.
        threadFactory = !(threadFactorySource instanceof CachedDependency) ? new CachedDependency<>(threadFactorySource) : threadFactorySource;
        Dependency executorSource = new ScheduledExecutorFactory(threadFactory, 1);
        scheduledExecutor = !(executorSource instanceof CachedDependency) ? new CachedDependency<>(executorSource) : executorSource;
        // The task runner needs the dispatcher, network monitor and scheduled executor, so it
        // comes after all three.
        TripleFactory taskRunnerSource = new TripleFactory(ioDispatcher, this.networkMonitor, scheduledExecutor, 18);
        // Upcasting to Object keeps the instanceof test legal whatever the static factory type is.
        // The result is the same as the negated form: wrap unless the source is already a
        // CachedDependency.
        taskRunnerProvider = (Object) taskRunnerSource instanceof CachedDependency ? (Dependency<TaskRunner>) (Dependency) taskRunnerSource : new CachedDependency<>(taskRunnerSource);
        ExecutorSource defaultExecutor = DefaultExecutors.INSTANCE;
        this.executorProvider = (Object) defaultExecutor instanceof CachedDependency ? (Dependency<Executor>) (Dependency) defaultExecutor : new CachedDependency<>(defaultExecutor);
        Dependency loggerSource = DefaultLoggers.INSTANCE;
        loggerProvider = !(loggerSource instanceof CachedDependency) ? new CachedDependency<>(loggerSource) : loggerSource;
        // clientConfig comes from the options argument and later feeds the drawer, both loaders,
        // the usage monitor and schedulerProvider.
        Dependency clientConfigSource = new ValueFactory(options);
        clientConfig = !(clientConfigSource instanceof CachedDependency) ? new CachedDependency<>(clientConfigSource) : clientConfigSource;
        Dependency fileStoreSource = FileStores.INSTANCE;
        fileStoreProvider = !(fileStoreSource instanceof CachedDependency) ? new CachedDependency<>(fileStoreSource) : fileStoreSource;
        // The database is built on fileStoreProvider. In turn it feeds routeTable, the pipeline,
        // syncWrapper and entryTableProvider, so it must precede all of them.
        UnaryFactory databaseSource = new UnaryFactory(fileStoreProvider, 12);
        dbProvider = (Object) databaseSource instanceof CachedDependency ? (Dependency<Database>) (Dependency) databaseSource : new CachedDependency<>(databaseSource);
        RouteTableFactory routeTableSource = new RouteTableFactory(appModule, dbProvider);
        this.routeTable = (Object) routeTableSource instanceof CachedDependency ? (Dependency<RouteTable<RouteKey, RouteValue>>) (Dependency) routeTableSource : new CachedDependency<>(routeTableSource);
        // The local aliases here and below hold the same provider objects as the fields; they are
        // references, not new providers.
        Dependency<RouteTable<RouteKey, RouteValue>> routes = this.routeTable;
        UnaryFactory sessionStoreSource = new UnaryFactory(constants, 19);
        this.sessionStoreProvider = (Object) sessionStoreSource instanceof CachedDependency ? (Dependency<SessionStore>) (Dependency) sessionStoreSource : new CachedDependency<>(sessionStoreSource);
        this.weakContext = new WeakContextFactory(appModule);
        Dependency<WeakReference<Context>> contextRef = this.weakContext;
        Dependency<SessionStore> sessions = this.sessionStoreProvider;
        AppModuleFactory agentSource = new AppModuleFactory(appModule, 2);
        this.userAgent = (Object) agentSource instanceof CachedDependency ? (Dependency<String>) (Dependency) agentSource : new CachedDependency<>(agentSource);
        Dependency<String> agent = this.userAgent;
        Dependency<Executor> executors = this.executorProvider;
        Dependency requestFactorySource = new QuadFactory(constants, cacheSettings, storageFactory, networkDefaults, 12);
        this.requestFactory = !(requestFactorySource instanceof CachedDependency) ? new CachedDependency<>(requestFactorySource) : requestFactorySource;
        Dependency<String> agentRef;
        // agentRef is assigned inside the argument list and equals agent. The token and auth
        // providers both take the user-agent provider, paired with requestFactory and
        // taskRunnerProvider respectively.
        Dependency tokenSource = new LinkFactory(agentRef = agent, this.requestFactory, 14);
        tokenProvider = !(tokenSource instanceof CachedDependency) ? new CachedDependency<>(tokenSource) : tokenSource;
        Dependency authSource = new LinkFactory(agentRef, taskRunnerProvider, 18);
        authProvider = !(authSource instanceof CachedDependency) ? new CachedDependency<>(authSource) : authSource;
        Dependency interceptorSource = new PairFactory(authProvider, constants, 1);
        interceptorSet = !(interceptorSource instanceof CachedDependency) ? new CachedDependency<>(interceptorSource) : interceptorSource;
        int setSize = SetDependency.SIZE;
        List singles = Collections.emptyList();
        // The set provider gets an empty list of single elements and a one-entry list of groups
        // holding interceptorSet, hence the initial capacity of 1.
        List groups = new ArrayList<>(1);
        groups.add(interceptorSet);
        interceptorSetProvider = new SetDependency<>(singles, groups);
        // The chain reads the SetDependency rather than interceptorSet directly. Adding another
        // group to the list above would reach the chain without touching this line.
        interceptorChain = new InterceptorChainFactory(interceptorSetProvider);
        Dependency<Context> context = this.appContext;
        Dependency<Preferences> prefs;
        // The pipeline needs the executor, both context forms, constants, database, scheduled
        // executor, token provider, preferences and interceptor chain, so it can only be built
        // after all of them. prefs is assigned inline here and reused for settingsProvider.
        Dependency pipelineSource = new CompositeFactory(executors, this.appContext, contextRef, constants, dbProvider, scheduledExecutor, tokenProvider, prefs = this.prefsProvider, interceptorChain, 2);
        pipelineProvider = !(pipelineSource instanceof CachedDependency) ? new CachedDependency<>(pipelineSource) : pipelineSource;
        // clockValues is a separate ValueModule from values, so clock and workspace inputs come
        // from different modules.
        Dependency clockSource = new ValueFactory(clockValues);
        clockProvider = !(clockSource instanceof CachedDependency) ? new CachedDependency<>(clockSource) : clockSource;
        UnaryFactory configSource = new UnaryFactory(constants, 13);
        configProvider = (Object) configSource instanceof CachedDependency ? (Dependency<ConfigSource>) (Dependency) configSource : new CachedDependency<>(configSource);
        BiFactory settingsSource = new BiFactory(context, prefs, 18);
        settingsProvider = (Object) settingsSource instanceof CachedDependency ? (Dependency<SettingsSource>) (Dependency) settingsSource : new CachedDependency<>(settingsSource);
        UnaryFactory settingsStoreSource = new UnaryFactory(context, 16);
        settingsStoreProvider = (Object) settingsStoreSource instanceof CachedDependency ? (Dependency<SettingsStore>) (Dependency) settingsStoreSource : new CachedDependency<>(settingsStoreSource);
        Dependency cacheDirSource = new UnaryFactory(this.appContext, 15);
        cacheDirProvider = !(cacheDirSource instanceof CachedDependency) ? new CachedDependency<>(cacheDirSource) : cacheDirSource;
        // The data sink depends on the pipeline and the file store, and must exist before the
        // event hub, which takes it as its last input.
        LinkFactory sinkSource = new LinkFactory(pipelineProvider, fileStoreProvider, 16);
        sinkProvider = (Object) sinkSource instanceof CachedDependency ? (Dependency<DataSink>) (Dependency) sinkSource : new CachedDependency<>(sinkSource);
        Dependency<RequestFactory> requests = this.requestFactory;
        GroupFactory eventHubSource = new GroupFactory(settingsProvider, settingsStoreProvider, cacheDirProvider, this.appContext, this.prefsProvider, sinkProvider, 2);
        eventHubProvider = (Object) eventHubSource instanceof CachedDependency ? (Dependency<EventHub>) (Dependency) eventHubSource : new CachedDependency<>(eventHubSource);
        // syncWrapper is the widest consumer: it needs the routes, sessions, pipeline, clock,
        // config and event hub, so it has to follow every one of them.
        Dependency syncSource = new CompositeFactory(this.appContext, this.prefsProvider, dbProvider, routes, sessions, pipelineProvider, clockProvider, configProvider, eventHubProvider, 0);
        syncWrapper = !(syncSource instanceof CachedDependency) ? new CachedDependency<>(syncSource) : syncSource;
        // self is non-null here, because it was set by its field initializer before the
        // constructor body began.
        componentProvider = InstanceDependency.of(this.self);
        AppModuleFactory jobQueueSource = new AppModuleFactory(appModule, 1);
        jobQueueProvider = (Object) jobQueueSource instanceof CachedDependency ? (Dependency<JobQueue>) (Dependency) jobQueueSource : new CachedDependency<>(jobQueueSource);
        // Stored unwrapped. scopeBuilder() does not read it; that accessor builds a new
        // ScopeBuilder from self on each call.
        scopeBuilderProvider = new SettingsModuleFactory(settingsModule, 0);
        LinkFactory routeSource = new LinkFactory(this.appContext, constants, 21);
        routeProvider = (Object) routeSource instanceof CachedDependency ? (Dependency<RouteResolver>) (Dependency) routeSource : new CachedDependency<>(routeSource);
        PairFactory eventSinkSource = new PairFactory(constants, cacheSettings, 26);
        eventSinkProvider = (Object) eventSinkSource instanceof CachedDependency ? (Dependency<EventSink>) (Dependency) eventSinkSource : new CachedDependency<>(eventSinkSource);
        BiFactory codecSource = new BiFactory(requests, constants, 15);
        codecProvider = (Object) codecSource instanceof CachedDependency ? (Dependency<Codec>) (Dependency) codecSource : new CachedDependency<>(codecSource);
        StaticFactory featureDefaults = FeatureDefaults.INSTANCE;
        // The result source aggregates ten providers plus featureDefaults, including the job
        // queue, route resolver, event sink, codec and task runner, so all of these must be
        // assigned first.
        Dependency resultSource = new AggregateFactory(this.appContext, executors, jobQueueProvider, this.prefsProvider, scopeBuilderProvider, featureDefaults, routeProvider, eventSinkProvider, codecProvider, taskRunnerProvider, 1);
        resultProvider = !(resultSource instanceof CachedDependency) ? new CachedDependency<>(resultSource) : resultSource;
        // The list source is built on resultProvider and must precede the session manager, which
        // takes listProvider.
        PairFactory listSource = new PairFactory(resultProvider, constants, 2);
        listProvider = (Object) listSource instanceof CachedDependency ? (Dependency<ListSource<ListItem>>) (Dependency) listSource : new CachedDependency<>(listSource);
        // The session manager receives componentProvider, so it can reach this whole component as
        // well as the job queue, list, codec and task runner.
        Dependency sessionSource = new SessionManagerFactory(componentProvider, this.appContext, jobQueueProvider, listProvider, constants, scheduledExecutor, codecProvider, taskRunnerProvider, 0);
        sessionProvider = !(sessionSource instanceof CachedDependency) ? new CachedDependency<>(sessionSource) : sessionSource;
        Dependency sessionTrackerSource = SessionTrackers.INSTANCE;
        sessionTrackerProvider = !(sessionTrackerSource instanceof CachedDependency) ? new CachedDependency<>(sessionTrackerSource) : sessionTrackerSource;
        Dependency coordinatorSource = new BundleFactory(this.appContext, routeProvider, cacheSettings, codecProvider, taskRunnerProvider, 8);
        coordinatorProvider = !(coordinatorSource instanceof CachedDependency) ? new CachedDependency<>(coordinatorSource) : coordinatorSource;
        Dependency appStateSource = new AppModuleFactory(appModule, 0);
        appStateProvider = !(appStateSource instanceof CachedDependency) ? new CachedDependency<>(appStateSource) : appStateSource;
        Dependency drawerSource = new UnaryFactory(clientConfig, 14);
        drawerProvider = !(drawerSource instanceof CachedDependency) ? new CachedDependency<>(drawerSource) : drawerSource;
        Dependency secondaryLoggerSource = SecondaryLoggers.INSTANCE;
        secondaryLoggerProvider = !(secondaryLoggerSource instanceof CachedDependency) ? new CachedDependency<>(secondaryLoggerSource) : secondaryLoggerSource;
        // The shared constants provider is cast to raw Dependency for this factory. The result is
        // stored unwrapped in a raw-typed field and then fed to the primary loader.
        primaryResourceProvider = new PrimaryResourceFactory((Dependency) constants, this.appContext);
        Dependency primaryLoaderSource = new LinkFactory(primaryResourceProvider, clientConfig, 23);
        primaryLoaderProvider = !(primaryLoaderSource instanceof CachedDependency) ? new CachedDependency<>(primaryLoaderSource) : primaryLoaderSource;
        Dependency primaryRegistrySource = PrimaryRegistries.INSTANCE;
        primaryRegistryProvider = !(primaryRegistrySource instanceof CachedDependency) ? new CachedDependency<>(primaryRegistrySource) : primaryRegistrySource;
        // Built the same way as primaryResourceProvider, unwrapped, then paired with clientConfig
        // for the secondary loader.
        secondaryRegistryProvider = new SecondaryRegistryFactory((Dependency) constants, this.appContext);
        Dependency secondaryLoaderSource = new PairFactory(secondaryRegistryProvider, clientConfig, 22);
        secondaryLoaderProvider = !(secondaryLoaderSource instanceof CachedDependency) ? new CachedDependency<>(secondaryLoaderSource) : secondaryLoaderSource;
        Dependency usageMonitorSource = new UnaryFactory(clientConfig, 23);
        usageMonitorProvider = !(usageMonitorSource instanceof CachedDependency) ? new CachedDependency<>(usageMonitorSource) : usageMonitorSource;
        deviceInfoProvider = new DeviceInfoFactory(this.appContext);
        Dependency formatterSource = TextFormatters.INSTANCE;
        formatterProvider = !(formatterSource instanceof CachedDependency) ? new CachedDependency<>(formatterSource) : formatterSource;
        featureFlagsProvider = (Dependency<FeatureFlags>) (Dependency) new SettingsModuleFactory(settingsModule, 1);
        // Like routeTable, this is built from appModule and dbProvider. It is a separate provider
        // with its own CachedDependency wrapper.
        Dependency entryTableSource = new EntryTableFactory(appModule, dbProvider);
        entryTableProvider = !(entryTableSource instanceof CachedDependency) ? new CachedDependency<>(entryTableSource) : entryTableSource;
        linkedComponentProvider = new LinkedComponentFactory(appModule, componentProvider);
        localStoreProvider = new LocalStoreFactory(this.appContext);
        Dependency handlerMapSource = HandlerMaps.INSTANCE;
        handlerMapProvider = !(handlerMapSource instanceof CachedDependency) ? new CachedDependency<>(handlerMapSource) : handlerMapSource;
        secondaryConfig = (Dependency<ConfigValue>) (Dependency) new SettingsModuleFactory(settingsModule, 3);
        // The workspace takes the values module together with the context and preferences
        // providers.
        Dependency workspaceSource = new WorkspaceFactory(values, this.appContext, this.prefsProvider);
        workspaceProvider = !(workspaceSource instanceof CachedDependency) ? new CachedDependency<>(workspaceSource) : workspaceSource;
        tertiaryConfig = (Dependency<ConfigValue>) (Dependency) new SettingsModuleFactory(settingsModule, 4);
        // Stored unwrapped. scheduler() does not read it and constructs its own Scheduler instead.
        schedulerProvider = new SchedulerFactory(scheduledExecutor, clientConfig);
        Dependency notifierSource = Notifiers.INSTANCE;
        notifierProvider = !(notifierSource instanceof CachedDependency) ? new CachedDependency<>(notifierSource) : notifierSource;
        Dependency trackerSource = Trackers.INSTANCE;
        trackerProvider = !(trackerSource instanceof CachedDependency) ? new CachedDependency<>(trackerSource) : trackerSource;
        Dependency displayMonitorSource = new DisplayMonitorFactory(this.appContext, 0);
        displayMonitorProvider = !(displayMonitorSource instanceof CachedDependency) ? new CachedDependency<>(displayMonitorSource) : displayMonitorSource;
        Dependency environmentSource = Environments.INSTANCE;
        environmentProvider = !(environmentSource instanceof CachedDependency) ? new CachedDependency<>(environmentSource) : environmentSource;
        Dependency contextResourceSource = new UnaryFactory(this.appContext, 27);
        contextResourceProvider = !(contextResourceSource instanceof CachedDependency) ? new CachedDependency<>(contextResourceSource) : contextResourceSource;
    }

    /**
     * The static getters return the provider object, not its value, typed as raw Dependency. A
     * holder of the component can call get() later or pass the provider on.
     */
    public static Dependency getExecutorProvider(AppComponent3 component) {
        return component.executorProvider;
    }

    public static Dependency getPrefsProvider(AppComponent3 component) {
        return component.prefsProvider;
    }

    public static Dependency getClientConfig(AppComponent3 component) {
        return component.clientConfig;
    }

    public static Dependency getRouteProvider(AppComponent3 component) {
        return component.routeProvider;
    }

    public static Dependency getEventSinkProvider(AppComponent3 component) {
        return component.eventSinkProvider;
    }

    public static Dependency getScheduledExecutor(AppComponent3 component) {
        return component.scheduledExecutor;
    }

    public static Dependency getJobQueueProvider(AppComponent3 component) {
        return component.jobQueueProvider;
    }

    public static Dependency getFeatureFlagsProvider(AppComponent3 component) {
        return component.featureFlagsProvider;
    }

    public static Dependency getFormatterProvider(AppComponent3 component) {
        return component.formatterProvider;
    }

    public static Dependency getCodecProvider(AppComponent3 component) {
        return component.codecProvider;
    }

    public static Dependency getTaskRunnerProvider(AppComponent3 component) {
        return component.taskRunnerProvider;
    }

    public static Dependency getAppContext(AppComponent3 component) {
        return component.appContext;
    }

    public static Dependency getComponentProvider(AppComponent3 component) {
        return component.componentProvider;
    }

    public static Dependency getEventHubProvider(AppComponent3 component) {
        return component.eventHubProvider;
    }

    public static Dependency getSecondaryLoggerProvider(AppComponent3 component) {
        return component.secondaryLoggerProvider;
    }

    public static Dependency getUserAgent(AppComponent3 component) {
        return component.userAgent;
    }

    public static Dependency getUsageMonitorProvider(AppComponent3 component) {
        return component.usageMonitorProvider;
    }

    public static Dependency getDeviceInfoProvider(AppComponent3 component) {
        return component.deviceInfoProvider;
    }

    public static Dependency getFileStoreProvider(AppComponent3 component) {
        return component.fileStoreProvider;
    }

    public static Dependency getScopeBuilderProvider(AppComponent3 component) {
        return component.scopeBuilderProvider;
    }

    public static Dependency getEntryTableProvider(AppComponent3 component) {
        return component.entryTableProvider;
    }

    public static Dependency getLinkedComponentProvider(AppComponent3 component) {
        return component.linkedComponentProvider;
    }

    public static Dependency getLocalStoreProvider(AppComponent3 component) {
        return component.localStoreProvider;
    }

    public static Dependency getHandlerMapProvider(AppComponent3 component) {
        return component.handlerMapProvider;
    }

    public static Dependency getSchedulerProvider(AppComponent3 component) {
        return component.schedulerProvider;
    }

    public static Dependency getListProvider(AppComponent3 component) {
        return component.listProvider;
    }

    public static Dependency getRouteTable(AppComponent3 component) {
        return component.routeTable;
    }

    @Override
    public final EventHub eventHub() {
        // Accessors of this form call get() on the matching provider at each call. What repeated
        // calls return depends on that provider's wrapper.
        return eventHubProvider.get();
    }

    @Override
    public final RequestComponent newRequestComponent(RequestContext requestContext) {
        // Each call creates a new RequestComponent bound to this component and the given request
        // context; nothing is kept here.
        return new RequestComponent(self, requestContext);
    }

    @Override
    public final ScopedComponent primaryScopedComponent() {
        // The scoped components differ only in the integer passed: 8 here, 9 in
        // secondaryScopedComponent.
        return new ScopedComponent(self, 8);
    }

    @Override
    public final TaskRunner taskRunner() {
        return taskRunnerProvider.get();
    }

    @Override
    public final Executor executor() {
        return executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return scheduledExecutor.get();
    }

    @Override
    public final EventLogger logger() {
        return loggerProvider.get();
    }

    @Override
    public final Scheduler scheduler() {
        // A new Scheduler is built on every call from the current executor and client config,
        // without going through schedulerProvider.
        ScheduledExecutorService service = scheduledExecutor.get();
        ClientConfig config = clientConfig.get();
        return new Scheduler(service, config);
    }

    @Override
    public final Database database() {
        return dbProvider.get();
    }

    @Override
    public final SyncWrapper syncWrapper() {
        return syncWrapper.get();
    }

    @Override
    public final EventComponent eventComponent() {
        return new EventComponent(self);
    }

    @Override
    public final TaskComponent primaryTaskComponent() {
        // The two task components differ only in the integer passed: 0 here, 1 in
        // secondaryTaskComponent.
        return new TaskComponent(self, 0);
    }

    @Override
    public final ViewComponent secondaryViewComponent() {
        // The three view accessors pass 1 here, 0 in primaryViewComponent and 2 in
        // tertiaryViewComponent, each building a fresh ViewComponent.
        return new ViewComponent(self, 1);
    }

    @Override
    public final ViewComponent primaryViewComponent() {
        return new ViewComponent(self, 0);
    }

    @Override
    public final LoaderComponent primaryLoaderComponent() {
        // The loader components pass 0 here and 1 in secondaryLoaderComponent.
        return new LoaderComponent(self, 0);
    }

    @Override
    public final ScopeBuilder scopeBuilder() {
        // A new ScopeBuilder is created per call, independent of scopeBuilderProvider.
        return new ScopeBuilder(self);
    }

    @Override
    public final TaskComponent secondaryTaskComponent() {
        return new TaskComponent(self, 1);
    }

    @Override
    public final SyncComponent syncComponent() {
        return new SyncComponent(self);
    }

    @Override
    public final ViewComponent tertiaryViewComponent() {
        return new ViewComponent(self, 2);
    }

    @Override
    public final LoaderComponent secondaryLoaderComponent() {
        return new LoaderComponent(self, 1);
    }

    @Override
    public final ScopedComponent secondaryScopedComponent() {
        return new ScopedComponent(self, 9);
    }

    @Override
    public final SessionManager sessionManager() {
        return sessionProvider.get();
    }

    @Override
    public final SessionTracker sessionTracker() {
        return sessionTrackerProvider.get();
    }

    @Override
    public final Coordinator coordinator() {
        return coordinatorProvider.get();
    }

    @Override
    public final ListSource<ListItem> listSource() {
        return listProvider.get();
    }
}
