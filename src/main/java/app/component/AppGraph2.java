/*
 * Wires the object graph for an ad signal pipeline: the constructor builds provider objects, each
 * taking earlier providers as inputs, and publishes every one as a public final field. It calls
 * get on none of them, so no dependency is produced while the graph is assembled. Four
 * aggregations run through the build: a two-entry stage processor map, a listener set that feeds
 * an event bus and a connectivity checker, a thirty-entry signal binding list that feeds a
 * dispatcher and a signals runner, and finally a web view provider that draws on the checker, the
 * schedule helper and the runner. Scoped bindings get a per-graph caching wrapper, while unscoped
 * ones are left as plain factories.
 */
package app.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.client.TimeoutConfig;
import app.modules.EightProviderFactory;
import app.modules.ModuleValueFactory;
import app.modules.ScheduleHelper;
import app.modules.ScheduleHelperFactory;
import app.modules.TripleDependencyFactory;
import app.modules.UiModule;
import app.modules.WebViewHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only final provider references, so after construction the graph cannot be rewired. Any
 * change to a binding has to be made in the constructor.
 */
public final class AppGraph2 {
   public final Provider<Context> applicationContext;
   /**
    * Parent component that supplies context, executors, preferences and many other providers that
    * this graph reuses rather than builds.
    */
   public final AppComponent appComponent;
   /**
    * Built from applicationContext. It is reused both as an input to requestHandler and as one of
    * the arguments of signalsRunner.
    */
   public final Provider<String> signalSource;
   public final Provider<com.google.android.gms.internal.ads.j_2> clientIdProvider;
   public final Provider<String> deviceInfo;
   public final Provider<RequestHandler> requestHandler;
   public final Provider<StageProcessor> signalsProcessor;
   public final Provider<StageProcessor> rendererProcessor;
   /**
    * Map from stage key to processor provider; the SIGNALS entry is put before the RENDERER entry.
    */
   public final Provider<Map<com.google.android.gms.internal.ads.i0_2, StageProcessor>> processorMap;
   public final Provider<ProcessorRegistry> processorRegistry;
   /**
    * Set-valued binding; the listener list below adds it as a whole collection rather than as a
    * single element.
    */
   public final Provider<Set<ListenerBinding<LoadListener>>> signalInterceptors;
   public final Provider<AdRequestConfig> adRequestFactory;
   public final Provider<Loader> loaderProvider;
   /**
    * Raw Provider type, like configSource, eventBus and adapterProvider. Callers of these four
    * fields get no compile-time element type.
    */
   public final Provider responseMapper;
   public final Provider<ResponseParser> responseParser;
   public final Provider configSource;
   public final Provider<RequestSigner> requestSigner;
   public final Provider<BundleSource> bundleProvider;
   public final Provider<ListenerBinding<LoadListener>> loggerListener;
   public final Provider<UrlSource> urlProvider;
   public final Provider<Set<ListenerBinding<LoadListener>>> requestListeners;
   public final Provider<TimeSource> timeProvider;
   public final Provider<SessionSource> sessionProvider;
   public final Provider<ListenerBinding<LoadListener>> onCompleteListener;
   public final Provider<Set<ListenerBinding<LoadListener>>> fileListeners;
   public final Provider eventBus;
   public final Provider<ConnectivityChecker> connectivityChecker;
   public final Provider<Clock> clockProvider;
   public final Provider<Dispatcher> dispatcherProvider;
   public final Provider<ConfigLoader> configLoader;
   public final Provider<ScheduleHelper> scheduleHelper;
   public final Provider<Context> contextHolder;
   public final Provider<ApplicationInfo> appInfoProvider;
   public final Provider<PackageInfo> packageInfoProvider;
   public final Provider<PendingValue<String>> versionProvider;
   public final Provider<TimeoutConfig> timeoutProvider;
   public final Provider<IdGenerator> idGenerator;
   public final Provider<Storage> storageProvider;
   public final Provider<DeviceTracker> deviceTrackerProvider;
   public final Provider<String> deviceId;
   public final Provider<Cache> cacheProvider;
   public final Provider<ReportSignal> reportProvider;
   public final Provider<EventSignal> eventProvider;
   public final Provider<RequestSignal> signalRequestProvider;
   public final Provider<Set<String>> keyWhitelist;
   public final Provider<SessionSignal> sessionStore;
   public final Provider<EventSignal> requestEventProvider;
   public final Provider<PingSignal> pingProvider;
   public final Provider adapterProvider;
   public final Provider<Bundle> bundleHolder;
   public final Provider<RequestSignal> trackerProvider;
   public final Provider<ErrorSignal> errorReporter;
   public final Provider<ContextValidator> contextValidator;
   public final Provider<SettingsModule> flagProvider;
   public final Provider<SdkSignal> sdkLoader;
   public final Provider<EventSignal> logEventProvider;
   public final Provider<ErrorSignal> errorHandler;
   public final Provider<PendingValue<String>> tokenProvider;
   public final Provider<HttpSignal> httpProvider;
   public final Provider<SessionSignal> adSessionStore;
   public final Provider<ViewabilitySignal> viewabilityProvider;
   public final Provider<DebugSignal> debugProvider;
   public final Provider<SessionSignal> networkStore;
   public final Provider<MessageSignal> messageProvider;
   public final Provider<AdLoaderSignal> adLoaderProvider;
   public final Provider<AdLoaderSignal> adRendererProvider;
   public final Provider<String> adUnitId;
   public final Provider<AppSettings> appSettings;
   public final Provider<SignalOrchestrator> signalOrchestrator;
   public final Provider<HttpSignal> httpClient;
   public final Provider<FlagModule> optionalFlags;
   public final Provider<MessageSignal> logProvider;
   public final Provider<String> buildType;
   public final Provider<HttpSignal> requestProvider;
   public final Provider<EventSignal> formatProvider;
   public final Provider<HttpSignal> clientProvider;
   public final Provider<SignalRunner> signalRunner;
   /**
    * Fed by exactly thirty single providers and no collection providers, in the order they are
    * added at the end of the constructor.
    */
   public final Provider<Set<SignalBinding<? extends SignalResult<Bundle>>>> bindingSet;
   public final Provider<SignalDispatcher> dispatcher;
   public final Provider<SignalsRunner> signalsRunner;
   /**
    * End of the chain and the last field assigned. It depends on connectivityChecker,
    * scheduleHelper and signalsRunner, so it transitively reaches most of the graph.
    */
   public final Provider<PendingValue<WebViewHandle>> webViewProvider;

   /**
    * Fields are assigned strictly in dependency order: every provider passed to a factory must
    * already have been assigned above it. Moving an assignment below its first use leaves that use
    * reading an unassigned final field.
    */
   public AppGraph2(AppComponent appComponent, UiModule uiModule, DataModule dataModule, AuthModule authModule, ContextModule contextModule, com.google.android.gms.internal.ads.o_2 adModule, SettingsModule settingsModule, FlagModule flagModule) {
      this.appComponent = appComponent;
      // The root context binding for this graph, combining the ad module with the parent's
      // appContext. Many later factories take it instead of appComponent.appContext directly.
      this.applicationContext = new ModuleContextFactory(adModule, appComponent.appContext);
      this.signalSource = new SignalSourceFactory(this.applicationContext);
      ModuleValueFactory clientIdSource = new ModuleValueFactory(uiModule, 1);
      // Scoped providers are wrapped in a caching DoubleCheck unless they already are one.
      this.clientIdProvider = (Object) clientIdSource instanceof DoubleCheck ? (Provider<com.google.android.gms.internal.ads.j_2>) (Provider) clientIdSource : new DoubleCheck<>(clientIdSource);
      // DeviceInfoFactory.INSTANCE is a single shared factory, but each AppGraph2 wraps it in its
      // own new DoubleCheck. The cached value is therefore held per graph, not across graphs.
      Provider unscoped = DeviceInfoFactory.INSTANCE;
      this.deviceInfo = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // The trailing number is what separates this use of FiveProviderFactory from its later use
      // for reportProvider with 11. The same holds for the other factory classes that are reused
      // with different trailing numbers.
      unscoped = new FiveProviderFactory(appComponent.appContext, this.signalSource, appComponent.prefsProvider, this.clientIdProvider, this.deviceInfo, 6);
      this.requestHandler = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      unscoped = SignalsProcessorFactory.INSTANCE;
      this.signalsProcessor = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      unscoped = RendererProcessorFactory.INSTANCE;
      this.rendererProcessor = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // A LinkedHashMap keeps the insertion order of the two stage entries, and its initial
      // capacity comes from a helper given the entry count 2.
      LinkedHashMap processors = new LinkedHashMap<>(com.google.android.gms.internal.ads.p1_2.i(2));
      processors.put(com.google.android.gms.internal.ads.i0_2.SIGNALS, this.signalsProcessor);
      processors.put(com.google.android.gms.internal.ads.i0_2.RENDERER, this.rendererProcessor);
      // The map stores the cached processor providers themselves, not their values. Each stage's
      // processor is therefore created lazily and at most once per graph.
      this.processorMap = new MapFactory<>(processors);
      // Not wrapped in DoubleCheck, so any caching of the registry depends on this factory class
      // itself. It combines the cached requestHandler with the stage map.
      this.processorRegistry = new ProcessorRegistryFactory(this.requestHandler, this.processorMap);
      // One dependency object shared by reference across many factories below. It is also cast to
      // a raw Provider where a factory's parameter is declared that way.
      SharedDependency shared = SharedDependencyHolder.INSTANCE;
      unscoped = new PairedProviderFactory(shared, this.processorRegistry, 13);
      this.signalInterceptors = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // adModule is used twice, here with the parent's menuProvider and again for timeoutProvider
      // with the same provider.
      this.adRequestFactory = new AdRequestConfigFactory(adModule, appComponent.menuProvider);
      unscoped = new DualProviderFactory(appComponent.requestFactory, this.adRequestFactory, 14);
      this.loaderProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // A one-element list with an empty collection list. ListFactory then sees exactly one
      // individual contribution and no set contributions; configSource below follows the same
      // shape.
      ArrayList mappers = new ArrayList<>(1);
      mappers.add(ResponseMapperEntry.INSTANCE);
      this.responseMapper = new ListFactory<>(mappers, Collections.emptyList());
      // responseParser combines the cached loader, the one-entry mapper list and the parent's HTTP
      // client builder.
      unscoped = new TripleProviderFactory(this.loaderProvider, this.responseMapper, appComponent.httpClientBuilder, 1);
      this.responseParser = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      ArrayList configEntries = new ArrayList<>(1);
      configEntries.add(ConfigSourceEntry.INSTANCE);
      this.configSource = new ListFactory<>(configEntries, Collections.emptyList());
      // requestSigner needs only deviceInfo. It then pairs with configSource to form
      // bundleProvider, which loggerListener consumes together with responseParser and the shared
      // dependency.
      unscoped = new SingleProviderFactory(this.deviceInfo, 17);
      this.requestSigner = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      unscoped = new PairedProviderFactory(this.configSource, this.requestSigner, 20);
      this.bundleProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      unscoped = new TripleProviderFactory(this.responseParser, shared, this.bundleProvider, 0);
      this.loggerListener = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      unscoped = new PairedProviderFactory(appComponent.drawerProvider, appComponent.schedulerProvider, 16);
      this.urlProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // Left unscoped on purpose of the wiring: each get goes back to ModuleProviderFactory. It
      // contributes a whole set to the listener list below.
      this.requestListeners = (Provider<Set<ListenerBinding<LoadListener>>>) (Provider) new ModuleProviderFactory(authModule, this.urlProvider, shared, 8);
      unscoped = TimeSourceFactory.INSTANCE;
      this.timeProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // SessionSourceFactory is not cached, but its timeProvider input is. Every session source
      // therefore shares one time source per graph.
      this.sessionProvider = new SessionSourceFactory(this.timeProvider);
      unscoped = new PairedProviderFactory(this.sessionProvider, shared, 21);
      this.onCompleteListener = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // Single-element providers first, then providers of whole sets.
      ArrayList singleListeners = new ArrayList<>(2);
      // Both lists are created with capacity 2 because exactly two providers go into each.
      ArrayList listenerCollections = new ArrayList<>(2);
      listenerCollections.add(this.signalInterceptors);
      singleListeners.add(this.loggerListener);
      listenerCollections.add(this.requestListeners);
      singleListeners.add(this.onCompleteListener);
      // Element order inside each list is kept: loggerListener before onCompleteListener, and
      // signalInterceptors before requestListeners. The interleaved add calls above do not change
      // that order.
      this.fileListeners = new ListFactory<>(singleListeners, listenerCollections);
      // The event bus receives the combined listener provider, not the listeners themselves, so
      // listener creation is deferred until the bus needs them.
      this.eventBus = new EventBusFactory(this.fileListeners);
      // connectivityChecker is cached and later feeds versionProvider, signalsRunner and
      // webViewProvider. All three therefore see the same checker instance.
      unscoped = new TripleProviderFactory(shared, appComponent.scheduledExecutor, this.eventBus, 17);
      this.connectivityChecker = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      this.clockProvider = new ClockFactory(appComponent.appContext);
      // The two holder INSTANCE objects are passed directly as providers among the parent's
      // providers. The result is not wrapped, so configLoader receives a fresh-dispatch factory.
      this.dispatcherProvider = (Provider<Dispatcher>) (Provider) new SevenProviderFactory(this.appComponent.appContext, this.appComponent.executorProvider, StaticDependencyHolder.INSTANCE, this.appComponent.retryProvider, this.appComponent.timerProvider, this.appComponent.localeProvider, ConstantDependencyHolder.INSTANCE, 1);
      // The shared dependency is cast to a raw Provider to match this factory's parameter type;
      // scheduleHelper and dispatcher use the same cast.
      this.configLoader = new ConfigLoaderFactory(this.appComponent.scheduledExecutor, (Provider) shared, this.clockProvider, this.dispatcherProvider);
      this.scheduleHelper = new ScheduleHelperFactory((Provider) shared, this.configLoader);
      // Same guard as clientIdProvider: the static type is a concrete factory class, so it is cast
      // to Object first, which keeps the instanceof check compilable.
      ContextHolderFactory contextHolderSource = new ContextHolderFactory(contextModule, this.applicationContext);
      this.contextHolder = (Object) contextHolderSource instanceof DoubleCheck ? (Provider<Context>) (Provider) contextHolderSource : new DoubleCheck<>(contextHolderSource);
      this.appInfoProvider = new AppInfoFactory(this.contextHolder);
      unscoped = new PairedProviderFactory(this.contextHolder, this.appInfoProvider, 19);
      this.packageInfoProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // versionProvider joins the cached connectivity checker with the cached context holder. It
      // is itself cached, so it is computed at most once per graph.
      unscoped = new DualProviderFactory(this.connectivityChecker, this.contextHolder, 18);
      this.versionProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      this.timeoutProvider = new TimeoutConfigFactory(adModule, this.appComponent.menuProvider);
      this.idGenerator = new IdGeneratorFactory(contextModule);
      // The storage and device tracker chain runs in this order: storage uses the HTTP client
      // builder, ad request config and ID generator. The tracker then uses the builder and
      // storage, and deviceId uses the tracker.
      unscoped = new TripleDependencyFactory(this.appComponent.httpClientBuilder, this.adRequestFactory, this.idGenerator, 12);
      this.storageProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      unscoped = new BinaryProviderFactory(this.appComponent.httpClientBuilder, this.storageProvider, 1);
      this.deviceTrackerProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      this.deviceId = new DeviceIdFactory(contextModule, this.deviceTrackerProvider);
      // Keyed on the same two inputs as adRequestFactory's consumers elsewhere. It is cached
      // because reportProvider reads it alongside deviceId and the tracker.
      BinaryProviderFactory cacheSource = new BinaryProviderFactory(this.applicationContext, this.adRequestFactory, 27);
      this.cacheProvider = (Object) cacheSource instanceof DoubleCheck ? (Provider<Cache>) (Provider) cacheSource : new DoubleCheck<>(cacheSource);
      // From here to signalRunner most signal providers are left uncached and cast to their
      // declared signal types through a raw Provider.
      this.reportProvider = (Provider<ReportSignal>) (Provider) new FiveProviderFactory(this.deviceId, this.appComponent.userAgentProvider, this.deviceTrackerProvider, this.cacheProvider, this.idGenerator, 11);
      this.eventProvider = (Provider<EventSignal>) (Provider) new FourProviderFactory(this.appComponent.listProvider, this.idGenerator, this.applicationContext, this.appComponent.menuProvider, 21);
      this.signalRequestProvider = (Provider<RequestSignal>) (Provider) new PairedProviderFactory(this.appComponent.httpClientBuilder, this.idGenerator, 22);
      // The same ModuleValueFactory class over uiModule builds clientIdProvider with 1,
      // keyWhitelist with 0 and adUnitId with 2. All three results are cached.
      unscoped = new ModuleValueFactory(uiModule, 0);
      this.keyWhitelist = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      this.sessionStore = (Provider<SessionSignal>) (Provider) new TripleProviderFactory(this.appComponent.tabProvider, this.applicationContext, this.keyWhitelist, 10);
      this.requestEventProvider = (Provider<EventSignal>) (Provider) new FourProviderFactory(this.appComponent.tabProvider, this.appComponent.dbProvider, this.appComponent.pipelineProvider, this.appComponent.dialogProvider, 22);
      this.pingProvider = (Provider<PingSignal>) (Provider) new PairedProviderFactory(this.contextHolder, shared, 23);
      this.adapterProvider = new SingleProviderFactory(this.keyWhitelist, 21);
      // bundleHolder is built only from contextModule and is consumed only by trackerProvider.
      this.bundleHolder = new BundleFactory(contextModule);
      this.trackerProvider = (Provider<RequestSignal>) (Provider) new PairedProviderFactory(shared, this.bundleHolder, 24);
      this.errorReporter = (Provider<ErrorSignal>) (Provider) new DualProviderFactory(this.applicationContext, shared, 23);
      this.contextValidator = (Provider<ContextValidator>) (Provider) new DualProviderFactory(this.appInfoProvider, this.packageInfoProvider, 25);
      // Built from a null instance. sdkLoader is the only provider in this constructor that takes
      // it.
      this.flagProvider = InstanceFactory.createNullable(null);
      this.sdkLoader = (Provider<SdkSignal>) (Provider) new SingleProviderFactory(this.flagProvider, 26);
      this.logEventProvider = (Provider<EventSignal>) (Provider) new FourProviderFactory(shared, this.idGenerator, this.appComponent.prefsProvider, this.adRequestFactory, 23);
      this.errorHandler = (Provider<ErrorSignal>) (Provider) new DualProviderFactory(shared, this.applicationContext, 21);
      // tokenProvider is cached, while httpProvider, which consumes it, is not. Repeated
      // httpProvider gets still share one token source.
      unscoped = new TripleProviderFactory(this.appComponent.jobQueueProvider, this.applicationContext, shared, 2);
      this.tokenProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      this.httpProvider = (Provider<HttpSignal>) (Provider) new BinaryProviderFactory(this.tokenProvider, shared, 22);
      this.adSessionStore = (Provider<SessionSignal>) (Provider) new TripleProviderFactory(shared, this.applicationContext, this.appComponent.prefsProvider, 12);
      this.viewabilityProvider = (Provider<ViewabilitySignal>) (Provider) new BinaryProviderFactory(shared, this.applicationContext, 26);
      this.debugProvider = (Provider<DebugSignal>) (Provider) new SingleProviderFactory(shared, 25);
      // Uses the parent's clockProvider, not this graph's clockProvider field built from
      // appContext.
      this.networkStore = (Provider<SessionSignal>) (Provider) new TripleProviderFactory(this.appComponent.clockProvider, shared, this.applicationContext, 11);
      this.messageProvider = (Provider<MessageSignal>) (Provider) new SingleProviderFactory(shared, 24);
      this.adLoaderProvider = (Provider<AdLoaderSignal>) (Provider) new DualProviderFactory(shared, this.appComponent.reportProvider, 24);
      this.adRendererProvider = (Provider<AdLoaderSignal>) (Provider) new DualProviderFactory(shared, this.appComponent.menuProvider, 20);
      // adUnitId is read by signalOrchestrator, formatProvider and signalRunner. All three
      // therefore get the same cached value.
      unscoped = new ModuleValueFactory(uiModule, 2);
      this.adUnitId = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      // The parent's dbProvider appears twice in signalOrchestrator's arguments: once directly and
      // once through this cached appSettings.
      SingleProviderFactory settingsSource = new SingleProviderFactory(this.appComponent.dbProvider, 18);
      this.appSettings = (Object) settingsSource instanceof DoubleCheck ? (Provider<AppSettings>) (Provider) settingsSource : new DoubleCheck<>(settingsSource);
      // Eight inputs, among them the parent's scheduled executor and session store, the cached
      // adUnitId and contextHolder, and appSettings.
      this.signalOrchestrator = (Provider<SignalOrchestrator>) (Provider) new EightProviderFactory(shared, this.appComponent.scheduledExecutor, this.adUnitId, this.appComponent.sessionStoreProvider, this.contextHolder, this.idGenerator, this.appSettings, this.appComponent.dbProvider, 2);
      this.httpClient = (Provider<HttpSignal>) (Provider) new BinaryProviderFactory(shared, this.applicationContext, 25);
      // Built from a null instance. logProvider is the only provider in this constructor that
      // takes it.
      this.optionalFlags = InstanceFactory.createNullable(null);
      this.logProvider = (Provider<MessageSignal>) (Provider) new SingleProviderFactory(this.optionalFlags, 22);
      // Like deviceInfo, a shared singleton factory given a per-graph DoubleCheck; clientProvider
      // pairs the two.
      unscoped = BuildTypeFactory.INSTANCE;
      this.buildType = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
      this.clientProvider = (Provider<HttpSignal>) (Provider) new PairedProviderFactory(this.deviceInfo, this.buildType, 25);
      this.formatProvider = (Provider<EventSignal>) (Provider) new FourProviderFactory(shared, this.appComponent.configProvider, this.idGenerator, this.adUnitId, 24);
      this.requestProvider = (Provider<HttpSignal>) (Provider) new BinaryProviderFactory(this.appComponent.tabProvider, this.appComponent.eventHubProvider, 24);
      this.signalRunner = (Provider<SignalRunner>) (Provider) new SixProviderFactory(shared, this.appComponent.scheduledExecutor, this.adUnitId, this.contextHolder, this.idGenerator, this.appComponent.schedulerProvider, 4);
      // The list's initial capacity of 30 equals the number of add calls that follow.
      List signals = new ArrayList<>(30);
      signals.add(this.reportProvider);
      signals.add(this.eventProvider);
      signals.add(this.signalRequestProvider);
      signals.add(this.sessionStore);
      signals.add(this.requestEventProvider);
      signals.add(this.pingProvider);
      signals.add(this.adapterProvider);
      signals.add(this.trackerProvider);
      signals.add(this.errorReporter);
      signals.add(this.contextValidator);
      signals.add(this.sdkLoader);
      signals.add(this.logEventProvider);
      signals.add(this.errorHandler);
      signals.add(this.httpProvider);
      signals.add(this.adSessionStore);
      // Two of the thirty entries come straight from the parent component rather than from fields
      // of this graph: listProvider here and auxiliarySignalProvider below.
      signals.add(this.appComponent.listProvider);
      signals.add(this.viewabilityProvider);
      signals.add(this.appComponent.auxiliarySignalProvider);
      signals.add(this.debugProvider);
      signals.add(this.networkStore);
      signals.add(this.messageProvider);
      signals.add(this.adLoaderProvider);
      signals.add(this.adRendererProvider);
      signals.add(this.signalOrchestrator);
      signals.add(this.httpClient);
      signals.add(this.logProvider);
      signals.add(this.clientProvider);
      signals.add(this.formatProvider);
      signals.add(this.requestProvider);
      signals.add(this.signalRunner);
      // An empty collection list means every binding comes from the thirty individual providers
      // above.
      this.bindingSet = new ListFactory<>(signals, Collections.emptyList());
      // The dispatcher receives the binding provider, not the built bindings, so the thirty signal
      // providers are not resolved until the dispatcher asks for them.
      this.dispatcher = new SignalDispatcherFactory<>((Provider) shared, this.bindingSet);
      // The signals runner gathers ten inputs, including both package providers, the cached
      // version provider, timeout config, device info and the dispatcher. It is not cached itself.
      this.signalsRunner = new SignalsRunnerFactory(this.connectivityChecker, this.appComponent.prefsProvider, this.appInfoProvider, this.signalSource, (Provider) FixedDependencyHolder.INSTANCE, this.packageInfoProvider, this.versionProvider, this.timeoutProvider, this.deviceInfo, this.dispatcher);
      // The last binding built in the constructor; nothing in this constructor reads
      // webViewProvider afterwards.
      unscoped = new TripleDependencyFactory(this.connectivityChecker, this.scheduleHelper, this.signalsRunner, 0);
      this.webViewProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck<>(unscoped) : unscoped;
   }
}
