/*
 * Wires an ad-loading object graph. The constructor turns three module objects and a context
 * holder into a chain of InstanceProvider fields, and the overridden methods read from those
 * providers to hand out ready objects. Most bindings come from a factory that takes earlier
 * providers as arguments and is then wrapped in CachedProvider. Groups of listener providers are
 * merged by SetProvider and passed into holder factories such as IndexedFactory. createAdLoader
 * and createSignals assemble their results from these providers plus values read straight off the
 * modules, while the other methods each return one provider's get(). All provider objects are
 * created in the constructor, and no field is reassigned afterwards.
 */
package app.component;

import adcore.AdapterFactory;
import adcore.LockListener;
import android.content.Context;
import android.view.View;
import chain.ListenerChain;
import inject.TripleFactory;
import lifecycle.LifecycleFactory;
import store.StoreOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Concrete AdComponent. Every field is final and is one of three things: a module passed in, a
 * factory object, or a provider whose get() yields the dependency its type names.
 */
public final class AdComponentImpl extends AdComponent {
    public final AppModule appModule;
    public final DataModule dataModule;
    /**
     * Shared AdapterFactory built with argument 3. It is passed to the factories behind
     * configListProvider, bufferSetProvider and lockOptionProvider. It is separate from the local
     * AdapterFactory built with 4, which only DefaultConfigFactory receives.
     */
    public final AdapterFactory adapterFactory;
    public final HelperModule helperModule;
    /**
     * Stored as given and passed into several factories. createAdLoader also reads its timer and
     * area fields directly, treating it as an AreaHolder.
     */
    public final ContextHolder contextHolder;
    /**
     * Used only as the first argument of the TripleBindingFactory behind listenerChainProvider.
     */
    public final com.google.android.gms.internal.ads.o_2 cacheFactory;
    /**
     * Used only as the first argument of the QuintBindingFactory behind listenerSetProvider.
     */
    public final LifecycleFactory lifecycleFactory;
    /**
     * Created straight from helperModule with no CachedProvider wrapper, then handed to many of
     * the factories the constructor builds afterwards.
     */
    public final InstanceProvider<SessionInfo> sessionProvider;
    /**
     * Raw-typed, so the element type is not checked at the field. It feeds the
     * AdapterListenerFactory and BufferListenerFactory sources.
     */
    public final InstanceProvider contextSessionProvider;
    public final InstanceProvider<ListenerPair<ConfigListener>> configListProvider;
    public final InstanceProvider<Settings> settingsProvider;
    public final InstanceProvider<JSONObject> jsonProvider;
    public final InstanceProvider<Bridge> bridgeProvider;
    public final InstanceProvider<Storage> storageProvider;
    public final InstanceProvider<Script> scriptProvider;
    public final InstanceProvider<Page> pageProvider;
    public final InstanceProvider<Set<ListenerPair<ConfigListener>>> configSetProvider;
    public final InstanceProvider<AdTimer> timerProvider;
    public final InstanceProvider<ViewState> viewStateProvider;
    /**
     * Left unwrapped, unlike configListProvider, which joins it as the other single provider of
     * defaultConfigSetProvider.
     */
    public final InstanceProvider<ListenerPair<ConfigListener>> defaultConfigProvider;
    /**
     * Set-valued provider merging two single config providers and three set providers; the only
     * input of eventProvider.
     */
    public final InstanceProvider<Set<ListenerPair<ConfigListener>>> defaultConfigSetProvider;
    public final InstanceProvider<EventHandler> eventProvider;
    public final InstanceProvider<ThreadSource> threadProvider;
    public final InstanceProvider<ListenerPair<ServiceListener>> serviceProvider;
    public final InstanceProvider<Signal> signalProvider;
    public final InstanceProvider<SessionState> sessionStateProvider;
    public final InstanceProvider<Frame> frameProvider;
    public final InstanceProvider<View> viewProvider;
    public final InstanceProvider<Dispatcher> dispatcherProvider;
    public final InstanceProvider<ListenerPair<ServiceListener>> dispatchProvider;
    public final InstanceProvider<Loader> loaderProvider;
    public final InstanceProvider<ViewInflater> inflaterProvider;
    public final InstanceProvider<ListenerPair<RenderListener>> renderProvider;
    public final InstanceProvider<ListenerPair<RenderListener>> renderOptionProvider;
    public final InstanceProvider<ListenerPair<HandlerListener>> handlerProvider;
    public final InstanceProvider<Set<ListenerPair<HandlerListener>>> handlerSetProvider;
    public final InstanceProvider<HandlerList> handlerListProvider;
    public final InstanceProvider<ListenerPair<RenderListener>> tracerProvider;
    public final InstanceProvider<ListenerPair<RenderListener>> tracerOptionProvider;
    public final InstanceProvider<Set<ListenerPair<RenderListener>>> tracerSetProvider;
    public final InstanceProvider<Set<ListenerPair<RenderListener>>> tracerRegistryProvider;
    public final InstanceProvider<TaskHolder> taskProvider;
    public final InstanceProvider<TaskQueue> taskQueueProvider;
    public final InstanceProvider<Set<ListenerPair<ServiceListener>>> clickSetProvider;
    public final InstanceProvider<ViewAdapter> adapterProvider;
    public final InstanceProvider<View> anchorProvider;
    public final InstanceProvider<Binding> bindingProvider;
    public final InstanceProvider<ListenerPair<ServiceListener>> bindingServiceProvider;
    public final InstanceProvider<Set<ListenerPair<ServiceListener>>> bindingServiceSetProvider;
    public final InstanceProvider<AdSignalHolder> adSignalProvider;
    public final InstanceProvider<ListenerPair<FetchListener>> fetchProvider;
    public final InstanceProvider<ListenerPair<FetchListener>> fetchOptionProvider;
    public final InstanceProvider<ListenerPair<FetchListener>> errorProvider;
    public final InstanceProvider<Set<ListenerPair<FetchListener>>> errorSetProvider;
    public final InstanceProvider<RequestHolder> errorRegistryProvider;
    public final InstanceProvider<ErrorHandler> errorHandlerProvider;
    public final InstanceProvider<ListenerPair<ErrorHandler>> sharedProvider;
    public final InstanceProvider<Set<ListenerPair<ErrorHandler>>> sharedCollectionProvider;
    public final InstanceProvider<SharedSet> sharedSetProvider;
    public final InstanceProvider<ListenerPair<SharedListener>> sharedRegistryProvider;
    public final InstanceProvider<Set<ListenerPair<SharedListener>>> sharedRegistrySetProvider;
    public final InstanceProvider<Buffer> bufferProvider;
    public final InstanceProvider<ListenerPair<BufferListener>> bufferSetProvider;
    public final InstanceProvider<ListenerPair<BufferListener>> dispatcherBufferProvider;
    public final InstanceProvider<WorkQueue> queueProvider;
    public final InstanceProvider<ListenerPair<BufferListener>> queueSetProvider;
    /**
     * Stored without a CachedProvider wrapper; the last of the eight single providers in the
     * buffer listener set behind poolProvider.
     */
    public final InstanceProvider<ListenerPair<BufferListener>> queueRegistryProvider2;
    public final InstanceProvider<Set<ListenerPair<BufferListener>>> poolProvider;
    public final InstanceProvider<PoolHolder> poolHolderProvider;
    public final InstanceProvider<AdLock> lockProvider;
    public final InstanceProvider<ListenerPair<LockListener>> lockOptionProvider;
    public final InstanceProvider<ListenerPair<LockListener>> lockSetProvider;
    public final InstanceProvider<Set<ListenerPair<LockListener>>> lockRegistryProvider;
    public final InstanceProvider<ListenerPair<LockListener>> cacheSetProvider;
    public final InstanceProvider<Set<ListenerPair<LockListener>>> cacheRegistryProvider;
    /**
     * Returned by getSignalsHolder. It also feeds interceptorOptionProvider, eventSetProvider,
     * eventHubProvider and createSignals.
     */
    public final InstanceProvider<SignalsHolder> cacheHolderProvider;
    /**
     * Its SetProvider has no single providers, only dataModule.storeListenerSet as a set source.
     */
    public final InstanceProvider<Set<ListenerPair<StoreOwner.Listener>>> storeProvider;
    public final InstanceProvider<StoreHolder> storeHolderProvider;
    public final InstanceProvider<ListenerPair<FetchCallListener>> fetchCallProvider;
    public final InstanceProvider<Set<ListenerPair<FetchCallListener>>> timerOptionProvider;
    public final InstanceProvider<Set<ListenerPair<FetchCallListener>>> timerCollectionProvider;
    public final InstanceProvider<TimerSet> timerSetProvider;
    public final InstanceProvider<ListenerPair<ResultListener>> timerHolderProvider;
    public final InstanceProvider<ListenerPair<ResultListener>> requestProvider;
    public final InstanceProvider<Set<ListenerPair<ResultListener>>> requestFactory;
    public final InstanceProvider<Set<ListenerPair<ResultListener>>> resultProvider;
    public final InstanceProvider<ResultSet> resultHolderProvider;
    public final InstanceProvider<ListenerPair<RequestBuilderListener>> requestBuilderProvider;
    public final InstanceProvider<Set<ListenerPair<RequestBuilderListener>>> requestBuilderSetProvider;
    public final InstanceProvider<Parser> parserProvider;
    public final InstanceProvider<ParserTask> parserTaskProvider;
    public final InstanceProvider<Set<ListenerPair<ParserTask>>> parserTaskSetProvider;
    public final InstanceProvider<Set<ListenerPair<ParserTask>>> cookieManagerProvider;
    public final InstanceProvider<Interceptor> interceptorProvider;
    /**
     * Typed ErrorHolder and returned by getErrorHolder, even though it is built from
     * cacheHolderProvider and interceptorProvider.
     */
    public final InstanceProvider<ErrorHolder> interceptorOptionProvider;
    public final InstanceProvider<InterceptorChain> interceptorChainProvider;
    public final InstanceProvider<ListenerPair<InterceptorListener>> interceptorListProvider;
    public final InstanceProvider<Set<ListenerPair<InterceptorListener>>> interceptorSetProvider;
    /**
     * Typed LockRegistry and returned by getLockRegistry; built from the interceptor listener set,
     * not from lockProvider.
     */
    public final InstanceProvider<LockRegistry> metadataProvider;
    public final InstanceProvider<Set<ListenerPair<SessionListener>>> sessionHolderProvider;
    public final InstanceProvider<Set<ListenerPair<SessionListener>>> listenerProvider;
    public final InstanceProvider<ListenerOption> listenerOptionProvider;
    public final InstanceProvider<ListenerSet> listenerSetProvider;
    public final InstanceProvider<ListenerChain> listenerChainProvider;
    public final InstanceProvider<ListenerPair<RegistryListener>> listenerRegistryProvider;
    public final InstanceProvider<Set<ListenerPair<RegistryListener>>> signalsProvider;
    public final InstanceProvider<AttributeHolder> attributeProvider;
    /**
     * Typed TimerHolder and returned by getTimerHolder; built by TimerHolderFactory from seventeen
     * other providers.
     */
    public final InstanceProvider<TimerHolder> eventSetProvider;
    /**
     * Typed ResultHolder and returned by getResultHolder. Its eleven inputs are the same
     * providers, in the same order, that createSignals passes to the Signals constructor.
     */
    public final InstanceProvider<ResultHolder> eventHubProvider;

    /**
     * Builds every provider in dependency order. Each factory receives earlier fields or locals as
     * arguments, so a block must stay below every provider it reads. Moving it up would hand a
     * factory a field that has not been assigned yet. The parameters are stored under other names:
     * component becomes appModule, partial becomes dataModule and impl becomes helperModule.
     */
    public AdComponentImpl(AppModule component, DataModule partial, HelperModule impl,
            ContextHolder contextHolder) {
        this.appModule = component;
        this.dataModule = partial;
        this.adapterFactory = new AdapterFactory(3);
        // Local only: its sole use is as the first argument of DefaultConfigFactory further down.
        AdapterFactory defaultAdapterFactory = new AdapterFactory(4);
        this.helperModule = impl;
        this.contextHolder = contextHolder;
        this.cacheFactory = new com.google.android.gms.internal.ads.o_2(7);
        this.lifecycleFactory = new LifecycleFactory(5);
        // Built directly from helperModule and not wrapped, so consumers receive the
        // SessionInfoFactory itself.
        this.sessionProvider = new SessionInfoFactory(impl);
        // Scoped bindings are wrapped in a CachedProvider unless they already are one.
        InstanceProvider contextSessionSource = new TripleFactory(this.dataModule.appContextProvider,
                this.sessionProvider, this.appModule.tagDispatcherProvider, 18);
        Object unset = CachedProvider.UNSET;
        this.contextSessionProvider = !(contextSessionSource instanceof CachedProvider)
                ? new CachedProvider<>(contextSessionSource) : contextSessionSource;
        AdapterListenerFactory configListSource = new AdapterListenerFactory(this.adapterFactory,
                this.contextSessionProvider, 1);
        // The upcast to Object lets this instanceof compile. Java rejects instanceof between class
        // types that cannot be related, which is the case when AdapterListenerFactory and
        // CachedProvider share no hierarchy. The raw InstanceProvider cast in the true branch
        // bridges the generic type to the field's declared type.
        this.configListProvider = (Object) configListSource instanceof CachedProvider
                ? (InstanceProvider<ListenerPair<ConfigListener>>) (InstanceProvider) configListSource
                : new CachedProvider<>(configListSource);
        // Sources declared as raw InstanceProvider need no Object upcast, because instanceof from
        // an interface type to a non-final class always compiles.
        InstanceProvider settingsSource = new IndexedFactory(this.appModule.settingsSourceProvider, 11);
        this.settingsProvider = !(settingsSource instanceof CachedProvider)
                ? new CachedProvider<>(settingsSource) : settingsSource;
        // jsonProvider depends only on sessionProvider and must exist before bridgeProvider, which
        // takes it as its third argument.
        IndexedFactory jsonSource = new IndexedFactory(this.sessionProvider, 12);
        this.jsonProvider = (Object) jsonSource instanceof CachedProvider
                ? (InstanceProvider<JSONObject>) (InstanceProvider) jsonSource
                : new CachedProvider<>(jsonSource);
        // Starts a strict chain: bridge feeds storage and script, and storage and script both feed
        // page. Reordering any of these four blocks breaks a later argument.
        InstanceProvider bridgeSource = new QuadFactory(this.sessionProvider, this.appModule.channelManagerProvider,
                this.jsonProvider, this.dataModule.nameProvider, 0);
        this.bridgeProvider = !(bridgeSource instanceof CachedProvider)
                ? new CachedProvider<>(bridgeSource) : bridgeSource;
        IndexedPairFactory storageSource = new IndexedPairFactory(this.dataModule.contextProvider,
                this.bridgeProvider, 4);
        this.storageProvider = (Object) storageSource instanceof CachedProvider
                ? (InstanceProvider<Storage>) (InstanceProvider) storageSource
                : new CachedProvider<>(storageSource);
        // Combines bridge and settings with the ScriptSourceFactory singleton.
        InstanceProvider scriptSource = new TripleFactory(this.bridgeProvider, this.settingsProvider,
                ScriptSourceFactory.INSTANCE, 4);
        this.scriptProvider = !(scriptSource instanceof CachedProvider)
                ? new CachedProvider<>(scriptSource) : scriptSource;
        // pageProvider combines settings, storage, script and two appModule providers. Later, four
        // TripleFactory sources reuse it together with executorSource and jsonProvider.
        QuintFactory pageSource = new QuintFactory(this.settingsProvider, this.storageProvider,
                this.appModule.executorProvider, this.scriptProvider, this.appModule.monitorProvider, 1);
        this.pageProvider = (Object) pageSource instanceof CachedProvider
                ? (InstanceProvider<Page>) (InstanceProvider) pageSource
                : new CachedProvider<>(pageSource);
        // One ExecutorSourceFactory singleton is reused as the executor argument of many factories
        // below, both for the listener pairs and for taskQueue and parser.
        ExecutorSource executorSource = ExecutorSourceFactory.INSTANCE;
        // The same page, executor and json inputs are passed with trailing 6 here and 5, 8 and 7
        // for tracerSet, lockRegistry and sessionHolder. Each call creates its own TripleFactory
        // and wrapper, so the four providers do not share one instance.
        InstanceProvider configSetSource = new TripleFactory(this.pageProvider, executorSource,
                this.jsonProvider, 6);
        this.configSetProvider = !(configSetSource instanceof CachedProvider)
                ? new CachedProvider<>(configSetSource) : configSetSource;
        // timerProvider and viewStateProvider are both unwrapped. viewState takes the timer
        // provider, so it must come second.
        this.timerProvider = new TimerFactory(contextHolder);
        this.viewStateProvider = new ViewStateFactory(this.timerProvider);
        // The raw InstanceProvider step in the double cast lets a DefaultConfigFactory be assigned
        // to the generic ListenerPair field type.
        this.defaultConfigProvider = (InstanceProvider<ListenerPair<ConfigListener>>) (InstanceProvider)
                new DefaultConfigFactory(defaultAdapterFactory, this.viewStateProvider);
        int setMarker = SetProvider.MARKER;
        // Capacities match what is added next: two single providers (configListProvider and
        // defaultConfigProvider) and three set providers (two from dataModule plus
        // configSetProvider).
        ArrayList configProviders = new ArrayList<>(2);
        ArrayList configSetProviders = new ArrayList<>(3);
        configSetProviders.add(this.dataModule.configListenerSet);
        configSetProviders.add(this.dataModule.extraConfigListenerSet);
        configProviders.add(this.configListProvider);
        configSetProviders.add(this.configSetProvider);
        configProviders.add(this.defaultConfigProvider);
        // SetProvider receives single-element providers and set-valued providers as two separate
        // lists. Order within each list follows its own add calls, so adds to the two lists can
        // interleave without changing either list.
        this.defaultConfigSetProvider = new SetProvider<>(configProviders, configSetProviders);
        // eventProvider is the one read by getEventHandler and createAdLoader, and it is also the
        // input of parserTaskProvider further down.
        InstanceProvider eventSource = new IndexedFactory(this.defaultConfigSetProvider, 19);
        this.eventProvider = !(eventSource instanceof CachedProvider)
                ? new CachedProvider<>(eventSource) : eventSource;
        // The ThreadSourceFactory singleton is wrapped once here. Later pair factories pair this
        // wrapper with appModule.executorProvider for the service, render option, handler, fetch
        // option, shared registry, lock set and timer holder bindings.
        InstanceProvider threadSource = ThreadSourceFactory.INSTANCE;
        this.threadProvider = !(threadSource instanceof CachedProvider)
                ? new CachedProvider<>(threadSource) : threadSource;
        IndexedPairFactory serviceSource = new IndexedPairFactory(this.threadProvider,
                this.appModule.executorProvider, 7);
        this.serviceProvider = (Object) serviceSource instanceof CachedProvider
                ? (InstanceProvider<ListenerPair<ServiceListener>>) (InstanceProvider) serviceSource
                : new CachedProvider<>(serviceSource);
        // signalProvider and sessionStateProvider come straight from helperModule and stay
        // unwrapped. Both must exist before the frame, dispatcher, loader and inflater factories
        // that take them.
        this.signalProvider = new SignalFactory(impl);
        this.sessionStateProvider = new SessionStateFactory(impl);
        InstanceProvider frameSource = new QuadFactory(this.appModule.assemblerProvider,
                this.appModule.serializerProvider, this.sessionProvider, this.sessionStateProvider, 28);
        this.frameProvider = !(frameSource instanceof CachedProvider)
                ? new CachedProvider<>(frameSource) : frameSource;
        // Unwrapped view provider built from contextHolder; used only by DispatcherFactory.
        this.viewProvider = (InstanceProvider<View>) (InstanceProvider) new AdViewFactory(contextHolder);
        // DispatcherFactory takes twelve providers plus a trailing int. The resulting
        // dispatcherProvider is then paired with executorSource by dispatchProvider,
        // tracerOptionProvider, errorProvider, dispatcherBufferProvider and requestProvider.
        InstanceProvider dispatcherSource = new DispatcherFactory(this.dataModule.contextProvider, executorSource,
                this.appModule.executorProvider, this.appModule.scheduledExecutorProvider, this.signalProvider,
                this.sessionProvider, this.dataModule.uriScannerProvider, this.frameProvider, this.viewProvider,
                this.appModule.assetLoaderProvider, this.dataModule.loadPolicyProvider,
                this.appModule.uploadTaskFactoryProvider, 0);
        this.dispatcherProvider = !(dispatcherSource instanceof CachedProvider)
                ? new CachedProvider<>(dispatcherSource) : dispatcherSource;
        this.dispatchProvider = (InstanceProvider<ListenerPair<ServiceListener>>) (InstanceProvider)
                new PairBindingFactory(this.dispatcherProvider, executorSource, 2);
        // loader and inflater share most inputs: context, task-runner factory, signal, session and
        // assembler. TripleFactory then combines them with executorSource, using trailing 16, 15,
        // 14 and 13 for the render, fetch, fetch-call and request-builder providers.
        InstanceProvider loaderSource = new LoaderFactory(this.dataModule.contextProvider,
                this.appModule.taskRunnerFactoryProvider, this.appModule.fileStoreProvider, this.signalProvider,
                this.sessionProvider, this.appModule.assemblerProvider, 1);
        this.loaderProvider = !(loaderSource instanceof CachedProvider)
                ? new CachedProvider<>(loaderSource) : loaderSource;
        InstanceProvider inflaterSource = new InflaterFactory(this.dataModule.contextProvider,
                this.appModule.taskRunnerFactoryProvider, this.signalProvider, this.sessionProvider,
                this.appModule.assemblerProvider, this.appModule.queryParserProvider,
                this.dataModule.labelProvider, 2);
        this.inflaterProvider = !(inflaterSource instanceof CachedProvider)
                ? new CachedProvider<>(inflaterSource) : inflaterSource;
        InstanceProvider renderSource = new TripleFactory(this.loaderProvider, executorSource,
                this.inflaterProvider, 16);
        this.renderProvider = !(renderSource instanceof CachedProvider)
                ? new CachedProvider<>(renderSource) : renderSource;
        InstanceProvider renderOptionSource = new PairProviderFactory(this.threadProvider,
                this.appModule.executorProvider, 4);
        this.renderOptionProvider = !(renderOptionSource instanceof CachedProvider)
                ? new CachedProvider<>(renderOptionSource) : renderOptionSource;
        InstanceProvider handlerSource = new IndexedPairFactory(this.threadProvider,
                this.appModule.executorProvider, 9);
        this.handlerProvider = !(handlerSource instanceof CachedProvider)
                ? new CachedProvider<>(handlerSource) : handlerSource;
        // The handler set has one single provider and one dataModule set. handlerListProvider is
        // built from that set and sessionProvider.
        ArrayList handlerProviders = new ArrayList<>(1);
        ArrayList handlerSetProviders = new ArrayList<>(1);
        handlerSetProviders.add(this.dataModule.handlerListenerSet);
        handlerProviders.add(this.handlerProvider);
        this.handlerSetProvider = new SetProvider<>(handlerProviders, handlerSetProviders);
        InstanceProvider handlerListSource = new PairBindingFactory(this.handlerSetProvider,
                this.sessionProvider, 7);
        this.handlerListProvider = !(handlerListSource instanceof CachedProvider)
                ? new CachedProvider<>(handlerListSource) : handlerListSource;
        // tracerProvider is left unwrapped. It pairs handlerListProvider with executorSource and
        // becomes one of the render set's single providers.
        this.tracerProvider = new PairBindingFactory(this.handlerListProvider, executorSource, 0);
        this.tracerOptionProvider = (InstanceProvider<ListenerPair<RenderListener>>) (InstanceProvider)
                new IndexedPairFactory(this.dispatcherProvider, executorSource, 6);
        InstanceProvider tracerSetSource = new TripleFactory(this.pageProvider, executorSource,
                this.jsonProvider, 5);
        this.tracerSetProvider = !(tracerSetSource instanceof CachedProvider)
                ? new CachedProvider<>(tracerSetSource) : tracerSetSource;
        // Render set: six single providers (two from dataModule, then render, renderOption, tracer
        // and tracerOption) and three set providers (two from dataModule plus tracerSetProvider).
        ArrayList renderProviders = new ArrayList<>(6);
        ArrayList renderSetProviders = new ArrayList<>(3);
        renderProviders.add(this.dataModule.renderListenerProvider);
        renderProviders.add(this.dataModule.renderOptionListenerProvider);
        renderSetProviders.add(this.dataModule.renderListenerSet);
        renderSetProviders.add(this.dataModule.extraRenderListenerSet);
        renderProviders.add(this.renderProvider);
        renderProviders.add(this.renderOptionProvider);
        renderProviders.add(this.tracerProvider);
        renderProviders.add(this.tracerOptionProvider);
        renderSetProviders.add(this.tracerSetProvider);
        this.tracerRegistryProvider = new SetProvider<>(renderProviders, renderSetProviders);
        // taskProvider depends on the whole render set. taskQueueProvider in turn depends on
        // taskProvider, so both must follow the render block.
        IndexedFactory taskSource = new IndexedFactory(this.tracerRegistryProvider, 18);
        this.taskProvider = (Object) taskSource instanceof CachedProvider
                ? (InstanceProvider<TaskHolder>) (InstanceProvider) taskSource
                : new CachedProvider<>(taskSource);
        InstanceProvider taskQueueSource = new QuadFactory(this.taskProvider, this.sessionProvider,
                this.appModule.scheduledExecutorProvider, executorSource, 4);
        this.taskQueueProvider = !(taskQueueSource instanceof CachedProvider)
                ? new CachedProvider<>(taskQueueSource) : taskQueueSource;
        // Unwrapped set-valued provider built from contextHolder and taskQueueProvider. It is
        // added as a set provider of the service set below.
        this.clickSetProvider = (InstanceProvider<Set<ListenerPair<ServiceListener>>>) (InstanceProvider)
                new HolderSetFactory(contextHolder, this.taskQueueProvider, 1);
        // adapterProvider and anchorProvider are unwrapped and both come from contextHolder.
        // bindingProvider combines them with context, image loader and log, and createAdLoader
        // fetches the same bindingProvider.
        this.adapterProvider = new ViewAdapterFactory(contextHolder, this.dataModule.contextProvider,
                this.dataModule.framesProvider);
        this.anchorProvider = new ContentViewFactory(contextHolder);
        InstanceProvider bindingSource = new QuintFactory(this.adapterProvider, this.dataModule.contextProvider,
                this.appModule.imageLoaderProvider, this.anchorProvider, this.dataModule.logProvider, 4);
        this.bindingProvider = !(bindingSource instanceof CachedProvider)
                ? new CachedProvider<>(bindingSource) : bindingSource;
        this.bindingServiceProvider = (InstanceProvider<ListenerPair<ServiceListener>>) (InstanceProvider)
                new TripleBindingFactory(contextHolder, this.bindingProvider, executorSource);
        // Service set: five single providers (two from dataModule, then service, dispatch and
        // bindingService) and three set providers (two from dataModule plus clickSetProvider).
        ArrayList serviceProviders = new ArrayList<>(5);
        ArrayList serviceSetProviders = new ArrayList<>(3);
        serviceProviders.add(this.dataModule.serviceListenerProvider);
        serviceSetProviders.add(this.dataModule.serviceListenerSet);
        serviceSetProviders.add(this.dataModule.extraServiceListenerSet);
        serviceProviders.add(this.dataModule.secondaryServiceListenerProvider);
        serviceProviders.add(this.serviceProvider);
        serviceProviders.add(this.dispatchProvider);
        serviceSetProviders.add(this.clickSetProvider);
        serviceProviders.add(this.bindingServiceProvider);
        this.bindingServiceSetProvider = new SetProvider<>(serviceProviders, serviceSetProviders);
        // adSignalProvider depends on the whole service set. It is the input of lockProvider,
        // interceptorChainProvider, eventSetProvider, eventHubProvider and createSignals.
        IndexedFactory adSignalSource = new IndexedFactory(this.bindingServiceSetProvider, 20);
        this.adSignalProvider = (Object) adSignalSource instanceof CachedProvider
                ? (InstanceProvider<AdSignalHolder>) (InstanceProvider) adSignalSource
                : new CachedProvider<>(adSignalSource);
        InstanceProvider fetchSource = new TripleFactory(this.loaderProvider, executorSource,
                this.inflaterProvider, 15);
        this.fetchProvider = !(fetchSource instanceof CachedProvider)
                ? new CachedProvider<>(fetchSource) : fetchSource;
        InstanceProvider fetchOptionSource = new PairProviderFactory(this.threadProvider,
                this.appModule.executorProvider, 3);
        this.fetchOptionProvider = !(fetchOptionSource instanceof CachedProvider)
                ? new CachedProvider<>(fetchOptionSource) : fetchOptionSource;
        this.errorProvider = (InstanceProvider<ListenerPair<FetchListener>>) (InstanceProvider)
                new IndexedPairFactory(this.dispatcherProvider, executorSource, 5);
        // Fetch set: five single providers and two dataModule set providers. errorRegistryProvider
        // is built from it and later returned by getRequestHolder.
        ArrayList fetchProviders = new ArrayList<>(5);
        ArrayList fetchSetProviders = new ArrayList<>(2);
        fetchProviders.add(this.dataModule.fetchListenerProvider);
        fetchProviders.add(this.dataModule.fetchOptionListenerProvider);
        fetchSetProviders.add(this.dataModule.fetchListenerSet);
        fetchSetProviders.add(this.dataModule.extraFetchListenerSet);
        fetchProviders.add(this.fetchProvider);
        fetchProviders.add(this.fetchOptionProvider);
        fetchProviders.add(this.errorProvider);
        this.errorSetProvider = new SetProvider<>(fetchProviders, fetchSetProviders);
        InstanceProvider errorRegistrySource = new IndexedFactory(this.errorSetProvider, 17);
        this.errorRegistryProvider = !(errorRegistrySource instanceof CachedProvider)
                ? new CachedProvider<>(errorRegistrySource) : errorRegistrySource;
        // errorHandlerProvider pairs session with serializer. sharedProvider pairs that with
        // executorSource, and the result is the single provider of sharedCollectionProvider.
        InstanceProvider errorHandlerSource = new PairProviderFactory(this.sessionProvider,
                this.appModule.serializerProvider, 5);
        this.errorHandlerProvider = !(errorHandlerSource instanceof CachedProvider)
                ? new CachedProvider<>(errorHandlerSource) : errorHandlerSource;
        this.sharedProvider = (InstanceProvider<ListenerPair<ErrorHandler>>) (InstanceProvider)
                new PairProviderFactory(this.errorHandlerProvider, executorSource, 1);
        ArrayList errorHandlerProviders = new ArrayList<>(1);
        ArrayList errorHandlerSetProviders = new ArrayList<>(1);
        errorHandlerSetProviders.add(this.dataModule.errorHandlerListenerSet);
        errorHandlerProviders.add(this.sharedProvider);
        this.sharedCollectionProvider = new SetProvider<>(errorHandlerProviders, errorHandlerSetProviders);
        InstanceProvider sharedSetSource = new IndexedHolderFactory(this.sharedCollectionProvider, 1);
        this.sharedSetProvider = !(sharedSetSource instanceof CachedProvider)
                ? new CachedProvider<>(sharedSetSource) : sharedSetSource;
        // This shared registry chain ends in bufferProvider, which createSignals, eventSetProvider
        // and eventHubProvider all consume.
        InstanceProvider sharedRegistrySource = new PairBindingFactory(this.threadProvider,
                this.appModule.executorProvider, 6);
        this.sharedRegistryProvider = !(sharedRegistrySource instanceof CachedProvider)
                ? new CachedProvider<>(sharedRegistrySource) : sharedRegistrySource;
        ArrayList sharedProviders = new ArrayList<>(1);
        ArrayList sharedSetProviders = new ArrayList<>(1);
        sharedSetProviders.add(this.dataModule.sharedListenerSet);
        sharedProviders.add(this.sharedRegistryProvider);
        this.sharedRegistrySetProvider = new SetProvider<>(sharedProviders, sharedSetProviders);
        InstanceProvider bufferSource = new IndexedHolderFactory(this.sharedRegistrySetProvider, 0);
        this.bufferProvider = !(bufferSource instanceof CachedProvider)
                ? new CachedProvider<>(bufferSource) : bufferSource;
        // Like configListProvider, this source pairs the shared adapterFactory with
        // contextSessionProvider, and it needs the same Object upcast for its instanceof.
        BufferListenerFactory bufferSetSource = new BufferListenerFactory(this.adapterFactory,
                this.contextSessionProvider);
        this.bufferSetProvider = (Object) bufferSetSource instanceof CachedProvider
                ? (InstanceProvider<ListenerPair<BufferListener>>) (InstanceProvider) bufferSetSource
                : new CachedProvider<>(bufferSetSource);
        this.dispatcherBufferProvider = (InstanceProvider<ListenerPair<BufferListener>>) (InstanceProvider)
                new PairBindingFactory(this.dispatcherProvider, executorSource, 3);
        // queueProvider feeds two different wrappers: queueSetProvider for the buffer set and
        // cacheSetProvider for the lock set.
        InstanceProvider queueSource = new QuintFactory(this.dataModule.contextProvider, this.timerProvider,
                this.sessionProvider, this.appModule.channelManagerProvider, this.dataModule.logProvider, 3);
        this.queueProvider = !(queueSource instanceof CachedProvider)
                ? new CachedProvider<>(queueSource) : queueSource;
        this.queueSetProvider = new HolderSetFactory(contextHolder, this.queueProvider, 0);
        this.queueRegistryProvider2 = new QuintBindingFactory(contextHolder, this.dataModule.appContextProvider,
                this.appModule.channelManagerProvider, this.sessionProvider, this.dataModule.framesProvider);
        // Buffer set: eight single providers (four from dataModule, then bufferSet,
        // dispatcherBuffer, queueSet and queueRegistryProvider2) and three dataModule set
        // providers.
        ArrayList bufferProviders = new ArrayList<>(8);
        ArrayList bufferSetProviders = new ArrayList<>(3);
        bufferProviders.add(this.dataModule.bufferListenerProvider);
        bufferProviders.add(this.dataModule.bufferOptionListenerProvider);
        bufferProviders.add(this.dataModule.bufferQueueListenerProvider);
        bufferSetProviders.add(this.dataModule.bufferListenerSet);
        bufferSetProviders.add(this.dataModule.extraBufferListenerSet);
        bufferSetProviders.add(this.dataModule.queuedBufferListenerSet);
        bufferProviders.add(this.dataModule.pooledBufferListenerProvider);
        bufferProviders.add(this.bufferSetProvider);
        bufferProviders.add(this.dispatcherBufferProvider);
        bufferProviders.add(this.queueSetProvider);
        bufferProviders.add(this.queueRegistryProvider2);
        this.poolProvider = new SetProvider<>(bufferProviders, bufferSetProviders);
        // poolHolderProvider is read by createAdLoader, createSignals and eventHubProvider.
        InstanceProvider poolHolderSource = new IndexedFactory(this.poolProvider, 21);
        this.poolHolderProvider = !(poolHolderSource instanceof CachedProvider)
                ? new CachedProvider<>(poolHolderSource) : poolHolderSource;
        // lockProvider is built from adSignalProvider, which ties the lock listener set to the
        // service set built earlier.
        InstanceProvider lockSource = new IndexedFactory(this.adSignalProvider, 15);
        this.lockProvider = !(lockSource instanceof CachedProvider)
                ? new CachedProvider<>(lockSource) : lockSource;
        this.lockOptionProvider = new AdapterListenerFactory(this.adapterFactory, this.lockProvider, 0);
        InstanceProvider lockSetSource = new PairBindingFactory(this.threadProvider,
                this.appModule.executorProvider, 5);
        this.lockSetProvider = !(lockSetSource instanceof CachedProvider)
                ? new CachedProvider<>(lockSetSource) : lockSetSource;
        InstanceProvider lockRegistrySource = new TripleFactory(this.pageProvider, executorSource,
                this.jsonProvider, 8);
        this.lockRegistryProvider = !(lockRegistrySource instanceof CachedProvider)
                ? new CachedProvider<>(lockRegistrySource) : lockRegistrySource;
        this.cacheSetProvider = (InstanceProvider<ListenerPair<LockListener>>) (InstanceProvider)
                new HolderListenerFactory(contextHolder, this.queueProvider, 1);
        // Lock set: three single providers (lockOption, lockSet, cacheSet) and two set providers
        // (lockListenerSet and lockRegistryProvider). It ends in cacheHolderProvider.
        ArrayList lockProviders = new ArrayList<>(3);
        ArrayList lockSetProviders = new ArrayList<>(2);
        lockSetProviders.add(this.dataModule.lockListenerSet);
        lockProviders.add(this.lockOptionProvider);
        lockProviders.add(this.lockSetProvider);
        lockSetProviders.add(this.lockRegistryProvider);
        lockProviders.add(this.cacheSetProvider);
        this.cacheRegistryProvider = new SetProvider<>(lockProviders, lockSetProviders);
        InstanceProvider cacheHolderSource = new IndexedFactory(this.cacheRegistryProvider, 24);
        this.cacheHolderProvider = !(cacheHolderSource instanceof CachedProvider)
                ? new CachedProvider<>(cacheHolderSource) : cacheHolderSource;
        // No single providers contribute here, so the immutable Collections.emptyList is passed
        // rather than a new list.
        List storeProviders = Collections.emptyList();
        ArrayList storeSetProviders = new ArrayList<>(1);
        storeSetProviders.add(this.dataModule.storeListenerSet);
        this.storeProvider = new SetProvider<>(storeProviders, storeSetProviders);
        InstanceProvider storeHolderSource = new StoreHolderFactory(this.storeProvider);
        this.storeHolderProvider = !(storeHolderSource instanceof CachedProvider)
                ? new CachedProvider<>(storeHolderSource) : storeHolderSource;
        InstanceProvider fetchCallSource = new TripleFactory(this.loaderProvider, executorSource,
                this.inflaterProvider, 14);
        this.fetchCallProvider = !(fetchCallSource instanceof CachedProvider)
                ? new CachedProvider<>(fetchCallSource) : fetchCallSource;
        // timerOptionProvider is a set-valued holder over taskQueueProvider. It is the only set
        // provider of the fetch-call set behind timerSetProvider.
        this.timerOptionProvider = new HolderBindingFactory(contextHolder, this.taskQueueProvider, 0);
        ArrayList fetchCallProviders = new ArrayList<>(1);
        ArrayList fetchCallSetProviders = new ArrayList<>(1);
        fetchCallProviders.add(this.fetchCallProvider);
        fetchCallSetProviders.add(this.timerOptionProvider);
        this.timerCollectionProvider = new SetProvider<>(fetchCallProviders, fetchCallSetProviders);
        InstanceProvider timerSetSource = new IndexedFactory(this.timerCollectionProvider, 26);
        this.timerSetProvider = !(timerSetSource instanceof CachedProvider)
                ? new CachedProvider<>(timerSetSource) : timerSetSource;
        InstanceProvider timerHolderSource = new PairBindingFactory(this.threadProvider,
                this.appModule.executorProvider, 4);
        this.timerHolderProvider = !(timerHolderSource instanceof CachedProvider)
                ? new CachedProvider<>(timerHolderSource) : timerHolderSource;
        this.requestProvider = (InstanceProvider<ListenerPair<ResultListener>>) (InstanceProvider)
                new PairProviderFactory(this.dispatcherProvider, executorSource, 2);
        // requestFactory joins dataModule.resultListenerSet as a set provider. timerHolder and
        // request are the two single providers, and resultHolderProvider is left unwrapped.
        this.requestFactory = new HolderListenerFactory(contextHolder, this.taskQueueProvider, 0);
        ArrayList resultProviders = new ArrayList<>(2);
        ArrayList resultSetProviders = new ArrayList<>(2);
        resultSetProviders.add(this.dataModule.resultListenerSet);
        resultProviders.add(this.timerHolderProvider);
        resultProviders.add(this.requestProvider);
        resultSetProviders.add(this.requestFactory);
        this.resultProvider = new SetProvider<>(resultProviders, resultSetProviders);
        this.resultHolderProvider = new ResultSetFactory(this.resultProvider);
        InstanceProvider requestBuilderSource = new TripleFactory(this.loaderProvider, executorSource,
                this.inflaterProvider, 13);
        this.requestBuilderProvider = !(requestBuilderSource instanceof CachedProvider)
                ? new CachedProvider<>(requestBuilderSource) : requestBuilderSource;
        // Here it is the set list that is empty: the request-builder set draws only on its one
        // single provider.
        ArrayList requestBuilderProviders = new ArrayList<>(1);
        List requestBuilderSetProviders = Collections.emptyList();
        requestBuilderProviders.add(this.requestBuilderProvider);
        this.requestBuilderSetProvider = new SetProvider<>(requestBuilderProviders, requestBuilderSetProviders);
        // parserProvider needs both resultHolderProvider and requestBuilderSetProvider, so both
        // chains above must finish first.
        InstanceProvider parserSource = new QuadFactory(this.resultHolderProvider, this.requestBuilderSetProvider,
                executorSource, this.appModule.scheduledExecutorProvider, 5);
        this.parserProvider = !(parserSource instanceof CachedProvider)
                ? new CachedProvider<>(parserSource) : parserSource;
        // parserTaskProvider is built from eventProvider. The unwrapped parserTaskSetProvider over
        // it is the only set source of cookieManagerProvider.
        InstanceProvider parserTaskSource = new IndexedHolderFactory(this.eventProvider, 5);
        this.parserTaskProvider = !(parserTaskSource instanceof CachedProvider)
                ? new CachedProvider<>(parserTaskSource) : parserTaskSource;
        this.parserTaskSetProvider = (InstanceProvider<Set<ListenerPair<ParserTask>>>) (InstanceProvider)
                new IndexedHolderFactory(this.parserTaskProvider, 3);
        List parserTaskProviders = Collections.emptyList();
        ArrayList parserTaskSetProviders = new ArrayList<>(1);
        parserTaskSetProviders.add(this.parserTaskSetProvider);
        this.cookieManagerProvider = new SetProvider<>(parserTaskProviders, parserTaskSetProviders);
        InstanceProvider interceptorSource = new IndexedFactory(this.cookieManagerProvider, 29);
        this.interceptorProvider = !(interceptorSource instanceof CachedProvider)
                ? new CachedProvider<>(interceptorSource) : interceptorSource;
        // interceptorOptionProvider joins the lock chain (cacheHolder) with the parser-task chain
        // (interceptor); getErrorHolder returns it.
        InstanceProvider interceptorOptionSource = new PairProviderFactory(this.cacheHolderProvider,
                this.interceptorProvider, 6);
        this.interceptorOptionProvider = !(interceptorOptionSource instanceof CachedProvider)
                ? new CachedProvider<>(interceptorOptionSource) : interceptorOptionSource;
        // interceptorChainProvider pairs adSignal with session. The holder binding over it is the
        // single provider of the interceptor set, whose holder becomes metadataProvider.
        InstanceProvider interceptorChainSource = new PairProviderFactory(this.adSignalProvider,
                this.sessionProvider, 10);
        this.interceptorChainProvider = !(interceptorChainSource instanceof CachedProvider)
                ? new CachedProvider<>(interceptorChainSource) : interceptorChainSource;
        this.interceptorListProvider = (InstanceProvider<ListenerPair<InterceptorListener>>) (InstanceProvider)
                new HolderBindingFactory(contextHolder, this.interceptorChainProvider, 1);
        ArrayList interceptorProviders = new ArrayList<>(1);
        List interceptorSetProviders = Collections.emptyList();
        interceptorProviders.add(this.interceptorListProvider);
        this.interceptorSetProvider = new SetProvider<>(interceptorProviders, interceptorSetProviders);
        IndexedHolderFactory metadataSource = new IndexedHolderFactory(this.interceptorSetProvider, 2);
        this.metadataProvider = (Object) metadataSource instanceof CachedProvider
                ? (InstanceProvider<LockRegistry>) (InstanceProvider) metadataSource
                : new CachedProvider<>(metadataSource);
        InstanceProvider sessionHolderSource = new TripleFactory(this.pageProvider, executorSource,
                this.jsonProvider, 7);
        this.sessionHolderProvider = !(sessionHolderSource instanceof CachedProvider)
                ? new CachedProvider<>(sessionHolderSource) : sessionHolderSource;
        // The session set has no single providers and two set sources:
        // dataModule.sessionListenerSet and sessionHolderProvider.
        List sessionProviders = Collections.emptyList();
        ArrayList sessionSetProviders = new ArrayList<>(2);
        sessionSetProviders.add(this.dataModule.sessionListenerSet);
        sessionSetProviders.add(this.sessionHolderProvider);
        this.listenerProvider = new SetProvider<>(sessionProviders, sessionSetProviders);
        InstanceProvider listenerOptionSource = new TripleFactory(this.dataModule.appContextProvider,
                this.listenerProvider, this.sessionProvider, 19);
        this.listenerOptionProvider = !(listenerOptionSource instanceof CachedProvider)
                ? new CachedProvider<>(listenerOptionSource) : listenerOptionSource;
        // listenerSetProvider must exist before listenerChainProvider, which takes it as its third
        // argument. Both are inputs of eventSetProvider.
        QuintBindingFactory listenerSetSource = new QuintBindingFactory(this.lifecycleFactory,
                this.dataModule.appContextProvider, this.appModule.channelManagerProvider, this.sessionProvider,
                this.appModule.secondaryTagDispatcherProvider);
        this.listenerSetProvider = (Object) listenerSetSource instanceof CachedProvider
                ? (InstanceProvider<ListenerSet>) (InstanceProvider) listenerSetSource
                : new CachedProvider<>(listenerSetSource);
        TripleBindingFactory listenerChainSource = new TripleBindingFactory(this.cacheFactory,
                this.dataModule.appContextProvider, this.listenerSetProvider);
        this.listenerChainProvider = (Object) listenerChainSource instanceof CachedProvider
                ? (InstanceProvider<ListenerChain>) (InstanceProvider) listenerChainSource
                : new CachedProvider<>(listenerChainSource);
        // The registry listener wraps appModule.executorProvider through contextHolder. It is the
        // single provider of the set behind attributeProvider.
        this.listenerRegistryProvider = (InstanceProvider<ListenerPair<RegistryListener>>) (InstanceProvider)
                new HolderListenerFactory(contextHolder, this.appModule.executorProvider, 2);
        ArrayList registryProviders = new ArrayList<>(1);
        ArrayList registrySetProviders = new ArrayList<>(1);
        registrySetProviders.add(this.dataModule.registryListenerSet);
        registryProviders.add(this.listenerRegistryProvider);
        this.signalsProvider = new SetProvider<>(registryProviders, registrySetProviders);
        InstanceProvider attributeSource = new IndexedFactory(this.signalsProvider, 25);
        this.attributeProvider = !(attributeSource instanceof CachedProvider)
                ? new CachedProvider<>(attributeSource) : attributeSource;
        // TimerHolderFactory takes seventeen providers plus a trailing int. Every one of them,
        // from errorRegistry to buffer, must already be assigned, so this block comes near the
        // end.
        InstanceProvider eventSetSource = new TimerHolderFactory(this.errorRegistryProvider, this.adSignalProvider,
                this.dataModule.scanHandlerProvider, this.cacheHolderProvider, this.dataModule.ruleEngineProvider,
                this.appModule.executorProvider, this.listenerOptionProvider, this.pageProvider,
                this.listenerChainProvider, this.listenerSetProvider, this.appModule.assetLoaderProvider,
                this.attributeProvider, this.appModule.assemblerProvider, this.appModule.serializerProvider,
                this.appModule.fileStoreProvider, this.appModule.queryParserProvider, this.bufferProvider, 1);
        this.eventSetProvider = !(eventSetSource instanceof CachedProvider)
                ? new CachedProvider<>(eventSetSource) : eventSetSource;
        // ResultHolderFactory takes the same eleven providers, in the same order, as
        // createSignals. A change to one argument list usually needs the same change in the other.
        InstanceProvider eventHubSource = new ResultHolderFactory(this.errorRegistryProvider, this.bufferProvider,
                this.taskProvider, this.adSignalProvider, this.poolHolderProvider, this.parserProvider,
                this.dataModule.ruleEngineProvider, this.storeHolderProvider, this.cacheHolderProvider,
                this.metadataProvider, this.timerSetProvider);
        this.eventHubProvider = !(eventHubSource instanceof CachedProvider)
                ? new CachedProvider<>(eventHubSource) : eventHubSource;
    }

    /**
     * Builds a new AdLoader on each call from ten parts. If a null-checked module value is null, a
     * NullPointerException with the fixed message is thrown before the AdLoader exists. Any
     * provider get() calls made before that check have already run.
     */
    @Override
    public final AdLoader createAdLoader() {
        // The cast throws ClassCastException if helperModule.signal holds another type; the null
        // check comes after the cast.
        final Signal signal = (Signal) this.helperModule.signal;
        final Signal signal2 = Objects.requireNonNull(
                signal,
                "Cannot return null from a non-@Nullable @Provides method");
        // The same helperModule.sessionInfo field is read and checked three separate times. This
        // copy goes into LoaderState, the next into BannerInfo and the last into AdLoader itself.
        final SessionInfo request = (SessionInfo) this.helperModule.sessionInfo;
        final SessionInfo request2 = Objects.requireNonNull(
                request,
                "Cannot return null from a non-@Nullable @Provides method");
        final EventHandler eventHandler = this.eventProvider.get();
        final PoolHolder poolHolder = this.poolHolderProvider.get();
        final LoadExecutor executor = this.dataModule.baseModule.loadExecutor;
        final SessionInfo request3 = (SessionInfo) this.helperModule.sessionInfo;
        final SessionInfo request4 = Objects.requireNonNull(
                request3,
                "Cannot return null from a non-@Nullable @Provides method");
        // BannerInfo combines the checked session, the signal name, a StatsRecorder from
        // dataModule and helperModule's session state.
        final String signalName = this.helperModule.getSignalName();
        final StatsRecorder stats = this.dataModule.statsProvider.get();
        final SessionState sessionState = this.helperModule.getSessionState();
        final BannerInfo bannerInfo = new BannerInfo(request4, signalName, stats, sessionState);
        final ThreadSource thread = this.threadProvider.get();
        int listCount = ItemSet.MARKER;
        // The impression list takes dataModule.baseModule.baseListeners first and the
        // request-helper pair last.
        final ItemSetBuilder builder = new ItemSetBuilder<>(2);
        builder.addAll(this.dataModule.baseModule.baseListeners);
        final RequestHelper processor = this.dataModule.requestHelperProvider.get();
        // The check only guards the shared default executor. The value paired with the request
        // helper is this same reference.
        final ListenerExecutor itemSize = ListenerExecutors.defaultExecutor;
        Objects.requireNonNull(
                itemSize,
                "Cannot return null from a non-@Nullable @Provides method");
        final ListenerPair<RequestHelper> geoWrapper = new ListenerPair<>(processor, itemSize);
        builder.add(geoWrapper);
        final ItemSet list = builder.build();
        final Impressions impressions = new Impressions(list);
        // LoaderState bundles eight values: signal, session, eventHandler, poolHolder, load
        // executor, bannerInfo, thread source and impressions.
        final LoaderState loaderState = new LoaderState(signal2, request2, eventHandler,
                poolHolder, executor, bannerInfo, thread, impressions);
        final Context context = this.dataModule.appContextProvider.get();
        final AreaHolder areaHolder = this.contextHolder;
        // contextHolder is read as an AreaHolder. timer is cast and passed on without a null
        // check, while area must be non-null.
        final AdTimer timer = (AdTimer) areaHolder.timer;
        final Area area = (Area) areaHolder.area;
        final Area bannerLoader = Objects.requireNonNull(
                area,
                "Cannot return null from a non-@Nullable @Provides method");
        final ItemSetBuilder events = new ItemSetBuilder<>(2);
        final ContextHolder modelColumns = this.contextHolder;
        final TaskQueue taskQueue = this.taskQueueProvider.get();
        // This throws a plain NullPointerException, without the module message, if contextHolder
        // is null.
        Objects.requireNonNull(modelColumns);
        final ListenerExecutor eventWrapper = ListenerExecutors.taskExecutor;
        final ListenerPair<TaskQueue> taskEvent = new ListenerPair<>(taskQueue, eventWrapper);
        // Collections.singleton gives an immutable one-element set. Both event pairs use the same
        // taskExecutor, so taskQueue and binding run their listeners through one executor.
        final Set source = Collections.singleton(taskEvent);
        Objects.requireNonNull(
                source,
                "Cannot return null from a non-@Nullable @Provides method");
        events.addAll(source);
        final Binding adLoader = this.bindingProvider.get();
        final ListenerPair<Binding> loadEvent = new ListenerPair<>(adLoader, eventWrapper);
        events.add(loadEvent);
        final ItemSet eventList = events.build();
        // The event pool holds the taskQueue pair first and the binding pair second, and is built
        // with a trailing 0.
        final EventPool eventPool = new EventPool(eventList, 0);
        // Parser, scan handler, lock and cancel service come straight from their providers, with
        // no null check here.
        final Parser parser = this.parserProvider.get();
        final ScanHandler scanHandler = this.dataModule.scanHandlerProvider.get();
        final AdLock lock = this.lockProvider.get();
        final SessionInfo request5 = (SessionInfo) this.helperModule.sessionInfo;
        final SessionInfo request6 = Objects.requireNonNull(
                request5,
                "Cannot return null from a non-@Nullable @Provides method");
        final CancelService cancelService = this.appModule.cancelServiceProvider.get();
        return new AdLoader(loaderState, context, timer, area, eventPool, parser,
                scanHandler, lock, request6, cancelService);
    }

    /**
     * Builds a new Signals on each call from eleven provider values. The order matches the
     * ResultHolderFactory arguments behind eventHubProvider.
     */
    @Override
    public final Signals createSignals() {
        return new Signals(
                this.errorRegistryProvider.get(),
                this.bufferProvider.get(),
                this.taskProvider.get(),
                this.adSignalProvider.get(),
                this.poolHolderProvider.get(),
                this.parserProvider.get(),
                this.dataModule.ruleEngineProvider.get(),
                this.storeHolderProvider.get(),
                this.cacheHolderProvider.get(),
                this.metadataProvider.get(),
                this.timerSetProvider.get());
    }

    /**
     * Returns the config-set-based handler that createAdLoader also uses.
     */
    @Override
    public final EventHandler getEventHandler() {
        return this.eventProvider.get();
    }

    /**
     * Returns the holder built from the service listener set.
     */
    @Override
    public final AdSignalHolder getAdSignalHolder() {
        return this.adSignalProvider.get();
    }

    /**
     * Returns errorRegistryProvider's value, the holder built from the fetch listener set.
     */
    @Override
    public final RequestHolder getRequestHolder() {
        return this.errorRegistryProvider.get();
    }

    /**
     * Returns the holder built from the render listener set.
     */
    @Override
    public final TaskHolder getTaskHolder() {
        return this.taskProvider.get();
    }

    /**
     * Returns cacheHolderProvider's value, the holder built from the lock listener set.
     */
    @Override
    public final SignalsHolder getSignalsHolder() {
        return this.cacheHolderProvider.get();
    }

    /**
     * Returns interceptorOptionProvider's value, which combines the lock-set holder with the
     * interceptor.
     */
    @Override
    public final ErrorHolder getErrorHolder() {
        return this.interceptorOptionProvider.get();
    }

    /**
     * Returns metadataProvider's value, the holder over the interceptor listener set.
     */
    @Override
    public final LockRegistry getLockRegistry() {
        return this.metadataProvider.get();
    }

    /**
     * Returns eventSetProvider's value, built by TimerHolderFactory from seventeen providers.
     */
    @Override
    public final TimerHolder getTimerHolder() {
        return this.eventSetProvider.get();
    }

    /**
     * Returns eventHubProvider's value, whose inputs match those of createSignals.
     */
    @Override
    public final ResultHolder getResultHolder() {
        return this.eventHubProvider.get();
    }

}
