/*
 * Assembles a provider graph for an ad session component: the constructor turns four supplied
 * modules into a chain of providers, most wrapped in CachingProvider, where each later factory
 * takes earlier providers as its inputs. Single listener entries and whole listener sets are
 * combined by SetProvider into per-kind sets (pipeline, diagnostic, token, ping, fetch, blob,
 * task, route and others), and each set feeds an emitter provider. The accessor methods then read
 * those providers: most return one emitter, two bundle the same ten emitters, and
 * sessionComponents assembles new session objects from provider values and direct module fields.
 * The constructor calls no get(), and every accessor dereferences provider fields that the
 * constructor assigns.
 */
package app.component;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import adsbundle.BundleEvents;
import adscore.BlobListener;
import adscore.ListenerModule;
import adsevents.EventHubModule;
import adsfactory.TripleFactory;
import adsview.ViewAdapter;

/**
 * Every field is public and final, so the provider graph is set once in the constructor and is
 * read, not rebuilt, by the overridden accessors below.
 */
public final class AppComponent2 extends AdComponent {
   /**
    * All four constructor arguments are kept as fields because sessionComponents and eventEmitters
    * read values from them directly, outside the provider graph.
    */
   public final AppModule appModule;
   public final SettingsModule createLegacySettings;
   /**
    * Built in the constructor with argument 3; it backs three bindings (eventsProvider,
    * cacheProvider and blobTicket), while the ListenerModule built with 4 stays a local and feeds
    * only measurementProvider.
    */
   public final ListenerModule getTelemetry;
   public final DataBridge dataBridge;
   public final ClientModule clientModule;
   /**
    * Built with argument 7 and passed only to the factory of routeBlob.
    */
   public final com.google.android.gms.internal.ads.o_2 getDiagnostics;
   /**
    * Built with argument 5 and passed only to the factory of routeCache, as its module input.
    */
   public final EventHubModule eventHub;
   /**
    * Not wrapped in CachingProvider; this one provider object is handed to the many factories
    * below that need the query (requests, consent, adapters, crash reporting, pings, routes).
    */
   public final Provider<AdQuery> adsBridge;
   /**
    * Declared with the raw Provider type; it is the input, through the telemetry module, of both
    * eventsProvider and cacheProvider.
    */
   public final Provider contextLoader;
   public final Provider<ListenerEntry<PipelineListener>> eventsProvider;
   public final Provider<AdConfiguration> configProvider;
   public final Provider<JSONObject> jsonProvider;
   public final Provider<RequestData> requestProvider;
   public final Provider<SessionData> sessionProvider;
   public final Provider<StorageData> storageProvider;
   public final Provider<AdRequestHandler> adProvider;
   /**
    * Provides a whole set rather than one entry, which is why it goes into the entrySets list of
    * pipelineProvider and not into its entries list.
    */
   public final Provider<Set<ListenerEntry<PipelineListener>>> signalsProvider;
   public final Provider<ClockSource> clockProvider;
   public final Provider<ListenerHub> listenerProvider;
   public final Provider<ListenerEntry<PipelineListener>> measurementProvider;
   /**
    * The merged pipeline listener set; rawProvider is built from it and is what pipelineEmitter()
    * and sessionComponents() hand out.
    */
   public final Provider<Set<ListenerEntry<PipelineListener>>> pipelineProvider;
   public final Provider<PipelineEmitter> rawProvider;
   public final Provider<PluginRegistry> pluginProvider;
   public final Provider<ListenerEntry<TokenListener>> startupProvider;
   public final Provider<AdBundle> pushProvider;
   public final Provider<QueryTarget> eventAdapterProvider;
   public final Provider<ResponseLog> logProvider;
   public final Provider<View> viewProvider;
   public final Provider<ConsentManager> consentProvider;
   public final Provider<ListenerEntry<TokenListener>> buildProvider;
   public final Provider<AdapterRegistry> adapterProvider;
   public final Provider<CrashReporter> crashProvider;
   public final Provider<ListenerEntry<DiagnosticListener>> debugProvider;
   public final Provider<ListenerEntry<DiagnosticListener>> signalHandler;
   public final Provider<ListenerEntry<GateListener>> gateProvider;
   public final Provider<Set<ListenerEntry<GateListener>>> gateSetProvider;
   public final Provider<GateEmitter> gateAdapter;
   public final Provider<ListenerEntry<DiagnosticListener>> ticketProvider;
   public final Provider<ListenerEntry<DiagnosticListener>> ticketSink;
   public final Provider<Set<ListenerEntry<DiagnosticListener>>> diagnosticsProvider;
   public final Provider<Set<ListenerEntry<DiagnosticListener>>> diagnosticSetProvider;
   public final Provider<DiagnosticEmitter> feedbackProvider;
   public final Provider<DiagnosticsTracker> diagnosticsSet;
   public final Provider<Set<ListenerEntry<TokenListener>>> feedbackSet;
   public final Provider<ShimInfo> shimProvider;
   public final Provider<View> shimView;
   public final Provider<ShimAdapter> shimAdapter;
   public final Provider<ListenerEntry<TokenListener>> shimTicket;
   public final Provider<Set<ListenerEntry<TokenListener>>> shimSet;
   public final Provider<TokenEmitter> tokenProvider;
   public final Provider<ListenerEntry<PingListener>> tokenRequestProvider;
   public final Provider<ListenerEntry<PingListener>> tokenHandler;
   public final Provider<ListenerEntry<PingListener>> tokenPool;
   public final Provider<Set<ListenerEntry<PingListener>>> tokenSet;
   public final Provider<PingEmitter> pingProvider;
   public final Provider<SourceListener> pingSource;
   public final Provider<ListenerEntry<SourceListener>> pingTicket;
   public final Provider<Set<ListenerEntry<SourceListener>>> pingSet;
   public final Provider<SourceEmitter> pingAdapter;
   public final Provider<ListenerEntry<PollListener>> pollProvider;
   public final Provider<Set<ListenerEntry<PollListener>>> pollSet;
   public final Provider<PollEmitter> pollAdapter;
   public final Provider<ListenerEntry<FetchListener>> cacheProvider;
   public final Provider<ListenerEntry<FetchListener>> cacheTicket;
   public final Provider<FetchHandler> fetchProvider;
   public final Provider<ListenerEntry<FetchListener>> fetchTicket;
   public final Provider<ListenerEntry<FetchListener>> fetchSource;
   public final Provider<Set<ListenerEntry<FetchListener>>> fetchSet;
   public final Provider<FetchEmitter> fetchAdapter;
   public final Provider<BlobStore> blobProvider;
   public final Provider<ListenerEntry<BlobListener>> blobTicket;
   public final Provider<ListenerEntry<BlobListener>> blobSource;
   public final Provider<Set<ListenerEntry<BlobListener>>> blobInsert;
   public final Provider<ListenerEntry<BlobListener>> blobFetch;
   public final Provider<Set<ListenerEntry<BlobListener>>> blobSet;
   public final Provider<BlobEmitter> blobAdapter;
   public final Provider<Set<ListenerEntry<BundleEvents.Listener>>> bundleSet;
   public final Provider<BundleEmitter> bundleProvider;
   public final Provider<ListenerEntry<ReferenceListener>> bundleTicket;
   public final Provider<Set<ListenerEntry<ReferenceListener>>> bundleSink;
   public final Provider<Set<ListenerEntry<ReferenceListener>>> bundleSetRef;
   public final Provider<ReferenceEmitter> bundleAdapter;
   public final Provider<ListenerEntry<TaskListener>> taskProvider;
   public final Provider<ListenerEntry<TaskListener>> taskTicket;
   public final Provider<Set<ListenerEntry<TaskListener>>> taskSink;
   public final Provider<Set<ListenerEntry<TaskListener>>> taskSet;
   public final Provider<TaskEmitter> taskRunner;
   public final Provider<ListenerEntry<TaskSourceListener>> taskSource;
   public final Provider<Set<ListenerEntry<TaskSourceListener>>> taskSourceSet;
   public final Provider<TaskCoordinator> taskRunnerProvider;
   public final Provider<RouteListener> routeProvider;
   public final Provider<Set<ListenerEntry<RouteListener>>> routeTicket;
   public final Provider<Set<ListenerEntry<RouteListener>>> routeSet;
   public final Provider<RouteEmitter> routeAdapter;
   public final Provider<RouteInfo> routeInfo;
   public final Provider<Set<ListenerEntry<HolderListener>>> routeSource;
   public final Provider<Set<ListenerEntry<HolderListener>>> routeSet2;
   public final Provider<HolderEmitter> routeHolder;
   public final Provider<RouteCache> routeCache;
   public final Provider<ViewAdapter> routeBlob;
   public final Provider<ListenerEntry<SinkListener>> routeTicketSet;
   public final Provider<Set<ListenerEntry<SinkListener>>> routeSink;
   public final Provider<SinkEmitter> routeSetAdapter;
   /**
    * Returned by componentHolder(); its factory draws on seventeen providers from across the
    * graph.
    */
   public final Provider<ComponentHolder> componentHolder;

   /**
    * Builds the graph in dependency order: each statement that passes a provider field to a
    * factory comes after the assignment of that field, so moving a statement above the assignment
    * of one of its inputs would hand the factory a field that is not yet set.
    */
   public AppComponent2(AppModule appModule1, SettingsModule createLegacySettings1, DataBridge dataBridge1, ClientModule clientModule1) {
      this.appModule = appModule1;
      this.createLegacySettings = createLegacySettings1;
      // Kept as a field because three bindings reuse it; the ListenerModule made on the next line
      // is only a local.
      this.getTelemetry = new ListenerModule(3);
      ListenerModule secondModule = new ListenerModule(4);

      this.dataBridge = dataBridge1;
      this.clientModule = clientModule1;

      this.getDiagnostics = new com.google.android.gms.internal.ads.o_2(7);
      this.eventHub = new EventHubModule(5);

      // Left without a CachingProvider wrapper; every factory below that takes adsBridge receives
      // this same provider object.
      this.adsBridge = new QueryFactory(dataBridge1);

      // Each scoped binding is wrapped in a caching provider unless it already is one.
      Provider factory = new TripleFactory(createLegacySettings1.appContextProvider, this.adsBridge, appModule1.timeSourceProvider, 18);
      Object unset = CachingProvider.UNSET;
      // The one raw local factory is reassigned before each scoped binding and read right after,
      // so each assign-then-wrap pair must stay together; splitting or reordering a pair would
      // wrap the wrong factory.
      this.contextLoader = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new ModuleListenerFactory(this.getTelemetry, this.contextLoader, 1);
      this.eventsProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new SingleFactory(appModule1.configSourceProvider, 11);
      this.configProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new SingleFactory(this.adsBridge, 12);
      this.jsonProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // Combines the query, client info, the JSON provider built just above and the request format
      // module; sessionProvider and storageProvider both take requestProvider, so it has to exist
      // before them.
      factory = new QuadFactory(this.adsBridge, appModule1.clientInfoProvider, this.jsonProvider, RequestFormatModule.INSTANCE, 0);
      this.requestProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new PairFactory(createLegacySettings1.contextProvider, this.requestProvider, 4);
      this.sessionProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new TripleFactory(this.requestProvider, this.configProvider, StorageModule.INSTANCE, 4);
      this.storageProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

      // Needs config, session and storage providers, all built just above; four bindings later
      // (signals, diagnostics, blobInsert, routeSource) come from the same TripleFactory over
      // adProvider, the executor module and jsonProvider, differing only in the trailing int, and
      // each is wrapped separately.
      factory = new QuintFactory(this.configProvider, this.sessionProvider, appModule1.executorProvider, this.storageProvider, appModule1.metricsReporterProvider, 1);
      this.adProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

      factory = new TripleFactory(this.adProvider, ExecutorModule.INSTANCE, this.jsonProvider, 6);
      this.signalsProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // The clock, listener hub and measurement bindings are used without a CachingProvider
      // wrapper.
      this.clockProvider = new ClockFactory(clientModule1);
      this.listenerProvider = new ListenerHubFactory(this.clockProvider);
      // The double cast through raw Provider only changes the static type; if ModuleHubFactory
      // yields something other than a ListenerEntry<PipelineListener>, the ClassCastException
      // surfaces where a value is used, not here.
      this.measurementProvider = (Provider<ListenerEntry<PipelineListener>>) (Provider) new ModuleHubFactory(secondModule, this.listenerProvider);
      int emptySize = SetProvider.EMPTY_SIZE;
      // entries collects providers of single listener entries and entrySets collects providers of
      // whole sets, and SetProvider receives both; the capacities 2 and 3 match the adds below
      // (eventsProvider and measurementProvider; two settings sets plus signalsProvider) and only
      // size the lists.
      ArrayList entries = new ArrayList<>(2);
      ArrayList entrySets = new ArrayList<>(3);
      entrySets.add(createLegacySettings1.pipelineListenerSet);
      entrySets.add(createLegacySettings1.secondPipelineListenerSet);
      // The adds to the two lists are interleaved, but each list keeps its own order; a provider
      // must go into the list matching its type, one entry or a set.
      entries.add(this.eventsProvider);
      entrySets.add(this.signalsProvider);
      entries.add(this.measurementProvider);
      // Not wrapped, so each get() on the merged set goes to SetProvider itself; the wrapped
      // rawProvider built from it is the pipeline emitter.
      this.pipelineProvider = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.pipelineProvider, 19);
      this.rawProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // A module singleton goes through the same instanceof check, so it is wrapped unless the
      // singleton is already a CachingProvider.
      factory = PluginRegistryModule.INSTANCE;
      this.pluginProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // pluginProvider, paired with the app executor, is the base of seven listener entries here
      // and below (startup, signal handler, gate, token handler, poll, blob source, task), each
      // built by a different factory class or trailing int; sessionComponents also reads it
      // directly.
      factory = new PairFactory(this.pluginProvider, appModule1.executorProvider, 7);
      this.startupProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // The bundle and target providers are built straight from the data bridge and left
      // unwrapped.
      this.pushProvider = new BundleFactory(dataBridge1);
      this.eventAdapterProvider = new TargetFactory(dataBridge1);
      factory = new QuadFactory(appModule1.bidServiceProvider, appModule1.queueServiceProvider, this.adsBridge, this.eventAdapterProvider, 28);
      this.logProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.viewProvider = (Provider<View>) (Provider) new ClientViewFactory(clientModule1);
      // Takes twelve inputs, including logProvider and viewProvider from the lines just above;
      // consentProvider then backs five listener entries of different kinds (build, ticketSink,
      // tokenPool, cacheTicket, taskTicket).
      factory = new ConsentManagerFactory(createLegacySettings1.contextProvider, ExecutorModule.INSTANCE, appModule1.executorProvider, appModule1.scheduledExecutorProvider, this.pushProvider, this.adsBridge, createLegacySettings1.performanceMonitorProvider, this.logProvider, this.viewProvider, appModule1.workerPoolProvider, createLegacySettings1.localeDataProvider, appModule1.adConfigProvider, 0);
      this.consentProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.buildProvider = (Provider<ListenerEntry<TokenListener>>) (Provider) new BindingFactory(this.consentProvider, ExecutorModule.INSTANCE, 2);
      factory = new AdapterRegistryFactory(createLegacySettings1.contextProvider, appModule1.formatRegistryProvider, appModule1.errorReporterProvider, this.pushProvider, this.adsBridge, appModule1.bidServiceProvider, 1);
      this.adapterProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new CrashReporterFactory(createLegacySettings1.contextProvider, appModule1.formatRegistryProvider, this.pushProvider, this.adsBridge, appModule1.bidServiceProvider, appModule1.flagStoreProvider, createLegacySettings1.requestIdProvider, 2);
      this.crashProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // adapterProvider and crashProvider, with the executor module, feed four TripleFactory
      // bindings that differ only in the trailing int: debug (16), tokenRequest (15), bundleTicket
      // (14) and taskSource (13).
      factory = new TripleFactory(this.adapterProvider, ExecutorModule.INSTANCE, this.crashProvider, 16);
      this.debugProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new LinkFactory(this.pluginProvider, appModule1.executorProvider, 4);
      this.signalHandler = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new PairFactory(this.pluginProvider, appModule1.executorProvider, 9);
      this.gateProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // The gate set has one entry (gateProvider) and one set from the settings module; its
      // emitter is read only by ticketProvider, which puts the gate path into the diagnostic set.
      entries = new ArrayList<>(1);
      entrySets = new ArrayList<>(1);
      entrySets.add(createLegacySettings1.gateListenerSet);
      entries.add(this.gateProvider);
      this.gateSetProvider = new SetProvider<>(entries, entrySets);
      factory = new BindingFactory(this.gateSetProvider, this.adsBridge, 7);
      this.gateAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.ticketProvider = new BindingFactory(this.gateAdapter, ExecutorModule.INSTANCE, 0);
      this.ticketSink = (Provider<ListenerEntry<DiagnosticListener>>) (Provider) new PairFactory(this.consentProvider, ExecutorModule.INSTANCE, 6);
      factory = new TripleFactory(this.adProvider, ExecutorModule.INSTANCE, this.jsonProvider, 5);
      this.diagnosticsProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // Six entries: two diagnostic listeners from the settings module, then debug, signal
      // handler, the gate-based ticketProvider and the consent-based ticketSink; three sets: two
      // from settings plus diagnosticsProvider.
      entries = new ArrayList<>(6);
      entrySets = new ArrayList<>(3);
      entries.add(createLegacySettings1.diagnosticListener);
      entries.add(createLegacySettings1.secondDiagnosticListener);
      entrySets.add(createLegacySettings1.diagnosticListenerSet);
      entrySets.add(createLegacySettings1.secondDiagnosticListenerSet);
      entries.add(this.debugProvider);
      entries.add(this.signalHandler);
      entries.add(this.ticketProvider);
      entries.add(this.ticketSink);
      entrySets.add(this.diagnosticsProvider);
      this.diagnosticSetProvider = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.diagnosticSetProvider, 18);


      // This diagnostic emitter is returned by diagnosticEmitter(), placed in both emitter
      // holders, and is the input of the DiagnosticsTracker binding on the next lines.
      this.feedbackProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new QuadFactory(this.feedbackProvider, this.adsBridge, appModule1.scheduledExecutorProvider, ExecutorModule.INSTANCE, 4);
      // The tracker feeds feedbackSet, bundleSink and taskSink here, and the shimListeners call in
      // sessionComponents, so all four read the same wrapped binding.
      this.diagnosticsSet = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // ClientSetFactory appears twice on the client module, here with trailing int 1 over the
      // tracker and for fetchTicket with 0 over fetchProvider.
      this.feedbackSet = (Provider<Set<ListenerEntry<TokenListener>>>) (Provider) new ClientSetFactory(clientModule1, this.diagnosticsSet, 1);
      this.shimProvider = new ShimInfoFactory(clientModule1, createLegacySettings1.contextProvider, createLegacySettings1.layoutInfoProvider);
      this.shimView = new ShimViewFactory(clientModule1);
      // The shim adapter is built from shim info, context, the view tracker, the shim view and the
      // view module; it becomes a token listener entry and is also added to the shim listener set
      // in sessionComponents.
      factory = new QuintFactory(this.shimProvider, createLegacySettings1.contextProvider, appModule1.viewTrackerProvider, this.shimView, ViewModule.INSTANCE, 4);
      this.shimAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.shimTicket = (Provider<ListenerEntry<TokenListener>>) (Provider) new ModuleBoundFactory(clientModule1, this.shimAdapter, ExecutorModule.INSTANCE);
      // Five entries (two settings token listeners, startup, build, shim ticket) and three sets
      // (two from settings plus feedbackSet); the merged set becomes tokenProvider.
      entries = new ArrayList<>(5);
      entrySets = new ArrayList<>(3);
      entries.add(createLegacySettings1.tokenListener);
      entrySets.add(createLegacySettings1.tokenListenerSet);
      entrySets.add(createLegacySettings1.secondTokenListenerSet);
      entries.add(createLegacySettings1.secondTokenListener);
      entries.add(this.startupProvider);
      entries.add(this.buildProvider);
      entrySets.add(this.feedbackSet);
      entries.add(this.shimTicket);
      this.shimSet = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.shimSet, 20);


      // The token emitter is placed in both emitter holders and is the input of blobProvider
      // further down.
      this.tokenProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new TripleFactory(this.adapterProvider, ExecutorModule.INSTANCE, this.crashProvider, 15);
      this.tokenRequestProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new LinkFactory(this.pluginProvider, appModule1.executorProvider, 3);
      this.tokenHandler = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.tokenPool = (Provider<ListenerEntry<PingListener>>) (Provider) new PairFactory(this.consentProvider, ExecutorModule.INSTANCE, 5);
      // Five entries (two settings ping listeners, tokenRequest, tokenHandler, tokenPool) and two
      // settings sets; the resulting pingProvider backs pingEmitter() and is the first value in
      // both emitter holders.
      entries = new ArrayList<>(5);
      entrySets = new ArrayList<>(2);
      entries.add(createLegacySettings1.pingListener);
      entries.add(createLegacySettings1.secondPingListener);
      entrySets.add(createLegacySettings1.pingListenerSet);
      entrySets.add(createLegacySettings1.secondPingListenerSet);
      entries.add(this.tokenRequestProvider);
      entries.add(this.tokenHandler);
      entries.add(this.tokenPool);
      this.tokenSet = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.tokenSet, 17);


      this.pingProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new LinkFactory(this.adsBridge, appModule1.queueServiceProvider, 5);
      // The ping source is built from the query and the queue service; pingTicket wraps it as one
      // entry with the executor module and is left unwrapped.
      this.pingSource = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.pingTicket = (Provider<ListenerEntry<SourceListener>>) (Provider) new LinkFactory(this.pingSource, ExecutorModule.INSTANCE, 1);
      entries = new ArrayList<>(1);
      entrySets = new ArrayList<>(1);
      entrySets.add(createLegacySettings1.sourceListenerSet);
      entries.add(this.pingTicket);
      this.pingSet = new SetProvider<>(entries, entrySets);
      factory = new WrapperFactory(this.pingSet, 1);
      // sourceEmitter() returns this wrapper over the ping source set, not pingProvider.
      this.pingAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new BindingFactory(this.pluginProvider, appModule1.executorProvider, 6);
      this.pollProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      entries = new ArrayList<>(1);
      entrySets = new ArrayList<>(1);
      entrySets.add(createLegacySettings1.pollListenerSet);
      entries.add(this.pollProvider);
      this.pollSet = new SetProvider<>(entries, entrySets);
      factory = new WrapperFactory(this.pollSet, 0);
      // The poll set has one entry and one settings set; the wrapped poll emitter is placed in
      // both emitter holders and passed to the component holder.
      this.pollAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new CacheListenerFactory(this.getTelemetry, this.contextLoader);
      this.cacheProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.cacheTicket = (Provider<ListenerEntry<FetchListener>>) (Provider) new BindingFactory(this.consentProvider, ExecutorModule.INSTANCE, 3);
      // This fetch handler is read by two entries, fetchTicket and blobFetch.
      factory = new QuintFactory(createLegacySettings1.contextProvider, this.clockProvider, this.adsBridge, appModule1.clientInfoProvider, ViewModule.INSTANCE, 3);
      this.fetchProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.fetchTicket = new ClientSetFactory(clientModule1, this.fetchProvider, 0);
      this.fetchSource = new ModuleContextFactory(clientModule1, createLegacySettings1.appContextProvider, appModule1.clientInfoProvider, this.adsBridge, createLegacySettings1.layoutInfoProvider);
      // Eight entries (four settings fetch listeners, cache, cacheTicket, fetchTicket,
      // fetchSource) and three settings sets; the capacities match these adds.
      entries = new ArrayList<>(8);
      entrySets = new ArrayList<>(3);
      entries.add(createLegacySettings1.fetchListener);
      entries.add(createLegacySettings1.secondFetchListener);
      entries.add(createLegacySettings1.thirdFetchListener);
      entrySets.add(createLegacySettings1.fetchListenerSet);
      entrySets.add(createLegacySettings1.secondFetchListenerSet);
      entrySets.add(createLegacySettings1.thirdFetchListenerSet);
      entries.add(createLegacySettings1.fourthFetchListener);
      entries.add(this.cacheProvider);
      entries.add(this.cacheTicket);
      entries.add(this.fetchTicket);
      entries.add(this.fetchSource);
      this.fetchSet = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.fetchSet, 21);
      this.fetchAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new SingleFactory(this.tokenProvider, 15);
      // The blob store comes from the token emitter, so blobProvider must follow tokenProvider;
      // sessionComponents returns its value directly.
      this.blobProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.blobTicket = new ModuleListenerFactory(this.getTelemetry, this.blobProvider, 0);
      factory = new BindingFactory(this.pluginProvider, appModule1.executorProvider, 5);
      this.blobSource = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new TripleFactory(this.adProvider, ExecutorModule.INSTANCE, this.jsonProvider, 8);
      this.blobInsert = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.blobFetch = (Provider<ListenerEntry<BlobListener>>) (Provider) new ClientPairFactory(clientModule1, this.fetchProvider, 1);
      // Three entries (blobTicket, blobSource, blobFetch) and two sets (the settings blob set and
      // blobInsert); blobAdapter over the merged set is returned by blobEmitter() and is an input
      // of routeInfo.
      entries = new ArrayList<>(3);
      entrySets = new ArrayList<>(2);
      entrySets.add(createLegacySettings1.blobListenerSet);
      entries.add(this.blobTicket);
      entries.add(this.blobSource);
      entrySets.add(this.blobInsert);
      entries.add(this.blobFetch);
      this.blobSet = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.blobSet, 24);
      this.blobAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // The bundle set has only a set source, so Collections.emptyList() is passed as the entries
      // argument; nothing here adds to it, and an add would throw UnsupportedOperationException.
      List emptyList = Collections.emptyList();
      entrySets = new ArrayList<>(1);
      entrySets.add(createLegacySettings1.bundleListenerSet);
      this.bundleSet = new SetProvider<>(emptyList, entrySets);
      factory = new BundleEmitterFactory(this.bundleSet);
      this.bundleProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new TripleFactory(this.adapterProvider, ExecutorModule.INSTANCE, this.crashProvider, 14);
      this.bundleTicket = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      // Cast-free but used as a set: it goes into entrySets, while bundleTicket is the single
      // entry.
      this.bundleSink = new ClientBundleFactory(clientModule1, this.diagnosticsSet, 0);
      entries = new ArrayList<>(1);
      entrySets = new ArrayList<>(1);
      entries.add(this.bundleTicket);
      entrySets.add(this.bundleSink);
      this.bundleSetRef = new SetProvider<>(entries, entrySets);
      factory = new SingleFactory(this.bundleSetRef, 26);
      this.bundleAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      factory = new BindingFactory(this.pluginProvider, appModule1.executorProvider, 4);
      this.taskProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      this.taskTicket = (Provider<ListenerEntry<TaskListener>>) (Provider) new LinkFactory(this.consentProvider, ExecutorModule.INSTANCE, 2);
      // ClientPairFactory is used for a set here (taskSink) and for single entries elsewhere
      // (blobFetch, routeTicketSet), with each field's declared type saying which.
      this.taskSink = new ClientPairFactory(clientModule1, this.diagnosticsSet, 0);
      entries = new ArrayList<>(2);
      entrySets = new ArrayList<>(2);
      entrySets.add(createLegacySettings1.taskListenerSet);
      entries.add(this.taskProvider);
      entries.add(this.taskTicket);
      entrySets.add(this.taskSink);
      this.taskSet = new SetProvider<>(entries, entrySets);
      // Unwrapped; the task coordinator below takes it together with the task source set.
      this.taskRunner = new TaskEmitterFactory(this.taskSet);
      factory = new TripleFactory(this.adapterProvider, ExecutorModule.INSTANCE, this.crashProvider, 13);
      this.taskSource = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
      entries = new ArrayList<>(1);
      // emptyList is reassigned to a fresh Collections.emptyList() each time it is reused.
      emptyList = Collections.emptyList();
      entries.add(this.taskSource);
      this.taskSourceSet = new SetProvider<>(entries, emptyList);

        factory = new QuadFactory(this.taskRunner, this.taskSourceSet, ExecutorModule.INSTANCE, appModule1.scheduledExecutorProvider, 5);
        // The task coordinator is the last value in both emitter holders and is also returned
        // inside sessionComponents.
        this.taskRunnerProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

        factory = new WrapperFactory(this.rawProvider, 5);
        // The route provider is derived from rawProvider, the pipeline emitter, and routeTicket
        // wraps it again and is cast to a set type so it can go into entrySets.
        this.routeProvider = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

        this.routeTicket = (Provider<Set<ListenerEntry<RouteListener>>>) (Provider) new WrapperFactory(this.routeProvider, 3);
        emptyList = Collections.emptyList();
        entrySets = new ArrayList<>(1);
        entrySets.add(this.routeTicket);
        this.routeSet = new SetProvider<>(emptyList, entrySets);
        factory = new SingleFactory(this.routeSet, 29);
        this.routeAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
        factory = new LinkFactory(this.blobAdapter, this.routeAdapter, 6);
        // routeInfo() returns this link of the blob emitter and the route emitter, so both must be
        // built before it.
        this.routeInfo = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
        factory = new TripleFactory(this.adProvider, ExecutorModule.INSTANCE, this.jsonProvider, 7);
        this.routeSource = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
        emptyList = Collections.emptyList();
        entrySets = new ArrayList<>(2);
        entrySets.add(createLegacySettings1.holderListenerSet);
        entrySets.add(this.routeSource);
        // Like the bundle and route sets, this holder set has no single entries, only the settings
        // holder set and routeSource.
        this.routeSet2 = new SetProvider<>(emptyList, entrySets);

        factory = new TripleFactory(createLegacySettings1.appContextProvider, this.routeSet2, this.adsBridge, 19);
        this.routeHolder = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

        factory = new ModuleContextFactory(this.eventHub, createLegacySettings1.appContextProvider, appModule1.clientInfoProvider, this.adsBridge, appModule1.secondTimeSourceProvider);
        // ModuleContextFactory is used here with the event hub module and wrapped, while
        // fetchSource uses it with the client module and is left unwrapped.
        this.routeCache = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

        factory = new ModuleBoundFactory(this.getDiagnostics, createLegacySettings1.appContextProvider, this.routeCache);
        this.routeBlob = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

        // This entry takes only the client module and the app executor.
        this.routeTicketSet = (Provider<ListenerEntry<SinkListener>>) (Provider) new ClientPairFactory(clientModule1, appModule1.executorProvider, 2);

        // Here the set list is created before the entry list; the order of creation makes no
        // difference, only which list each provider goes into.
        entrySets = new ArrayList<>(1);
        entrySets.add(createLegacySettings1.sinkListenerSet);
        entries = new ArrayList<>(1);
        entries.add(this.routeTicketSet);
        this.routeSink = new SetProvider<>(entries, entrySets);
        factory = new SingleFactory(this.routeSink, 25);
        this.routeSetAdapter = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);

        // Placed last because it draws on bindings from across the graph: the ping, token, blob
        // and poll emitters, route holder, ad handler, route blob and cache, route sink emitter,
        // and several app and settings providers.
        factory = new ComponentHolderFactory(this.pingProvider, this.tokenProvider, createLegacySettings1.networkHandlerProvider, this.blobAdapter, createLegacySettings1.signalEmitterProvider, appModule1.executorProvider, this.routeHolder, this.adProvider, this.routeBlob, this.routeCache, appModule1.workerPoolProvider, this.routeSetAdapter, appModule1.bidServiceProvider, appModule1.queueServiceProvider, appModule1.errorReporterProvider, appModule1.flagStoreProvider, this.pollAdapter, 1);
        this.componentHolder = factory instanceof CachingProvider ? factory : new CachingProvider<>(factory);
    }

    @Override
    public final ComponentHolder componentHolder() {
        return this.componentHolder.get();
    }

    @Override
    public final PingEmitter pingEmitter() {
        return this.pingProvider.get();
    }

    @Override
    public final EventEmitters eventEmitters() {
        return new EventEmitters(this.pingProvider.get(), this.pollAdapter.get(), this.feedbackProvider.get(), this.tokenProvider.get(), this.fetchAdapter.get(), this.createLegacySettings.signalEmitterProvider.get(), this.blobAdapter.get(), this.bundleProvider.get(), this.bundleAdapter.get(), this.taskRunnerProvider.get());
    }

    @Override
    public final EventEmitterGroup eventEmitterGroup() {
        return new EventEmitterGroup(this.pingProvider.get(), this.pollAdapter.get(), this.feedbackProvider.get(), this.tokenProvider.get(), this.fetchAdapter.get(), this.createLegacySettings.signalEmitterProvider.get(), this.blobAdapter.get(), this.bundleProvider.get(), this.bundleAdapter.get(), this.taskRunnerProvider.get());
    }

    @Override
    public final SourceEmitter sourceEmitter() {
        // Returns the wrapper over the ping source set, which is a separate binding from the ping
        // emitter.
        return this.pingAdapter.get();
    }

    @Override
    public final SessionComponents sessionComponents() {
        // Bundle and query are read straight from data bridge fields and cast, not taken from
        // pushProvider or adsBridge.
        AdBundle bundle = (AdBundle) this.dataBridge.bundle;
        Objects.requireNonNull(bundle, "Cannot return null from a non-@Nullable @Provides method");
        AdQuery query = (AdQuery) this.dataBridge.query;
        Objects.requireNonNull(query, "Cannot return null from a non-@Nullable @Provides method");
        PipelineEmitter pipelineEmitter = this.rawProvider.get();
        FetchEmitter fetchEmitter = this.fetchAdapter.get();
        CreationInfo creationInfo = this.createLegacySettings.core.creationInfo;
        // The query field is read and checked again for QueryInfo, so both checks see the same
        // field.
        AdQuery infoQuery = (AdQuery) this.dataBridge.query;
        Objects.requireNonNull(infoQuery, "Cannot return null from a non-@Nullable @Provides method");
        String requestKey = this.dataBridge.requestKey();
        MediationConfig mediationConfig = this.createLegacySettings.mediationConfigProvider.get();
        QueryTarget target = this.dataBridge.target();
        // QueryInfo combines the query, the bridge's request key, the settings mediation config
        // and the bridge's target.
        QueryInfo queryInfo = new QueryInfo(infoQuery, requestKey, mediationConfig, target);
        PluginRegistry pluginRegistry = this.pluginProvider.get();
        int sizeHint = FrozenSet.SIZE_HINT;
        // The 2 is only an initial size; the core listeners from the settings module go in first,
        // then the bid receiver paired with the DEFAULT executor, and build() returns the frozen
        // set that ListenerGroup wraps.
        SetBuilder builder = new SetBuilder<>(2);
        builder.addAll(this.createLegacySettings.core.listeners);
        BidReceiver bidReceiver = this.createLegacySettings.bidReceiverProvider.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(new ListenerEntry<>(bidReceiver, defaultExecutor));
        FrozenSet listeners = builder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        SessionState sessionState = new SessionState(bundle, query, pipelineEmitter, fetchEmitter, creationInfo, queryInfo, pluginRegistry, listenerGroup);
        Context context = this.createLegacySettings.appContextProvider.get();
        // The clock is the client module's field cast directly, not a value from clockProvider.
        ClockSource clock = (ClockSource) this.clientModule.clock;
        SetBuilder shimBuilder = new SetBuilder<>(2);
        // shimListeners takes the tracker from diagnosticsSet, the same binding that feeds
        // feedbackSet, bundleSink and taskSink, and its result is checked for null before it is
        // copied into the builder.
        Set<ListenerEntry<ShimListener>> shimListeners = this.clientModule.shimListeners(this.diagnosticsSet.get());
        Objects.requireNonNull(shimListeners, "Cannot return null from a non-@Nullable @Provides method");
        shimBuilder.addAll(shimListeners);
        ShimAdapter shimAdapterInstance = this.shimAdapter.get();
        ListenerExecutor secondaryExecutor = ListenerExecutors.SECONDARY;
        // The shim adapter is appended after the client's shim listeners, paired with the
        // SECONDARY executor rather than DEFAULT.
        shimBuilder.add(new ListenerEntry<>(shimAdapterInstance, secondaryExecutor));
        FrozenSet shimEntries = shimBuilder.build();
        // The emitter is built over the frozen shim entries with 0 as its second argument.
        ShimEmitter shimEmitter = new ShimEmitter(shimEntries, 0);
        SessionTracker sessionTracker = (SessionTracker) this.clientModule.sessionTracker;
        Objects.requireNonNull(sessionTracker, "Cannot return null from a non-@Nullable @Provides method");
        BlobStore blobStore = this.blobProvider.get();
        LegacyConfig legacyConfig = this.appModule.legacyConfigProvider.get();
        TaskCoordinator taskCoordinator = this.taskRunnerProvider.get();
        // Eight components are passed positionally: session state, context, clock, shim emitter,
        // session tracker, blob store, legacy config and task coordinator.
        return new SessionComponents(sessionState, context, clock, shimEmitter, sessionTracker, blobStore, legacyConfig, taskCoordinator);
    }

    @Override
    public final BlobEmitter blobEmitter() {
        // Returns the blob emitter built over the merged blob listener set.
        return this.blobAdapter.get();
    }

    @Override
    public final DiagnosticEmitter diagnosticEmitter() {
        // Returns the same diagnostic emitter that both emitter holders receive.
        return this.feedbackProvider.get();
    }

    @Override
    public final RouteInfo routeInfo() {
        // Returns the wrapped link of the blob and route emitters.
        return this.routeInfo.get();
    }

    @Override
    public final PipelineEmitter pipelineEmitter() {
        // Returns the pipeline emitter built over the merged pipeline set; sessionComponents
        // passes the same binding into SessionState.
        return this.rawProvider.get();
    }
}
