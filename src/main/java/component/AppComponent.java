package component;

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

/**
 * Every field is public and final and is assigned exactly once in the constructor, so a field can
 * only be read by code that runs after the statement that assigns it.
 */
public final class AppComponent extends AdComponent {

    /**
     * Holds the AppComponent3 passed in as the first constructor argument; executors, the
     * scheduled executor, preferences, event logger, task tracker, serializer, pinger and network
     * providers are read from it.
     */
    public final AppComponent3 createSignals;
    /**
     * Holds the RequestComponent argument; context providers, the module-supplied listener pairs
     * and listener sets, request params, SDK info and the show and metadata defaults come from
     * here.
     */
    public final RequestComponent createLegacySignals;
    /**
     * StateModule created with 3 and shared by three factories: the load-listener list
     * (taskListProvider), the show listener (muProvider) and the client listener (xiProvider).
     */
    public final client.StateModule getAdState;
    public final ViewModule viewModule;
    public final ActivityModule activityModule;
    /**
     * Only passed to the ModuleBoundFactory that builds zetaXeProvider; it is created in the
     * constructor rather than supplied by a caller.
     */
    public final com.google.android.gms.internal.ads.o_2 adSettingsStore;
    /**
     * Only passed to the ContextualFactory behind epsilonXeProvider.
     */
    public final util.SettingsModule prefsHolder;
    /**
     * Built straight from the activity module and not memoized; it is an input to most of the
     * factories below, so it is assigned before any of them.
     */
    public final Provider<AdSpec> adSpecProvider;
    /**
     * Raw Provider type because the factory it wraps is untyped here; the load-listener list and
     * the show listener both read it through getAdState-bound factories.
     */
    public final Provider slotSourceProvider;
    public final Provider<ListenerPair<LoadListener>> taskListProvider;
    public final Provider<RequestInfo> adRequestProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdConfig> configProvider;
    public final Provider<ConfigRepository> configRepoProvider;
    public final Provider<ConfigCache> cacheProvider;
    public final Provider<ConfigLoader> loaderProvider;
    /**
     * Set of load-listener pairs derived from the config loader, the UI executor and the JSON
     * provider; it becomes the third listener set of the load ProviderSetFactory.
     */
    public final Provider<Set<ListenerPair<LoadListener>>> listenerSetProvider;
    public final Provider<AdWebView> webViewProvider;
    public final Provider<SessionTracker> sessionProvider;
    public final Provider<ListenerPair<LoadListener>> taskProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> taskSetProvider;
    public final Provider<LoadEmitter> signalProvider;
    /**
     * Despite its name this holds the memoized EventRouter, not an Executor; it is distinct from
     * createSignals.executorProvider, which supplies the real Executor that many listener pairs
     * are paired with.
     */
    public final Provider<EventRouter> executorProvider;
    public final Provider<ListenerPair<ClickListener>> futureProvider;
    public final Provider<RequestClock> clockProvider;
    public final Provider<RequestTimer> timerProvider;
    public final Provider<AdViewState> adViewProvider;
    public final Provider<View> viewProvider;
    /**
     * The ContentRenderer is also registered as a listener for click, impression, open, fail and
     * show events, each time paired with the UI executor, so all of those sets resolve this one
     * memoized renderer.
     */
    public final Provider<ContentRenderer> rendererProvider;
    public final Provider<ListenerPair<ClickListener>> futureSetProvider;
    public final Provider<Set<ListenerPair<ClickListener>>> futureSetProvider2;
    /**
     * Memoized ClickEmitter; besides being handed out by the emitter methods it feeds the click
     * tracker (nuProvider) and the loader task.
     */
    public final Provider<ClickEmitter> fetcherProvider;
    public final Provider<NativeLoader> nativeProvider;
    public final Provider<NativeAssetLoader> nativeFactoryProvider;
    public final Provider<ListenerPair<ImpressionListener>> bridgeProvider;
    public final Provider<ListenerPair<ImpressionListener>> bridgeProvider2;
    public final Provider<ListenerPair<ImpressionListener>> bridgeProvider3;
    public final Provider<Set<ListenerPair<ImpressionListener>>> bridgeSetProvider;
    public final Provider<ImpressionEmitter> eventProvider;
    public final Provider<SignalHub> signalHubProvider;
    public final Provider<ListenerPair<OpenListener>> overlayProvider;
    public final Provider<ListenerPair<OpenListener>> pipeProvider;
    public final Provider<ListenerPair<OpenListener>> queueProvider;
    public final Provider<ListenerPair<CloseListener>> reporterProvider;
    public final Provider<Set<ListenerPair<CloseListener>>> setProvider;
    /**
     * The memoized CloseEmitter is itself turned into an open-listener pair (unitProvider) and a
     * leave-listener pair (thetaProvider), both on the UI executor.
     */
    public final Provider<CloseEmitter> tableProvider;
    public final Provider<ListenerPair<OpenListener>> unitProvider;
    public final Provider<ListenerPair<OpenListener>> vaultProvider;
    public final Provider<Set<ListenerPair<OpenListener>>> wrapperProvider;
    public final Provider<Set<ListenerPair<OpenListener>>> xmlProvider;
    public final Provider<OpenEmitter> yieldProvider;
    public final Provider<RewardListener> zoneProvider;
    public final Provider<ListenerPair<RewardListener>> alphaProvider;
    public final Provider<Set<ListenerPair<RewardListener>>> betaSetProvider;
    public final Provider<RewardEmitter> gammaProvider;
    public final Provider<ListenerPair<VideoListener>> deltaProvider;
    public final Provider<Set<ListenerPair<VideoListener>>> epsilonSetProvider;
    public final Provider<VideoEmitter> zetaProvider;
    public final Provider<ListenerPair<LeaveListener>> etaProvider;
    public final Provider<ListenerPair<LeaveListener>> thetaProvider;
    public final Provider<Set<ListenerPair<LeaveListener>>> iotaSetProvider;
    public final Provider<LeaveEmitter> kappaProvider;
    /**
     * Memoized SignalCollector built from the ad spec, the open emitter and the leave emitter; it
     * is wrapped into listener sets for show and app events.
     */
    public final Provider<SignalCollector> lambdaProvider;
    public final Provider<ListenerPair<ShowListener>> muProvider;
    public final Provider<ClickTracker> nuProvider;
    public final Provider<ListenerPair<client.ClientListener>> xiProvider;
    public final Provider<ListenerPair<client.ClientListener>> omicronProvider;
    public final Provider<Set<ListenerPair<client.ClientListener>>> piProvider;
    public final Provider<ClientEventEmitter> rhoProvider;
    public final Provider<Set<ListenerPair<mediation.AdHandler.Listener>>> sigmaProvider;
    public final Provider<MediationEmitter> tauProvider;
    public final Provider<ListenerPair<PaidListener>> upsilonProvider;
    public final Provider<Set<ListenerPair<PaidListener>>> phiProvider;
    public final Provider<PaidEmitter> chiProvider;
    public final Provider<ListenerPair<FailListener>> psiProvider;
    public final Provider<ListenerPair<FailListener>> omegaProvider;
    public final Provider<Set<ListenerPair<FailListener>>> alphaSetProvider;
    public final Provider<FailEmitter> betaProvider;
    public final Provider<ListenerPair<TimeoutListener>> gammaSetProvider;
    public final Provider<Set<ListenerPair<TimeoutListener>>> deltaSetProvider;
    public final Provider<TimeoutEmitter> epsilonProvider;
    public final Provider<Set<ListenerPair<ShowListener>>> zetaSetProvider;
    public final Provider<ListenerPair<ShowListener>> etaSetProvider;
    public final Provider<ListenerPair<ShowListener>> thetaSetProvider;
    public final Provider<ListenerPair<ShowListener>> iotaProvider;
    public final Provider<Set<ListenerPair<ShowListener>>> kappaSetProvider;
    /**
     * ShowEmitter used only by the AdController factory; buildSlotSet assembles a separate
     * ShowEmitter for the emitter bundle, group and renderer.
     */
    public final Provider<ShowEmitter> lambdaSetProvider;
    public final Provider<String> muSetProvider;
    public final Provider<RequestMetadata> nuSetProvider;
    public final Provider<Set<ListenerPair<MetadataListener>>> xiSetProvider;
    public final Provider<MetadataEmitter> omicronSetProvider;
    public final Provider<AdController> piSetProvider;
    public final Provider<AdViewConfig> rhoSetProvider;
    public final Provider<MediaHolder> sigmaSetProvider;
    /**
     * Starts unbound and is bound later in the constructor, which lets AdRendererFactory receive
     * it before the binder it resolves to exists.
     */
    public final Provider<ViewBinder> tauSetProvider;
    public final Provider upsilonSetProvider;
    public final Provider<AdRenderer> phiSetProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> chiSetProvider;
    public final Provider<AppEventSource> psiSetProvider;
    public final Provider<AppEventRelay> omegaSetProvider;
    public final Provider<ListenerPair<AppEventListener>> alphaXeProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> betaXeProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> gammaXeProvider;
    public final Provider<AppEventEmitter> deltaXeProvider;
    public final Provider<RenderContext> epsilonXeProvider;
    public final Provider<render.RenderHelper> zetaXeProvider;
    public final Provider<ListenerPair<SwipeListener>> etaXeProvider;
    public final Provider<Set<ListenerPair<SwipeListener>>> thetaXeProvider;
    public final Provider<SwipeEmitter> iotaXeProvider;
    /**
     * Memoized LoaderTask; it is the last binding assigned because it depends on emitters and
     * providers from almost every earlier section.
     */
    public final Provider<LoaderTask> kappaXeProvider;

    /**
     * The constructor builds providers only; no get() is called, so no ad object is created here.
     * Moving a statement above one that assigns a provider it reads would pass null into that
     * factory.
     */
    public AppComponent(
            AppComponent3 component,
            RequestComponent module,
            ActivityModule activity,
            ViewModule view) {
        createSignals = component;
        this.createLegacySignals = module;
        // The StateModule kept in a field is shared by three factories, while the one built with 4
        // stays local and is used only for taskProvider.
        getAdState = new client.StateModule(3);
        client.StateModule listenerState = new client.StateModule(4);
        this.viewModule = view;
        this.activityModule = activity;
        this.adSettingsStore = new com.google.android.gms.internal.ads.o_2(7);
        prefsHolder = new util.SettingsModule(5);
        // Not memoized, so each get() goes back to AdSpecFactory and the activity module.
        adSpecProvider = new AdSpecFactory(activity);
        Provider<Context> contextSource = module.contextProvider;
        Provider<time.TimeSource> hostSource = component.hostProvider;
        // Combines the request context, the ad spec and the host time source; the trailing integer
        // is passed to the factory unchanged, as it is for every factory below that takes one.
        Provider slotSource = new factory.TripleFactory(contextSource, adSpecProvider, hostSource, 18);
        Object unset = MemoizingProvider.UNSET;
        // Bindings that must exist only once are wrapped in a memoizing provider.
        slotSourceProvider = !(slotSource instanceof MemoizingProvider) ? new MemoizingProvider<>(slotSource) : slotSource;
        // Reads slotSourceProvider, so it has to follow the assignment above it.
        Provider taskListSource = new StateBoundFactory(getAdState, slotSourceProvider, 1);
        this.taskListProvider = !(taskListSource instanceof MemoizingProvider) ? new MemoizingProvider<>(taskListSource) : taskListSource;
        Provider<RequestSource> pushSource = component.pushProvider;
        UnaryFactory requestFactory = new UnaryFactory(pushSource, 11);
        // The cast to Object lets the instanceof compile even though the static type UnaryFactory
        // is not a MemoizingProvider type; the double cast through raw Provider is needed because
        // UnaryFactory is not declared as Provider<RequestInfo>.
        this.adRequestProvider = (Object) requestFactory instanceof MemoizingProvider
                ? (Provider<RequestInfo>) (Provider) requestFactory
                : new MemoizingProvider<>(requestFactory);
        UnaryFactory jsonFactory = new UnaryFactory(adSpecProvider, 12);
        this.jsonProvider = (Object) jsonFactory instanceof MemoizingProvider
                ? (Provider<JSONObject>) (Provider) jsonFactory
                : new MemoizingProvider<>(jsonFactory);
        Provider<AdPreferences> preferences = component.prefsProvider;
        ConfigDefaults defaults = ConfigDefaultsFactory.INSTANCE;
        Provider<JSONObject> json = this.jsonProvider;
        // The config binding needs the ad spec, preferences, the memoized JSON and the
        // ConfigDefaults singleton, so it can only follow the jsonProvider assignment.
        Provider configSource = new QuadFactory(adSpecProvider, preferences, json, defaults, 0);
        configProvider = !(configSource instanceof MemoizingProvider) ? new MemoizingProvider<>(configSource) : configSource;
        Provider<Context> uiContext = module.uiContextProvider;
        // The repository is built on the UI context, not the plain context, and on the memoized
        // config.
        PairFactory repoFactory = new PairFactory(uiContext, configProvider, 4);
        configRepoProvider = (Object) repoFactory instanceof MemoizingProvider
                ? (Provider<ConfigRepository>) (Provider) repoFactory
                : new MemoizingProvider<>(repoFactory);
        CacheFlags cacheFlags = CacheFlagsFactory.INSTANCE;
        // The cache depends on both config and request, so it must come after both of those
        // memoized bindings.
        Provider cacheSource = new factory.TripleFactory(configProvider, this.adRequestProvider, cacheFlags, 4);
        cacheProvider = !(cacheSource instanceof MemoizingProvider) ? new MemoizingProvider<>(cacheSource) : cacheSource;
        Provider<Executor> executor = component.executorProvider;
        Provider<concurrent.WorkScheduler> scheduler = component.sessionProvider;
        // The loader is the first binding that uses the scheduler and executor from the parent
        // component; it needs request, repository and cache, which is why those three come first.
        Provider loaderSource = new LoaderFactory(this.adRequestProvider, configRepoProvider, executor, cacheProvider, scheduler, 1);
        this.loaderProvider = !(loaderSource instanceof MemoizingProvider) ? new MemoizingProvider<>(loaderSource) : loaderSource;
        UiExecutor uiExecutor = UiExecutorFactory.INSTANCE;
        // Produces a whole set of load listeners rather than a single pair, which is why it is
        // added to loadSets below and not to loadPairs.
        Provider listenerSetSource = new factory.TripleFactory(this.loaderProvider, uiExecutor, json, 6);
        this.listenerSetProvider = !(listenerSetSource instanceof MemoizingProvider)
                ? new MemoizingProvider<>(listenerSetSource)
                : listenerSetSource;
        // webViewProvider, sessionProvider and taskProvider form an unmemoized chain from the view
        // module: each get() of the task pair resolves a session tracker, which resolves the web
        // view.
        this.webViewProvider = new AdWebViewFactory(view);
        this.sessionProvider = new SessionTrackerFactory(this.webViewProvider);
        // Uses the local StateModule and not getAdState, so this listener pair and the one from
        // taskListProvider are bound to different state objects.
        taskProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new StateListenerFactory(listenerState, this.sessionProvider);
        int setMarker = ProviderSetFactory.MARKER;
        // Individual pairs and whole sets go into separate lists; the capacities match what is
        // added here, 2 pairs (task list, task) and 3 sets (two from the module plus
        // listenerSetProvider).
        ArrayList loadPairs = new ArrayList<>(2);
        ArrayList loadSets = new ArrayList<>(3);
        loadSets.add(module.primaryLoadListeners);
        loadSets.add(module.secondaryLoadListeners);
        loadPairs.add(this.taskListProvider);
        loadSets.add(this.listenerSetProvider);
        loadPairs.add(taskProvider);
        // Not memoized, so each get() on the set rebuilds it; the memoized load emitter built from
        // it resolves it once.
        taskSetProvider = new ProviderSetFactory<>(loadPairs, loadSets);
        Provider loadEmitterSource = new UnaryFactory(taskSetProvider, 19);
        // This memoized LoadEmitter is returned by loadEmitter(), resolved in createRenderer and
        // passed to the AdController factory, so all three see the same emitter.
        signalProvider = !(loadEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(loadEmitterSource) : loadEmitterSource;
        Provider routerSource = EventRouterFactory.INSTANCE;
        // EventRouterFactory.INSTANCE is wrapped so every consumer below (click, impression, open,
        // close, video, leave, client, fail) gets one shared router.
        this.executorProvider = !(routerSource instanceof MemoizingProvider) ? new MemoizingProvider<>(routerSource) : routerSource;
        Provider<Executor> clickExecutor = component.executorProvider;
        // Pairs the shared router with the parent executor to form a click-listener pair.
        Provider clickSource = new PairFactory(this.executorProvider, clickExecutor, 7);
        this.futureProvider = !(clickSource instanceof MemoizingProvider) ? new MemoizingProvider<>(clickSource) : clickSource;
        // clockProvider and timerProvider come straight from the activity module and are not
        // memoized; createRenderer reads the same values from activityModule directly.
        clockProvider = new RequestClockFactory(activity);
        timerProvider = new RequestTimerFactory(activity);
        Provider<AdEventLogger> eventLogger = component.eventLoggerProvider;
        Provider<TaskTracker> taskTracker = component.taskTrackerProvider;
        // Local aliases captured here are read much later, webView by the signal hub and loader by
        // the open-listener set.
        Provider<AdWebView> webView = this.webViewProvider;
        Provider<ConfigLoader> loader = this.loaderProvider;
        Provider adViewSource = new QuadFactory(eventLogger, taskTracker, adSpecProvider, timerProvider, 28);
        adViewProvider = !(adViewSource instanceof MemoizingProvider) ? new MemoizingProvider<>(adViewSource) : adViewSource;
        viewProvider = new AdViewFactory(view);
        Provider<Context> rendererContext = module.uiContextProvider;
        Provider<Executor> rendererExecutor = component.executorProvider;
        Provider<ScheduledExecutorService> scheduled = component.scheduledExecutor;
        Provider<TrackingReporter> tracking = module.trackingReporter;
        Provider<ListeningService> service = component.serviceProvider;
        Provider<MeasurementFactory> measurement = module.measurementFactory;
        Provider<EventRouter> router = this.executorProvider;
        Provider<client.ClientConfig> clientConfig = component.uploadProvider;
        // The renderer takes twelve providers; it depends on the ad-view state and the raw view
        // provider, so both are assigned before it.
        Provider rendererSource = new ContentRendererFactory(
                rendererContext,
                uiExecutor,
                rendererExecutor,
                scheduled,
                clockProvider,
                adSpecProvider,
                tracking,
                adViewProvider,
                viewProvider,
                service,
                measurement,
                clientConfig,
                0);
        rendererProvider = !(rendererSource instanceof MemoizingProvider) ? new MemoizingProvider<>(rendererSource) : rendererSource;
        // Wraps the renderer with the UI executor as a click-listener pair; the raw cast is needed
        // because BinaryFactory is not declared with this generic type.
        futureSetProvider = (Provider<ListenerPair<ClickListener>>) (Provider) new BinaryFactory(rendererProvider, uiExecutor, 2);
        // Three click pairs (module listener, router pair, renderer pair) and two module listener
        // sets.
        ArrayList clickPairs = new ArrayList<>(3);
        ArrayList clickSets = new ArrayList<>(2);
        clickPairs.add(module.clickListener);
        clickSets.add(module.primaryClickListeners);
        clickSets.add(module.secondaryClickListeners);
        clickPairs.add(this.futureProvider);
        clickPairs.add(futureSetProvider);
        futureSetProvider2 = new ProviderSetFactory<>(clickPairs, clickSets);
        Provider clickEmitterSource = new UnaryFactory(futureSetProvider2, 20);
        fetcherProvider = !(clickEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(clickEmitterSource) : clickEmitterSource;
        Provider<Context> nativeContext = module.uiContextProvider;
        Provider<NetworkClient> network = component.listProvider;
        Provider<RequestSerializer> serializer = component.serializerProvider;
        Provider<AdEventLogger> nativeLogger = component.eventLoggerProvider;
        // The native loader and the asset loader below are each memoized because four bindings
        // (impression, open, paid, timeout) combine the same two with the UI executor.
        Provider nativeSource = new NativeLoaderFactory(nativeContext, network, serializer, clockProvider, adSpecProvider, nativeLogger, 1);
        nativeProvider = !(nativeSource instanceof MemoizingProvider) ? new MemoizingProvider<>(nativeSource) : nativeSource;
        Provider<Context> assetContext = module.uiContextProvider;
        Provider<NetworkClient> assetNetwork = component.listProvider;
        Provider<AdEventLogger> assetLogger = component.eventLoggerProvider;
        Provider<UrlPinger> pinger = component.pingerProvider;
        Provider<String> slotName = module.slotName;
        Provider assetSource = new NativeAssetLoaderFactory(
                assetContext, assetNetwork, clockProvider, adSpecProvider, assetLogger, pinger, slotName, 2);
        nativeFactoryProvider = !(assetSource instanceof MemoizingProvider) ? new MemoizingProvider<>(assetSource) : assetSource;
        // Same three inputs as pipeSource, paidSource and timeoutSource; only the trailing integer
        // differs, so each yields a separate memoized object for its own event type.
        Provider impressionSource = new factory.TripleFactory(nativeProvider, uiExecutor, nativeFactoryProvider, 15);
        bridgeProvider = !(impressionSource instanceof MemoizingProvider) ? new MemoizingProvider<>(impressionSource) : impressionSource;
        Provider<Executor> impressionExecutor = component.executorProvider;
        // Router plus executor as an impression pair, mirroring the open-listener queueProvider
        // built from the same two inputs.
        Provider impressionRouterSource = new DualFactory(router, impressionExecutor, 3);
        bridgeProvider2 = !(impressionRouterSource instanceof MemoizingProvider)
                ? new MemoizingProvider<>(impressionRouterSource)
                : impressionRouterSource;
        bridgeProvider3 = (Provider<ListenerPair<ImpressionListener>>) (Provider) new PairFactory(rendererProvider, uiExecutor, 5);
        // The impression set gets 5 pairs: two from the module, the native bridge, the router
        // bridge and the renderer bridge, plus two module sets.
        ArrayList impressionPairs = new ArrayList<>(5);
        ArrayList impressionSets = new ArrayList<>(2);
        impressionPairs.add(module.primaryImpressionListener);
        impressionPairs.add(module.secondaryImpressionListener);
        impressionSets.add(module.primaryImpressionListeners);
        impressionSets.add(module.secondaryImpressionListeners);
        impressionPairs.add(bridgeProvider);
        impressionPairs.add(bridgeProvider2);
        impressionPairs.add(bridgeProvider3);
        bridgeSetProvider = new ProviderSetFactory<>(impressionPairs, impressionSets);
        Provider impressionEmitterSource = new UnaryFactory(bridgeSetProvider, 17);
        eventProvider = !(impressionEmitterSource instanceof MemoizingProvider)
                ? new MemoizingProvider<>(impressionEmitterSource)
                : impressionEmitterSource;
        Provider<Context> hubContext = module.uiContextProvider;
        Provider<AdPreferences> hubPreferences = component.prefsProvider;
        // The signal hub combines the UI context, the web view, the ad spec and preferences; it
        // also becomes a show listener through etaSetProvider and in buildSlotSet.
        Provider hubSource = new QuadFactory(hubContext, webView, adSpecProvider, hubPreferences, 3);
        signalHubProvider = !(hubSource instanceof MemoizingProvider) ? new MemoizingProvider<>(hubSource) : hubSource;
        // Pairs the view module with the signal hub to make an open listener; not memoized.
        overlayProvider = new ViewModuleFactory(view, signalHubProvider, 0);
        Provider pipeSource = new factory.TripleFactory(nativeProvider, uiExecutor, nativeFactoryProvider, 16);
        pipeProvider = !(pipeSource instanceof MemoizingProvider) ? new MemoizingProvider<>(pipeSource) : pipeSource;
        Provider<Executor> openExecutor = component.executorProvider;
        Provider queueSource = new DualFactory(router, openExecutor, 4);
        queueProvider = !(queueSource instanceof MemoizingProvider) ? new MemoizingProvider<>(queueSource) : queueSource;
        Provider<Executor> closeExecutor = component.executorProvider;
        Provider reporterSource = new PairFactory(router, closeExecutor, 9);
        reporterProvider = !(reporterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(reporterSource) : reporterSource;
        // The close set has one router pair and one module set; the close emitter built from it
        // also takes the ad spec.
        ArrayList closePairs = new ArrayList<>(1);
        ArrayList closeSets = new ArrayList<>(1);
        closeSets.add(module.closeListeners);
        closePairs.add(reporterProvider);
        setProvider = new ProviderSetFactory<>(closePairs, closeSets);
        Provider closeEmitterSource = new BinaryFactory(setProvider, adSpecProvider, 7);
        tableProvider = !(closeEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(closeEmitterSource) : closeEmitterSource;
        // Turns the close emitter into an open-listener pair on the UI executor; it needs
        // tableProvider, so it must follow that assignment.
        unitProvider = new BinaryFactory(tableProvider, uiExecutor, 0);
        vaultProvider = (Provider<ListenerPair<OpenListener>>) (Provider) new PairFactory(rendererProvider, uiExecutor, 6);
        // Loader, UI executor and JSON feed a set of open listeners, the open counterpart of
        // listenerSetProvider for load.
        Provider wrapperSource = new factory.TripleFactory(loader, uiExecutor, json, 5);
        wrapperProvider = !(wrapperSource instanceof MemoizingProvider) ? new MemoizingProvider<>(wrapperSource) : wrapperSource;
        // Seven open pairs (two module pairs, overlay, native pipe, router queue, close-emitter
        // unit, renderer vault) and three sets (two from the module plus wrapperProvider).
        ArrayList openPairs = new ArrayList<>(7);
        ArrayList openSets = new ArrayList<>(3);
        openPairs.add(this.createLegacySignals.primaryOpenListener);
        openPairs.add(this.createLegacySignals.secondaryOpenListener);
        openSets.add(this.createLegacySignals.primaryOpenListeners);
        openSets.add(this.createLegacySignals.secondaryOpenListeners);
        openPairs.add(overlayProvider);
        openPairs.add(pipeProvider);
        openPairs.add(queueProvider);
        openPairs.add(unitProvider);
        openPairs.add(vaultProvider);
        openSets.add(wrapperProvider);
        xmlProvider = new ProviderSetFactory<>(openPairs, openSets);
        Provider openEmitterSource = new UnaryFactory(xmlProvider, 18);
        // Memoized OpenEmitter, returned by openEmitter() and passed to the signal collector.
        yieldProvider = !(openEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(openEmitterSource) : openEmitterSource;
        Provider<TaskTracker> rewardTracker = createSignals.taskTrackerProvider;
        // The reward zone combines the ad spec with the parent task tracker; it is memoized and
        // then paired with the UI executor as the only reward pair.
        Provider zoneSource = new DualFactory(adSpecProvider, rewardTracker, 5);
        zoneProvider = !(zoneSource instanceof MemoizingProvider) ? new MemoizingProvider<>(zoneSource) : zoneSource;
        alphaProvider = (Provider<ListenerPair<RewardListener>>) (Provider) new DualFactory(zoneProvider, uiExecutor, 1);
        ArrayList rewardPairs = new ArrayList<>(1);
        ArrayList rewardSets = new ArrayList<>(1);
        rewardSets.add(this.createLegacySignals.rewardListeners);
        rewardPairs.add(alphaProvider);
        betaSetProvider = new ProviderSetFactory<>(rewardPairs, rewardSets);
        // Reward and video emitters both come from EmitterFactory; the trailing integer (1 here, 0
        // for video) is what tells the two apart.
        Provider rewardEmitterSource = new EmitterFactory(betaSetProvider, 1);
        gammaProvider = !(rewardEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(rewardEmitterSource) : rewardEmitterSource;
        Provider<Executor> videoExecutor = createSignals.executorProvider;
        Provider videoSource = new BinaryFactory(router, videoExecutor, 6);
        deltaProvider = !(videoSource instanceof MemoizingProvider) ? new MemoizingProvider<>(videoSource) : videoSource;
        ArrayList videoPairs = new ArrayList<>(1);
        ArrayList videoSets = new ArrayList<>(1);
        videoSets.add(this.createLegacySignals.videoListeners);
        videoPairs.add(deltaProvider);
        epsilonSetProvider = new ProviderSetFactory<>(videoPairs, videoSets);
        Provider videoEmitterSource = new EmitterFactory(epsilonSetProvider, 0);
        zetaProvider = !(videoEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(videoEmitterSource) : videoEmitterSource;
        Provider<Executor> leaveExecutor = createSignals.executorProvider;
        Provider leaveSource = new PairFactory(router, leaveExecutor, 8);
        etaProvider = !(leaveSource instanceof MemoizingProvider) ? new MemoizingProvider<>(leaveSource) : leaveSource;
        // Second use of the close emitter as a listener, this time as a leave pair on the UI
        // executor.
        thetaProvider = new DualFactory(tableProvider, uiExecutor, 0);
        ArrayList leavePairs = new ArrayList<>(2);
        ArrayList leaveSets = new ArrayList<>(1);
        leaveSets.add(this.createLegacySignals.leaveListeners);
        leavePairs.add(etaProvider);
        leavePairs.add(thetaProvider);
        iotaSetProvider = new ProviderSetFactory<>(leavePairs, leaveSets);
        Provider leaveEmitterSource = new UnaryFactory(iotaSetProvider, 23);
        this.kappaProvider = !(leaveEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(leaveEmitterSource) : leaveEmitterSource;
        // Needs the open emitter and the leave emitter, so it has to follow both of their
        // assignments.
        Provider collectorSource = new factory.TripleFactory(adSpecProvider, yieldProvider, this.kappaProvider, 11);
        this.lambdaProvider = !(collectorSource instanceof MemoizingProvider) ? new MemoizingProvider<>(collectorSource) : collectorSource;
        // Bound to the shared getAdState and the slot source, like taskListProvider, but produces
        // a show listener.
        Provider showListenerSource = new ShowListenerFactory(getAdState, slotSourceProvider);
        muProvider = !(showListenerSource instanceof MemoizingProvider) ? new MemoizingProvider<>(showListenerSource) : showListenerSource;
        // Derived from the click emitter, then bound to getAdState as a client-listener pair, so
        // client events reach the click tracker.
        Provider trackerSource = new UnaryFactory(fetcherProvider, 15);
        nuProvider = !(trackerSource instanceof MemoizingProvider) ? new MemoizingProvider<>(trackerSource) : trackerSource;
        xiProvider = new StateBoundFactory(getAdState, nuProvider, 0);
        Provider<Executor> clientExecutor = createSignals.executorProvider;
        Provider clientSource = new BinaryFactory(this.executorProvider, clientExecutor, 5);
        omicronProvider = !(clientSource instanceof MemoizingProvider) ? new MemoizingProvider<>(clientSource) : clientSource;
        ArrayList clientPairs = new ArrayList<>(2);
        ArrayList clientSets = new ArrayList<>(1);
        clientSets.add(this.createLegacySignals.clientListeners);
        clientPairs.add(xiProvider);
        clientPairs.add(omicronProvider);
        this.piProvider = new ProviderSetFactory<>(clientPairs, clientSets);
        Provider clientEmitterSource = new UnaryFactory(this.piProvider, 24);
        this.rhoProvider = !(clientEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(clientEmitterSource) : clientEmitterSource;
        // Mediation gets no individual pairs, only the module's listener set.
        List mediationPairs = Collections.emptyList();
        ArrayList mediationSets = new ArrayList<>(1);
        mediationSets.add(this.createLegacySignals.mediationListeners);
        this.sigmaProvider = new ProviderSetFactory<>(mediationPairs, mediationSets);
        Provider mediationEmitterSource = new MediationEmitterFactory(this.sigmaProvider);
        tauProvider = !(mediationEmitterSource instanceof MemoizingProvider)
                ? new MemoizingProvider<>(mediationEmitterSource)
                : mediationEmitterSource;
        Provider paidSource = new factory.TripleFactory(nativeProvider, uiExecutor, nativeFactoryProvider, 14);
        upsilonProvider = !(paidSource instanceof MemoizingProvider) ? new MemoizingProvider<>(paidSource) : paidSource;
        ArrayList paidPairs = new ArrayList<>(1);
        // The reverse case: the paid set has one native-derived pair and no listener sets.
        List paidSets = Collections.emptyList();
        paidPairs.add(upsilonProvider);
        phiProvider = new ProviderSetFactory<>(paidPairs, paidSets);
        Provider paidEmitterSource = new UnaryFactory(phiProvider, 26);
        chiProvider = !(paidEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(paidEmitterSource) : paidEmitterSource;
        Provider<Executor> failExecutor = createSignals.executorProvider;
        Provider failSource = new BinaryFactory(this.executorProvider, failExecutor, 4);
        psiProvider = !(failSource instanceof MemoizingProvider) ? new MemoizingProvider<>(failSource) : failSource;
        omegaProvider = (Provider<ListenerPair<FailListener>>) (Provider) new DualFactory(rendererProvider, uiExecutor, 2);
        ArrayList failPairs = new ArrayList<>(2);
        ArrayList failSets = new ArrayList<>(1);
        failSets.add(this.createLegacySignals.failListeners);
        failPairs.add(psiProvider);
        failPairs.add(omegaProvider);
        alphaSetProvider = new ProviderSetFactory<>(failPairs, failSets);
        // The fail emitter is not memoized; the memoized timeout emitter resolves it once when it
        // is itself first resolved.
        betaProvider = new FailEmitterFactory(alphaSetProvider);
        Provider timeoutSource = new factory.TripleFactory(nativeProvider, uiExecutor, nativeFactoryProvider, 13);
        gammaSetProvider = !(timeoutSource instanceof MemoizingProvider) ? new MemoizingProvider<>(timeoutSource) : timeoutSource;
        ArrayList timeoutPairs = new ArrayList<>(1);
        List timeoutSets = Collections.emptyList();
        timeoutPairs.add(gammaSetProvider);
        deltaSetProvider = new ProviderSetFactory<>(timeoutPairs, timeoutSets);
        Provider<ScheduledExecutorService> timeoutScheduler = createSignals.scheduledExecutor;
        // The timeout emitter combines the fail emitter, the timeout listener set, the UI executor
        // and the parent scheduled executor.
        Provider timeoutEmitterSource = new QuadFactory(betaProvider, deltaSetProvider, uiExecutor, timeoutScheduler, 5);
        epsilonProvider = !(timeoutEmitterSource instanceof MemoizingProvider)
                ? new MemoizingProvider<>(timeoutEmitterSource)
                : timeoutEmitterSource;
        // SignalListenerFactory with 0 yields a set of show listeners from the signal collector;
        // with 1 (chiSetProvider) it yields app-event listeners from the same collector.
        zetaSetProvider = new SignalListenerFactory(view, this.lambdaProvider, 0);
        etaSetProvider = (Provider<ListenerPair<ShowListener>>) (Provider) new ViewModuleSetFactory(view, signalHubProvider, 1);
        Provider<Context> showContext = this.createLegacySignals.contextProvider;
        Provider<AdPreferences> showPreferences = createSignals.prefsProvider;
        Provider<RequestParams> requestParams = this.createLegacySignals.requestParams;
        // Builds a show-listener pair from the view module, context, preferences, ad spec and
        // request params; buildSlotSet builds the matching entry through
        // ViewModule.createShowListener.
        thetaSetProvider = new ContextualFactory(view, showContext, showPreferences, adSpecProvider, requestParams);
        iotaProvider = (Provider<ListenerPair<ShowListener>>) (Provider) new BinaryFactory(rendererProvider, uiExecutor, 3);
        // Eight show pairs (four from the module, signal hub, contextual, state-bound, renderer)
        // and four sets (three from the module plus the collector set).
        ArrayList showPairs = new ArrayList<>(8);
        ArrayList showSets = new ArrayList<>(4);
        showPairs.add(this.createLegacySignals.primaryShowListener);
        showPairs.add(this.createLegacySignals.secondaryShowListener);
        showPairs.add(this.createLegacySignals.tertiaryShowListener);
        showSets.add(this.createLegacySignals.primaryShowListeners);
        showSets.add(this.createLegacySignals.secondaryShowListeners);
        showSets.add(this.createLegacySignals.tertiaryShowListeners);
        showPairs.add(this.createLegacySignals.quaternaryShowListener);
        showSets.add(zetaSetProvider);
        showPairs.add(etaSetProvider);
        showPairs.add(thetaSetProvider);
        showPairs.add(muProvider);
        showPairs.add(iotaProvider);
        kappaSetProvider = new ProviderSetFactory<>(showPairs, showSets);
        // The view module turns the show set into the ShowEmitter given to the AdController
        // factory.
        lambdaSetProvider = new ViewModuleSetFactory(view, kappaSetProvider, 0);
        muSetProvider = new RequestIdFactory(activity);
        Provider<SdkInfo> sdkInfo = this.createLegacySignals.sdkInfo;
        // Metadata combines the ad spec, request id, SDK info and request timer; createRenderer
        // builds an equivalent RequestMetadata by hand from the same sources.
        nuSetProvider = new RequestMetadataFactory(adSpecProvider, muSetProvider, sdkInfo, timerProvider);
        ArrayList metadataPairs = new ArrayList<>(1);
        ArrayList metadataSets = new ArrayList<>(1);
        metadataSets.add(this.createLegacySignals.metadataListeners);
        metadataPairs.add(this.createLegacySignals.metadataListener);
        xiSetProvider = new ProviderSetFactory<>(metadataPairs, metadataSets);
        omicronSetProvider = new MetadataEmitterFactory(xiSetProvider);
        Provider<AdConfiguration> adConfiguration = this.createLegacySignals.adConfiguration;
        // Uses the memoized load emitter, the view-built show emitter, the module configuration,
        // metadata, router and metadata emitter.
        piSetProvider = new AdControllerFactory(
                clockProvider,
                adSpecProvider,
                signalProvider,
                lambdaSetProvider,
                adConfiguration,
                nuSetProvider,
                this.executorProvider,
                omicronSetProvider);
        rhoSetProvider = new ViewConfigFactory(view);
        sigmaSetProvider = new MediaFactory(view);
        // Created empty so AdRendererFactory can take it as an argument before the binder it
        // stands for can be built.
        tauSetProvider = new ForwardingProvider<>();
        Provider<Context> rendererAppContext = this.createLegacySignals.contextProvider;
        Provider<VisibilityChecker> visibility = this.createLegacySignals.visibilityChecker;
        Provider<Executor> renderExecutor = createSignals.executorProvider;
        // Receives tauSetProvider while it is still unbound; this is safe only because nothing is
        // resolved during construction.
        upsilonSetProvider = new AdRendererFactory(
                piSetProvider,
                rendererAppContext,
                rhoSetProvider,
                viewProvider,
                this.webViewProvider,
                sigmaSetProvider,
                visibility,
                gammaProvider,
                tauSetProvider,
                renderExecutor);
        // Wraps the ad renderer with the view module; the binder below needs this provider, which
        // in turn needs upsilonSetProvider.
        phiSetProvider = new BoundRendererFactory(view, upsilonSetProvider);
        Provider<Context> binderContext = this.createLegacySignals.contextProvider;
        Provider<ClickStore> clickStore = this.createLegacySignals.clickStore;
        Provider<RequestParams> binderParams = this.createLegacySignals.requestParams;
        // Closes the cycle renderer to binder to bound renderer; it must follow the phiSetProvider
        // assignment and must run before any caller resolves tauSetProvider, such as the lazy
        // binder in createRenderer.
        ForwardingProvider.bind(tauSetProvider, new QuadFactory(binderContext, clickStore, binderParams, phiSetProvider, 19));
        chiSetProvider = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new SignalListenerFactory(view, this.lambdaProvider, 1);
        Provider<Context> appEventContext = this.createLegacySignals.uiContextProvider;
        Provider<RequestParams> appEventParams = this.createLegacySignals.requestParams;
        // The app-event source comes from the view module, UI context and request params, is
        // memoized as a relay and then paired with the UI executor.
        psiSetProvider = new AppEventSourceFactory(view, appEventContext, appEventParams);
        Provider relaySource = new UnaryFactory(psiSetProvider, 13);
        omegaSetProvider = !(relaySource instanceof MemoizingProvider) ? new MemoizingProvider<>(relaySource) : relaySource;
        alphaXeProvider = new ModuleBoundFactory(view, omegaSetProvider, uiExecutor);
        Provider appEventSetSource = new factory.TripleFactory(this.loaderProvider, uiExecutor, this.jsonProvider, 7);
        betaXeProvider = !(appEventSetSource instanceof MemoizingProvider) ? new MemoizingProvider<>(appEventSetSource) : appEventSetSource;
        // One app-event pair and three sets: the module's listeners, the collector set and the
        // loader-derived set.
        ArrayList appEventPairs = new ArrayList<>(1);
        ArrayList appEventSets = new ArrayList<>(3);
        appEventSets.add(this.createLegacySignals.appEventListeners);
        appEventSets.add(chiSetProvider);
        appEventPairs.add(alphaXeProvider);
        appEventSets.add(betaXeProvider);
        gammaXeProvider = new ProviderSetFactory<>(appEventPairs, appEventSets);
        Provider<Context> emitterContext = this.createLegacySignals.contextProvider;
        // The app-event emitter also needs the request context and the ad spec.
        factory.TripleFactory appEventFactory = new factory.TripleFactory(emitterContext, gammaXeProvider, adSpecProvider, 19);
        deltaXeProvider = (Object) appEventFactory instanceof MemoizingProvider
                ? (Provider<AppEventEmitter>) (Provider) appEventFactory
                : new MemoizingProvider<>(appEventFactory);
        Provider<Context> renderContext = this.createLegacySignals.contextProvider;
        Provider<AdPreferences> renderPreferences = createSignals.prefsProvider;
        Provider<time.TimeSource> renderTime = createSignals.backupHostProvider;
        // Unlike thetaSetProvider, this ContextualFactory takes prefsHolder and the backup host
        // time source as its outer arguments.
        ContextualFactory contextFactory = new ContextualFactory(prefsHolder, renderContext, renderPreferences, adSpecProvider, renderTime);
        this.epsilonXeProvider = (Object) contextFactory instanceof MemoizingProvider
                ? (Provider<RenderContext>) (Provider) contextFactory
                : new MemoizingProvider<>(contextFactory);
        Provider<Context> helperContext = this.createLegacySignals.contextProvider;
        // The render helper is built from adSettingsStore, the context and the memoized render
        // context, so it must come after epsilonXeProvider.
        ModuleBoundFactory helperFactory = new ModuleBoundFactory(this.adSettingsStore, helperContext, this.epsilonXeProvider);
        zetaXeProvider = (Object) helperFactory instanceof MemoizingProvider
                ? (Provider<render.RenderHelper>) (Provider) helperFactory
                : new MemoizingProvider<>(helperFactory);
        Provider<SwipeHandler> swipeHandler = this.createLegacySignals.swipeHandler;
        // The swipe handler from the module is paired through the view module; it is the only
        // individual pair in the swipe set.
        this.etaXeProvider = (Provider<ListenerPair<SwipeListener>>) (Provider) new ViewModuleFactory(view, swipeHandler, 1);
        ArrayList swipePairs = new ArrayList<>(1);
        ArrayList swipeSets = new ArrayList<>(1);
        swipeSets.add(this.createLegacySignals.swipeListeners);
        swipePairs.add(this.etaXeProvider);
        thetaXeProvider = new ProviderSetFactory<>(swipePairs, swipeSets);
        Provider swipeEmitterSource = new UnaryFactory(thetaXeProvider, 25);
        iotaXeProvider = !(swipeEmitterSource instanceof MemoizingProvider) ? new MemoizingProvider<>(swipeEmitterSource) : swipeEmitterSource;
        Provider<ShowDelegate> showDelegate = this.createLegacySignals.showDelegate;
        Provider<RevenueTracker> revenueTracker = this.createLegacySignals.revenueTracker;
        Provider<Executor> loaderExecutor = createSignals.executorProvider;
        Provider<ListeningService> loaderService = createSignals.serviceProvider;
        Provider<AdEventLogger> loaderLogger = createSignals.eventLoggerProvider;
        Provider<TaskTracker> loaderTracker = createSignals.taskTrackerProvider;
        Provider<RequestSerializer> loaderSerializer = createSignals.serializerProvider;
        Provider<UrlPinger> loaderPinger = createSignals.pingerProvider;
        // Seventeen providers feed the loader task, including the impression, click, client,
        // app-event, swipe and video emitters, the loader, the render helper and the render
        // context.
        Provider loaderTaskSource = new LoaderTaskFactory(
                eventProvider,
                fetcherProvider,
                showDelegate,
                this.rhoProvider,
                revenueTracker,
                loaderExecutor,
                deltaXeProvider,
                this.loaderProvider,
                zetaXeProvider,
                this.epsilonXeProvider,
                loaderService,
                iotaXeProvider,
                loaderLogger,
                loaderTracker,
                loaderSerializer,
                loaderPinger,
                zetaProvider,
                1);
        this.kappaXeProvider = !(loaderTaskSource instanceof MemoizingProvider) ? new MemoizingProvider<>(loaderTaskSource) : loaderTaskSource;
    }

    @Override
    public final EmitterBundle createEmitterBundle() {
        return new EmitterBundle(
                eventProvider.get(),
                zetaProvider.get(),
                yieldProvider.get(),
                fetcherProvider.get(),
                buildSlotSet(),
                createLegacySignals.revenueTracker.get(),
                rhoProvider.get(),
                tauProvider.get(),
                chiProvider.get(),
                epsilonProvider.get());
    }

    @Override
    public final EmitterGroup createEmitterGroup() {
        return new EmitterGroup(
                eventProvider.get(),
                zetaProvider.get(),
                yieldProvider.get(),
                fetcherProvider.get(),
                buildSlotSet(),
                createLegacySignals.revenueTracker.get(),
                rhoProvider.get(),
                tauProvider.get(),
                chiProvider.get(),
                epsilonProvider.get());
    }

    @Override
    public final AdRenderer createRenderer() {
        // Each module value is checked with requireNonNull, so a null in the module throws a
        // NullPointerException with this message instead of reaching the controller.
        RequestClock requestClock = (RequestClock) activityModule.requestClock;
        Objects.requireNonNull(requestClock, "Cannot return null from a non-@Nullable @Provides method");
        AdSpec adSpec = (AdSpec) activityModule.adSpec;
        Objects.requireNonNull(adSpec, "Cannot return null from a non-@Nullable @Provides method");
        LoadEmitter loadEmitter = this.signalProvider.get();
        ShowEmitter showEmitter = buildSlotSet();
        // The configuration is read from the module defaults rather than through the
        // adConfiguration provider that the AdController factory uses.
        AdConfiguration configuration = createLegacySignals.defaults.configuration;
        AdSpec metadataSpec = (AdSpec) activityModule.adSpec;
        Objects.requireNonNull(metadataSpec, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = activityModule.requestId();
        SdkInfo sdkInfo = createLegacySignals.sdkInfo.get();
        RequestTimer requestTimer = activityModule.requestTimer();
        // A new RequestMetadata per call, built from the same inputs as nuSetProvider.
        RequestMetadata metadata = new RequestMetadata(metadataSpec, requestId, sdkInfo, requestTimer);
        EventRouter router = executorProvider.get();
        // The metadata set is the module defaults plus the listener host paired with the default
        // executor.
        SetBuilder metadataListeners = new SetBuilder<>(2);
        metadataListeners.addAll(createLegacySignals.defaults.metadataListeners);
        ListenerHost listenerHost = createLegacySignals.listenerHost.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        metadataListeners.add(new ListenerPair<>(listenerHost, defaultExecutor));
        FrozenSet metadataSet = metadataListeners.build();
        MetadataEmitter metadataEmitter = new MetadataEmitter(metadataSet);
        // A new AdController per call; only the load emitter and router are shared with the
        // provider graph, and the show emitter comes from buildSlotSet.
        AdController controller = new AdController(
                requestClock, adSpec, loadEmitter, showEmitter, configuration, metadata, router, metadataEmitter);
        Context context = createLegacySignals.contextProvider.get();
        AdViewConfig viewConfig = (AdViewConfig) this.viewModule.viewConfig;
        Objects.requireNonNull(viewConfig, "Cannot return null from a non-@Nullable @Provides method");
        View adView = (View) this.viewModule.view;
        Objects.requireNonNull(adView, "Cannot return null from a non-@Nullable @Provides method");
        ViewModule views = this.viewModule;
        AdWebView webView = (AdWebView) views.webView;
        MediaHolder media = (MediaHolder) views.media;
        Objects.requireNonNull(media, "Cannot return null from a non-@Nullable @Provides method");
        VisibilityChecker checker = (VisibilityChecker) createLegacySignals.visibilityModule.checker;
        Objects.requireNonNull(checker, "Cannot return null from a non-@Nullable @Provides method");
        RewardEmitter rewardEmitter = gammaProvider.get();
        // The binder is wrapped lazily, so tauSetProvider is resolved only when the renderer first
        // asks for it, not while this method runs.
        LazyValue binder = MemoizingProvider.lazyOf(tauSetProvider);
        // The renderer gets the parent executor, not the EventRouter stored in executorProvider.
        Executor executor = createSignals.executorProvider.get();
        return new AdRendererImpl(
                controller, context, viewConfig, adView, webView, media, checker, rewardEmitter, binder, executor);
    }

    public final ShowEmitter buildSlotSet() {
        // Builds the show-listener set by hand in a fixed order and gives it to the view module;
        // each call yields a new set and a new emitter.
        ViewModule views = this.viewModule;
        int frozenMarker = FrozenSet.MARKER;
        // Twelve is the initial size; the entries added one by one number ten, and
        // defaults.showListeners adds a variable number on top.
        SetBuilder showListeners = new SetBuilder<>(12);
        showListeners.add((ListenerPair<ShowListener>) createLegacySignals.primaryShowListener.get());
        showListeners.add((ListenerPair<ShowListener>) createLegacySignals.secondaryShowListener.get());
        showListeners.add((ListenerPair<ShowListener>) createLegacySignals.tertiaryShowListener.get());
        ShowTracker showTracker = createLegacySignals.showTracker.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // The show tracker runs on the default executor, like the renderer added at the end.
        Set trackerListeners = ListenerSets.singleton(showTracker, defaultExecutor);
        Objects.requireNonNull(trackerListeners, "Cannot return null from a non-@Nullable @Provides method");
        showListeners.addAll(trackerListeners);
        showListeners.addAll(createLegacySignals.defaults.showListeners);
        // An empty set is added in this slot, so it contributes no entries.
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        showListeners.addAll(emptyListeners);
        showListeners.add((ListenerPair<ShowListener>) createLegacySignals.quaternaryShowListener.get());
        SignalCollector collector = lambdaProvider.get();
        // The signal collector is paired with the SECONDARY executor and the signal hub below with
        // ALTERNATE, unlike most other entries, which use DEFAULT.
        Set collectorListeners = Collections.singleton(new ListenerPair<>(collector, ListenerExecutors.SECONDARY));
        Objects.requireNonNull(collectorListeners, "Cannot return null from a non-@Nullable @Provides method");
        showListeners.addAll(collectorListeners);
        SignalHub hub = signalHubProvider.get();
        showListeners.add(new ListenerPair<>(hub, ListenerExecutors.ALTERNATE));
        Context context = createLegacySignals.contextProvider.get();
        AdPreferences preferences = (AdPreferences) createSignals.preferencesModule.preferences;
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        AdSpec adSpec = (AdSpec) activityModule.adSpec;
        Objects.requireNonNull(adSpec, "Cannot return null from a non-@Nullable @Provides method");
        // Builds the contextual show listener from the context, preferences, ad spec and the
        // request module extras.
        showListeners.add(ViewModule.createShowListener(
                context, preferences, adSpec, RequestModules.extras(createLegacySignals.requestModule)));
        showListeners.add((ListenerPair<ShowListener>) muProvider.get());
        ContentRenderer renderer = rendererProvider.get();
        showListeners.add(new ListenerPair<>(renderer, defaultExecutor));
        // The built set is handed to the view module, which creates the ShowEmitter around it.
        return views.createShowEmitter(showListeners.build());
    }

    @Override
    public final LoadEmitter loadEmitter() {
        // Returns the memoized load emitter, the same object the AdController receives in
        // createRenderer.
        return signalProvider.get();
    }

    @Override
    public final OpenEmitter openEmitter() {
        // Returns the memoized open emitter that the signal collector was also built with.
        return yieldProvider.get();
    }
}
