/*
 * Builds, in one constructor, a graph of providers that turns network responses, configuration and
 * view sources into dispatchers, monitors, coordinators and a renderer. Most bindings are made the
 * same way: already-built providers go into a factory, and that factory is wrapped in a
 * CachingProvider unless it already is one. Listener bindings are gathered into ListFactory
 * instances, which combine single-listener providers with providers of whole listener sets, and
 * each ListFactory feeds a dispatcher factory. Every provider is handed to its consumers at
 * construction, so the statements must run in dependency order. The one cycle, around the
 * renderer, is closed through a DeferredProvider whose delegate is set near the end, and
 * renderer() reads from that deferred provider.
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

import app.base.Preferences;
import app.config.ConfigModule;
import app.core.RateLimiter;
import app.core.StateEvent;
import app.core.Version;
import app.factory.ThreeArgFactory;
import app.model.Options;
import app.playback.PlaybackSession;
import app.util.Stopwatch;

/**
 * Every binding is held in a public final field, assigned once in the constructor and never
 * reassigned, so other code can read any provider directly.
 */
public final class AppGraph extends ComponentSuper {
	/**
	 * Kept after construction because later statements read its providers through this.component.
	 * The same object supplies the executor, clock, logger, storage and serializer providers to
	 * many of the factories below.
	 */
	public final AppComponent component;
	/**
	 * Supplies the context providers and most of the base and extra listener providers that the
	 * ListFactory bindings below combine with locally built ones.
	 */
	public final MediaModule module;
	/**
	 * The only non-provider collaborator the graph creates itself. The click, close and state
	 * limiter bindings all receive this one instance, so whatever it tracks is shared among them
	 * rather than kept per event type.
	 */
	public final RateLimiter rateLimiter;
	public final ViewModule viewModule;
	public final ConfigModule configModule;
	/**
	 * Read by both the load tracker and the load reporter factories, so the two see the same
	 * tracker binding.
	 */
	public final InstanceProvider<Tracker> trackerProvider;
	public final InstanceProvider<Response> responseProvider;
	public final InstanceProvider<JSONObject> responseJsonProvider;
	public final InstanceProvider<ResponseInfo> responseInfoProvider;
	public final InstanceProvider<ResponseParser> responseParserProvider;
	public final InstanceProvider<JSONObject> configJsonProvider;
	public final InstanceProvider<Settings> settingsProvider;
	public final InstanceProvider<Loader> loaderProvider;
	public final InstanceProvider<LoadTracker> loadTrackerProvider;
	public final InstanceProvider<LoadReporter> loadReporterProvider;
	public final InstanceProvider<Set<TaskProvider<ClickEvent>>> loadReporterClickListenersProvider;
	/**
	 * Raw-typed because it feeds two different wrappers: the click limiter and the close limiter
	 * both take this same provider.
	 */
	public final InstanceProvider sharedListenerProvider;
	public final InstanceProvider<TaskProvider<ClickEvent>> limitedClickListenerProvider;
	public final InstanceProvider<Set<TaskProvider<ClickEvent>>> clickListenersProvider;
	public final InstanceProvider<ClickDispatcher> clickDispatcherProvider;
	public final InstanceProvider<EventBus> eventBusProvider;
	public final InstanceProvider<TaskProvider<ImpressionEvent>> eventBusImpressionListenerProvider;
	public final InstanceProvider<RequestInfo> requestInfoProvider;
	public final InstanceProvider<RequestParams> requestParamsProvider;
	public final InstanceProvider<RequestLogger> requestLoggerProvider;
	public final InstanceProvider<View> viewProvider;
	public final InstanceProvider<Controller> controllerProvider;
	public final InstanceProvider<TaskProvider<ImpressionEvent>> controllerImpressionListenerProvider;
	public final InstanceProvider<Set<TaskProvider<ImpressionEvent>>> impressionListenersProvider;
	public final InstanceProvider<ImpressionDispatcher> impressionDispatcherProvider;
	public final InstanceProvider<Recorder> recorderProvider;
	public final InstanceProvider<Reporter> reporterProvider;
	public final InstanceProvider<TaskProvider<TapEvent>> recorderTapListenerProvider;
	public final InstanceProvider<TaskProvider<TapEvent>> eventBusTapListenerProvider;
	public final InstanceProvider<TaskProvider<TapEvent>> controllerTapListenerProvider;
	public final InstanceProvider<Set<TaskProvider<TapEvent>>> tapListenersProvider;
	public final InstanceProvider<TapDispatcher> tapDispatcherProvider;
	public final InstanceProvider<Set<TaskProvider<LoadEvent>>> loadReporterLoadListenersProvider;
	public final InstanceProvider<TaskProvider<LoadEvent>> recorderLoadListenerProvider;
	public final InstanceProvider<TaskProvider<LoadEvent>> eventBusLoadListenerProvider;
	public final InstanceProvider<TaskProvider<ShowEvent>> eventBusShowListenerProvider;
	public final InstanceProvider<ShowMonitor> showMonitorProvider;
	public final InstanceProvider<TaskProvider<ShowEvent>> showMonitorListenerProvider;
	public final InstanceProvider<Set<TaskProvider<ShowEvent>>> showListenersProvider;
	public final InstanceProvider<ShowDispatcher> showDispatcherProvider;
	public final InstanceProvider<TaskProvider<LoadEvent>> showDispatcherLoadListenerProvider;
	public final InstanceProvider<TaskProvider<LoadEvent>> controllerLoadListenerProvider;
	public final InstanceProvider<ViewSource> viewSourceProvider;
	public final InstanceProvider<ViewTracker> viewTrackerProvider;
	public final InstanceProvider<TaskProvider<LoadEvent>> viewTrackerLoadListenerProvider;
	public final InstanceProvider<Set<TaskProvider<LoadEvent>>> loadListenersProvider;
	public final InstanceProvider<LoadDispatcher> loadDispatcherProvider;
	public final InstanceProvider<ResumeListener> resumeListenerProvider;
	public final InstanceProvider<TaskProvider<ResumeListener>> wrappedResumeListenerProvider;
	public final InstanceProvider<Set<TaskProvider<ResumeListener>>> resumeListenersProvider;
	public final InstanceProvider<ResumeDispatcher> resumeDispatcherProvider;
	public final InstanceProvider<TaskProvider<PauseEvent>> eventBusPauseListenerProvider;
	public final InstanceProvider<Set<TaskProvider<PauseEvent>>> pauseListenersProvider;
	public final InstanceProvider<PauseDispatcher> pauseDispatcherProvider;
	public final InstanceProvider<TaskProvider<CloseEvent>> limitedCloseListenerProvider;
	public final InstanceProvider<TaskProvider<CloseEvent>> controllerCloseListenerProvider;
	public final InstanceProvider<Set<TaskProvider<CloseEvent>>> closeListenersProvider;
	public final InstanceProvider<CloseDispatcher> closeDispatcherProvider;
	public final InstanceProvider<ImpressionMonitor> impressionMonitorProvider;
	public final InstanceProvider<TaskProvider<StateEvent>> limitedStateListenerProvider;
	public final InstanceProvider<TaskProvider<StateEvent>> eventBusStateListenerProvider;
	public final InstanceProvider<Set<TaskProvider<StateEvent>>> stateListenersProvider;
	public final InstanceProvider<StateDispatcher> stateDispatcherProvider;
	public final InstanceProvider<Set<TaskProvider<PlaybackSession.Callback>>> callbacksProvider;
	public final InstanceProvider<CallbackDispatcher> callbackDispatcherProvider;
	public final InstanceProvider<TaskProvider<MetricEvent>> recorderMetricListenerProvider;
	public final InstanceProvider<Set<TaskProvider<MetricEvent>>> metricListenersProvider;
	public final InstanceProvider<MetricDispatcher> metricDispatcherProvider;
	public final InstanceProvider<TaskProvider<ErrorEvent>> eventBusErrorListenerProvider;
	public final InstanceProvider<TaskProvider<ErrorEvent>> controllerErrorListenerProvider;
	public final InstanceProvider<Set<TaskProvider<ErrorEvent>>> errorListenersProvider;
	public final InstanceProvider<ErrorDispatcher> errorDispatcherProvider;
	public final InstanceProvider<TaskProvider<TimeoutEvent>> recorderTimeoutListenerProvider;
	public final InstanceProvider<Set<TaskProvider<TimeoutEvent>>> timeoutListenersProvider;
	public final InstanceProvider<TimeoutDispatcher> timeoutDispatcherProvider;
	public final InstanceProvider<String> idProvider;
	public final InstanceProvider<ErrorReporter> errorReporterProvider;
	public final InstanceProvider<Set<TaskProvider<AppEvent>>> appEventListenersProvider;
	public final InstanceProvider<AppEventDispatcher> appEventDispatcherProvider;
	public final InstanceProvider<EventHub> eventHubProvider;
	public final InstanceProvider<Template> templateProvider;
	public final InstanceProvider<TemplateLoader> templateLoaderProvider;
	public final InstanceProvider<Set<TaskProvider<VisibilityEvent>>> loadReporterVisibilityListenersProvider;
	public final InstanceProvider<Set<TaskProvider<VisibilityEvent>>> visibilityListenersProvider;
	public final InstanceProvider<VisibilityMonitor> visibilityMonitorProvider;
	public final InstanceProvider<Coordinator> coordinatorProvider;
	public final InstanceProvider<CoordinatorHandle> coordinatorHandleProvider;
	/**
	 * A second Settings binding, built only from the clock and the shared defaults. It differs
	 * from settingsProvider, which also takes the response and the parsed config JSON. The
	 * settings cache depends on this one.
	 */
	public final InstanceProvider<Settings> clockSettingsProvider;
	/**
	 * Read by the content loader and the exporter, and built on clockSettingsProvider rather than
	 * settingsProvider.
	 */
	public final InstanceProvider<SettingsCache> settingsCacheProvider;
	public final InstanceProvider<ContentLoader> contentLoaderProvider;
	public final InstanceProvider<ContentValidator> contentValidatorProvider;
	public final InstanceProvider<ViewBinder> viewBinderProvider;
	public final InstanceProvider<ViewBinding> viewBindingProvider;
	public final InstanceProvider<ContentManager> contentManagerProvider;
	/**
	 * Declared as a plain provider but holds a DeferredProvider whose delegate is attached late in
	 * the constructor. Anything given this field before that point gets the deferred object, not a
	 * renderer factory.
	 */
	public final InstanceProvider<Renderer> rendererProvider;
	public final InstanceProvider<ActionTarget> actionTargetProvider;
	public final InstanceProvider<ActionSource> actionSourceProvider;
	public final InstanceProvider<ActionSink> actionSinkProvider;
	public final InstanceProvider<ActionGate> actionGateProvider;
	public final InstanceProvider<ActionRouter> actionRouterProvider;
	public final InstanceProvider<Viewport> viewportProvider;
	public final InstanceProvider<Summary> summaryProvider;
	/**
	 * Same type as visibilityMonitorProvider, but built from the app context and the response
	 * alone, without any listener set. Only the exporter uses it.
	 */
	public final InstanceProvider<VisibilityMonitor> contextVisibilityMonitorProvider;
	public final InstanceProvider<Exporter> exporterProvider;
	public final InstanceProvider<Digest> digestProvider;

	/**
	 * httpModule is not stored. It is used here to create the response, request info, request
	 * params and id providers, which are kept instead. Statement order is dependency order: a
	 * factory receives provider objects, so every provider it takes must already be assigned when
	 * it is built.
	 */
	public AppGraph(AppComponent component, MediaModule module, HttpModule httpModule, ViewModule viewModule, ConfigModule configModule) {
		this.component = component;
		this.module = module;
		// Created before any factory, so that every limiter binding below receives the same
		// object.
		rateLimiter = new RateLimiter(3);
		this.viewModule = viewModule;
		this.configModule = configModule;
		// Pulled into a local only to pass it to the factory. The graph keeps the wrapped tracker,
		// not this source.
		InstanceProvider<TrackerSource> trackerSourceProvider = component.trackerSourceProvider;
		OneArgFactory trackerFactory = new OneArgFactory(trackerSourceProvider, 11);
		Object uninitialized = CachingProvider.UNINITIALIZED;
		// Casting to Object lets the instanceof test compile even though the static type is a
		// concrete factory class. When the factory is not a CachingProvider it is wrapped. The raw
		// double cast in the other branch changes the type without a compile-time check, so a
		// mismatch would only show up as a ClassCastException when the value is used. Nearly every
		// binding below repeats this test-then-wrap pattern.
		trackerProvider = (Object) trackerFactory instanceof CachingProvider ? (InstanceProvider<Tracker>) (InstanceProvider) trackerFactory : new CachingProvider<>(trackerFactory);
		// Left unwrapped, so consumers receive the ResponseFactory itself. It is one of the most
		// widely shared inputs, read by the info, settings, listener, recorder, reporter, monitor
		// and event-hub factories.
		responseProvider = new ResponseFactory(httpModule);
		responseJsonProvider = new JsonFactory(configModule);
		// Response info combines the raw response with the JSON from the config module. The parser
		// on the next line reads from this combined binding.
		InstanceProvider responseInfoFactory = new TwoArgFactory(responseProvider, responseJsonProvider, 9);
		responseInfoProvider = !(responseInfoFactory instanceof CachingProvider) ? new CachingProvider<>(responseInfoFactory) : responseInfoFactory;
		this.responseParserProvider = new ParserFactory(configModule, responseInfoProvider);
		// Config JSON is derived from the parser, which makes the chain: response and response
		// JSON, then info, then parser, then this. The settings binding and the three
		// load-reporter listener sets read the result.
		ConfigPairFactory configJsonFactory = new ConfigPairFactory(configModule, this.responseParserProvider, 0);
		this.configJsonProvider = (Object) configJsonFactory instanceof CachingProvider ? configJsonFactory : new CachingProvider<>(configJsonFactory);
		InstanceProvider<Clock> clockProvider = component.clockProvider;
		Defaults defaults = DefaultsModule.INSTANCE;
		// The first Settings binding mixes the response, the clock, the parsed config JSON and the
		// shared defaults object. The loader and the load tracker depend on it.
		InstanceProvider settingsFactory = new FourArgFactory(responseProvider, clockProvider, this.configJsonProvider, defaults, 0);
		settingsProvider = !(settingsFactory instanceof CachingProvider) ? new CachingProvider<>(settingsFactory) : settingsFactory;
		InstanceProvider<Context> contextProvider = module.contextProvider;
		InstanceProvider loaderFactory = new PairFactory(contextProvider, settingsProvider, 4);
		loaderProvider = !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory;
		TimeSource timeSource = TimeSourceModule.INSTANCE;
		// Takes the settings and tracker bindings plus a module-level time source. The load
		// reporter next takes the tracker, the loader and this load tracker together, so all three
		// must exist first.
		ThreeArgFactory loadTrackerFactory = new ThreeArgFactory(settingsProvider, trackerProvider, timeSource, 4);
		loadTrackerProvider = (Object) loadTrackerFactory instanceof CachingProvider ? (InstanceProvider<LoadTracker>) (InstanceProvider) loadTrackerFactory : new CachingProvider<>(loadTrackerFactory);
		InstanceProvider<Executor> executorProvider = component.executorProvider;
		InstanceProvider<Stopwatch> stopwatchProvider = component.stopwatchProvider;
		// Has five inputs, including the component's executor and stopwatch. This one reporter
		// binding is shared by the click, load and visibility listener-set bindings below and by
		// the coordinator.
		InstanceProvider loadReporterFactory = new FiveArgFactory(trackerProvider, loaderProvider, executorProvider, loadTrackerProvider, stopwatchProvider, 1);
		this.loadReporterProvider = !(loadReporterFactory instanceof CachingProvider) ? new CachingProvider<>(loadReporterFactory) : loadReporterFactory;
		// A module-level executor provider. It is paired with most controller-, recorder- and
		// view-side listener wrappers, whereas the event-bus wrappers take the component executor
		// instead.
		DirectExecutorProvider directExecutorProvider = ExecutorModule.INSTANCE;
		// Produces a whole set of click listeners from the reporter, the direct executor provider
		// and the config JSON, so it goes into the set list of the click ListFactory, not the
		// single list. The load and visibility variants below take the same three inputs and
		// differ only in the trailing integer.
		InstanceProvider loadReporterClickFactory = new ThreeArgFactory(this.loadReporterProvider, directExecutorProvider, this.configJsonProvider, 6);
		this.loadReporterClickListenersProvider = !(loadReporterClickFactory instanceof CachingProvider) ? new CachingProvider<>(loadReporterClickFactory) : loadReporterClickFactory;
		InstanceProvider<Context> appContextProvider = module.appContextProvider;
		InstanceProvider<Preferences> preferencesProvider = component.preferencesProvider;
		// The shared listener takes the application context rather than the plain context, plus
		// the response and preferences.
		InstanceProvider sharedListenerFactory = new ThreeArgFactory(appContextProvider, responseProvider, preferencesProvider, 18);
		this.sharedListenerProvider = !(sharedListenerFactory instanceof CachingProvider) ? new CachingProvider<>(sharedListenerFactory) : sharedListenerFactory;
		// Puts the shared listener behind the common rate limiter to produce one single click
		// listener.
		InstanceProvider limitedClickFactory = new LimiterFactory(rateLimiter, this.sharedListenerProvider, 1);
		limitedClickListenerProvider = !(limitedClickFactory instanceof CachingProvider) ? new CachingProvider<>(limitedClickFactory) : limitedClickFactory;
		int defaultCapacity = ListFactory.DEFAULT_CAPACITY;
		// Single providers first, then providers of whole sets
		ArrayList clickListeners = new ArrayList<>(1);
		// Each ArrayList is sized to exactly the number of providers added to it: here one single
		// provider and three set providers. Later groups follow the same rule, for example seven
		// singles and three sets for load events.
		ArrayList clickListenerSets = new ArrayList<>(3);
		clickListenerSets.add(module.baseClickListenersProvider);
		clickListenerSets.add(module.extraClickListenersProvider);
		clickListenerSets.add(this.loadReporterClickListenersProvider);
		// Within each list, order is the order of add calls. Interleaving adds between the two
		// lists does not change either list's order.
		clickListeners.add(limitedClickListenerProvider);
		// The ListFactory itself is not wrapped in a CachingProvider, unlike the dispatcher built
		// from it next.
		this.clickListenersProvider = new ListFactory<>(clickListeners, clickListenerSets);
		InstanceProvider clickDispatcherFactory = new OneArgFactory(this.clickListenersProvider, 19);
		clickDispatcherProvider = !(clickDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(clickDispatcherFactory) : clickDispatcherFactory;
		// The module singleton is wrapped like any factory. The one resulting provider is shared
		// by every event-bus listener wrapper and by the event hub, so all of them read the same
		// binding.
		InstanceProvider eventBusSource = EventBusModule.INSTANCE;
		eventBusProvider = !(eventBusSource instanceof CachingProvider) ? new CachingProvider<>(eventBusSource) : eventBusSource;
		// Event-bus listeners are paired with the component executor, whereas the controller
		// listeners further down are paired with the direct executor provider.
		PairFactory eventBusImpressionFactory = new PairFactory(eventBusProvider, component.executorProvider, 7);
		eventBusImpressionListenerProvider = (Object) eventBusImpressionFactory instanceof CachingProvider ? (InstanceProvider<TaskProvider<ImpressionEvent>>) (InstanceProvider) eventBusImpressionFactory : new CachingProvider<>(eventBusImpressionFactory);
		this.requestInfoProvider = new RequestInfoFactory(httpModule);
		requestParamsProvider = new RequestParamsFactory(httpModule);
		// Request logging draws on the component's logger and storage and on the http-derived
		// response and request params.
		FourArgFactory requestLoggerFactory = new FourArgFactory(component.loggerProvider, component.storageProvider, responseProvider, requestParamsProvider, 28);
		requestLoggerProvider = (Object) requestLoggerFactory instanceof CachingProvider ? (InstanceProvider<RequestLogger>) (InstanceProvider) requestLoggerFactory : new CachingProvider<>(requestLoggerFactory);
		// Left unwrapped, so each consumer receives the ViewFactory itself as the view binding.
		viewProvider = (InstanceProvider<View>) (InstanceProvider) new ViewFactory(viewModule);
		// The controller takes twelve providers and a trailing integer, among them both executor
		// providers, the scheduled executor, request info, response, view and the request logger,
		// so all of those must be built first. Its wrapped provider then feeds the impression,
		// tap, load, close and error listener wrappers.
		InstanceProvider controllerFactory = new ControllerFactory(module.contextProvider, directExecutorProvider, component.executorProvider, component.scheduledExecutorProvider, this.requestInfoProvider, responseProvider, module.deviceProvider, requestLoggerProvider, viewProvider, component.serializerProvider, module.locatorProvider, component.versionProvider, 0);
		controllerProvider = !(controllerFactory instanceof CachingProvider) ? new CachingProvider<>(controllerFactory) : controllerFactory;
		// The controller-side single-listener wrappers are not wrapped in CachingProvider, unlike
		// the event-bus ones.
		controllerImpressionListenerProvider = (InstanceProvider<TaskProvider<ImpressionEvent>>) (InstanceProvider) new TwoArgFactory(controllerProvider, directExecutorProvider, 2);
		ArrayList impressionListeners = new ArrayList<>(3);
		ArrayList impressionListenerSets = new ArrayList<>(2);
		impressionListeners.add(module.baseImpressionListenerProvider);
		impressionListenerSets.add(module.baseImpressionListenersProvider);
		impressionListenerSets.add(module.extraImpressionListenersProvider);
		impressionListeners.add(eventBusImpressionListenerProvider);
		impressionListeners.add(controllerImpressionListenerProvider);
		// Impression listeners consist of three singles (base, event bus, controller) and two sets
		// (base, extra). The dispatcher, and through it the impression monitor, read this binding.
		impressionListenersProvider = new ListFactory<>(impressionListeners, impressionListenerSets);
		InstanceProvider impressionDispatcherFactory = new OneArgFactory(impressionListenersProvider, 20);
		impressionDispatcherProvider = !(impressionDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(impressionDispatcherFactory) : impressionDispatcherFactory;
		// The recorder and reporter share context, registry, request info, response and logger.
		// The recorder adds the throttle, and the reporter adds a random source and a label.
		InstanceProvider recorderFactory = new SixArgFactory(module.contextProvider, component.registryProvider, component.throttleProvider, this.requestInfoProvider, responseProvider, component.loggerProvider, 1);
		recorderProvider = !(recorderFactory instanceof CachingProvider) ? new CachingProvider<>(recorderFactory) : recorderFactory;
		InstanceProvider reporterFactory = new SevenArgFactory(module.contextProvider, component.registryProvider, this.requestInfoProvider, responseProvider, component.loggerProvider, component.randomSourceProvider, module.labelProvider, 2);
		reporterProvider = !(reporterFactory instanceof CachingProvider) ? new CachingProvider<>(reporterFactory) : reporterFactory;
		// The tap, load, metric and timeout recorder listeners are all built from the same three
		// inputs (recorder, direct executor, reporter) and differ only in the trailing integer.
		InstanceProvider recorderTapFactory = new ThreeArgFactory(recorderProvider, directExecutorProvider, reporterProvider, 15);
		recorderTapListenerProvider = !(recorderTapFactory instanceof CachingProvider) ? new CachingProvider<>(recorderTapFactory) : recorderTapFactory;
		// Takes the event bus plus the component executor, the same inputs as the impression,
		// load, show, pause, state and error event-bus bindings, even though those use different
		// two-input factory classes.
		InstanceProvider eventBusTapFactory = new BiFactory(eventBusProvider, component.executorProvider, 3);
		eventBusTapListenerProvider = !(eventBusTapFactory instanceof CachingProvider) ? new CachingProvider<>(eventBusTapFactory) : eventBusTapFactory;
		controllerTapListenerProvider = (InstanceProvider<TaskProvider<TapEvent>>) (InstanceProvider) new PairFactory(controllerProvider, directExecutorProvider, 5);
		ArrayList tapListeners = new ArrayList<>(5);
		ArrayList tapListenerSets = new ArrayList<>(2);
		tapListeners.add(module.baseTapListenerProvider);
		tapListeners.add(module.extraTapListenerProvider);
		tapListenerSets.add(module.baseTapListenersProvider);
		tapListenerSets.add(module.extraTapListenersProvider);
		tapListeners.add(recorderTapListenerProvider);
		tapListeners.add(eventBusTapListenerProvider);
		tapListeners.add(controllerTapListenerProvider);
		// Has five singles (base, extra, recorder, event bus, controller) and two sets. The tap
		// dispatcher built from this feeds the coordinator, the summary and the digest.
		tapListenersProvider = new ListFactory<>(tapListeners, tapListenerSets);
		InstanceProvider tapDispatcherFactory = new OneArgFactory(tapListenersProvider, 17);
		tapDispatcherProvider = !(tapDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(tapDispatcherFactory) : tapDispatcherFactory;
		// The load variant of the reporter listener set. It goes into the load ListFactory's set
		// list.
		InstanceProvider loadReporterLoadFactory = new ThreeArgFactory(this.loadReporterProvider, directExecutorProvider, this.configJsonProvider, 5);
		loadReporterLoadListenersProvider = !(loadReporterLoadFactory instanceof CachingProvider) ? new CachingProvider<>(loadReporterLoadFactory) : loadReporterLoadFactory;
		InstanceProvider recorderLoadFactory = new ThreeArgFactory(recorderProvider, directExecutorProvider, reporterProvider, 16);
		recorderLoadListenerProvider = !(recorderLoadFactory instanceof CachingProvider) ? new CachingProvider<>(recorderLoadFactory) : recorderLoadFactory;
		InstanceProvider eventBusLoadFactory = new BiFactory(eventBusProvider, this.component.executorProvider, 4);
		eventBusLoadListenerProvider = !(eventBusLoadFactory instanceof CachingProvider) ? new CachingProvider<>(eventBusLoadFactory) : eventBusLoadFactory;
		InstanceProvider eventBusShowFactory = new PairFactory(eventBusProvider, this.component.executorProvider, 9);
		eventBusShowListenerProvider = !(eventBusShowFactory instanceof CachingProvider) ? new CachingProvider<>(eventBusShowFactory) : eventBusShowFactory;
		// The show monitor comes from a module singleton and is wrapped once. Both the show
		// listener wrapper here and the renderer factory read this same wrapped provider.
		InstanceProvider showMonitorSource = ShowMonitorModule.INSTANCE;
		showMonitorProvider = !(showMonitorSource instanceof CachingProvider) ? new CachingProvider<>(showMonitorSource) : showMonitorSource;
		showMonitorListenerProvider = (InstanceProvider<TaskProvider<ShowEvent>>) (InstanceProvider) new BiFactory(showMonitorProvider, directExecutorProvider, 7);
		// Show events have no module-supplied single listener, so the single list holds only the
		// two local ones.
		ArrayList showListeners = new ArrayList<>(2);
		ArrayList showListenerSets = new ArrayList<>(1);
		showListenerSets.add(this.module.baseShowListenersProvider);
		showListeners.add(eventBusShowListenerProvider);
		showListeners.add(showMonitorListenerProvider);
		showListenersProvider = new ListFactory<>(showListeners, showListenerSets);
		// The show dispatcher also takes the response. Its own provider is then turned into a load
		// listener, so the show dispatcher appears among the load listeners.
		InstanceProvider showDispatcherFactory = new TwoArgFactory(showListenersProvider, responseProvider, 7);
		showDispatcherProvider = !(showDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(showDispatcherFactory) : showDispatcherFactory;
		// Left unwrapped, as are the controller and view-tracker load wrappers that follow.
		showDispatcherLoadListenerProvider = new TwoArgFactory(showDispatcherProvider, directExecutorProvider, 0);
		controllerLoadListenerProvider = (InstanceProvider<TaskProvider<LoadEvent>>) (InstanceProvider) new PairFactory(controllerProvider, directExecutorProvider, 6);
		viewSourceProvider = new ViewSourceFactory(viewModule);
		// The view tracker reads the view source and the parser. It is then wrapped as a load
		// listener through the config module.
		InstanceProvider viewTrackerFactory = new BiFactory(viewSourceProvider, this.responseParserProvider, 8);
		viewTrackerProvider = !(viewTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(viewTrackerFactory) : viewTrackerFactory;
		viewTrackerLoadListenerProvider = (InstanceProvider<TaskProvider<LoadEvent>>) (InstanceProvider) new ConfigPairFactory(configModule, viewTrackerProvider, 1);
		// The largest group: seven singles (module base and extra, recorder, event bus, show
		// dispatcher, controller, view tracker) and three sets (base, extra, reporter).
		ArrayList loadListeners = new ArrayList<>(7);
		ArrayList loadListenerSets = new ArrayList<>(3);
		loadListeners.add(this.module.baseLoadListenerProvider);
		loadListeners.add(this.module.extraLoadListenerProvider);
		loadListenerSets.add(this.module.baseLoadListenersProvider);
		loadListenerSets.add(this.module.extraLoadListenersProvider);
		loadListenerSets.add(loadReporterLoadListenersProvider);
		loadListeners.add(recorderLoadListenerProvider);
		loadListeners.add(eventBusLoadListenerProvider);
		loadListeners.add(showDispatcherLoadListenerProvider);
		loadListeners.add(controllerLoadListenerProvider);
		loadListeners.add(viewTrackerLoadListenerProvider);
		loadListenersProvider = new ListFactory<>(loadListeners, loadListenerSets);
		InstanceProvider loadDispatcherFactory = new OneArgFactory(loadListenersProvider, 18);
		loadDispatcherProvider = !(loadDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(loadDispatcherFactory) : loadDispatcherFactory;
		// The resume listener combines the response and the component storage. It is wrapped once
		// as a provider and then again as a task together with the direct executor provider.
		InstanceProvider resumeListenerFactory = new BiFactory(responseProvider, this.component.storageProvider, 5);
		resumeListenerProvider = !(resumeListenerFactory instanceof CachingProvider) ? new CachingProvider<>(resumeListenerFactory) : resumeListenerFactory;
		wrappedResumeListenerProvider = (InstanceProvider<TaskProvider<ResumeListener>>) (InstanceProvider) new BiFactory(resumeListenerProvider, directExecutorProvider, 1);
		ArrayList resumeListeners = new ArrayList<>(1);
		ArrayList resumeListenerSets = new ArrayList<>(1);
		resumeListenerSets.add(this.module.baseResumeListenersProvider);
		resumeListeners.add(wrappedResumeListenerProvider);
		resumeListenersProvider = new ListFactory<>(resumeListeners, resumeListenerSets);
		// The resume and pause dispatchers use SingleFactory over their list, where most other
		// dispatchers use OneArgFactory.
		InstanceProvider resumeDispatcherFactory = new SingleFactory(resumeListenersProvider, 1);
		this.resumeDispatcherProvider = !(resumeDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(resumeDispatcherFactory) : resumeDispatcherFactory;
		InstanceProvider eventBusPauseFactory = new TwoArgFactory(eventBusProvider, this.component.executorProvider, 6);
		eventBusPauseListenerProvider = !(eventBusPauseFactory instanceof CachingProvider) ? new CachingProvider<>(eventBusPauseFactory) : eventBusPauseFactory;
		ArrayList pauseListeners = new ArrayList<>(1);
		ArrayList pauseListenerSets = new ArrayList<>(1);
		pauseListenerSets.add(this.module.basePauseListenersProvider);
		pauseListeners.add(eventBusPauseListenerProvider);
		pauseListenersProvider = new ListFactory<>(pauseListeners, pauseListenerSets);
		InstanceProvider pauseDispatcherFactory = new SingleFactory(pauseListenersProvider, 0);
		pauseDispatcherProvider = !(pauseDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(pauseDispatcherFactory) : pauseDispatcherFactory;
		// The close limiter uses its own factory class but the same rate limiter and shared
		// listener as the click limiter, so both limited listeners draw on identical inputs.
		InstanceProvider limitedCloseFactory = new LimitedCloseListenerFactory(rateLimiter, this.sharedListenerProvider);
		limitedCloseListenerProvider = !(limitedCloseFactory instanceof CachingProvider) ? new CachingProvider<>(limitedCloseFactory) : limitedCloseFactory;
		controllerCloseListenerProvider = (InstanceProvider<TaskProvider<CloseEvent>>) (InstanceProvider) new TwoArgFactory(controllerProvider, directExecutorProvider, 3);
		// Has six singles (three module close listeners, the view close listener, the limited one
		// and the controller one) alongside three module sets.
		ArrayList closeListeners = new ArrayList<>(6);
		ArrayList closeListenerSets = new ArrayList<>(3);
		closeListeners.add(this.module.baseCloseListenerProvider);
		closeListeners.add(this.module.extraCloseListenerProvider);
		closeListeners.add(this.module.moduleCloseListenerProvider);
		closeListenerSets.add(this.module.baseCloseListenersProvider);
		closeListenerSets.add(this.module.extraCloseListenersProvider);
		closeListenerSets.add(this.module.moduleCloseListenersProvider);
		closeListeners.add(this.module.viewCloseListenerProvider);
		closeListeners.add(limitedCloseListenerProvider);
		closeListeners.add(controllerCloseListenerProvider);
		this.closeListenersProvider = new ListFactory<>(closeListeners, closeListenerSets);
		OneArgFactory closeDispatcherFactory = new OneArgFactory(this.closeListenersProvider, 21);
		this.closeDispatcherProvider = (Object) closeDispatcherFactory instanceof CachingProvider ? (InstanceProvider<CloseDispatcher>) (InstanceProvider) closeDispatcherFactory : new CachingProvider<>(closeDispatcherFactory);
		// The impression monitor is built over the impression dispatcher, and the limiter then
		// wraps this monitor as a state listener, which links the impression and state wiring.
		InstanceProvider impressionMonitorFactory = new OneArgFactory(impressionDispatcherProvider, 15);
		impressionMonitorProvider = !(impressionMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(impressionMonitorFactory) : impressionMonitorFactory;
		// Not wrapped in CachingProvider, unlike the click limiter binding that uses the same
		// factory class.
		limitedStateListenerProvider = new LimiterFactory(rateLimiter, impressionMonitorProvider, 0);
		InstanceProvider eventBusStateFactory = new TwoArgFactory(eventBusProvider, this.component.executorProvider, 5);
		eventBusStateListenerProvider = !(eventBusStateFactory instanceof CachingProvider) ? new CachingProvider<>(eventBusStateFactory) : eventBusStateFactory;
		ArrayList stateListeners = new ArrayList<>(2);
		ArrayList stateListenerSets = new ArrayList<>(1);
		stateListenerSets.add(this.module.baseStateListenersProvider);
		stateListeners.add(limitedStateListenerProvider);
		stateListeners.add(eventBusStateListenerProvider);
		stateListenersProvider = new ListFactory<>(stateListeners, stateListenerSets);
		InstanceProvider stateDispatcherFactory = new OneArgFactory(stateListenersProvider, 24);
		this.stateDispatcherProvider = !(stateDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(stateDispatcherFactory) : stateDispatcherFactory;
		// An empty immutable list, because callbacks come only from the module's set provider and
		// nothing is added here.
		List callbacks = Collections.emptyList();
		ArrayList callbackSets = new ArrayList<>(1);
		callbackSets.add(this.module.baseCallbacksProvider);
		this.callbacksProvider = new ListFactory<>(callbacks, callbackSets);
		InstanceProvider callbackDispatcherFactory = new CallbackDispatcherFactory(this.callbacksProvider);
		callbackDispatcherProvider = !(callbackDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(callbackDispatcherFactory) : callbackDispatcherFactory;
		InstanceProvider recorderMetricFactory = new ThreeArgFactory(recorderProvider, directExecutorProvider, reporterProvider, 14);
		recorderMetricListenerProvider = !(recorderMetricFactory instanceof CachingProvider) ? new CachingProvider<>(recorderMetricFactory) : recorderMetricFactory;
		ArrayList metricListeners = new ArrayList<>(1);
		// Metric events have the reverse shape: one single recorder listener and no set providers,
		// hence the empty immutable set list.
		List metricListenerSets = Collections.emptyList();
		metricListeners.add(recorderMetricListenerProvider);
		metricListenersProvider = new ListFactory<>(metricListeners, metricListenerSets);
		InstanceProvider metricDispatcherFactory = new OneArgFactory(metricListenersProvider, 26);
		metricDispatcherProvider = !(metricDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(metricDispatcherFactory) : metricDispatcherFactory;
		InstanceProvider eventBusErrorFactory = new TwoArgFactory(eventBusProvider, this.component.executorProvider, 4);
		eventBusErrorListenerProvider = !(eventBusErrorFactory instanceof CachingProvider) ? new CachingProvider<>(eventBusErrorFactory) : eventBusErrorFactory;
		this.controllerErrorListenerProvider = (InstanceProvider<TaskProvider<ErrorEvent>>) (InstanceProvider) new BiFactory(controllerProvider, directExecutorProvider, 2);
		ArrayList errorListeners = new ArrayList<>(2);
		ArrayList errorListenerSets = new ArrayList<>(1);
		errorListenerSets.add(this.module.baseErrorListenersProvider);
		errorListeners.add(eventBusErrorListenerProvider);
		errorListeners.add(this.controllerErrorListenerProvider);
		errorListenersProvider = new ListFactory<>(errorListeners, errorListenerSets);
		// Left unwrapped. It is consumed by the timeout dispatcher, which also takes the timeout
		// listeners, the direct executor provider and the scheduled executor.
		errorDispatcherProvider = new ErrorDispatcherFactory(errorListenersProvider);
		InstanceProvider recorderTimeoutFactory = new ThreeArgFactory(recorderProvider, directExecutorProvider, reporterProvider, 13);
		recorderTimeoutListenerProvider = !(recorderTimeoutFactory instanceof CachingProvider) ? new CachingProvider<>(recorderTimeoutFactory) : recorderTimeoutFactory;
		ArrayList timeoutListeners = new ArrayList<>(1);
		List timeoutListenerSets = Collections.emptyList();
		timeoutListeners.add(recorderTimeoutListenerProvider);
		timeoutListenersProvider = new ListFactory<>(timeoutListeners, timeoutListenerSets);
		InstanceProvider timeoutDispatcherFactory = new FourArgFactory(errorDispatcherProvider, timeoutListenersProvider, directExecutorProvider, this.component.scheduledExecutorProvider, 5);
		timeoutDispatcherProvider = !(timeoutDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(timeoutDispatcherFactory) : timeoutDispatcherFactory;
		// The id comes from httpModule. It is read by the error reporter and by the target, source
		// and sink action bindings.
		idProvider = new IdFactory(httpModule);
		errorReporterProvider = new ErrorReporterFactory(responseProvider, idProvider, this.module.metadataProvider, requestParamsProvider);
		ArrayList appEventListeners = new ArrayList<>(1);
		ArrayList appEventListenerSets = new ArrayList<>(1);
		appEventListenerSets.add(this.module.baseAppEventListenersProvider);
		appEventListeners.add(this.module.baseAppEventListenerProvider);
		appEventListenersProvider = new ListFactory<>(appEventListeners, appEventListenerSets);
		appEventDispatcherProvider = new AppEventDispatcherFactory(appEventListenersProvider);
		// The event hub gathers request info, response, the click and close dispatchers,
		// placement, the error reporter, the event bus and the app-event dispatcher. Within this
		// constructor, only the renderer factory takes it.
		eventHubProvider = new EventHubFactory(this.requestInfoProvider, responseProvider, clickDispatcherProvider, this.closeDispatcherProvider, this.module.placementProvider, errorReporterProvider, eventBusProvider, appEventDispatcherProvider);
		// The template comes from the config module and is shared by the template loader, the
		// coordinator, the content loader and the validator.
		templateProvider = new TemplateFactory(configModule);
		TwoArgFactory templateLoaderFactory = new TwoArgFactory(templateProvider, this.component.stopwatchProvider, 10);
		templateLoaderProvider = (Object) templateLoaderFactory instanceof CachingProvider ? (InstanceProvider<TemplateLoader>) (InstanceProvider) templateLoaderFactory : new CachingProvider<>(templateLoaderFactory);
		InstanceProvider loadReporterVisibilityFactory = new ThreeArgFactory(this.loadReporterProvider, directExecutorProvider, this.configJsonProvider, 7);
		loadReporterVisibilityListenersProvider = !(loadReporterVisibilityFactory instanceof CachingProvider) ? new CachingProvider<>(loadReporterVisibilityFactory) : loadReporterVisibilityFactory;
		List visibilityListeners = Collections.emptyList();
		ArrayList visibilityListenerSets = new ArrayList<>(2);
		visibilityListenerSets.add(this.module.baseVisibilityListenersProvider);
		visibilityListenerSets.add(loadReporterVisibilityListenersProvider);
		visibilityListenersProvider = new ListFactory<>(visibilityListeners, visibilityListenerSets);
		InstanceProvider visibilityMonitorFactory = new ThreeArgFactory(this.module.appContextProvider, visibilityListenersProvider, responseProvider, 19);
		visibilityMonitorProvider = !(visibilityMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityMonitorFactory) : visibilityMonitorFactory;
		// The coordinator takes seventeen providers and a trailing integer, including the load,
		// tap and pause dispatchers, the load reporter, the template loader and the visibility
		// monitor. Everything else reaches it only through the handle built next from the config
		// module.
		InstanceProvider coordinatorFactory = new CoordinatorFactory(this.module.appContextProvider, this.module.layoutProvider, responseJsonProvider, templateProvider, viewSourceProvider, this.component.serializerProvider, loadDispatcherProvider, tapDispatcherProvider, pauseDispatcherProvider, responseProvider, this.component.clockProvider, this.module.adConfigProvider, this.loadReporterProvider, templateLoaderProvider, this.component.stopwatchProvider, visibilityMonitorProvider, this.component.storageProvider, 0);
		coordinatorProvider = !(coordinatorFactory instanceof CachingProvider) ? new CachingProvider<>(coordinatorFactory) : coordinatorFactory;
		coordinatorHandleProvider = new CoordinatorHandleFactory(configModule, coordinatorProvider);
		// Built from the clock and the same defaults object as settingsProvider, but without the
		// response or the config JSON.
		TwoArgFactory clockSettingsFactory = new TwoArgFactory(this.component.clockProvider, defaults, 8);
		clockSettingsProvider = (Object) clockSettingsFactory instanceof CachingProvider ? (InstanceProvider<Settings>) (InstanceProvider) clockSettingsFactory : new CachingProvider<>(clockSettingsFactory);
		FourArgFactory settingsCacheFactory = new FourArgFactory(clockSettingsProvider, this.component.executorProvider, this.module.appContextProvider, this.component.stopwatchProvider, 7);
		settingsCacheProvider = (Object) settingsCacheFactory instanceof CachingProvider ? (InstanceProvider<SettingsCache>) (InstanceProvider) settingsCacheFactory : new CachingProvider<>(settingsCacheFactory);
		// Left unwrapped. The content loader combines the downloader, the template, the settings
		// cache and the coordinator handle, while the validator after it uses only the downloader
		// and the template.
		contentLoaderProvider = (InstanceProvider<ContentLoader>) (InstanceProvider) new FourArgFactory(this.module.downloaderProvider, templateProvider, settingsCacheProvider, coordinatorHandleProvider, 8);
		contentValidatorProvider = (InstanceProvider<ContentValidator>) (InstanceProvider) new TwoArgFactory(this.module.downloaderProvider, templateProvider, 11);
		viewBinderProvider = new ViewBinderFactory(viewSourceProvider);
		InstanceProvider viewBindingFactory = new SingleFactory(viewBinderProvider, 7);
		viewBindingProvider = !(viewBindingFactory instanceof CachingProvider) ? new CachingProvider<>(viewBindingFactory) : viewBindingFactory;
		// Gathers options, ad config, parser, view source, loader, validator, both executor kinds
		// and the view binding. The raw cast on the direct executor provider satisfies the
		// parameter type without a generic check.
		contentManagerProvider = new ContentManagerFactory(this.module.optionsProvider, this.module.adConfigProvider, this.responseParserProvider, viewSourceProvider, contentLoaderProvider, contentValidatorProvider, this.component.executorProvider, (InstanceProvider) directExecutorProvider, viewBindingProvider);
		// The renderer depends on providers that in turn depend on it; its delegate is set below
		rendererProvider = new DeferredProvider<>();
		// rendererProvider reaches these action bindings while its delegate is still unset. This
		// is the cycle the DeferredProvider breaks: the renderer factory below needs these
		// bindings, and they take the renderer binding.
		InstanceProvider actionTargetFactory = new ThreeArgFactory(idProvider, rendererProvider, viewSourceProvider, 23);
		actionTargetProvider = !(actionTargetFactory instanceof CachingProvider) ? new CachingProvider<>(actionTargetFactory) : actionTargetFactory;
		InstanceProvider actionSourceFactory = new ThreeArgFactory(idProvider, rendererProvider, viewSourceProvider, 22);
		actionSourceProvider = !(actionSourceFactory instanceof CachingProvider) ? new CachingProvider<>(actionSourceFactory) : actionSourceFactory;
		InstanceProvider actionSinkFactory = new ThreeArgFactory(idProvider, rendererProvider, viewSourceProvider, 24);
		actionSinkProvider = !(actionSinkFactory instanceof CachingProvider) ? new CachingProvider<>(actionSinkFactory) : actionSinkFactory;
		// The gate takes only the renderer and the view source, with no id, unlike the three
		// bindings above it.
		BiFactory actionGateFactory = new BiFactory(rendererProvider, viewSourceProvider, 9);
		actionGateProvider = (Object) actionGateFactory instanceof CachingProvider ? (InstanceProvider<ActionGate>) (InstanceProvider) actionGateFactory : new CachingProvider<>(actionGateFactory);
		// The router also needs the content manager, so it must be built after that binding.
		InstanceProvider actionRouterFactory = new FourArgFactory(this.module.contextProvider, viewSourceProvider, contentManagerProvider, rendererProvider, 9);
		this.actionRouterProvider = !(actionRouterFactory instanceof CachingProvider) ? new CachingProvider<>(actionRouterFactory) : actionRouterFactory;
		// Not wrapped. The same object is stored as viewportProvider and passed directly to the
		// renderer factory.
		ViewportFactory viewportFactory = new ViewportFactory(viewModule, this.module.contextProvider, this.module.adConfigProvider);
		viewportProvider = viewportFactory;
		// Takes nineteen arguments: event hub, executor, view source, coordinator handle, content
		// manager, parser, layout, the four action bindings and the router, viewport, serializer,
		// clock, context, view binding, show monitor and overlay. All of them are assigned by this
		// point.
		InstanceProvider rendererFactory = new RendererFactory(eventHubProvider, this.component.executorProvider, viewSourceProvider, coordinatorHandleProvider, contentManagerProvider, this.responseParserProvider, this.module.layoutProvider, actionTargetProvider, actionSourceProvider, actionSinkProvider, actionGateProvider, this.actionRouterProvider, viewportFactory, this.component.serializerProvider, this.component.clockProvider, this.module.contextProvider, viewBindingProvider, showMonitorProvider, this.component.overlayProvider);
		// Attaches the wrapped renderer factory as the delegate of the deferred provider handed
		// out above, closing the cycle. This call cannot move earlier, because rendererFactory
		// needs the action bindings, which in turn were built with the deferred provider.
		DeferredProvider.setDelegate(rendererProvider, !(rendererFactory instanceof CachingProvider) ? new CachingProvider<>(rendererFactory) : rendererFactory);
		// The summary and the digest share five inputs (tap dispatcher, impression dispatcher,
		// filter, state dispatcher, scorer). The summary adds the response and request params; the
		// digest adds the pause dispatcher.
		InstanceProvider summaryFactory = new SevenArgFactory(tapDispatcherProvider, impressionDispatcherProvider, this.module.filterProvider, this.stateDispatcherProvider, this.module.scorerProvider, responseProvider, requestParamsProvider, 0);
		summaryProvider = !(summaryFactory instanceof CachingProvider) ? new CachingProvider<>(summaryFactory) : summaryFactory;
		InstanceProvider contextVisibilityFactory = new PairFactory(this.module.appContextProvider, responseProvider, 10);
		this.contextVisibilityMonitorProvider = !(contextVisibilityFactory instanceof CachingProvider) ? new CachingProvider<>(contextVisibilityFactory) : contextVisibilityFactory;
		// The exporter reads the settings cache and the context-based visibility monitor, not the
		// listener-driven one.
		InstanceProvider exporterFactory = new ThreeArgFactory(this.component.executorProvider, settingsCacheProvider, this.contextVisibilityMonitorProvider, 21);
		this.exporterProvider = !(exporterFactory instanceof CachingProvider) ? new CachingProvider<>(exporterFactory) : exporterFactory;
		InstanceProvider digestFactory = new SixArgFactory(tapDispatcherProvider, impressionDispatcherProvider, this.module.filterProvider, this.stateDispatcherProvider, this.module.scorerProvider, pauseDispatcherProvider, 0);
		digestProvider = !(digestFactory instanceof CachingProvider) ? new CachingProvider<>(digestFactory) : digestFactory;
	}

	@Override
	public final ClickDispatcher clickDispatcher() {
		throw null;
	}

	@Override
	public final Presentation presentation() {
		throw null;
	}

	@Override
	public final Surface surface() {
		throw null;
	}

	@Override
	public final Renderer renderer() {
		// Returns whatever the deferred provider yields. Its delegate is attached inside the
		// constructor, so on a constructed graph this reads through the wrapped renderer factory.
		return rendererProvider.get();
	}
}
