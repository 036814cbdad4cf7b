/*
 * Implements the Hilt component tree for the app: application, retained-activity, activity,
 * fragment and view model components, each with a builder that passes its parent components
 * downward. The application component holds eight DoubleCheck-wrapped providers, each backed by a
 * SwitchingProvider that chooses what to build by an integer id, so the database, DAO, Fetch
 * manager, content resolver and LiveData holders are built lazily and once per application
 * component. Activity components give their fragments one shared view model factory, whose key set
 * must match the view model map. ViewModelSwitchingProvider then builds view models from those
 * application-level instances, so all view models share them.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.download.DownloadFragment;

import app.fragment.HistoryFragment;

import com.beltanex.ingrabber.AppClass;
import com.beltanex.ingrabber.database.AppDB;
import com.beltanex.ingrabber.ui.main_screen.MainActivity;
import com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel;
import com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel;
import com.beltanex.ingrabber.ui.settings.SettingsActivity;
import com.beltanex.ingrabber.ui.settings.SettingsViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import dao.MediaDao;

import javax.inject.Provider;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import model.DownloadMedia;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
    /**
     * Refers to this same object and is handed to ActivityRetainedComponentBuilder, so each
     * retained component reaches these providers.
     */
    public final ApplicationComponentImpl self = this;
    /**
     * Holds the Application; SwitchingProvider ids 1, 4 and 5 and the activity factory unwrap it
     * through provideApplication.
     */
    public final ApplicationContextModule applicationModule;
    /**
     * These providers are read across the tree: SwitchingProvider id 0 calls appDatabaseProvider,
     * id 3 calls fetchConfigurationProvider, and ViewModelSwitchingProvider reads the DAO,
     * LiveData, Fetch and resolver providers through appComponent.
     */
    public Provider<AppDB> appDatabaseProvider;
    public Provider<MediaDao> downloadDaoProvider;
    /**
     * One holder for the whole component, so every DownloadViewModel gets the same LiveData
     * instance.
     */
    public Provider<MutableLiveData<DownloadMedia>> historyItemLiveDataProvider;
    public Provider<FetchConfiguration> fetchConfigurationProvider;
    public Provider<Fetch> fetchManagerProvider;
    public Provider<ContentResolver> contentResolverProvider;
    /**
     * One list holder for the whole component, shared by every HistoryViewModel.
     */
    public Provider<MutableLiveData<List<DownloadMedia>>> downloadsLiveDataProvider;
    /**
     * Already holds the language list on first get, for SettingsViewModel.
     */
    public Provider<MutableLiveData<List<String>>> languagesLiveDataProvider;

    public ApplicationComponentImpl(final ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // every provider is wrapped once so that it hands out a single cached instance
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        // The id must match the case in SwitchingProvider.get, not the field order: id 0 builds
        // the DAO and id 1 the database. Dependencies are assigned before their users (database
        // before DAO, configuration before Fetch), and nothing is built until get() is called.
        this.downloadDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.historyItemLiveDataProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.fetchConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.fetchManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.contentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.downloadsLiveDataProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.languagesLiveDataProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    }

    /**
     * Performs no field injection; the application receives nothing from this component.
     */
    @Override
    public void inject(final AppClass app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call gives a new builder, and each build() on it a new retained component with its
        // own lifecycle provider.
        return new ActivityRetainedComponentBuilder(this.self);
    }

    /**
     * Chained builder: activity(...) records the activity and returns this, and build() creates an
     * activity component under the stored application and retained components.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder
    {
        public Activity activity;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(final Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            return new ActivityComponentImpl(this.appComponent, this.activityRetainedComponent, this.activity);
        }
    }

    /**
     * Carries all three parent components, so the fragment component it builds can reach its
     * activity component's view model factory.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder
    {
        public Fragment fragment;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilder(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(final Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            return new FragmentComponentImpl(this.appComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }

    /**
     * Only the activity component is kept. getHiltInternalFactoryFactory() forwards to it, so
     * fragments get the same view model factory inputs as their activity.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase
    {
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final ActivityComponentImpl activityComponent, final Fragment fragment) {
            this.activityComponent = activityComponent;
        }

        /**
         * Neither HistoryFragment nor DownloadFragment gets any members injected; both methods
         * return at once.
         */
        @Override
        public void inject(final HistoryFragment historyFragment) {
        }

        @Override
        public void inject(DownloadFragment fragment) {

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityComponent.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Per-activity component that keeps only its two parents; self is passed to fragment builders
     * so fragments reach this activity's factory.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase
    {
        public final ActivityComponentImpl self = this;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Injects nothing into MainActivity or SettingsActivity.
         */
        @Override
        public void injectMainActivity(final MainActivity mainActivity) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(this.appComponent, this.activityRetainedComponent, this.self);
        }

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {

        }

        /**
         * Builds fresh inputs on every call. The three class names must match, character for
         * character, the keys returned by ViewModelComponentImpl.getHiltViewModelMap().
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Unwraps the Application that applicationModule holds.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.applicationModule);
            Set<String> viewModelKeys = ImmutableSet.of("com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel",
                    "com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel",
                    "com.beltanex.ingrabber.ui.settings.SettingsViewModel");
            // Each factory gets its own builder, and each build() on that builder makes a new
            // ViewModelComponentImpl with new view model providers.
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent);
            // Joins the application, the key set and the builder into the factory that the
            // activity and, through FragmentComponentImpl, its fragments use.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
        }
    }

    /**
     * Its three providers are not wrapped in DoubleCheck, so each get() constructs a new view
     * model, while the arguments come from the cached application providers.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase
    {
        public final ViewModelComponentImpl self;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Provider<DownloadViewModel> downloadViewModelProvider;
        public Provider<HistoryViewModel> historyViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;

        public ViewModelComponentImpl(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final SavedStateHandle savedStateHandle) {
            this.self = this;
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // Ids 0, 1 and 2 select DownloadViewModel, HistoryViewModel and SettingsViewModel in
            // ViewModelSwitchingProvider.get.
            this.downloadViewModelProvider = new ViewModelSwitchingProvider<DownloadViewModel>(appComponent, activityRetainedComponent, this, 0);
            this.historyViewModelProvider = new ViewModelSwitchingProvider<HistoryViewModel>(appComponent, activityRetainedComponent, this, 1);
            this.settingsViewModelProvider = new ViewModelSwitchingProvider<SettingsViewModel>(appComponent, activityRetainedComponent, this, 2);
        }

        /**
         * Maps each view model class name to its provider.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The raw Provider casts widen each typed provider to Provider<ViewModel>;
            // ImmutableMap.of rejects duplicate keys, so each class name may appear only once.
            return ImmutableMap.<String, Provider<ViewModel>>of("com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel", (Provider) downloadViewModelProvider, "com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel", (Provider) historyViewModelProvider, "com.beltanex.ingrabber.ui.settings.SettingsViewModel", (Provider) settingsViewModelProvider);
        }

        /**
         * Keeps only the view model component and the id, and reaches the application providers
         * through viewModelComponent.appComponent.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T>
        {
            public final ViewModelComponentImpl viewModelComponent;
            public final int providerId;

            public ViewModelSwitchingProvider(final ApplicationComponentImpl applicationComponentImpl, final ActivityRetainedComponentImpl activityRetainedComponentImpl, final ViewModelComponentImpl viewModelComponentImpl, final int providerId) {
                this.viewModelComponent = viewModelComponentImpl;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // Id 0: the DAO, the single-item LiveData, the Fetch manager and the content
                // resolver are all cached per application component, so two DownloadViewModels
                // share each of them.
                if (providerId == 0) {
                    return (T)new DownloadViewModel(this.viewModelComponent.appComponent.downloadDaoProvider.get(), this.viewModelComponent.appComponent.historyItemLiveDataProvider.get(), this.viewModelComponent.appComponent.fetchManagerProvider.get(), this.viewModelComponent.appComponent.contentResolverProvider.get());
                }
                if (providerId == 1) {
                    // Id 1: the DAO and the shared downloads list holder.
                    return (T)new HistoryViewModel(this.viewModelComponent.appComponent.downloadDaoProvider.get(), this.viewModelComponent.appComponent.downloadsLiveDataProvider.get());
                }
                if (providerId == 2) {
                    // Id 2: the shared language list holder.
                    return (T)new SettingsViewModel(this.viewModelComponent.appComponent.languagesLiveDataProvider.get());
                }
                // Any other id means the provider was set up with a wrong id, and get fails at
                // once with that id as the message.
                throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * The factory sets savedStateHandle before build(); build() forwards whatever was set, null
     * included.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    {
        public SavedStateHandle savedStateHandle;
        public final ApplicationComponentImpl appComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(final ApplicationComponentImpl appComponent, final ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(this.appComponent, this.activityRetainedComponent, this.savedStateHandle);
        }
    }

    /**
     * Needs only the application component; each build() makes a new retained component.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
    {
        public final ApplicationComponentImpl appComponent;

        public ActivityRetainedComponentBuilder(final ApplicationComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(this.appComponent);
        }
    }

    /**
     * lifecycleProvider is wrapped the same way as the application providers. Its value is returned
     * as the ActivityRetainedLifecycle.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
    {
        /**
         * Refers to this object and is passed to each ActivityComponentBuilder as the retained
         * parent.
         */
        public final ActivityRetainedComponentImpl component = this;
        public final ApplicationComponentImpl appComponent;
        public Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(final ApplicationComponentImpl appComponent) {
            this.appComponent = appComponent;
            // DoubleCheck lets only the first get() create a lifecycle and returns that one
            // afterwards, so this component always hands back the same lifecycle, even though the
            // inner provider makes a new one on every call.
            this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appComponent, this, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(this.appComponent, this.component);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // lifecycleProvider is a raw Provider, so the cast restores the lifecycle type.
            return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
        }

        /**
         * Ignores its arguments and providerId. Every get returns a new retained lifecycle.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T>
        {
            public ActivityRetainedSwitchingProvider(final ApplicationComponentImpl applicationComponentImpl, final ActivityRetainedComponentImpl activityRetainedComponentImpl, final int providerId) {
            }

            @Override
            public T get() {
                return (T)ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Builds application-level objects by id. Each instance sits behind one DoubleCheck field, so
     * each case runs at most once per component, and cases that need other objects ask the
     * component's cached providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T>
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
                // Id 0: takes the DAO from the cached database; a null DAO throws
                // NullPointerException rather than being injected.
                case 0:
                    {
                        final AppDB appDB = this.component.appDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(appDB, "appDB");
                        final MediaDao downloadDao = appDB.downloadMediaDao();
                        Objects.requireNonNull(downloadDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) downloadDao;
                    }
                // Id 1: reuses the static AppDB.instance when it is already set; otherwise it
                // builds the database with Room under the companion lock and stores it there. With
                // fallbackToDestructiveMigration, Room drops and recreates the tables when a
                // schema version has no migration.
                case 1:
                    {
                        final Context context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationModule);
                        Intrinsics.checkNotNullParameter(context, "application");
                        final AppDB.Companion companion = AppDB.companion;
                        Intrinsics.checkNotNullParameter(context, "context");
                        AppDB instance = AppDB.instance;
                        if (instance == null) {
                            synchronized (companion) {
                                // The application context keeps the database from holding a
                                // shorter-lived context.
                                instance = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "movieapp")
                                        .fallbackToDestructiveMigration().build();
                                AppDB.instance = instance;
                            }
                        }
                        return (T) instance;
                    }
                // Id 2: an empty holder with no value until a caller sets one.
                case 2:
                    return (T) new MutableLiveData<>();
                // Id 3: the Fetch instance comes from Fetch.Impl.getInstance with the cached
                // configuration of id 4.
                case 3:
                    {
                        final FetchConfiguration fetchConfiguration = this.component.fetchConfigurationProvider.get();
                        Intrinsics.checkNotNullParameter(fetchConfiguration, "fetchConfiguration");
                        return (T) Fetch.Impl.getInstance(fetchConfiguration);
                    }
                // Id 4: a default Fetch configuration built on the application context.
                case 4:
                    {
                        final Context context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationModule);
                        Intrinsics.checkNotNullParameter(context, "application");
                        return (T) new FetchConfiguration.Builder(context).build();
                    }
                // Id 5: the application's content resolver, checked for null.
                case 5:
                    {
                        final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationModule);
                        Intrinsics.checkNotNullParameter(application, "application");
                        final ContentResolver contentResolver = application.getContentResolver();
                        Intrinsics.checkNotNullExpressionValue(contentResolver, "application.contentResolver");
                        return (T) contentResolver;
                    }
                // Id 6: an empty list holder with no value until a caller sets one.
                case 6:
                    return (T) new MutableLiveData<>();
                case 7:
                    {
                        // Seeded once with seven language names in alphabetical order.
                        final MutableLiveData languages = new MutableLiveData<>();
                        final String[] array = { "Chinese", "English", "Indonesian", "Portuguese", "Russian", "Spanish", "Urdu" };
                        Intrinsics.checkNotNullParameter(array, "elements");
                        // ArraysKt.asList wraps the array as a fixed-size list. LiveData.setValue
                        // must run on the main thread, so the first get() of this provider has to
                        // happen there.
                        languages.setValue(ArraysKt.asList(array));
                        return (T) languages;
                    }
                // Ids outside 0 to 7 fail at once with the id as the message.
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }
}
