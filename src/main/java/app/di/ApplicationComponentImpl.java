package app.di;

import aa.o_2;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.l0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.z_2;

import app.download.DownloadFragment;

import app.fragment.HistoryFragment;

import app.codec.f0_2;
import app.codec.g0_2;

import com.beltanex.ingrabber.AppClass;
import com.beltanex.ingrabber.database.AppDB;
import com.beltanex.ingrabber.ui.main_screen.MainActivity;
import com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel;
import com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel;
import com.beltanex.ingrabber.ui.settings.SettingsActivity;
import com.beltanex.ingrabber.ui.settings.SettingsViewModel;

import d8.q0_2;
import d8.x_2;

import e6.v_2;

import ea.k_2;
import ea.m_2;

import ja.n_2;
import ja.p_2;

import p9.MediaDao;

import r9.DownloadMedia;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The application-wide component. It holds one provider per application-level dependency. View
 * model, activity and fragment components reach these providers through their appComponent field.
 */
public final class ApplicationComponentImpl extends ApplicationComponentBase {
    /**
     * Refers to this same object. It is handed to the retained-component builder so nested
     * components point back here.
     */
    public final ApplicationComponentImpl self = this;
    public final pa.a_2 applicationModule;
    public sa.a_2<AppDB> appDatabaseProvider;
    public sa.a_2<MediaDao> downloadDaoProvider;
    public sa.a_2<t_2<DownloadMedia>> historyItemLiveDataProvider;
    public sa.a_2<aa.e_2> fetchConfigurationProvider;
    public sa.a_2<aa.d_2> fetchManagerProvider;
    public sa.a_2<ContentResolver> contentResolverProvider;
    public sa.a_2<t_2<List<DownloadMedia>>> downloadsLiveDataProvider;
    public sa.a_2<t_2<List<String>>> languagesLiveDataProvider;

    /**
     * SwitchingProvider.get reads sibling fields such as appDatabaseProvider at call time. No get
     * may run inside this constructor, because providers assigned later would still be null.
     */
    public ApplicationComponentImpl(final pa.a_2 applicationModule) {
        this.applicationModule = applicationModule;
        // every provider is wrapped once so that it hands out a single cached instance
        sa.a_2 appDatabase = new SwitchingProvider<>(this, 1);
        Object initMarker = ra.a_2.c;
        this.appDatabaseProvider = !(appDatabase instanceof ra.a_2) ? new ra.a_2<>(appDatabase) : appDatabase;
        // Each id selects a case in SwitchingProvider.get, so every id must stay paired with its
        // field. For example, 0 is the MediaDao and 1 is the AppDB.
        sa.a_2 downloadDao = new SwitchingProvider<>(this, 0);
        this.downloadDaoProvider = !(downloadDao instanceof ra.a_2) ? new ra.a_2<>(downloadDao) : downloadDao;
        sa.a_2 historyItemLiveData = new SwitchingProvider<>(this, 2);
        this.historyItemLiveDataProvider = !(historyItemLiveData instanceof ra.a_2) ? new ra.a_2<>(historyItemLiveData) : historyItemLiveData;
        // Creating provider 4 before provider 3 has no effect, because case 3 reads
        // fetchConfigurationProvider only when get runs.
        sa.a_2 fetchConfiguration = new SwitchingProvider<>(this, 4);
        this.fetchConfigurationProvider = !(fetchConfiguration instanceof ra.a_2) ? new ra.a_2<>(fetchConfiguration) : fetchConfiguration;
        sa.a_2 fetchManager = new SwitchingProvider<>(this, 3);
        this.fetchManagerProvider = !(fetchManager instanceof ra.a_2) ? new ra.a_2<>(fetchManager) : fetchManager;
        sa.a_2 contentResolver = new SwitchingProvider<>(this, 5);
        this.contentResolverProvider = !(contentResolver instanceof ra.a_2) ? new ra.a_2<>(contentResolver) : contentResolver;
        sa.a_2 downloadsLiveData = new SwitchingProvider<>(this, 6);
        this.downloadsLiveDataProvider = !(downloadsLiveData instanceof ra.a_2) ? new ra.a_2<>(downloadsLiveData) : downloadsLiveData;
        sa.a_2 languagesLiveData = new SwitchingProvider<>(this, 7);
        this.languagesLiveDataProvider = !(languagesLiveData instanceof ra.a_2) ? new ra.a_2<>(languagesLiveData) : languagesLiveData;
    }

    @Override
    public void inject(final AppClass app) {
    }

    /**
     * Each call returns a new builder.
     */
    @Override
    public na.b_2 b() {
        return new ActivityRetainedComponentBuilder(this.self);
    }

    /**
     * activity starts out null. Only the parent components are set by the constructor.
     */
    public static final class ActivityComponentBuilder implements na.a_2
    {
        public Activity activity;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class FragmentComponentBuilder implements na.c_2
    {
        public androidx.fragment.app.n_2 fragment;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilder(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Only the activity component is kept. a() forwards to it, so fragments get the same view
     * model factory inputs as their activity.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase
    {
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final ActivityComponentImpl activityComponent, final androidx.fragment.app.n_2 fragment) {
            this.activityComponent = activityComponent;
        }

        @Override
        public void inject(final HistoryFragment historyFragment) {
        }

        @Override
        public void inject(DownloadFragment fragment) {

        }

        @Override
        public oa.a_2.c_2 a() {
            return this.activityComponent.a();
        }
    }

    public static final class ActivityComponentImpl extends ActivityComponentBase
    {
        public final ActivityComponentImpl self = this;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public void injectMainActivity(final MainActivity mainActivity) {
        }

        /**
         * Passes self so the fragment component links back to this activity component.
         */
        @Override
        public na.c_2 c() {
            return new FragmentComponentBuilder(this.appComponent, this.activityRetainedComponent, this.self);
        }

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {

        }

        /**
         * Builds fresh inputs on every call. The three class names must match, character for
         * character, the keys returned by ViewModelComponentImpl.a().
         */
        @Override
        public oa.a_2.c_2 a() {
            Application application = x9.d_2.a(this.appComponent.applicationModule);
            x_2 viewModelKeys = x_2.w("com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel",
                    "com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel",
                    "com.beltanex.ingrabber.ui.settings.SettingsViewModel");
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent);
            return new oa.a_2.c_2(application, viewModelKeys, viewModelComponentBuilder);
        }
    }

    /**
     * Its three providers are stored without wrapping, so each get builds a new view model.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase
    {
        public final ViewModelComponentImpl self;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public sa.a_2<DownloadViewModel> downloadViewModelProvider;
        public sa.a_2<HistoryViewModel> historyViewModelProvider;
        public sa.a_2<SettingsViewModel> settingsViewModelProvider;

        public ViewModelComponentImpl(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final z_2 savedStateHandle) {
            this.self = this;
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.downloadViewModelProvider = new ViewModelSwitchingProvider<DownloadViewModel>(appComponent, activityRetainedComponent, this, 0);
            this.historyViewModelProvider = new ViewModelSwitchingProvider<HistoryViewModel>(appComponent, activityRetainedComponent, this, 1);
            this.settingsViewModelProvider = new ViewModelSwitchingProvider<SettingsViewModel>(appComponent, activityRetainedComponent, this, 2);
        }

        /**
         * Maps each view model class name to its provider. q0_2.h receives the entry count, 3, and
         * a flat array of 6 items alternating name then provider.
         */
        @Override
        public Map<String, sa.a_2<c0_2>> a() {
            final sa.a_2<DownloadViewModel> downloadViewModelProvider = this.downloadViewModelProvider;
            final sa.a_2<HistoryViewModel> historyViewModelProvider = this.historyViewModelProvider;
            final sa.a_2<SettingsViewModel> settingsViewModelProvider = this.settingsViewModelProvider;
            d8.h_2.a("com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel", downloadViewModelProvider);
            d8.h_2.a("com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel", historyViewModelProvider);
            d8.h_2.a("com.beltanex.ingrabber.ui.settings.SettingsViewModel", settingsViewModelProvider);
            return q0_2.h(3, new Object[] { "com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel", downloadViewModelProvider, "com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel", historyViewModelProvider, "com.beltanex.ingrabber.ui.settings.SettingsViewModel", settingsViewModelProvider });
        }

        /**
         * providerId 0, 1 and 2 select the Download, History and Settings view models. Constructor
         * arguments are fetched from the application component's providers on each get.
         */
        public static final class ViewModelSwitchingProvider<T> implements sa.a_2<T>
        {
            public final ViewModelComponentImpl viewModelComponent;
            public final int providerId;

            public ViewModelSwitchingProvider(final ApplicationComponentImpl applicationComponentImpl, final ActivityRetainedComponentImpl activityRetainedComponentImpl, final ViewModelComponentImpl viewModelComponentImpl, final int providerId) {
                this.viewModelComponent = viewModelComponentImpl;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                final int providerId = this.providerId;
                if (providerId == 0) {
                    return (T)new DownloadViewModel(this.viewModelComponent.appComponent.downloadDaoProvider.get(), this.viewModelComponent.appComponent.historyItemLiveDataProvider.get(), this.viewModelComponent.appComponent.fetchManagerProvider.get(), this.viewModelComponent.appComponent.contentResolverProvider.get());
                }
                if (providerId == 1) {
                    return (T)new HistoryViewModel(this.viewModelComponent.appComponent.downloadDaoProvider.get(), this.viewModelComponent.appComponent.downloadsLiveDataProvider.get());
                }
                if (providerId == 2) {
                    return (T)new SettingsViewModel(this.viewModelComponent.appComponent.languagesLiveDataProvider.get());
                }
                // Any other id is a wiring error and fails at once, with the id in the message.
                throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * savedStateHandle starts out null.
     */
    public static final class ViewModelComponentBuilder implements na.d_2
    {
        public z_2 savedStateHandle;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class ActivityRetainedComponentBuilder implements na.b_2
    {
        public final ApplicationComponentImpl appComponent;

        public ActivityRetainedComponentBuilder(final ApplicationComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * lifecycleProvider is wrapped the same way as the application providers. b() casts its value
     * to la.a_2.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
    {
        public final ActivityRetainedComponentImpl component = this;
        public final ApplicationComponentImpl appComponent;
        public sa.a_2 lifecycleProvider;

        public ActivityRetainedComponentImpl(final ApplicationComponentImpl appComponent) {
            this.appComponent = appComponent;
            sa.a_2 lifecycle = new ActivityRetainedSwitchingProvider<>(appComponent, this, 0);
            Object initMarker = ra.a_2.c;
            this.lifecycleProvider = !(lifecycle instanceof ra.a_2) ? new ra.a_2<>(lifecycle) : lifecycle;
        }

        @Override
        public na.a_2 a() {
            return new ActivityComponentBuilder(this.appComponent, this.component);
        }

        @Override
        public la.a_2 b() {
            return (la.a_2) this.lifecycleProvider.get();
        }

        /**
         * Ignores its arguments and providerId. Every get returns a new c_2.d_2.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements sa.a_2<T>
        {
            public ActivityRetainedSwitchingProvider(final ApplicationComponentImpl applicationComponentImpl, final ActivityRetainedComponentImpl activityRetainedComponentImpl, final int providerId) {
            }

            @Override
            public T get() {
                return (T)new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }

    /**
     * One class serves all eight application providers, with providerId choosing the case. get()
     * itself keeps nothing between calls.
     */
    public static final class SwitchingProvider<T> implements sa.a_2<T>
    {
        public final ApplicationComponentImpl component;
        public final int providerId;

        public SwitchingProvider(final ApplicationComponentImpl component, final int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            switch (this.providerId) {
                case 0:
                    {
                        // The database comes through its own provider, so the DAO is taken from
                        // whatever case 1 returned.
                        final AppDB appDB = this.component.appDatabaseProvider.get();
                        s2.g_2.f(appDB, "appDB");
                        final MediaDao downloadDao = appDB.downloadMediaDao();
                        // A null DAO throws NullPointerException with this message instead of
                        // reaching the view models.
                        Objects.requireNonNull(downloadDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) downloadDao;
                    }
                case 1:
                    {
                        final Context context = x9.d_2.a(this.component.applicationModule);
                        s2.g_2.f(context, "application");
                        final AppDB.Companion companion = AppDB.companion;
                        s2.g_2.f(context, "context");
                        // Once the static AppDB.instance is set, it is returned without locking.
                        // Otherwise the database is built under the companion's monitor and stored
                        // back into the static.
                        AppDB instance = AppDB.instance;
                        if (instance == null) {
                            synchronized (companion) {
                                final g0_2.a_2 builder = f0_2.a(context.getApplicationContext(), AppDB.class, "movieapp");
                                builder.h = false;
                                builder.i = true;
                                instance = (AppDB) builder.b();
                                AppDB.instance = instance;
                            }
                        }
                        return (T) instance;
                    }
                // Cases 2 and 6 each create their own empty instance, so the history item and the
                // downloads list are separate objects.
                case 2:
                    return (T) new t_2<>();
                case 3:
                    {
                        // fetchConfiguration.b is the key into the holders map k_2.b. Two
                        // configurations with an equal b get the same handler, database wrapper
                        // and coordinators.
                        final aa.e_2 fetchConfiguration = this.component.fetchConfigurationProvider.get();
                        s2.g_2.f(fetchConfiguration, "fetchConfiguration");
                        s2.g_2.g(fetchConfiguration, "fetchConfiguration");
                        final k_2 modulesBuilder = k_2.d;
                        s2.g_2.g(fetchConfiguration, "fetchConfiguration");
                        k_2.b_2 modules;
                        // modules are shared per namespace; a new set is built only on first use
                        synchronized (k_2.a) {
                            final Map<String, k_2.a_2> holders = k_2.b;
                            final k_2.a_2 holder = holders.get(fetchConfiguration.b);
                            // When a holder exists, its stored parts are reused but paired with
                            // this call's configuration.
                            if (holder != null) {
                                modules = new k_2.b_2(fetchConfiguration, holder.a, holder.b, holder.c, holder.d, holder.e, holder.f, holder.g);
                            } else {
                                final n_2 handlerWrapper = new n_2(fetchConfiguration.b, fetchConfiguration.q);
                                final ea.n_2 namespaceSettings = new ea.n_2(fetchConfiguration.b);
                                // A database supplied in the configuration's p field is used as
                                // given. Otherwise a default is built with the six migrations in
                                // the order listed.
                                ba.d_2<ba.c_2> database = fetchConfiguration.p;
                                if (database == null) {
                                    final Context appContext = fetchConfiguration.a;
                                    final String namespace = fetchConfiguration.b;
                                    final p_2 logger = fetchConfiguration.h;
                                    final ca.a_2[] migrations = { new ca.d_2(), new ca.g_2(), new ca.f_2(), new ca.c_2(),
                                            new ca.b_2(), new ca.e_2() };
                                    final boolean databaseFlag = fetchConfiguration.m;
                                    final String contextPath = ja.g_2.l(appContext);
                                    final ja.a_2 contextHelper = new ja.a_2(appContext, contextPath);
                                    database = new ba.e_2(appContext, namespace, logger, migrations, namespaceSettings, databaseFlag, contextHelper);
                                }
                                final ba.f_2 databaseWrapper = new ba.f_2(database);
                                final v_2 storeProvider = new v_2(databaseWrapper);
                                final l0_2 namespaceCoordinator = new l0_2(fetchConfiguration.b);
                                final v1.g_2 groupProvider = new v1.g_2(fetchConfiguration.b, storeProvider);
                                final Handler uiHandler = k_2.c;
                                final m_2 listenerCoordinator = new m_2(fetchConfiguration.b, groupProvider, storeProvider, uiHandler);
                                modules = new k_2.b_2(fetchConfiguration, handlerWrapper, databaseWrapper, storeProvider, groupProvider, uiHandler, namespaceCoordinator, listenerCoordinator);
                                final ha.a_2 modulesPart = modules.c;
                                // Stored under the same key, so later calls with that key take the
                                // reuse branch above.
                                holders.put(fetchConfiguration.b, new k_2.a_2(handlerWrapper, databaseWrapper, storeProvider, groupProvider, uiHandler, namespaceCoordinator, listenerCoordinator, modulesPart));
                            }
                            // Runs for both branches: counter c rises by one per get unless flag b
                            // is set. Locks are taken k_2.a first, then sharedHandler.a.
                            final n_2 sharedHandler = modules.f;
                            synchronized (sharedHandler.a) {
                                if (!sharedHandler.b) {
                                    sharedHandler.c++;
                                }
                            }
                        }
                        s2.g_2.g(modules, "modules");
                        final aa.e_2 configuration = modules.e_4;
                        // Arguments are read from modules, so parts reused from a holder are
                        // passed on unchanged.
                        return (T) new ea.c_2(configuration.b, configuration, modules.f, modules.h, modules.d, configuration.h, modules.i, modules.g);
                    }
                case 4:
                    {
                        // Built from the ia.b_2 defaults, with network setting GLOBAL_OFF and the
                        // name "LibGlobalFetchLib".
                        final Context context = x9.d_2.a(this.component.applicationModule);
                        s2.g_2.f(context, "application");
                        s2.g_2.g(context, "context");
                        final Context applicationContext = context.getApplicationContext();
                        final ja.d_2 defaultDownloader = ia.b_2.e;
                        final aa.c_2 defaultGlobalSetting = ia.b_2.a;
                        final aa.m_2 networkSetting = aa.m_2.GLOBAL_OFF;
                        final p_2 defaultLogger = ia.b_2.g;
                        final ja.j_2 defaultFileHandler = ia.b_2.f;
                        s2.g_2.c(applicationContext, "appContext");
                        s2.g_2.c(applicationContext, "appContext");
                        final String contextPath = ja.g_2.l(applicationContext);
                        final ja.a_2 contextHelper = new ja.a_2(applicationContext, contextPath);
                        final o_2 defaultSort = ia.b_2.c;
                        final boolean isTaggedLogger = defaultLogger instanceof ja.h_2;
                        final ja.h_2 logger = (ja.h_2) defaultLogger;
                        logger.f(false);
                        // Only a tag still equal to "fetch2" is renamed, so a tag set elsewhere is
                        // kept.
                        if (isTaggedLogger && s2.g_2.a(logger.b, "fetch2")) {
                            s2.g_2.g("LibGlobalFetchLib", "<set-?>");
                            logger.b = "LibGlobalFetchLib";
                        }
                        s2.g_2.c(applicationContext, "appContext");
                        return (T) new aa.e_2(applicationContext, "LibGlobalFetchLib", 1, 2000L, false, defaultDownloader, networkSetting, logger,
                                true, true, defaultFileHandler, false, true, contextHelper, null, null, null, defaultSort, null, 300000L, true, -1, true,
                                null, null);
                    }
                case 5:
                    {
                        // Uses the content resolver of the application from the module.
                        final Application application = x9.d_2.a(this.component.applicationModule);
                        s2.g_2.f(application, "application");
                        final ContentResolver contentResolver = application.getContentResolver();
                        s2.g_2.e(contentResolver, "application.contentResolver");
                        return (T) contentResolver;
                    }
                case 6:
                    return (T) new t_2<>();
                case 7:
                    {
                        // Seeded once with seven language names in alphabetical order. The array
                        // goes through ua.a_2.q before being passed to i.
                        final t_2 languages = new t_2<>();
                        final String[] array = { "Chinese", "English", "Indonesian", "Portuguese", "Russian", "Spanish", "Urdu" };
                        s2.g_2.f(array, "elements");
                        languages.i(ua.a_2.q(array));
                        return (T) languages;
                    }
                // Ids outside 0 to 7 fail at once, with the id in the message.
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }
}
